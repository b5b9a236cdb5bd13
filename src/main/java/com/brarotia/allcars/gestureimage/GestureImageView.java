/*
 * Displays a drawable through an image matrix built from three values: the scale and the top-left
 * offset imageX/imageY. Every gesture changes these values, and applyMatrix clamps them before
 * showing. reset recomputes the fitting scale whenever the drawable or the view size changes, and
 * zoom is kept between that scale and MAX_ZOOM times it. Touches go to a pinch detector and a
 * tap/fling detector, and single-finger moves drag the picture only while it is zoomed. Flings run
 * as an Animation that a self-reposting Runnable updates about every 16 ms with the elapsed time.
 */
package com.brarotia.allcars.gestureimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可手势缩放的图片：开始时整张图居中适应控件；双指缩放，放大后可拖动和甩动（FlingAnimation），
 * 双击在适应大小和放大之间切换。单击和长按交给 OnClickListener / OnLongClickListener。
 * 未放大时不拦截左右滑动，放在 ViewPager 里可以翻页。
 */
public class GestureImageView extends ImageView {
	/**
	 * Both zoom limits are relative to fitScale, not absolute. With a fit of 0.5, the largest
	 * scale is 2.0.
	 */
	private static final float MAX_ZOOM = 4f;
	private static final float DOUBLE_TAP_ZOOM = 2f;
	/**
	 * The animation frame interval in milliseconds, which gives roughly 60 updates per second.
	 */
	private static final long FRAME_DELAY = 16;

	/** Current scale of the drawable, and the scale at which it fits the view. */
	private float scale;
	/**
	 * fitScale stays 0 until reset has seen both a drawable and a measured size. zoomTo does
	 * nothing while it is 0.
	 */
	private float fitScale;
	/** Position of the drawable's top-left corner in the view. */
	private float imageX;
	/**
	 * These are view pixels. On an axis where the picture is wider or taller than the view, the
	 * value lies between the view size minus the picture size and 0.
	 */
	private float imageY;

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private float lastX;
	/**
	 * The last seen touch point. Each move drags by the difference from it.
	 */
	private float lastY;

	private Animation animation;
	/**
	 * The uptime of the previous frame, used to give each animation update its elapsed
	 * milliseconds.
	 */
	private long lastFrameTime;
	/**
	 * The runnable posts itself again for as long as the animation reports it is still running, so
	 * at most one chain of frames is pending.
	 */
	private Runnable animator;

	public GestureImageView(Context context) {
		super(context);
		init(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The image matrix only takes effect with the MATRIX scale type, and every zoom and drag
		// here goes through that matrix.
		setScaleType(ScaleType.MATRIX);
		animator = new Runnable() {
			@Override
			public void run() {
				if (animation == null) {
					return;
				}
				long now = SystemClock.uptimeMillis();
				long elapsed = now - lastFrameTime;
				lastFrameTime = now;
				// If update returns false, the animation is dropped and no further frame is
				// posted.
				if (animation.update(GestureImageView.this, elapsed)) {
					postDelayed(this, FRAME_DELAY);
				} else {
					animation = null;
				}
			}
		};
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector's factor is relative to its previous event, so it multiplies the
				// current scale. For example, scale 1.0 with a factor of 1.1 asks for 1.1, which
				// zoomTo then clamps.
				zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// The confirmed single tap only fires once no second tap has followed, so a double
				// tap never also counts as a click.
				return performClick();
			}

			@Override
			public void onLongPress(MotionEvent e) {
				performLongClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (isZoomed()) {
					// When zoomed, a double tap returns to the fitted size. Otherwise it zooms to
					// twice the fit around the tapped point.
					zoomTo(fitScale, e.getX(), e.getY());
				} else {
					zoomTo(fitScale * DOUBLE_TAP_ZOOM, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (!isZoomed()) {
					// Returning false when not zoomed leaves the picture in place, so a swipe can
					// turn a ViewPager page instead.
					return false;
				}
				FlingAnimation fling = new FlingAnimation();
				fling.setVelocityX(velocityX);
				fling.setVelocityY(velocityY);
				fling.setListener(new FlingAnimationListener() {
					@Override
					public void onMove(float x, float y) {
						// The fling's x and y are applied as offsets through moveBy, so the
						// picture stops at its edges like a drag does.
						moveBy(x, y);
					}

					@Override
					public void onComplete() {
					}
				});
				animationStart(fling);
				return true;
			}
		});
	}

	/**
	 * Runs animation once per frame, passing the milliseconds since the previous frame, until its
	 * update returns false. Replaces any animation already running.
	 */
	public void animationStart(Animation animation) {
		// Stopping first removes any pending frame, so two animations never run at once.
		animationStop();
		this.animation = animation;
		lastFrameTime = SystemClock.uptimeMillis();
		postDelayed(animator, FRAME_DELAY);
	}

