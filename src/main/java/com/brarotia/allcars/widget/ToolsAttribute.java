/*
 * Holds one shared set of public, mutable search and settings fields, reached through getInstance;
 * every caller reads and writes the same fields.
 */
package com.brarotia.allcars.widget;

public class ToolsAttribute {

	public boolean needReload = false;
	public boolean WhereCheck = false;
	public String carName = "";// 车系
	public String carModle = "";// 车型
	public int ScreenSize = 0;// 屏幕尺寸
	public int HuanCun = 0;
	public String carAge = "";// 车龄
	public double maintenanceBudget = 0.0;//保养预算
	public String flag ="";
	
	private static ToolsAttribute ToolsAttribute = null;

	/**
	 * Creates the instance on the first call and checks again inside the class lock before
	 * creating it.
	 */
	public static ToolsAttribute getInstance() {
		if (ToolsAttribute == null) {
			synchronized (ToolsAttribute.class) {
				if (ToolsAttribute == null) {
					ToolsAttribute = new ToolsAttribute();
				}
			}
		}
		return ToolsAttribute;
	}

}
