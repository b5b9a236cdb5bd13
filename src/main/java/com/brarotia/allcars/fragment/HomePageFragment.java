/*
 * Builds the home tab: it inflates its layout, injects the annotated views, fills a price grid and
 * a make grid from local arrays, and starts two asynchronous requests that fill a recommended-car
 * grid and a guide list with a banner image. Each grid tap writes search filters into the
 * process-wide NetRequestData singleton and switches tabs through turnToFragment. A progress
 * dialog covers the guide request and is dismissed in its callback or in onDestroyView. The
 * location checkbox opens and closes a province chooser. The chosen province is stored in shared
 * preferences under "cityName", and onResume reads it back into NetRequestData.City and the button
 * label.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarotia.allcars.ArticleDetailActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.SearchActivity;
import com.brarotia.allcars.adapter.GongLueListAdapter;
import com.brarotia.allcars.adapter.GridViewRecomCarAdapter;
import com.brarotia.allcars.adapter.GridViewSearchByMakeAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.ArticleData;
import com.brarotia.allcars.modle.CarMakeBySearch;
import com.brarotia.allcars.modle.GongLueList;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.Photoshow;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.controller.LayoutController;
import com.brarotia.controller.LayoutFactory;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns off the lint API-level check for every method in the class.
 */
@SuppressLint("NewApi")
public class HomePageFragment extends Fragment {

	@ViewInject(R.id.button_search)
	private Button button_search;

	/**
	 * Its checked state tracks whether the province chooser is open: Location opens it when
	 * checked and closes it when unchecked.
	 */
	@ViewInject(R.id.button_location)
	private CheckBox button_location;

	/**
	 * 滑动操作View
	 */
	@ViewInject(R.id.scrollview_homepage)
	private ScrollView scrollview_homepage;

	/** 精彩攻略加载View */
	@ViewInject(R.id.homepage_article_listview)
	private ListView homepage_article_listview;

	@ViewInject(R.id.title_textview)
	private TextView title_textview;

	@ViewInject(R.id.title_imageview)
	private ImageView title_imageview;
	
	@ViewInject(R.id.artivle_title_textview)
	private TextView artivle_title_textview;

	/** 钱的多少进行查询展示GridView */
	@ViewInject(R.id.gridview_search_bymoney)
	private GridView gridview_search_bymoney;

	/** 车系的GridView序列 */
	@ViewInject(R.id.gridview_search_bymake)
	private GridView gridview_search_bymake;

	/** 推荐好车的GrdiView序列 */
	@ViewInject(R.id.gridview_recomcar)
	private GridView gridview_recomcar;

	@ViewInject(R.id.textview_recom_lookmare)
	private TextView textview_recom_lookmare;

	@ViewInject(R.id.textview_make_lookmare)
	private TextView textview_make_lookmare;

	@ViewInject(R.id.textview_aritcle_lookmare)
	private TextView textview_aritcle_lookmare;

	@ViewInject(R.id.imageview_lookmore)
	private ImageView imageview_lookmore;

	/**
	 * Holds the application context, not the activity, so the bitmap loader and the preference
	 * helper that use it do not keep a reference to the activity.
	 */
	private Context context;

	/** 定位的Layout */
	private RelativeLayout savinglayout;
	/** 省的Layout */
	private RelativeLayout provincelayout;
	/** 加载相关数据的进度条对话框 */
	private ProgressDialog mProgressDialog;

	/** 省或者直辖市Layout管理器 */
	private LayoutController layoutControllerProvince;

	/** layout布局管理器 */
	private LayoutController layoutController;

	/** 当前城市 */
	private String City;

	/** 当前省 */
	private String Provice = "全国";

	/** 精彩攻略内容 */
	private List<GongLueList> GongLueList;

	/**
	 * 钱的条件进行数据查询GridView集合数据
	 */
	private String strArray[] = { "5万以下", "5-10万", "10-15万", "15-20万",
			"20-30万", "30-60万", "60万以上", "" };

