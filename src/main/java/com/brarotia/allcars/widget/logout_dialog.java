/*
 * Shows a message given by the caller, with OK and cancel buttons. Both buttons get the same click
 * listener from the constructor, so a listener that must tell them apart has to inspect the
 * clicked view. The views are looked up in onCreate, so they exist only once the dialog is
 * created.
 */
package com.brarotia.allcars.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarotia.allcars.R;

public class logout_dialog extends Dialog {
	Context context;
	private Button btnOK;
	private Button btnCancel;
	private String mInfo = "";
	private TextView txtInfo;
	private android.view.View.OnClickListener onButtonClickListener;

	/**
	 * theme is a style resource ID passed on to Dialog; contentInfo is shown as the title text.
	 */
	public logout_dialog(Context context, int theme, String contentInfo, View.OnClickListener customDialogListener) {
		super(context, theme);
		mInfo = contentInfo;
		this.onButtonClickListener = customDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.logout_alert_dialog);
		btnOK = (Button) this.findViewById(R.id.btn_ok);
		btnCancel = (Button) this.findViewById(R.id.btn_cancal);
		txtInfo = (TextView) this.findViewById(R.id.txt_title);

		btnOK.setOnClickListener(onButtonClickListener);
		btnCancel.setOnClickListener(onButtonClickListener);
		txtInfo.setText(mInfo);
	}
}
