/*
 * Backs a ListView with a list of strings, one row per entry. Recycled rows are reused and only
 * their text is replaced.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarotia.allcars.R;

import java.util.List;

/**
 * 搜索历史列表：每行显示一条搜索过的车名
 */
public class CursorListAdapter extends BaseAdapter {
	private Context context;
	private List<String> listData;

	public CursorListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Held by reference; must be set before the adapter is attached.
	 */
	public void setListData(List<String> listData) {
		this.listData = listData;
	}

	@Override
	public int getCount() {
		// listData is dereferenced without a check, so the list has to be set before the view asks
		// for a count.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply the positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with parent and false gives the row the parent's layout params without
			// attaching it, because the ListView attaches rows itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_cursor_item, parent, false);
		}
		TextView list_item = (TextView) convertView.findViewById(R.id.list_item);
		// findViewById runs on every call because no holder is cached for these one-field rows.
		list_item.setText(listData.get(position));
		return convertView;
	}
}
