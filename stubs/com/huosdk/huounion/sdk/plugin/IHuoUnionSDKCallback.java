/* Stand-in for the HuoUnion channel SDK's callback interface (not available here). */
package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
	void onInitResult(int errorCode, String errorMsg);

	void onLoginSuccess(UserToken userToken);

	void onLoginFail(int errorCode, String errorMsg);

	void onLogoutFinished(int code);

	void onExitGameResult(int errorCode);

	void onPaySuccess();

	void onPayFail(int errorCode, String errorMsg);

	void submitRoleEventResult(int code, String msg);
}
