/*
 * Watches a ScrollView and reports through StayViewListener when a chosen view inside it scrolls
 * past the top and when it comes back, so a caller can show or hide a pinned copy. setStayView
 * stores the views and hooks the scroll listener. Each scroll change runs checkStayView, which
 * compares the scroll offset with the view's top in content coordinates. The stayShowing flag
 * makes each callback fire only on a change of state.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 悬停布局：监听一个 ScrollView 的滚动，当其中的 stayView 顶边滚出可见区域时通知显示悬停的副本，
 * 滚回来时通知隐藏。
 */
public class OrderView extends RelativeLayout {
	private View stayView;
	private ScrollView scrollView;
	private StayViewListener stayViewListener;
	/** Whether onStayViewShow was the last callback made. */
	private boolean stayShowing = false;

	public OrderView(Context context) {
		super(context);
	}

	public OrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * stayView must lie inside scrollView. The listener is called only when the state changes:
	 * onStayViewShow once stayView's top edge has scrolled above the top of scrollView, and
	 * onStayViewGone once it is back in view.
	 */
	public void setStayView(View stayView, ScrollView scrollView, StayViewListener stayViewListener) {
		this.stayView = stayView;
		this.scrollView = scrollView;
		this.stayViewListener = stayViewListener;
		// Called straight from the ScrollView's own scroll change (API 23 and up).
		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				checkStayView();
			}
		});
	}

	private void checkStayView() {
		// The comparison is strict. With stayView's top at 500, scrollY 500 still counts as in
		// view and 501 as out.
		boolean out = scrollView.getScrollY() > getTopInScrollView(stayView);
		if (out && !stayShowing) {
			stayShowing = true;
			stayViewListener.onStayViewShow();
		} else if (!out && stayShowing) {
			stayShowing = false;
			stayViewListener.onStayViewGone();
		}
	}

	/**
	 * Top of view measured from the top of the ScrollView's content.
	 */
	private int getTopInScrollView(View view) {
		int top = view.getTop();
		ViewParent parent = view.getParent();
		// Each getTop is relative to its own parent, so the offsets are summed up the chain until
		// the ScrollView is reached. The ScrollView's own top is left out because scrollY is
		// measured from its content.
		while (parent instanceof View && parent != scrollView) {
			top += ((View) parent).getTop();
			parent = parent.getParent();
		}
		return top;
	}

	/**
	 * Callbacks for the stay view leaving and re-entering the visible area.
	 */
	public interface StayViewListener {
		public void onStayViewShow();

		public void onStayViewGone();
	}
}
