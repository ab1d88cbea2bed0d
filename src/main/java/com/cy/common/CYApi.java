/*
 * A static front that the game calls for init, login, payment, role data, exit and activity
 * lifecycle. Each call is passed unchanged, with the same arguments, to the CyForeign held in
 * foreign. That field is the only state here, so whatever is installed there decides all
 * behaviour, and it must be installed before the first call. getGameurl is the one method with
 * logic of its own: it reads cy.config from the app's assets.
 */
package com.cy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cy.model.CyPaymentInfo;
import com.cy.utils.CyFiles;

/**
 * The game's entry to the CY SDK: each call goes to the bridge that CYFusion.FusionInit installed.
 */
public class CYApi {
	/**
	 * Null until something assigns it, and every method except getGameurl dereferences it, so an
	 * early call throws NullPointerException.
	 */
	public static CyForeign foreign;

	public static void initInterface(Context context, int logintype, String isInitSuccess, CyInitListener initlistener) {
		foreign.initInterface(context, logintype, isInitSuccess, initlistener);
	}

	public static void login(Activity activity, int logintype, String isShowRegist, CyApiListenerInfo listener) {
		foreign.login(activity, logintype, isShowRegist, listener);
	}

	public static void switchAccount() {
		foreign.switchAccount();
	}

	public static void payment(Activity activity, CyPaymentInfo info, CyApiListenerInfo listenerInfo) {
		foreign.payment(activity, info, listenerInfo);
	}

	public static void setUserListener(CyUserApiListenerInfo listener) {
		foreign.setUserListener(listener);
	}

	public static void setExtData(Context context, String event, String roleId, String roleName, String roleLevel,
			String serverId, String serverName, String PartyName, String roleVip, String roleBalance,
			String onlineTime, String levelUpOnlineTime) {
		foreign.setExtData(context, event, roleId, roleName, roleLevel, serverId, serverName, PartyName, roleVip,
				roleBalance, onlineTime, levelUpOnlineTime);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		foreign.onActivityResult(activity, requestCode, resultCode, data);
	}

	public static void onCreate(Activity activity) {
		foreign.onCreate(activity);
	}

	public static void onResume(Activity activity) {
		foreign.onResume(activity);
	}

	public static void onPause(Activity activity) {
		foreign.onPause(activity);
	}

	public static void onstop(Activity activity) {
		foreign.onstop(activity);
	}

	public static void onRestart(Activity activity) {
		foreign.onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		foreign.onDestroy(activity);
	}

	public static void onNewIntent(Intent intent) {
		foreign.onNewIntent(intent);
	}

	public static void exit(Activity activity, CyExitListener exitlistener) {
		foreign.exit(activity, exitlistener);
	}

	/**
	 * The game's address: the gameurl entry of cy.config.
	 */
	public static String getGameurl(Context context) {
		return CyFiles.StringToMap(CyFiles.CYJM(context, "cy.config", "UTF-8"), "\n", ":").get("gameurl").trim();
	}
}
