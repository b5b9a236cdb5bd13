/*
 * Fills a ListView with article rows, showing title, date and view count from a GongLueList item.
 * The list is supplied later through the setter and shared by reference. Rows are recycled: each
 * newly inflated row caches its three TextViews in a ViewHolder stored as the row's tag. Reused
 * rows only get new text.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.modle.GongLueList;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 攻略文章列表：每行显示标题、发布日期和浏览量
 */
public class GongLueListAdapter extends BaseAdapter {
	private Context context;
	private BitmapUtils bitmapUtils;
	private List<GongLueList> gongLueList;

	public GongLueListAdapter(Context context, BitmapUtils bitmapUtils) {
		this.context = context;
		this.bitmapUtils = bitmapUtils;
	}

	/**
	 * Held by reference, so rows added to the same list show after notifyDataSetChanged.
	 */
	public void setGongLueList(List<GongLueList> gongLueList) {
		this.gongLueList = gongLueList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before any data has
		// arrived.
		return gongLueList == null ? 0 : gongLueList.size();
	}

	@Override
	public Object getItem(int position) {
		return gongLueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they shift if items are inserted earlier in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gongluelist_item, parent, false);
			holder = new ViewHolder();
			holder.title_textview = (TextView) convertView.findViewById(R.id.title_textview);
			holder.data_textview = (TextView) convertView.findViewById(R.id.data_textview);
			holder.liulan_textview = (TextView) convertView.findViewById(R.id.liulan_textview);
			// The tag is what lets a recycled row skip findViewById. Every row this adapter
			// inflates gets a holder, so the cast in the else branch always finds one.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GongLueList item = gongLueList.get(position);
		holder.title_textview.setText(item.getTitle());
		holder.data_textview.setText(item.getPubDate());
		// Click is a String, so setText shows it as text. An int passed here would instead be
		// looked up as a string resource id.
		holder.liulan_textview.setText(item.getClick());
		return convertView;
	}

	/**
	 * Holds a row's three TextViews once they have been found, so they are looked up only once per
	 * inflated row.
	 */
	static class ViewHolder {
		TextView title_textview;// 标题
		TextView data_textview;// 日期
		TextView liulan_textview;// 浏览量
	}
}
