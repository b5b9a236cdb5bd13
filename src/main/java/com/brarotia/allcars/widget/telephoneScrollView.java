/*
 * A ScrollView that never scrolls by itself to bring a focused child into view.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class telephoneScrollView extends ScrollView {

    public telephoneScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public telephoneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public telephoneScrollView(Context context) {
        super(context);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
    	// Returning 0 means no scroll is applied when, for example, a child lower down gains
    	// focus.
    	return 0;
    }
}
