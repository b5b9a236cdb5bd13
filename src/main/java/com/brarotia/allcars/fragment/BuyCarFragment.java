/*
 * Shows a paged list of cars for sale, with four sort buttons, filter panels for make/model,
 * price, age and region, and pull-to-refresh or load-more on the list. Filter and sort values live
 * in the shared NetRequestData singleton, which every handler writes to. Filter callbacks and sort
 * taps then reset pageIndex to 1, clear listTotal and call loadData. Each loadData callback
 * appends the returned page to listTotal and attaches a new adapter. onRefresh and onLoadMore send
 * the same request for page 1 or the next page, and put pageIndex back when no page arrives.
 * onResume repaints the sort buttons and filter labels from the shared state, so changes made on
 * other screens show up here.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.CarInfoDetailActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.SearchActivity;
import com.brarotia.allcars.adapter.FragmentBuyCarListViewAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.BuyCarCarData;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.utils.SharedPreferencesKey;
import com.brarotia.allcars.widget.PullDownListView;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.controller.LayoutController;
import com.brarotia.controller.LayoutFactory;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 该buycarFragment， 功能：实现车源列表，显示车源，可以对车源进行搜索、排序、筛选
 */
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class BuyCarFragment extends Fragment implements PullDownListView.OnRefreshListioner{
	
	public static boolean onresume = false;

	// 从请求参数中读取的筛选条件
	private String CarName;
	private String City;
	private String LicenseDateEnd;
	private String LicenseDateFrom;
	private int MakeId;
	private String MileageMin;
	private String MiliageMax;
	private int ModelId;
	private int OrderByField;
	private int OrderByType;
	private String PriceMax;
	private String PriceMin;
	private int TrimId;
	private int lastInedx;
	private int lastItem;
	private int totalInedx;
	
	@ViewInject(R.id.pull_down_list)
	private PullDownListView mPullDownView;//下拉刷新，上拉加载
	@ViewInject(R.id.buyCar_listview)
	private ListView buyCar_listview;//listview控件
	@ViewInject(R.id.scrollview)
	private ScrollView scrollview;//scrollview控件，控制listview
	@ViewInject(R.id.text_nocar)
	private TextView text_nocar;// 没有更多的车
	@ViewInject(R.id.button_location)
	private CheckBox button_location;// 位置
	@ViewInject(R.id.btn_sort_null)
	private Button btn_sort_null;// 推荐
	@ViewInject(R.id.btn_sort_carprice)
	private Button btn_sort_carprice;// 价格
	@ViewInject(R.id.btn_sort_mileage)
	private Button btn_sort_mileage;// 里程
	@ViewInject(R.id.btn_sort_carage)
	private Button btn_sort_carage; // 车龄
	@ViewInject(R.id.button_search)
	private Button button_search;// 搜索
	@ViewInject(R.id.linearlayout_citydown)
	private LinearLayout linearlayout_citydown;
	@ViewInject(R.id.chk_check_carmake)
	private CheckBox chk_check_carmake;// 品牌
	@ViewInject(R.id.chk_check_carprice)
	private CheckBox chk_check_carprice;// 价格
	@ViewInject(R.id.chk_check_carage)
	private CheckBox chk_check_carage;// 车龄
	@ViewInject(R.id.check_01)
	private CheckBox check_01;
	@ViewInject(R.id.check_02)
	private CheckBox check_02;
	@ViewInject(R.id.check_03)
	private CheckBox check_03;

	/**
	 * Host view for the make, age and price panels. All three share layoutController, so opening
	 * one panel replaces the one that was showing.
	 */
	private RelativeLayout savinglayout;
	private LayoutController layoutController;

	/**
	 * The region panel gets its own container and controller, which is why LocationOnClick clears
	 * layoutController before showing this one.
	 */
	private RelativeLayout provincelayout;
	private LayoutController layoutControllerProvince;
	@ViewInject(R.id.title_textview)
	private TextView title_textview;
	/**
	 * Green underline marks the active sort button and the plain one marks the rest. The three
	 * right-hand drawables are the arrow states, none, "above" and "up", that setImage assigns.
	 */
	private Drawable bottomDrawableGreen;
	private Drawable bottomDrawableNull;
	private Drawable rightDrawableAbove;
	private Drawable rightDrawableUp;
	private Drawable rightDrawableNull;
	/**
	 * Bucket returned by the age panel. 0 means no filter and 1 to 5 select the year ranges in
	 * CarAgeOnClick. The value is also saved to preferences.
	 */
	private int vehicleAge = 0;// 车龄
	private int priceScopeBegin = 0;// 价格
	private int priceScopeEnd = 0;
	private int priceScope = 0;
	/**
	 * Current make and model labels. They are handed to the make panel when it opens and updated
	 * by its callback.
	 */
	private String CarMake = "不限品牌";// 品牌
	private String CarModel = "不限车系";// 车系
	private String Provice = "全国";// 省份
	/**
	 * Each sort state cycles 0 to 1 to 2 to 1. State 1 shows the "above" arrow and state 2 the
	 * "up" arrow. Choosing one sort field zeroes the other two states.
	 */
	private int carPriceNum = 0; // 价格排序状态，0：没有排序
	private int carMileageNum = 0; // 里程排序状态，0：没有排序
	private int carAgeNum = 0; // 车龄排序状态，0：没有排序
	/**
	 * One instance serves the three filter checkboxes and the region box, so at most one of them
	 * stays checked.
	 */
	private MyCheckedChangeListener MyCheckedChangeListener = new MyCheckedChangeListener();

	private int IsComplete = 1;

	private Context context;

	/**
	 * Rows from every page loaded so far. Each new adapter is given this list, and the item click
	 * handler indexes into it.
	 */
	private List<CarList> listTotal = new ArrayList<CarList>();
	/**
	 * Pages are counted from 1. The index goes back to 1 on a sort or filter change, a refresh or
	 * needReload, and onLoadMore increments it.
	 */
	private int pageIndex = 1;// 请求网络的参数，上拉加载第几页
	/**
	 * A response of exactly this many rows is the only signal that another page may exist.
	 */
	private int pageSize = 20;// 请求网络的参数，一页有多少车源信息

	private NetRequestData netRequestData = NetRequestData.getInstance();
	/**
	 * Replaced on every loadData call; the callback dismisses its own captured reference instead.
	 */
	private ProgressDialog mProgressDialog;// 进度条

	public boolean loadmore = false;

	private int LoadState = 1; // 加载状态

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ViewUtils.inject on the next line fills every @ViewInject field and binds the @OnClick
		// methods. It must run before title_textview or any other injected view is used.
		View viewBuyCar = inflater.inflate(R.layout.fragment_buycar, null);
		ViewUtils.inject(this, viewBuyCar);// 初始化注解
		title_textview.setText("买车");// 设置标题
		// The application context is used for toasts, the bitmap loader and SQLite lookups, all of
		// which run inside network callbacks.
		context = this.getActivity().getApplicationContext();
		
		mPullDownView.setRefreshListioner(this);// 下拉刷新的初始化

		// 筛选的绿色线
		bottomDrawableGreen = getActivity().getResources().getDrawable(
				R.drawable.bar_green);
		// setCompoundDrawables draws with the bounds already set on a drawable, unlike the
		// WithIntrinsicBounds variant. So each drawable is given its size here: a 150 by 6
		// underline or a 15 by 15 arrow.
		bottomDrawableGreen.setBounds(0, 0, 150, 6);

		// 筛选的白色线
		bottomDrawableNull = getActivity().getResources().getDrawable(
				R.drawable.bar_write);
		bottomDrawableNull.setBounds(0, 0, 150, 6);

		// 筛选的无序指示
		rightDrawableNull = getActivity().getResources().getDrawable(
				R.drawable.btn_sort_null);
		rightDrawableNull.setBounds(0, 0, 15, 15);

		// 筛选的升序指示
		rightDrawableUp = getActivity().getResources().getDrawable(
				R.drawable.btn_sort_up);
		rightDrawableUp.setBounds(0, 0, 15, 15);

		// 筛选的降序指示
		rightDrawableAbove = getActivity().getResources().getDrawable(
				R.drawable.btn_sort_above);
		rightDrawableAbove.setBounds(0, 0, 15, 15);

		savinglayout = (RelativeLayout) viewBuyCar
				.findViewById(R.id.savingLayoutView);
		// Shared controller for the make, age and price panels. Each OnClick handler installs a
		// fresh callback before the user picks a value.
		layoutController = new LayoutController(savinglayout, getActivity());

		provincelayout = (RelativeLayout) viewBuyCar
				.findViewById(R.id.provinceLayoutView);
		layoutControllerProvince = new LayoutController(provincelayout,
				getActivity());

		// These listeners fire while the checkbox toggles, before the matching @OnClick handler
		// runs. The other boxes are therefore already unchecked when the handler opens its panel.
		chk_check_carmake.setOnCheckedChangeListener(MyCheckedChangeListener);
		chk_check_carage.setOnCheckedChangeListener(MyCheckedChangeListener);
		chk_check_carprice.setOnCheckedChangeListener(MyCheckedChangeListener);
		button_location.setOnCheckedChangeListener(MyCheckedChangeListener);

		 // Initial fetch of page 1 with whatever filters NetRequestData already holds.
		 loadData();
		buyCar_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Positions are shifted by one against listTotal, so position 1
								// opens listTotal.get(0). The ID is sent as a string under the key
								// "VehID".
								String CheckID = listTotal.get(position - 1)
										.getVehicleID() + "";
								if(CheckID != null){
								Intent intent = new Intent(getActivity(),CarInfoDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("VehID", CheckID);
								intent.putExtras(bundle);
								startActivity(intent);
								}
								
							}
						});
		return viewBuyCar;
	}

	@OnClick({ R.id.btn_sort_null, R.id.btn_sort_carprice,
			R.id.btn_sort_mileage, R.id.btn_sort_carage })
	public void ChangeImage(View view) {
		// The page is reset before setImage, because setImage clears the rows and reloads without
		// touching pageIndex.
		pageIndex = 1;
		setImage(view.getId());

	}

	/**
	 * 添加搜索监听事件
	 * 
	 * @param view
	 */
	@OnClick(R.id.button_search)
	public void SearhOnClick(View view) {
		Intent intent = new Intent(getActivity(), SearchActivity.class);
		startActivity(intent);
		LoadState = 0;
	}

	/**
	 * 添加城市显示监听事件，选择城市接口的回调，把选择的城市赋值到中央推荐城市请求参数
	 * 
	 * @param view
	 */
	@OnClick(R.id.button_location)
	public void LocationOnClick(View view) {
		// A CheckBox toggles before its click handler runs, so isChecked here is the state after
		// the tap: checked opens the panel and unchecked closes it.
		if (button_location.isChecked()) {
			// Removes any make, age or price panel so only the region panel is visible.
			layoutController.ClearView();

			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_in);
			layoutControllerProvince.AddAnimation(animation);

			layoutControllerProvince.showLayoutc(LayoutFactory.RelativeLayoutEnum.ProvinceLayout, true, true);
			layoutControllerProvince
					.SetCallBack(new LayoutController.LayoutCallback() {

						// 设置回调
						@Override
						public void eventCallback(Object... objects) {
							// objects[0] is the chosen region name. It becomes the button label
							// and is saved under SharedPreferencesKey.City.
							button_location.setText(objects[0].toString());
							Provice = objects[0].toString();
							SharedPreferencesHelper.putStringProcess(
									getActivity(), SharedPreferencesKey.City, Provice);
							// The nationwide entry maps to an empty City, meaning no region
							// filter. Any other name is sent as the City filter and also saved
							// under "cityName".
							if ("全国".equals(Provice)) {
								NetRequestData.getInstance().City = "";
								SharedPreferencesHelper.putStringProcess(
										context, "cityName", "");
							} else {
								NetRequestData.getInstance().City = Provice;
								SharedPreferencesHelper.putStringProcess(
										context, "cityName", Provice);
							}
							// A new region resets every other filter and the sort to the same
							// defaults as the recommended button (OrderByField 0, OrderByType 1).
							// carAge is also cleared so initControl shows the default age label.
							NetRequestData.getInstance().CarName = "";
							NetRequestData.getInstance().makeName = "";
							NetRequestData.getInstance().modelName = "";
							NetRequestData.getInstance().ModelId = 0;
							NetRequestData.getInstance().OrderByField = 0;
							NetRequestData.getInstance().LicenseDateFrom = "";
							NetRequestData.getInstance().LicenseDateEnd = "";
							NetRequestData.getInstance().PriceMin = "";
							NetRequestData.getInstance().PriceMax = "";
							NetRequestData.getInstance().OrderByType = 1;
							ToolsAttribute.getInstance().carAge = "";
							LoadState = 0;
							button_location.setChecked(false);
							layoutControllerProvince.ClearView();
							// Instead of reloading this list, control moves to tab 0.
							turnToFragment(0);
						}
					});
		} else {
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_out);
			layoutControllerProvince.removeWithAnimationClear(animation);

		}
	}

	/**
	 * 添加品牌监听事件
	 * 
	 * @param view
	 */
	@OnClick(R.id.chk_check_carmake)
	public void CarMakeOnClick(View view) {
		if (chk_check_carmake.isChecked()) {

			// check_01, check_02 and check_03 are set so that exactly one is checked, matching the
			// open panel: 01 for make, 02 for age and 03 for price.
			check_01.setChecked(true);
			check_02.setChecked(false);
			check_03.setChecked(false);
			ToolsAttribute.getInstance().WhereCheck = false;
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_in);
			layoutController.AddAnimation(animation);
			// Passes the current make and model labels along with the panel type.
			layoutController.showLayoutc(LayoutFactory.RelativeLayoutEnum.CarBrandLayout, true, true, CarMake,
					CarModel);
			layoutController.SetCallBack(new LayoutController.LayoutCallback() {
				// 设置品牌车系名字与车系Id的回调
				@Override
				public void eventCallback(Object... objects) {
					// The callback supplies the make name in objects[0], the model name in
					// objects[1] and the model id in objects[2]. A make containing "-" loses its
					// first two characters, so "X-Name" becomes "Name". isCarName strips the same
					// two-character prefix from stored make names.
					CarMake = (String) objects[0];
					if(CarMake.contains("-")){
					CarMake = CarMake.substring(2);
					}
					CarModel = (String) objects[1];
					// "Any make" clears both the name and the model id, so no make filter is sent.
					if ("不限品牌".equals(CarMake)) {
						chk_check_carmake.setText("品牌");
						NetRequestData.getInstance().CarName = "";
						NetRequestData.getInstance().ModelId = 0;

					} else if ("不限车系".equals(CarModel)){
						// Labels longer than five characters are cut by changeString to four
						// characters plus "..".
						if (CarMake.length() > 5) {
							String strname = changeString(CarMake);
							chk_check_carmake.setText(strname);
						} else {
							chk_check_carmake.setText(CarMake);
						}
						NetRequestData.getInstance().ModelId = 0;
						NetRequestData.getInstance().CarName = CarMake;	
						NetRequestData.getInstance().makeName = "";
						NetRequestData.getInstance().modelName = "";
						
					} else {
						// With both make and model chosen, changeName builds the label and CarName
						// carries the model. makeName and modelName are kept so initControl can
						// rebuild the same label on resume.
						String name = changeName(CarMake, CarModel);
						if (name.length() > 5) {
							String strname = changeString(name);
							chk_check_carmake.setText(strname);
						} else {
							chk_check_carmake.setText(name);						
						}
						NetRequestData.getInstance().CarName = CarModel;
						NetRequestData.getInstance().makeName = CarMake;
						NetRequestData.getInstance().modelName = CarModel;
						Integer intmodleId = (Integer) objects[2];
						// A null model id leaves the previous ModelId in the request.
						if(intmodleId != null){
						NetRequestData.getInstance().ModelId = intmodleId;
						}
					}
					// Common reload sequence shared by the filter callbacks: close the panel,
					// return to page 1, drop the old rows, fetch again and scroll the outer
					// ScrollView back near its top.
					LoadState = 0;
					layoutController.ClearView();
					pageIndex = 1;
					listTotal.clear();
					// Unchecking fires MyCheckedChangeListener, which also unchecks check_01 to
					// check_03.
					chk_check_carmake.setChecked(false);
					loadData();
					scrollview.scrollTo(10, 10);
				}
			});
		} else {
			check_01.setChecked(false);
			check_02.setChecked(false);
			check_03.setChecked(false);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_out);
			layoutController.removeWithAnimationClear(animation);

		}
	}

	/**
	 * 添加车龄监听事件
	 * 
	 * @param view
	 */
	@OnClick(R.id.chk_check_carage)
	public void CarAgeOnClick(View view) {
		if (chk_check_carage.isChecked()) {

			check_01.setChecked(false);
			check_02.setChecked(true);
			check_03.setChecked(false);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_in);
			layoutController.AddAnimation(animation);
			layoutController.showLayoutc(LayoutFactory.RelativeLayoutEnum.CarAgeLayout, true, true);
			layoutController.SetCallBack(new LayoutController.LayoutCallback() {
				// 设置车龄回调
				@Override
				public void eventCallback(Object... objects) {
					// objects[0] is the label shown on the button and objects[1] is the age bucket
					// used by the switch below.
					String text = objects[0].toString();

					if ("不限".equals(text)) {
						chk_check_carage.setText("车龄");
						ToolsAttribute.getInstance().carAge = "";

					} else {
						chk_check_carage.setText(text);
						ToolsAttribute.getInstance().carAge = text;
					}
					vehicleAge = (Integer) objects[1];
					// Both calendars start at now, and each case only moves their years.
					Calendar calendarFrom = Calendar.getInstance();
					Calendar calendarEnd = Calendar.getInstance();
					Date date = new Date();

					calendarFrom.setTime(date);

					calendarEnd.setTime(date);
					// Worked ranges by bucket: 1 spans one year ago to today, 2 spans two years
					// ago to today, 3 spans three years ago to today, 4 spans five to three years
					// ago, and 5 spans a hundred to five years ago. Bucket 0 clears both dates. -1
					// and unlisted values leave both calendars at today.
					switch (vehicleAge) {
					case 0:
						NetRequestData.getInstance().LicenseDateFrom = "";
						NetRequestData.getInstance().LicenseDateEnd = "";
						break;
					case -1:

						break;
					case 1:
						calendarFrom.set(Calendar.YEAR,
								calendarFrom.get(Calendar.YEAR) - 1);
						calendarEnd.set(Calendar.YEAR,
								calendarEnd.get(Calendar.YEAR));
						break;
					case 2:
						calendarFrom.set(Calendar.YEAR,
								calendarFrom.get(Calendar.YEAR) - 2);
						calendarEnd.set(Calendar.YEAR,
								calendarEnd.get(Calendar.YEAR));
						break;
					case 3:
						calendarFrom.set(Calendar.YEAR,
								calendarFrom.get(Calendar.YEAR) - 3);
						calendarEnd.set(Calendar.YEAR,
								calendarEnd.get(Calendar.YEAR));
						break;
					case 4:
						calendarFrom.set(Calendar.YEAR,
								calendarFrom.get(Calendar.YEAR) - 5);
						calendarEnd.set(Calendar.YEAR,
								calendarEnd.get(Calendar.YEAR) - 3);
						break;
					case 5:
						calendarFrom.set(Calendar.YEAR,
								calendarFrom.get(Calendar.YEAR) - 100);
						calendarEnd.set(Calendar.YEAR,
								calendarEnd.get(Calendar.YEAR) - 5);
						break;
					default:
						break;
					}
					// Any non-zero bucket, including -1, writes both dates as yyyy-MM-dd strings
					// taken from the calendars.
					if(vehicleAge != 0){
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
					NetRequestData.getInstance().LicenseDateFrom = df
							.format(calendarFrom.getTime());
					NetRequestData.getInstance().LicenseDateEnd = df.format(calendarEnd
							.getTime());
					}
					LoadState = 0;
					// The bucket is stored in preferences under SharedPreferencesKey.vehicleAge.
					SharedPreferencesHelper.putIntProcess(getActivity(),
							SharedPreferencesKey.vehicleAge, vehicleAge);
					chk_check_carage.setChecked(false);
					layoutController.ClearView();
					pageIndex = 1;
					listTotal.clear();
					
					loadData();
					scrollview.scrollTo(10, 10);
				}
			});
		} else {
			check_01.setChecked(false);
			check_02.setChecked(false);
			check_03.setChecked(false);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_out);
			layoutController.removeWithAnimationClear(animation);
		}
	}

	/**
	 * 添加价格监听事件
	 * 
	 * @param view
	 */
	@OnClick(R.id.chk_check_carprice)
	public void CarPriceOnClick(View view) {
		if (chk_check_carprice.isChecked()) {

			check_01.setChecked(false);
			check_02.setChecked(false);
			check_03.setChecked(true);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_in);
			layoutController.AddAnimation(animation);
			layoutController.showLayoutc(LayoutFactory.RelativeLayoutEnum.CarPriceLayout, true, true);
			layoutController.SetCallBack(new LayoutController.LayoutCallback() {

				// 设置价格回调
				@Override
				public void eventCallback(Object... objects) {
					// Both bounds are zeroed first, so a preset choice never keeps a previous
					// custom range in these fields.
					priceScopeBegin = 0;
					priceScopeEnd = 0;
					// objects[2] selects the mode. In mode 1, objects[1] and objects[3] are a
					// custom minimum and maximum. In mode 0, objects[1] is a preset index that is
					// saved to preferences.
					int callNum = (Integer) objects[2];
					if (callNum == 1) {
						priceScopeBegin = (Integer) objects[1];
						priceScopeEnd = (Integer) objects[3];

						NetRequestData.getInstance().PriceMin = priceScopeBegin
								+ "";
						NetRequestData.getInstance().PriceMax = priceScopeEnd
								+ "";
					} else if (callNum == 0) {
						priceScope = (Integer) objects[1];

						SharedPreferencesHelper.putIntProcess(getActivity(),
								SharedPreferencesKey.priceScope, priceScope);
					}
					String text = objects[0].toString();
					// The "any" label shows the generic price caption, and every other label is
					// displayed as given.
					if ("不限".equals(text)) {
						chk_check_carprice.setText("价格");
					} else {
						chk_check_carprice.setText(text);
					}
					// Preset labels overwrite the bounds. For example, "5-10万元" sends 5 and 10.
					// The top bracket sends 30 and 10000, and initControl shows a maximum of 10000
					// as "30万以上". A label matching none of these keeps the values written in mode
					// 1.
					if ("不限".equals(text)) {
						NetRequestData.getInstance().PriceMin = "";
						NetRequestData.getInstance().PriceMax = "";
					} else if ("5万元以内".equals(text)) {
						NetRequestData.getInstance().PriceMin = "0";
						NetRequestData.getInstance().PriceMax = "5";
					} else if ("5-10万元".equals(text)) {
						NetRequestData.getInstance().PriceMin = "5";
						NetRequestData.getInstance().PriceMax = "10";
					} else if ("10-20万元".equals(text)) {
						NetRequestData.getInstance().PriceMin = "10";
						NetRequestData.getInstance().PriceMax = "20";
					} else if ("20-30万元".equals(text)) {
						NetRequestData.getInstance().PriceMin = "20";
						NetRequestData.getInstance().PriceMax = "30";
					} else if ("30万以上".equals(text)) {
						NetRequestData.getInstance().PriceMin = "30";
						NetRequestData.getInstance().PriceMax = "10000";
					}
					LoadState = 0;
					chk_check_carprice.setChecked(false);
					layoutController.ClearView();
					pageIndex = 1;
					listTotal.clear();
					loadData();
					scrollview.scrollTo(10, 10);
				}
			});
		} else {
			check_01.setChecked(false);
			check_02.setChecked(false);
			check_03.setChecked(false);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.push_up_out);
			layoutController.removeWithAnimationClear(animation);

		}
	}

	/**
	 * 排序按钮的监听事件
	 * 
	 * @param ButtonID
	 */
	public void setImage(int ButtonID) {
		// The rows are cleared before the new sort is requested; the loadData callback clears
		// again at page 1.
		listTotal.clear();
		// Recommended order resets all three sort states and sends OrderByField 0 with OrderByType
		// 1.
		if (ButtonID == R.id.btn_sort_null) {
			carPriceNum = 0;
			carMileageNum = 0;
			carAgeNum = 0;
			btn_sort_null.setCompoundDrawables(null, null, null,
					bottomDrawableGreen);

			btn_sort_carprice.setCompoundDrawables(null, null,
					rightDrawableNull, bottomDrawableNull);
			btn_sort_mileage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			btn_sort_carage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			NetRequestData.getInstance().OrderByType = 1;
			NetRequestData.getInstance().OrderByField = 0;
			
			
		}

		// Price is field 3. From state 0 or 2, a tap goes to state 1 with OrderByType 0; from
		// state 1 it goes to state 2 with type 1. Successive taps therefore send 0, 1, 0 and so
		// on.
		if (ButtonID == R.id.btn_sort_carprice) {
			NetRequestData.getInstance().OrderByField = 3;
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
				NetRequestData.getInstance().OrderByType = 0;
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
				NetRequestData.getInstance().OrderByType = 1;
			}

		}

		// Mileage is field 4 and cycles exactly like price: the first tap sends OrderByType 0 and
		// the next sends 1.
		if (ButtonID == R.id.btn_sort_mileage) {
			NetRequestData.getInstance().OrderByField = 4;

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
				NetRequestData.getInstance().OrderByType = 0;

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
				NetRequestData.getInstance().OrderByType = 1;
			}

		}

		// Age is field 5 with the type reversed: the first tap sends OrderByType 1 with the
		// "above" arrow, and the second sends 0 with the "up" arrow.
		if (ButtonID == R.id.btn_sort_carage) {
			NetRequestData.getInstance().OrderByField = 5;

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
				NetRequestData.getInstance().OrderByType = 1;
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
				NetRequestData.getInstance().OrderByType = 0;
			}

		}
		// pageIndex was already reset by ChangeImage, so this fetches the first page in the new
		// order.
		loadData();
	}

	/**
	 * 根据排序字段与排序方式恢复排序按钮的显示
	 * 
	 * @param sortField 排序字段
	 * @param sortType 排序方式
	 */
	public void setImage(int sortField, int sortType) {
		// Field 0 is recommended, 3 price, 4 mileage, 5 age, as setImage(int) writes. For price and
		// mileage, type 0 shows the "above" arrow. For age the mapping is reversed and type 1
		// shows it, matching the age branch of setImage(int).
		if (sortField == 0) {
			// This overload, unlike setImage(int), neither clears rows nor loads. It only repaints
			// buttons and rewrites the sort fields. A field other than 0, 3, 4 or 5 changes
			// nothing, and a type other than 0 or 1 sets only OrderByField.
			carPriceNum = 0;
			carMileageNum = 0;
			carAgeNum = 0;
			btn_sort_null.setCompoundDrawables(null, null, null,
					bottomDrawableGreen);
			btn_sort_carprice.setCompoundDrawables(null, null,
					rightDrawableNull, bottomDrawableNull);
			btn_sort_mileage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			btn_sort_carage.setCompoundDrawables(null, null, rightDrawableNull,
					bottomDrawableNull);
			NetRequestData.getInstance().OrderByType = 1;
			NetRequestData.getInstance().OrderByField = 0;
		}

		if (sortField == 3) {
			NetRequestData.getInstance().OrderByField = 3;
			if (sortType == 0) {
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
				NetRequestData.getInstance().OrderByType = 0;
			} else if (sortType == 1) {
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
				NetRequestData.getInstance().OrderByType = 1;
			}
		}

		if (sortField == 4) {
			NetRequestData.getInstance().OrderByField = 4;
			if (sortType == 0) {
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
				NetRequestData.getInstance().OrderByType = 0;
			} else if (sortType == 1) {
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
				NetRequestData.getInstance().OrderByType = 1;
			}
		}

		if (sortField == 5) {
			NetRequestData.getInstance().OrderByField = 5;
			if (sortType == 1) {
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
				NetRequestData.getInstance().OrderByType = 1;
			} else if (sortType == 0) {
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
				NetRequestData.getInstance().OrderByType = 0;
			}
		}
	}

	@Override
	public void onResume() {

		// needReload asks for a full reload from page 1. It is cleared after use, so the next resume
		// does not reload again.
		if (ToolsAttribute.getInstance().needReload == true) {
			pageIndex = 1;
			listTotal.clear();
			loadData();
			scrollview.scrollTo(10, 10);
			ToolsAttribute.getInstance().needReload = false;
		}

		// Restores the sort buttons from the shared request state, which other screens may have
		// changed.
		setImage(NetRequestData.getInstance().OrderByField,
				NetRequestData.getInstance().OrderByType);
		// Restarts the per-visit counter that onStop adds to the stored total.
		ToolsAttribute.getInstance().HuanCun = 0;
		// The copy of the shared state must come first, because initControl builds the button
		// labels from the copied fields.
		initnetRequestData();
		initControl();
		super.onResume();
	}

	/**
	 * 显示进度条并加载车源数据
	 */
	public void loadData() {
		// 获取车源的Json数据
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("正在获取数据");
		mProgressDialog.show();// 加载进度条显示
		// The callback dismisses this captured dialog rather than the field. A later loadData that
		// replaces mProgressDialog therefore cannot leave this one open.
		final ProgressDialog progressDialog = mProgressDialog;
		// The page number and page size travel as strings alongside the whole shared request
		// object.
		NetworkData.getCarListToBuyCar(String.valueOf(pageIndex),
							String.valueOf(pageSize),
							NetRequestData.getInstance(),new NetworkData.DataCallBack<BuyCarCarData>(){
							@Override
								public void dataCallback(BuyCarCarData buyCarCarData) {
									if(buyCarCarData != null){
									// A new adapter is built and attached on every response that
									// is not null.
									BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
									adapter = new FragmentBuyCarListViewAdapter(getActivity(), bitmapUtils);
									if(buyCarCarData.getCarList() != null && buyCarCarData.getCarList().size() != 0 ){
									// Page 1 clears again so that rows added after the caller's
									// clear are not kept.
									if (pageIndex == 1) {
										listTotal.clear();
									}
									listTotal.addAll(buyCarCarData.getCarList());

									
									num = listTotal.size();
									adapter.setCarList(listTotal);
									buyCar_listview.setAdapter(adapter);
									adapter.notifyDataSetChanged();
									
									
									// A full page of exactly pageSize rows turns on loading more.
									if (buyCarCarData.getCarList().size() == pageSize) {
										mPullDownView.setMore(true);
									} else {
										mPullDownView.setMore(false);
									}
									}else{
										// An empty result shows the empty view and a toast but
										// leaves listTotal and the load-more flag as they were.
										buyCar_listview.setEmptyView(text_nocar);
										Toast.makeText(context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();
									}
							}else{
								// Every caller empties listTotal first, so after a failed load there is
								// no next page to ask for.
								mPullDownView.setMore(false);
							}
								// Runs on every response, including a null one, so the dialog
								// opened above is always closed.
								progressDialog.dismiss();// 隐藏进度条
			}
		});
	}

	/**
	 * 加载网络数据（全部车型，不包括筛选、搜索、品牌，车系）
	 */
	public void loadCarData() {

		// Appends to listTotal without clearing it, so a caller wanting a fresh list must clear it
		// first. When needReload is set, an empty adapter is attached before the rows. No progress
		// dialog is shown.
		NetworkData.getCarListToBuyCar(String.valueOf(pageIndex),
						String.valueOf(pageSize),
						NetRequestData.getInstance(),new NetworkData.DataCallBack<BuyCarCarData>() {
	
							@Override
							public void dataCallback(BuyCarCarData buyCarCarData) {

								if(buyCarCarData != null){
								BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
								adapter = new FragmentBuyCarListViewAdapter(getActivity(), bitmapUtils);

								if(buyCarCarData.getCarList() != null && buyCarCarData.getCarList().size() != 0 ){
								if (ToolsAttribute.getInstance().needReload == true) {
									List<CarList> list = new ArrayList<CarList>();
									adapter.setCarList(list);
									buyCar_listview.setAdapter(adapter);
									adapter.notifyDataSetChanged();
								}

								listTotal.addAll(buyCarCarData.getCarList());
								num = listTotal.size();
								adapter.setCarList(listTotal);
								buyCar_listview.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								if (buyCarCarData.getCarList().size() == pageSize) {
									mPullDownView.setMore(true);
								} else {
									mPullDownView.setMore(false);
								}
								
								}else{
									buyCar_listview.setEmptyView(text_nocar);
									Toast.makeText(context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();

								}
							}
						}
					});
	}

	private FragmentBuyCarListViewAdapter adapter;
	private int num;

	/**
	 * 从请求参数中读取当前的筛选条件
	 */
	public void initnetRequestData() {
		// A snapshot taken at resume. Handlers later write NetRequestData directly, so these
		// copies can lag behind until the next onResume.
		City = NetRequestData.getInstance().City;
		PriceMin = NetRequestData.getInstance().PriceMin;
		PriceMax = NetRequestData.getInstance().PriceMax;
		CarName = NetRequestData.getInstance().CarName;
		MakeId = NetRequestData.getInstance().MakeId;
		ModelId = NetRequestData.getInstance().ModelId;
		TrimId = NetRequestData.getInstance().TrimId;
		OrderByField = NetRequestData.getInstance().OrderByField;
		OrderByType = NetRequestData.getInstance().OrderByType;
		MiliageMax = NetRequestData.getInstance().MiliageMax;
		LicenseDateFrom = NetRequestData.getInstance().LicenseDateFrom;
		LicenseDateEnd = NetRequestData.getInstance().LicenseDateEnd;
	}

	/**
	 * 根据筛选条件设置城市、品牌、价格、车龄控件的文字
	 */
	public void initControl() {

		// An empty or null City shows the nationwide label.
		if (City != null && !"".equals(City)) {
			button_location.setText(City);

		} else {
			button_location.setText("全国");
		}
		if (CarName != null && !"".equals(CarName)) {
			// A CarName that is all digits, or that matches no make or model in the SQLite lists,
			// shows the generic make caption instead of the raw text.
			if ((isNumer(CarName) || !isCarName(CarName))) {
				chk_check_carmake.setText("品牌");
			} else {
				String make = NetRequestData.getInstance().makeName;
				String modle = NetRequestData.getInstance().modelName;
			// With both names present, the combined label is rebuilt as CarMakeOnClick did.
			// Otherwise CarName holds the make itself and is shown, cut to four characters plus
			// ".." when longer than five.
			if ( make != null && !"".equals(make) && modle != null && !"".equals(modle) ){
				String name = changeName(make,modle);
					if (name.length() > 5) {
						String strname = changeString(name);
						chk_check_carmake.setText(strname);
					} else {
						chk_check_carmake.setText(name);
					}
				}else{
				if (CarName.length() > 5) {
					String strname = changeString(CarName);
					chk_check_carmake.setText(strname);
				} else {
					chk_check_carmake.setText(CarName);
				}
			}
		}
		}else {
			chk_check_carmake.setText("品牌");
		}
		// Both bounds must be present. A maximum of 10000 reads as open-ended, so 30 and 10000
		// show "30万以上", while 5 and 10 show "5-10万".
		if (PriceMax != null && !"".equals(PriceMax) && PriceMin != null && !"".equals(PriceMin)) {
			if("10000".equals(PriceMax)){
			chk_check_carprice.setText(PriceMin + "万以上");	
			}else{
			chk_check_carprice.setText(PriceMin + "-" + PriceMax + "万");
			}
		} else {
			chk_check_carprice.setText("价格");
		}

		// The age label comes from ToolsAttribute because the license dates are not turned back
		// into text.
		String carAge = ToolsAttribute.getInstance().carAge;
		if ( carAge != null && !"".equals(carAge)) {
			chk_check_carage.setText(carAge);
		} else {
			chk_check_carage.setText("车龄");
		}
	}

	/**
	 * 截取字符串的前四个字符并加上省略号
	 */
	public String changeString(String changeStr) {
		// Needs at least four characters; every caller passes a string longer than five. "ABCDEFG"
		// becomes "ABCD..".
		String getStr = changeStr.substring(0, 4);
		getStr = getStr + "..";
		return getStr;
	}

	/**
	 * 转化界面
	 * 
	 * @param tabIndex
	 */
	public void turnToFragment(int tabIndex) {
		FragmentManager fm = getFragmentManager();

		FragmentTransaction ft = fm.beginTransaction();
		// Only tab 0 is handled; any other index does nothing.
		if (tabIndex == 0) {
			HomePageFragment fragment = new HomePageFragment();

			ft.hide(new BuyCarFragment()).show(fragment);
			ft.commit();

			RadioGroup radiogroup = (RadioGroup) getActivity().findViewById(
					R.id.main_radiogroup);
			// Checks the first button in the activity's main_radiogroup, so the tab bar shows the
			// home tab as selected.
			radiogroup.check(radiogroup.getChildAt(0).getId());
		}
	}

	@Override
	public void onRefresh() {

		// Remembers the current page so that a null response can put it back. Success or an empty
		// result leaves pageIndex at 1.
		final int shownIndex = pageIndex;
		pageIndex = 1;
		NetworkData.getCarListToBuyCar(String.valueOf(pageIndex),
								String.valueOf(pageSize),
								NetRequestData.getInstance(),new NetworkData.DataCallBack<BuyCarCarData>() {
	
							@Override
							public void dataCallback(BuyCarCarData buyCarCarData) {
								if(buyCarCarData != null){
								BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
								adapter = new FragmentBuyCarListViewAdapter(getActivity(), bitmapUtils);
								if(buyCarCarData.getCarList() != null && buyCarCarData.getCarList().size() != 0 ){
									// Old rows are cleared only after a non-empty page arrives, so
									// a failed or empty refresh keeps the current list on screen.
									mPullDownView.onRefreshComplete();
									listTotal.clear();
									listTotal.addAll(buyCarCarData.getCarList());
									adapter.setCarList(listTotal);
									buyCar_listview.setAdapter(adapter);
									if (buyCarCarData.getCarList().size() == pageSize) {
										mPullDownView.setMore(true);
									} else {
										mPullDownView.setMore(false);
									}
								}else{
									buyCar_listview.setEmptyView(text_nocar);
									Toast.makeText(context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();
									mPullDownView.onRefreshComplete();
								}
								
								}else{
									pageIndex = shownIndex;
									mPullDownView.onRefreshComplete();
								}
		}
	});
	}

	@Override
	public void onLoadMore() {

		// The page number is incremented before the request and decremented when the response is
		// null or empty, so the next pull asks for the same page again. For example, 3 goes to 4
		// and falls back to 3 on an empty reply.
		pageIndex = pageIndex + 1;
		NetworkData.getCarListToBuyCar(String.valueOf(pageIndex),
								String.valueOf(pageSize),
								NetRequestData.getInstance(),new NetworkData.DataCallBack<BuyCarCarData>() {
									@Override
									public void dataCallback(BuyCarCarData buyCarCarData) {
										if(buyCarCarData != null){
										BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
										adapter = new FragmentBuyCarListViewAdapter(getActivity(), bitmapUtils);
										if(buyCarCarData.getCarList() != null && buyCarCarData.getCarList().size() != 0 ){
										mPullDownView.onLoadMoreComplete();
										listTotal.addAll(buyCarCarData.getCarList());
										adapter.setCarList(listTotal);
										buyCar_listview.setAdapter(adapter);
										// Selects the first new row. With 40 rows before and 20
										// new ones, the list has 60 rows and selection 40 is the
										// first row just appended.
										buyCar_listview.setSelection(listTotal.size() - buyCarCarData.getCarList().size());
										adapter.notifyDataSetChanged();
										if (buyCarCarData.getCarList().size() == pageSize) {
											mPullDownView.setMore(true);
										} else {
											mPullDownView.setMore(false);
										}
										}else{
											Toast.makeText(context,"没有更多的数据了！", Toast.LENGTH_SHORT).show();
											mPullDownView.onLoadMoreComplete();
											pageIndex--;
										}
										}else{
											mPullDownView.onLoadMoreComplete();
											pageIndex--;
										}
			}
		});

	}

	/**
	 * 比较品牌与车系，车系以品牌开头时只显示车系，否则显示品牌加车系
	 * @param make  品牌
	 * @param modle   车系
	 * @return 显示的名称
	 */
	public String changeName(String make, String modle) {

		// Characters are compared only over the shorter length, so the result is true exactly when
		// one name is a prefix of the other. An empty name gives a length of 0 and keeps the flag
		// true.
		boolean charBoolean = true;
		int length = 0;
		if (make.length() > modle.length()) {
			length = modle.length();
		} else {
			length = make.length();
		}
		for (int i = 0; i < length; i++) {
			if (!(make.charAt(i) + "").equals(modle.charAt(i) + "")) {
				charBoolean = false;

			}
		}
		String getStr = "";
		// Prefix match returns the model alone; otherwise the two names are joined. Make "AB" with
		// model "ABC" gives "ABC", and make "AB" with model "XY" gives "ABXY".
		if (!charBoolean) {
			getStr = make + modle;
		} else {
			getStr = modle;
		}

		return getStr;
	}

	@Override
	public void onStop() {
		// Adds this visit's HuanCun count to the running total stored under "HuanCun".
		SharedPreferencesHelper.putIntProcess(getActivity(), "HuanCun",
				SharedPreferencesHelper.getIntProcess(getActivity(),
						"HuanCun", 0)
						+ ToolsAttribute.getInstance().HuanCun);
		super.onStop();
	}

	public boolean isNumer(String value) { // 判断是否是数字的方法
		boolean numFlag = false;
		// The whole string must match, so "12a" is false. The pattern also accepts the empty
		// string, though initControl only calls this on a non-empty CarName.
		String str = "[0-9]*";
		Pattern pattern = Pattern.compile(str);
		Matcher matcher = pattern.matcher(value);
		if (!matcher.matches()) {
			numFlag = false;
		} else {
			numFlag = true;
		}
		return numFlag;
	}

	List<SpinnerItem> siMakeList;
	List<SpinnerItem> siModleList;

	public boolean isCarName(String make) { // 判断是否是品牌或车系名称的方法
		boolean isMakeName = false;
		boolean isModelName = false;
		// Both lists are read from SQLite on every call, which initControl makes on each resume.
		siMakeList = SQLiteData.getInstance(context).getCarBrandList();
		Log.i("=============", "============carname==" +siMakeList.size());
		siModleList = SQLiteData.getInstance(context).getCarModelList();
		for (int i = 0; i < siMakeList.size(); i++) {
			String makeName = siMakeList.get(i).getName();
			// Stored make names are compared after dropping their first two characters, the same
			// prefix CarMakeOnClick strips. Model names are compared whole.
			if(makeName.substring(2, makeName.length()).equals(make)) {
				isMakeName = true;
			}

		}
		for (int j = 0; j < siModleList.size(); j++) {
			String strmodle = siModleList.get(j).getName();
			Log.i("=============", "============carname"+j+"==" +strmodle);
			if(strmodle.equals(make)) {
				isModelName = true;
			}
		}

		// Both loops run to the end; the result is true if any make or any model name matched.
		return (isMakeName || isModelName);
	}

	/**
	 * Checking make, age or price unchecks the other two and the region box. Unchecking any of the
	 * three also clears check_01 to check_03. The region box reacts only when it becomes checked.
	 * setChecked notifies only on a real state change, so these cascades stop after one level.
	 */
	class MyCheckedChangeListener implements
			CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
		
			if (buttonView.getId() == R.id.chk_check_carmake) {
				if (isChecked == true) {
					chk_check_carage.setChecked(false);
					chk_check_carprice.setChecked(false);
					button_location.setChecked(false);
				}
			}
			if (buttonView.getId() == R.id.chk_check_carmake) {
				if (isChecked == false) {
					chk_check_carage.setChecked(false);
					chk_check_carprice.setChecked(false);
					button_location.setChecked(false);
					check_01.setChecked(false);
					check_02.setChecked(false);
					check_03.setChecked(false);

				}
			}
			if (R.id.chk_check_carage == buttonView.getId()) {
				if (isChecked == true) {
					chk_check_carmake.setChecked(false);
					chk_check_carprice.setChecked(false);
					button_location.setChecked(false);
				}
			}
			if (R.id.chk_check_carage == buttonView.getId()) {
				if (isChecked == false) {
					chk_check_carmake.setChecked(false);
					chk_check_carprice.setChecked(false);
					button_location.setChecked(false);
					check_01.setChecked(false);
					check_02.setChecked(false);
					check_03.setChecked(false);

				}
			}
			if (R.id.chk_check_carprice == buttonView.getId()) {
				if (isChecked == true) {
					chk_check_carage.setChecked(false);
					chk_check_carmake.setChecked(false);
					button_location.setChecked(false);
				}
			}
			if (R.id.chk_check_carprice == buttonView.getId()) {
				if (isChecked == false) {
					chk_check_carage.setChecked(false);
					chk_check_carmake.setChecked(false);
					button_location.setChecked(false);
					check_01.setChecked(false);
					check_02.setChecked(false);
					check_03.setChecked(false);

				}
			}
			if (R.id.button_location == buttonView.getId()) {
				if (isChecked == true) {
					chk_check_carage.setChecked(false);
					chk_check_carprice.setChecked(false);
					chk_check_carmake.setChecked(false);

				}
			}
		}

	}

}
