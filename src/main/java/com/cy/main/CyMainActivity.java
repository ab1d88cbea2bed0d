/*
 * Runs a full-screen activity whose buttons each call one CYApi operation: init, login, account
 * switch, role data, two payments of different amounts, exit and a network check. Results go to
 * the log under the tag kk. After each superclass call, every lifecycle callback is passed on to
 * the matching CYApi method. A user listener set in onCreate shows a toast on logout. All requests
 * share the appid and appkey fields, and both the exit button and the back key use the same
 * CYApi.exit flow.
 */
package com.cy.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.cy.common.CYApi;
import com.cy.common.CyApiListenerInfo;
import com.cy.common.CyExitListener;
import com.cy.common.CyInitListener;
import com.cy.common.CyUserApiListenerInfo;
import com.cy.model.CyLoginMessageinfo;
import com.cy.model.CyPaymentInfo;
import com.cy.utils.CyUtils;
import com.ydn.mhjx.mi.R;

public class CyMainActivity extends Activity implements View.OnClickListener {
	public Button mBtninit, mBtnlogin, mBtninfo, mBtnpay, mBtnexit,
			mBtaccount, mbpayyuan,mBcesi;
	/**
	 * Passed unchanged to initInterface, login and both payment requests, so these calls always
	 * use one pair.
	 */
	private int appid = 0;
	private String appkey = "YOUR_APP_KEY";

