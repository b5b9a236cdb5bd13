/*
 * A panel, built by LayoutFactory and shown by LayoutController, that lists cities fetched through
 * NetworkData under a leading "全国" entry. When a row is tapped, it passes that city's Chinese and
 * pinyin names to the controller's callback. The listener is built in setVariable and attached in
 * the first onLayout, so setVariable must run first; LayoutController.showLayout calls it before
 * layout, which keeps that order. The list and its adapter are set up only once per instance.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.allcars.adapter.ProvinceAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.City;
import com.brarotia.controller.BaseLayoutInterface;
import com.brarotia.controller.LayoutController;

import java.util.ArrayList;
import java.util.List;

public class ProvinceLayoutTwo extends RelativeLayout implements BaseLayoutInterface{
	

	private Context mContext;
	/**
	 * Stays true until the first onLayout, so the list lookup, fetch and listener wiring happen
	 * once even though onLayout runs on every layout pass.
	 */
	private boolean isNeedInit = true;

	private ListView province_listview;
	
	private LayoutController layoutcontroller;
	
	private AdapterView.OnItemClickListener onItemClickListener;
	
	private String Provice = "全国";
	
	/**
	 * Shared by the adapter and the click listener; a list position is used directly as an index
	 * here, and index 0 is always the "全国" entry.
	 */
	private List<City> cityListThe = new ArrayList<City>();
	
	public ProvinceLayoutTwo(Context _context) {
		super(_context);
		mContext = _context;
	}
	
	public ProvinceLayoutTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (isNeedInit) {
			isNeedInit = false;
			province_listview = (ListView)this.findViewById(R.id.province_listview);
			NetworkData.getCity(new NetworkData.DataCallBack<List<City>>() {
				@Override
				public void dataCallback(List<City> cityList) {
					City city = new City();
					city.setCn("全国");
					city.setPy("quanguo");
					// null: the request failed, and only "全国" is listed.
					if (cityList != null) {
						cityListThe.addAll(cityList);
					}
					// Added after the fetched cities, at index 0: with 30 fetched cities the list
					// holds 31, and position 1 is the first fetched city.
					cityListThe.add(0,city);
					ProvinceAdapter adapter = new ProvinceAdapter(mContext);
					adapter.setCityList(cityListThe);
					province_listview.setAdapter(adapter);
				}
			});

			// If setVariable has not run yet, this sets a null listener and taps are ignored.
			province_listview.setOnItemClickListener(onItemClickListener);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Marks every touch reaching the panel as handled, so it is not passed back up to the
		// parent.
		return true;
	}

	@Override
	public void clearData() {
	}

	@Override
	public void setVariable(Context _context,
			LayoutController _layoutcontroller, RelativeLayout layout,
			Object... objects) {
		layoutcontroller = _layoutcontroller;
		onItemClickListener = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the name and pinyin as two arguments; nothing happens if the controller
				// has no LayoutCallback.
				layoutcontroller.ExeCallback(cityListThe.get(position).getCn(),cityListThe.get(position).getPy());
			}
		};
	}
}
