/*
 * Receives the x and y values of each move step.
 */
package com.brarotia.allcars.gestureimage;

public interface MoveAnimationListener {
	public void onMove(float x, float y);
}
