/*
 * Stand-in for the HuoUnion channel SDK (not available here). It answers through the callback
 * handed to init: sign-in succeeds with a generated member id and token, payment answers unpaid
 * unless a test sets paid, exitGame answers -1, and the default exit UI asks, answering 1 or 0.
 */
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.cy.fusion.PayParams;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import java.util.UUID;

public class HuoUnionHelper {
	private static final HuoUnionHelper instance = new HuoUnionHelper();
	public IHuoUnionSDKCallback callback;
	private Activity activity;
	/** Only a test sets this: the next payments succeed. */
	public boolean paid;

	public static HuoUnionHelper getInstance() {
		return instance;
	}

	public void init(Activity activity, IHuoUnionSDKCallback callback) {
		this.activity = activity;
		this.callback = callback;
		callback.onInitResult(1, "init success");
	}

	public void login() {
		UserToken token = new UserToken();
		token.cp_mem_id = "" + (100000 + (System.nanoTime() & 0xffff));
		token.cp_user_token = UUID.randomUUID().toString();
		callback.onLoginSuccess(token);
	}

	public void switchLogin() {
		callback.onLogoutFinished(1);
		login();
	}

	public void pay(PayParams params) {
		Log.i("HuoUnion", "pay order=" + params.getOrderID() + " price=" + params.getTotalPrice() + " server="
				+ params.getServerName() + " ext=" + params.getNotifyUrl());
		if (paid) {
			callback.onPaySuccess();
		} else {
			callback.onPayFail(-1, "unpaid");
		}
	}

	public void exitGame() {
		callback.onExitGameResult(-1);
	}

	public void showDefaultExitUI() {
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitGameResult(1);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitGameResult(0);
					}
				}).show();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}
}
