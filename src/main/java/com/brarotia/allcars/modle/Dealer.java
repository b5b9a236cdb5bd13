/*
 * Holds one dealer's profile as a mutable bean. It covers photo watermark and photo-count
 * settings, names, logo and location link, type and owning-dealer link, postal and contact
 * details, WeChat settings, timestamps and market IDs. Each field is private and is reached
 * through a matching getter and setter that read or assign it directly, with no checks, conversion
 * or shared state. No field has an initializer, so a new instance holds null strings, 0 ints and
 * false for IsActive until the setters run.
 */
package com.brarotia.allcars.modle;

/**
 * 代理商信息实体
 */
public class Dealer {

    /**
     * VehicleMask and PsMaskPath are separate watermark paths, and setting one never changes the
     * other.
     */
    private String VehicleMask;//水印图片路径
    /**
     * Stored as a plain int with no lower bound, so 0 is both the unset default and a value a
     * caller can set.
     */
    private int MinVehiclePhotoCount;
    /**
     * Kept as an int rather than a boolean; the setter accepts any number, so which values mean
     * "on" is decided by the callers.
     */
    private int NeedShowCodeInPhoto;

    private String DealerShortName;//代理商简称
    private String DealerFullName;//代理商全称
    private String DealerLogo;//代理商Logo地址
    /**
     * Stored as given; nothing here checks that it is a well-formed link.
     */
    private String LocationUrl;
    /**
     * Another int flag with no range check, so it defaults to 0 when never set.
     */
    private int CanPubSelectedCar;//是否可以推送特定车源意向
    private String ShortTitleTemplete;//发帖标题模板（当为固定时为全称，否则为拼接的个性化短标题)
    /**
     * Plain int with no constants defined in this class, so the mapping from number to dealer kind
     * lives with the callers.
     */
    private int DealerType;//代理商类型(注册用户,员工,代理商[有钱的代理商])
    /**
     * Left at 0 when never set, which cannot be told apart from an explicit 0; nothing links it to
     * DealerType or checks it against DealerId.
     */
    private int OwnDealerId;//如果是员工,所属代理商ID
    private int DealerId;//代理商ID
    private int PortalID;
    /**
     * DealerNumber is a string while DealerId is an int, and the class keeps them independent.
     */
    private String DealerNumber;//代理商编号
    private String DealerName;//代理商名称
    private String Address;//代理商地址
    private String Address2;//地址的附助段
    private String City;//城市
    private String State;// 省份 ;
    private String ZipCode;//邮编  ;
    private String Country;//国家 ;
    private String Phone;//电话 ;
    private String Fax;//传真 ;
    private String WebSiteURL;//官网 ;
    private String Email;//邮箱地址         ;
    private String ContactName;//联系人 ;
    private String ContactPhone;//联系人电话  ;
    private String ContactEmail;//联系人邮箱     ;
    /**
     * The only boolean field. Its accessors are isIsActive and setIsActive because the field name
     * already begins with Is.
     */
    private boolean IsActive;//是否有效
    private String MeetPlace;//集合地点
    private String PsMaskPath;// 照片的水印Logo地址   ;
    /**
     * The 1/0 meaning is a convention only: setEnableInWeiXin stores whatever int it is given,
     * including negatives or 2.
     */
    private int EnableInWeiXin;// 是否在微信中有效      1=有效，0=无效;
    private String WeiXinNickName;//微信昵称 ;
    private String WeiXinOpenId;//微信openId     该字段只是辅助添加用        ;
    /**
     * Both timestamps are raw strings that are never parsed or format-checked, so sorting or
     * comparing them depends on the format the caller supplies.
     */
    private String CreateTime;//创建时间;
    private String LastModifyTime;//修改时间;
    /**
     * Only the template text is held; nothing in this class fills it in.
     */
    private String WeiXinCarDescTemplete;// 微信描述模板;
    private int MarketID;//市场ID
    /**
     * MarketID and MarketAreaId are independent, and nothing checks that the area belongs to the
     * market.
     */
    private int MarketAreaId;//市场区域ID
    

    /**
     * Every accessor follows one pattern: the getter returns the field as it is, and the setter
     * assigns the argument as it is. Because fields are capitalized and parameters are lower-case,
     * no this qualifier is needed to tell them apart.
     */
    public String getVehicleMask() {
		return VehicleMask;
	}

	/**
	 * Accepts null or empty paths without complaint; any check must happen in the caller.
	 */
	public void setVehicleMask(String vehicleMask) {
		VehicleMask = vehicleMask;
	}

	public int getMinVehiclePhotoCount() {
		return MinVehiclePhotoCount;
	}

