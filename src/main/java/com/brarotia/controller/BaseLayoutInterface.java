/*
 * The contract for panels shown by LayoutController: it gets the controller and container through
 * setVariable, and it has clearData called when removed with removeView(View).
 */
package com.brarotia.controller;

import android.content.Context;
import android.widget.RelativeLayout;

public interface BaseLayoutInterface {
	/**
	 * 绑定自定义展示信息
	 */
	public void setVariable(Context _context,
			LayoutController _layoutcontroller, RelativeLayout layout,
			Object... objects);

	/**
	 * 清除展示数据
	 */
	void clearData();

}
