/*
 * Holds one vehicle listing record as a plain mutable object: identity numbers, catalog names and
 * ids, prices, dates, status codes and free-text descriptions. It has no logic beyond getters and
 * setters, so each field keeps the Java default (null, 0, 0.0f or false) until a setter runs.
 * Several facts are stored twice in separate fields, such as Mileage with MileageString, WebPrice
 * with WebPriceString, CarStatus with CarStatusInfo, IsComplete with CompleteString, and the make,
 * model and trim names with their ids. No setter updates its partner, so a caller changing one
 * must change the other itself. Values are stored exactly as passed, null included, with no
 * checks.
 */
package com.brarotia.allcars.modle;

/**
 * 车辆列表model
 */
public class CarList {

	/**
	 * Kept apart from PlateDate; nothing here derives one from the other, so both must be set if
	 * both are shown.
	 */
	private String FormatPlateDate;//上牌时间
	private String LocalCreateTime;
	private String DriveLicenseUrl;//行驶证链接
	/**
	 * An unset recorder reads as 0, which can't be told apart from a recorder id that really is 0.
	 */
	private int DataRecorderId;//数据录入人UserId
	/**
	 * Since 0 is also the int default, a newly built CarList reads as a draft until
	 * setPublishStatus is called.
	 */
	private int PublishStatus;//0为草稿；
	private String LastModifyTime;
	private String NoPlateNumber;//非本地车牌号
	/**
	 * Stored as text rather than boolean; no parsing happens here, so callers compare the string
	 * themselves.
	 */
	private String AcceptBargain;//是否接受议价
	private String EmigrationAble;//转出地
	private String TransferFee;//过户情况
	private String MortgageAble;//抵押情况
	private String EmissionStandard;//排放标准;NCap五星评分
	private String DetectReportUrl;//NCap检测报告URL;不等于-1已接入CarLogID
	/**
	 * Plain int with default 0; the class never checks that it was set before use.
	 */
	private int VehicleID;
	private int DealerID;//车商ID
    /**
     * VIN and StockID are kept verbatim with no length or format check.
     */
    private String VIN;
    private String StockID;
    private String FactoryDate;
    /**
     * The make, model and trim names are independent of CarMakeId, CarModelId and CarTrimId;
     * setting a name leaves its id unchanged.
     */
    private String Make;//品牌
    private String Model;//车系
    private String Trim;
    /**
     * Money is held as float, which has about seven significant digits: 16777217 is stored as
     * 16777216, and 123456.78 reads back as 123456.78125. The same holds for every float price
     * field below.
     */
    private float HandCarPrice;/* 手续费用 */
    private float WebPrice;/* 网站价 */
    private float NewCarBasePrice;//新车裸车价
    private float NewCarAllPrice;//新车总价
    private float AskingPrice;//挂牌出售价
    private float CostPrice;//成本价
    /**
     * Numeric mileage; the text form lives separately in MileageString.
     */
    private float Mileage;//公里数
    private String CareInfo;//保养信息
    private int DoorNum;//车门数 
    private int KeyNum;  //钥匙数
    /**
     * All dates in this class are Strings, never parsed, so any sorting or comparison works on the
     * text only.
     */
    private String DateCreated;
    private String SoldDate;
    /**
     * A single String; any split into several images is left to the caller.
     */
    private String Images;
    /**
     * Numeric status code, kept separate from the text in CarStatusInfo.
     */
    private int CarStatus;
    /**
     * The boolean accessors are named isIsActive and isIsPosted, so bean introspection sees the
     * properties "isActive" and "isPosted".
     */
    private boolean IsActive;
    private boolean IsPosted;
    private String CarDesc;//车源描述
    private String CarProcedure;
    private String PlateDate;//初登日期
    private String ValidateDate;//验证日期
    private String InsuranceDate;//保险日期
    private String VehEvaluate;//车辆等级
    private String CarOptions;//选装配置
    private String AirBag;//安全气囊
    private String CDMP3;
    private String DVD;
    private String CarOptionValue;//配置价值
    /**
     * Plain counter with default 0, never adjusted by this class.
     */
    private int Overtimes;//超时数量
    private String CarSource;//车源属性
    private String Purpose;//购车目的
    private String SellReason;//回收原因
    /**
     * A float like the other prices, with the same loss of precision past about seven digits.
     */
    private float SoldPrice;//回收成交价
    private String SellingPoints;//卖车卖点
    private String CarMemo;//车辆描述
    private String CarMaintain;//车辆保养
    private String CarAccident;//车辆事故
    private String CarPaint;//车辆油漆
    private String CarInstrumentdesk;//仪表台
    private String VehicleLogo;//图片链接
    private String VehicleLogoSmall;//图片链接
    private float GuidePrice;//厂商指导价
    private String PlateNumber;//车牌号码
    private String SaleDate;//可销售日期
    private int DealerSalerId;//销售人员UserId
    /**
     * Only means something together with WarrantyPeriodUnit; no conversion between units happens
     * here.
     */
    private int WarrantyPeriod;//质保期
    private int WarrantyPeriodUnit;//质保期单位
    private int WarrantyMileage;//质保里程
    private int SaleOperationSrc;//运营渠道 ？   258	销售人员  259 	录入人员
    private int PageviewCount;//浏览量
    private String Operator;//最后一次操作者的手机号
    /**
     * Only the value 1 is annotated; a new object holds 0.
     */
    private int IsComplete;//1已完善
    private int CarMakeId;
    private int CarModelId;
    private int CarTrimId;
    /**
     * Display strings set independently of the float Mileage and WebPrice; a change to either
     * float doesn't reach them.
     */
    private String MileageString;
    private String WebPriceString;
    private String EngineTitle;//上面品牌
    private String NewCarOldCar;//新车/二手车
    private String CarColor;//车辆颜色
    private String CarTitle;//车辆整备
    private String CarStatusInfo;//状态未知 、在售、已售、已交定
    private String CompleteTime;//刊登时间
    /**
     * Text form of the completion state, not linked to the int IsComplete.
     */
    private String CompleteString;//车辆刊登状态 未刊登
    private String VehEvaluateModel;
    /**
     * Declared last, but its accessors sit between those of IsComplete and CarMakeId; the order
     * has no effect on behaviour.
     */
    private String ForbiddenSite;//网站
    
