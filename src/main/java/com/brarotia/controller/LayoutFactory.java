/*
 * Inflates a new panel from a layout resource each time, choosing it by RelativeLayoutEnum. Only
 * seven of the fifteen enum values are mapped; the rest give null. The context must be an
 * Activity, because the constructor casts it to one.
 */
package com.brarotia.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.allcars.widget.CarAgeLayout;
import com.brarotia.allcars.widget.CarBrandLayout;
import com.brarotia.allcars.widget.CarBrandLayoutTwo;
import com.brarotia.allcars.widget.CarModelLayout;
import com.brarotia.allcars.widget.CarPriceLayout;
import com.brarotia.allcars.widget.ProvinceLayout;
import com.brarotia.allcars.widget.ProvinceLayoutTwo;

public class LayoutFactory {
	private LayoutInflater lInflater;

	public enum RelativeLayoutEnum {
		CarBrandLayout, // 车品牌
		CarModelLayout, // 车车系
		CarAgeLayout, // 车龄
		CarPriceLayout, // 车价
		ProvinceLayout, // 省份
		CarFactoryPriceLayout, // 最低报价
		CarMoreLayout, // 更多的筛选
		CarMileageLayout, // 里程
		CarDisplacementLayout, // 排量
		CarCategoryLayout, // 车类型
		CarSpeedChangingBoxLayout, // 变速箱
		CarEmissionStandardLayout, // 排放标准
		CarQualityGuaranteeLayout, // 质保
		CarBrandLayoutTwo, // 车品牌
		ProvinceLayoutTwo, // 省份
	}

	public LayoutFactory(Context mContext) {
		// Throws ClassCastException if the context is not an Activity.
		lInflater = (LayoutInflater) ((Activity) mContext)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Each call returns a fresh instance with no parent. The cast in each case throws if the
	 * layout's root view is not the matching class.
	 */
	public RelativeLayout getRelativeLayout(RelativeLayoutEnum LayoutName) {

		RelativeLayout layout = null;
		switch (LayoutName) {
		case CarBrandLayout:
			layout = (CarBrandLayout) lInflater
					.inflate(R.layout.popupwindow_select_brand, null);
			break;
		case CarModelLayout:
			layout = (CarModelLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_model, null);
			break;
		case CarAgeLayout:
			layout = (CarAgeLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_age, null);
			break;
		case CarPriceLayout:
			layout = (CarPriceLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_price, null);
			break;
		case ProvinceLayout:
			layout = (ProvinceLayout) lInflater.inflate(
					R.layout.popupwindow_select_province, null);
			break;
		case CarBrandLayoutTwo:
			layout = (CarBrandLayoutTwo) lInflater
					.inflate(R.layout.popupwindow_select_brandtwo, null);
			break;
		case ProvinceLayoutTwo:
			layout = (ProvinceLayoutTwo) lInflater
					.inflate(R.layout.popupwindow_select_provincetwo,
							null);
			break;
		// Unmapped values return null, which showLayout and showLayoutc treat as nothing to show.
		default:
			break;
		}
		return layout;
	}
}
