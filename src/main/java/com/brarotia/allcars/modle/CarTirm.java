/*
 * Holds one trim entry, with its TirmId, Name and NianKuan, all set and read through plain
 * accessors; it has no logic and no checks.
 */
package com.brarotia.allcars.modle;

/**
 * 车系二次勾选支持model
 */
public class CarTirm {
	/*
	 * 列表所使用字段
	 */
	private int TirmId;//车款id
	private String Name;//车款名
	private String NianKuan;//车款年份
	
 	public int getTirmId() {
		return TirmId;
	}
	public void setTirmId(int tirmId) {
		TirmId = tirmId;
	}

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getNianKuan() {
		return NianKuan;
	}
	public void setNianKuan(String nianKuan) {
		NianKuan = nianKuan;
	}
}
