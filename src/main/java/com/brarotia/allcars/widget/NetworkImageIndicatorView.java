/*
 * Fills the inherited image pager with one page per URL, each page inflated from image_pager_item
 * and handed to addViewItem in list order. Only the first URL is fetched, through ImageLoaderUtils
 * with memory and disk caching, rounded corners and fallback drawables; every other page keeps the
 * loading drawable. Each page view is tagged with its URL and its image with its index.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class NetworkImageIndicatorView extends ImageIndicatorView {
	private String LastImagePath;
	private Context context;

	public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public NetworkImageIndicatorView(Context context) {
		super(context);
		this.context = context;
	}

	public void setupLayoutByImageUrl(List<String> urlList) {
		// A null list throws; an empty list adds no pages.
		if (urlList == null)
			throw new NullPointerException();

		final int len = urlList.size();
		if (len > 0) {
			// 给图片轮播控件添加图片
			for (int index = 0; index < len; index++) {
				// 加载单个图片项布局
				View view = LayoutInflater.from(getContext()).inflate(
						R.layout.image_pager_item, null);
				final ImageView carImage = (ImageView) view
						.findViewById(R.id.img_car);

				final ProgressBar progressBar = (ProgressBar) view
						.findViewById(R.id.loading);

				view.setTag(urlList.get(index));
				carImage.setTag(index);

				carImage.setImageResource(R.drawable.loading);

				// Width is ScreenSize and height three quarters of it, dividing first: a
				// ScreenSize of 1080 gives 1080/4*3 = 810, and 1082 also gives 270*3 = 810 because
				// the remainder is dropped.
				carImage.setLayoutParams(new RelativeLayout.LayoutParams(
						ToolsAttribute.getInstance().ScreenSize, ToolsAttribute
								.getInstance().ScreenSize / 4 * 3));
				BitmapUtilsTools.getInstance(context);
				LastImagePath = urlList.get(index);
				if (index == 0) {
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageOnLoading(R.drawable.loading)
							// 在ImageView加载过程中显示图片
							.showImageForEmptyUri(R.drawable.img_default)
							// image连接地址为空时
							.showImageOnFail(R.drawable.img_default)
							// image加载失败
							.cacheInMemory(true)
							// 加载图片时会在内存中加载缓存
							.cacheOnDisk(true)
							// 加载图片时会在磁盘中加载缓存
							.considerExifParams(true)
							// 圆角显示，弧度为20
							.displayer(new RoundedBitmapDisplayer(20))
							.build();
					ImageLoaderUtils.getInstance(context).displayImage(
							urlList.get(0), carImage, options,
							new ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri,
										View loadView) {

								}

								@Override
								public void onLoadingFailed(String imageUri,
										View loadView, FailReason failReason) {

								}

								@Override
								public void onLoadingComplete(String imageUri,
										View loadView, Bitmap bitmap) {
									// Sets the decoded bitmap on the image again; the other
									// callbacks do nothing, leaving failures to the
									// showImageOnFail drawable.
									carImage.setImageBitmap(bitmap);

								}

								@Override
								public void onLoadingCancelled(String imageUri,
										View loadView) {

								}
							});
				}
				// Hidden right away for every page, before the first image has finished loading.
				progressBar.setVisibility(View.GONE);
				// Pages are appended in list order, so a page's position matches its image tag.
				addViewItem(view);

			}
		}
	}
}
