/*
 * Binds a list of CarList records to ListView rows that show a car image, make and model, trim,
 * price, mileage with plate date, and a description. For each row, getView picks an image path:
 * the small logo, else a small path derived from the large logo, else the large logo. It then
 * looks on the SD card for a file named after the last segment of that path, and either decodes
 * that file directly or hands the path to the image loader. A finished download is written back
 * under the same name on a background thread, and its size is added to a shared counter, so the
 * next bind of that image finds it locally. Rows are recycled through a ViewHolder whose fields
 * are filled by xUtils annotation injection.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.modle.CarList;
import com.brarotia.allcars.utils.BitmapToByte;
import com.brarotia.allcars.utils.FileUtils;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.brarotia.allcars.utils.ImagePathToS;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 *   
 * 类说明 :收车
 *
 */
public class FragmentBuyCarListViewAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Null until setCarList is called, and every data method reads it, so the list must be set
	 * before the adapter is attached to a view.
	 */
	private List<CarList> carList;
	
	/**
	 * Only swaps the reference and does not call notifyDataSetChanged itself, so the caller must
	 * refresh the view after replacing the list.
	 */
	public void setCarList(List<CarList> carList) {
		this.carList = carList;
	}
	
	/**
	 * Scratch value for the path chosen in the current getView call. It is reset at the start of
	 * each call and only read within that call.
	 */
	private String LastImagePath;
	
	private BitmapUtils bitmapUtils;
	
	public FragmentBuyCarListViewAdapter(Context context,BitmapUtils bitmapUtils) {
		super();
		this.context = context;
		this.bitmapUtils=bitmapUtils;
	}

	@Override
	public int getCount() {
		// Row count is the list size, so an empty list gives an empty view with no getView calls.
		return carList.size();
	}

	@Override
	public Object getItem(int position) {
		return carList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable across list replacements.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A new row is inflated only when the ListView has no recycled view to offer; otherwise
		// the holder stored in the tag is reused.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=layoutInflater.inflate(R.layout.fragment_buycar_listview_item, null);
			holder=new ViewHolder();
			// Fills each ViewHolder field annotated with @ViewInject by finding its id in the
			// inflated row, and replaces manual findViewById calls.
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		
		
		//图片加载
		LastImagePath = "";
		
		String ImagePath=carList.get(position).getVehicleLogoSmall();
		// "~" in the stored path is replaced by the ImageDomain string resource to build a full
		// address. An empty small logo stays empty after the replace, which sends the code to the
		// large-logo branch.
		String newImagePath=ImagePath.replace("~", context.getResources().getString(R.string.ImageDomain));
		if(newImagePath==null||"".equals(newImagePath)){
			String MaxImagePath=carList.get(position).getVehicleLogo();
			String newmaxImagePath=MaxImagePath.replace("~", context.getResources().getString(R.string.ImageDomain));
			// ImagePathToS turns the large-logo path into its small form. If that yields null or
			// an empty string, the full large path is used instead.
			String smllImagepath=ImagePathToS.imagePathTo(newmaxImagePath);
			if(smllImagepath==null||"".equals(smllImagepath)){
				LastImagePath = newmaxImagePath;
			}else{
				LastImagePath=smllImagepath;
			}
		}else{
			LastImagePath=newImagePath;
		}
		
		
		// The default image is set before anything loads, so a recycled row never briefly shows
		// the previous car's picture.
		holder.buycarlistview_imageview.setImageResource(R.drawable.img_default);
		holder.buycarlistview_imageview.setTag(LastImagePath);
		// A final local copy lets the anonymous listener and its thread reach the row's ImageView.
		final ImageView imgview =holder.buycarlistview_imageview;
		
		// The local file name is the last path segment including its leading slash, e.g.
		// ".../img/123.jpg" gives "/123.jpg". The writer further down uses the same rule.
		byte[] byteBitmap= FileUtils.readFileFromSdCard(LastImagePath.substring(LastImagePath.lastIndexOf("/")));
		// An empty or missing local file falls back to a network load through the shared image
		// loader.
		if(byteBitmap==null||byteBitmap.length==0){
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.loading)  //加载图片时的图片
					.showImageForEmptyUri(R.drawable.img_default)  //没有图片资源时的图片
					.showImageOnFail(R.drawable.img_default)               //加载失败时的图片
					.cacheInMemory(true)                            //启用内存缓存
					.cacheOnDisk(true).cacheOnDisc(true)            //启用外存缓存
					.considerExifParams(true)                       //启用EXIF和JPEG图像格式
					.bitmapConfig(Bitmap.Config.RGB_565)            //设置图片的解码类型
					.displayer(new RoundedBitmapDisplayer(20))   //设置图片圆角
					.build();
			
			ImageLoaderUtils.getInstance(context).displayImage(LastImagePath,imgview,options,new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
				}
				
				@Override
				public void onLoadingComplete(final String keyImagePath, View view, final Bitmap bitmap) {
					// Sets the plain loaded bitmap on the row once loading completes.
					imgview.setImageBitmap(bitmap);
					// Encoding the bitmap and writing the file run on a new thread, keeping disk
					// work off the UI thread.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							byte[] bytes=BitmapToByte.Bitmap2Bytes(bitmap);
							if(keyImagePath!=null){
								Log.i("==============", "========keyImagePath==========="+keyImagePath);
								String pathName=keyImagePath.substring(keyImagePath.lastIndexOf("/"));
								// Nothing is written when the name or the encoded bytes are empty.
								if(pathName==null||"".equals(pathName)||bytes==null||bytes.length==0)return;
								boolean written=FileUtils.writeFileToSdCard(pathName,bytes);
								if(written){
									// Several download threads can finish at once, so the shared
									// HuanCun byte total is updated under the singleton's lock. It
									// grows only when the write succeeds.
									synchronized (ToolsAttribute.getInstance()) {
										ToolsAttribute.getInstance().HuanCun+=bytes.length;
									}
								}
							}
						}
					}).start();
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
		}else{
			// A local file skips the loader, so the rounded corners and the RGB_565 setting do not
			// apply to it. A download this recycled row started for its earlier car is dropped.
			ImageLoaderUtils.getInstance(context).cancelDisplayTask(imgview);
			// The cached bytes are decoded synchronously on the calling thread.
			imgview.setImageBitmap(BitmapFactory.decodeByteArray(byteBitmap, 0, byteBitmap.length));
		}
		
		holder.buycarlistview_carmake_textview.setText(carList.get(position).getMake() + "  " +carList.get(position).getModel());
		holder.buycar_carMessage.setText(carList.get(position).getTrim());
		holder.buycar_carprice.setText(carList.get(position).getWebPrice()+"万元");
		
		String plateData=carList.get(position).getFormatPlateDate();
		// Reads the last two characters of the formatted date so that "上牌" is not appended twice,
		// e.g. "2015-06" shows as "2015-06上牌". The date must be at least two characters long.
		String newplateData=plateData.substring(plateData.length()-2);
		if("上牌".equals(newplateData)){
			holder.carmileage_data_textview.setText(carList.get(position).getMileage()+"万公里     "+carList.get(position).getFormatPlateDate());
		}else{
			holder.carmileage_data_textview.setText(carList.get(position).getMileage()+"万公里     "+carList.get(position).getFormatPlateDate() + "上牌");
		}
		
		
		String diqu=carList.get(position).getOperator();
		if(diqu==null||"".equals(diqu)){
			holder.carplace_textview.setText(carList.get(position).getCarDesc());
		}else{
			holder.carplace_textview.setText(carList.get(position).getCarDesc());
		}
		return convertView;
	}
	
	/**
	 * Row widgets, looked up once per inflated row and kept in the row's tag.
	 */
	static class ViewHolder{
		@ViewInject(R.id.buycarlistview_imageview)
		ImageView buycarlistview_imageview;
		@ViewInject(R.id.buycarlistview_carmake_textview)
		TextView buycarlistview_carmake_textview;
		@ViewInject(R.id.buycar_carMessage)
		TextView buycar_carMessage;
		@ViewInject(R.id.buycar_carprice)
		TextView buycar_carprice;
		@ViewInject(R.id.carmileage_data_textview)
		TextView carmileage_data_textview;
		@ViewInject(R.id.carplace_textview)
		TextView carplace_textview;
	}
	
	
}
