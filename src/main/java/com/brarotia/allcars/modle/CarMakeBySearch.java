/*
 * Holds one recommended series: its name and its minimum price, as a float in the unit stated
 * above.
 */
package com.brarotia.allcars.modle;

/**
 * 首页推荐车系：车系名和最低价（万元）
 */
public class CarMakeBySearch {
	private String SerialName;
	private float MinPrice;

	public String getSerialName() {
		return SerialName;
	}

	public void setSerialName(String serialName) {
		SerialName = serialName;
	}

	public float getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(float minPrice) {
		MinPrice = minPrice;
	}
}
