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

@SuppressLint("NewApi")
public class RegulatonsFragment extends Fragment implements PullDownListView.OnRefreshListioner {
	
	private Context context;
	private ImageView title_imageview;
	private TextView artivle_title_textview;
	@ViewInject(R.id.homepage_article_listview)
	private ListView homepage_article_listview;
	/**
	 * Both values are sent as strings. LoadData and onRefresh request pageNum 1, and onLoadMore
	 * moves pageNum forward by one.
	 */
	private int Id = 2;
	private int pageNum = 1;
	@ViewInject(R.id.pull_down_list)
	private PullDownListView mPullDownView;
	private int loadState = 0;// 界面显示过后为1，重新加载数据时先清除旧数据
	/**
	 * This list is shared by all three loads. A refresh with items replaces its content, and
	 * load-more appends to it.
	 */
	private List<GongLueList> GongLueListTotal = new ArrayList<GongLueList>();// 总的数据集合
	private ProgressDialog mProgressDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_stragy_fragment, null);
		ViewUtils.inject(this, rootView);
		context = getActivity();
		LoadData();
		mPullDownView.setRefreshListioner(this);
		homepage_article_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(RegulatonsFragment.this.getActivity(),ArticleDetailActivity.class);
				Bundle bundle = new Bundle();
				// List positions are ahead of the indexes in GongLueListTotal by the header rows (the
				// pull-down header, and the banner when a first page had photos), so the first row
				// after them opens entry 0. Header rows are not clickable. "liu" carries the click
				// value and "id" carries the id as text.
				bundle.putString("liu", GongLueListTotal.get(position-homepage_article_listview.getHeaderViewsCount()).getClick());
				bundle.putString("id", GongLueListTotal.get(position-homepage_article_listview.getHeaderViewsCount()).getId()+"");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		return rootView;
	}
	
	/**
	 * Shows a progress dialog and fetches the current page. Any answer, even null (a failed
	 * request) or an empty page, dismisses the dialog.
	 */
	public void LoadData(){
		
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("正在获取数据");
		mProgressDialog.show();
		// Every callback inflates a new title view and rebinds the title fields to it, so the
		// fields always refer to the latest header.
		NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {

			@Override
			public void dataCallback(final ArticleData articleData) {
				mProgressDialog.dismiss();
				if (articleData!=null) {
					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					List<Photoshow> photoShowList = articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview = (TextView)view.findViewById(R.id.artivle_title_textview);
					
					
					List<GongLueList> GongLueList = articleData.getGongLueList();
					final GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);
					
					
					if (loadState == 1) {// 重新加载数据时，清除以前的数据
						GongLueListTotal.clear();
						homepage_article_listview.removeFooterView(view);
					}
					
					
					if (GongLueList==null || GongLueList.size() == 0) {
						Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
					} else {
						GongLueListTotal.addAll(GongLueList);
						int num = GongLueListTotal.size();
						adapter.setGongLueList(GongLueListTotal);
						homepage_article_listview.setAdapter(adapter);
						// This scrolls to the first row of the newest 10. For example, 25 items
						// gives 15, and a first page of 10 gives 0.
						homepage_article_listview.setSelection(num-10);//定位位置
						if (photoShowList==null || photoShowList.size() == 0) {
							title_imageview.setVisibility(View.GONE);
							artivle_title_textview.setVisibility(View.GONE);
						} else {
							title_imageview.setVisibility(View.VISIBLE);
							artivle_title_textview.setVisibility(View.VISIBLE);
							artivle_title_textview.setText(articleData.getPhotoshow().get(0).getTitle());
							bitmapUtils.display(title_imageview, articleData.getPhotoshow().get(0).getPhoto(), new BitmapLoadCallBack<View>() {
								
	
								@Override
								public void onLoadCompleted(View imageView, String uri, Bitmap bitmap,
										BitmapDisplayConfig config, BitmapLoadFrom from) {
									// Height over width keeps the aspect ratio when the image is
									// stretched to screen width. A 640x320 bitmap on a 1080-wide
									// screen gets a height of 540.
									// imageView is this banner's picture (title_imageview may be rebound since).
									double bili = (double)bitmap.getHeight()/bitmap.getWidth();
									imageView.setLayoutParams(new RelativeLayout.LayoutParams(ToolsAttribute.getInstance().ScreenSize, (int) (ToolsAttribute.getInstance().ScreenSize*bili)));
									((ImageView) imageView).setImageBitmap(bitmap);
								}
								@Override
								public void onLoadFailed(View imageView, String uri, Drawable drawable) {
									//加载失败
								}
							});
							
							// The header is added only when there is at least one Photoshow entry.
							// The picture takes the taps.
							homepage_article_listview.addHeaderView(view, null, false);
						}
						// Exactly 10 items means another page may exist. A shorter page turns
						// load-more off.
						if (GongLueList.size() == 10) {
							mPullDownView.setMore(true);
						} else {
							mPullDownView.setMore(false);
						}
					}
					// Tapping the banner opens the first Photoshow entry with the same extras as a
					// list row.
					title_imageview.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(RegulatonsFragment.this.getActivity(),ArticleDetailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("liu", articleData.getPhotoshow().get(0).getClick());
							bundle.putString("id", articleData.getPhotoshow().get(0).getId()+"");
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
		loadState = 1;// 标记界面已显示过
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {

			@Override
			public void dataCallback(ArticleData articleData) {
				// Any answer, even null (a failed request) or an empty page, closes the refresh
				// indicator.
				mPullDownView.onRefreshComplete();
				if (articleData!=null) {

					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview = (TextView)view.findViewById(R.id.artivle_title_textview);
					
					
					List<GongLueList> GongLueList = articleData.getGongLueList();
					GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);
					homepage_article_listview.removeFooterView(view);

					if (GongLueList==null || GongLueList.size() == 0) {
						Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
					} else {
						// Only a page with items replaces the list; an empty one keeps the items shown.
						GongLueListTotal.clear();
						GongLueListTotal.addAll(GongLueList);
						int num = GongLueListTotal.size();
						adapter.setGongLueList(GongLueListTotal);
						homepage_article_listview.setAdapter(adapter);
						mProgressDialog.dismiss();
						
						if (GongLueList.size() == 10) {
							mPullDownView.setMore(true);
						} else {
							mPullDownView.setMore(false);
						}
					}
				}
			}
		});
	}
	
	@Override
	public void onLoadMore() {

		// The page number advances before the request, and the result is appended after the
		// existing items. A null or empty answer moves it back, so the next try asks for the
		// same page.
		pageNum += 1;
		NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {

			@Override
			public void dataCallback(ArticleData articleData) {
				// Any answer, even null (a failed request) or an empty page, ends the load-more.
				mPullDownView.onLoadMoreComplete();
				if (articleData!=null) {

					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					List<Photoshow> photoShowList = articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview = (TextView)view.findViewById(R.id.artivle_title_textview);
					
					
					List<GongLueList> GongLueList = articleData.getGongLueList();
					GongLueListAdapter adapter = new GongLueListAdapter(getActivity(), bitmapUtils);	
					
					if (GongLueList==null || GongLueList.size() == 0) {
						pageNum -= 1;
						Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
					} else {
						GongLueListTotal.addAll(GongLueList);
						int num = GongLueListTotal.size();
						adapter.setGongLueList(GongLueListTotal);
						homepage_article_listview.setAdapter(adapter);
						homepage_article_listview.setSelection(num - 10);
						mProgressDialog.dismiss();
						
						if (GongLueList.size() == 10) {
							mPullDownView.setMore(true);
						} else {
							mPullDownView.setMore(false);
						}
					}

			} else {
				pageNum -= 1;
			}
			}
		});
	
	}
}
