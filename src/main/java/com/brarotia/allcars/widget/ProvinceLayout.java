/*
 * Lists cities from NetworkData.getCity with a "全国" entry placed first, and reports a tapped
 * city's Chinese name and pinyin to the LayoutController from setVariable. setVariable must come
 * before the first layout, because onLayout attaches onItemClickListener to the list only once.
 * The request is sent on that first layout, and the adapter is set only when its callback runs, so
 * the list stays empty until then. All touches on the panel itself are consumed.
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

public class ProvinceLayout extends RelativeLayout implements BaseLayoutInterface {
	private boolean isNeedInit = true;
	private Context mContext;
	private ListView province_listview;
	/** 父view传过来的 */
	private LayoutController layoutcontroller;
    private AdapterView.OnItemClickListener onItemClickListener;
    private String  Provice  = "全国";
    /**
     * Backs both the adapter and the click lookup, so a list position indexes it directly.
     */
    private List<City> cityListThe = new ArrayList<City>();
	public ProvinceLayout(Context _context, AttributeSet attrs) {
		super(_context, attrs);
		mContext = _context;
	}

	public ProvinceLayout(Context _context) {
		super(_context);
		mContext = _context;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (isNeedInit) {
			isNeedInit = false;
			province_listview = (ListView) this.findViewById(R.id.province_listview);
			NetworkData.getCity(new NetworkData.DataCallBack<List<City>>() {      //获取城市数据
				@Override
				public void dataCallback(List<City> cityList) {       //返回城市列表
					City city = new City();
					city.setCn("全国");
					city.setPy("quanguo");
					// Each callback appends again. The isNeedInit guard keeps this to one request
					// per instance.
					// null: the request failed, and only "全国" is listed.
					if (cityList != null) {
						cityListThe.addAll(cityList);
					}
					// Inserted after addAll so it stays at position 0; tapping it sends ("全国",
					// "quanguo").
					cityListThe.add(0, city);
					ProvinceAdapter adapter = new ProvinceAdapter(mContext);
					adapter.setCityList(cityListThe);
					province_listview.setAdapter(adapter);
				}
			});
			province_listview.setOnItemClickListener(onItemClickListener);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;// 拦截listview的滑动，滑动 图层
	}

	@Override
	public void setVariable(Context _context,
			LayoutController _layoutcontroller, RelativeLayout layout,
			Object... objects) {
		layoutcontroller = _layoutcontroller;
		onItemClickListener = new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        // Position 0 is the "全国" entry; later positions follow the order returned by
		        // getCity.
		        layoutcontroller.ExeCallback(cityListThe.get(position).getCn(),cityListThe.get(position).getPy());
			    }
		 };

	}

	@Override
	public void clearData() {
		return;
	}
}
