/*
 * Holds one vehicle record as a mutable bean: private fields for identity, dealer link, prices,
 * specs, condition notes, dates, flags and string companions of some values, each reached through
 * a plain getter and setter pair. No constructor is declared, so the implicit no-argument one
 * leaves every int and float at zero, every boolean false and every String null until a setter
 * runs. Setters store the argument as given with no checks, and no method reads or writes any
 * field but its own, so related values must be kept in step by whoever fills the object.
 */
package com.brarotia.allcars.modle;

/**
 * Fields start with a capital letter while accessors follow the get/set/is pattern, so JavaBeans
 * introspection takes property names from the methods, not the fields: getVehicleID gives
 * "vehicleID", while getVIN keeps "VIN" because its first two letters are both uppercase.
 */
public class Vehicle {
	/**
	 * Int identifiers default to 0, so a Vehicle that never had setVehicleID called reports 0,
	 * which callers cannot tell apart from an explicit 0.
	 */
	private int VehicleID;// VehicleID ,
	private int DealerID;// DealerID ,
	private String VIN;// VIN ,
	private String StockID;// StockID ,
	/**
	 * Dates here and below are plain Strings; nothing parses them or checks a format, so any
	 * ordering or comparison done on them is textual.
	 */
	private String FactoryDate;// FactoryDate ,
	private String Make;// Make ,
	private String Model;// Model ,
	private String Trim;// Trim ,
	/**
	 * Prices are float, which holds whole numbers exactly only up to 16,777,216; storing
	 * 16,777,217 reads back as 16,777,216, and decimal fractions such as 0.1 are stored as the
	 * nearest binary value.
	 */
	private float HandCarPrice;// HandCarPrice ,
	private float WebPrice;// WebPrice ,
	private float NewCarBasePrice;// NewCarBasePrice ,
	private float NewCarAllPrice;// NewCarAllPrice ,
	private float AskingPrice;// AskingPrice ,
	private float CostPrice;// CostPrice ,
	/**
	 * Kept apart from MileageString further down; setting one never changes the other.
	 */
	private float Mileage;// Mileage ,
	private String CareInfo;// CareInfo,
	private int SeatNum;// SeatNum ,
	private String Engine;// Engine ,
	private String IntakeForm;// IntakeForm ,
	private int Cylinder;// Cylinder ,
	private String Transmission;// Transmission ,
	private String CarDrive;// CarDrive ,
	private String ExternalColor;// ExternalColor ,
	private String InteriorColor;// InteriorColor ,
	private String CarType;// CarType,
	private int CarriageNum;// CarriageNum ,
	private int DoorNum;// DoorNum ,
	private int KeyNum;// KeyNum ,
	private String DateCreated;// DateCreated ,
	private String SoldDate;// SoldDate,
	private String Images;// Images ,
	/**
	 * Stored as a bare int; CarStatusInfo is a separate String that no method derives from this
	 * value.
	 */
	private int CarStatus;// CarStatus ,
	/**
	 * Booleans default to false, so a fresh instance reads as neither active nor posted until the
	 * setters are called.
	 */
	private boolean IsActive;// IsActive ,
	private boolean IsPosted;// IsPosted ,
	private String CarDesc;// CarDesc ,
	private String CarProcedure;// CarProcedure ,
	private String PlateDate;// PlateDate,
	private String ValidateDate;// ValidateDate ,
	private String InsuranceDate;// InsuranceDate ,
	private String VehEvaluate;// VehEvaluate ,
	private String CarOptions;// CarOptions ,
	private  String AirBag;// AirBag ,
	private	 String CDMP3;// CDMP3 ,
	private	 String DVD;// DVD ,
	private	 String CarOptionValue;// CarOptionValue ,
	private	 int Overtimes;// Overtimes ,
	private	 String CarSource;// CarSource ,
	private	 String Purpose;// Purpose,
	private	 String SellReason;// SellReason ,
	private	 float SoldPrice;// SoldPrice ,
	private	 String SellingPoints;// SellingPoints,
	private	 String CarMemo;// CarMemo,
	private	 String CarMaintain;// CarMaintain ,
	private	 String CarAccident;// CarAccident ,
	private	 String CarPaint;// CarPaint ,
	private	 String CarInstrumentdesk;// CarInstrumentdesk ,
	private	 String VehicleLogo;// VehicleLogo ,
	private	 String VehicleLogoSmall;// VehicleLogoSmall,
	private float GuidePrice;// GuidePrice,
	private	 String PlateNumber;// PlateNumber ,
	private	 String SaleDate;// SaleDate ,
	private	 int DealerSalerId;// DealerSalerId ,
	private	 int WarrantyPeriod;// WarrantyPeriod ,
	private	 int WarrantyPeriodUnit;// WarrantyPeriodUnit ,
	private	 int WarrantyMileage;// WarrantyMileage ,
	private	 int SaleOperationSrc;// SaleOperationSrc ,
	private	 int PageviewCount;// PageviewCount ,
	private	 String Operator;// Operator,
	/**
	 * An int rather than a boolean, unlike IsActive and IsPosted, so its accessor is getIsComplete
	 * and any non-zero value passes through unchanged.
	 */
	private	 int IsComplete;// IsComplete ,
	private	 String ForbiddenSite;// ForbiddenSite,
	private	 int CarMakeId;// CarMakeId ,
	private	 int CarModelId;// CarModelId ,
	private	 int CarTrimId;// CarTrimId,
	/**
	 * These String companions are filled only by their own setters; none is formatted from
	 * Mileage, WebPrice, CarStatus or IsComplete inside this class.
	 */
	private String MileageString;// MileageString,
    private String WebPriceString;//WebPriceString,
    private String CarColor;//CarColor ,
    private String NewCarOldCar;//NewCarOldCar ,
    private String CarTitle;//CarTitle,
    private String EngineTitle;//EngineTitle ,
    private String CarStatusInfo;//CarStatusInfo,
    private String CompleteString;//CompleteString,
    /**
     * No setter call fills this on construction; it stays null until setCompleteTime is used.
     */
    private String CompleteTime;
    private String VehEvaluateModel;
	
