/*
 * Opens che101_usedcar.db and fills it from a SQL script stored as a raw resource. createDataBase
 * must be called before the tables are used: it returns at once if the database file exists, and
 * otherwise reads the script and runs it statement by statement inside one transaction. onCreate
 * is empty and onUpgrade does nothing, so the script is the only place tables are defined.
 */
package com.brarotia.allcars.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarotia.allcars.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 应用数据库。表结构在 res/raw/che101_usedcar 的SQL脚本中，
 * 由 createDataBase() 在数据库尚未建立时执行。
 */
public class DBHelper extends SQLiteOpenHelper {
	/** 数据库名称 */
	private static final String DB_NAME = "che101_usedcar.db";
	/**
	 * Version 1 with an empty onUpgrade, so raising this number changes no tables.
	 */
	private static final int DB_VERSION = 1;

	private Context mContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
	}

	/**
	 * 数据库文件不存在时，读取脚本并逐条执行建表语句
	 */
	public void createDataBase() throws IOException {
		// The file's existence is the only marker that setup has been done. getWritableDatabase
		// below creates the file, so if a statement later throws, the transaction rolls back while
		// the file remains, and later calls return here early.
		if (mContext.getDatabasePath(DB_NAME).exists()) {
			return;
		}
		String script = readScript();
		// Opening for write creates the file, which runs onCreate, and onCreate adds nothing.
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// Statements are split on every ";", so the script must not contain a semicolon inside
			// a literal. For example, "create table a(x);create table b(y);" gives three pieces,
			// and the empty last one is skipped by the length check.
			String[] statements = script.split(";");
			for (int i = 0; i < statements.length; i++) {
				String sql = statements[i].trim();
				if (sql.length() > 0) {
					db.execSQL(sql);
				}
			}
			// The transaction is marked successful only after every statement has run. Without
			// that mark, endTransaction rolls all of them back.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** 读取 raw 中的建表脚本 */
	private String readScript() throws IOException {
		InputStream in = mContext.getResources().openRawResource(R.raw.che101_usedcar);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// The whole script is gathered as bytes first and decoded once, so multi-byte
			// characters that straddle two reads are decoded correctly.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 表由 createDataBase() 按脚本建立
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
