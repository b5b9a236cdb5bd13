/*
 * Shows a fixed about page from its layout; the back button only calls finish, so the user returns
 * to the screen that opened this one.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 关于我们：静态介绍页，返回按钮关闭本页
 */
public class AboutCHE101Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutche101acticity);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
