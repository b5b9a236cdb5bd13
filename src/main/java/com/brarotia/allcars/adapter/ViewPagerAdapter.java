package com.brarotia.allcars.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 欢迎页的图片翻页适配器，每页一张图片
 */
public class ViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<ImageView> list;

	public ViewPagerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be set before the adapter is given to the ViewPager.
	 */
	public void setList(List<ImageView> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = list.get(position);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
