/*
 * Pairs an int id with a display name for list choices.
 */
package com.brarotia.allcars.modle;

/**
 * 下拉/弹出列表的一项：id 和显示名
 */
public class SpinnerItem {
	private int ID;
	private String Name;

	/**
	 * The no-argument constructor leaves the id at 0 and the name null until the setters run.
	 */
	public SpinnerItem() {
	}

	public SpinnerItem(int iD, String name) {
		ID = iD;
		Name = name;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
