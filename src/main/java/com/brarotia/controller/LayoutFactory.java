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

	/**
	 * The context must be an Activity, or this cast throws ClassCastException.
	 */
	public LayoutFactory(Context mContext) {
		lInflater = (LayoutInflater) ((Activity) mContext)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Inflates a new instance on every call. The root element of each XML file must be the class
	 * it is cast to.
	 */
	public RelativeLayout getRelativeLayout(RelativeLayoutEnum LayoutName) {

		RelativeLayout layout = null;
		// Enum values with no case here return null, and the controller's show methods then do
		// nothing.
		switch (LayoutName) {
		case CarBrandLayout:
			CarBrandLayout raIntroductionlayout = (CarBrandLayout) lInflater
					.inflate(R.layout.popupwindow_select_brand, null);
			layout = raIntroductionlayout;
			break;
		case CarModelLayout:
			CarModelLayout usedLayout = (CarModelLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_model, null);
			layout = usedLayout;
			break;
		case CarAgeLayout:
			CarAgeLayout totallayout = (CarAgeLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_age, null);
			layout = totallayout;
			break;
		case CarPriceLayout:
			CarPriceLayout selectoperator = (CarPriceLayout) lInflater.inflate(
					R.layout.popupwindow_select_car_price, null);
			layout = selectoperator;
			break;
		case ProvinceLayout:
			ProvinceLayout selectarea = (ProvinceLayout) lInflater.inflate(
					R.layout.popupwindow_select_province, null);
			layout = selectarea;
			break;
		case CarBrandLayoutTwo:
			CarBrandLayoutTwo raIntroductionlayoutTwo = (CarBrandLayoutTwo) lInflater
					.inflate(R.layout.popupwindow_select_brandtwo, null);
			layout = raIntroductionlayoutTwo;
			break;
		case ProvinceLayoutTwo:
			ProvinceLayoutTwo selectareatwo = (ProvinceLayoutTwo) lInflater
					.inflate(R.layout.popupwindow_select_provincetwo,
							null);
			layout = selectareatwo;
			break;
		default:
			break;
		}
		return layout;
	}
}
