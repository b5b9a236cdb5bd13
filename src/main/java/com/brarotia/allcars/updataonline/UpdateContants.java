/*
 * Update-flow constants: the version lookup's message code and address, and the file name the
 * downloaded APK is saved under.
 */
package com.brarotia.allcars.updataonline;

public class UpdateContants {
	public static final int GET_VERSION=100;
	public static final String SERVICE_NAME="";
	public static final String SERVICE_URL="http://updates.example/AppVersion/getNewestVersion?type=6";
	public static final String UPDATE_SAVENAME="AllCars.apk";
	}
