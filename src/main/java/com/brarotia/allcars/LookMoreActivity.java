/*
 * Shows a paged list of cars for sale, fetched with the filters the caller passed in, and lets the
 * user sort it, pull to refresh, load further pages and open a car's details. Every fetch goes
 * through NetworkData.getCarListToBuyCar with pageIndex, pageSize and the shared netRequestData,
 * and the sort buttons rewrite that object's OrderByField and OrderByType. Three paths fill
 * listTotal: loadData for the first page and for each sort change, onRefresh for a pull-down, and
 * onLoadMore for the next page. Each response builds a new adapter over listTotal and tells the
 * pull-down view whether another page may exist.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.adapter.FragmentBuyCarListViewAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.BuyCarCarData;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.PullDownListView;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.controller.LayoutController;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as its own pull-down listener in onCreate, so the pull-down view calls onRefresh and
 * onLoadMore here.
 */
public class LookMoreActivity extends Activity implements PullDownListView.OnRefreshListioner {

	// 声明控件

	@ViewInject(R.id.buyCar_listview)
	private ListView buyCar_listview;

	@ViewInject(R.id.pull_down_list)
	private PullDownListView mPullDownView;

	@ViewInject(R.id.btn_back)
	private Button btn_back;

	@ViewInject(R.id.title_textview)
	private TextView title_textview;

	@ViewInject(R.id.scrollview)
	private ScrollView scrollview;

	@ViewInject(R.id.btn_sort_null)
	private Button btn_sort_null;

	@ViewInject(R.id.btn_sort_carprice)
	private Button btn_sort_carprice;

	@ViewInject(R.id.btn_sort_mileage)
	private Button btn_sort_mileage;

	@ViewInject(R.id.btn_sort_carage)
	private Button btn_sort_carage;

	@ViewInject(R.id.text_nocar)
	private TextView text_nocar;

	@ViewInject(R.id.linearlayout_citydown)
	private LinearLayout linearlayout_citydown;

	private RelativeLayout provincelayout;
	private RelativeLayout savinglayout;

	@ViewInject(R.id.check_01)
	private CheckBox check_01;

	@ViewInject(R.id.check_02)
	private CheckBox check_02;

	@ViewInject(R.id.check_03)
	private CheckBox check_03;

	/**
	 * Replaced by a new instance whenever a response arrives, and each instance is given listTotal
	 * as its rows.
	 */
	private FragmentBuyCarListViewAdapter adapter;
	private LayoutController layoutController;
	private LayoutController layoutControllerProvince;

	private Drawable bottomDrawableGreen;
	private Drawable bottomDrawableNull;
	private Drawable rightDrawableNull;
	private Drawable rightDrawableUp;
	private Drawable rightDrawableAbove;

	private Context context;
	List<SpinnerItem> siMakeList;
	List<SpinnerItem> siModleList;

	private String LicenseDateEnd;
	private String LicenseDateFrom;
	
	public static boolean onresume = false;

	private ProgressDialog mProgressDialog;

