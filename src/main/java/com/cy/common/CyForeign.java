/*
 * Defines the channel bridge behind CYApi: one method for each CYApi operation, with the same
 * parameters, so CYApi can pass every call straight through. Lifecycle methods take the activity
 * explicitly, because the bridge has no activity of its own.
 */
package com.cy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cy.model.CyPaymentInfo;

/**
 * What a channel bridge does for CYApi; CYFusion.FusionInit installs one as CYApi.foreign.
 */
public interface CyForeign {
	void login(Activity activity, int logintype, String isShowRegist, CyApiListenerInfo listener);

	void switchAccount();

	void payment(Activity activity, CyPaymentInfo info, CyApiListenerInfo listenerInfo);

	void setUserListener(CyUserApiListenerInfo listener);

	void initInterface(Context context, int logintype, String isInitSuccess, CyInitListener initlistener);

	/**
	 * Every role field is a string, including levels, VIP, balance and times. The tests pass event
	 * names such as enterServer, createRole and levelUp.
	 */
	void setExtData(Context context, String event, String roleId, String roleName, String roleLevel,
			String serverId, String serverName, String PartyName, String roleVip, String roleBalance,
			String onlineTime, String levelUpOnlineTime);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onDestroy(Activity activity);

	void onCreate(Activity activity);

	void onstop(Activity activity);

	void onRestart(Activity activity);

	void onNewIntent(Intent intent);

	void exit(Activity activity, CyExitListener exitlistener);
}
