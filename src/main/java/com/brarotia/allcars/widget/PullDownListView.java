/*
 * Wraps the first ListView child with a pull-to-refresh header and a load-more footer, and turns
 * touch drags into a small state machine. onFinishInflate finds the list, inflates and measures
 * the header, and hooks the scroll listener. onInterceptTouchEvent claims a downward drag once the
 * list is at its top. onTouchEvent then moves the header by its top padding, switches between
 * PULL_TO_REFRESH, RELEASE_TO_REFRESH and DONE, and enters REFRESHING on release. The owner ends
 * each load with onRefreshComplete or onLoadMoreComplete, and setMore decides whether the footer
 * is present.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotia.allcars.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新、上拉加载更多的列表容器。布局里把一个 ListView 放在它里面；它给这个 ListView 加上
 * 一个头部（下拉刷新，始终占列表的第 0 行）和一个尾部（加载更多，只在 setMore(true) 后出现）。
 */
public class PullDownListView extends FrameLayout implements AbsListView.OnScrollListener {
	/**
	 * state always holds one of these four values, and changeHeaderViewByState redraws the header
	 * to match it.
	 */
	private static final int PULL_TO_REFRESH = 0;// 下拉中，未到刷新距离
	private static final int RELEASE_TO_REFRESH = 1;// 已到刷新距离，松开即刷新
	private static final int REFRESHING = 2;// 刷新中
	private static final int DONE = 3;// 头部收起
	/** The header moves by one pixel for every RATIO pixels the finger moves. */
	private static final int RATIO = 2;

	private ListView mListView;
	private View headView;
	private ImageView headArrowImageView;
	private ProgressBar headProgressBar;
	private TextView headTipsTextView;
	private TextView headLastUpdatedTextView;
	/**
	 * The header's natural height. A top padding of -headHeight hides the header completely above
	 * the list.
	 */
	private int headHeight;
	private View footView;
	private ProgressBar footProgressBar;
	private TextView footTipsTextView;
	private Animation rotateUp;
	private Animation rotateDown;

	private int state = DONE;
	/** True while the arrow points up, so going back to PULL_TO_REFRESH turns it down again. */
	private boolean isBack = false;
	/**
	 * Y of the touch that the current drag is measured from. It is reset on ACTION_DOWN and again
	 * when the drag is intercepted.
	 */
	private float startY;
	private int touchSlop;
	/**
	 * hasMore gates loading at all, and loadingMore blocks a second request while one is running.
	 */
	private boolean hasMore = false;
	private boolean loadingMore = false;
	private OnRefreshListioner refreshListioner;

