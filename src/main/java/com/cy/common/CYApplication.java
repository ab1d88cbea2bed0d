/*
 * Application class that, on creation, reads the text of "cy.config" through CyFiles.CYJM into a
 * key/value map. It publishes a version, four license-info strings and a time value as statics,
 * then hands the same map to CYFusion.FusionInit.
 */
package com.cy.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.cy.fusion.CYFusion;
import com.cy.utils.CyFiles;
import com.cy.utils.CyUtils;
import com.huosdk.huounion.sdk.HuoUnionApplication;

import java.util.HashMap;

public class CYApplication extends HuoUnionApplication {
	/**
	 * Filled by appinit from newline-separated "key:value" lines. If reading fails, it keeps the
	 * last map assigned, which is this empty one when nothing was parsed.
	 */
	private HashMap<String, String> map=new HashMap<String, String>();
	public static String yxzzr;
	public static String fwdw;
	public static String pzwh;
	public static String cbwh;
	public static long time;
	private void appinit() {
		try {
			String info = CyFiles.CYJM(getApplicationContext(), "cy.config", "UTF-8");
			map = CyFiles.StringToMap(info, "\n", ":");
			CyUtils.ver = map.get("agent").trim();
			Log.e("kk--游戏名称", map.get("appname")+map.get("agent").trim());
		} catch (Exception e) {
			Log.e("kk--初始化失败", "未找到配置文件");
		}
		
		try {
			// A missing "time" key and non-numeric text both land in the catch and leave 0.
			time = Long.parseLong(map.get("time").trim());
		} catch (Exception e) {
			time = 0L;
		}
		
		try {
			//获取软著信息
			yxzzr=map.get("yxzzr").trim();
			fwdw=map.get("fwdw").trim();
			pzwh=map.get("pzwh").trim();
			cbwh=map.get("cbwh").trim();
		}catch (Exception e) {
			yxzzr="null";
			fwdw="null";
			pzwh="null";
			cbwh="null";
		}
	}
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.i("kk", "QYTXApplication---attachBaseContext");
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.i("kk", "QYTXApplication---onConfigurationChanged");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.i("kk", "QYTXApplication---onCreate");
		// appinit must run before FusionInit, which reads the "is" entry from this same map.
		appinit();
		CYFusion.FusionInit(map);
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.i("kk", "QYTXApplication---onLowMemory");
	}
	
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.i("kk",  "QYTXApplication----onTerminate");

	}

}