    private String AcceptBargain;//是否接受议价
	private String EmigrationAble;//是否能出国
	private String TransferFee;//过户费
	private String MortgageAble;//抵押
	private String EmissionStandard;//排放标准
	private String DetectReportUrl;//检测报告
	private String NoPlateNumber;
	private String LastModifyTime;//最近修改时间
	private int PublishStatus;//发布状态
	private int DataRecorderId;//创建者
	private String DriveLicenseUrl;//行驶证图片的路径
	private String  LocalCreateTime;//创建时间
	
	/**
	 * Accessors for the fields declared last appear first; declaration order has no effect on
	 * behaviour or on bean property discovery.
	 */
	public String getLocalCreateTime() {
		return LocalCreateTime;
	}
	/**
	 * The assignment needs no "this." because the parameter differs from the field in letter case
	 * and Java names are case-sensitive; renaming the parameter to match the field exactly would
	 * turn this into a self-assignment.
	 */
	public void setLocalCreateTime(String localCreateTime) {
		LocalCreateTime = localCreateTime;
	}
	public String getDriveLicenseUrl() {
		return DriveLicenseUrl;
	}
	public void setDriveLicenseUrl(String driveLicenseUrl) {
		DriveLicenseUrl = driveLicenseUrl;
	}
	public int getDataRecorderId() {
		return DataRecorderId;
	}
	public void setDataRecorderId(int dataRecorderId) {
		DataRecorderId = dataRecorderId;
	}
	public int getPublishStatus() {
		return PublishStatus;
	}
	public void setPublishStatus(int publishStatus) {
		PublishStatus = publishStatus;
	}
	public String getLastModifyTime() {
		return LastModifyTime;
	}
	public void setLastModifyTime(String lastModifyTime) {
		LastModifyTime = lastModifyTime;
	}
	public String getNoPlateNumber() {
		return NoPlateNumber;
	}
	public void setNoPlateNumber(String noPlateNumber) {
		NoPlateNumber = noPlateNumber;
	}
	public String getAcceptBargain() {
		return AcceptBargain;
	}
	public void setAcceptBargain(String acceptBargain) {
		AcceptBargain = acceptBargain;
	}
	public String getEmigrationAble() {
		return EmigrationAble;
	}
	public void setEmigrationAble(String emigrationAble) {
		EmigrationAble = emigrationAble;
	}
	public String getTransferFee() {
		return TransferFee;
	}
	public void setTransferFee(String transferFee) {
		TransferFee = transferFee;
	}
	public String getMortgageAble() {
		return MortgageAble;
	}
	public void setMortgageAble(String mortgageAble) {
		MortgageAble = mortgageAble;
	}
	public String getEmissionStandard() {
		return EmissionStandard;
	}
	public void setEmissionStandard(String emissionStandard) {
		EmissionStandard = emissionStandard;
	}
	public String getDetectReportUrl() {
		return DetectReportUrl;
	}
	public void setDetectReportUrl(String detectReportUrl) {
		DetectReportUrl = detectReportUrl;
	}
	/**
	 * Returns 0 when no identifier has been set, as with every int getter in this class.
	 */
	public int getVehicleID() {
		return VehicleID;
	}
	public void setVehicleID(int vehicleID) {
		this.VehicleID = vehicleID;
	}
	public int getDealerID() {
		return DealerID;
	}
	public void setDealerID(int dealerID) {
		this.DealerID = dealerID;
	}
	public String getVIN() {
		return VIN;
	}
	/**
	 * The parameter name vIN only avoids clashing with the field; the bean property stays "VIN"
	 * because the getter is getVIN.
	 */
	public void setVIN(String vIN) {
		this.VIN = vIN;
	}
	public String getStockID() {
		return StockID;
	}
	public void setStockID(String stockID) {
		this.StockID = stockID;
	}
	public String getFactoryDate() {
		return FactoryDate;
	}
	public void setFactoryDate(String factoryDate) {
		this.FactoryDate = factoryDate;
	}
	public String getMake() {
		return Make;
	}
	public void setMake(String make) {
		this.Make = make;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		this.Model = model;
	}
	
