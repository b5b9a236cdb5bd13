/*
 * Holds the summary of one saved vehicle: its id, names, logo and plate date. Unlike CarList,
 * Mileage and WebPrice are Strings, so values pass through unformatted.
 */
package com.brarotia.allcars.modle;

/**
 * 收藏在线车辆model
 */
public class CollectionCar {
	private int VehicleID;
	private String Make;
	private String Model;
	private String Trim;
	private String Mileage;
	private String WebPrice;
	private String PlateDate;
	private String VehicleLogo;
	
	public String getVehicleLogo() {
		return VehicleLogo;
	}

	public void setVehicleLogo(String vehicleLogo) {
		VehicleLogo = vehicleLogo;
	}

	public int getVehicleID() {
		return VehicleID;
	}

	public void setVehicleID(int vehicleID) {
		VehicleID = vehicleID;
	}

	public String getMake() {
		return Make;
	}

	public void setMake(String make) {
		Make = make;
	}

	public String getModel() {
		return Model;
	}

	public void setModel(String model) {
		Model = model;
	}

	public String getTrim() {
		return Trim;
	}

	public void setTrim(String trim) {
		Trim = trim;
	}

	public String getMileage() {
		return Mileage;
	}

	public void setMileage(String mileage) {
		Mileage = mileage;
	}

	public String getWebPrice() {
		return WebPrice;
	}

	/**
	 * The parameter is named price, but the value is stored into WebPrice.
	 */
	public void setWebPrice(String price) {
		WebPrice = price;
	}

	public String getPlateDate() {
		return PlateDate;
	}

	public void setPlateDate(String plateDate) {
		PlateDate = plateDate;
	}

}
