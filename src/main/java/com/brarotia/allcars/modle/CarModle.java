/*
 * Holds one series entry: its SerialId, its Name, and a list of CarTirm trims that the setter
 * stores and the getter returns as the same reference.
 */
package com.brarotia.allcars.modle;

import java.util.List;

/**
 * 第一层勾选后的车型列表
 */
public class CarModle {
	private int SerialId;
	private String Name;
	private List<CarTirm> TrimList;
	public int getSerialId() {
		return SerialId;
	}
	public void setSerialId(int serialId) {
		SerialId = serialId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public List<CarTirm> getTrimList() {
		return TrimList;
	}
	public void setTrimList(List<CarTirm> trimList) {
		TrimList = trimList;
	}
	
}