	/** 汽车品牌图片 */
	private int[] intArray = { R.drawable.car_name_1, R.drawable.car_name_2,
			R.drawable.car_name_3, R.drawable.car_name_4, R.drawable.car_name_5,
			R.drawable.car_name_6, R.drawable.car_name_7, R.drawable.car_name_8,
			R.drawable.car_name_9, R.drawable.car_name_10,
			R.drawable.car_name_11, R.drawable.car_name_12 };

	/** 汽车品牌查询 */
	private String strArrayCarName[] = { "大众", "宝马", "奥迪", "奔驰", "丰田", "日产",
			"别克", "现代", "本田", "福特", "标致", "路虎" };

	/**
	 * GridView加载查询汽车名称图片
	 */
	private int[] intPictureArray = { R.drawable.recomcr_01_audia6l,
			R.drawable.recomcr_02_bmw5, R.drawable.recomcr_03_buickgl8,
			R.drawable.recomcr_04_suteng, R.drawable.recomcr_05_passter,
			R.drawable.recomcr_06_golf, R.drawable.recomcr_07_maiteng,
			R.drawable.recomcr_08_junyue, R.drawable.recomcr_09_jette,
			R.drawable.recomcr_10_benzis, R.drawable.recomcr_11_mazida6,
			R.drawable.recomcr_12_lingyu };

	/** GridView加载查询汽车名称名称 */
	private String strNameArray[] = { "奥迪A6L", "宝马5系", "别克GL8", "速腾", "帕萨特",
			"高尔夫", "迈腾", "君越", "捷达", "奔腾S级", "马自达6", "帕萨特领驭" };

	/**
	 * 接收后台数据车系进行展示
	 */
	private List<CarMakeBySearch> carMakeList = new ArrayList<CarMakeBySearch>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root's XML layout params are not resolved against
		// the container.
		View viewHomepage = inflater.inflate(R.layout.fragment_homepage, null);