    /**
     * Getters and setters use lower-camel property names even though the fields are capitalized,
     * so a bean tool maps getFormatPlateDate to "formatPlateDate".
     */
    public String getFormatPlateDate() {
		return FormatPlateDate;
	}
	public void setFormatPlateDate(String formatPlateDate) {
		FormatPlateDate = formatPlateDate;
	}
	public String getLocalCreateTime() {
		return LocalCreateTime;
	}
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
	public int getVehicleID() {
		return VehicleID;
	}
	public void setVehicleID(int vehicleID) {
		VehicleID = vehicleID;
	}
	public int getDealerID() {
		return DealerID;
	}
	public void setDealerID(int dealerID) {
		DealerID = dealerID;
	}
	public String getVIN() {
		return VIN;
	}
	/**
	 * For getVIN the bean property name stays "VIN", because the first two letters are uppercase
	 * and are not lowercased; CDMP3 and DVD behave the same way.
	 */
	public void setVIN(String vIN) {
		VIN = vIN;
	}
	public String getStockID() {
		return StockID;
	}
	public void setStockID(String stockID) {
		StockID = stockID;
	}
	public String getFactoryDate() {
		return FactoryDate;
	}
	public void setFactoryDate(String factoryDate) {
		FactoryDate = factoryDate;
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
	public float getHandCarPrice() {
		return HandCarPrice;
	}
	public void setHandCarPrice(float handCarPrice) {
		HandCarPrice = handCarPrice;
	}
	public float getWebPrice() {
		return WebPrice;
	}
	public void setWebPrice(float webPrice) {
		WebPrice = webPrice;
	}
	public float getNewCarBasePrice() {
		return NewCarBasePrice;
	}
	public void setNewCarBasePrice(float newCarBasePrice) {
		NewCarBasePrice = newCarBasePrice;
	}
	public float getNewCarAllPrice() {
		return NewCarAllPrice;
	}
	public void setNewCarAllPrice(float newCarAllPrice) {
		NewCarAllPrice = newCarAllPrice;
	}
	public float getAskingPrice() {
		return AskingPrice;
	}
	public void setAskingPrice(float askingPrice) {
		AskingPrice = askingPrice;
	}
	public float getCostPrice() {
		return CostPrice;
	}
	public void setCostPrice(float costPrice) {
		CostPrice = costPrice;
	}
	public float getMileage() {
		return Mileage;
	}
	public void setMileage(float mileage) {
		Mileage = mileage;
	}
	public String getCareInfo() {
		return CareInfo;
	}
	public void setCareInfo(String careInfo) {
		CareInfo = careInfo;
	}
	public int getDoorNum() {
		return DoorNum;
	}
	public void setDoorNum(int doorNum) {
		DoorNum = doorNum;
	}
	public int getKeyNum() {
		return KeyNum;
	}
	public void setKeyNum(int keyNum) {
		KeyNum = keyNum;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
	public String getSoldDate() {
		return SoldDate;
	}
	public void setSoldDate(String soldDate) {
		SoldDate = soldDate;
	}
	public String getImages() {
		return Images;
	}
	public void setImages(String images) {
		Images = images;
	}
	public int getCarStatus() {
		return CarStatus;
	}
	public void setCarStatus(int carStatus) {
		CarStatus = carStatus;
	}
	/**
	 * Returns the raw field; an unset flag reads false.
	 */
	public boolean isIsActive() {
		return IsActive;
	}
	public void setIsActive(boolean isActive) {
		IsActive = isActive;
	}
	public boolean isIsPosted() {
		return IsPosted;
	}
	public void setIsPosted(boolean isPosted) {
		IsPosted = isPosted;
	}
	public String getCarDesc() {
		return CarDesc;
	}
	public void setCarDesc(String carDesc) {
		CarDesc = carDesc;
	}
	public String getCarProcedure() {
		return CarProcedure;
	}
	public void setCarProcedure(String carProcedure) {
		CarProcedure = carProcedure;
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
		ValidateDate = validateDate;
	}
	public String getInsuranceDate() {
		return InsuranceDate;
	}
	public void setInsuranceDate(String insuranceDate) {
		InsuranceDate = insuranceDate;
	}
	public String getVehEvaluate() {
		return VehEvaluate;
	}
	public void setVehEvaluate(String vehEvaluate) {
		VehEvaluate = vehEvaluate;
	}
	public String getCarOptions() {
		return CarOptions;
	}
	public void setCarOptions(String carOptions) {
		CarOptions = carOptions;
	}
	public String getAirBag() {
		return AirBag;
	}
	public void setAirBag(String airBag) {
		AirBag = airBag;
	}
	public String getCDMP3() {
		return CDMP3;
	}
	public void setCDMP3(String cDMP3) {
		CDMP3 = cDMP3;
	}
	public String getDVD() {
		return DVD;
	}
	public void setDVD(String dVD) {
		DVD = dVD;
	}
	public String getCarOptionValue() {
		return CarOptionValue;
	}
	public void setCarOptionValue(String carOptionValue) {
		CarOptionValue = carOptionValue;
	}
	public int getOvertimes() {
		return Overtimes;
	}
	public void setOvertimes(int overtimes) {
		Overtimes = overtimes;
	}
	public String getCarSource() {
		return CarSource;
	}
	public void setCarSource(String carSource) {
		CarSource = carSource;
	}
	public String getPurpose() {
		return Purpose;
	}
	public void setPurpose(String purpose) {
		Purpose = purpose;
	}
	
	public String getSellReason() {
		return SellReason;
	}
	public void setSellReason(String sellReason) {
		SellReason = sellReason;
	}
	/**
	 * Returns 0.0f when no sold price was ever set.
	 */
	public float getSoldPrice() {
		return SoldPrice;
	}
	public void setSoldPrice(float soldPrice) {
		SoldPrice = soldPrice;
	}
	public String getSellingPoints() {
		return SellingPoints;
	}
	public void setSellingPoints(String sellingPoints) {
		SellingPoints = sellingPoints;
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
		CarMaintain = carMaintain;
	}
	public String getCarAccident() {
		return CarAccident;
	}
	public void setCarAccident(String carAccident) {
		CarAccident = carAccident;
	}
	public String getCarPaint() {
		return CarPaint;
	}
	public void setCarPaint(String carPaint) {
		CarPaint = carPaint;
	}
	public String getCarInstrumentdesk() {
		return CarInstrumentdesk;
	}
	public void setCarInstrumentdesk(String carInstrumentdesk) {
		CarInstrumentdesk = carInstrumentdesk;
	}
	public String getVehicleLogo() {
		return VehicleLogo;
	}
	public void setVehicleLogo(String vehicleLogo) {
		VehicleLogo = vehicleLogo;
	}
	public String getVehicleLogoSmall() {
		return VehicleLogoSmall;
	}
	public void setVehicleLogoSmall(String vehicleLogoSmall) {
		VehicleLogoSmall = vehicleLogoSmall;
	}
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
	 * Returns the raw int; 0 is the default.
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
	public String getMileageString() {
		return MileageString;
	}
	public void setMileageString(String mileageString) {
		MileageString = mileageString;
	}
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
	public String getCarStatusInfo() {
		return CarStatusInfo;
	}
	public void setCarStatusInfo(String carStatusInfo) {
		CarStatusInfo = carStatusInfo;
	}
	public String getCompleteString() {
		return CompleteString;
	}
	public void setCompleteString(String completeString) {
		CompleteString = completeString;
	}
	public String getCompleteTime() {
		return CompleteTime;
	}
	public void setCompleteTime(String completeTime) {
		CompleteTime = completeTime;
	}
	/**
	 * VehEvaluateModel is kept apart from VehEvaluate, and neither accessor reads the other field.
	 */
	public String getVehEvaluateModel() {
		return VehEvaluateModel;
	}
	public void setVehEvaluateModel(String vehEvaluateModel) {
		VehEvaluateModel = vehEvaluateModel;
	}

}
