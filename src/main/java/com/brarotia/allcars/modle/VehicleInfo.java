/*
 * Holds one vehicle record as a flat set of private fields, each read and written through a
 * matching getter and setter pair. Every setter stores its argument unchanged and every getter
 * returns the stored value, so no method checks, converts or derives anything, and no call order
 * is required. Fields that are never set keep Java defaults: zero for numbers, false for booleans
 * and null for strings. Several values appear twice, once as a number and once as text, and the
 * two copies are independent. The class is Serializable and no field is transient, so all of its
 * state goes into the serialized form.
 */
package com.brarotia.allcars.modle;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its default and is filled in by setters; instances are mutable and unsynchronized, so sharing
 * one across threads needs outside coordination.
 */
public class VehicleInfo implements Serializable {
    /**
     * PublishStatus is a plain int and no set of allowed values is enforced here, so any int,
     * including a negative one, is accepted.
     */
    private int DataRecorderId;
    private int PublishStatus;
    private String LastModifyTime;  //最后修改时间
    private String NoPlateNumber;
    private String EmissionStandard;

    /**
     * These ids are ints, so an unset id reads as 0 and cannot be told apart from an id explicitly
     * set to 0.
     */
    private int VehicleID;
    private int DealerID;
    private String VIN;  //车架号
    private String StockID;   //库存编号
    private String FactoryDate;  //出厂日期
    private String Make;    //车辆品牌
    private String Model;    //车辆车型
    private String Trim;     //车辆配置
    /**
     * Prices are floats, which keep about seven significant digits: for example
     * setHandCarPrice(1234567.89f) stores 1234567.875, because floats of that size are spaced
     * 0.125 apart.
     */
    private float HandCarPrice;  //二手车价格
    private float WebPrice;
    private float NewCarBasePrice; //新车裸车价
    private float NewCarAllPrice;   //新车总价
    private float AskingPrice;
    private float  CostPrice;
    /**
     * Mileage is the numeric value; MileageString further down is a separate text field, and
     * neither setter updates the other.
     */
    private float Mileage;  //表显里程
    private String CareInfo;
    private int SeatNum;  //座位数
    private String Engine;
    private String IntakeForm;
    private int Cylinder;   //汽缸
    private String Transmission; //变速箱
    private String CarDrive;
    private String ExternalColor; //外部颜色
    private String InteriorColor;   //内部颜色
    private String CarType;   //车辆类型
    /**
     * The count fields accept any int; no setter rejects zero or negative values.
     */
    private int CarriageNum; //车厢数
    private int DoorNum; //车门数
    private int KeyNum; //钥匙数
    /**
     * Dates and times in this class are plain Strings stored without parsing, so their format is
     * whatever the caller supplies, and comparing two of them compares text rather than time.
     */
    private String DateCreated;
    private String SoldDate;
    /**
     * Images is a single String rather than a list; this class never splits it into separate
     * pictures.
     */
    private String Images;
    /**
     * CarStatus is an int code, and CarStatusInfo below is an independent text field that is not
     * derived from it.
     */
    private int CarStatus; //车辆状态
    /**
     * Boolean flags default to false, so a record whose flags were never set reads false for both.
     */
    private boolean IsActive;  //是否有效
    private boolean IsPosted;  //是否发布
    private String CarDesc; //车辆描述信息
    private String CarProcedure;
    private String PlateDate; //上牌日期
    private String ValidateDate;   //年检日期
    private String InsuranceDate;  //保险到期情况
    private String VehEvaluate;
    private String CarOptions;

    private String AirBag;     //气囊
    private String CDMP3;     //MP3
    private String DVD;
    private int Overtimes;
    private String CarSource;  //车辆来源
    private String Purpose; //用途
    private String SellReason; //出售原因
    private float SoldPrice; //出售价格
    private String SellingPoints; //车辆卖点
    private String CarMemo;//备注
    private String CarMaintain; //保养信息
    private String CarAccident;    //事故情况
    private String CarPaint; //油漆原版件
    private String CarInstrumentdesk; //仪表台状况
    private String VehicleLogo; //品牌标识
    private String VehicleLogoSmall; //小品牌标识
    /**
     * GuidePrice is another float price with the same precision limits as the prices above.
     */
    private float GuidePrice;

    private String PlateNumber; //车牌号

    private String SaleDate; //销售日期
    private int DealerSalerId; //销售顾问
    /**
     * WarrantyPeriod is only a number whose meaning depends on WarrantyPeriodUnit; the class never
     * combines or checks the two, so a caller must set both together.
     */
    private int WarrantyPeriod; //质保时间
    private int WarrantyPeriodUnit;  //质保单位
    private int WarrantyMileage; //质保里程
    private int SaleOperationSrc; //操作来源
    private String Operator;
    /**
     * IsComplete is an int, not a boolean like IsActive, and CompleteString and CompleteTime below
     * are set separately from it.
     */
    private int IsComplete;
    private String ForbiddenSite;
    /**
     * These numeric ids sit beside the Make, Model and Trim strings, and setting either form
     * leaves the other unchanged.
     */
    private int CarMakeId;
    private int CarModelId;
    private int CarTrimId;

    /**
     * These text fields are stored copies, not recomputed from the numeric fields, so they go
     * stale unless updated together with them.
     */
    private String MileageString;
    private String WebPriceString;
    private String CarColor;
    private String NewCarOldCar;
    private String CarTitle;
    private String EngineTitle;
    private String CarStatusInfo;
    private String CompleteString;
    private String CompleteTime;
    /**
     * PageviewCount is an int, so it can hold at most 2147483647.
     */
    private int PageviewCount;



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

    public String getEmissionStandard() {
        return EmissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        EmissionStandard = emissionStandard;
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
     * Uses this.VIN because the parameter has the same name as the field; the other setters assign
     * without this only because their parameter names differ from the field in case.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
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
     * The getter for a boolean field named IsActive gets the is prefix, so JavaBeans introspection
     * reads this pair as a property called isActive rather than active.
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

    public void setCDMP3(String CDMP3) {
        this.CDMP3 = CDMP3;
    }

    public String getDVD() {
        return DVD;
    }

    public void setDVD(String DVD) {
        this.DVD = DVD;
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

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    /**
     * Returns the raw int; there is no boolean form of this flag in the class.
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

    /**
     * Does not touch Mileage, so a caller updating the mileage must call both setters to keep the
     * number and the text in step.
     */
    public void setMileageString(String mileageString) {
        MileageString = mileageString;
    }

    public String getWebPriceString() {
        return WebPriceString;
    }

    /**
     * Leaves WebPrice unchanged; the float price and this text are kept in step only by the
     * caller.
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

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public int getPageviewCount() {
        return PageviewCount;
    }

    /**
     * There is no increment method, so raising the count means a get followed by a set, and the
     * two calls together are not atomic.
     */
    public void setPageviewCount(int pageviewCount) {
        PageviewCount = pageviewCount;
    }
}
