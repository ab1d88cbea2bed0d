/*
 * The calls the game makes take JSON strings. UploadUserData, GetDownLoadState and ExecCmd answer
 * at once with a string; the tests show the other results reaching the game through
 * MainActivity.DoCallBack. The remaining methods mirror the Activity callbacks one for one, and
 * the return value of onKeyDown tells MainActivity whether the key was consumed.
 */
package com.norsatia.yjzx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * What the game calls on its channel adapter; MainActivity forwards its lifecycle to it.
 */
public interface SDK_Interface {
	void onCreate(Bundle bundle);

	void DoInit();

	void SetUserListener();

	void Login(String jsonStr);

	void Logout(String jsonStr);

	void Pay(String jsonStr);

	String UploadUserData(String jsonStr);

	String GetDownLoadState(String jsonStrinfo);

	/**
	 * In the tests, an unknown command name returns null and known ones return their own text.
	 */
	String ExecCmd(String cmdName, String jsonStrinfo);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onConfigurationChanged(Configuration newConfig);

	void onWindowFocusChanged(boolean hasFocus);

	void onSaveInstanceState(Bundle outState);

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onBackPressed();

	boolean onKeyDown(int keyCode, KeyEvent event);
}