	public String getTrim() {
		return Trim;
	}
	public void setTrim(String trim) {
		this.Trim = trim;
	}
	/**
	 * Returns the stored float with no rounding, so a value set as 19999.99f reads back as the
	 * nearest float, not as an exact decimal.
	 */
	public float getHandCarPrice() {
		return HandCarPrice;
	}
	public void setHandCarPrice(float handCarPrice) {
		this.HandCarPrice = handCarPrice;
	}
	
	public float getWebPrice() {
		return WebPrice;
	}
	public void setWebPrice(float webPrice) {
		this.WebPrice = webPrice;
	}
	public float getNewCarBasePrice() {
		return NewCarBasePrice;
	}
	public void setNewCarBasePrice(float newCarBasePrice) {
		this.NewCarBasePrice = newCarBasePrice;
	}
	public float getNewCarAllPrice() {
		return NewCarAllPrice;
	}
	public void setNewCarAllPrice(float newCarAllPrice) {
		this.NewCarAllPrice = newCarAllPrice;
	}
	public float getAskingPrice() {
		return AskingPrice;
	}
	public void setAskingPrice(float askingPrice) {
		this.AskingPrice = askingPrice;
	}
	public float getCostPrice() {
		return CostPrice;
	}
	public void setCostPrice(float costPrice) {
		this.CostPrice = costPrice;
	}
	
