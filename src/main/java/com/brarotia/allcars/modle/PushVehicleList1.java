/*
 * Holds one vehicle listing as a mutable data object: the fields describe the car, its prices,
 * dates, condition, warranty, display texts and publishing flags. Each field has a plain getter
 * and setter that read or overwrite it directly, with no parsing, validation or cross-field logic.
 * Callers fill an instance through the setters and read it back through the getters, in any order.
 * Related fields, such as a number and its display text or a name and its id, are stored
 * independently and never kept in step by this code.
 */
package com.brarotia.allcars.modle;

/**
 * No constructor is declared, so Java supplies the no-argument one, and equals and hashCode are
 * not overridden, so two instances holding the same VehicleID still compare unequal and land in
 * different hash buckets.
 */
public class PushVehicleList1 {
	/**
	 * Until set, int and float fields hold 0, booleans hold false and Strings hold null, so a
	 * stored 0 here cannot be told apart from an id that was never assigned.
	 */
	private int VehicleID;// 车辆编号
	private int DealerID;// 经销商编号
	private String VIN;// 车架号
	private String StockID;// 经销商客户端编号(库存号)
	/**
	 * All date fields in this class are plain Strings; nothing checks them against the yyyy-mm-dd
	 * pattern, so any text, including an empty string, is kept as given.
	 */
	private String FactoryDate;// 出厂日期(yyyy-mm-dd)
	private String Make;// 品牌
	private String Model;// 车系
	private String Trim;// 车型
	/**
	 * Prices are single-precision floats in units of ten thousand yuan, so a value such as 0.1
	 * (1000 yuan) is stored as roughly 0.100000001 rather than exactly, and sums of several prices
	 * can drift in the last digits.
	 */
	private float HandCarPrice;// 二手车价格(万元)
	private float WebPrice;// 网售价格(万元)
	private float NewCarBasePrice;// 新车裸车价格(万元)
	private float NewCarAllPrice;// 新车全款价格(万元)
	private float AskingPrice;// 售价(万元)
	/**
	 * No relation between cost, asking, web, sold and guide prices is enforced; a cost above the
	 * asking price, or a negative price, is accepted unchanged.
	 */
	private float CostPrice;// 成本价(万元)
	/**
	 * Mileage is the numeric value; the separate MileageString is not derived from it, so setting
	 * one leaves the other as it was.
	 */
	private float Mileage;// 行驶里程(公里)
	private String CareInfo;// 保养情况
	private int SeatNum;// 载人数(个)
	private String Engine;// 排量(L)
	private String IntakeForm;// 进气形式
	private int Cylinder;// 气缸数
	private String Transmission;// 变速箱
	private String CarDrive;// 驱动方式
	private String ExternalColor;// 外观颜色
	private String InteriorColor;// 内饰颜色
	private String CarType;// 车辆类型
	private int CarriageNum;// 车厢厢体
	private int DoorNum;// 车门数量(个)
	private int KeyNum;// 车钥匙数(个)
	private String DateCreated;// 建档日期
	/**
	 * SoldDate and SaleDate are separate fields, and neither setter updates the other.
	 */
	private String SoldDate;
	private String Images;// 车辆图片地址
	private int CarStatus;// 车辆对外状态
	/**
	 * An instance that never calls setIsActive reports false, the boolean default.
	 */
	private boolean IsActive;// 是否上架
	private String CarDesc;//文字描述
	/**
	 * The JSON text is stored verbatim; this class never parses or validates it, so malformed JSON
	 * only fails where a caller reads it.
	 */
	private String CarProcedure;//过户次数的描述,json格式
	private String PlateDate;//初次上牌时间
	private String ValidateDate;//年检时间
	private String InsuranceDate;//保险到期时间
	private String VehEvaluate;//车况评级
	private String CarOptions;//配置
	private String AirBag;//气囊
	private String CDMP3;//mp3播放器
	private String DVD;//DVD播放器
	private String CarOptionValue;//配置结构体
	/**
	 * Plain int with no unit recorded here; any value, including a negative one, is accepted.
	 */
	private int Overtimes;//车辆在售持续时间
	private String CarSource;//来源
	private String Purpose;//过户用途
	private String SellReason; //卖车原因
	private float SoldPrice;//成交价
	private String SellingPoints;//车辆优势
	private String CarMemo;//车辆备注
	private String CarMaintain; //车辆保养情况
	private String CarAccident;//出险次数和理赔情况
	private String CarPaint; //车辆喷漆情况
	private String CarInstrumentdesk; //仪表盘情况
	private String VehicleLogo; //车辆缩略图(200*160)
	private String VehicleLogoSmall; //车辆缩略图(75*60)
	/**
	 * Like the other prices, this float starts at 0 until set.
	 */
	private float GuidePrice;//厂家指导价
	private String PlateNumber;//车牌号
	private String SaleDate;//卖车日期
	private int DealerSalerId;//销售人员Id
	private int WarrantyPeriod;//质保周期
	/**
	 * The period value only has meaning together with this unit field; nothing here checks that
	 * both are set or that the unit is a known code.
	 */
	private int WarrantyPeriodUnit;//质保周期单位
	private int WarrantyMileage;//质保公里数
	private String SaleOperationSrc;//销售操作
	private int PageviewCount;//网络浏览量
	private String Operator;//操作人
	/**
	 * Held as an int rather than a boolean, so any integer, not just 0 or 1, can be stored and
	 * returned.
	 */
	private int IsComplete;//是否推送
	private String ForbiddenSite;//平台禁售
	private int CarMakeId;//品牌Id
	private int CarModelId;//车系Id
	private int CarTrimId;//车型Id
	/**
	 * Display text kept alongside the numeric Mileage; callers that change the number must set
	 * this text themselves if it should match.
	 */
	private String MileageString;//里程显示文字
	private String WebPriceString;//网售价格显示文字
	private String CarColor;//车辆颜色
	/**
	 * Defaults to false until setIsPosted is called.
	 */
	private boolean IsPosted;
	private String NewCarOldCar;//新车/二手车的选择
	private String CarTitle;//子标题（产品标题）
	private String EngineTitle; //子标题（车辆信息）
	private String CarStatusInfo;  //子标题（车源状态）
	private String CompleteString; //子标题（车商完善度）
	private String CompleteTime;  //最后编辑时间
	private String VehEvaluateModel ;//判断是车况打分还是用车状况评价
	private int DataRecorderId;//服务端录入用ID
	private int PublishStatus;//平台状态
	private String LastModifyTime;//最近修改时间
	private String NoPlateNumber;//新车无车牌
	private String AcceptBargain;//是否接受还价
	private String EmigrationAble;//是否可以迁入迁出
	private String TransferFee;//过户费承担方式
	private String MortgageAble;//是否可以按揭
	private String EmissionStandard;//排放标准
	private String DetectReportUrl;//检测报告网络地址
	private String DriveLicenseUrl;//行驶证图片地址
	private String LocalCreateTime;//车辆创建时间
	/**
	 * Returns the stored String reference exactly as last set, or null if never set; every getter
	 * in this class works the same way.
	 */
	public String getLocalCreateTime() {
		return LocalCreateTime;
	}
	/**
	 * The parameter differs from the field only by its first letter's case; Java is
	 * case-sensitive, so the assignment reaches the field. Naming the parameter exactly like the
	 * field would turn this into a self-assignment.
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
	 * Under JavaBeans naming, this getter yields the property name vehicleID, since only the first
	 * letter is lowered when the second is lowercase.
	 */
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
	 * The parameter is named vIN so it differs from the field VIN; under JavaBeans naming the
	 * property stays VIN, because a name whose first two letters are both uppercase is not
	 * lowercased.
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
	 * Returns the float as stored, with its single-precision rounding; no conversion from ten
	 * thousand yuan to yuan happens here.
	 */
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