	private String City;
	private int vehicleAge = 0;
	private int priceScopeBegin = 0;
	private int priceScopeEnd = 0;
	private int priceScope = 0;
	private String CarMake = "不限品牌";
	private String CarModel = "不限车系";
	private String Provice = "全国";
	private int MakeId;
	private int ModelId;
	private String MileageMin;
	private String MiliageMax;
	private String PriceMin;
	private String PriceMax;
	private int OrderByType;
	private int OrderByField;
	private int TrimId;
	/**
	 * Click state for the three sort buttons: 0 means not selected, 1 after the first press, 2
	 * after the next. Only the button just pressed keeps a non-zero value, and the default button
	 * sets all three to 0.
	 */
	private int carPriceNum = 0;
	private int carMileageNum = 0;
	private int carAgeNum = 0;
	private String CarName;
	private int IsComplete = 1;
	/**
	 * All rows shown so far, across pages. It is cleared on page 1 and on every sort change, and
	 * onLoadMore appends to it.
	 */
	private List<CarList> listTotal = new ArrayList<CarList>();
	private int num;
	/**
	 * The page to request, counted from 1, with 20 rows per page.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private NetRequestData netRequestData;
	public boolean loadmore = false;
	private int LoadState = 1;
	private int lastInedx;
	private int totalInedx;
	private int lastItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lookmoreactivity);
		ViewUtils.inject(this);

		context = LookMoreActivity.this;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			netRequestData = (NetRequestData) bundle
					.getSerializable("netRequestData");
			// The caller's request object carries the filters, but its City is replaced with the
			// one held by the shared NetRequestData instance.
			netRequestData.City = (NetRequestData.getInstance().City);
			title_textview.setText(bundle.getString("textName"));
		}
		mPullDownView.setRefreshListioner(this);

		// setCompoundDrawables uses each drawable's own bounds, so every drawable gets fixed pixel
		// bounds here: 150 by 6 for the underline under the active button and 15 by 15 for the
		// sort arrows.
		bottomDrawableGreen = getResources()
				.getDrawable(R.drawable.bar_green);
		bottomDrawableGreen.setBounds(0, 0, 150, 6);
		bottomDrawableNull = getResources()
				.getDrawable(R.drawable.bar_write);
		bottomDrawableNull.setBounds(0, 0, 150, 6);

		rightDrawableNull = getResources().getDrawable(
				R.drawable.btn_sort_null);
		rightDrawableNull.setBounds(0, 0, 15, 15);
		rightDrawableUp = getResources().getDrawable(R.drawable.btn_sort_up);
		rightDrawableUp.setBounds(0, 0, 15, 15);
		rightDrawableAbove = getResources()
				.getDrawable(R.drawable.btn_sort_above);
		rightDrawableAbove.setBounds(0, 0, 15, 15);

		// Fetches the first page in whatever sort order netRequestData arrived with.
		loadData();

		buyCar_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						// position - 1 skips one row placed before the first car, so position 1
						// maps to listTotal index 0.
						String CheckID = listTotal.get(position - 1)
								.getVehicleID() + "";

						if (CheckID != null) {
							Intent intent = new Intent(LookMoreActivity.this,
									CarInfoDetailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("VehID", CheckID);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}
				});
	}

	/**
	 * Any sort button starts again from page 1, so the new order is fetched from its first page
	 * and not from the page reached by loading more.
	 */
	@OnClick({ R.id.btn_sort_null, R.id.btn_sort_carprice, R.id.btn_sort_mileage, R.id.btn_sort_carage })
	public void ChangeImage(View view) {
		pageIndex = 1;
		setImage(view.getId());
	}

	@OnClick({ R.id.btn_back })
	public void backOnClick(View view) {
		finish();
	}