	public float getMileage() {
		return Mileage;
	}
	public void setMileage(float mileage) {
		this.Mileage = mileage;
	}
	public String getCareInfo() {
		return CareInfo;
	}
	public void setCareInfo(String careInfo) {
		this.CareInfo = careInfo;
	}
	/**
	 * Gives 0 for an instance whose seat count was never set; no range is enforced, so negative
	 * counts are stored as well.
	 */
	public int getSeatNum() {
		return SeatNum;
	}
	public void setSeatNum(int seatNum) {
		this.SeatNum = seatNum;
	}
	public String getEngine() {
		return Engine;
	}
	public void setEngine(String engine) {
		this.Engine = engine;
	}
	public String getIntakeForm() {
		return IntakeForm;
	}
	public void setIntakeForm(String intakeForm) {
		this.IntakeForm = intakeForm;
	}
	public int getCylinder() {
		return Cylinder;
	}
	public void setCylinder(int cylinder) {
		this.Cylinder = cylinder;
	}
	public String getTransmission() {
		return Transmission;
	}
	public void setTransmission(String transmission) {
		this.Transmission = transmission;
	}
	public String getCarDrive() {
		return CarDrive;
	}
	public void setCarDrive(String carDrive) {
		this.CarDrive = carDrive;
	}
	public String getExternalColor() {
		return ExternalColor;
	}
	public void setExternalColor(String externalColor) {
		this.ExternalColor = externalColor;
	}
	public String getInteriorColor() {
		return InteriorColor;
	}
	public void setInteriorColor(String interiorColor) {
		this.InteriorColor = interiorColor;
	}
	public String getCarType() {
		return CarType;
	}
	public void setCarType(String carType) {
		// Same case-based assignment as above: the capitalised name refers to the field, the
		// lowercase one to the argument.
		CarType = carType;
	}
	public int getCarriageNum() {
		return CarriageNum;
	}
	public void setCarriageNum(int carriageNum) {
		this.CarriageNum = carriageNum;
	}
	public int getDoorNum() {
		return DoorNum;
	}
	public void setDoorNum(int doorNum) {
		this.DoorNum = doorNum;
	}
	public int getKeyNum() {
		return KeyNum;
	}
	public void setKeyNum(int keyNum) {
		this.KeyNum = keyNum;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		this.DateCreated = dateCreated;
	}
	public String getSoldDate() {
		return SoldDate;
	}
	public void setSoldDate(String soldDate) {
		this.SoldDate = soldDate;
	}
	public String getImages() {
		return Images;
	}
	public void setImages(String images) {
		this.Images = images;
	}
	public int getCarStatus() {
		return CarStatus;
	}
	public void setCarStatus(int carStatus) {
		CarStatus = carStatus;
	}
	
	/**
	 * Introspection reads this "is" getter as boolean property "isActive", and setIsActive below
	 * maps to the same name, so the two pair up as one read-write property.
	 */
	public boolean isIsActive() {
		return IsActive;
	}
	public void setIsActive(boolean isActive) {
		this.IsActive = isActive;
	}
	/**
	 * Paired the same way with setIsPosted under property name "isPosted".
	 */
	public boolean isIsPosted() {
		return IsPosted;
	}
	public void setIsPosted(boolean isPosted) {
		this.IsPosted = isPosted;
	}
	public String getCarDesc() {
		return CarDesc;
	}
	public void setCarDesc(String carDesc) {
		this.CarDesc = carDesc;
	}
	public String getCarProcedure() {
		return CarProcedure;
	}
	public void setCarProcedure(String carProcedure) {
		this.CarProcedure = carProcedure;
	}
	
	public String getPlateDate() {
		return PlateDate;
	}
	public void setPlateDate(String plateDate) {
		PlateDate = plateDate;
	}
	public String getValidateDate() {
		return ValidateDate;
	}
	public void setValidateDate(String validateDate) {
		this.ValidateDate = validateDate;
	}
	public String getInsuranceDate() {
		return InsuranceDate;
	}
	public void setInsuranceDate(String insuranceDate) {
		this.InsuranceDate = insuranceDate;
	}
	public String getVehEvaluate() {
		return VehEvaluate;
	}
	public void setVehEvaluate(String vehEvaluate) {
		this.VehEvaluate = vehEvaluate;
	}
	public String getCarOptions() {
		return CarOptions;
	}
	public void setCarOptions(String carOptions) {
		this.CarOptions = carOptions;
	}
	
