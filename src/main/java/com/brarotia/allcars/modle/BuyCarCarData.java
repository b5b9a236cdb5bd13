/*
 * Wraps one page of car results as a list, exposed through its getter and setter.
 */
package com.brarotia.allcars.modle;

import java.util.List;

/**
 * 买车列表接口返回的数据：一页车辆
 */
public class BuyCarCarData {
	private List<CarList> CarList;

	public List<CarList> getCarList() {
		return CarList;
	}

	public void setCarList(List<CarList> carList) {
		CarList = carList;
	}
}
