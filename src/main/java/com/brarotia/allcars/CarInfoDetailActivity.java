/*
 * Shows one used-car listing. onCreate wires the views and fills the name, mileage and price from
 * the launching Intent's extras, then loadData requests the full record for the "VehID" extra.
 * Once it arrives, BindData fills every field, the photo pager and two lists of related vehicles.
 * The fetched record is kept in the CarInfoDetailData field, which the dealer-call listener and
 * both look-more handlers read later, so those paths depend on the fetch having finished. Tapping
 * a related vehicle opens another instance of this same activity, and long-pressing a photo saves
 * it to external storage on a background task.
 */
package com.brarotia.allcars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.adapter.SameCarMakeAdapter;
import com.brarotia.allcars.adapter.SameCarPriceAdapter;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.CarInfoDetailData;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.VehDetailModel;
import com.brarotia.allcars.modle.Vehicle;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.brarotia.allcars.widget.DialogAlterInput;
import com.brarotia.allcars.widget.ImageIndicatorView;
import com.brarotia.allcars.widget.NetworkImageIndicatorView;
import com.brarotia.allcars.widget.OrderView;
import com.brarotia.allcars.widget.logout_dialog;
import com.brarotia.controller.LayoutController;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarInfoDetailActivity extends Activity{
	 private NetworkImageIndicatorView imageIndicatorView;
	 private Button btnCallDealer,btnFactoryPrice,btnBack,btnCallDealerOut,btnCollcetion,btnShare;
	 private TextView txtPageViewCount,txtCarName,txtMileage,txtPrice,txtOldPrice,txtExternalColor,txtInteriorColor,txtEngine,txtEmissionStandard,
	 					txtPlateDate,txtValidateDate,txtTransmission,txtInsuranceDate,txtSummary,txtPriceOut,txtOldPriceOut;
	 /**
	  * Holds the last record handed to the loadData callback. It is null until then, and it is set
	  * to null again if a later callback delivers null.
	  */
	 private CarInfoDetailData CarInfoDetailData;
	 private ProgressDialog mProgressDialog;
	 private VehDetailModel vModel;
	 private RelativeLayout alertlayout;
	 private LayoutController layoutController;
	 private ListView listview_samemodel,listview_sameprice;
	 public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	 private static final int THUMB_SIZE = 150;
	 /**
	  * Both dialogs are kept in fields so that the click listener passed into each dialog can
	  * reach and dismiss it.
	  */
	 private logout_dialog DownloadDialog;
	 private logout_dialog CallDealerDialog;
	 		/**
	 		 * These fields are filled by ViewUtils.inject in onCreate and stay null before that
	 		 * call.
	 		 */
	 		@ViewInject(R.id.refreshview)	
	 		private OrderView refreshview;
	 		@ViewInject(R.id.veh_info_detail_layout)	
	 		private RelativeLayout veh_info_detail_layout;
	 		@ViewInject(R.id.submit_time)	
	 		private TextView submit_time;
	 		@ViewInject(R.id.textview_samecarmake_lookmare)	
	 		private TextView textview_samecarmake_lookmare;
	 		@ViewInject(R.id.textview_samecarprice_lookmare)	
	 		private TextView textview_samecarprice_lookmare;
	 private Button btnSimilarCarMakeModel,btnSimilarCarYearPrice,button_more,btn_new_sharedcar,btn_new_price,btn_new_down,btn_new_upordown,btn_new_shared,shared_friend,shared_friend_circle,shared_nine;
	 private ScrollView detail_layout;
	 private String DealerName="examplemotors";
	 private DialogAlterInput DAlterDialog;
	 private boolean open=false;
	@SuppressLint("NewApi")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  setContentView(R.layout.veh_info_detail_layout);
	  // Must run after setContentView, because it resolves the @ViewInject ids in the inflated
	  // layout. It also binds the two @OnClick methods below.
	  ViewUtils.inject(this);
	  imageIndicatorView = (NetworkImageIndicatorView) findViewById(R.id.network_indicate_view);
	  imageIndicatorView.setOnItemChangeListener(new ImageIndicatorView.OnItemChangeListener() {
	   
	   @Override
	   public void onPosition(int position, int totalCount) {
	    View view = imageIndicatorView.getViewByPoistion(position);
	    // Two tags are used here: the ImageView inside the page is found by a tag equal to its
	    // position, and the page's own tag supplies the image URI to load.
	    final ImageView imagev = (ImageView) view.findViewWithTag(position);
	    ImageLoaderUtils.getInstance(CarInfoDetailActivity.this).displayImage(view.getTag().toString(), imagev, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String uri, View view) {}
				
				@Override
				public void onLoadingFailed(String uri, View view, FailReason failReason) {}
				
				@Override
				public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
					// The bitmap is set only when loading completes. A failed or cancelled load
					// leaves the ImageView unchanged.
					imagev.setImageBitmap(loadedImage);
					
				}
				
				@Override
				public void onLoadingCancelled(String uri, View view) {}
			});
	   }
	  });
	  txtCarName=(TextView)findViewById(R.id.txt_CarName);
	  txtMileage=(TextView)findViewById(R.id.txt_Mileage);
	  txtPrice=(TextView)findViewById(R.id.txt_price);
	  txtOldPrice=(TextView)findViewById(R.id.txt_OldPrice);
	  txtExternalColor=(TextView)findViewById(R.id.txt_ExternalColor);
	  txtInteriorColor=(TextView)findViewById(R.id.txt_InteriorColor);
	  txtEngine=(TextView)findViewById(R.id.txt_Engine);
	  txtEmissionStandard=(TextView)findViewById(R.id.txt_EmissionStandard);
	  txtPlateDate=(TextView)findViewById(R.id.txt_PlateDate);
	  txtValidateDate=(TextView)findViewById(R.id.txt_ValidateDate);
	  txtTransmission=(TextView)findViewById(R.id.txt_Transmission);
	  txtInsuranceDate=(TextView)findViewById(R.id.txt_InsuranceDate);
	  txtSummary=(TextView)findViewById(R.id.txt_summary);
	  txtPriceOut=(TextView)findViewById(R.id.txt_price_out);
	  txtOldPriceOut=(TextView)findViewById(R.id.txt_OldPrice_out);
	  txtPageViewCount=(TextView)findViewById(R.id.txt_PageViewCount);
	  btnFactoryPrice=(Button)findViewById(R.id.btn_factoryPrice);
	  btnCallDealer=(Button)findViewById(R.id.btn_call_Dealer);
	  btnShare=(Button)findViewById(R.id.btn_share);
	  btnBack=(Button)findViewById(R.id.btn_back);
	  btnCallDealerOut=(Button)findViewById(R.id.btn_call_Dealer_out);
	  btnCollcetion=(Button)findViewById(R.id.btn_Collcetion);
	  detail_layout=(ScrollView)findViewById(R.id.detail_layout);
	  listview_samemodel=(ListView)findViewById(R.id.listview_samemodel);
	  listview_sameprice=(ListView)findViewById(R.id.listview_sameprice);
	  // Must come before the setOnClickListener calls below, because the listener fields are still
	  // null until this method builds them.
	  InitOnClickListener();
	  btnCallDealer.setOnClickListener(on_CallDealer);
	  btnFactoryPrice.setOnClickListener(on_FactoryPrice);
	  btnBack.setOnClickListener(on_bakc);
	  // The outer call-dealer button shares the inner button's listener, so both behave the same.
	  btnCallDealerOut.setOnClickListener(on_CallDealer);
	  btnCollcetion.setOnClickListener(on_Collcetion);
	  alertlayout=(RelativeLayout)findViewById(R.id.alertLayoutView);
	  layoutController=new LayoutController(alertlayout,this);
	  OrderView refreshableView = (OrderView) findViewById(R.id.refreshview);
	  // OrderView calls these two callbacks to show or hide rl_content_out as rl_content moves
	  // within the detail ScrollView.
	  refreshableView.setStayView(findViewById(R.id.rl_content), (ScrollView)findViewById(R.id.detail_layout), new OrderView.StayViewListener() {
		       @Override
		       public void onStayViewShow() {
		        findViewById(R.id.rl_content_out).setVisibility(View.VISIBLE);
		       }

		       @Override
		       public void onStayViewGone() {

		        findViewById(R.id.rl_content_out).setVisibility(View.GONE);
		       }
		      });
	  // The related-vehicle rows start this activity with only "VehID". In that case the name,
	  // mileage and price fall back to "", "0" and "0" until BindData overwrites them.
	  Bundle bundle=getIntent().getExtras();  
	  String VehicleId=bundle.getString("VehID");
	  String carName = bundle.getString("carName", "");
      txtCarName.setText(carName);
      // The same unit suffix is appended again in BindData, so the first and the final text have
      // the same form.
      txtMileage.setText(bundle.getString("Mileage", "0")+"万公里");
      txtPrice.setText(bundle.getString("Price", "0"));
	  loadData(VehicleId);
	}
	 public void loadData(String VehicleId) {
  		   
	        // This dialog is dismissed at the end of BindData, or at once if the callback gets null
	        // (the request failed).
	        mProgressDialog = new ProgressDialog(this);
	        mProgressDialog.setMessage("正在获取数据");
	        mProgressDialog.show();
	        // String concatenation turns a null id into the text "null" rather than throwing here.
	        NetworkData.getCarMessageData(VehicleId+"",new NetworkData.DataCallBack<CarInfoDetailData>() {

	            @Override
	            public void dataCallback(CarInfoDetailData data) {

	             CarInfoDetailData = data;
	                if(CarInfoDetailData!=null)
	                    BindData(CarInfoDetailData);
	                else
	                    mProgressDialog.dismiss();
	            }
	            
	        });

	  }
	 @OnClick(R.id.textview_samecarmake_lookmare)
	 public void LookmoreMakeOnClick(View view) {
	  NetRequestData netRequestData=new NetRequestData();
	  // CarName and modelName both receive the model. A fresh NetRequestData carries them, unlike
	  // the price handler, which also resets fields on the shared instance.
	  netRequestData.CarName=CarInfoDetailData.getVehicle().getModel();
      netRequestData.makeName=CarInfoDetailData.getVehicle().getMake();
      netRequestData.modelName=CarInfoDetailData.getVehicle().getModel();
      Intent intent = new Intent(this,LookMoreActivity.class);
      Bundle bundle=new Bundle();
      bundle.putSerializable("netRequestData",netRequestData);
      bundle.putString("textName","同车系车源");
      intent.putExtras(bundle);
      startActivity(intent);
	 }
	 @OnClick(R.id.textview_samecarprice_lookmare)
	 public void LookmorePriceOnClick(View view) {
	  // search cars priced within 3 of this one, never below 0
	  int minPrice=(int) CarInfoDetailData.getVehicle().getWebPrice()-3;
	  // Clears the date, name and model filters on the shared NetRequestData instance. The price
	  // range itself travels in the new object put into the Intent.
	  NetRequestData.getInstance().LicenseDateFrom="";
	  NetRequestData.getInstance().LicenseDateEnd="";
	  NetRequestData.getInstance().CarName="";
	  NetRequestData.getInstance().ModelId=0;
	  NetRequestData netRequestData=new NetRequestData();
	  netRequestData.PriceMin=((minPrice<0)?0:minPrice)+"";
	  netRequestData.PriceMax=((int) CarInfoDetailData.getVehicle().getWebPrice()+3)+"";
	  Intent intent = new Intent(this,LookMoreActivity.class);
	  Bundle bundle=new Bundle();
   	  bundle.putSerializable("netRequestData",netRequestData);
   	  bundle.putString("textName","同价位车源");
   	  intent.putExtras(bundle);
      startActivity(intent);
	 }
	 /**
	  * These listener fields are built once, in InitOnClickListener.
	  */
	 private  OnClickListener on_Collcetion,on_CallDealer,on_share,on_FactoryPrice,on_SCMM,on_SCYP,on_bakc;
	 private void InitOnClickListener(){
	  on_CallDealer=new OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	    // Does nothing until loadData has delivered a record.
	    if(CarInfoDetailData!=null){
	     final String StrPhoneNum=CarInfoDetailData.getDealer().getContactPhone();
	     // A null phone number, or one shorter than 8 characters (for example a 7-digit string),
	     // counts as missing. It shows a toast and opens no dialog.
	     if(StrPhoneNum==null||StrPhoneNum.length()<8){
	      Toast.makeText(getApplicationContext(), "这家伙很懒，没留下电话！", Toast.LENGTH_SHORT).show();
	      return ;
	     }
	     // The dialog takes one listener for both of its buttons, and the switch tells them apart
	     // by view id.
	     CallDealerDialog = new logout_dialog(CarInfoDetailActivity.this, R.style.Che101Dialog, "       是否给经销商拨打电话？     ",new OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId())
					        {
					          case R.id.btn_ok:
					        	  CallDealerDialog.dismiss();
						    	     if(!CarInfoDetailData.getDealer().getContactPhone().equals("")){
						    		// ACTION_DIAL opens the dialer with the number filled in. It
						    		// does not place the call itself and needs no call permission.
						    		Intent intent = new Intent(Intent.ACTION_DIAL);
						    		Uri data = Uri.parse("tel:" + StrPhoneNum);
						    		intent.setData(data);
						    		startActivity(intent);
						   }
						   else
						    Toast.makeText(getApplicationContext(), "经销商没有留电话，请联系我们的销售", Toast.LENGTH_SHORT).show();
						            break;
					          case R.id.btn_cancal:
					        	  CallDealerDialog.dismiss();
					            break;
					        }	
						}});
	     CallDealerDialog.show();
	    }
	   }
	  };
	  on_SCMM=new OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	    
	   }
	  };
	  on_SCYP=new OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	    if(vModel==null)
	     Toast.makeText(getApplicationContext(), "请稍后，正在加载数据", Toast.LENGTH_SHORT).show();
	   }
	  };
	  on_bakc=new OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	    // overridePendingTransition is called right after finish so that it applies to this exit:
	    // no animation for the screen below, and this one slides out to the right.
	    CarInfoDetailActivity.this.finish();
	              CarInfoDetailActivity.this.overridePendingTransition(R.anim.no_animation, R.anim.out_from_right);  
	   }
	  };
	  on_FactoryPrice=new OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	    
	   }
	  };
	 }
	 /**
	  * Called only from the loadData callback, with non-null data. It assumes getVehicle and
	  * getPhotos return non-null values.
	  */
	 private void BindData(CarInfoDetailData CarInfoDetailData){
	  // Clears the images from any earlier binding, so a reload does not append to the old pager
	  // pages.
	  imageIndicatorView.RemoveAllIndicatiorImage();
	  Vehicle veh=CarInfoDetailData.getVehicle();
	  txtCarName.setText(veh.getMake()+" "+veh.getModel()+" "+veh.getTrim());
	  txtMileage.setText(veh.getMileage()+"万公里");
	  txtPrice.setText(veh.getWebPriceString());
	  txtPriceOut.setText(veh.getWebPriceString());
	  txtOldPrice.setText(veh.getNewCarBasePrice()+"万元");
	  // setFlags replaces every paint flag, which is why anti-aliasing is included in the mask
	  // alongside strike-through.
	  txtOldPrice.getPaint().setAntiAlias(true);
	     //中间加横线的设置：
	     txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
	  txtOldPriceOut.setText(veh.getNewCarBasePrice()+"万元");
	  txtOldPriceOut.getPaint().setAntiAlias(true);
	     //中间加横线的设置：
	  txtOldPriceOut.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
	  txtExternalColor.setText(veh.getExternalColor());
	  txtInteriorColor.setText(veh.getInteriorColor());
	  txtEngine.setText(veh.getEngine());
	  txtEmissionStandard.setText(veh.getEmissionStandard());
	  txtPlateDate.setText(veh.getPlateDate());
	  txtValidateDate.setText(veh.getValidateDate());
	  txtTransmission.setText(veh.getTransmission());
	  txtInsuranceDate.setText(veh.getInsuranceDate());
	  txtPageViewCount.setText("浏览量"+veh.getPageviewCount());
	  submit_time.setText(veh.getDateCreated());
	  // Resets the scroll position before the detail layout becomes visible.
	  detail_layout.scrollTo(10, 10);
	  // The description is rendered as HTML markup. When it is null, the summary keeps its layout
	  // text.
	  if(veh.getCarDesc()!=null)
	  txtSummary.setText(Html.fromHtml(veh.getCarDesc()));
	  final List<String> urlList=new ArrayList<>();

	  for(int i=0;i<CarInfoDetailData.getPhotos().size();i++)
	     {
		  // Keeps only indices 0 to 15, so at most 16 photos are used. For example, 20 photos
		  // yield 16 URLs, while the loop still walks all 20.
		  if(i<=15){
	      // replace swaps every "~" in the thumbnail path for the ImageDomain string resource.
	      urlList.add(CarInfoDetailData.getPhotos().get(i).getMiddleThumbnailPath().replace("~",getResources().getString(R.string.ImageDomain)));
		  }
	     }
	  imageIndicatorView.setupLayoutByImageUrl(urlList);
	  imageIndicatorView.show();
	  detail_layout.setVisibility(View.VISIBLE);
	  // The progress dialog opened in loadData is dismissed here, after all fields and the pager
	  // are filled.
	  mProgressDialog.dismiss();
	  imageIndicatorView.setOnItemLongClickListener(new ImageIndicatorView.OnItemLongClickListener() {
		  
		   @Override
		   public void OnItemLongClick(View view, int postion) {
			   
			   // The pager position indexes urlList directly, because the pages were built from
			   // this same list in the same order.
			   final String imgurl=urlList.get(postion);
			    DownloadDialog = new logout_dialog(CarInfoDetailActivity.this, R.style.Che101Dialog, "         下载车辆图片?         ",new OnClickListener() {
									@Override
									public void onClick(View v) {
										switch (v.getId())
								        {
								          case R.id.btn_ok:
								        	  DownloadDialog.dismiss();
									    	   // A new task is created for each save, since an
									    	   // AsyncTask instance can be executed only once. The
									    	   // "" argument is ignored by doInBackground.
									    	   SaveImage saveTask=new SaveImage(imgurl);
									    		  saveTask.execute("");
								            break;
								          case R.id.btn_cancal:
								        	  DownloadDialog.dismiss();
								            break;
								        }	
									}});
			    DownloadDialog.show();
		   }
		  });
	  imageIndicatorView.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {
		   
		   @Override
		   public void OnItemClick(View view, int postion) {
		    Intent intent = new Intent();
		    final List<String> imageUrlList=new ArrayList<>();
		    for(int i=0;i<urlList.size();i++)
		       {
		    if(i<=15){imageUrlList.add(urlList.get(i));}
		       }
		    // Turns the list into one comma-separated string. For example, [a, b] becomes "[a, b]"
		    // and then "a,b", which the viewer receives together with the tapped position.
		    intent.putExtra("image_urls",imageUrlList.toString().replace("[", "").replace("]", "").replace(" ", ""));
		    intent.putExtra("position", postion);
		    intent.setClass(CarInfoDetailActivity.this, ShowWebImageActivity.class);
		    CarInfoDetailActivity.this.startActivity(intent);    
		   }
	  });   
	  SameCarMakeAdapter sameMakeAdapter=new SameCarMakeAdapter(this,1);
	  // The click listener below reads getPushVehicleList1 by row position, so each row must map
	  // to the same index in this list.
	  sameMakeAdapter.setPushVehicleList1(CarInfoDetailData.getPushVehicleList1());
	  listview_samemodel.setAdapter(sameMakeAdapter);
	  listview_samemodel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	   @Override
	   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    // Starts a new instance of this activity on top of the current one, carrying only the
	    // vehicle id.
	    Intent intent = new Intent(CarInfoDetailActivity.this,CarInfoDetailActivity.class);
		  Bundle bundle=new Bundle();
		  bundle.putString("VehID", CarInfoDetailData.getPushVehicleList1().get(position).getVehicleID()+"");
		  intent.putExtras(bundle);
		 	  startActivity(intent);
	   }
	  });   
	  SameCarPriceAdapter samePriceAdapter=new SameCarPriceAdapter(this,2);
	  // Same pattern as the first list, indexed into getPushVehicleList2.
	  samePriceAdapter.setPushVehicleList2(CarInfoDetailData.getPushVehicleList2());
	  listview_sameprice.setAdapter(samePriceAdapter);
	  listview_sameprice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	   @Override
	   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    Intent intent = new Intent(CarInfoDetailActivity.this,CarInfoDetailActivity.class);
		  Bundle bundle=new Bundle();
		  bundle.putString("VehID", CarInfoDetailData.getPushVehicleList2().get(position).getVehicleID()+"");
		  intent.putExtras(bundle);
		 	  startActivity(intent);
	   }
	  });   
	  Map<String,String>vehinfo=new HashMap<String, String>();
	  vehinfo.put("VehMakeId",veh.getCarMakeId()+"");
	  vehinfo.put("VehMake",veh.getMake());
	  vehinfo.put("VehModel",veh.getModel());
	  vehinfo.put("VehModel",veh.getCarModelId()+"");
	     }
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {  
		 boolean ret = false;

		        switch (keyCode) {  

		 case KeyEvent.KEYCODE_BACK:  
		        // If layoutController still holds child views, Back animates them away instead of
		        // leaving. Otherwise it finishes with the same transition as the back button.
		        if(layoutController.getChildCount()>0){
		        Animation mHiddenAction = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_out);  
		        layoutController.removeWithAnimationClear(mHiddenAction);}
		        else{      CarInfoDetailActivity.this.finish();
		              CarInfoDetailActivity.this.overridePendingTransition(R.anim.no_animation, R.anim.out_from_right);  }
	              // Returning true consumes the Back press in both cases, so the default handling
	              // never runs.
	              ret = true;  
	              break;  
	        default:  
	              // Every other key goes to the default Activity handling.
	              ret = super.onKeyDown(keyCode, event);  
	              break;  
	}  

	return ret;  
}
	 @Override
	 protected void onPause() {
	  super.onPause();
	 }
	 @Override
	 protected void onResume() {
	  super.onResume();
	 }
	 /**
	  * Downloads one image URL on a worker thread, writes it under DCIM/100MEDIA on external
	  * storage, and reports the outcome as a toast message string.
	  */
	 private class SaveImage extends AsyncTask<String, Void, String> {
		 private String imgurl="";
		 public SaveImage(String url){
		this.imgurl=url;
		 }
		 @Override
	     protected String doInBackground(String... params) {
		          String result = "";
		          FileOutputStream outStream;
			     try {
			        // The mkdirs result is not checked. If the directory cannot be created, the
			        // FileOutputStream below throws and the catch reports the failure.
			        final String sdcard=Environment.getExternalStorageDirectory().toString();
			        File file=new File(sdcard+"/DCIM/100MEDIA/");
			        if (!file.exists()) {  
                        //如果该目录不存在就新建之  
			        	file.mkdirs();  
			        }  
			        //获得文件的扩展名
			        int idx=imgurl.lastIndexOf(".");
			        // The extension runs from the last dot to the end of the URL, so
			        // ".../photo.jpg" gives ".jpg". A URL with no dot makes lastIndexOf return -1,
			        // so substring throws, and the catch reports it.
			        String ext=imgurl.substring(idx);
			        
			        // The file is named after the current time in milliseconds plus the extension.
			        file=new File(sdcard+"/DCIM/100MEDIA/"+new Date().getTime()+ext);
			      //创建URL
		            URL url = new URL(imgurl);
		            //打开连接
		            HttpURLConnection conn=(HttpURLConnection)url.openConnection();
		            InputStream inStream = null;
		            try {
					 //设置请求方法为GET
		            conn.setRequestMethod("GET");
		            //设置请求超时为20秒
		            conn.setConnectTimeout(20*1000);
		           // Any status other than 200 becomes an IOException carrying the server's
		           // response message, which the catch turns into the failure text.
		           if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		                   //获得输入流
		                   inStream = conn.getInputStream();
		               } else {
		                   throw new IOException(conn.getResponseMessage());
		               }
			        byte[] buffer = new byte[4096];  

			        outStream = new FileOutputStream(file);
			        // Set only after the copy loop reaches end of stream. When the loop throws,
			        // the finally block closes the output and deletes the partly written file.
			        boolean copied = false;
			        try {
			        while(true){  
                         int len = inStream.read(buffer);  
                         if (len == -1){  
                            break;  
                        }  
                        outStream.write(buffer, 0, len);  
                    }  
			        copied = true;
			        } finally {
			        outStream.close();
			        //中途出错时删除未写完的文件
			        if (!copied) {
			        	file.delete();
			        }
			        }
		            } finally {
		            //无论成功与否都关闭输入流并断开连接
		            if (inStream != null) {
		            	// Runs on every path out of the inner try, so the input stream and the
		            	// connection are released even when the status check or the copy fails.
		            	inStream.close();
		            }
		            conn.disconnect();
		            }
			        // result is still empty on success, so the message is just the fixed text plus
			        // the saved file's absolute path.
			        return result + "图片已保存至?"+file.getAbsolutePath();
			    }

			    catch (Exception e) {
			     // Every exception thrown above ends here, including URL, extension and I/O
			     // errors, and becomes a failure text plus the exception's localized message.
			     result="保存失败?";
			     return result + e.getLocalizedMessage();
			    } 
		 
	     }
		 @Override
	     protected void onPostExecute(String result) {
	              // onPostExecute runs on the main thread, so showing the Toast here is allowed.
	              Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
	     }
	}

}
