/*
 * Three requests share one pipeline. InitRequest, LoginRequest and payRequest each build their
 * parameters and an Answer. post adds appid, appkey and agent, sends the request on a new thread,
 * and hands the parsed reply to the Answer through a main-looper Handler. The Answers report to
 * the listener; for pay, the reply is first stored in CYFusion.payCallback and then the caller's
 * runnable runs. The single shared instance comes from Request.
 */
package com.cy.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cy.common.CyApiListenerInfo;
import com.cy.common.CyInitListener;
import com.cy.model.CyLoginMessageinfo;
import com.cy.model.CyPaymentInfo;
import com.cy.utils.CyFiles;
import com.cy.utils.CyUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Requests to the CY server at cy.config's url entry: each is posted as JSON off the main thread,
 * and its answer (null when the request failed) is handled on the main thread.
 */
public class CYFusionRequest {
	private static CYFusionRequest request;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Gets the parsed reply object, or null when any step of the request threw.
	 */
	interface Answer {
		void run(JSONObject json);
	}

	/**
	 * Creates the instance on the first call and returns the same one after that.
	 */
	public static CYFusionRequest Request() {
		if (request == null) {
			request = new CYFusionRequest();
		}
		return request;
	}

	public void InitRequest(Context context, final CyInitListener listener, int logintype, String isInitSuccess,
			final Runnable runnable) {
		// The init body holds only the three fields that post adds.
		post(context, "init", new HashMap<String, String>(), new Answer() {
			@Override
			public void run(JSONObject json) {
				if (json != null) {
					listener.Success(json.toString());
				} else {
					listener.fail("初始化失败");
				}
				// Runs after the listener on both paths, so the caller's next step happens whether
				// init succeeded or not.
				runnable.run();
			}
		});
	}

	/**
	 * Sends the SDK token to the server's login path and turns the reply into a
	 * CyLoginMessageinfo.
	 */
	public void LoginRequest(Context context, final CyApiListenerInfo listener, String token) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		post(context, "login", params, new Answer() {
			@Override
			public void run(JSONObject json) {
				// A failed request goes to CYFusion.loginfail, not straight to the listener.
				if (json == null) {
					CYFusion.loginfail(listener);
					return;
				}
				// optString gives an empty string for a missing key, so absent reply fields arrive
				// as empty text, never as null.
				CyLoginMessageinfo info = new CyLoginMessageinfo();
				info.setResult(json.optString("result"));
				info.setMsg(json.optString("msg"));
				info.setGametoken(json.optString("gametoken"));
				info.setTime(json.optString("time"));
				info.setUid(json.optString("uid"));
				info.setSessid(json.optString("sessid"));
				listener.onSuccess(info);
			}
		});
	}

	/**
	 * Asks the CY server for an order; its answer is left in CYFusion.payCallback for the runnable.
	 */
	public void payRequest(Context context, CyPaymentInfo info, final CyApiListenerInfo listener,
			final Runnable runnable) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Maps the game's payment to the server's field names; subject comes from getProductName,
		// which returns the subject field.
		params.put("amount", info.getAmount());
		params.put("billno", info.getBillno());
		params.put("subject", info.getProductName());
		params.put("roleid", info.getRoleid());
		params.put("serverid", info.getServerId());
		params.put("extrainfo", info.getExtrainfo());
		post(context, "pay", params, new Answer() {
			@Override
			public void run(JSONObject json) {
				// A failed order request ends the payment with the close result and skips the
				// runnable.
				if (json == null) {
					listener.onSuccess("close");
					return;
				}
				// This is a static field and is not passed on, so the runnable has to read it
				// before another pay reply overwrites it.
				CYFusion.payCallback = json.toString();
				runnable.run();
			}
		});
	}

	private void post(final Context context, final String path, final HashMap<String, String> params,
			final Answer answer) {
		// The shared fields are added to the caller's own map, which is changed in place.
		// Concatenating with "" gives appid its text form.
		params.put("appid", CYFusion.QuDao_appid + "");
		params.put("appkey", CYFusion.QuDao_appkey);
		params.put("agent", CyUtils.ver);
		// Each request gets its own new thread; nothing limits how many run at once.
		new Thread() {
			@Override
			public void run() {
				JSONObject json = null;
				try {
					String url = CyFiles.StringToMap(CyFiles.CYJM(context, "cy.config", "UTF-8"), "\n", ":").get("url").trim();
					HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
					// setDoOutput(true) turns the default GET into a POST that carries a body.
					connection.setDoOutput(true);
					// The body is the parameter map as one JSON object, for example
					// {"token":..,"appid":..,"appkey":..,"agent":..}.
					connection.getOutputStream().write(new JSONObject(params).toString().getBytes("UTF-8"));
					// With the \A delimiter, next returns the whole stream as one token. An empty
					// reply makes next throw, and text that is not a JSON object makes the
					// constructor throw; either way the answer is null.
					json = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
					// Every failure is only logged under the tag kk. This includes HTTP error
					// statuses, because getInputStream throws for them.
					Log.e("kk", "CY server " + path + " failed: " + e);
				}
				// The anonymous Runnable can only capture effectively final variables, and json is
				// reassigned above, so it is copied to a final local first.
				final JSONObject result = json;
				handler.post(new Runnable() {
					@Override
					public void run() {
						answer.run(result);
					}
				});
			}
		}.start();
	}
}
