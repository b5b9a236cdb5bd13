/*
 * Pages a ViewPager through a list of views it does not create. instantiateItem adds the list's
 * view for that position to the pager, and destroyItem removes it again. The same view objects
 * therefore come and go as the pager pages.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 翻页适配器，每页一个View（欢迎页的图片、图片指示器的页）
 */
public class ViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<? extends View> list;

	public ViewPagerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must be set before the adapter is given to the ViewPager; held by reference.
	 */
	public void setList(List<? extends View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// With no list set, the pager has no pages at all.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned by instantiateItem is the page view itself, so identity is the whole
		// match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view instance is added each time its page is created. It must therefore have no
		// other parent at that moment, which destroyItem ensures by removing it first.
		View view = list.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
