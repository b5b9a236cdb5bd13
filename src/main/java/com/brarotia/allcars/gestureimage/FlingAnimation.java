/*
 * Slides a fling with a velocity that decays by a factor on each call. It reports each frame's
 * offset to the listener and stops once both axes have slowed.
 */
package com.brarotia.allcars.gestureimage;

public class FlingAnimation implements Animation {
	private float velocityX, velocityY;
	private float factor = .95f;
	private float threshold = 10f;
	private FlingAnimationListener listener;

	@Override
	public boolean update(GestureImageView view, long time) {
		// The velocity is in units per second, so elapsed milliseconds become seconds. With
		// velocityX 1000 and 16 ms, offsetX is 16 and velocityX drops to 950.
		float dt = time / 1000f;
		float offsetX = velocityX * dt;
		float offsetY = velocityY * dt;
		// The decay happens once per call, whatever the elapsed time.
		velocityX *= factor;
		velocityY *= factor;
		// It goes on while either axis is above threshold, so a purely horizontal fling glides on.
		boolean more = Math.abs(velocityX) > threshold
				|| Math.abs(velocityY) > threshold;
		if (listener != null) {
			listener.onMove(offsetX, offsetY);
			if (!more) {
				listener.onComplete();
			}
		}
		return more;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	public void setFactor(float factor) {
		this.factor = factor;
	}

	public void setListener(FlingAnimationListener listener) {
		this.listener = listener;
	}
}
