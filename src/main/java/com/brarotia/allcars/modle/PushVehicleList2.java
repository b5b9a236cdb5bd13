/*
 * Plain data holder for one vehicle's stock record. Each private field has one get/set pair
 * (boolean fields use the isIs... form) that only reads or writes that field, with no checks,
 * conversion or derived values. Prices and mileage are floats, and counts, ids and coded states
 * are ints. Dates, times, URLs and lists are kept as strings, so the code that fills or reads an
 * instance does any parsing or formatting. Until a setter runs, String fields are null, numbers
 * are 0 and booleans are false.
 */
package com.brarotia.allcars.modle;

/**
 * There is no equals, hashCode or toString, so two instances with identical field values are still
 * unequal and compare by identity only.
 */
public class PushVehicleList2{
	/**
	 * Stored as free text with no format check. Ordering records by these strings matches time
	 * order only if every writer uses the same fixed, sortable layout.
	 */
	private String LocalCreateTime;//本地建立时间
	private String DriveLicenseUrl;//行驶证照片
	/**
	 * The setter accepts any int, so nothing limits this to the listed codes. An object whose
	 * setter was never called reports 0.
	 */
	private int DataRecorderId;//1手机录入  2电脑录入
	/**
	 * Like DataRecorderId, this code is unchecked and reads 0 until set. It is a separate field
	 * from CarStatus below, and setting one leaves the other unchanged.
	 */
	private int PublishStatus;//1审核,2成功,3失败
	private String LastModifyTime;//最后更新时间
	/**
	 * Kept apart from PlateNumber further down. The two fields have their own accessors, and
	 * nothing here copies one into the other.
	 */
	private String NoPlateNumber;//车牌号码
	/**
	 * This flag, EmigrationAble and MortgageAble are Strings rather than booleans. The accepted
	 * spellings are whatever the producer sends, and an unset flag is null, not false.
	 */
	private String AcceptBargain;//是否可以还价
	private String EmigrationAble;//是否可以迁出
	/**
	 * Held as a String, unlike the float price fields. Adding it to a price means parsing it
	 * first, and a blank or non-numeric value fails at that parse, not here.
	 */
	private String TransferFee;//过户费用
	private String MortgageAble;//是否可以抵押
	private String EmissionStandard;//排放标准
	/**
	 * Both URL fields hold only the address text; nothing here fetches, resolves or validates it.
	 */
	private String DetectReportUrl;// 车源检测报告
	
	
	/**
	 * Each accessor pair only returns or assigns its field. Parameter names start lower-case and
	 * field names upper-case, so the bare assignment in each setter reaches the field without
	 * needing this.
	 */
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

