/*
 * Hosts the app's five bottom tabs: a RadioGroup whose checked button decides which fragment fills
 * fragment_linearlayout. The starting tab comes from ToolsAttribute's flag, and the screen width
 * is saved into ToolsAttribute for other code to read. Tab changes go through initFragment, which
 * swaps in a new fragment each time. Leaving the app takes two presses of the back key within two
 * seconds.
 */
package com.brarotia.allcars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.brarotia.allcars.fragment.BuyCarFragment;
import com.brarotia.allcars.fragment.HomePageFragment;
import com.brarotia.allcars.fragment.MoreFragment;
import com.brarotia.allcars.fragment.SaleCarFragment;
import com.brarotia.allcars.fragment.StrategyFragment;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 主Activity
 *
 */
public class MainActivity extends Activity {

	@ViewInject(R.id.main_radiogroup)
	private RadioGroup main_radiogroup;

	@ViewInject(R.id.main_radiobutton_01)
	private RadioButton main_radiobutton_01;

	@ViewInject(R.id.main_radiobutton_02)
	private RadioButton main_radiobutton_02;

	@ViewInject(R.id.main_radiobutton_03)
	private RadioButton main_radiobutton_03;

	@ViewInject(R.id.main_radiobutton_04)
	private RadioButton main_radiobutton_04;

	@ViewInject(R.id.main_radiobutton_05)
	private RadioButton main_radiobutton_05;

	@SuppressLint("NewApi")
	private FragmentManager fragmentManager;

	/**
	 * A transaction can be committed only once, so each tab change begins a new one and overwrites
	 * this field.
	 */
	@SuppressLint("NewApi")
	private FragmentTransaction fragmentTransaction;

	// 存放不断Toast消失的时间
	private long mExitTime;

	@ViewInject(R.id.fragment_linearlayout)
	private LinearLayout fragment_linearlayout;
	
	/**
	 * Copied from ToolsAttribute in onCreate, and only the value "1" changes behavior here.
	 */
	private String flag = "0";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
		// A flag of "1" opens on the buy-car tab, and any other value opens on the home page. The
		// fragment added below and the tab checked below must agree. After a rotation or a restore
		// the fragment manager brings back the fragment shown before, so none is added.
		flag = ToolsAttribute.getInstance().flag;

		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		
		if(savedInstanceState == null && "1".equals(flag)){
			BuyCarFragment buyCarFragment = new BuyCarFragment();
			fragmentTransaction.add(R.id.fragment_linearlayout,buyCarFragment);
			fragmentTransaction.commit();
		}else if(savedInstanceState == null){
			HomePageFragment homePageFragment = new HomePageFragment();
			fragmentTransaction.add(R.id.fragment_linearlayout,homePageFragment);
			fragmentTransaction.commit();
		}
		
		// The width is in pixels and is stored for use outside this activity.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		ToolsAttribute.getInstance().ScreenSize = screenWidth;

		// The tab is checked by child position, so the second child of main_radiogroup must be the
		// buy-car button and the first child the home button. This runs before the listener is
		// attached, so it never reaches initFragment and never replaces the fragment added above.
		if ("1".equals(flag)) {
			main_radiogroup.check(main_radiogroup.getChildAt(1).getId());
		} else {
			main_radiogroup.check(main_radiogroup.getChildAt(0).getId());
		}

		main_radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group,int checkedId) {
						group.getCheckedRadioButtonId();
						
						initFragment(checkedId);
					}
				});
	}

	// 设置选中不同Fragment时的不同效果
	@SuppressLint("NewApi")
	public void initFragment(int checkID) {
		if (checkID == R.id.main_radiobutton_01) {
			fragmentTransaction = fragmentManager.beginTransaction();
			HomePageFragment homePageFragment = new HomePageFragment();
			fragmentTransaction.replace(R.id.fragment_linearlayout , homePageFragment);
			fragmentTransaction.commit();
		}
		if (checkID == R.id.main_radiobutton_02) {
			fragmentTransaction = fragmentManager.beginTransaction();
			BuyCarFragment buyCarFragment = new BuyCarFragment();
			fragmentTransaction.replace(R.id.fragment_linearlayout , buyCarFragment);
			fragmentTransaction.commit();
		}
		if (checkID == R.id.main_radiobutton_03) {
			fragmentTransaction = fragmentManager.beginTransaction();
			SaleCarFragment saleCarFragment = new SaleCarFragment();
			fragmentTransaction.replace(R.id.fragment_linearlayout , saleCarFragment);
			fragmentTransaction.commit();
		}
		if (checkID == R.id.main_radiobutton_04) {
			fragmentTransaction = fragmentManager.beginTransaction();
			StrategyFragment strategyFragment = new StrategyFragment();
			fragmentTransaction.replace(R.id.fragment_linearlayout , strategyFragment);
			fragmentTransaction.commit();
		}

		if (checkID == R.id.main_radiobutton_05) {
			fragmentTransaction = fragmentManager.beginTransaction();
			MoreFragment moreFragment = new MoreFragment();
			fragmentTransaction.replace(R.id.fragment_linearlayout, moreFragment);
			fragmentTransaction.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at time t shows the toast and records t. Another press at t+1500
			// finishes the activity, but one at t+2500 shows the toast again and restarts the
			// two-second window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(MainActivity.this, "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Returning true consumes the back key, so the platform's default back handling never
			// runs for it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