	public String getAirBag() {
		return AirBag;
	}
	public void setAirBag(String airBag) {
		this.AirBag = airBag;
	}
	/**
	 * With its first two letters uppercase, the property name stays "CDMP3"; setCDMP3 takes a
	 * parameter named cDMP3 only to differ from the field.
	 */
	public String getCDMP3() {
		return CDMP3;
	}
	public void setCDMP3(String cDMP3) {
		this.CDMP3 = cDMP3;
	}
	/**
	 * Property name stays "DVD" for the same reason.
	 */
	public String getDVD() {
		return DVD;
	}
	public void setDVD(String dVD) {
		this.DVD = dVD;
	}
	public String getCarOptionValue() {
		return CarOptionValue;
	}
	public void setCarOptionValue(String carOptionValue) {
		this.CarOptionValue = carOptionValue;
	}
	public int getOvertimes() {
		return Overtimes;
	}
	/**
	 * Any int is accepted, zero and negative included; nothing here counts or increments it.
	 */
	public void setOvertimes(int overtimes) {
		Overtimes = overtimes;
	}
	
	public String getCarSource() {
		return CarSource;
	}
	public void setCarSource(String carSource) {
		this.CarSource = carSource;
	}
	
	public String getPurpose() {
		return Purpose;
	}
	public void setPurpose(String purpose) {
		this.Purpose = purpose;
	}
	public String getSellReason() {
		return SellReason;
	}
	public void setSellReason(String sellReason) {
		this.SellReason = sellReason;
	}
	/**
	 * Float like the other prices, so the same precision limit applies; this value is not compared
	 * with AskingPrice or CostPrice anywhere in the class.
	 */
	public float getSoldPrice() {
		return SoldPrice;
	}
	public void setSoldPrice(float soldPrice) {
		this.SoldPrice = soldPrice;
	}
	public String getSellingPoints() {
		return SellingPoints;
	}
	public void setSellingPoints(String sellingPoints) {
		this.SellingPoints = sellingPoints;
	}

