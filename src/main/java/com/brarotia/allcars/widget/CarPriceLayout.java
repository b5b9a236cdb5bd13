/*
 * Shows seven price buttons and a pair of begin/end fields, and reports the chosen price range to
 * the LayoutController given in setVariable. setVariable must run before the first layout:
 * onLayout finds the children and attaches itemsOnClick to every button only once, so a listener
 * assigned later never reaches them. Buttons 0 to 5 send their own label, their index and flag 0.
 * Button 6 reads the two fields as whole numbers and sends a "begin-end万元" label with flag 1 and
 * both bounds. All touches on the panel itself are consumed.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brarotia.allcars.R;
import com.brarotia.controller.BaseLayoutInterface;
import com.brarotia.controller.LayoutController;

public class CarPriceLayout extends RelativeLayout implements BaseLayoutInterface {
	/**
	 * Cleared on the first onLayout so the lookups and listener wiring below run once per
	 * instance.
	 */
	private boolean isNeedInit = true;
	private Context mContext;
	private Button btn_CarPrice_0;
	private Button btn_CarPrice_1;
	private Button btn_CarPrice_2;
	private Button btn_CarPrice_3;
	private Button btn_CarPrice_4;
	private Button btn_CarPrice_5;
	private Button btn_CarPrice_6;

	/** 父view传过来的 */
	private LayoutController layoutcontroller;

	public EditText etBeginPrice;
	public EditText etEndPrice;
	/**
	 * Custom range bounds; when both are zero or below, onClick takes the preset path.
	 */
	private int priceScopeBegin = 0;
	private int priceScopeEnd = 0;
	/**
	 * Index of the last preset button pressed; starts at 0.
	 */
	private int priceScope = 0;

	private OnClickListener itemsOnClick;

	public CarPriceLayout(Context _context, AttributeSet attrs) {
		super(_context, attrs);
		mContext = _context;
	}

	public CarPriceLayout(Context _context) {
		super(_context);
		mContext = _context;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (isNeedInit) {
			isNeedInit = false;
			btn_CarPrice_0 = (Button) this.findViewById(R.id.btn_carPirce_0);
			btn_CarPrice_1 = (Button) this.findViewById(R.id.btn_carPirce_1);
			btn_CarPrice_2 = (Button) this.findViewById(R.id.btn_carPirce_2);
			btn_CarPrice_3 = (Button) this.findViewById(R.id.btn_carPirce_3);
			btn_CarPrice_4 = (Button) this.findViewById(R.id.btn_carPirce_4);
			btn_CarPrice_5 = (Button) this.findViewById(R.id.btn_carPirce_5);
			btn_CarPrice_6 = (Button) this.findViewById(R.id.btn_carPirce_6);

			etBeginPrice = (EditText) this.findViewById(R.id.et_beginPrice);
			etEndPrice = (EditText) this.findViewById(R.id.et_endPrice);

			btn_CarPrice_0.setOnClickListener(itemsOnClick);
			btn_CarPrice_1.setOnClickListener(itemsOnClick);
			btn_CarPrice_2.setOnClickListener(itemsOnClick);
			btn_CarPrice_3.setOnClickListener(itemsOnClick);
			btn_CarPrice_4.setOnClickListener(itemsOnClick);
			btn_CarPrice_5.setOnClickListener(itemsOnClick);
			btn_CarPrice_6.setOnClickListener(itemsOnClick);

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;// 拦截listview的滑动，滑动 图层
	}

	@Override
	public void setVariable(Context _context,
			LayoutController _layoutcontroller, RelativeLayout layout,
			Object... objects) {
		layoutcontroller = _layoutcontroller;

		itemsOnClick = new OnClickListener() {
			public void onClick(View v) {
				Button bt = (Button) v;
				// A preset sends itself, never a custom range entered before it.
				priceScopeBegin = 0;
				priceScopeEnd = 0;
				switch (v.getId()) {
				case R.id.btn_carPirce_0: {
					priceScope = 0;
				}
					break;
				case R.id.btn_carPirce_1: {
					priceScope = 1;
				}
					break;
				case R.id.btn_carPirce_2: {
					priceScope = 2;
				}
					break;
				case R.id.btn_carPirce_3: {
					priceScope = 3;
				}
					break;
				case R.id.btn_carPirce_4: {
					priceScope = 4;
				}
					break;
				case R.id.btn_carPirce_5: {
					priceScope = 5;
				}
					break;
				case R.id.btn_carPirce_6: {
					// Custom range: both fields must be non-empty and numeric, or a toast is shown
					// and nothing is sent.
					String beginPrice = etBeginPrice.getText().toString();
					String endPrice = etEndPrice.getText().toString();
					// isNum also passes decimals such as "1.5" and a lone sign; Integer.parseInt
					// throws on those and on values beyond int range, so the catch keeps the
					// panel open for a corrected value.
					if (beginPrice.length() > 0 && endPrice.length() > 0
							&& CarPriceLayout.isNum(beginPrice)
							&& CarPriceLayout.isNum(endPrice)) {
						try {
							priceScopeBegin = Integer.parseInt(beginPrice);
							priceScopeEnd = Integer.parseInt(endPrice);
						} catch (Exception e) {
							priceScopeBegin = 0;
							priceScopeEnd = 0;
							Toast.makeText(mContext, "请输入正确的整数价格！",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// Hides the keyboard only after both bounds have parsed.
						if (etBeginPrice != null) {
							InputMethodManager inputmanger = (InputMethodManager) mContext
									.getSystemService(mContext.INPUT_METHOD_SERVICE);
							inputmanger.hideSoftInputFromWindow(
									etBeginPrice.getWindowToken(), 0);
						}
					} else {
						Toast.makeText(mContext, "价格输入错误", Toast.LENGTH_SHORT)
								.show();
						return;
					}
				}
					break;
				default:
					break;
				}

				// Example: fields 10 and 20 send ("10-20万元", 10, 1, 20). Fields 0 and 0, or -5 and
				// -3, land here instead and send button 6's label with the priceScope of the last
				// preset pressed.
				if (priceScopeEnd <= 0 && priceScopeBegin <= 0) {
					layoutcontroller.ExeCallback(bt.getText(), priceScope, 0);
				} else {
					layoutcontroller.ExeCallback(priceScopeBegin + "-" + priceScopeEnd + "万元",priceScopeBegin, 1,priceScopeEnd);
				}
			}

		};
		return;
	}

	/**
	 * Accepts an optional sign followed by digits with an optional fraction, or by an optional
	 * fraction alone: "12", "-3", ".5" and "+" pass, "1." and "abc" fail.
	 */
	public static boolean isNum(String str) {
		return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
	}

	@Override
	public void clearData() {
		// Leaves the chosen range and both fields untouched.
		return;
	}
}
