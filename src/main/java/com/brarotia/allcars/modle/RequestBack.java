/*
 * Holds the submit result code as a String, so success is tested by comparing text.
 */
package com.brarotia.allcars.modle;

/**
 * 卖车信息提交的返回结果，Retcode 为 "1" 表示成功
 */
public class RequestBack {
	private String Retcode;

	public String getRetcode() {
		return Retcode;
	}

	public void setRetcode(String retcode) {
		Retcode = retcode;
	}
}
