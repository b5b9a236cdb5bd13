/*
 * Runs a settings-style screen that clears cached images, checks for and installs app updates,
 * opens an about screen and dials a service number. A version check starts a getVersion thread
 * that replies to handler; handleMessage compares the reply with the installed version code and,
 * after a one-second delay, shows either the update dialog or a toast. Confirming the update
 * builds progressDialog, then downFile streams the APK to external storage on a worker thread and
 * finishes through down or downFailed, which post back to handler. update installs the APK only if
 * isSignedLikeThisApp accepts it, and onResume recomputes the picture-folder size for the clean
 * button label.
 */
package com.brarotia.allcars.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.brarotia.allcars.AboutCHE101Activity;
import com.brarotia.allcars.R;
import com.brarotia.allcars.updataonline.UPOnline;
import com.brarotia.allcars.updataonline.UpdateContants;
import com.brarotia.allcars.updataonline.getVersion;
import com.brarotia.allcars.utils.BitmapUtilsTools;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.utils.SharedPreferencesKey;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.allcars.widget.logout_dialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("NewApi")
public class MoreFragment extends Fragment{
    @ViewInject(R.id.clean_button)
    private Button clean_button;
    @ViewInject(R.id.check_new_button)
    private Button check_new_button;
    @ViewInject(R.id.about_us_button)
    private Button about_us_button;
    @ViewInject(R.id.call_service_button)
    private Button call_service_button;
    @ViewInject(R.id.setting_checkbox)
    private CheckBox setting_checkbox;
    /**
     * Shown while a version lookup is pending; handleMessage dismisses it in each of its branches.
     */
    private ProgressDialog dialog;

