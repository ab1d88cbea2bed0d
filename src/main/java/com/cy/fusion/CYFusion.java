/*
 * Adapts the game's CYApi calls to the HuoUnion SDK: FusionInit stores the "is" config flag and
 * installs a CyForeign implementation into CYApi.foreign. Game calls save their listeners in
 * static fields. The IHuoUnionSDKCallback built in onCreate later reports login, logout, pay and
 * exit results through those saved listeners, so each listener must be set before its callback
 * fires. Login results go on to CYFusionRequest as a JSON token. Payment passes the SDK pay step
 * to CYFusionRequest.payRequest as a Runnable.
 */
package com.cy.fusion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cy.activity.CyLoginActivity;
import com.cy.common.CYApi;
import com.cy.common.CyApiListenerInfo;
import com.cy.common.CyExitListener;
import com.cy.common.CyForeign;
import com.cy.common.CyInitListener;
import com.cy.common.CyUserApiListenerInfo;
import com.cy.model.CyLoginMessageinfo;
import com.cy.model.CyPaymentInfo;
import com.cysdk.util.CyHashmapToJson;
import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class CYFusion {
	/**
	 * Listeners saved by payment, login, setUserListener and initInterface, read later by the SDK
	 * callback. Each stays null until its matching call has been made.
	 */
	static CyApiListenerInfo mPaylistener;
	static CyApiListenerInfo mUserlistener;
	static CyUserApiListenerInfo mlistener;
	static CyInitListener mInitlistener;
	public static String is = "0";
	public static int QuDao_appid = 100000;// 根据渠道传入相应id
	public static String QuDao_appkey = "123456";// 根据渠道传入相应key
	/**
	 * Replaced by a fresh parse of payCallback each time the payment runnable runs.
	 */
	private static JSONObject js = new JSONObject();
	/**
	 * Read as order JSON by the payment runnable, which needs the keys CPOrderId, price and
	 * extInfoBase64 to be present when it runs.
	 */
	public static String payCallback = "";
	static CyExitListener mExitlistener;
	/**
	 * Starts true so login can proceed before any init result arrives. onInitResult sets it to
	 * false on -1 and to true on 1.
	 */
	static boolean init=true;
	static CCSeference seference;
	/**
	 * Holds "test" until setExtData records the latest server name.
	 */
	public static String mzoneName="test";
	private static boolean one = true ;
	/**
	 * Set by enterServer for role id "0" and cleared by the createRole that follows it.
	 */
	static boolean two=false ;


	public static void FusionInit(HashMap<String, String> map) {

		// Stored once here and read on every later login.
		isheng = map.get("is").trim();

		CYApi.foreign = new CyForeign() {

			@Override
			public void login(final Activity activity,int logintype,String isShowRegist, final CyApiListenerInfo listener) {
				// Saved first so onLoginSuccess and onLoginFail can report to it later.
				mUserlistener=listener;
				// When isheng equals "1", CyLoginActivity is started. Otherwise the SDK login runs
				// only while init is true.
				if(isheng.equals("1")) {
					Intent b=new Intent(activity,CyLoginActivity.class);
					activity.startActivity(b);
				}else {
				if (init) {
					HuoUnionHelper.getInstance().login();
				} else {
					// After an init result of -1, the SDK login is not started and the player only
					// sees a prompt.
					Toast.makeText(activity, "请点击登录按钮", Toast.LENGTH_LONG).show();
				}
}

			}

			@Override
			public void switchAccount() {
				// 切换账号，非必填项。

									HuoUnionHelper.getInstance().switchLogin();

			}

			@Override
			public void payment(final Activity activity,final CyPaymentInfo info, CyApiListenerInfo listenerInfo) {
				// Saved before the request so onPaySuccess, onPayFail and the zero-price case
				// below can report to it.
				mPaylistener = listenerInfo;
				CYFusionRequest.Request().payRequest(activity, info, listenerInfo, new Runnable(){

					@Override
					public void run() {
						try {
							// payCallback is parsed when the runnable runs, not when payment is
							// called.
							js = new JSONObject(payCallback);
							final PayParams p = new PayParams();
							
							p.setOrderID(js.getString("CPOrderId"));// 游戏订单号
							p.setTotalPrice(js.getString("price"));// 订单金额 单位元
							p.setBody(info.getProductName());// 购买产品名称，建议勿带特殊字符
							p.setProductName(info.getProductName());// 购买商品名称
							
							p.setRoleID(info.getRoleName());// 游戏角色ＩＤ
							p.setRoleName(info.getRoleName());// 游戏角色名称
							
							// Appending "" converts the server values to text for the string
							// setters.
							p.setServerID(info.getServerId() + "");// 游戏区服编号
							p.setServerName(info.getServerName() + "");// 游戏区服名称
							p.setRoleLevel(info.getRoleLevel());// 游戏角色等级
							p.setVipLevel(info.getRoleVip());// 游戏角色VIP等级
							p.setUserId("");// 玩家uid

							// Line breaks are stripped from the Base64 text before it is set as
							// the notify URL.
							p.setNotifyUrl(js.getString("extInfoBase64").replace("\n", ""));
							p.setCPExt("");
							
									HuoUnionHelper.getInstance().pay(p);
									// Reads price again as an int. For a zero price the listener
									// gets "close" right after pay is requested, without waiting
									// for an SDK pay result.
									if (js.getInt("price") == 0) {
										mPaylistener.onSuccess("close");
									}
						
						} catch (Exception e) {
							// A missing key or bad JSON ends here: the stack trace is printed and
							// the pay listener is not called.
							e.printStackTrace();
						}
					}});
			}

			@Override
			public void setUserListener(CyUserApiListenerInfo listener) {
				mlistener = listener;
			}

			@Override
			public void initInterface(final Context context, int logintype, String isInitSuccess,
					CyInitListener initlistener) {

				// Creates the preference helper from the init context. InitRequest receives an
				// empty Runnable, so nothing further runs here afterwards.
				seference=new CCSeference(context);
				mInitlistener = initlistener;
				CYFusionRequest.Request().InitRequest(context, initlistener, logintype, isInitSuccess, new Runnable() {

					@Override
					public void run() {

					}
				});
				
				
			}

			@Override
			public void setExtData(final Context context, final String event, final String roleId, final String roleName, String roleLevel,
					String serverId, final String serverName, String PartyName, String roleVip, String roleBalance,
					String onlineTime, String levelUpOnlineTime) {
				

				// The server name is persisted under "tjz"/"zoneName" and kept in mzoneName for
				// every event, including ones not reported below.
				CCSeference.getInstance(context).savePreferenceData("tjz", "zoneName", serverName);
				mzoneName=serverName;
				// An empty VIP level becomes "0" so parseInt gets a number. roleLevel gets no such
				// default and must already be numeric text, or the NumberFormatException reaches
				// the caller.
				if (TextUtils.isEmpty(roleVip)) {
					roleVip = "0";
				}
				
				if (event.equals("enterServer")) { // 1 - 进入服务器(登录进入)
					// For a role id of "0", enterServer submits nothing and sets two. The next
					// createRole then also submits event 1 with the new role's data.
					if(roleId.equals("0")) {
						two=true;
					}else {
					
					HuoUnionUserInfo data = new HuoUnionUserInfo();
					data.setEvent("1");
					data.setServerId(serverId);
					data.setServerName(serverName);
					if (TextUtils.isEmpty(onlineTime)) {
						// Without a supplied online time, the current time in whole seconds is
						// used: 12,345,678 ms gives 12,345.
						data.setOnlineTime(System.currentTimeMillis() / 1000);
					} else {
						data.setOnlineTime(Long.parseLong(onlineTime));
					}
					data.setRoleId(roleId);
					data.setRoleName(roleName);
					data.setRoleLevel(Integer.parseInt(roleLevel));
					data.setRoleVip(Integer.parseInt(roleVip));
					
					HuoUnionUser.getInstance().submitRoleEvent(data);
					}

				}

				if (event.equals("createRole")) {// 2 - 创建角色
					HuoUnionUserInfo data = new HuoUnionUserInfo();
					data.setEvent("2");
					data.setServerId(serverId);
					data.setServerName(serverName);
					
					if (TextUtils.isEmpty(onlineTime)) {
						data.setOnlineTime(System.currentTimeMillis() / 1000);
					} else {
						data.setOnlineTime(Long.parseLong(onlineTime));
					}
					data.setRoleId(roleId);
					data.setRoleName(roleName);
					data.setRoleLevel(Integer.parseInt(roleLevel));
					data.setRoleVip(Integer.parseInt(roleVip));
					HuoUnionUser.getInstance().submitRoleEvent(data);
					if(two) {
						HuoUnionUserInfo data2 = new HuoUnionUserInfo();
						data2.setEvent("1");
						data2.setServerId(serverId);
						data2.setServerName(serverName);
						if (TextUtils.isEmpty(onlineTime)) {
							data2.setOnlineTime(System.currentTimeMillis() / 1000);
						} else {
							data2.setOnlineTime(Long.parseLong(onlineTime));
						}
						data2.setRoleId(roleId);
						data2.setRoleName(roleName);
						data2.setRoleLevel(Integer.parseInt(roleLevel));
						data2.setRoleVip(Integer.parseInt(roleVip));
						HuoUnionUser.getInstance().submitRoleEvent(data2);
						// Cleared after the extra event, so only the first createRole after such
						// an enterServer sends it.
						two=false;
					}

				}

				// levelUp takes its time from levelUpOnlineTime and sends no VIP level.
				if (event.equals("levelUp")) {// 3 - 等级提升
					HuoUnionUserInfo data = new HuoUnionUserInfo();
					data.setEvent("3");
					data.setServerId(serverId);
					data.setServerName(serverName);
					if (TextUtils.isEmpty(levelUpOnlineTime)) {
						data.setOnlineTime(System.currentTimeMillis() / 1000);
					} else {
						data.setOnlineTime(Long.parseLong(levelUpOnlineTime));
					}
					data.setRoleId(roleId);
					data.setRoleName(roleName);
					data.setRoleLevel(Integer.parseInt(roleLevel));
					HuoUnionUser.getInstance().submitRoleEvent(data);
				}

			}

			@Override
			public void onActivityResult(final Activity activity,final int requestCode, final int resultCode,final  Intent data) {
				HuoUnionHelper.getInstance().onActivityResult(requestCode,resultCode,data);

			}

			@Override
			public void onResume(Activity activity) {

				// The floating button is shown on every resume and hidden again in onstop.
				HuoUnionUser.getInstance().showFloatButton();

			}

			@Override
			public void onPause(Activity activity) {

			}

			@Override
			public void onDestroy(Activity activity) {

			}

			@Override
			public void onCreate(final Activity activity) {
				
				// Kept in a static field and handed to the SDK init below. Login, pay and exit
				// results reach the game's saved listeners through it.
				mIHuoUnionSDKCallback = new IHuoUnionSDKCallback() {


					public void onInitResult(int errorCode, String errorMsg) {
						// Codes other than -1 and 1 leave init unchanged.
						if (errorCode == -1) {
							init = false;
						} else if (errorCode == 1) {
							init = true;
						}
					}

					@Override
					public void onLogoutFinished(int arg0) {
						// Needs setUserListener to have been called before a logout finishes.
						mlistener.onLogout("Logout");
					}

					public void onLoginSuccess(UserToken userToken) {
						// Each value is turned into text by appending "", so a null field becomes
						// "null". The map is serialized to JSON, and that string is the token
						// passed to LoginRequest.
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("cp_mem_id", userToken.cp_mem_id+"");
						map.put("cp_user_token", userToken.cp_user_token+"");
						map.put("isAuthentication", userToken.authInfo.isAuthentication+"");
						map.put("birthday", userToken.authInfo.birthday+"");
						map.put("realname", userToken.authInfo.realname+"");
						map.put("idNumber", userToken.authInfo.idNumber+"");
						String juheiToken = new CyHashmapToJson().toJson(map);
						HuoUnionUser.getInstance().showFloatButton();
						loginsucces(activity,mUserlistener,juheiToken);
					}

					public void onLoginFail(int errorCode, String errorMsg) {
						loginfail(mUserlistener);
					}

					public void onExitGameResult(int errorCode) {
						// Code 0 does nothing, 1 reports the exit to the listener saved by exit,
						// and -1 falls back to the SDK's default exit dialog.
						if (errorCode == 0) {
						} else if (errorCode == 1) {
							mExitlistener.ExitSuccess("exit");
						} else if (errorCode == -1) {
							HuoUnionHelper.getInstance().showDefaultExitUI();
						}
					}

					public void onPayFail(int errorCode, String errorMsg) {
						// Both pay results send the same "close" message to the pay listener.
						mPaylistener.onSuccess("close");
					}

					public void onPaySuccess() {
						mPaylistener.onSuccess("close");
					}

					public void submitRoleEventResult(int i, String s) {}

				};
				HuoUnionHelper.getInstance().init(activity, mIHuoUnionSDKCallback);

			}

			@Override
			public void onstop(Activity activity) {
				HuoUnionUser.getInstance().hideFloatButton();

			}

			@Override
			public void onRestart(Activity activity) {
				HuoUnionHelper.getInstance().onRestart();

			}

			@Override
			public void onNewIntent(Intent intent) {
				HuoUnionHelper.getInstance().onNewIntent(intent);

			}

			@Override
			public void exit(Activity activity, CyExitListener exitlistener) {
				// Saved before exitGame so onExitGameResult can report code 1 to it.
				mExitlistener=exitlistener;
				HuoUnionHelper.getInstance().exitGame();
			}

		};
	}

	static IHuoUnionSDKCallback mIHuoUnionSDKCallback;
	public static String isheng;
	/**
	 * Forwards the JSON token built in onLoginSuccess to CYFusionRequest together with the login
	 * listener.
	 */
	static void loginsucces(Activity activity,CyApiListenerInfo listener,String token) {
		CYFusionRequest.Request().LoginRequest(activity,listener,token);
		
	}
	
	static void loginfail(CyApiListenerInfo listener) {
		// Failure is delivered through onSuccess with result "fail", an error message, and an
		// empty token, session and time, so the listener has to check the result field.
		CyLoginMessageinfo info=new CyLoginMessageinfo();
		info.setResult("fail");
		info.setMsg("登录失败");
		info.setGametoken("");
		info.setSessid("");
		info.setTime("");
		listener.onSuccess(info);
	}



}
