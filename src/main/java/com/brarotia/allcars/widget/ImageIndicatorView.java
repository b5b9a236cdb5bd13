/*
 * Builds a paged carousel from a layout that holds a ViewPager, a row for dots and two arrow
 * views. Pages are kept in viewList, which the ViewPagerAdapter reads directly, so callers add
 * views with addViewItem and then call show. show rebuilds the dots and reattaches the adapter.
 * Each page selection, by swipe or arrow, repaints the dots, hides arrows that would lead nowhere
 * and informs the change listener. Clicks on pages are forwarded with their index to whichever
 * item listener is set when they happen.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.allcars.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件：用 ViewPager 翻页显示加入的各个视图，下方圆点指示当前页，左右箭头翻页。
 * 先用 addViewItem 加入视图，再调用 show 显示。
 */
public class ImageIndicatorView extends RelativeLayout {
	private ViewPager viewPager;
	private LinearLayout indicaterLayout;
	private View leftButton;
	private View rightButton;
	/**
	 * This is the same list object the adapter reads, so added pages become visible once the
	 * adapter is set again in show.
	 */
	private List<View> viewList = new ArrayList<View>();
	private ViewPagerAdapter pagerAdapter;
	private OnItemChangeListener onItemChangeListener;
	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;

	public ImageIndicatorView(Context context) {
		super(context);
		init(context);
	}

	public ImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		pagerAdapter = new ViewPagerAdapter(context);
		pagerAdapter.setList(viewList);
		// Inflating with this view as root attaches the layout's children here, which is why the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.image_indicator_layout, this);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		indicaterLayout = (LinearLayout) findViewById(R.id.indicater_layout);
		leftButton = findViewById(R.id.left_button);
		rightButton = findViewById(R.id.right_button);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				refreshIndicator(position);
				if (onItemChangeListener != null) {
					// The total passed along is the current number of pages.
					onItemChangeListener.onPosition(position, viewList.size());
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int current = viewPager.getCurrentItem();
				// On the first page the left arrow does nothing.
				if (current > 0) {
					viewPager.setCurrentItem(current - 1, true);
				}
			}
		});
		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int current = viewPager.getCurrentItem();
				// With no pages the bound is -1, so the right arrow never moves the pager.
				if (current < viewList.size() - 1) {
					viewPager.setCurrentItem(current + 1, true);
				}
			}
		});
	}

	/**
	 * Adds one page at the end. A click or long click on it reports the page's position to the
	 * listeners set at that time.
	 */
	public void addViewItem(View view) {
		// The index is taken before adding, so it equals the new page's place in the list. For
		// example, the third page added gets 2.
		final int position = viewList.size();
		viewList.add(view);
		// This replaces any click listener the view already had. The item listener is read at
		// click time, so it may be set after pages are added.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(v, position);
				}
			}
		});
		view.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onItemLongClickListener != null) {
					onItemLongClickListener.OnItemLongClick(v, position);
					// The long press is consumed only when a listener handles it. Otherwise false
					// leaves it to normal handling.
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Returns the page view at position, as added.
	 */
	public View getViewByPoistion(int position) {
		return viewList.get(position);
	}

	/**
	 * Removes every page and indicator dot.
	 */
	public void RemoveAllIndicatiorImage() {
		viewList.clear();
		indicaterLayout.removeAllViews();
		// With the list already emptied, setting the adapter again makes the pager drop its old
		// pages and report none.
		viewPager.setAdapter(pagerAdapter);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Shows the pages added so far, from the first one, with one indicator dot per page. The
	 * change listener is not called for that first page.
	 */
	public void show() {
		// Old dots are removed first, so calling show again does not duplicate them.
		indicaterLayout.removeAllViews();
		for (int i = 0; i < viewList.size(); i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 4-pixel margins are raw pixels, not dp.
			params.setMargins(4, 0, 4, 0);
			indicaterLayout.addView(dot, params);
		}
		// Setting the adapter again starts from page 0.
		viewPager.setAdapter(pagerAdapter);
		// The first page is marked directly because the pager does not report a selection for page
		// 0.
		refreshIndicator(0);
	}

	/**
	 * Marks the dot of position and shows only the arrows that lead to another page.
	 */
	private void refreshIndicator(int position) {
		// Every child of the dot row is expected to be an ImageView added by show.
		for (int i = 0; i < indicaterLayout.getChildCount(); i++) {
			((ImageView) indicaterLayout.getChildAt(i)).setImageResource(
					i == position ? R.drawable.image_indicator_focus : R.drawable.image_indicator);
		}
		// With three pages, position 0 shows only the right arrow and position 2 only the left
		// one. A single page hides both.
		leftButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
		rightButton.setVisibility(position < viewList.size() - 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A ViewPager has no height of its own, so without an exact height (as inside a
		// ScrollView) the first page's height is used.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && viewList.size() > 0) {
			View first = viewList.get(0);
			// The first page is measured with no height limit to get its natural height. Under
			// AT_MOST that height is then capped, so a natural 300 px with an AT_MOST of 200 gives
			// 200.
			first.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int height = first.getMeasuredHeight();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			// The pager is then measured as if given that exact height.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
		this.onItemChangeListener = onItemChangeListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	/**
	 * Called when another page becomes the current one by paging (not for page 0 on show).
	 */
	public interface OnItemChangeListener {
		/**
		 * totalCount is the number of pages added when the change happens.
		 */
		public void onPosition(int position, int totalCount);
	}

	public interface OnItemClickListener {
		/**
		 * postion is the page's index in the order it was added.
		 */
		public void OnItemClick(View view, int postion);
	}

	public interface OnItemLongClickListener {
		/**
		 * postion is the page's index in the order it was added, as for a click.
		 */
		public void OnItemLongClick(View view, int postion);
	}
}
