/*
 * Receives touch position, scale and position updates from the gesture view.
 */
package com.brarotia.allcars.gestureimage;

public interface GestureImageViewListener {

	void onTouch(float x, float y);

	void onScale(float scale);

	void onPosition(float x, float y);
}
