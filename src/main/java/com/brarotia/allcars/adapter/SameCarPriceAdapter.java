/*
 * Binds PushVehicleList2 records to rows of the samecar_item layout, the same row layout
 * SameCarMakeAdapter uses. Each row shows make and model, trim, mileage with plate date, a price,
 * and an image loaded asynchronously with rounded corners. The image path prefers the small logo,
 * then a small path derived from the large logo, then the large logo itself. The list is given
 * through setPushVehicleList2 and must be set before the adapter is attached, because getCount
 * reads its size.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.modle.PushVehicleList2;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.brarotia.allcars.utils.ImagePathToS;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 
 * 文件名：SameCarPriceAdapter
 */

public class SameCarPriceAdapter extends BaseAdapter {
	
	/**
	 * Reassigned on every getView call, from inflation or from the recycled row's tag, before any
	 * use.
	 */
	private ViewHolder	holder	= null;
	/**
	 * Static, so all instances share whatever the most recent constructor stored.
	 */
	private static int	num		= 0;
	private List<PushVehicleList2> PushVehicleList2;
	private Context context;
	
	/**
	 * Scratch text for the row being bound; each getView call overwrites these fields before
	 * reading them.
	 */
	private String make;
	private String model;
	private String trim;
	private String mailage;
	private String plateData;
	private String price;
	private String imagePath;
	private String LastImagePath;
	
	public SameCarPriceAdapter(Context context, int num) {
		this.context = context;
		SameCarPriceAdapter.num = num;
	}
	
	/**
	 * Replaces the list reference without notifying the view; the caller must request a refresh.
	 */
	public void setPushVehicleList2(List<PushVehicleList2> pushVehicleList2) {
		PushVehicleList2 = pushVehicleList2;
	}

	@Override
	public int getCount() {
		// Row count equals list size; an empty list shows no rows.
		return PushVehicleList2.size();
	}

	@Override
	public Object getItem(int position) {
		return PushVehicleList2.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=layoutInflater.inflate(R.layout.samecar_item, null);
			holder=new ViewHolder();
			//通过注入完成控件绑定
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		
		make = PushVehicleList2.get(position).getMake();
		model = PushVehicleList2.get(position).getModel();
		trim = PushVehicleList2.get(position).getTrim();
		// Units are appended as plain strings. For example, a mileage of 6 and a price of 9.9 give
		// "6万公里" and "￥9.9万", and the plate date always gets "上牌" appended.
		mailage = PushVehicleList2.get(position).getMileage()+"万公里";
		plateData = PushVehicleList2.get(position).getPlateDate()+"上牌";
		price = "￥"+PushVehicleList2.get(position).getWebPrice()+"万";
		//图片加载
		LastImagePath = "";
		String ImagePath=PushVehicleList2.get(position).getVehicleLogoSmall();
		// "~" becomes the ImageDomain resource. An empty small logo leads to the large logo, and
		// ImagePathToS's small form of it is used when that is non-empty.
		String newImagePath=ImagePath.replace("~", context.getResources().getString(R.string.ImageDomain));
		if(newImagePath==null||"".equals(newImagePath)){
			String MaxImagePath=PushVehicleList2.get(position).getVehicleLogo();
			String newmaxImagePath=MaxImagePath.replace("~", context.getResources().getString(R.string.ImageDomain));
			String smllImagepath=ImagePathToS.imagePathTo(newmaxImagePath);
			if(smllImagepath==null||"".equals(smllImagepath)){
				LastImagePath = newmaxImagePath;
			}else{
				LastImagePath=smllImagepath;
			}
		}else{
			LastImagePath=newImagePath;
		}
		
		// Showing the default image first keeps a recycled row from displaying the previous
		// record's picture while the new one loads.
		holder.samecarlistview_imageview.setImageResource(R.drawable.img_default);
		holder.samecarlistview_imageview.setTag(LastImagePath);
		final ImageView imgview =holder.samecarlistview_imageview;
		// Same loader options as the same-make list: loading and fallback drawables, memory and
		// disk caching, EXIF handling and a 20-pixel rounded displayer.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)  //加载图片时的图片
				.showImageForEmptyUri(R.drawable.img_default)  //没有图片资源时的图片
				.showImageOnFail(R.drawable.img_default)               //加载失败时的图片
				.cacheInMemory(true)                            //启用内存缓存
				.cacheOnDisk(true)            //启用外存缓存
				.considerExifParams(true)                       //启用EXIF和JPEG图像格式
				.displayer(new RoundedBitmapDisplayer(20))      //设置图片圆角
				.build();
		
		ImageLoaderUtils.getInstance(context).displayImage(LastImagePath,imgview,options,new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
				// The completed bitmap is wrapped in a RoundedDrawable with corner radius 20 and
				// margin 0, the same rounding the displayer applies.
				imgview.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, 20, 0));
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
	    
	    // Make and model are joined by three spaces, as are mileage and plate date below.
	    holder.samecarlistview_carmake_textview.setText(make+"   "+model);
		holder.samecar_carMessage.setText( trim);
	    holder.carmileage_data_textview.setText(mailage+"   "+plateData);
	    holder.samecar_carprice.setText(price);
		return convertView;
	}
	
	/**
	 * Mirrors the samecar_item ids, so a layout change must keep these ids for both same-car
	 * adapters.
	 */
	static class ViewHolder{
		@ViewInject(R.id.samecarlistview_imageview)
		ImageView samecarlistview_imageview;
		@ViewInject(R.id.samecarlistview_carmake_textview)
		TextView samecarlistview_carmake_textview;
		@ViewInject(R.id.samecar_carMessage)
		TextView samecar_carMessage;
		@ViewInject(R.id.samecar_carprice)
		TextView samecar_carprice;
		@ViewInject(R.id.carmileage_data_textview)
		TextView carmileage_data_textview;
		
	}


}
