/*
 * Receives the scale and point of each zoom step and a final completion call.
 */
package com.brarotia.allcars.gestureimage;

public interface ZoomAnimationListener {
	void onZoom(float scale, float x, float y);

	void onComplete();
}
