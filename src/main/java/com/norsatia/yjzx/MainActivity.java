/*
 * onCreate stores this activity in static fields and creates an SDK_Csmaster as mSDK. Every later
 * lifecycle, permission, configuration, focus, saved-state and key callback calls the superclass
 * first and then the same method on mSDK. Results reach the game through DoCallBack, which packs
 * them as JSON and sends them to the Unity object named SDK. The static fields let code without a
 * reference to the activity reach it.
 */
package com.norsatia.yjzx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity: it starts the channel adapter, forwards its lifecycle to it, and sends the
 * adapter's results to the game.
 */
public class MainActivity extends Activity {
	/**
	 * Each onCreate overwrites these fields and nothing here clears them, so they point to the
	 * last activity created.
	 */
	public static MainActivity mMainActivity;
	public static Context mContext;
	public static Activity mActivity;
	/** The adapter the game calls. */
	public static SDK_Interface mSDK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMainActivity = this;
		mContext = this;
		mActivity = this;
		// Every other callback dereferences mSDK, so it has to exist before any of them run. It is
		// created here, before its onCreate receives the saved state.
		mSDK = new SDK_Csmaster();
		mSDK.onCreate(savedInstanceState);
	}

	/**
	 * Sends one result to the game as {"name":..,"ok":..,"text":..}.
	 */
	public void DoCallBack(String name, boolean ok, String text) {
		JSONObject json = new JSONObject();
		// If put throws, the error is logged and whatever was built so far is still sent.
		try {
			json.put("name", name).put("ok", ok).put("text", text);
		} catch (JSONException err) {
			ToolActivity.Logger(err.toString());
		}
		// The message is delivered to the method DoCallBack on the Unity GameObject named SDK, so
		// the game needs an object with that name to receive it.
		UnityPlayer.UnitySendMessage("SDK", "DoCallBack", json.toString());
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSDK.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mSDK.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mSDK.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mSDK.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mSDK.onConfigurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mSDK.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mSDK.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mSDK.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the default back behaviour runs only if the adapter does it
		// itself.
		mSDK.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The adapter handles the key first. The default handling runs only when the adapter
		// returns false, so returning true consumes the key.
		return mSDK.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
