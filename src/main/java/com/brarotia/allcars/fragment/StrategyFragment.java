/*
 * Shows a screen with three radio buttons that swap a child fragment into startegy_linearlayout.
 * Views come from fragment_strategy and are bound by xUtils' ViewUtils.inject, so the annotated
 * fields are null until onCreateView has run. The first child of the radio group starts checked
 * and its fragment is loaded at once. Later changes go through initStrategyFragment. The shared
 * ToolsAttribute counter HuanCun is reset on resume and added to the value stored in
 * SharedPreferences on stop.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarotia.allcars.R;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

@SuppressLint("NewApi")
public class StrategyFragment extends Fragment {
	@ViewInject(R.id.startegy_linearlayout)
	private LinearLayout startegy_linearlayout;
	@ViewInject(R.id.strategy_radiogroup)
	private RadioGroup strategy_radiogroup;
	@ViewInject(R.id.strategy_radiobutton_01)
	private RadioButton strategy_radiobutton_01;
	@ViewInject(R.id.strategy_radiobutton_02)
	private RadioButton strategy_radiobutton_02;
	@ViewInject(R.id.strategy_radiobutton_03)
	private RadioButton strategy_radiobutton_03;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewStrategy = inflater.inflate(R.layout.fragment_strategy, null);
		ViewUtils.inject(this, viewStrategy);
		// The listener is set only after this check, so it does not fire for the first selection.
		// The next line has to load the first child fragment by hand, or the container would stay
		// empty.
		strategy_radiogroup.check(strategy_radiogroup.getChildAt(0).getId());
		initStrategyFragment(strategy_radiogroup.getChildAt(0).getId());
		strategy_radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						int CheckID = group.getCheckedRadioButtonId();
						initStrategyFragment(CheckID);
					}
				});
		return viewStrategy;
	}

	/**
	 * Each branch replaces whatever sits in startegy_linearlayout with a new instance, so the old
	 * child is discarded. An id that matches none of the three buttons leaves the container as it
	 * is.
	 */
	public void initStrategyFragment(int CheckID) {
		if (R.id.strategy_radiobutton_01 == CheckID) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			IndustryStateFragment fragment = new IndustryStateFragment();
			ft.replace(R.id.startegy_linearlayout, fragment);
			ft.commit();
		}
		if (R.id.strategy_radiobutton_02 == CheckID) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			CommonSenseFragment fragment = new CommonSenseFragment();
			ft.replace(R.id.startegy_linearlayout, fragment);
			ft.commit();
		}
		if (R.id.strategy_radiobutton_03 == CheckID) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			RegulatonsFragment fragment = new RegulatonsFragment();
			ft.replace(R.id.startegy_linearlayout, fragment);
			ft.commit();
		}
	}

	@Override
	public void onResume() {// 每次恢复时清0
		ToolsAttribute.getInstance().HuanCun = 0;
		super.onResume();
	}

	@Override// 将本次累计的HuanCun加到已保存的值上
	public void onStop() {
		// This is a read-add-write on the key "HuanCun", starting from 0 if the key is absent.
		// Because onResume reset the counter, only this visit's count is added.
		SharedPreferencesHelper
				.putIntProcess(
						getActivity(),
						"HuanCun",
						SharedPreferencesHelper.getIntProcess(getActivity(),
								"HuanCun", 0)
								+ ToolsAttribute.getInstance().HuanCun);
		super.onStop();
	}
}