	/**
	 * Declared among the accessors, while the other late fields sit at the end of the class. Java
	 * resolves fields wherever they appear, and since none has an initialiser, the position
	 * changes no value.
	 */
	private int VehicleID;  //车辆序号
	public int getVehicleID() {
		return VehicleID;
	}
	public void setVehicleID(int vehicleID) {
		VehicleID = vehicleID;
	}
	/**
	 * Reads a field declared near the bottom of the class, as most getters from here on do.
	 */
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
	 * The parameter vIN differs from the field VIN only in case, which lets the plain assignment
	 * reach the field.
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
	/**
	 * The price fields are float, which keeps only about seven significant decimal digits.
	 */
	public float getHandCarPrice() {
		return HandCarPrice;
	}
	public void setHandCarPrice(float handCarPrice) {
		HandCarPrice = handCarPrice;
	}
	/**
	 * Float storage can shift decimal amounts. For example, 123456.78 is stored as 123456.78125,
	 * so exact money comparisons or sums need rounding or a decimal type in the caller.
	 */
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
	/**
	 * Setting the numeric mileage does not update MileageString, and setting that string does not
	 * change this value. Callers must keep both in step.
	 */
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
	/**
	 * Counts such as seats, cylinders, carriages, doors and keys are ints with no range check. A 0
	 * can mean either never set or a real zero.
	 */
	public int getSeatNum() {
		return SeatNum;
	}
	public void setSeatNum(int seatNum) {
		SeatNum = seatNum;
	}
	public String getEngine() {
		return Engine;
	}
	public void setEngine(String engine) {
		Engine = engine;
	}
	public String getIntakeForm() {
		return IntakeForm;
	}
	public void setIntakeForm(String intakeForm) {
		IntakeForm = intakeForm;
	}
	public int getCylinder() {
		return Cylinder;
	}
	public void setCylinder(int cylinder) {
		Cylinder = cylinder;
	}
	public String getTransmission() {
		return Transmission;
	}
	public void setTransmission(String transmission) {
		Transmission = transmission;
	}
	public String getCarDrive() {
		return CarDrive;
	}
	public void setCarDrive(String carDrive) {
		CarDrive = carDrive;
	}
	public String getExternalColor() {
		return ExternalColor;
	}
	public void setExternalColor(String externalColor) {
		ExternalColor = externalColor;
	}
	public String getInteriorColor() {
		return InteriorColor;
	}
	public void setInteriorColor(String interiorColor) {
		InteriorColor = interiorColor;
	}
	public String getCarType() {
		return CarType;
	}
	public void setCarType(String carType) {
		CarType = carType;
	}
	public int getCarriageNum() {
		return CarriageNum;
	}
	public void setCarriageNum(int carriageNum) {
		CarriageNum = carriageNum;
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
	/**
	 * Returns the whole image string as stored. Splitting it into single addresses is left to the
	 * caller, and an unset value is null rather than empty.
	 */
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
	 * Boolean getters put the is prefix in front of the field name, giving isIsActive and
	 * isIsPosted. JavaBeans introspection therefore reports properties named isActive and
	 * isPosted.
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
	/**
	 * Long text fields like this one are returned exactly as set, with no trimming and no length
	 * limit.
	 */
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
	/**
	 * Plate, inspection and insurance dates are Strings, so any date arithmetic or expiry check
	 * needs parsing outside this class.
	 */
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
	public String getCarOptionValu() {
		return CarOptionValu;
	}
	public void setCarOptionValu(String carOptionValu) {
		CarOptionValu = carOptionValu;
	}
	/**
	 * An int count that starts at 0 on a new object. Nothing here increments it, so each change
	 * comes from a setter call.
	 */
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
	 * SoldPrice is independent of SoldDate and SaleDate; setting a price does not stamp a date.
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
	/**
	 * GuidePrice is one more float price. This class does not derive it from the new-car prices
	 * above or derive them from it.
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
	public int getDealerSalerId() {
		return DealerSalerId;
	}
	public void setDealerSalerId(int dealerSalerId) {
		DealerSalerId = dealerSalerId;
	}
	/**
	 * WarrantyPeriod carries no unit of its own. A value such as 2 means something only together
	 * with WarrantyPeriodUnit, so both setters need to be called together.
	 */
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
	public String getSaleOperationSrc() {
		return SaleOperationSrc;
	}
	public void setSaleOperationSrc(String saleOperationSrc) {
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
	 * IsComplete is an int read through a get prefix, while IsActive and IsPosted are booleans
	 * read through is prefixes. Code that treats these flags alike must handle both types.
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
	/**
	 * The make, model and trim ids are not linked to the Make, Model and Trim strings; changing
	 * one leaves the other as it was.
	 */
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
	/**
	 * WebPriceString is a separate display value, not formatted from WebPrice, so the two can
	 * disagree unless the caller sets both.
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
	/**
	 * NewCarOldCar is free text like the other descriptive fields; no enum limits its values.
	 */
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
	public String getVehEvaluateModel() {
		return VehEvaluateModel;
	}
	public void setVehEvaluateModel(String vehEvaluateModel) {
		VehEvaluateModel = vehEvaluateModel;
	}

	/**
	 * The remaining backing fields are declared here, below the accessors that use them.
	 */
	private String VehEvaluateModel;
	private String CompleteTime;
	private String CompleteString;
	private String CarStatusInfo;//车辆状态
	private String EngineTitle;
	private String CarTitle;  //车辆名称
	private int DealerID;  //经纪公司编号
	private String VIN;  //车辆识别代号
	private String StockID;  //库存识别代号
	private String FactoryDate;  //出厂日期
	private String Make;  //品牌
	private String Model;  //车款
	private String Trim;  //细分车款
	private float HandCarPrice;  //手添加库存售价(单位万元)
	private float WebPrice;  //网络售价(单位元)
	private float NewCarBasePrice;  //新车裸车价(单位元)
	private float NewCarAllPrice;  //新车全包价(单位元)
	private float AskingPrice;  //车主要求价(单位万元)
	private float CostPrice;  //成本价(单位万元)
	private float Mileage;  //行驶里程(单位公里)
	private String CareInfo;  //卖点描述(前台界面显示)
	private int SeatNum;  //车座数
	private String Engine;  //引擎
	/**
	 * The value lists in this and the nearby field comments are not enforced. The setters store
	 * any String or int, including null for Strings.
	 */
	private String IntakeForm;  //进气形式  ("自然吸气", "涡轮增压", "机械增压", "双涡轮增压", "Turbodiesel")
	private int Cylinder;  //汽缸数 (2, 3, 4, 5, 6, 8, 10, 12)
	private String Transmission;  //变速箱  ("自动", "自动双离合", "自动CVT", "手动")
	private String CarDrive;  //驱动方式  ("两驱", "四驱", "全时四驱", "分时四驱")
	private String ExternalColor;  //外观颜色(汽车主颜色)
	private String InteriorColor;  //内装颜色
	private String CarType;  //车型等级("微型", "小型", "紧凑型", "中型", "中大型", "豪华", "MPV", "跑车", "SUV", "皮卡", "面包车", "微型车", "轻客")
	private int CarriageNum;  //车厢数
	private int DoorNum;  //车门数
	private int KeyNum;  //钥匙数
	private String DateCreated;  //库存创建时间
	private String SoldDate;  //售出时间
	private String Images;  //车辆图片网址，单个图片网址以";"分隔
	private int CarStatus;//是否送审 0未送审（车辆状态 1编辑，2送审，3成功，4失败） 
	private boolean IsActive;  //是否是有效的记录
	private boolean IsPosted;  //是否发布在网络上
	private String CarDesc;  //车辆描述
	private String CarProcedure;  //手续描述
	private String PlateDate;  //上牌时间
	private String ValidateDate;  //年检截至时间
	private String InsuranceDate;  //保险截至时间
	private String VehEvaluate;  //车况描述
	private String CarOptions;  //车辆配置
	private String AirBag;  //安全配置、气囊详述
	private String CDMP3;  //创多媒体播放格式
	private String DVD;  // DVD格式
	private String CarOptionValu;  //配置估价
	private int Overtimes;  //车辆加价次数
	private String CarSource;  //车辆来源
	private String Purpose;  //用途
	private String SellReason;  //卖车理由
	private float SoldPrice;  //售出价格(单位万元)
	private String SellingPoints;  //卖点(区别于CareInfo卖点描述，该内容只供系统内查看，供销售人员参考)
	private String CarMemo;  //车况检测备注
	private String CarMaintain;  //车辆保养
	private String CarAccident;  //车辆事故
	private String CarPaint;  //车辆喷漆
	private String CarInstrumentdesk;  //仪表台信息
	private String VehicleLogo;  //车型Logo地址(大图 500*375)
	private String VehicleLogoSmall;  //车型Logo地址(小图100*70)
	private float GuidePrice;  //厂商指导价(单位万元)
	private String PlateNumber;  //车牌号码
	private String SaleDate;  //销售日期
	private int DealerSalerId;  //销售顾问编号
	private int WarrantyPeriod;  //质保期
	private int WarrantyPeriodUnit;  //质保期时间单位  0：天，1：月，2：年
	private int WarrantyMileage;  //质保里程 Km
	private String SaleOperationSrc;  //销售员信息 SaleInfomation
	private int PageviewCount;  //浏览次数
	private String Operator;  //操作者
	private int IsComplete;  //库存信息是否完整
	private String ForbiddenSite;  //禁发站点
	private int CarMakeId;  //品牌ID
	private int CarModelId;  //车款ID
	private int CarTrimId;  //车型ID
	private String MileageString;  //行驶里程(显示类，例如10,000公里)
	private String WebPriceString;  //网络售价(显示类，例如3.10万)
	private String CarColor;  //颜色
	private String NewCarOldCar;  //新车或者二手车
	
}
