/*
 * Holds the string keys under which settings are saved to and read from SharedPreferences. They
 * cover a stored new version code and search filters for car listings: sort field and direction,
 * make, model and trim ids, license date range, and mileage and price bounds. They also cover the
 * chosen car's attributes, city and province, message flags, and the push platform's user and
 * channel ids.
 */
package com.brarotia.allcars.utils;

/**
 * SharedPreferences Key Value 管理
 */
public class SharedPreferencesKey {

	/** 当前新版本号 */
	public static final String NewVersionCode = "new_version_code";
	
	/**
	 * Sort and filter keys; the mileage upper bound is stored under MiliageMax, spelled as its
	 * value, so readers must use this constant rather than retyping the name.
	 */
	public static final String OrderByField = "OrderByField";
	public static final String OrderByType = "OrderByType";
	public static final String MakeId = "MakeId";
	public static final String ModelId = "ModelId";
	public static final String TrimId = "TrimId";
	public static final String LicenseDateFrom = "LicenseDateFrom";
	public static final String LicenseDateEnd = "LicenseDateEnd";
	public static final String MileageMin = "MileageMin";
	public static final String MiliageMax = "MiliageMax";
	public static final String PriceMin = "PriceMin";
	public static final String PriceMax = "PriceMax";
	public static final String IsComplete = "IsComplete";
	/** 车的名称 */
	public static final String CarName = "CarName";
	/**
	 * These four use a car_ prefix and lowercase id suffixes, unlike MakeId and ModelId above, so
	 * a value saved under one of those keys is not found under the other.
	 */
	public static final String CarMake = "car_Make";
	public static final String CarModel = "car_Model";
	public static final String CarMakeID = "car_make_id";
	public static final String CarModeID = "car_model_id";
	/** 车型名称 */
	public static final String Category = "car_Category";
	/** 车的排量 */
	public static final String Displacement = "car_Displacement";
	/** 车的车龄 */
	public static final String vehicleAge = "car_Age";
	/** 车的价格区间 */
	public static final String priceScope = "car_Price";
	/** 城市 */
	public static final String City = "city";
	/** 车的省市 */
	public static final String carProvine = "car_Province";
	/** 车的里程 */
	public static final String Mileage = "car_Mileage";
	/** 车的里程结束 */
	public static final String MileageEnd = "car_MileageEnd";
	/** 车的变速箱 */
	public static final String speedChangingBox = "car_speedChangingBox";
	/** 车的排放标准 */
	public static final String emissionStandard = "car_emissionStandard";
	/** 车的质保 */
	public static final String qualityGuarantee = "car_qualityGuarantee";
	/** 消息是否是广播发送消息 */
	public static final String isMessageBroadcastReceiver = "IS_Message_BroadcastReceiver";
	/** 是否有未读消息 */
	public static final String isNewMessageNoRead = "is_message_no_read";

	/** 百度推送平台获取的 UserId */
	public static final String BaiDuPushUserID = "baidu_push_userId";
	/** 百度推送平台获取的 Channel Id */
	public static final String BaiDuPushChannelId = "BaiDu_Push_ChannelId";

}
