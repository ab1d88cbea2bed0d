/*
 * Stand-in for the HuoUnion channel SDK's user service (not available here): role events are
 * logged under the tag "HuoUnion" and answered at once; the float button is a flag.
 */
package com.huosdk.huounion.sdk.user;

import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;

public class HuoUnionUser {
	private static final HuoUnionUser instance = new HuoUnionUser();
	public boolean floatShown;

	public static HuoUnionUser getInstance() {
		return instance;
	}

	public void submitRoleEvent(HuoUnionUserInfo info) {
		Log.i("HuoUnion", "submitRoleEvent " + info);
		HuoUnionHelper.getInstance().callback.submitRoleEventResult(1, "ok");
	}

	public void showFloatButton() {
		floatShown = true;
	}

	public void hideFloatButton() {
		floatShown = false;
	}
}
