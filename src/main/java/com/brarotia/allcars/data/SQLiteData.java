/*
 * Wraps one SQLiteDatabase, opened through DBHelper, and holds all of the app's local storage: car
 * brand, model and trim lookup tables, the signed-in account, saved message cards and collected
 * cars. Car lookup data comes in as a nested brand, model and trim tree through
 * StorageCarAttribute and goes out as flat SpinnerItem lists filtered by parent id. DeleteTable
 * empties those three lookup tables. The account, message and collection tables are written with
 * replace and read back into model objects. Callers share one instance through getInstance.
 */
package com.brarotia.allcars.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.brarotia.allcars.modle.CarBrand;
import com.brarotia.allcars.modle.CarModle;
import com.brarotia.allcars.modle.CarTirm;
import com.brarotia.allcars.modle.CollectionCar;
import com.brarotia.allcars.modle.CurrentAccount;
import com.brarotia.allcars.modle.MessageCardArray;
import com.brarotia.allcars.modle.SpinnerItem;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class SQLiteData {

	/**
	 * Set lazily by getInstance and never cleared, so the first instance lives for the rest of the
	 * process.
	 */
	private static SQLiteData SQLiteDataInstance = null;
	private SQLiteDatabase db;
	/**
	 * Counts trim rows inserted and is used only for log output; it keeps counting across calls to
	 * StorageCarAttribute.
	 */
	private int num = 0;

	public SQLiteData(Context context) {
		// 打开或者创建数据库
		DBHelper dbHelper = new DBHelper(context);
		try {
			// createDataBase runs before getWritableDatabase; an IOException there is only
			// printed, and opening carries on.
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes the handle held by the instance; the static field still refers to this instance
	 * afterwards.
	 */
	public void Close() {
		db.close();
	}

	public static SQLiteData getInstance(Context context) {
		if (SQLiteDataInstance == null) {
			// The context is used only on the first call; later calls get the same object whatever
			// context they pass.
			SQLiteDataInstance = new SQLiteData(context);
		}
		return SQLiteDataInstance;
	}

	public List<SpinnerItem> getCarBrandList() {

		List<SpinnerItem> siList = new ArrayList<SpinnerItem>();
		String SQL = "SELECT * FROM CarBrand ORDER BY FirstChar ASC";
		Cursor cursor = db.rawQuery(SQL, null);
		// The null branch and the normal path return the same list, which is empty when there are
		// no rows.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SpinnerItem siModel = new SpinnerItem();
				siModel.setID(cursor.getInt(cursor.getColumnIndex("BrandID")));

				String FirstChar = cursor.getString(cursor
						.getColumnIndex("FirstChar"));
				String BrandName = cursor.getString(cursor
						.getColumnIndex("BrandName"));

				// Joins the first character and the name with a hyphen, so FirstChar "X" and
				// BrandName "Xyz" give "X-Xyz"; because rows come sorted by FirstChar, the labels
				// group by initial letter.
				siModel.setName(FirstChar + "-" + BrandName);
				siList.add(siModel);
			}
			cursor.close();
		} else {
			return siList;
		}
		return siList;
	}

	public void DeleteTable() {
		String sql1 = "delete from CarBrand";
		String sql2 = "delete from CarModel";
		String sql3 = "delete from CarTrim";

		db.execSQL(sql1);
		db.execSQL(sql2);
		db.execSQL(sql3);
	}

	/**
	 * Walks the tree depth-first. Each brand row is written, then each of its models with the
	 * brand's id as BrandId, then each model's trims with the model's SerialId, so parent ids link
	 * the three tables. Every row is its own execSQL, with no transaction around them.
	 */
	public void StorageCarAttribute(List<CarBrand> carBrandList) {

		for (int i = 0; i < carBrandList.size(); i++) {
			CarBrand carBrand = carBrandList.get(i);

			if (carBrand != null) {
				String sql = "insert into CarBrand (BrandID,BrandName,FirstChar,PinYin) values(?,?,?,?)";
				// FirstChar is the first character of the pinyin, so an empty pinyin string throws
				// before the row is written.
				db.execSQL(sql, new Object[] {
						String.valueOf(carBrand.getBrandId()),
						String.valueOf(carBrand.getName()),
						String.valueOf(carBrand.getPinYin().charAt(0)),
						String.valueOf(carBrand.getPinYin()) });
			}
			// Needed because the null check above does not leave the loop; without it getModelList
			// would be called on null. A null brand skips all of its models and trims.
			if (carBrand == null) {
				continue;
			}

			List<CarModle> carModleList = carBrand.getModelList();
			for (int j = 0; j < carModleList.size(); j++) {
				CarModle carModle = carBrand.getModelList().get(j);
				if (carModle != null) {
					String sql = "insert into CarModel (SerialId,SerialName,BrandId) values(?,?,?)";
					db.execSQL(sql, new Object[] {
							String.valueOf(carModle.getSerialId()),
							String.valueOf(carModle.getName()),
							String.valueOf(carBrand.getBrandId()) });
				}
				// Skips a null model together with its trims, because getTrimList below would
				// otherwise be called on null.
				if (carModle == null) {
					continue;
				}
				List<CarTirm> carTirmList = carModle.getTrimList();
				for (int m = 0; m < carTirmList.size(); m++) {
					CarTirm carTirm = carModle.getTrimList().get(m);
					if (carTirm != null) {
						num++;
						Log.i("==========", "===========" + num
								+ "==CarTirm");
						String sql = "insert into CarTrim (TrimId,TrimName,SerialId)values(?,?,?)";
						db.execSQL(sql, new Object[] {
								String.valueOf(carTirm.getTirmId()),
								String.valueOf(carTirm.getName()),
								String.valueOf(carModle.getSerialId()) });
					}
				}
			}
		}
	}

	/**
	 * Lists the models of one brand, matched on the BrandId that StorageCarAttribute stored for
	 * each model.
	 */
	public List<SpinnerItem> getCarModelList(int BrandId) {

		List<SpinnerItem> siList = new ArrayList<SpinnerItem>();
		String SQL = "SELECT * FROM CarModel WHERE BrandId='" + BrandId + "'";
		Cursor cursor = db.rawQuery(SQL, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SpinnerItem siModel = new SpinnerItem();
				siModel.setID(cursor.getInt(cursor.getColumnIndex("SerialId")));
				siModel.setName(cursor.getString(cursor
						.getColumnIndex("SerialName")));
				siList.add(siModel);
			}
			cursor.close();
		} else {
			return siList;
		}
		return siList;
	}

	/**
	 * Unfiltered variant that returns every stored model.
	 */
	public List<SpinnerItem> getCarModelList() {

		List<SpinnerItem> siList = new ArrayList<SpinnerItem>();
		String SQL = "SELECT * FROM CarModel";
		Cursor cursor = db.rawQuery(SQL, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SpinnerItem siModel = new SpinnerItem();
				siModel.setID(cursor.getInt(cursor.getColumnIndex("SerialId")));
				siModel.setName(cursor.getString(cursor
						.getColumnIndex("SerialName")));
				siList.add(siModel);
			}
			cursor.close();
		} else {
			return siList;
		}
		return siList;
	}

	public List<SpinnerItem> getCarTrimList(int CarModelId) {

		List<SpinnerItem> siList = new ArrayList<SpinnerItem>();
		// Trims of one model, in descending name order.
		String SQL = "SELECT * FROM CarTrim WHERE SerialId='" + CarModelId
				+ "' ORDER BY TrimName DESC";
		Cursor cursor = db.rawQuery(SQL, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SpinnerItem siModel = new SpinnerItem();
				siModel.setID(cursor.getInt(cursor.getColumnIndex("TrimId")));
				siModel.setName(cursor.getString(cursor
						.getColumnIndex("TrimName")));
				siList.add(siModel);
			}
			cursor.close();
		} else {
			return siList;
		}
		return siList;
	}

	/**
	 * replace inserts the row or overwrites one that clashes on a unique key. The password column
	 * receives the digest, not the plain text.
	 */
	public void InsertCurrentAccount(CurrentAccount account) {
		db.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("UserLoginName", account.getUserName());
		values.put("UserPassword", digest(account.getPassWord()));
		values.put("UserRealName", account.getUserRealName());
		values.put("UserId", account.getUserId());
		values.put("DealerId", account.getDealerId());
		values.put("AgentDealerIds", account.getAgentDealerIds());
		values.put("phoneNumber", account.getPhoneNumber());
		db.replace("CurrentAccount", null, values);

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/** The password is kept only as its SHA-256 digest, in hex, never as typed. */
	private static String digest(String passWord) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(passWord.getBytes("UTF-8"));
			// BigInteger(1, hash) reads the bytes as a positive number, and %064x pads to 64 hex
			// digits so a hash that starts with zero bytes keeps its full length.
			return String.format("%064x", new BigInteger(1, hash));
		} catch (Exception e) {
			// Rethrows the checked exceptions for an unknown algorithm or encoding as an unchecked
			// one.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Copies column values into the given object. With several rows each one overwrites the last,
	 * so the final row wins; with none, the object is left unchanged. The password read back is
	 * the hex digest, not what was typed.
	 */
	public void GetCurrentAccount(CurrentAccount account) {
		String sql = "select * from CurrentAccount ";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				account.setAgentDealerIds(cursor.getString(cursor
						.getColumnIndex("AgentDealerIds")));
				account.setDealerId(cursor.getInt(cursor
						.getColumnIndex("DealerId")));
				account.setPassWord(cursor.getString(cursor
						.getColumnIndex("UserPassword")));
				account.setUserId(cursor.getInt(cursor.getColumnIndex("UserId")));
				account.setUserName(cursor.getString(cursor
						.getColumnIndex("UserLoginName")));
				account.setUserRealName(cursor.getString(cursor
						.getColumnIndex("UserRealName")));
				account.setPhoneNumber(cursor.getString(cursor
						.getColumnIndex("phoneNumber")));
			}
			if (!(cursor == null)) {
				cursor.close();
			}
		} else {
			return;
		}
	}

	public void ClearCurrentAccount() {
		String sql = "DELETE FROM CurrentAccount ";
		db.execSQL(sql);
	}

	public void InsertMessageCard(String MsgContent) {
		db.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("MsgContent", MsgContent);
		// Epoch milliseconds, which GetMsgArray sorts on.
		values.put("MsgDate", System.currentTimeMillis());
		db.replace("MessageCard", null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * The query takes the newest Top rows, and add(0, ...) reverses them, so the list runs oldest
	 * to newest: dates 3, 2, 1 arrive in that order and come out as 1, 2, 3. Rows whose JSON fails
	 * to parse or has no sub cards are dropped, so fewer than Top may come back.
	 */
	public List<MessageCardArray> GetMsgArray(int Top) {
		String sql = "select * from MessageCard order by MsgDate desc  limit "
				+ Top + " offset  0";
		Cursor cursor = db.rawQuery(sql, null);
		List<MessageCardArray> msgArrayList = new ArrayList<MessageCardArray>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String MesContent = cursor.getString(cursor
						.getColumnIndex("MsgContent"));
				try {
					MessageCardArray msgArray = JSON.parseObject(MesContent,
							MessageCardArray.class);
					if (msgArray != null && msgArray.getSubCards() != null) {

						msgArray.setMsgDate(cursor.getLong(cursor
								.getColumnIndex("MsgDate")));
						msgArrayList.add(0, msgArray);
					}
				} catch (Exception e) {

				}
			}
			if (!(cursor == null)) {
				cursor.close();
			}
		} else {
			return msgArrayList;
		}
		return msgArrayList;
	}

	public void InsertCollecationCar(CollectionCar cllectionCar) {

		db.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("VehicleID", cllectionCar.getVehicleID());
		values.put("Make", cllectionCar.getMake());
		values.put("Model", cllectionCar.getModel());
		values.put("Trim", cllectionCar.getTrim());
		values.put("Mileage", cllectionCar.getMileage());
		// The web price goes into the Price column and is read back into setWebPrice.
		values.put("Price", cllectionCar.getWebPrice());
		values.put("PlateDate", cllectionCar.getPlateDate());
		values.put("VehicleLogo", cllectionCar.getVehicleLogo());
		db.replace("CollectionCar", null, values);

		db.setTransactionSuccessful();
		db.endTransaction();

	}

	/**
	 * pageIndex counts from 1: page 2 with size 10 gives offset 10, which is rows 11 to 20. There
	 * is no ORDER BY, so rows come in whatever order SQLite returns.
	 */
	public List<CollectionCar> getCollectionCar(int pageIndex, int pageSize) {
		List<CollectionCar> carList = new ArrayList<CollectionCar>();
		String SQL = "SELECT * FROM CollectionCar limit " + pageSize
				+ " offset " + ((pageIndex - 1) * pageSize);
		Cursor cursor = db.rawQuery(SQL, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CollectionCar Ccar = new CollectionCar();
				Ccar.setVehicleID(cursor
						.getInt(cursor.getColumnIndex("VehicleID")));
				Ccar.setMake(cursor.getString(cursor.getColumnIndex("Make")));
				Ccar.setModel(cursor.getString(cursor.getColumnIndex("Model")));
				Ccar.setTrim(cursor.getString(cursor.getColumnIndex("Trim")));
				Ccar.setMileage(cursor.getString(cursor
						.getColumnIndex("Mileage")));
				Ccar.setWebPrice(cursor.getString(cursor.getColumnIndex("Price")));
				Ccar.setPlateDate(cursor.getString(cursor
						.getColumnIndex("PlateDate")));
				Ccar.setVehicleLogo(cursor.getString(cursor
						.getColumnIndex("VehicleLogo")));
				carList.add(Ccar);
			}
			cursor.close();
		} else {
			return carList;
		}
		return carList;
	}

	/**
	 * Returns null when no row matches; only the first match is read.
	 */
	public CollectionCar GetCollectionCarById(int VehicleID) {
		CollectionCar Ccar = null;
		String SQL = "SELECT * FROM CollectionCar Where VehicleID=" + VehicleID;
		Cursor cursor = db.rawQuery(SQL, null);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				Ccar = new CollectionCar();
				Ccar.setVehicleID(cursor
						.getInt(cursor.getColumnIndex("VehicleID")));
				Ccar.setMake(cursor.getString(cursor.getColumnIndex("Make")));
				Ccar.setModel(cursor.getString(cursor.getColumnIndex("Model")));
				Ccar.setTrim(cursor.getString(cursor.getColumnIndex("Trim")));
				Ccar.setMileage(cursor.getString(cursor
						.getColumnIndex("Mileage")));
				Ccar.setWebPrice(cursor.getString(cursor.getColumnIndex("Price")));
				Ccar.setPlateDate(cursor.getString(cursor
						.getColumnIndex("PlateDate")));
				Ccar.setVehicleLogo(cursor.getString(cursor
						.getColumnIndex("VehicleLogo")));
			}
			cursor.close();
		}
		return Ccar;
	}

	/**
	 * Removes the collected car with that id; if no row matches, nothing changes.
	 */
	public void DeleteCollectionCarById(int VehicleID) {
		String DeleteCarSql = "DELETE FROM CollectionCar Where VehicleID="
				+ VehicleID;
		db.execSQL(DeleteCarSql);
	}

}