	public PullDownListView(Context context) {
		super(context);
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// Takes the first ListView child. Everything below uses mListView, so the layout must
		// contain one.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				mListView = (ListView) getChildAt(i);
				break;
			}
		}
		LayoutInflater inflater = LayoutInflater.from(getContext());
		rotateUp = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up);
		rotateDown = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_down);

		headView = inflater.inflate(R.layout.listview_header, mListView, false);
		headArrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		headTipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		headLastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		// The header is measured unconstrained because it is not yet laid out, and its height is
		// needed to hide it.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		// state is DONE here, so this sets the top padding to -headHeight and the header starts
		// hidden.
		changeHeaderViewByState();
		// Not selectable, so item clicks never report it; it is always list row 0.
		mListView.addHeaderView(headView, null, false);

		footView = inflater.inflate(R.layout.listview_footer, mListView, false);
		footProgressBar = (ProgressBar) footView.findViewById(R.id.foot_progressBar);
		footTipsTextView = (TextView) footView.findViewById(R.id.foot_tipsTextView);
		footView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mListView.setOnScrollListener(this);
	}

	public void setRefreshListioner(OnRefreshListioner refreshListioner) {
		this.refreshListioner = refreshListioner;
	}

	/**
	 * Whether another page can be loaded. true shows the "more" row at the end of the list, false
	 * removes it. Either way the list is told that its rows changed.
	 */
	public void setMore(boolean more) {
		hasMore = more;
		loadingMore = false;
		// Removing first means repeated setMore(true) calls never add the footer twice.
		mListView.removeFooterView(footView);
		if (more) {
			footProgressBar.setVisibility(View.GONE);
			footTipsTextView.setText(R.string.seen_more);
			mListView.addFooterView(footView, null, false);
		}
	}

	/**
	 * Ends a refresh: folds the header away and shows the time of this update.
	 */
	public void onRefreshComplete() {
		state = DONE;
		headLastUpdatedTextView.setText("最近更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		changeHeaderViewByState();
	}

	/**
	 * Ends a load-more: the footer shows "more" again.
	 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footProgressBar.setVisibility(View.GONE);
		footTipsTextView.setText(R.string.seen_more);
	}

	private void startLoadMore() {
		// Nothing happens when there is no more to load, a load is running, or a refresh is in
		// progress, so the two requests never overlap.
		if (!hasMore || loadingMore || state == REFRESHING) {
			return;
		}
		loadingMore = true;
		footProgressBar.setVisibility(View.VISIBLE);
		footTipsTextView.setText(R.string.loading);
		if (refreshListioner != null) {
			refreshListioner.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Reaching the last row (the footer) loads the next page.
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private boolean isListAtTop() {
		if (mListView.getFirstVisiblePosition() != 0) {
			return false;
		}
		// An empty list counts as at the top. Otherwise the first row must not be scrolled up past
		// the list's top padding.
		return mListView.getChildCount() == 0
				|| mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A downward drag with the list at its top becomes a pull on the header.
			if (state != REFRESHING && ev.getY() - startY > touchSlop && isListAtTop()) {
				// Resetting startY makes the header offset in onTouchEvent start from zero at the
				// point of interception, rather than including the slop distance.
				startY = ev.getY();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == REFRESHING) {
				break;
			}
			// For example, with headHeight 60, a 100 px drag gives offset 50: PULL_TO_REFRESH with
			// padding -10. A 130 px drag gives 65: RELEASE_TO_REFRESH with padding 5, so the
			// header slides out past its own height.
			int offset = (int) ((ev.getY() - startY) / RATIO);
			int newState;
			if (offset >= headHeight) {
				newState = RELEASE_TO_REFRESH;
			} else if (offset > 0) {
				newState = PULL_TO_REFRESH;
			} else {
				newState = DONE;
			}
			// The header is redrawn only on a change, so the arrow animation is not restarted on
			// every move event.
			if (newState != state) {
				state = newState;
				changeHeaderViewByState();
			}
			// In DONE the padding stays at the -headHeight set by changeHeaderViewByState, so
			// dragging upward never moves the header further.
			if (state != DONE) {
				setHeadPaddingTop(offset - headHeight);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing past the threshold starts the refresh. REFRESHING then holds the header at
			// padding 0 until onRefreshComplete.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				changeHeaderViewByState();
				if (refreshListioner != null) {
					refreshListioner.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				changeHeaderViewByState();
			}
			break;
		}
		// Every event is consumed, so the rest of the gesture keeps arriving here after
		// interception.
		return true;
	}

	private void setHeadPaddingTop(int top) {
		headView.setPadding(headView.getPaddingLeft(), top, headView.getPaddingRight(), headView.getPaddingBottom());
	}

	private void changeHeaderViewByState() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			headArrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headArrowImageView.clearAnimation();
			headArrowImageView.startAnimation(rotateUp);
			headTipsTextView.setText(R.string.release_update);
			isBack = true;
			break;
		case PULL_TO_REFRESH:
			headArrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setText(R.string.drop_dowm);
			// The arrow turns back down only if it was turned up, which happens when coming from
			// RELEASE_TO_REFRESH.
			if (isBack) {
				isBack = false;
				headArrowImageView.clearAnimation();
				headArrowImageView.startAnimation(rotateDown);
			}
			break;
		case REFRESHING:
			setHeadPaddingTop(0);
			headArrowImageView.clearAnimation();
			headArrowImageView.setVisibility(View.GONE);
			headProgressBar.setVisibility(View.VISIBLE);
			headTipsTextView.setText(R.string.loading);
			break;
		case DONE:
			setHeadPaddingTop(-headHeight);
			headArrowImageView.clearAnimation();
			headArrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setText(R.string.drop_dowm);
			isBack = false;
			break;
		}
	}

	/**
	 * 下拉刷新和加载更多的回调
	 */
	public interface OnRefreshListioner {
		public void onRefresh();

		public void onLoadMore();
	}
}
