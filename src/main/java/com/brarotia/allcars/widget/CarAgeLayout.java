/*
 * Shows a panel of six age buttons and reports the tapped one to a LayoutController. setVariable
 * stores the controller and builds the shared click listener, and the first onLayout pass finds
 * the buttons and attaches that listener. So setVariable has to run before the view is first laid
 * out, or the buttons get a null listener. Each click maps the button id to an age from 0 to 5 and
 * passes the button's text with that age to the controller's callback.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.controller.BaseLayoutInterface;
import com.brarotia.controller.LayoutController;

public class CarAgeLayout extends RelativeLayout implements BaseLayoutInterface {
    /**
     * Last chosen age. It persists between clicks, so a click on a view whose id matches no case
     * reuses the previous value.
     */
    private int vehicleAge = 0;
    private LayoutController layoutcontroller;
    private Context mContext;
    private Button btn_CarAge_0, btn_CarAge_1, btn_CarAge_2, btn_CarAge_3,
            btn_CarAge_4, btn_CarAge_5;// 按钮
    private android.view.View.OnClickListener itemsOnClick;
    /**
     * Guards the one-time lookup in onLayout, which the framework may call many times.
     */
    private boolean isNeedInit = true;

    public CarAgeLayout(Context _context) {
        super(_context);
        mContext = _context;
    }

    public CarAgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isNeedInit) {
            isNeedInit = false;
            btn_CarAge_0 = (Button) findViewById(R.id.btn_carAge_0);
            btn_CarAge_1 = (Button) findViewById(R.id.btn_carAge_1);
            btn_CarAge_2 = (Button) findViewById(R.id.btn_carAge_2);
            btn_CarAge_3 = (Button) findViewById(R.id.btn_carAge_3);
            btn_CarAge_4 = (Button) findViewById(R.id.btn_carAge_4);
            btn_CarAge_5 = (Button) findViewById(R.id.btn_carAge_5);
            btn_CarAge_0.setOnClickListener(itemsOnClick);
            btn_CarAge_1.setOnClickListener(itemsOnClick);
            btn_CarAge_2.setOnClickListener(itemsOnClick);
            btn_CarAge_3.setOnClickListener(itemsOnClick);
            btn_CarAge_4.setOnClickListener(itemsOnClick);
            btn_CarAge_5.setOnClickListener(itemsOnClick);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every touch so it is not passed to views beneath this panel.
        return true;
    }

    @Override
    public void clearData() {
    }

    @Override
    public void setVariable(Context _context,
                            LayoutController _layoutcontroller, RelativeLayout layout,
                            Object... objects) {
        this.layoutcontroller = _layoutcontroller;
        itemsOnClick = new android.view.View.OnClickListener() {
            /**
             * 实现点击事件
             */
            @Override
            public void onClick(View v) {
                // The listener is attached only to the six buttons, so this cast holds for every
                // view it receives.
                Button bt = (Button) v;
                // 获取点击条目的id
                switch (v.getId()) {
                    case R.id.btn_carAge_0:
                        vehicleAge = 0;
                        break;
                    case R.id.btn_carAge_1:
                        vehicleAge = 1;
                        break;
                    case R.id.btn_carAge_2:
                        vehicleAge = 2;
                        break;
                    case R.id.btn_carAge_3:
                        vehicleAge = 3;
                        break;
                    case R.id.btn_carAge_4:
                        vehicleAge = 4;
                        break;
                    case R.id.btn_carAge_5:
                        vehicleAge = 5;
                        break;
                }
                // Example: tapping btn_carAge_3 sends that button's label and 3.
                layoutcontroller.ExeCallback(bt.getText().toString(), vehicleAge);
            }
        };
    }
}
