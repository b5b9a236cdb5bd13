/*
 * Holds one flat catalog row that joins brand, series and trim: ids, names, PinYin, producer name
 * and PubYear. An object carries exactly one TrimId, so a brand with three trims takes three
 * objects that repeat its BrandId and BrandName. Nothing here groups or dedupes the rows.
 */
package com.brarotia.allcars.modle;

/**
 * 车辆类型(一级下拉列表信息)model 批处理
 */
public class CarTypeInfo {
	private int BrandId;
	private String BrandName;
	/**
	 * Stored as given; no sorting or first-letter grouping is done here.
	 */
	private String PinYin;
	private int SerialId;
	private String SerialName;
	private String ProducerName;
	private int TrimId;
	private String TrimName;
	/**
	 * A string, so any comparison of years works on the text.
	 */
	private String PubYear;

	public int getBrandId() {
		return BrandId;
	}

	public void setBrandId(int brandId) {
		BrandId = brandId;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}
	public String getPinYin() {
		return PinYin;
	}

	public void setPinYin(String pinYin) {
		PinYin = pinYin;
	}
	public int getSerialId() {
		return SerialId;
	}

	public void setSerialId(int serialId) {
		SerialId = serialId;
	}

	public String getSerialName() {
		return SerialName;
	}

	public void setSerialName(String serialName) {
		SerialName = serialName;
	}

	public String getProducerName() {
		return ProducerName;
	}

	public void setProducerName(String producerName) {
		ProducerName = producerName;
	}

	public int getTrimId() {
		return TrimId;
	}

	public void setTrimId(int trimId) {
		TrimId = trimId;
	}

	public String getTrimName() {
		return TrimName;
	}

	public void setTrimName(String trimName) {
		TrimName = trimName;
	}

	public String getPubYear() {
		return PubYear;
	}

	public void setPubYear(String pubYear) {
		PubYear = pubYear;
	}
}
