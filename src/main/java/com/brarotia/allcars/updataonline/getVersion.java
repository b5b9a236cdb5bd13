/*
 * Background thread that fetches the newest-version JSON. When Success is true, it reads
 * VersionCode, AppName and Url from the Info object. It sends them to the given handler in one
 * Message's Bundle under newVerCode, newVerName and verUrl. The message's what is the
 * constructor's flag only when parsing succeeded; otherwise it is -1 and the bundle holds 0 and
 * empty strings.
 */
package com.brarotia.allcars.updataonline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class getVersion extends Thread {
	int flag;
	Handler handler;
	int versionCode = 0;
	String versionName = "";
	String versionUrl = "";

	public getVersion(int flag, Handler handler) {
		this.flag = flag;
		this.handler = handler;
	}

	public void run() {
		boolean got = false;
		if (flag == UpdateContants.GET_VERSION) {
			String verJson = NetworkTool
					.getContent(UpdateContants.SERVICE_URL);


			try {
				if (verJson.length() > 0) { // 判断当前连上了网络，也得到服务器中的网络信息了
					JSONObject obj = new JSONObject(verJson);
					if (obj.getBoolean("Success")) {
						JSONObject ApkInfo = obj.getJSONObject("Info");
						versionCode = ApkInfo.getInt("VersionCode");
						versionName = ApkInfo.getString("AppName");
						versionUrl = ApkInfo.getString("Url");
						got = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Message msg = Message.obtain(handler);
		Bundle data = new Bundle();
		data.putInt("newVerCode", versionCode);
		data.putString("newVerName", versionName);
		data.putString("verUrl", versionUrl);
		msg.setData(data);
		// A failed request or an answer without version info is sent as a failed lookup.
		msg.what = got ? flag : -1;
		handler.sendMessage(msg);
	}
}
