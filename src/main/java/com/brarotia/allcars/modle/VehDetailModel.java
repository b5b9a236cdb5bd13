/*
 * Groups a vehicle's detail data: new-car make, model and trim names, a phone number, a nested
 * VehicleInfo, a description, a factory price and a list of photo entries. Each is read and
 * written through plain accessors with no checks.
 */
package com.brarotia.allcars.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing members changes it. Serializing also needs the VehicleInfo object, the List
 * implementation and its elements to be serializable at run time.
 */
public class VehDetailModel implements Serializable  {
	/**
	 * These three fields are public and also have accessors, so code can bypass the setters; both
	 * routes reach the same value.
	 */
	public String NewCarMake;
	public String NewCarModel;
	public String NewCarTrim;
	
	public String getNewCarMake() {
		return NewCarMake;
	}
	public void setNewCarMake(String newCarMake) {
		NewCarMake = newCarMake;
	}
	public String getNewCarModel() {
		return NewCarModel;
	}
	public void setNewCarModel(String newCarModel) {
		NewCarModel = newCarModel;
	}
	public String getNewCarTrim() {
		return NewCarTrim;
	}
	public void setNewCarTrim(String newCarTrim) {
		NewCarTrim = newCarTrim;
	}
	public String getPhoneNumber() {
		return PhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
	/**
	 * The fully qualified return type names the same class as the field declared below, which
	 * shares the simple name VehicleInfo.
	 */
	public com.brarotia.allcars.modle.VehicleInfo getVehicleInfo() {
		return VehicleInfo;
	}
	public void setVehicleInfo(com.brarotia.allcars.modle.VehicleInfo vehicleInfo) {
		VehicleInfo = vehicleInfo;
	}
	public String getCarDesc() {
		return CarDesc;
	}
	public void setCarDesc(String carDesc) {
		CarDesc = carDesc;
	}
	public float getVehFactoryPrice() {
		return VehFactoryPrice;
	}
	public void setVehFactoryPrice(float vehFactoryPrice) {
		VehFactoryPrice = vehFactoryPrice;
	}
	/**
	 * Returns the stored list reference itself, so changes made through it show up in this object.
	 */
	public List<VehiclePhotoInfo> getImageList() {
		return ImageList;
	}
	public void setImageList(List<VehiclePhotoInfo> imageList) {
		ImageList = imageList;
	}
	private String PhoneNumber;
	private VehicleInfo VehicleInfo;
	private String CarDesc;
	private float VehFactoryPrice;
	private List<VehiclePhotoInfo> ImageList;

}
