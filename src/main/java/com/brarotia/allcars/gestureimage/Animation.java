/*
 * Defines one frame of an animation that updates a GestureImageView for the elapsed time.
 */
package com.brarotia.allcars.gestureimage;

public interface Animation {
	public boolean update(GestureImageView view, long elapsed);
}
