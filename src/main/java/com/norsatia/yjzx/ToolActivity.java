/*
 * All helpers are static. The config and app-name lookups parse cy.config again on each call.
 * GetAppname and GetIMEI need MainActivity.mContext, which MainActivity.onCreate sets.
 */
package com.norsatia.yjzx;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.cy.utils.CyFiles;

/**
 * Helpers of the game's adapter: its log, cy.config's entries, the app's name and a device id.
 */
public class ToolActivity {
	public static void Logger(String msg) {
		Log.i("ToolActivity", msg);
	}

	/**
	 * The trimmed cy.config entry, or def when it is missing.
	 */
	public static String GetAppConfig(Context context, String key, String def) {
		String value = CyFiles.StringToMap(CyFiles.CYJM(context, "cy.config", "UTF-8"), "\n", ":").get(key);
		// Unlike CYApi.getGameurl, a missing key here falls back to def instead of throwing.
		return value != null ? value.trim() : def;
	}

	public static String GetAppname() {
		return GetAppConfig(MainActivity.mContext, "appname", "");
	}

	public static String GetIMEI() {
		// Returns the device's ANDROID_ID setting.
		return Settings.Secure.getString(MainActivity.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