	public void setMinVehiclePhotoCount(int minVehiclePhotoCount) {
		MinVehiclePhotoCount = minVehiclePhotoCount;
	}

	public int getNeedShowCodeInPhoto() {
		return NeedShowCodeInPhoto;
	}

	public void setNeedShowCodeInPhoto(int needShowCodeInPhoto) {
		NeedShowCodeInPhoto = needShowCodeInPhoto;
	}

	/**
	 * Short and full names are separate fields, and neither setter derives or updates the other.
	 */
	public String getDealerShortName() {
        return DealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        DealerShortName = dealerShortName;
    }

    public String getDealerFullName() {
        return DealerFullName;
    }

    public void setDealerFullName(String dealerFullName) {
        DealerFullName = dealerFullName;
    }

    public String getDealerLogo() {
        return DealerLogo;
    }

    public void setDealerLogo(String dealerLogo) {
        DealerLogo = dealerLogo;
    }

    public String getLocationUrl() {
        return LocationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        LocationUrl = locationUrl;
    }

    public int getCanPubSelectedCar() {
        return CanPubSelectedCar;
    }

    public void setCanPubSelectedCar(int canPubSelectedCar) {
        CanPubSelectedCar = canPubSelectedCar;
    }

    public String getShortTitleTemplete() {
        return ShortTitleTemplete;
    }

    /**
     * Replaces the template wholesale; null is stored as null, not turned into an empty string.
     */
    public void setShortTitleTemplete(String shortTitleTemplete) {
        ShortTitleTemplete = shortTitleTemplete;
    }

    public int getDealerType() {
        return DealerType;
    }

    public void setDealerType(int dealerType) {
        DealerType = dealerType;
    }

    public int getOwnDealerId() {
        return OwnDealerId;
    }

    public void setOwnDealerId(int ownDealerId) {
        OwnDealerId = ownDealerId;
    }

    public int getDealerId() {
        return DealerId;
    }

    /**
     * Setting DealerId never touches OwnDealerId or DealerNumber.
     */
    public void setDealerId(int dealerId) {
        DealerId = dealerId;
    }

    public int getPortalID() {
        return PortalID;
    }

    public void setPortalID(int portalID) {
        PortalID = portalID;
    }

    public String getDealerNumber() {
        return DealerNumber;
    }

    public void setDealerNumber(String dealerNumber) {
        DealerNumber = dealerNumber;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddress2() {
        return Address2;
    }

    /**
     * The second address line is kept apart from Address and is never joined to it here.
     */
    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getWebSiteURL() {
        return WebSiteURL;
    }

    public void setWebSiteURL(String webSiteURL) {
        WebSiteURL = webSiteURL;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    /**
     * Named isIsActive, not isActive, so code that looks for an isActive accessor will not find
     * one.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public String getMeetPlace() {
        return MeetPlace;
    }

    public void setMeetPlace(String meetPlace) {
        MeetPlace = meetPlace;
    }

    public String getPsMaskPath() {
        return PsMaskPath;
    }

    public void setPsMaskPath(String psMaskPath) {
        PsMaskPath = psMaskPath;
    }

    public int getEnableInWeiXin() {
        return EnableInWeiXin;
    }

    public void setEnableInWeiXin(int enableInWeiXin) {
        EnableInWeiXin = enableInWeiXin;
    }

    public String getWeiXinNickName() {
        return WeiXinNickName;
    }

    public void setWeiXinNickName(String weiXinNickName) {
        WeiXinNickName = weiXinNickName;
    }

    public String getWeiXinOpenId() {
        return WeiXinOpenId;
    }

    public void setWeiXinOpenId(String weiXinOpenId) {
        WeiXinOpenId = weiXinOpenId;
    }

    public String getLastModifyTime() {
        return LastModifyTime;
    }

    /**
     * Not updated automatically when other setters run; callers must set it themselves after a
     * change.
     */
    public void setLastModifyTime(String lastModifyTime) {
        LastModifyTime = lastModifyTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getWeiXinCarDescTemplete() {
        return WeiXinCarDescTemplete;
    }

    public void setWeiXinCarDescTemplete(String weiXinCarDescTemplete) {
        WeiXinCarDescTemplete = weiXinCarDescTemplete;
    }

    public int getMarketID() {
        return MarketID;
    }

    public void setMarketID(int marketID) {
        MarketID = marketID;
    }

    public int getMarketAreaId() {
        return MarketAreaId;
    }

    public void setMarketAreaId(int marketAreaId) {
        MarketAreaId = marketAreaId;
    }
}
