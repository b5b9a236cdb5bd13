package com.brarotia.allcars.application;

import android.app.Application;
import android.content.Context;

import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.CarBrand;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.widget.NetworkApp;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Calendar;
import java.util.List;

/**
 * 程序入口
 */

public class MyApplication extends Application
{

	/**
	 * Car attribute data is fetched at most once per calendar month, by comparing the current
	 * month with the month stored in preferences. The month is stored only once the data has
	 * arrived, so a failed download is fetched again at the next start.
	 */
	@Override
	public void onCreate()
	{
		NetworkApp.NetworkAppInit(getApplicationContext());
		initImageLoader(getApplicationContext());
		final int month = Calendar.getInstance().get(Calendar.MONTH);
		int storageMonth = SharedPreferencesHelper.getIntProcess(getApplicationContext(), "month", -1);
		if (storageMonth != month)
		{
			NetworkData.getCarAttribute(new NetworkData.DataCallBack<List<CarBrand>>() {
				@Override
				public void dataCallback(final List<CarBrand> carBrandList)
				{
					// null: the download failed, and the stored tables stay as they are.
					if (carBrandList == null)
					{
						return;
					}
					SharedPreferencesHelper.putIntProcess(getApplicationContext(), "month", month);
					// The old table is cleared before the new rows are written, so stored data is
					// replaced rather than appended. The write runs on its own thread.
					SQLiteData.getInstance(getApplicationContext()).DeleteTable();
					new Thread(new Runnable() {
						@Override
						public void run()
						{
							SQLiteData.getInstance(getApplicationContext()).StorageCarAttribute(carBrandList);
						}
					}).start();
				}
			});
		}
		super.onCreate();
	}

	public static void initImageLoader(Context context)
	{
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024); // 50MB
		// LIFO loads the most recently requested images first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		config.defaultDisplayImageOptions(defaultOptions);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		ImageLoader.getInstance().init(config.build());

	}

}