	/**
	 * Binds the eight buttons and makes this activity their single click handler, so onClick must
	 * match each ID used here; setContentView has to run first, as onCreate ensures.
	 */
	private void initView() {
		mBtninit = findViewById(R.dimen.view_dimen_1002);
		mBtnlogin = findViewById(R.dimen.view_dimen_1003);
		mBtninfo = findViewById(R.dimen.view_dimen_1005);
		mBtnpay = findViewById(R.dimen.view_dimen_1006);
		mBtnexit = findViewById(R.dimen.view_dimen_1008);
		mBtaccount = findViewById(R.dimen.view_dimen_1004);
		mbpayyuan = findViewById(R.dimen.view_dimen_1007);
		mBcesi=findViewById(R.dimen.view_dimen_1009);

		mBtninit.setOnClickListener(this);
		mBtnlogin.setOnClickListener(this);
		mBtninfo.setOnClickListener(this);
		mBtnpay.setOnClickListener(this);
		mBtnexit.setOnClickListener(this);
		mBtaccount.setOnClickListener(this);
		mbpayyuan.setOnClickListener(this);
		mBcesi.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result on to CYApi after the framework has handled it, whatever the request
		// code.
		CYApi.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Picks a branch by the clicked view's ID; an ID that matches no branch does nothing.
		if (v.getId() == R.dimen.view_dimen_1002) {
			CYApi.initInterface(this, appid, appkey, new CyInitListener() {
				@Override
				public void fail(String str) {
					Log.i("kk", str);
				}

				@Override
				public void Success(String str) {
					Log.i("kk", "初始化成功" + str);
				}
			});
		} else if (v.getId() == R.dimen.view_dimen_1003) {
			CYApi.login(this, appid, appkey, new CyApiListenerInfo() {
						@Override
						public void onSuccess(Object data) {
							// A null result is ignored; otherwise it is cast to
							// CyLoginMessageinfo, so any other payload type would throw
							// ClassCastException.
							if (data != null) {
								CyLoginMessageinfo p = (CyLoginMessageinfo) data;
								Log.i("kk", "登录结果:" + p.getResult() + "|msg"
										+ p.getMsg() + "|gametoken"
										+ p.getGametoken() + "|time"
										+ p.getTime() + "|uid" + p.getUid()
										+ "|sessid" + p.getSessid()+CYApi.getGameurl(CyMainActivity.this));
							}
						}
					});
		} else if (v.getId() == R.dimen.view_dimen_1004) {
			CYApi.switchAccount();
		} else if (v.getId() == R.dimen.view_dimen_1005) {
			// Sends the enterServer event with fixed positional strings; the last two are empty.
			CYApi.setExtData(this, "enterServer", "11","奇遇天下","99","1","1区","80","8","逍遥","",""); 
		} else if (v.getId() == R.dimen.view_dimen_1006) {
			CyPaymentInfo cyPaymentinfo = new CyPaymentInfo();
			cyPaymentinfo.setAppid(appid);
			cyPaymentinfo.setAppKey(appkey);
			cyPaymentinfo.setAgent("");
			// The amount is text, here 1; the second payment button builds the same request with
			// 50.
			cyPaymentinfo.setAmount("1");
			// The bill number is the current time in milliseconds as decimal text, so two requests
			// in the same millisecond get equal numbers.
			cyPaymentinfo.setBillno(System.currentTimeMillis() + "");
			cyPaymentinfo.setExtrainfo("");
			cyPaymentinfo.setSubject("元宝");
			cyPaymentinfo.setIstest("1");
			cyPaymentinfo.setRoleid("1111");
			cyPaymentinfo.setRolename("jq");
			cyPaymentinfo.setRolelevel("100");
			cyPaymentinfo.setServerid("8888");
			cyPaymentinfo.setUid("");

			CYApi.payment(this, cyPaymentinfo, new CyApiListenerInfo() {
						@Override
						public void onSuccess(Object data) {
							// Runs the base onSuccess first, then logs what the closed payment
							// screen returned.
							super.onSuccess(data);
							if (data != null) {
								Log.i("kk", "充值界面关闭" + data.toString());
							}
						}
					});

		} else if (v.getId() == R.dimen.view_dimen_1007) {

			CyPaymentInfo cyPaymentinfo = new CyPaymentInfo();
			cyPaymentinfo.setAppid(appid);
			cyPaymentinfo.setAppKey(appkey);
			cyPaymentinfo.setAgent("");
			cyPaymentinfo.setAmount("50");
			cyPaymentinfo.setBillno(System.currentTimeMillis() + "");
			cyPaymentinfo.setExtrainfo("");
			cyPaymentinfo.setSubject("元宝");
			cyPaymentinfo.setIstest("1");
			cyPaymentinfo.setRoleid("1111");
			cyPaymentinfo.setRolename("jq");
			cyPaymentinfo.setRolelevel("100");
			cyPaymentinfo.setServerid("8888");
			cyPaymentinfo.setUid("");

			CYApi.payment(this, cyPaymentinfo, new CyApiListenerInfo() {
						@Override
						public void onSuccess(Object data) {
							super.onSuccess(data);
							if (data != null) {
								Log.i("kk", "充值界面关闭" + data.toString());
							}
						}
					});

		} else if (v.getId() == R.dimen.view_dimen_1008) {
			CYApi.exit(this, new CyExitListener() {

				@Override
				public void fail(String str) {
				}

				@Override
				public void ExitSuccess(String str) {
					// A confirmed exit ends the whole process with status 0, so later lifecycle
					// callbacks such as onDestroy do not run.
					System.exit(0);
				}
			});
		}else if(v.getId() == R.dimen.view_dimen_1009){//网络状态 
			Log.i("kk","ww"+CyUtils.isNetworkAvailable(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mio_item_pay);
		// The SDK gets the activity before the buttons are bound, so it is set up before any click
		// can reach it.
		CYApi.onCreate(this);
		initView();
		CYApi.setUserListener(new CyUserApiListenerInfo() {
			@Override
			public void onLogout(Object data) {
				super.onLogout(data);
				Toast.makeText(CyMainActivity.this,
						data.toString() + "登出", Toast.LENGTH_LONG).show();
			}
		});
		Log.i("kk", "重启");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CYApi.onDestroy(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Handles back the same way as the exit button; returning true consumes the key so the
			// activity is not finished directly, and a failed exit leaves the app running.
			CYApi.exit(this, new CyExitListener() {

				@Override
				public void fail(String str) {
				}

				@Override
				public void ExitSuccess(String str) {
					System.exit(0);
				}
			});
			return true;
		} else {
			// Any other key keeps the default handling.
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CYApi.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Like the other lifecycle overrides, this passes the event to CYApi only after the
		// superclass call.
		CYApi.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CYApi.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CYApi.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		CYApi.onstop(this);
	}
}
