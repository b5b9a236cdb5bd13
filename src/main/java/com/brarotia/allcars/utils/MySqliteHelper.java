/*
 * Opens the database named in DataBaseUtils and creates its single table the first time the file
 * is made.
 */
package com.brarotia.allcars.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库，表 searchbiao 保存搜索过的车名
 */
public class MySqliteHelper extends SQLiteOpenHelper {

	public MySqliteHelper(Context context) {
		super(context, DataBaseUtils.DATABASE_NAME, null, DataBaseUtils.VERSON);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This runs only when the database file is first created. Since onUpgrade is empty,
		// raising the version number leaves this table as it is.
		db.execSQL("create table searchbiao(SearchCarName varchar(50))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
