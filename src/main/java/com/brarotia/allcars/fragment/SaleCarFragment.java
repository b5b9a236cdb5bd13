/*
 * A sell-your-car form that gathers car and contact details, checks them, and posts them through
 * NetworkData. State moves between screens through two singletons: SubmitCarData holds the form
 * values and the city name, and ToolsAttribute holds the chosen make and model. onStop copies the
 * typed fields into SubmitCarData, and onResume writes any non-empty singleton values back into
 * the views, so the form survives a trip to the selection screen. A submit fills SubmitCarData,
 * sends it, and shows the reply in a dialog whose button empties both the views and the
 * singletons.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.R;
import com.brarotia.allcars.SelectCarMakeActivity;
import com.brarotia.allcars.data.NetworkData;
import com.brarotia.allcars.modle.RequestBack;
import com.brarotia.allcars.modle.SubmitCarData;
import com.brarotia.allcars.widget.DialogAlterInput;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.controller.LayoutController;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
          
public class SaleCarFragment extends Fragment{

	@ViewInject(R.id.edittext_carmake)
	private TextView edittext_carmake;
	@ViewInject(R.id.edittext_carmileage)
	private EditText edittext_carmileage;
	@ViewInject(R.id.edittext_carplace)
	private TextView edittext_carplace;
	@ViewInject(R.id.edittext_username)
	private EditText edittext_username;
	@ViewInject(R.id.edittext_userphone)
	private EditText edittext_userphone;
	@ViewInject(R.id.edittext_leavemessage)
	private EditText edittext_leavemessage;
	@ViewInject(R.id.btn_submitdata)
	private Button btn_submitdata;
	private String CarMake = "不限品牌";
	private String CarModel = "不限车系";
	private Context context;
	private String CarName; 
	private DialogAlterInput DAlterDialog;
	private RelativeLayout savinglayout;
	private LayoutController layoutController;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View viewSaleCar = inflater.inflate(R.layout.fragment_salecar, null);
		ViewUtils.inject(this, viewSaleCar);
		context = getActivity();
		savinglayout = (RelativeLayout) viewSaleCar.findViewById(R.id.savingLayoutView);
		layoutController = new LayoutController(savinglayout, getActivity());
		return viewSaleCar;
	}
	/**
	 * Opens the selection screen with key "make"; this fragment only reads a choice back in
	 * onResume, through ToolsAttribute.
	 */
	@OnClick(R.id.edittext_carmake)
	public void edittexOnClick(View v){
		Intent intent = new Intent(getActivity(),SelectCarMakeActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putString("key", "make");
    	intent.putExtras(bundle);
    	startActivity(intent);
	}
    /**
     * Opens the same selection screen with key "place"; the city is read back from
     * SubmitCarData.cityHanName in onResume.
     */
    @OnClick(R.id.edittext_carplace)
	public void ChoisePlace(View v){
		Intent intent = new Intent(getActivity(),SelectCarMakeActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putString("key", "place");
    	intent.putExtras(bundle);
    	startActivity(intent);
	}
    /**
     * Checks the inputs in a fixed order and toasts only the first one that fails; the request is
     * sent only when every check passes.
     */
    @OnClick(R.id.btn_submitdata)
    public void SubmitOnClick(View v){
    	String make = edittext_carmake.getText().toString();
    	String mlieageStr = edittext_carmileage.getText().toString();
    	String carPlaceStr = edittext_carplace.getText().toString(); 
    	String userNameStr = edittext_username.getText().toString();
    	String userPhoneStr = edittext_userphone.getText().toString();
    	String leaveMessageStr = edittext_leavemessage.getText().toString();
    	boolean makeNL = true;
    	boolean mlieageStrNL = true;
    	boolean carPlaceStrNL = true;
    	boolean userNameStrNL = true;
    	boolean userPhoneStrNL = true;
    	// 只提示第一个不合格的输入项
    	if (make == null || "".equals(make)) {
    		Toast.makeText(getActivity(), "请选择品牌车系", Toast.LENGTH_SHORT).show();
    		makeNL = false;
		}
    	else if (mlieageStr == null || "".equals(mlieageStr)) {
    		Toast.makeText(getActivity(), "请填写行驶里程", Toast.LENGTH_SHORT).show();
    		mlieageStrNL = false;
    	}
    	else if (carPlaceStr == null || "".equals(carPlaceStr)) {
    		Toast.makeText(getActivity(), "请填写正确的车辆所在地", Toast.LENGTH_SHORT).show();
    		carPlaceStrNL =false;
    	}
    	else if (userNameStr == null || "".equals(userNameStr)) {
    		Toast.makeText(getActivity(), "请填写正确的联系人名称", Toast.LENGTH_SHORT).show();
    		userNameStrNL = false;
    	}
    	else if (userPhoneStr == null || userPhoneStr.length()!= 11 || !isNumer(userPhoneStr)) {
    		Toast.makeText(getActivity(), "请填写正确的手机号码！", Toast.LENGTH_SHORT).show();
    		userPhoneStrNL =false;
    	}
    	boolean numerBool = isNumer(userPhoneStr);
    	if (makeNL && mlieageStrNL && carPlaceStrNL && userNameStrNL && userPhoneStrNL) {
    		// The values go into the shared singleton, and that same instance is the payload of
    		// the request. The place text is only checked for emptiness here; the city sent is
    		// whatever cityHanName already holds.
    		SubmitCarData.getInstance().BrandName = make;
    		SubmitCarData.getInstance().MileageRegion = mlieageStr;
    		SubmitCarData.getInstance().SalerName = userNameStr;
    		SubmitCarData.getInstance().SalerPhone = userPhoneStr;
    		SubmitCarData.getInstance().SalerInfomation = leaveMessageStr;
    		
    		NetworkData.SubmitCarDataTo(SubmitCarData.getInstance(), new NetworkData.DataCallBack<RequestBack>() {
				@Override
				public void dataCallback(RequestBack requestBack) {
					String recode = requestBack == null ? null : requestBack.getRetcode();
					String StrCallBack;
					// Retcode "1" means the data was saved, and any other value, or no reply (null),
					// shows the failure text.
					if ("1".equals(recode)) {
						StrCallBack = "您提交的信息已保存，我们的工作人员将会尽快与您联系。";
						Toast.makeText(getActivity(), "1", Toast.LENGTH_SHORT).show();
					}else {
						StrCallBack = "您的信息提交失败！请稍后再试！";
						Toast.makeText(getActivity(), "2", Toast.LENGTH_SHORT).show();
					}
					// The dialog's button clears the views and also resets the singleton fields,
					// so the next onResume finds empty strings and leaves the form blank.
					DAlterDialog = new DialogAlterInput(context,R.style.Che101Dialog,"提示",StrCallBack,new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							//清除界面数据
							edittext_carmake.setText("");
					    	edittext_carmileage.setText("");
					    	edittext_carplace.setText("");
					    	edittext_username.setText("");
					    	edittext_userphone.setText("");
					    	edittext_leavemessage.setText("");
					    	SubmitCarData.getInstance().MileageRegion = "";
		    				SubmitCarData.getInstance().SalerName = "";
		    				SubmitCarData.getInstance().SalerPhone ="";
		    				SubmitCarData.getInstance().SalerInfomation = "";
		    				SubmitCarData.getInstance().BrandName = "";
		    				SubmitCarData.getInstance().cityHanName = "";
		    				ToolsAttribute.getInstance().carName = "";
		    				ToolsAttribute.getInstance().carModle = "";
					    	DAlterDialog.dismiss();
						}
					});
					DAlterDialog.show();
				}
			});
    		
    	}
    	
    }
    /**
     * Matches zero or more ASCII digits, so an empty string returns true; the length check before
     * it in the submit chain rules that case out.
     */
    public boolean isNumer(String str){
    	Pattern pattern =  Pattern.compile("[0-9]*");
    	Matcher matcher = pattern.matcher(str);
    	return matcher.matches();
    }
    
    /**
     * Compares the first min(length) characters of both names, and if they all match it returns
     * only the model, otherwise the two names joined. "Audi" with "Audi A4" gives "Audi A4";
     * "Audi" with "A4L" gives "AudiA4L". An empty make gives a length of 0, so the model is
     * returned alone.
     */
    public String changeName(String makeName,String modelName){
    	int length;
    	boolean flag = true;
    	if (makeName.length()>modelName.length()) {
			length = modelName.length();
		}else {
			length = makeName.length();
		}
    	for (int i = 0; i < length; i++) {
			String makeNameUnite = makeName.charAt(i)+"";
			String  modelNameUnite = modelName.charAt(i)+"";
			if (!makeNameUnite.equals(modelNameUnite)) {
				flag = false;
			}
		}
    	 if (flag) {
			return modelName;
		}else {
			return makeName+modelName;
		}
    }
	@Override
	public void onResume() {
		super.onResume();
		String make = SubmitCarData.getInstance().BrandName;
		String carmake = ToolsAttribute.getInstance().carName;
		String carmodle = ToolsAttribute.getInstance().carModle;
		// The joined name is computed before the emptiness check, but it is shown only when both
		// the make and the model are non-empty.
		String name =changeName(carmake,carmodle);
		if (carmake!=null && !"".equals(carmake) && carmodle!=null && !"".equals(carmodle)) {
			edittext_carmake.setText(name);
		}
		// Each field is overwritten only by a non-empty stored value, so text already in a view
		// stays when the singleton field is empty.
		String cityName = SubmitCarData.getInstance().cityHanName;
		if (cityName!=null && !"".equals(cityName)) {
			edittext_carplace.setText(cityName);
		}
		String mileage = SubmitCarData.getInstance().MileageRegion;
		if (mileage!=null && !"".equals(mileage)) {
			edittext_carmileage.setText(mileage);
		}
		String username = SubmitCarData.getInstance().SalerName;
		if (username!=null && !"".equals(username)) {
			edittext_username.setText(username);
		}
		String userphone = SubmitCarData.getInstance().SalerPhone;
		if (userphone!=null && !"".equals(userphone)) {
			edittext_userphone.setText(userphone);
		}
		String message = SubmitCarData.getInstance().SalerInfomation;
		if (message!=null && !"".equals(message)) {
			edittext_leavemessage.setText(message);
		}
	}
	/**
	 * Saves the four typed fields before the fragment stops, so onResume can restore them when the
	 * user comes back. The make and place are not saved here, because they come back from the
	 * singletons.
	 */
	@Override
	public void onStop() {
		SubmitCarData.getInstance().MileageRegion = edittext_carmileage.getText().toString();
		SubmitCarData.getInstance().SalerName = edittext_username.getText().toString();
		SubmitCarData.getInstance().SalerPhone = edittext_userphone.getText().toString();
		SubmitCarData.getInstance().SalerInfomation = edittext_leavemessage.getText().toString();
		super.onStop();
	}
}
