/*
 * Shows panels made by LayoutFactory inside one RelativeLayout container and removes them, with or
 * without an animation. Panels report results back through ExeCallback or ExeCallbackView, which
 * pass them on to whichever callback the caller registered. A panel is always given setVariable
 * before it is laid out and added, so it can wire itself up during its first onLayout.
 */
package com.brarotia.controller;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;

public class LayoutController {

	private Context mContext;

	private LayoutFactory layoutfactory;

	/**
	 * Set only by the two constructors that take a layout; after the Context-only constructor, any
	 * method that uses the container throws.
	 */
	private RelativeLayout LayoutContainer;
	
	/**
	 * Applied to every panel shown afterwards, until AddAnimation replaces it.
	 */
	private Animation currentAnimation;

	// 调用地方实现接口
	private LayoutCallback layoutcallback;
	
	private LayoutCallbackView layoutCallbackView;

	public LayoutController(Context context) {
		mContext = context;
		layoutfactory = new LayoutFactory(mContext);
	}

	public LayoutController(RelativeLayout layout, Context context) {
		LayoutContainer = layout;
		mContext = context;
		layoutfactory = new LayoutFactory(mContext);
	}

	public LayoutController(RelativeLayout layout, Context context,
			LayoutCallback _callback) {
		LayoutContainer = layout;
		mContext = context;
		layoutfactory = new LayoutFactory(mContext);
		layoutcallback = _callback;
	}

	public int getChildCount() {
		return LayoutContainer.getChildCount();
	}
	public View getChildAt(int index) {
		return LayoutContainer.getChildAt(index);
	}

	/**
	 * Replaces whatever the container holds with one new panel and always sets the alert
	 * background. A layout type the factory does not map gives null, and then nothing changes.
	 */
	public void showLayout(LayoutFactory.RelativeLayoutEnum layoutName, Object... objects) {
		BaseLayoutInterface Rlayout = (BaseLayoutInterface) layoutfactory
				.getRelativeLayout(layoutName);
		if (Rlayout != null) {
			Rlayout.setVariable(mContext, this, LayoutContainer, objects);
			LayoutContainer.setVisibility(View.VISIBLE);
			LayoutContainer.setBackgroundResource(R.drawable.alertbg);
			LayoutContainer.removeAllViews();
			((RelativeLayout) Rlayout).layout(0, 0, 300, 300);
			LayoutContainer.addView((RelativeLayout) Rlayout);
			if(currentAnimation != null) {
				((RelativeLayout) Rlayout).startAnimation(currentAnimation);
			}
			LayoutContainer.postInvalidate();
		}
	}

	/**
	 * isShowBg decides whether the background is set; singleLayout false leaves existing panels in
	 * place, so the new one is stacked on top of them.
	 */
	public void showLayoutc(LayoutFactory.RelativeLayoutEnum layoutName, boolean isShowBg,
			boolean singleLayout, Object... objects) {
		BaseLayoutInterface Rlayout = (BaseLayoutInterface) layoutfactory
				.getRelativeLayout(layoutName);
		if (Rlayout != null) {
			Rlayout.setVariable(mContext, this, LayoutContainer, objects);
			LayoutContainer.setVisibility(View.VISIBLE);
			if (isShowBg) {
				LayoutContainer.setBackgroundResource(R.drawable.alertbg);
			}
			if (singleLayout) {
				LayoutContainer.removeAllViews();
			}
			((RelativeLayout) Rlayout).layout(0, 0, 300, 300);
			LayoutContainer.addView((RelativeLayout) Rlayout);
			
			if(currentAnimation != null) {
				((RelativeLayout) Rlayout).startAnimation(currentAnimation);
			}
			LayoutContainer.postInvalidate();
		}
	}
	
	public void AddAnimation(Animation animation) {
		this.currentAnimation = animation;
	}
	

	/**
	 * Plays the animation on each child and hides the container when it ends; the children stay
	 * attached. Any exception, such as one from a null animation, is ignored.
	 */
	public void removeWithAnimation(Animation animations) {
		try {
			animations.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					LayoutContainer.setVisibility(View.GONE);
				}
			});
			for (int i = 0; i < LayoutContainer.getChildCount(); i++) {
				LayoutContainer.getChildAt(i).startAnimation(animations);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Animates the container as a whole, then empties and hides it. With no children, nothing
	 * starts, so the listener never runs and the container stays as it is.
	 */
	public void removeWithAnimationClear(Animation animations) {
		animations.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				LayoutContainer.removeAllViews();
				LayoutContainer.setVisibility(View.GONE);
			}
		});
		if (LayoutContainer.getChildCount() > 0) { 
			LayoutContainer.startAnimation(animations);
		}
	}

	/**
	 * The view must implement BaseLayoutInterface or the cast throws; its data is cleared before
	 * it is detached.
	 */
	public void removeView(View view) {
		((BaseLayoutInterface) view).clearData();
		LayoutContainer.removeView(view);		
	}	
	public void removeView(int index) {
		LayoutContainer.removeViewAt(index);
	}

	/**
	 * Removes and hides everything at once, with no animation, and also drops the background.
	 */
	public void ClearView() {
		LayoutContainer.removeAllViews();
		LayoutContainer.clearAnimation();
		LayoutContainer.setBackgroundDrawable(null);
		LayoutContainer.setVisibility(View.GONE);
	}

	/**
	 * layout 反馈信息到调用类里面接口
	 */
	public interface LayoutCallback {
		public void eventCallback(Object... objects);
	}
	/**
	 * layout 反馈信息到调用类里面接口
	 */
	public interface LayoutCallbackView {
		public void eventCallbackView(Object... objects);
	}

	public void ExeCallback(Object... objects) {
		if (layoutcallback != null) {
			layoutcallback.eventCallback(objects);
		}
	}

	public void SetCallBack(LayoutCallback _callback) {
		layoutcallback = _callback;
	}
	/**
	 * A separate channel from LayoutCallback; each one fires only its own registered listener.
	 */
	public void SetCallBackView(LayoutCallbackView _callback) {
		layoutCallbackView = _callback;
	}

	public void ExeCallbackView(Object... objects) {
		if (layoutCallbackView != null) {
			layoutCallbackView.eventCallbackView(objects);
		}
	}
}
