/*
 * Stand-in for the CSMaster channel SDK (not available here). Login signs in a generated user,
 * logout succeeds, payment answers unpaid unless a test sets paid, and the forced-update check
 * answers "no update" unless a test sets forceUpdate. switchListener is what the SDK's float
 * window would call, and the quit UI is a dialog; the game's reports are logged under the tag
 * "CSMaster". Lifecycle calls do nothing.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterUpdateCallback;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.member.CSMasterMemberInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import java.util.UUID;

public class CSMasterSDK {
	private static final CSMasterSDK instance = new CSMasterSDK();
	public CSMasterCallBack<CSMasterGotUserInfo> switchListener;
	private CSMasterGotUserInfo user;
	/** Only a test sets these. */
	public boolean paid, forceUpdate, platformQuitUI;

	public static CSMasterSDK getInstance() {
		return instance;
	}

	/** Signs in a new generated user, as the SDK's login page would. */
	public CSMasterGotUserInfo signIn() {
		user = new CSMasterGotUserInfo("user" + (System.nanoTime() & 0xffff), UUID.randomUUID().toString(),
				UUID.randomUUID().toString());
		return user;
	}

	public void initGameActivity(Activity activity) {
	}

	public void setFloatViewSwitchAccountListener(Activity activity, CSMasterCallBack<CSMasterGotUserInfo> listener) {
		switchListener = listener;
	}

	public void login(Activity activity, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
		callBack.onSuccess(signIn());
	}

	public void logout(Context context, CSMasterCallBack<String> callBack) {
		user = null;
		callBack.onSuccess("logout");
	}

	public void doPayBySDK(Activity activity, CSMasterCpPayInfo info, CSMasterCallBack<Bundle> callBack) {
		Log.i("CSMaster", "pay " + info.amount + " for " + info.productName);
		if (!paid) {
			callBack.onFailed(new CSMasterErrorInfo(-1, "unpaid"));
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("key_order_id", "CS" + System.currentTimeMillis());
		callBack.onSuccess(bundle);
	}

	public void submitUserInfo(Activity activity, CSMasterGameAction action, CSMasterPlatformSubUserInfo info) {
		Log.i("CSMaster", "submitUserInfo " + action + " " + info);
	}

	public void checkForceUpdate(Activity activity, CSMasterUpdateCallback callback) {
		callback.checkFinish(forceUpdate);
	}

	public boolean hadPlatformQuitUI() {
		return platformQuitUI;
	}

	public void quit(Activity activity, final CSMasterQuitCallBack callBack) {
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.quit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.cancel();
					}
				}).show();
	}

	public void destroySDK(Activity activity) {
		Log.i("CSMaster", "destroySDK");
	}

	public String getChannelName() {
		return "csmaster";
	}

	/** The signed-in user as a QQ member, or null when nobody is signed in. */
	public CSMasterMemberInfo onGetMemberInfo(Activity activity) {
		return user == null ? null : new CSMasterMemberInfo("QQ", user.getToken(), user.getSession_id());
	}

	public void onGetQQMemberUI(String zoneId) {
		Log.i("CSMaster", "QQ member UI for zone " + zoneId);
	}

	public void submitGiftCode(Context context, String giftCode) {
		Log.i("CSMaster", "gift code " + giftCode);
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Activity activity, Intent intent) {
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
	}
}
