/*
 * Shows a paged list of articles fetched by NetworkData.getArticleDataStrategy, with a tappable
 * picture header, and opens ArticleDetailActivity for a tapped row or picture. onCreateView
 * injects the views and runs LoadData for the first page; the pull-down widget then calls
 * onRefresh to reload page 1 and onLoadMore to fetch the next page. All three callbacks write into
 * GongLueListTotal, which a new GongLueListAdapter is given each time, and the item click handler
 * reads it back by position. pageNum and loadState are shared by these paths: pageNum names the
 * page to request, and loadState, set by onResume, makes LoadData replace rather than add to the
 * rows.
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

@SuppressLint("NewApi")
public class IndustryStateFragment extends Fragment implements PullDownListView.OnRefreshListioner{
	@ViewInject(R.id.homepage_article_listview)
	private ListView homepage_article_listview;
    /**
     * Id and pageNum go into each request as decimal strings; Id is never changed in this class,
     * while pageNum starts at 1, is reset by onRefresh and stepped by onLoadMore.
     */
    private int Id = 6;
    private int pageNum = 1;
    private ImageView title_imageview;
    private TextView artivle_title_textview;
    private Context context;
    /**
     * 0 until onResume runs, then 1 for the rest of the fragment's life; when LoadData's answer
     * finds it at 1, GongLueListTotal is cleared before the new rows are added.
     */
    private int loadState = 0;
    private ProgressDialog mProgressDialog;
    /**
     * Every row loaded so far, in page order; it backs each new adapter and is the list the item
     * click handler indexes.
     */
    private List<GongLueList> GongLueListTotal = new ArrayList<GongLueList>();
    @ViewInject(R.id.pull_down_list)
	private  PullDownListView mPullDownView;
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
     	View rootView =  inflater.inflate(R.layout.fragment_stragy_fragment, null);
     	// Fills the @ViewInject fields from rootView; it must come before LoadData and
     	// setRefreshListioner, which use homepage_article_listview and mPullDownView.
     	ViewUtils.inject(this,rootView);
     	// Kept for the callbacks, which use it for bitmap loading, inflating and toasts.
     	context = getActivity();
    	LoadData();
    	mPullDownView.setRefreshListioner(this);
    	homepage_article_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(IndustryStateFragment.this.getActivity(), ArticleDetailActivity.class);
                Bundle bundle = new Bundle();
                // ListView positions include the header rows (the pull-down header, and the picture
                // header when a first page had photos), so the first row after them maps to entry 0 of
                // GongLueListTotal; the extras passed here match those sent for the header image.
                bundle.putString("liu", GongLueListTotal.get(position - homepage_article_listview.getHeaderViewsCount()).getClick());
                bundle.putString("id", GongLueListTotal.get(position - homepage_article_listview.getHeaderViewsCount()).getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
		
			}
    		
    	});
    	return rootView;
	}
    public void LoadData() {
        // A new dialog is made on each call and the field keeps the latest one; onRefresh and
        // onLoadMore also dismiss it when they receive rows.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
        // The answer comes back through the DataCallBack, and the dialog stays up until it does.
        NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {
			
			@Override
			public void dataCallback(final ArticleData articleData) {
		        // Any answer, even null (a failed request) or an empty page, closes the dialog.
		        mProgressDialog.dismiss();
		        if (articleData != null) {
					// 读取大图片信息
					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					// Read once here and checked below; the header title, picture and click
					// handler all use its entry 0.
					final List<Photoshow> photoShowList = articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// Each answer inflates a new header and rebinds title_imageview and
					// artivle_title_textview to it, so those fields point at the latest header.
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview =  (TextView)view.findViewById(R.id.artivle_title_textview);
					List<GongLueList> GongLueList = null;
					GongLueList = articleData.getGongLueList();
					// A fresh adapter is built per answer and set on the list below, handed the
					// whole GongLueListTotal.
					final GongLueListAdapter adapter = new GongLueListAdapter(getActivity(),bitmapUtils);
		             if (loadState == 1) {
		            	 GongLueListTotal.clear();
		            	 homepage_article_listview.removeFooterView(view);
		            }
		             // A null or empty row list shows the last-page toast and leaves the rows, the
		             // header and the load-more flag as they were.
		             if (GongLueList == null || GongLueList.size() == 0) {
		    				Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
		              } else {
		            	
		      			GongLueListTotal.addAll(GongLueList);
		      			int num = GongLueListTotal.size();
		      			adapter.setGongLueList(GongLueListTotal);
		    			homepage_article_listview.setAdapter(adapter);
		    			// Selects position num - 10, e.g. 30 rows give position 20; ListView
		    			// positions count header rows too.
		    			homepage_article_listview.setSelection(num - 10);
		    			if (photoShowList == null || photoShowList.size() == 0) {
		    				title_imageview.setVisibility(View.GONE);
		    				artivle_title_textview.setVisibility(View.GONE);
		    				
		    			} else {
		    				title_imageview.setVisibility(View.VISIBLE);
		    				artivle_title_textview.setVisibility(View.VISIBLE);
		    				artivle_title_textview.setText(articleData.getPhotoshow().get(0).getTitle());
		    				bitmapUtils.display(title_imageview, articleData.getPhotoshow().get(0).getPhoto(), new BitmapLoadCallBack<View>(){
		    					@Override
		    					public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
		    						
		    						// scale the header image to screen width, keeping its aspect ratio
		    					  	double bili =  bitmap.getHeight() / (double)bitmap.getWidth();
		    					  	// The height follows the bitmap's aspect ratio, e.g. a 600x300
		    					  	// image on a ScreenSize of 1080 gets a height of 540.
		    					  	// container is this header's picture (title_imageview may be rebound since).
		    					  	container.setLayoutParams(new RelativeLayout.LayoutParams(ToolsAttribute.getInstance().ScreenSize, (int)(ToolsAttribute.getInstance().ScreenSize * bili)));
		    	                  	((ImageView) container).setImageBitmap(bitmap);  
		    						
		    					}
		    				
		    					@Override
		    					public void onLoadFailed(View container, String uri, Drawable failedDrawable) {
		    						
		    					}
		    				});
		    				// The header is added only when the response carries photos, and each
		    				// such LoadData call adds one more header view. The picture takes the taps.
		    				homepage_article_listview.addHeaderView(view, null, false);
		    			}
		    			// A page of exactly 10 rows means another page may exist, so load-more
		    			// stays enabled; a page of 7 rows turns it off.
		    			if (GongLueList.size() == 10) {
		    				mPullDownView.setMore(true);
		    			} else {
		    				mPullDownView.setMore(false);
		    			}
		           }
		   	    	
		   		// Bound on every non-null answer to whichever picture title_imageview now holds; a
		   		// tap reads the first photo entry of this answer, not of any later one.
		   		title_imageview.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
		                Intent intent = new Intent(IndustryStateFragment.this.getActivity(), ArticleDetailActivity.class);
		                Bundle bundle = new Bundle();
		                bundle.putString("liu", articleData.getPhotoshow().get(0).getClick());
		                bundle.putString("id", articleData.getPhotoshow().get(0).getId() + "");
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
        // From here on, a LoadData answer replaces GongLueListTotal instead of adding to it.
        loadState = 1;
    }
    @Override
    public void onRefresh() {
       // Refresh always asks for page 1, and resetting pageNum here makes the next load-more ask
       // for page 2.
       pageNum = 1;
       // Unlike LoadData, no progress dialog is shown; the callback ends the widget's own refresh
       // state instead.
       NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {
			
			@Override
			public void dataCallback(ArticleData articleData) {
		        // Any answer, even null (a failed request) or an empty page, ends the refresh.
		        mPullDownView.onRefreshComplete();
		        if (articleData != null) {
		        	// 读取大图片信息
					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview =  (TextView)view.findViewById(R.id.artivle_title_textview);
					List<GongLueList> GongLueList = null;
					GongLueList = articleData.getGongLueList();
					GongLueListAdapter adapter = new GongLueListAdapter(getActivity(),bitmapUtils);
	            	 homepage_article_listview.removeFooterView(view);
	            	 if (GongLueList == null || GongLueList.size() == 0) {
	     				Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
	     			} else {
	            	
		    			// A page with rows replaces the accumulated rows rather than appending to
		    			// them; an empty one keeps the rows shown.
		    			GongLueListTotal.clear();
		    			GongLueListTotal.addAll(GongLueList);
		    			int num = GongLueListTotal.size();
		    			adapter.setGongLueList(GongLueListTotal);
		    			// No setSelection follows here, unlike in LoadData and onLoadMore.
		    			homepage_article_listview.setAdapter(adapter);
		    			mProgressDialog.dismiss();
		    			// Same rule as in LoadData: exactly 10 rows keep load-more on, fewer turn
		    			// it off.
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
		// The page number is raised before the request, so after two load-more calls page 3 is
		// requested. A null or empty answer lowers it again, so the next try asks for the same page.
		pageNum++;
        NetworkData.getArticleDataStrategy(Id+"", pageNum+"", new NetworkData.DataCallBack<ArticleData>() {
			
			@Override
			public void dataCallback(ArticleData articleData) {
		        // Any answer, even null (a failed request) or an empty page, ends the load-more.
		        mPullDownView.onLoadMoreComplete();
		        if (articleData != null) {
		        	// 读取大图片信息
					BitmapUtils bitmapUtils = BitmapUtilsTools.getInstance(context);
					articleData.getPhotoshow();
					LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.fragment_stragy_fragment_title, null);
					title_imageview = (ImageView)view.findViewById(R.id.title_imageview);
					artivle_title_textview =  (TextView)view.findViewById(R.id.artivle_title_textview);
					List<GongLueList> GongLueList = null;
					GongLueList = articleData.getGongLueList();
					GongLueListAdapter adapter = new GongLueListAdapter(getActivity(),bitmapUtils);
	             	 // The toast tells the user the last page was reached, and pageNum is stepped
	             	 // back so the page is asked for again next time.
	             	 if (GongLueList == null || GongLueList.size() == 0) {
	             		pageNum--;
	     				Toast.makeText(context, "数据已经加载到最后一页！", Toast.LENGTH_SHORT).show();
	     			} else {
		    			// The new rows are appended to those already loaded.
		    			GongLueListTotal.addAll(GongLueList);
		    			int num = GongLueListTotal.size();
		    			adapter.setGongLueList(GongLueListTotal);
		    			homepage_article_listview.setAdapter(adapter);
		    			// With 20 rows after the second page, position 10 is selected.
		    			homepage_article_listview.setSelection(num - 10);
		    			mProgressDialog.dismiss();
		    			// A short final page, e.g. 4 rows, turns load-more off so the widget stops
		    			// asking.
		    			if (GongLueList.size() == 10) {
		    				mPullDownView.setMore(true);
		    			} else {
		    				mPullDownView.setMore(false);
		    			}
	             	 }	    	
				
		       } else {
		    	   pageNum--;
		       }
			}
		});
    }

}