		// This must come first: it fills every @ViewInject field and wires the @OnClick methods,
		// and the lines below already use injected views.
		ViewUtils.inject(this, viewHomepage);
		title_textview.setText("首页");
		context = getActivity().getApplicationContext();
		// The "look more" image clears every filter field listed below, so the buy tab is reached
		// with no car, model, date or price restriction. OrderByType is set back to 1, not 0.
		imageview_lookmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnToFragment(1);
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
			}
		});

		// The eight labels include a trailing empty string, which shows as a blank eighth cell.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.gridview_search_bymoney_item, strArray);
		gridview_search_bymoney.setAdapter(adapter);
		gridview_search_bymoney
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 5万以下，5-10万,10-15万，15-20万,20-30万,30-60万,60万以上
						String txt = strArray[position];
						// Prices are in units of 万, taken from the labels. The open-ended "60万以上"
						// gets the buy tab's open upper bound, 10000.
						if ("5万以下".equals(txt)) {
							// Example: tapping "10-15万" matches the third branch and stores
							// PriceMin "10" and PriceMax "15". The blank eighth cell matches no
							// branch, so the earlier prices stay in place, but the tab still
							// switches below.
							NetRequestData.getInstance().PriceMin = "0";
							NetRequestData.getInstance().PriceMax = "5";
						} else if ("5-10万".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "5";
							NetRequestData.getInstance().PriceMax = "10";
						} else if ("10-15万".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "10";
							NetRequestData.getInstance().PriceMax = "15";
						} else if ("15-20万".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "15";
							NetRequestData.getInstance().PriceMax = "20";
						} else if ("20-30万".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "20";
							NetRequestData.getInstance().PriceMax = "30";
						} else if ("30-60万".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "30";
							NetRequestData.getInstance().PriceMax = "60";
						} else if ("60万以上".equals(txt)) {
							NetRequestData.getInstance().PriceMin = "60";
							NetRequestData.getInstance().PriceMax = "10000";
						}
						turnToFragment(1);
					}
				});

		// The make grid pairs logos and names by position, so intArray and strArrayCarName must
		// stay the same length (12) and in the same order.
		GridViewSearchByMakeAdapter adapterMake = new GridViewSearchByMakeAdapter(
				getActivity(), intArray, strArrayCarName);
		gridview_search_bymake.setAdapter(adapterMake);
		gridview_search_bymake.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (strArrayCarName[position] != null
						&& !"".equals(strArrayCarName[position])) {
					// Only the make and model filters change here, so a price range chosen earlier
					// in the price grid stays in force.
					NetRequestData.getInstance().CarName = strArrayCarName[position];
					NetRequestData.getInstance().ModelId = 0;
					NetRequestData.getInstance().makeName = "";
					NetRequestData.getInstance().modelName = "";
					turnToFragment(1);
				}
			}
		});
		//=============GridView 加载汽车车系
	
		NetworkData.getCarBySearch(new NetworkData.DataCallBack<List<CarMakeBySearch>>() {
			
			// The recommended grid is built only when the response is non-null and adds at least
			// one entry to carMakeList. Otherwise it stays without an adapter.
			@Override
			public void dataCallback(
					final List<CarMakeBySearch> carMakeBySearch) {
				Log.i("=======================", "====================" + (carMakeBySearch==null)+"/");
				if(carMakeBySearch!=null){
					Log.i("==============", "==========carMakeBySearch="+(carMakeBySearch==null));
					carMakeList.addAll(carMakeBySearch);
					if (carMakeList == null || carMakeList.size() == 0) {
					} else {
						// The adapter receives the local picture and name arrays together with the
						// server list. Taps index into strNameArray, so grid positions follow that
						// local order.
						GridViewRecomCarAdapter adapter = new GridViewRecomCarAdapter(
								getActivity(), intPictureArray, strNameArray,
								carMakeList);
						gridview_recomcar.setAdapter(adapter);
						gridview_recomcar
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Example: tapping position 3 sets CarName to "速腾". If a
										// serial named "速腾" is in the response, its minimum price
										// becomes PriceMin, and PriceMax is fixed at the open
										// bound "10000".
										NetRequestData.getInstance().CarName = strNameArray[position];
										NetRequestData.getInstance().makeName = "";
										NetRequestData.getInstance().modelName = "";
										// Only the list from this response is searched, and the
										// last serial name that matches wins. If nothing matches,
										// PriceMin stays empty.
										NetRequestData.getInstance().PriceMin = "";
										for (int i = 0; i < carMakeBySearch
												.size(); i++) {
											if (strNameArray[position]
													.equals(carMakeBySearch.get(
															i).getSerialName())) {
												NetRequestData.getInstance().PriceMin = carMakeBySearch
														.get(i).getMinPrice()
														+ "";
											}
										}
										NetRequestData.getInstance().PriceMax = "10000";
										turnToFragment(1);
									}
								});
					}
				}
				
			}
		});
		// ==========推荐好车end

		// =========抓取展示网络请求的精彩攻略
		
		mProgressDialog = new ProgressDialog(getActivity());
		// The dialog is built on the activity, not the application context, because a dialog needs
		// an activity window to show in.
		mProgressDialog.setMessage("正在获取数据");
		// The dialog is dismissed inside the article callback, or when the view goes away first.
		mProgressDialog.show();
		
		NetworkData.getArticleData(new NetworkData.DataCallBack<ArticleData>() {

			@Override
			public void dataCallback(final ArticleData articleData) {
				// null: the request failed; not added: the view has gone. The banner is the first
				// guide, so with no banner there are no guides either.
				if (articleData == null || !isAdded() || articleData.getPhotoshow() == null
						|| articleData.getPhotoshow().isEmpty()) {
					mProgressDialog.dismiss();
					return;
				}
				// One bitmap loader is shared by the banner and the guide list adapter.
				final BitmapUtils bitmapUtils = BitmapUtilsTools
						.getInstance(context);
				// 加载标题图片
				artivle_title_textview.setText(articleData.getPhotoshow().get(0).getTitle());
				// The banner shows the first photoshow entry, and its title goes into the text
				// view above.
				bitmapUtils.display(title_imageview, articleData.getPhotoshow()
						.get(0).getPhoto(),new BitmapLoadCallBack<View>() {

							@Override
							public void onLoadCompleted(View container,
									String uri, Bitmap bitmap,
									BitmapDisplayConfig config,
									BitmapLoadFrom from) {
								// bili is the height-to-width ratio, and the view gets ScreenSize
								// by ScreenSize times that ratio. Example: a 640×320 bitmap gives
								// 0.5, so with ScreenSize 1080 the view becomes 1080×540.
								double bili = (double)bitmap.getHeight()/(double)bitmap.getWidth();
								title_imageview.setLayoutParams( new RelativeLayout.LayoutParams( ToolsAttribute.getInstance()
								.ScreenSize, (int)(ToolsAttribute.getInstance()
								.ScreenSize*bili)));
								
								title_imageview.setImageBitmap(bitmap);
							
							}

							// On failure the view keeps its earlier size and image.
							@Override
							public void onLoadFailed(View container,
									String uri, Drawable drawable) {
							
							}
					
				});

				// Kept in a field so the item click handler below can look up the tapped entry by
				// position.
				GongLueList = articleData.getGongLueList();

				GongLueListAdapter gongLueListAdapter = new GongLueListAdapter(
						getActivity(), bitmapUtils);
				gongLueListAdapter.setGongLueList(GongLueList);
				homepage_article_listview.setAdapter(gongLueListAdapter);
				// The dialog is dismissed only after the list has its adapter, so the list is
				// filled when the dialog goes away.
				mProgressDialog.dismiss();
				homepage_article_listview
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// ArticleDetailActivity receives two string extras: "liu", taken
								// from the entry's getClick value, and "id", the entry's id turned
								// into a string.
								Intent intent = new Intent(getActivity(),
										ArticleDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("liu", GongLueList.get(
										position).getClick());
								bundle.putString("id",
										GongLueList.get(position).getId() + "");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
				// 标题图像也添加动作监听器
				title_imageview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The banner opens the same detail screen, using the extras of the first
						// photoshow entry, the same entry whose image it shows.
						Intent intent = new Intent(getActivity(),
								ArticleDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("liu", articleData.getPhotoshow()
								.get(0).getClick());
						bundle.putString("id", articleData.getPhotoshow()
								.get(0).getId()
								+ "");
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
			}
		});
		// The two controllers manage different containers. Location clears this one before it
		// shows the province panel in the other.
		savinglayout = (RelativeLayout) viewHomepage.findViewById(R.id.savingLayoutView);
		layoutController = new LayoutController(savinglayout, getActivity());
		
		provincelayout = (RelativeLayout) viewHomepage.findViewById(R.id.provinceLayoutView);
		layoutControllerProvince = new LayoutController(provincelayout,getActivity());
		return viewHomepage;
	}

	
	/**
	 * 点击“搜索”Button.
	 */
	@OnClick(R.id.button_search)
	public void SearchOnClick(View view) {
		// Besides opening the search screen, this also switches the tab behind it to the buy tab.
		Intent intent = new Intent(getActivity(), SearchActivity.class);
		startActivity(intent);
		turnToFragment(1);
	}

	/**
	 * 点击最新推荐“更多”
	 */
	@OnClick(R.id.textview_recom_lookmare)
	public void RecomLookMore(View view) {
		// Clears the make, car, creation-time and price filters. Unlike the "look more" image, it
		// leaves the model, license-date and ordering fields as they are.
		turnToFragment(1);
		// 最新上架
		NetRequestData.getInstance().makeName = "";
		NetRequestData.getInstance().CarName = "";
		NetRequestData.getInstance().CreateTimeFrom = "";
		NetRequestData.getInstance().CreateTimeTo = "";
		NetRequestData.getInstance().PriceMax = "";
		NetRequestData.getInstance().PriceMin = "";
	}

	/**
	 * 点击“最新车系”查看更多
	 */
	@OnClick(R.id.textview_make_lookmare)
	public void MakeLookMore(View view) {
		// Clears the same six fields as RecomLookMore, but before the tab switch instead of after
		// it.
		NetRequestData.getInstance().makeName = "";
		NetRequestData.getInstance().CarName = "";
		NetRequestData.getInstance().CreateTimeFrom = "";
		NetRequestData.getInstance().CreateTimeTo = "";
		NetRequestData.getInstance().PriceMax = "";
		NetRequestData.getInstance().PriceMin = "";
		turnToFragment(1);
	}

	/**
	 * 点击“精彩攻略”查看更多
	 */
	@OnClick(R.id.textview_aritcle_lookmare)
	public void ArticleMore(View view) {
		// Index 3 selects the guide tab in turnToFragment.
		turnToFragment(3);
	}

	/**
	 * 点击“当前城市”按钮
	 */
	@OnClick(R.id.button_location)
	public void Location(View view) {
		
		// A CheckBox toggles itself before the click handler runs, so isChecked here is the new
		// state: true means the user has just asked to open the chooser.
		if (button_location.isChecked()) {
			layoutController.ClearView();
			Animation slideUpIn = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
			layoutControllerProvince.AddAnimation(slideUpIn);
			layoutControllerProvince.showLayoutc( LayoutFactory.RelativeLayoutEnum.ProvinceLayout, true, true);
			// The callback reads object[0] as the chosen province name. It shows that name on the
			// button, makes it the City filter, persists it and closes the panel.
			layoutControllerProvince.SetCallBack(new LayoutController.LayoutCallback() {
				
				@Override
				public void eventCallback(Object... object) {
					button_location.setText(object[0].toString());
					Provice = object[0].toString();
					// Unchecking from code keeps the checkbox in step with the closed panel, so
					// the next tap opens it again.
					button_location.setChecked(false);
					NetRequestData.getInstance().City = Provice;
					// Saved under "cityName", the same key onResume reads, so the choice survives
					// restarts.
					SharedPreferencesHelper.putStringProcess(context,
							"cityName", Provice);
					layoutControllerProvince.ClearView();
				}
			});
		} else {
			// On uncheck, the province panel is removed with the slide-out animation.
			Animation slideDownOut = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out);
			layoutControllerProvince.removeWithAnimationClear(slideDownOut);
		}
}

	/**
	 * 跳转到其他Fragment.
	 * 
	 * @param tabIndex
	 *            1: BuyCarFragment 3:StrategyFragment
	 */
	public void turnToFragment(int tabIndex) {
		// Only indexes 1 and 3 are handled. For any other value a transaction is begun but never
		// committed, and nothing changes.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (tabIndex == 1) {
			ft.hide(new HomePageFragment()).show(new BuyCarFragment());
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			ft.commit();
			RadioGroup radiogroup = (RadioGroup) getActivity().findViewById(
					R.id.main_radiogroup);
			// The radio button checked is the group child whose index equals tabIndex, so the tab
			// order in main_radiogroup must match these indexes.
			radiogroup.check(radiogroup.getChildAt(1).getId());
		}
		if (tabIndex == 3) {
			ft.hide(new HomePageFragment()).show(new StrategyFragment());
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			ft.commit();
			RadioGroup radiogroup = (RadioGroup) getActivity().findViewById(
					R.id.main_radiogroup);
			radiogroup.check(radiogroup.getChildAt(3).getId());
		}
	}

	/**
	 * Dismisses the dialog if the view is torn down before the guide request finishes, so the
	 * dialog does not outlive its window.
	 */
	@Override
	public void onDestroyView() {
		mProgressDialog.dismiss();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rereads the persisted city on every resume, with an empty default. An empty or missing
		// value shows "全国" and leaves the City filter as an empty string.
		NetRequestData.getInstance().City = SharedPreferencesHelper
				.getStringProcess(context, "cityName", "");
		City = NetRequestData.getInstance().City;
		if (City == null || "".equals(City)) {
			button_location.setText("全国");
			NetRequestData.getInstance().City = "";
		} else {
			button_location.setText(City);
		}
	}
}
