/*
 * A ListView that asks to be as tall as all of its rows. An enclosing ScrollView then does the
 * scrolling and sees every row laid out.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures all of its rows, so it shows fully inside a ScrollView instead of
 * scrolling by itself.
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size makes ListView measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The shift by two keeps the size within the 30 bits a MeasureSpec holds for size. Only
		// the height is replaced; the parent's width spec is kept.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
