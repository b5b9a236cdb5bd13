/*
 * Holds a city's Chinese name and pinyin, which the setters fill and the getters return.
 */
package com.brarotia.allcars.modle;

/**
 * 城市：中文名和拼音
 */
public class City {
	private String Cn;//中文名
	private String Py;//拼音

	public String getCn() {
		return Cn;
	}

	public void setCn(String cn) {
		Cn = cn;
	}

	public String getPy() {
		return Py;
	}

	public void setPy(String py) {
		Py = py;
	}
}