    private ProgressDialog mProgressDialog;  //清理缓存弹出对话框
    /**
     * newVersionCode, newVersionUrl and newVersionName are written by handleMessage; the URL is
     * read later when the user confirms the download.
     */
    private int newVersionCode = 0;
    private String newVersionUrl;
    private String newVersionName = "";   //新版本名字
    /**
     * Running byte total written by the onResume worker thread.
     */
    private int size = 0;
    private logout_dialog UpdateDialog;  //更新弹出框
    /**
     * Created in the update dialog's OK branch and then used by downFile's thread, down and
     * downFailed.
     */
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View viewMore = inflater.inflate(R.layout.fragment_more, null);
        // Injection must come before the listener is attached, since setting_checkbox is null
        // until then.
        ViewUtils.inject(this, viewMore);
        setting_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // Only a toast is shown; nothing about the setting is stored here.
                if (isChecked) {
                    Toast.makeText(getActivity(), "推送通知设置成功！", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(getActivity(), "推送通知取消成功！", Toast.LENGTH_SHORT)
                            .show();
                }
                
            }
        });
        return viewMore;
    }
    @OnClick(R.id.clean_button)
    public void CleanOnClick(View view){
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("正在清除缓存");
        mProgressDialog.show();
        BitmapUtilsTools.getInstance(getActivity()).clearCache();
        BitmapUtilsTools.getInstance(getActivity()).clearMemoryCache();
        // Besides emptying the bitmap caches, the stored "HuanCun" value is reset to 0 both in
        // preferences and in the ToolsAttribute singleton.
        SharedPreferencesHelper.putIntProcess(getActivity(), "HuanCun", 0);
        ToolsAttribute.getInstance().HuanCun = 0;
        //清除图片图片
        File f = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath());
        File[] file = f.listFiles();
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                // The parent path is absolute, so this test holds for every entry and each one is
                // passed to delete; File.delete does nothing to a non-empty subdirectory.
                if (file[i].toString().startsWith("/")) {
                    file[i].delete();
                }
            }
        }
        
        // The two-second sleep keeps the dialog visible and leaves time for the dismiss listener
        // below to be attached before dismiss is called.
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    mProgressDialog.dismiss();  
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
            }
        }).start();
        //清理ImageLoader缓存
        ImageLoaderUtils.getInstance(getActivity()).getDiskCache().clear();
        ImageLoaderUtils.getInstance(getActivity()).getDiscCache().clear();
        // The success toast is tied to dismissal, so it appears when the worker thread closes the
        // dialog.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                Toast.makeText(getActivity(), "清除成功！", Toast.LENGTH_SHORT).show();
            }
        });
        // "0MB" matches the size format that onResume writes to this button.
        clean_button.setText("0MB");
        
    }
    @OnClick(R.id.check_new_button)
    public void CheckNEWOnClick(View view){
        //判断网络
        if (UPOnline.isNetwork(getActivity())) {
            // The progress dialog is shown only when the network check passes; otherwise only a
            // toast appears and no thread starts.
            new getVersion(UpdateContants.GET_VERSION, handler).start();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("获取版本信息");
            dialog.show();
        } else {
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.about_us_button)
    public void AboutUsOnClick(View view){
        Intent intent = new Intent(getActivity(), AboutCHE101Activity.class);
        startActivity(intent);
    }
    @OnClick(R.id.call_service_button)
    public void CallServiceOnClick(View view){
        // ACTION_CALL places the call without the dialer's confirmation step and needs the
        // CALL_PHONE permission.
        Intent intentCall = new Intent(Intent.ACTION_CALL);
        intentCall.setData(Uri.parse("tel:400-000-0000"));
        startActivity(intentCall);
    }
    
    /**
     * Returns the installed versionName, or "" if the package lookup throws.
     */
    public String getVersion() {  
        String versionName = "";  
        try {  
            // ---get the package info---  
            PackageManager manager = this.getActivity().getPackageManager();  
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(),0);  
            versionName = info.versionName;  
        }  
        catch (Exception e) {  
            e.printStackTrace();  
        }  
        return versionName;  
    }  
	
     // 把新版本提交给用户更新
     protected void doNewVersionUpdate() {
         // 得到当前的版本
         UPOnline.getVerCode(getActivity());
         String verName = UPOnline.getVerName(getActivity());
         // With installed version 1.0 and newVersionName 1.2, the text reads "当前版本1.0, 发现新版本1.2,
         // 是否更新?".
         StringBuffer sb = new StringBuffer();
         sb.append("当前版本");
         sb.append(verName);
         sb.append(", 发现新版本").append(newVersionName);
         sb.append(", 是否更新?");  
         //自定义Dialog
         UpdateDialog = new logout_dialog(getActivity(), R.style.Che101Dialog, sb.toString(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.btn_ok:
                    UpdateDialog.dismiss();
                    // progressDialog must exist before downFile, because downFile's first step is
                    // to show it.
                    progressDialog = new ProgressDialog(getActivity());  //弹出创建dialog
                    progressDialog.setTitle("正在下载");
                    progressDialog.setMessage("请稍后");
                    progressDialog.setIndeterminate(false);
                    // Horizontal style makes the 0–100 values passed to setProgress appear as a
                    // bar.
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    downFile(newVersionUrl);
                    break;
                case R.id.btn_cancal:
                    UpdateDialog.dismiss();
                    break;
                }
            }
            
        });
        UpdateDialog.show();
     }  
     
 	@SuppressWarnings("deprecation")
 	// 下载apk
     protected void downFile(final String url) {
         progressDialog.show();
         new Thread() {
             public void run() {
                 // The request runs on a new thread because it does network I/O; the file under
                 // UPDATE_SAVENAME in the external storage root is overwritten.
                 HttpClient client = new DefaultHttpClient();
                 HttpGet get = new HttpGet(url);
                 HttpResponse response;
                 try {
                     response = client.execute(get);
                     HttpEntity entity = response.getEntity();
                     long length = entity.getContentLength();
                     InputStream is = entity.getContent();
                     FileOutputStream fos = null;
                     // When the entity has no content stream, nothing is written but down() still
                     // runs, so update() relies on the signature check to reject a file that is
                     // absent.
                     if (is != null) {
                         File file = new File(
                                 Environment.getExternalStorageDirectory(),
                                 UpdateContants.UPDATE_SAVENAME);
                         fos = new FileOutputStream(file);
                         byte[] buf = new byte[1028];
                         int len = -1;
                         int count = 0;
                         try {
                             while ((len = is.read(buf)) != -1) {
                                 fos.write(buf, 0, len);
                                 count += len;
                                 // Percent is bytes read over Content-Length; for example 514 of
                                 // 2056 bytes gives 25.
                                 int precent = (int) ((double)count / length * 100);
                                 progressDialog.setProgress(precent);
                             }
                             fos.flush();
                         } finally {
                             fos.close();
                             is.close();
                         }
                     }
                     // 下载完成...
                     down();
                 } catch (ClientProtocolException e) {
                     e.printStackTrace();
                     downFailed();
                 } catch (IOException e) {
                     e.printStackTrace();
                     downFailed();
                 }
             }
         }.start();
     }
     protected void down() {
         // Posting to handler makes the dialog cancel and the install start run on the handler's
         // thread rather than on the download thread.
         handler.post(new Runnable() {
             public void run() {
                 progressDialog.cancel();
                 update();
             }
         });
     }
     // The request or the file write failed; posted to the main thread like down().
     protected void downFailed() {
         handler.post(new Runnable() {
             public void run() {
                 progressDialog.cancel();
                 Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
             }
         });
     }

     //安装apk
     protected void update() {
         File apk = new File(Environment.getExternalStorageDirectory(), UpdateContants.UPDATE_SAVENAME);
         // The downloaded file is handed to the installer only when its package name and
         // signatures match this app.
         if (!isSignedLikeThisApp(getActivity(), apk)) {
             Toast.makeText(getActivity(), "安装包校验失败", Toast.LENGTH_SHORT).show();
             return;
         }
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setDataAndType(Uri.fromFile(apk),
                 "application/vnd.android.package-archive");
         startActivity(intent);
     }

     // 校验安装包的包名与签名是否与当前应用一致
     public static boolean isSignedLikeThisApp(Context context, File apk) {
         PackageManager pm = context.getPackageManager();
         String ownName = context.getPackageName();
         // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
         // the check below rejects.
         PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                 PackageManager.GET_SIGNATURES);
         if (archive == null || archive.signatures == null
                 || archive.signatures.length == 0
                 || !ownName.equals(archive.packageName)) {
             return false;
         }
         try {
             PackageInfo own = pm.getPackageInfo(ownName, PackageManager.GET_SIGNATURES);
             // Arrays.equals requires the same number of signatures in the same order, each
             // comparing equal.
             return own.signatures != null
                     && Arrays.equals(own.signatures, archive.signatures);
         } catch (PackageManager.NameNotFoundException e) {
             return false;
         }
     }
     /*
      * 在主界面使用UI直接调用Handler来更新 *
      */
     Handler handler = new Handler() {
         public void handleMessage(Message msg) {
             // GET_VERSION is the code passed to getVersion in CheckNEWOnClick; any other value is treated
             // as a failed lookup.
             if (msg.what == UpdateContants.GET_VERSION) {
                 newVersionUrl = msg.getData().getString("verUrl");
                 newVersionCode = msg.getData().getInt("newVerCode");
                 //存储版本号
                 SharedPreferencesHelper.putIntProcess(getActivity(), SharedPreferencesKey.NewVersionCode, newVersionCode);
                 newVersionName = msg.getData().getString("newVerName");
                 int vercode = UPOnline.getVerCode(getActivity());
                 System.out.println(vercode + "-------");
                 System.out.println(newVersionCode);
                 System.out.println(newVersionUrl);
                 // 版本判断
                 if (newVersionCode > vercode) {
                     // 提示用户更新操作
                     new Handler().postDelayed(new Runnable() {
                         public void run() {
                             dialog.dismiss();
                             doNewVersionUpdate();
                         }
                     }, 1000);
                 } else {

                     // 提示目前是最新版本已经不需要更新
                     new Handler().postDelayed(new Runnable() {
                         public void run() {
                             dialog.dismiss();
                             notNewVersionUpdate();
                         }
                     }, 1000);
                 }

             } else {
                 // Any other message code ends the lookup at once with no dialog or toast.
                 dialog.setMessage("获取版本失败");
                 dialog.dismiss();
             }
         }
     };
	/*
	 * 不需要更新的弹出更新操作
	 */
	protected void notNewVersionUpdate() {
		Toast.makeText(getActivity().getApplicationContext(),
				"已经是最新版本了", Toast.LENGTH_SHORT).show();
        }

    // 在UI线程中更新缓存大小
    private void setCleanButtonText(final String text) {
        // Posting to the button's queue lets the onResume worker thread change the label without
        // touching the view itself.
        clean_button.post(new Runnable() {
            @Override
            public void run() {
                clean_button.setText(text);
            }
        });
    }

	@Override
    public void onResume() {
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                // Reset on each resume so repeated visits do not add to an old total.
                size = 0;
                File f = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath());
                File[] file = f.listFiles();
                if (file == null) {
                    return;
                }
                for (int i = 0; i < file.length; i++) {
                    if (file[i].toString().startsWith("/")) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file[i]);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            size+=fis.available();
                            Log.i("================","============="+fis.available());
                            fis.close();
                            // The label is rewritten after each file with the running total;
                            // 3,500,000 bytes shows "3MB", 500,000 shows "488KB", and under 1024
                            // bytes the label is left unchanged.
                            if (size/1024/1024>0) {
                                setCleanButtonText(size/1024/1024+"MB");
				 		   }else if (size/1024>0) {
				 			 setCleanButtonText(size/1024+"KB");
						   }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } 
                    }
                }
                
            }
        }).start(); 
        // The size scan runs on its own thread, so super.onResume runs without waiting for it.
        super.onResume();
    }
}
