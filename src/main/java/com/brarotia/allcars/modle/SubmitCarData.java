/*
 * Holds request values such as seller contact details, city names and brand and serial ids in one
 * lazily created object. getInstance shares that object, so values set in one place are read in
 * another.
 */
package com.brarotia.allcars.modle;

/**
 * 网络请求对象
 */
public class SubmitCarData {
	
	private static SubmitCarData submitCarData = null;
	
	public String MileageRegion;//"里程区间 0公里、50000-80000之间"
	public String SalerName;//"销售人员姓名"
	public String SalerPhone;//"销售人员电话"
	public String SalerSource = "17";
	public String SalerInfomation;//"销售人员信息"
	
	public String cityPinyinName;
	public String cityHanName;
	
	public int BrandId;
	public String BrandName;
	public int SerialId;
	public String SerialName;
	
	
	/**
	 * The outer null test skips locking once the object exists. The inner test stops a thread that
	 * was waiting on the lock from replacing the instance another thread just made.
	 */
	public static SubmitCarData getInstance() {
		if(submitCarData == null){
			synchronized (NetRequestData.class) {
				if(submitCarData == null){
					submitCarData = new SubmitCarData();
				}
			}
		}
		return submitCarData;
	}
}
