/*
 * Receives each fling step's offset and one completion call.
 */
package com.brarotia.allcars.gestureimage;

public interface FlingAnimationListener {
	public void onMove(float x, float y);

	public void onComplete();
}
