/*
 * Lets the user check for and install a newer APK. A button tap starts the getVersion thread,
 * whose reply reaches the handler on the main thread. The handler compares the offered version
 * code with the installed one and, one second later, shows either an up-to-date notice or a prompt
 * to update. Accepting the prompt downloads the APK on a worker thread to external storage with a
 * progress bar. The download then posts back through the same handler, which checks the package
 * signature and opens the system installer.
 */
package com.brarotia.allcars.updataonline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brarotia.allcars.R;
import com.brarotia.allcars.fragment.MoreFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UPOnline extends Activity {
	private int newVersionCode = 0;
	/**
	 * Filled from the lookup reply in handleMessage and read later by the update prompt and the
	 * download, so they always hold the last reply's values.
	 */
	private String newVersionName = "", newVersionUrl;
	public ProgressDialog progressDialog;
	/**
	 * Spinner shown while the lookup runs; handleMessage dismisses it on every reply, so it is
	 * expected to be set by the time a reply is handled.
	 */
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_online);

		Button btn = (Button) findViewById(R.id.btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isNetwork(UPOnline.this)) {
					new getVersion(UpdateContants.GET_VERSION, handler).start();
					dialog = new ProgressDialog(UPOnline.this);
					dialog.setMessage("获取版本信息");
					dialog.show();
				} else {
					Toast.makeText(UPOnline.this, "网络连接失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	/**
	 * True only when a context is given and an active network exists and reports itself available;
	 * a null context or no active network gives false.
	 */
	public static boolean isNetwork(Context context) {
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Created on the main thread along with the Activity, so both lookup replies and the download
	 * thread's posts run there, where dialogs may be touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UpdateContants.GET_VERSION) {
				newVersionUrl = msg.getData().getString("verUrl");
				newVersionCode = msg.getData().getInt("newVerCode");
				newVersionName = msg.getData().getString("newVerName");

				int vercode = getVerCode(UPOnline.this);
				System.out.println(vercode + "-------");
				System.out.println(newVersionCode);
				System.out.println(newVersionUrl);

				// E.g. offered code 5 against installed 4 leads to the update prompt; 4 against 4,
				// or anything lower, leads to the up-to-date notice. getVerCode gives -1 when the
				// package is missing, so any offered code of 0 or more then counts as newer.
				if (newVersionCode > vercode) {
					new Handler().postDelayed(new Runnable() {

						public void run() {
							dialog.dismiss();
							doNewVersionUpdate();
						}
					}, 1000);
				} else {

					new Handler().postDelayed(new Runnable() {

						public void run() {
							dialog.dismiss();
							notNewVersionUpdate();
						}
					}, 1000);
				}
			} else {
				// Any other what, such as getVersion's -1 for a failed lookup, only closes the
				// spinner and shows no dialog.
				dialog.setMessage("获取版本失败");
				dialog.dismiss();
			}
		}
	};

	protected void notNewVersionUpdate() {
		int verCode = getVerCode(this);
		String verName = getVerName(this);
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append(" Code:");
		sb.append(verCode);
		sb.append(",\n已是最新版,无需更新!");
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("软件更新")
				.setMessage(sb.toString())
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();

		dialog.show();
	}

	protected void doNewVersionUpdate() {
		int vercode = getVerCode(this);
		String verName = getVerName(this);
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本");
		sb.append(verName);
		sb.append(" Code:");
		sb.append(vercode);
		sb.append(", 发现新版本:");
		sb.append(newVersionName);
		sb.append(" Code:");
		sb.append(newVersionCode);
		sb.append(", 是否更新?");
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("软件更新").setMessage(sb.toString())
				// 当点确定按钮时从服务器上下载 新的apk 然后安装
				.setNegativeButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The yes action is bound to the negative button and no to the positive
						// one. This builds a horizontal progress dialog on the default 0 to 100
						// scale, which downFile shows and updates.
						progressDialog = new ProgressDialog(UPOnline.this);
						progressDialog.setTitle("正在下载");
						progressDialog.setMessage("请稍后");
						progressDialog.setIndeterminate(false);
						progressDialog
								.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						downFile(newVersionUrl);

					}
				})
				// 只手动关闭该对话框
				.setPositiveButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				}).create();

		dialog.show();
	}

	/**
	 * Shows the progress dialog, then streams the response body to the save file on a new thread.
	 * Each chunk sets progress to its share of Content-Length, e.g. 500,000 of 2,000,000 bytes
	 * gives 25. Completion goes to down() and request or I/O errors go to downFailed(); both close
	 * the dialog on the main thread.
	 */
	protected void downFile(final String url) {
		progressDialog.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fos = null;
					if (is != null) {

						File file = new File(
								Environment.getExternalStorageDirectory(),
								UpdateContants.UPDATE_SAVENAME);

						fos = new FileOutputStream(file);

						byte[] buf = new byte[1028];
						int count = 0;
						int len = -1;

						try {
							while ((len = is.read(buf)) != -1) {
								fos.write(buf, 0, len);
								count += len;
								int precent = (int) (((double) count / length) * 100);

								progressDialog.setProgress(precent);

							}
							fos.flush();
						} finally {
							// Closing in finally releases the file and the response stream even
							// when a read or write throws; the exception still reaches the outer
							// catch.
							fos.close();
							is.close();
						}
					}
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

	/**
	 * Posted through the handler so the dialog is cancelled and the installer started on the main
	 * thread.
	 */
	protected void down() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				progressDialog.cancel();
				update();
			}
		});
	}

	// The request or the file write failed; posted to the main thread like down().
	protected void downFailed() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				progressDialog.cancel();
				Toast.makeText(UPOnline.this, "网络连接失败", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	/**
	 * Only a file that passes the check is handed to the system package installer, through an
	 * ACTION_VIEW intent with the APK MIME type.
	 */
	protected void update() {
		// The same package and signature check as the More tab's update.
		if (!MoreFragment.isSignedLikeThisApp(this, new File(Environment
				.getExternalStorageDirectory(), UpdateContants.UPDATE_SAVENAME))) {
			Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), UpdateContants.UPDATE_SAVENAME)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 获取版本名称
	 */
	public static String getVerName(Context context) {
		// Reads versionName of the installed package com.brarotia.telephone; if that package is
		// not found, the empty string is returned.
		String vername = "";
		try {
			vername = context.getPackageManager().getPackageInfo(
					"com.brarotia.telephone", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return vername;
	}

	public static int getVerCode(Context context) {
		// Starts at -1 so a missing package yields -1, which is below any real version code.
		int vercode = -1;
		try {
			vercode = context.getPackageManager().getPackageInfo(
					"com.brarotia.telephone", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return vercode;
	}

}