	/**
	 * Updates the underline and arrow on the sort buttons, writes the chosen field and direction
	 * into netRequestData, then reloads. OrderByField is 0 for the default button, 3 for price, 4
	 * for mileage and 5 for car age. Pressing the same button again toggles its state between 1
	 * and 2, and any other button starts at 1.
	 */
	public void setImage(int ButtonID) {
		// listTotal is emptied before the request so rows in the new order never mix with rows in
		// the old one. An id that matches no button still clears the list and reloads in the
		// unchanged order.
		listTotal.clear();
		if (ButtonID == R.id.btn_sort_null) {
			carPriceNum = 0;
			carMileageNum = 0;
			carAgeNum = 0;
			btn_sort_null
					.setCompoundDrawables(null, null, null, bottomDrawableGreen);
			btn_sort_carprice.setCompoundDrawables(null, null,
					rightDrawableNull, bottomDrawableNull);
			btn_sort_mileage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			btn_sort_carage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			netRequestData.OrderByType = 1;
			netRequestData.OrderByField = 0;
		}

		// Example: the first price press moves carPriceNum from 0 to 1, shows the above arrow and
		// sends OrderByType 0. The second press moves it to 2 with the up arrow and OrderByType 1,
		// and a third press goes back to 1.
		if (ButtonID == R.id.btn_sort_carprice) {
			netRequestData.OrderByField = 3;
			if (carPriceNum == 0 || carPriceNum == 2) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableAbove, bottomDrawableGreen);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				carPriceNum = 1;
				carMileageNum = 0;
				carAgeNum = 0;
				netRequestData.OrderByType = 0;
			} else if (carPriceNum == 1) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableUp, bottomDrawableGreen);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				carPriceNum = 2;
				carMileageNum = 0;
				carAgeNum = 0;
				netRequestData.OrderByType = 1;
			}
		}

		if (ButtonID == R.id.btn_sort_mileage) {
			netRequestData.OrderByField = 4;
			if (carMileageNum == 0 || carMileageNum == 2) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableAbove, bottomDrawableGreen);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				carPriceNum = 0;
				carMileageNum = 1;
				carAgeNum = 0;
				netRequestData.OrderByType = 0;
			} else if (carMileageNum == 1) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableUp, bottomDrawableGreen);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				carPriceNum = 0;
				carMileageNum = 2;
				carAgeNum = 0;
				netRequestData.OrderByType = 1;
			}
		}

		// Car age pairs its arrows with the opposite OrderByType from price and mileage: the above
		// arrow sends 1 and the up arrow sends 0.
		if (ButtonID == R.id.btn_sort_carage) {
			netRequestData.OrderByField = 5;
			if (carAgeNum == 0 || carAgeNum == 2) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableAbove, bottomDrawableGreen);
				carPriceNum = 0;
				carMileageNum = 0;
				carAgeNum = 1;
				netRequestData.OrderByType = 1;
			} else if (carAgeNum == 1) {
				btn_sort_null.setCompoundDrawables(null, null, null,
						bottomDrawableNull);
				btn_sort_carprice.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_mileage.setCompoundDrawables(null, null,
						rightDrawableNull, bottomDrawableNull);
				btn_sort_carage.setCompoundDrawables(null, null,
						rightDrawableUp, bottomDrawableGreen);
				carPriceNum = 0;
				carMileageNum = 0;
				carAgeNum = 2;
				netRequestData.OrderByType = 0;
			}

		}
		
		loadData();
	}

	public void loadData() {
		// Each call opens its own dialog. The final local copy lets the callback dismiss the
		// dialog it opened, even if a later call has replaced mProgressDialog.
		mProgressDialog = new ProgressDialog(LookMoreActivity.this);
		mProgressDialog.setMessage("正在获取数据");
		mProgressDialog.show();
		final ProgressDialog progressDialog = mProgressDialog;
		NetworkData.getCarListToBuyCar(pageIndex + "", pageSize + "",
				netRequestData, new NetworkData.DataCallBack<BuyCarCarData>() {

					@Override
					public void dataCallback(BuyCarCarData result) {
						if (result != null) {
							BitmapUtils bitmapUtils = BitmapUtilsTools
									.getInstance(context);
							adapter = new FragmentBuyCarListViewAdapter(
									LookMoreActivity.this, bitmapUtils);

							if (result != null && result.getCarList() != null&& result.getCarList().size() != 0) {
								// In the callers shown, pageIndex is 1 here, so the list is
								// replaced rather than extended.
								if (pageIndex == 1) {
									listTotal.clear();
								}
								listTotal.addAll(result.getCarList());
								num = listTotal.size();
								adapter.setCarList(listTotal);
								buyCar_listview.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								
								// A full page of pageSize rows means more may follow, and a shorter
								// page is the last one.
								if (result.getCarList().size() == pageSize) {
									mPullDownView.setMore(true);
								} else {
									mPullDownView.setMore(false);
								}
							} else {
								// An empty page leaves listTotal as it is, sets text_nocar as the
								// list's empty view and shows a toast.
								buyCar_listview.setEmptyView(text_nocar);
								Toast.makeText(LookMoreActivity.this.context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();
							}
						} else {
							// Every caller empties listTotal first, so after a failed load there is
							// no next page to ask for.
							mPullDownView.setMore(false);
						}
						// Runs on every branch, including a failed request, so the dialog never
						// stays open.
						progressDialog.dismiss();
					}
				});
	}

	@Override
	public void onRefresh() {
		// Kept so that a failed refresh restores the page count reached by loading more. A refresh
		// that returns data restarts paging at page 1.
		final int shownIndex = pageIndex;
		pageIndex = 1;
		NetworkData.getCarListToBuyCar(pageIndex + "", pageSize + "",
				netRequestData, new NetworkData.DataCallBack<BuyCarCarData>() {

					@Override
					public void dataCallback(BuyCarCarData result) {
						if (result != null) {
							BitmapUtils bitmapUtils = BitmapUtilsTools
									.getInstance(context);
							adapter = new FragmentBuyCarListViewAdapter(
									LookMoreActivity.this.context,
									bitmapUtils);
							if (result != null && result.getCarList() != null && result.getCarList().size() != 0) {
								// No progress dialog is shown here. Instead, every branch ends the
								// pull-down indicator through onRefreshComplete.
								mPullDownView.onRefreshComplete();
								listTotal.clear();
								listTotal.addAll(result.getCarList());
								adapter.setCarList(listTotal);
								buyCar_listview.setAdapter(adapter);
								
								if (result.getCarList().size() == pageSize) {
									mPullDownView.setMore(true);
								} else {
									mPullDownView.setMore(false);
								}
							} else {
								buyCar_listview.setEmptyView(text_nocar);
								Toast.makeText(LookMoreActivity.this.context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();
								mPullDownView.onRefreshComplete();
							}
						} else {
							pageIndex = shownIndex;
							mPullDownView.onRefreshComplete();
						}
					}
				});
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, and both failure branches decrement it so the next
		// attempt asks for the same page. Example: after page 2 is shown, a load-more asks for
		// page 3, and if it returns nothing pageIndex goes back to 2.
		pageIndex++;
		NetworkData.getCarListToBuyCar(pageIndex + "", pageSize + "",
				netRequestData, new NetworkData.DataCallBack<BuyCarCarData>() {

					@Override
					public void dataCallback(BuyCarCarData result) {
						if (result != null) {
							BitmapUtils bitmapUtils = BitmapUtilsTools
									.getInstance(context);
							adapter = new FragmentBuyCarListViewAdapter(
									LookMoreActivity.this.context,
									bitmapUtils);
							if (result != null && result.getCarList() != null && result.getCarList().size() != 0) {
								mPullDownView.onLoadMoreComplete();
								listTotal.addAll(result.getCarList());
								adapter.setCarList(listTotal);
								buyCar_listview.setAdapter(adapter);
								// A new adapter has just been set, so the list is moved to the
								// first new row. Example: 20 rows are shown and 20 arrive,
								// listTotal then holds 40, and the selection is 40 - 20 = 20, the
								// first row of page 2.
								buyCar_listview.setSelection(listTotal.size() - result.getCarList().size());
								adapter.notifyDataSetChanged();
								
								if (result.getCarList().size() == pageSize) {
									mPullDownView.setMore(true);
								} else {
									mPullDownView.setMore(false);
								}
									
							} else {
								Toast.makeText(LookMoreActivity.this.context,
										"没有更多的数据了！", Toast.LENGTH_SHORT)
										.show();
								mPullDownView.onLoadMoreComplete();
								pageIndex--;
							}
						} else {
							mPullDownView.onLoadMoreComplete();
							pageIndex--;
						}
					}
				});
	}

	@Override
	public void onStop() {
		// Adds ToolsAttribute's HuanCun value to the HuanCun total stored in SharedPreferences,
		// before the platform's stop handling runs. Example: a stored 3 plus a current 2 writes 5.
		SharedPreferencesHelper.putIntProcess(context, "HuanCun", SharedPreferencesHelper.getIntProcess(context, "HuanCun", 0)+ToolsAttribute.getInstance().HuanCun);
		super.onStop();
	}
	
}
