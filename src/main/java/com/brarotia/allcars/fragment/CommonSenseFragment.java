/*
 * Shows a paged list of articles fetched through NetworkData.getArticleDataStrategy inside a
 * pull-down list, with a picture header built from the first photo entry of a first-page response.
 * onCreateView injects the views and calls LoadData for page one behind a progress dialog.
 * onRefresh reloads page one and replaces the rows, while onLoadMore asks for the next page and
 * appends to them. Every callback builds a new GongLueListAdapter over the shared GongLueListTotal
 * list, and a page of exactly ten rows tells the pull-down view that more may follow. Tapping a
 * row or the header picture opens ArticleDetailActivity with that entry's click value and id.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.ArticleDetailActivity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.adapter.GongLueListAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.ArticleData;
import com.brarotia.allcars.modle.GongLueList;
import com.brarotia.allcars.modle.Photoshow;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.widget.PullDownListView;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's NewApi check is silenced for the whole class, which builds on the platform
 * android.app.Fragment.
 */
@SuppressLint("NewApi")
public class CommonSenseFragment extends Fragment implements PullDownListView.OnRefreshListioner{ 
	
	/**
	 * The host activity, set in onCreateView and used by all three callbacks for system services,
	 * toasts and the bitmap loader.
	 */
	private Context context;
	//标题图片
	private ImageView title_imageview;
	//标题文字
	private TextView artivle_title_textview;
	@ViewInject(R.id.homepage_article_listview)
	private ListView homepage_article_listview;
	private ProgressDialog mProgressDialog;
	/**
	 * Sent as the first argument of every getArticleDataStrategy request and never changed in this
	 * class.
	 */
	private int Id = 1;
	/**
	 * Page of the latest request: 1 on the first load and after a refresh, raised by each
	 * load-more, and lowered again when that page comes back null or empty.
	 */
	private int pageNum = 1;
	/**
	 * Starts at 0 and becomes 1 in onResume and is never reset. LoadData clears the accumulated
	 * rows only when it is 1.
	 */
	private int loadState=0;
	/**
	 * The rows shown, in load order. Every adapter is given this list, and row taps index into it,
	 * so it must stay in step with what the list displays.
	 */
	private List<GongLueList> GongLueListTotal=new ArrayList<GongLueList>();
	@ViewInject(R.id.pull_down_list) 
	private PullDownListView mPullDownView;
	/**
	 * Inflates the screen, injects the views and starts the first-page load, then wires the pull
	 * gestures and row taps.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_stragy_fragment, null);
		// Fills the two @ViewInject fields from rootView. This must run before the list and the
		// pull-down view are used below or in LoadData's callback.
		ViewUtils.inject(this, rootView);
		// Set before LoadData so that its callback can reach the inflater service, toasts and the
		// bitmap loader through context.
		context = getActivity();
		LoadData();
		
		/**
		 * 实现上列表功能
		 */
		mPullDownView.setRefreshListioner(this);
		// Each tap sends the row's click value under "liu" and its id as text under "id", the same
		// two extras the header picture sends.
		homepage_article_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),ArticleDetailActivity.class);
				Bundle bundle = new Bundle();
				// The clicked position is shifted back by the list's header rows (the pull-down
				// header, and the picture header when a first page had photos) before indexing the
				// accumulated list. Header rows are not clickable, so they never reach this lookup.
				bundle.putString("liu", GongLueListTotal.get(position-homepage_article_listview.getHeaderViewsCount()).getClick());
				bundle.putString("id", String.valueOf(GongLueListTotal.get(position-homepage_article_listview.getHeaderViewsCount()).getId()));
				intent.putExtras(bundle);
				startActivity(intent);	
			}
		});
		
		return rootView;
	}
	

	/**
	 * 加载第一界面数据
	 */
	public void LoadData() {
		// Opened for the first load only. This callback closes it, and onRefresh and onLoadMore
		// dismiss the same field again after a page with rows.
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("正在获取数据");
		mProgressDialog.show();
		// Asks for page pageNum with Id as the first argument. The answer comes back through
		// dataCallback.
		NetworkData.getArticleDataStrategy(String.valueOf(Id),
				String.valueOf(pageNum),
				new NetworkData.DataCallBack<ArticleData>() {

					@Override
					public void dataCallback(ArticleData articleData) {
						// Any answer, even null (a failed request) or an empty page, closes the dialog.
						mProgressDialog.dismiss();
						if (articleData != null) {
							
							// One loader serves both the header picture and the adapter's row
							// images.
							BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
							View view = null;
							final List<Photoshow> photoShowList = articleData.getPhotoshow();
							
							/**
							 * 初始化头视图界面
							 */
							LayoutInflater lif = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							// A new header layout is inflated on every response, and
							// title_imageview and artivle_title_textview are rebound to it.
							// Earlier headers' views can then no longer be reached through these
							// fields.
							view = lif.inflate(R.layout.fragment_stragy_fragment_title, null);
							
							title_imageview = (ImageView) view.findViewById(R.id.title_imageview);
							artivle_title_textview = (TextView) view.findViewById(R.id.artivle_title_textview);
							
							//第一界面列表数据
							List<GongLueList> GongLueList =articleData.getGongLueList();
							GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);
							// When onResume has already run by the time this response arrives, the
							// old rows are dropped first, so a view that is created again does not
							// show the first page twice.
							if(loadState==1){
							 	GongLueListTotal.clear();
								homepage_article_listview.removeFooterView(view);
							}
							if (GongLueList != null && GongLueList.size() != 0) {	
								GongLueListTotal.addAll(GongLueList);
								int num=GongLueListTotal.size();
								adapter.setGongLueList(GongLueListTotal);
								homepage_article_listview.setAdapter(adapter);
								// Example: a first page of ten rows gives num 10 and selection 0,
								// the top. If earlier rows were kept, the view moves to about ten
								// rows before the end instead.
								homepage_article_listview.setSelection(num-10);
								/* 头部图片标题实现 */
								if( photoShowList != null && photoShowList.size() != 0) {
									// Only the first photo entry supplies the header's title and
									// picture.
									title_imageview.setVisibility(View.VISIBLE);
									artivle_title_textview.setVisibility(View.VISIBLE);
									artivle_title_textview.setText(articleData.getPhotoshow().get(0).getTitle());
									// 按屏幕宽度等比缩放头部图片
									bitmapUtils.display(title_imageview, articleData.getPhotoshow().get(0).getPhoto(), new BitmapLoadCallBack<View>() {
										@Override
										public void onLoadCompleted(View container,
												String uri, Bitmap bitmap,
												BitmapDisplayConfig config,
												BitmapLoadFrom from) {
											// Height-to-width ratio of the loaded bitmap. The
											// image is then sized to the full screen width. For
											// example, a 600x300 bitmap on a 1080-wide screen
											// becomes 1080x540.
											// container is this header's picture (title_imageview may be rebound since).
											double bili = bitmap.getHeight() / (double) bitmap.getWidth();
											container.setLayoutParams(new RelativeLayout.LayoutParams(ToolsAttribute.getInstance().ScreenSize, (int) (ToolsAttribute.getInstance().ScreenSize * bili)));
											((ImageView) container).setImageBitmap(bitmap);
										}
										@Override
										public void onLoadFailed(View container,
												String uri, Drawable drawable) {

										}
									});
									// A header is added on every LoadData result that has photos.
									// Each call inflates a new header view. The picture takes the taps.
									homepage_article_listview.addHeaderView(view, null, false);
									
								} else {
									// Without photos, the header's views are hidden and the header
									// is not added to the list.
									title_imageview.setVisibility(View.GONE);
									artivle_title_textview.setVisibility(View.GONE);
								}
								//如果数据等于10肯定有下一页
								if (GongLueList.size() == 10) {
									// A full page of ten rows is taken as the sign that another
									// page may exist. For example, 10 rows set more to true and 7
									// set it to false.
									mPullDownView.setMore(true);
								}else{
									mPullDownView.setMore(false);
								}
							} else {
								// A missing or empty row list leaves the shown rows and the
								// adapter untouched and only shows the end-of-data toast.
								Toast.makeText(context, "数据已经加载到最后一页！",Toast.LENGTH_SHORT).show();
							}
							
							
							// 给顶部图片实现事件
							title_imageview.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// articleData is the response that built this header,
											// so a tap opens that response's first photo entry.
											// The listener is set even when the header is hidden
											// and not added.
											Intent intent = new Intent(getActivity(),ArticleDetailActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("liu",articleData.getPhotoshow().get(0).getClick());
											bundle.putString("id",String.valueOf(articleData.getPhotoshow().get(0).getId()));
											intent.putExtras(bundle);
											startActivity(intent);
										}
							});
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks that the fragment has resumed at least once, so every later LoadData result clears
		// before appending.
		loadState=1;
	}


	@Override
	public void onRefresh() {
		// Resetting here means a following load-more asks for page 2 again.
		pageNum = 1;// 刷新回到第1页
		NetworkData.getArticleDataStrategy(String.valueOf(Id),
				String.valueOf(pageNum),
				new NetworkData.DataCallBack<ArticleData>() {

					@Override
					public void dataCallback(ArticleData articleData) {
						// Any answer, even null (a failed request) or an empty page, ends the refresh.
						mPullDownView.onRefreshComplete();
						if (articleData != null) {
							BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
							View view = null;
							articleData.getPhotoshow();
							/**
							 * 初始化头视图界面
							 */
							LayoutInflater lif = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							// The refresh path rebinds the title fields to a new header but adds
							// no header to the list.
							view = lif.inflate(R.layout.fragment_stragy_fragment_title, null);
							
							title_imageview = (ImageView) view.findViewById(R.id.title_imageview);
							artivle_title_textview = (TextView) view.findViewById(R.id.artivle_title_textview);
							
							//第一界面列表数据
							List<GongLueList> GongLueList =articleData.getGongLueList();
							// A new adapter is built on every response and given GongLueListTotal
							// before setAdapter redraws the list.
							GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);
							homepage_article_listview.removeFooterView(view);
							if (GongLueList != null && GongLueList.size() != 0) {
								// Only a page with rows replaces the list; an empty one keeps the
								// rows shown.
								GongLueListTotal.clear();
								GongLueListTotal.addAll(GongLueList);
								adapter.setGongLueList(GongLueListTotal);
								homepage_article_listview.setAdapter(adapter);
								mProgressDialog.dismiss();
								//如果数据等于10肯定有下一页
								if (GongLueList.size() == 10) {
									// Same ten-row rule as in LoadData.
									mPullDownView.setMore(true);
								}else{
									mPullDownView.setMore(false);
								}
							} else {
								// After an empty refresh pageNum stays 1 and the old rows remain.
								Toast.makeText(context, "数据已经加载到最后一页！",Toast.LENGTH_SHORT).show();
							}
						}
					}
				});

	}

	/**
	 * 
	 * 上拉加载实现
	 */
	@Override
	public void onLoadMore() {
		// The page counter advances before the request. It goes back when the response is null or
		// empty, so the next try asks for the same page.
		pageNum++;// 进行下一页
		// 加载数据
		NetworkData.getArticleDataStrategy(String.valueOf(Id), String.valueOf(pageNum),
				new NetworkData.DataCallBack<ArticleData>() {

					@Override
					public void dataCallback(ArticleData articleData) {
						// Any answer, even null (a failed request) or an empty page, ends the load-more.
						mPullDownView.onLoadMoreComplete();
						if (articleData != null) {
							
							
							BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
							View view = null;
							articleData.getPhotoshow();
							/**
							 * 初始化头视图界面
							 */
							LayoutInflater lif = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							view = lif.inflate(R.layout.fragment_stragy_fragment_title, null);
							
							title_imageview = (ImageView) view.findViewById(R.id.title_imageview);
							artivle_title_textview = (TextView) view.findViewById(R.id.artivle_title_textview);
							
							//第一界面列表数据
							List<GongLueList> GongLueList =articleData.getGongLueList();
							GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);
							if (GongLueList != null && GongLueList.size() != 0) {
								GongLueListTotal.addAll(GongLueList);
								adapter.setGongLueList(GongLueListTotal);
								homepage_article_listview.setAdapter(adapter);
								// Example: after a second page of ten, the list holds 20 rows and
								// the selection goes to position 10, near the top of the newly
								// added page.
								homepage_article_listview.setSelection(GongLueListTotal.size() - 10);
								mProgressDialog.dismiss();
								//如果数据等于10肯定有下一页
								if (GongLueList.size() == 10) {
									mPullDownView.setMore(true);
								}else{
									mPullDownView.setMore(false);
								}
							} else {
								pageNum--;
								Toast.makeText(context, "数据已经加载到最后一页！",Toast.LENGTH_SHORT).show();
							}
						} else {
							pageNum--;
						}
					}
				});
	}
}
