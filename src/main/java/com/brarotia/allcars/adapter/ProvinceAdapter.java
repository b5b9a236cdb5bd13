/*
 * Fills a ListView with cities, one row per City showing its Chinese name. The list is supplied
 * through the setter and may still be null when the adapter is attached. Recycled rows are reused
 * and only their text is replaced.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.modle.City;

import java.util.List;

/**
 * 城市列表：每行显示城市的中文名
 */
public class ProvinceAdapter extends BaseAdapter {
	private Context context;
	private List<City> cityList;

	public ProvinceAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Held by reference; positions are the list's indexes.
	 */
	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows. getItem and getView are only called for positions below
		// this count, so they never see the null list.
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_province_item, parent, false);
		}
		TextView cityname = (TextView) convertView.findViewById(R.id.cityname);
		// Only the Chinese name is shown. The pinyin field is not read here.
		cityname.setText(cityList.get(position).getCn());
		return convertView;
	}
}
