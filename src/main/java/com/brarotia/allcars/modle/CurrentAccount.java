/*
 * Keeps one shared account object for the process. The first getInstance call builds it and has
 * SQLiteData fill it from the database; later calls ignore their Context and return the same
 * object. Fields keep their defaults unless that load changes them. Setters change only memory,
 * and ResetAccount writes the current values back.
 */
package com.brarotia.allcars.modle;

import android.content.Context;

import com.brarotia.allcars.data.SQLiteData;

/**
 * 当前帐号信息
 */
public class CurrentAccount {

	/**
	 * Stays null until the first getInstance call, then keeps that single object from then on.
	 */
	private static CurrentAccount CurrentAccountInstance = null;
	private String userName = "che101";
	private String AgentDealerIds = "0";
	private int DealerId = 0;
	private int UserId = 0;
	private String UserRealName = "";
	private String passWord = "";
	private String phoneNumber = "";
	
	//从数据库获取当前账号信息
	private CurrentAccount(Context mContext) {
		SQLiteData.getInstance(mContext).GetCurrentAccount(this);
	}
	
	/**
	 * The Context is used only on the first call; later calls return the cached object and ignore
	 * it.
	 */
	public static CurrentAccount getInstance(Context mContext) {
		if(CurrentAccountInstance==null){
			CurrentAccountInstance = new CurrentAccount(mContext);
		}
		return CurrentAccountInstance;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getDealerId() {
		return DealerId;
	}
	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}

	
	public String getAgentDealerIds() {
		return AgentDealerIds;
	}

	public void setAgentDealerIds(String agentDealerIds) {
		AgentDealerIds = agentDealerIds;
	}

	public String getUserRealName() {
		return UserRealName;
	}

	public void setUserRealName(String userRealName) {
		UserRealName = userRealName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}


	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	//重新载入当前账号信息到数据库
	public void ResetAccount(Context mContext){
		SQLiteData.getInstance(mContext).ClearCurrentAccount();
		SQLiteData.getInstance(mContext).InsertCurrentAccount(this);
	}
}