	/**
	 * A negative or fractional mileage is stored unchanged.
	 */
	public void setMileage(float mileage) {
		Mileage = mileage;
	}

	public String getCareInfo() {
		return CareInfo;
	}

	public void setCareInfo(String careInfo) {
		CareInfo = careInfo;
	}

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
	 * The doubled prefix comes from the field name IsActive; JavaBeans naming turns isIsActive
	 * into the property isActive, not active.
	 */
	public boolean isIsActive() {
		return IsActive;
	}

	public void setIsActive(boolean isActive) {
		IsActive = isActive;
	}

	/**
	 * Same doubled prefix as isIsActive; the derived property name is isPosted.
	 */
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

	/**
	 * The parameter cDMP3 differs from the field CDMP3 only in case; the JavaBeans property name
	 * stays CDMP3 because its first two letters are uppercase.
	 */
	public void setCDMP3(String cDMP3) {
		CDMP3 = cDMP3;
	}

	public String getDVD() {
		return DVD;
	}

	/**
	 * As with CDMP3, the all-caps field name keeps DVD as the JavaBeans property name.
	 */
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
	 * Returns 0 for a car whose sold price was never set, the same value an explicit zero price
	 * would give.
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

	/**
	 * Stores the period number only; read it together with getWarrantyPeriodUnit, which is set
	 * separately.
	 */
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
	 * Returns the raw int; callers that treat it as a flag decide for themselves how values other
	 * than 0 and 1 are read.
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

	/**
	 * The make id is stored apart from the Make name text, and setting one does not look up or
	 * change the other.
	 */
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

	/**
	 * Setting this text does not touch Mileage, and setMileage does not rebuild this text.
	 */
	public void setMileageString(String mileageString) {
		MileageString = mileageString;
	}

	public String getWebPriceString() {
		return WebPriceString;
	}

	/**
	 * Independent of WebPrice: for example, setWebPrice(12.5f) leaves this text at whatever it
	 * held before, null if never set.
	 */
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

	/**
	 * Stored as free text like the other times here, with no check against LastModifyTime or any
	 * other date field.
	 */
	public void setCompleteTime(String completeTime) {
		CompleteTime = completeTime;
	}

	public String getVehEvaluateModel() {
		return VehEvaluateModel;
	}

	/**
	 * Any String, including null, replaces the previous value; nothing links it to VehEvaluate.
	 */
	public void setVehEvaluateModel(String vehEvaluateModel) {
		VehEvaluateModel = vehEvaluateModel;
	}
}