	public void animationStop() {
		animation = null;
		removeCallbacks(animator);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The ImageView constructor may get here before init has run.
		if (animator != null) {
			animationStop();
		}
		// A new drawable always starts at the fitted, centred size.
		reset();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		reset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Size changes refit the picture. This includes the first layout, because reset does
		// nothing while the view's size is still 0.
		reset();
	}

	/**
	 * Fits the whole picture in the view, centred.
	 */
	private void reset() {
		Drawable d = getDrawable();
		// reset bails out before layout, when the size is 0, and for drawables without an
		// intrinsic size, which report -1.
		if (d == null || getWidth() == 0 || getHeight() == 0
				|| d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// The smaller ratio makes the whole picture fit. For example, a 2000x1000 picture in a
		// 1080x1920 view gives min(0.54, 1.92) = 0.54, so it shows at 1080x540.
		fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
				(float) getHeight() / d.getIntrinsicHeight());
		scale = fitScale;
		// Zeroing the offsets is enough, since at the fitted scale applyMatrix centres both axes.
		// In the example above that puts the picture at y = (1920 - 540) / 2 = 690.
		imageX = 0;
		imageY = 0;
		applyMatrix();
	}

	private boolean isZoomed() {
		// The 1% margin treats scales that only rounding has pushed above the fit as not zoomed.
		return scale > fitScale * 1.01f;
	}

	/**
	 * Scales to newScale (kept between the fitting scale and MAX_ZOOM times it), keeping the
	 * picture point under (focusX, focusY) in place.
	 */
	private void zoomTo(float newScale, float focusX, float focusY) {
		if (fitScale == 0) {
			return;
		}
		// With a fit of 0.54, the result is clamped to the range 0.54 to 2.16.
		newScale = Math.max(fitScale, Math.min(newScale, fitScale * MAX_ZOOM));
		// The picture point under the focus is (focusX - imageX) / scale, and it must land on
		// focus again at the new scale. For example, with imageX 0, focus 540 and a scale going
		// from 0.54 to 1.08, imageX becomes 540 - 540 * 2 = -540.
		imageX = focusX - (focusX - imageX) * newScale / scale;
		imageY = focusY - (focusY - imageY) * newScale / scale;
		scale = newScale;
		applyMatrix();
	}

	/**
	 * Moves the picture by (dx, dy), as far as its edges allow.
	 */
	private void moveBy(float dx, float dy) {
		// The offsets may overshoot here, and applyMatrix pulls them back inside the edges.
		imageX += dx;
		imageY += dy;
		applyMatrix();
	}

	/**
	 * Keeps the picture centred on an axis where it is smaller than the view, and without a gap
	 * at either edge where it is larger; then shows it.
	 */
	private void applyMatrix() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		float w = d.getIntrinsicWidth() * scale;
		float h = d.getIntrinsicHeight() * scale;
		if (w <= getWidth()) {
			imageX = (getWidth() - w) / 2;
		} else {
			// The offset is clamped to the range from the view width minus the picture width up to
			// 0. For a 2160-wide picture in a 1080-wide view, that range is -1080 to 0.
			imageX = Math.min(0, Math.max(getWidth() - w, imageX));
		}
		if (h <= getHeight()) {
			imageY = (getHeight() - h) / 2;
		} else {
			imageY = Math.min(0, Math.max(getHeight() - h, imageY));
		}
		Matrix matrix = new Matrix();
		// Scaling about the origin first and then translating puts the picture's top-left corner
		// exactly at (imageX, imageY).
		matrix.postScale(scale, scale);
		matrix.postTranslate(imageX, imageY);
		setImageMatrix(matrix);
	}

	/**
	 * A zoomed picture that reaches past an edge scrolls itself, so a ViewPager around it does not
	 * turn the page.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		Drawable d = getDrawable();
		if (d == null || !isZoomed()) {
			return false;
		}
		if (direction < 0) {
			// A negative direction asks whether hidden picture remains on the left. The half-pixel
			// tolerances keep clamping rounding from counting as something left to scroll.
			return imageX < -0.5f;
		}
		return imageX + d.getIntrinsicWidth() * scale > getWidth() + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event, so pinch, tap and fling recognition run alongside the
		// drag handling below.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any running fling.
			animationStop();
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Two fingers are a pinch, never a page turn.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Carry on dragging with the finger that stays.
			int remaining = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(remaining);
			lastY = event.getY(remaining);
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag applies only with one finger, no pinch in progress and the picture zoomed.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && isZoomed()) {
				moveBy(event.getX() - lastX, event.getY() - lastY);
			}
			// The last point is updated even when nothing moves, so a drag starting after a pinch
			// or while fitted does not jump.
			lastX = event.getX();
			lastY = event.getY();
			break;
		}
		// Returning true keeps the whole gesture coming to this view, which the detectors need.
		return true;
	}
}