	public String getCarMemo() {
		return CarMemo;
	}
	public void setCarMemo(String carMemo) {
		CarMemo = carMemo;
	}
	public String getCarMaintain() {
		return CarMaintain;
	}
	public void setCarMaintain(String carMaintain) {
		this.CarMaintain = carMaintain;
	}
	public String getCarAccident() {
		return CarAccident;
	}
	public void setCarAccident(String carAccident) {
		this.CarAccident = carAccident;
	}
	public String getCarPaint() {
		return CarPaint;
	}
	public void setCarPaint(String carPaint) {
		this.CarPaint = carPaint;
	}
	public String getCarInstrumentdesk() {
		return CarInstrumentdesk;
	}
	public void setCarInstrumentdesk(String carInstrumentdesk) {
		this.CarInstrumentdesk = carInstrumentdesk;
	}
	public String getVehicleLogo() {
		return VehicleLogo;
	}
	public void setVehicleLogo(String vehicleLogo) {
		this.VehicleLogo = vehicleLogo;
	}
	public String getVehicleLogoSmall() {
		return VehicleLogoSmall;
	}
	public void setVehicleLogoSmall(String vehicleLogoSmall) {
		this.VehicleLogoSmall = vehicleLogoSmall;
	}
	/**
	 * Set independently of NewCarBasePrice and NewCarAllPrice; no price field is computed from
	 * another.
	 */
	public float getGuidePrice() {
		return GuidePrice;
	}
	public void setGuidePrice(float guidePrice) {
		GuidePrice = guidePrice;
	}
	public String getPlateNumber() {
		return PlateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		PlateNumber = plateNumber;
	}
	public String getSaleDate() {
		return SaleDate;
	}
	public void setSaleDate(String saleDate) {
		SaleDate = saleDate;
	}
	/**
	 * Plain int link with no lookup; 0 is what an unset instance returns.
	 */
	public int getDealerSalerId() {
		return DealerSalerId;
	}
	public void setDealerSalerId(int dealerSalerId) {
		DealerSalerId = dealerSalerId;
	}
	public int getWarrantyPeriod() {
		return WarrantyPeriod;
	}
	public void setWarrantyPeriod(int warrantyPeriod) {
		WarrantyPeriod = warrantyPeriod;
	}
	/**
	 * Stored as a raw int next to WarrantyPeriod; nothing here converts the period using this
	 * unit.
	 */
	public int getWarrantyPeriodUnit() {
		return WarrantyPeriodUnit;
	}
	public void setWarrantyPeriodUnit(int warrantyPeriodUnit) {
		WarrantyPeriodUnit = warrantyPeriodUnit;
	}
	public int getWarrantyMileage() {
		return WarrantyMileage;
	}
	public void setWarrantyMileage(int warrantyMileage) {
		WarrantyMileage = warrantyMileage;
	}
	public int getSaleOperationSrc() {
		return SaleOperationSrc;
	}
	public void setSaleOperationSrc(int saleOperationSrc) {
		SaleOperationSrc = saleOperationSrc;
	}
	/**
	 * Only setPageviewCount changes this; there is no increment method, so counting must happen
	 * outside and write the new total back.
	 */
	public int getPageviewCount() {
		return PageviewCount;
	}
	public void setPageviewCount(int pageviewCount) {
		PageviewCount = pageviewCount;
	}
	public String getOperator() {
		return Operator;
	}
	public void setOperator(String operator) {
		Operator = operator;
	}
	/**
	 * Introspection names this property "isComplete" with type int, which differs from the boolean
	 * "isActive" and "isPosted" properties.
	 */
	public int getIsComplete() {
		return IsComplete;
	}
	public void setIsComplete(int isComplete) {
		IsComplete = isComplete;
	}
	public String getForbiddenSite() {
		return ForbiddenSite;
	}
	public void setForbiddenSite(String forbiddenSite) {
		ForbiddenSite = forbiddenSite;
	}
	public int getCarMakeId() {
		return CarMakeId;
	}
	public void setCarMakeId(int carMakeId) {
		CarMakeId = carMakeId;
	}
	public int getCarModelId() {
		return CarModelId;
	}
	public void setCarModelId(int carModelId) {
		CarModelId = carModelId;
	}
	public int getCarTrimId() {
		return CarTrimId;
	}
	public void setCarTrimId(int carTrimId) {
		CarTrimId = carTrimId;
	}
	/**
	 * Returns only what setMileageString stored, or null if it was never called, even when Mileage
	 * holds a value.
	 */
	public String getMileageString() {
		return MileageString;
	}
	public void setMileageString(String mileageString) {
		MileageString = mileageString;
	}
	/**
	 * Same rule for the price text: it is null until set and never updated by setWebPrice.
	 */
	public String getWebPriceString() {
		return WebPriceString;
	}
	public void setWebPriceString(String webPriceString) {
		WebPriceString = webPriceString;
	}
	public String getCarColor() {
		return CarColor;
	}
	public void setCarColor(String carColor) {
		CarColor = carColor;
	}
	public String getNewCarOldCar() {
		return NewCarOldCar;
	}
	public void setNewCarOldCar(String newCarOldCar) {
		NewCarOldCar = newCarOldCar;
	}
	public String getCarTitle() {
		return CarTitle;
	}
	public void setCarTitle(String carTitle) {
		CarTitle = carTitle;
	}
	public String getEngineTitle() {
		return EngineTitle;
	}
	public void setEngineTitle(String engineTitle) {
		EngineTitle = engineTitle;
	}
	/**
	 * Independent of CarStatus; changing the status code leaves this text as it was.
	 */
	public String getCarStatusInfo() {
		return CarStatusInfo;
	}
	public void setCarStatusInfo(String carStatusInfo) {
		CarStatusInfo = carStatusInfo;
	}
	/**
	 * Independent of IsComplete; both must be updated together when completion changes.
	 */
	public String getCompleteString() {
		return CompleteString;
	}
	public void setCompleteString(String completeString) {
		CompleteString = completeString;
	}
	/**
	 * A String like the other timestamps, kept without parsing, so an empty string and null stay
	 * distinct values.
	 */
	public String getCompleteTime() {
		return CompleteTime;
	}
	public void setCompleteTime(String completeTime) {
		CompleteTime = completeTime;
	}
	public String getVehEvaluateModel() {
		return VehEvaluateModel;
	}
	/**
	 * The last accessor pair; like the others it replaces the stored reference outright, and since
	 * Strings are immutable the caller keeps no way to change the held value afterwards.
	 */
	public void setVehEvaluateModel(String vehEvaluateModel) {
		VehEvaluateModel = vehEvaluateModel;
	}

}
