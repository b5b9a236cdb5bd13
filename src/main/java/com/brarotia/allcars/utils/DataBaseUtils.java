package com.brarotia.allcars.utils;

/**
 * 数据库工具类
 */
public class DataBaseUtils {
	/** 表名 */
	public final static String TABLE_NAME = "users";
	/** 列的id */
	public final static String _ID = "_id";
	/** 数据库名称 */
	public static final String DATABASE_NAME = "info.db";
	/** 表中姓名 */
	public static final String NAME = "username";
	/** 表中类型 */
	public static final String TYPE = "type";
	/** 数据库版本号，升级时版本号加1 */
	public static final int VERSON = 1;
}
