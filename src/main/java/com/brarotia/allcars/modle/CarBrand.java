/*
 * Holds a brand's id, name, pinyin and its series list as plain fields with getters and setters.
 * The field names start with capitals.
 */
package com.brarotia.allcars.modle;

import java.util.List;

/**
 * 品牌，含其下的车系列表
 */
public class CarBrand {
	private int BrandId;
	private String Name;
	private String PinYin;//品牌拼音，首字母用于排序
	/**
	 * The brand's series, as CarModle objects. This class only holds the list and does nothing
	 * else with it.
	 */
	private List<CarModle> ModelList;

	public int getBrandId() {
		return BrandId;
	}

	public void setBrandId(int brandId) {
		BrandId = brandId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPinYin() {
		return PinYin;
	}

	public void setPinYin(String pinYin) {
		PinYin = pinYin;
	}

	public List<CarModle> getModelList() {
		return ModelList;
	}

	public void setModelList(List<CarModle> modelList) {
		ModelList = modelList;
	}
}
