/*
 * Dialog showing a title line and an input field, with both buttons wired to one listener supplied
 * by the caller, which can tell them apart by view id and read etInput. The views, etInput
 * included, stay null until onCreate inflates the layout.
 */
package com.brarotia.allcars.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarotia.allcars.R;

public class DialogAlterInput   extends Dialog {
	private String mInfo = "";
	  private String hintString = "";
	    private View.OnClickListener onButtonClickListener;
	    Context context;
	    private Button btnOK;
	    private Button btnCancel;
	    private TextView txtInfo;
	    public TextView etInput;

	
	/**
	 * theme is passed on to Dialog; contentInfo becomes the title text.
	 */
	public DialogAlterInput(Context context, int theme,String contentInfo,   String hint,View.OnClickListener customDialogListener) {
	    super(context, theme);
	    mInfo = contentInfo;
	    onButtonClickListener = customDialogListener;
	    hintString = hint;
	}

	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.dialog_alert_input);

	        btnOK = (Button) findViewById(R.id.btn_ok);
	        btnCancel = (Button) findViewById(R.id.btn_cancal);
	        txtInfo = (TextView) findViewById(R.id.txt_title);
	        etInput = (TextView) findViewById(R.id.et_input);
	        etInput.setHint(hintString);
	        // The hint is also set as the text, so the field opens filled with it rather than
	        // empty.
	        etInput.setText(hintString);

	        btnOK.setOnClickListener(onButtonClickListener);
	        btnCancel.setOnClickListener(onButtonClickListener);
	        txtInfo.setText(mInfo);
	    }
}
