/*
 * Holds the full detail record for one vehicle listing. It has a Dealer and a Vehicle object,
 * lists of Photos and Configs, a VehicleSaler string, two PushVehicleList lists and a CarTypeInfo.
 * Each getter returns the stored reference itself, and each setter replaces it, without copying or
 * checking. So lists handed out can be changed by the caller. Reference fields are null until set.
 */
package com.brarotia.allcars.modle;

import java.util.List;

public class CarInfoDetailData {
	private Dealer Dealer;
	private Vehicle Vehicle;
	private List<Photos> Photos;
	private List<Configs> Configs;
	private String VehicleSaler;
	private List<PushVehicleList1> PushVehicleList1;
	private List<PushVehicleList2> PushVehicleList2;
	private CarTypeInfo CarTypeInfo;

	public Dealer getDealer() {
		return Dealer;
	}

	public void setDealer(Dealer dealer) {
		Dealer = dealer;
	}

	public Vehicle getVehicle() {
		return Vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		Vehicle = vehicle;
	}

	public List<Photos> getPhotos() {
		return Photos;
	}

	public void setPhotos(List<Photos> photos) {
		Photos = photos;
	}

	public List<Configs> getConfigs() {
		return Configs;
	}

	public void setConfigs(List<Configs> configs) {
		Configs = configs;
	}

	/**
	 * The fully qualified name here names the same CarTypeInfo type as the field's declaration.
	 */
	public com.brarotia.allcars.modle.CarTypeInfo getCarTypeInfo() {
		return CarTypeInfo;
	}

	public void setCarTypeInfo(com.brarotia.allcars.modle.CarTypeInfo carTypeInfo) {
		CarTypeInfo = carTypeInfo;
	}

	public String getVehicleSaler() {
		return VehicleSaler;
	}

	public void setVehicleSaler(String vehicleSaler) {
		VehicleSaler = vehicleSaler;
	}

	public List<PushVehicleList1> getPushVehicleList1() {
		return PushVehicleList1;
	}

	public void setPushVehicleList1(List<PushVehicleList1> pushVehicleList1) {
		PushVehicleList1 = pushVehicleList1;
	}

	public List<PushVehicleList2> getPushVehicleList2() {
		return PushVehicleList2;
	}

	public void setPushVehicleList2(List<PushVehicleList2> pushVehicleList2) {
		PushVehicleList2 = pushVehicleList2;
	}

}
