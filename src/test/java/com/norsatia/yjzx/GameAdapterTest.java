/*
 * Drives MainActivity's SDK_Csmaster adapter against the CSMasterSDK instance, whose public paid,
 * forceUpdate and platformQuitUI fields pick the outcomes. What the game received is read back
 * from the Unity log. Each test calls adapter methods or the channel's stored listeners, then
 * compares the sequence of callbacks. The flags are reset after every test because the channel
 * instance is shared.
 */
package com.norsatia.yjzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.cs.master.entity.CSMasterErrorInfo;
import com.lib.csmaster.sdk.CSMasterSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAdapterTest {
	/**
	 * A pay order in lenient JSON with unquoted keys and single quotes, which org.json accepts.
	 */
	static final String PAY = "{json_rolename:'jq',json_roleid:'11',json_username:'u',json_level:10,json_viplevel:1,"
			+ "json_balance:'0',json_payurl:'http://127.0.0.1/notify',json_tradeId:7,json_rmb:'6',json_rotio:10,"
			+ "json_shop_name:'60元宝',json_namenocount:'元宝',json_count:60,json_shop_id:1,json_sid:'1',"
			+ "json_sname:'1区',json_attach:'a'}";
	/**
	 * Role data with two friends: json_friendsidlist names them, and each id has its own keys, so
	 * json_789_intimacy is 7.
	 */
	static final String ROLE = "{json_rolename:'jq',json_roleid:'11',json_username:'u',json_level:10,json_sid:'1',"
			+ "json_sname:'1区',json_firstRechargeAmount:'6',json_totalRechargeAmount:'60',json_rolectime:1600000000,"
			+ "json_fight:100,json_job:2,json_jobname:'剑客',json_sex:'m',json_viplevel:1,json_guildid:3,"
			+ "json_guildname:'g',json_guildtitleid:4,json_guildtitlename:'t',json_friendscount:2,"
			+ "json_friendsidlist:'456,789',json_456_intimacy:5,json_456_nexusid:6,json_456_nexusname:'友',"
			+ "json_789_intimacy:7,json_789_nexusid:8,json_789_nexusname:'敌'}";
	MainActivity activity;
	SDK_Csmaster sdk;
	CSMasterSDK channel = CSMasterSDK.getInstance();

	@Before
	public void startGame() {
		activity = Robolectric.setupActivity(MainActivity.class);
		sdk = (SDK_Csmaster) MainActivity.mSDK;
	}

	@After
	public void resetChannel() {
		// The chained assignment sets all three flags to false.
		channel.paid = channel.forceUpdate = channel.platformQuitUI = false;
	}

	/** What the game received, in order, as name:ok:text. */
	static List<String> game() throws Exception {
		List<String> got = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// Parses from the first brace, skipping any prefix the message has before the JSON.
			JSONObject json = new JSONObject(item.msg.substring(item.msg.indexOf('{')));
			got.add(json.getString("name") + ":" + json.getBoolean("ok") + ":" + json.optString("text"));
		}
		// Clears the log so the next call returns only new callbacks.
		ShadowLog.clear();
		return got;
	}

	@Test
	public void startSetsTheStaticsAndDoInitReportsSuccess() throws Exception {
		assertTrue(MainActivity.mMainActivity == activity && MainActivity.mActivity == activity);
		sdk.DoInit();
		// DoInit reports success with the text 1.
		assertEquals("[DoInit:true:1]", game().toString());
	}

	@Test
	public void loginLogoutAndFloatWindowSwitch() throws Exception {
		sdk.Login("");
		sdk.Logout("");
		List<String> got = game();
		// The username is user followed by digits, so only that pattern is checked.
		assertTrue(got.get(0), got.get(0).matches("Login:true:\\{\"status\":1,\"username\":\"user\\d+\",.*"));
		assertEquals("Logout:true:", got.get(1));
		// Calls the float-window switch listener directly: one sign-in result, then three
		// failures.
		channel.switchListener.onSuccess(channel.signIn());
		channel.switchListener.onFailed(new CSMasterErrorInfo(-100101, "cancel"));
		channel.switchListener.onFailed(new CSMasterErrorInfo(-1000103, "failed"));
		channel.switchListener.onFailed(new CSMasterErrorInfo(-5, "other"));
		got = game();
		assertTrue(got.get(0).startsWith("ballSwtichLogin:true:{\"status\":1"));
		// The error codes map as follows: -100101 becomes 1, -1000103 becomes 3, and any other
		// code becomes 0.
		assertEquals("[ballSwtichLogin:false:{\"errcode\":1}, ballSwtichLogin:false:{\"errcode\":3}, "
				+ "ballSwtichLogin:false:{\"errcode\":0}]", got.subList(1, 4).toString());
	}

	@Test
	public void payAnswersUnpaidPaidOrError() throws Exception {
		sdk.Pay(PAY);
		channel.paid = true;
		sdk.Pay(PAY);
		// A text rotio makes parsing fail. The adapter reports the exception as an error callback
		// instead of throwing.
		sdk.Pay(PAY.replace("json_rotio:10", "json_rotio:'x'"));
		List<String> got = game();
		assertEquals("Pay:false:unpaid", got.get(0));
		assertTrue(got.get(1).startsWith("Pay:true:{\"tradeId\":\"CS"));
		assertTrue(got.get(2).startsWith("error:false:org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsEachTypeWithFriends() throws Exception {
		String[] types = { "loginReport", "enterServerReport", "creatRoleReport", "levelUpReport", "logoutReport" };
		for (String type : types) {
			// Each report type returns an empty string. The results arrive by callback with typo 1
			// to 5, in the order of the types.
			assertEquals("", sdk.UploadUserData(new JSONObject(ROLE).put("type", type).toString()));
		}
		// The fifth CSMaster log entry is the logout submission, with the role name first.
		assertTrue(ShadowLog.getLogsForTag("CSMaster").get(4).msg.startsWith("submitUserInfo ROLE_LOGOUT {roleName=jq"));
		List<String> got = game();
		for (int i = 0; i < types.length; i++) {
			assertEquals(i + 1, new JSONObject(got.get(i).substring("SubUserInfo:true:".length())).getInt("typo"));
		}
		// Friend details are joined into the text; the second friend, 789, shows intimacy 7.
		assertTrue(got.get(0).contains("好友id：789,好友亲密度：7"));
		// Without a type, the call returns the exception text instead of throwing.
		assertTrue(sdk.UploadUserData(ROLE).startsWith("org.json.JSONException"));
		// Claiming three friends while the list names only two runs past the id array, which is
		// reported as an error callback.
		sdk.UploadUserData(new JSONObject(ROLE).put("type", "loginReport").put("json_friendscount", 3).toString());
		assertTrue(game().get(0).startsWith("error:false:java.lang.ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void execCmdRunsEachCommandAndUnknownGivesNull() throws Exception {
		// No update is running, so the state is false.
		assertEquals("false", sdk.ExecCmd("GetDownLoadState", ""));
		assertEquals("csmaster", sdk.ExecCmd("GetChannelName", ""));
		assertEquals("", sdk.ExecCmd("OpenQQWindow", "{json_sid:'1'}"));
		sdk.Logout("");
		// While logged out, GetMemberInfo returns empty and reports failure; this is the second
		// callback, after Logout's.
		assertEquals("", sdk.ExecCmd("GetMemberInfo", ""));
		sdk.Login("");
		// Once logged in, it reports member info that starts with channel=QQ.
		sdk.ExecCmd("GetMemberInfo", "");
		assertEquals("", sdk.ExecCmd("submitGiftCode", "{giftCode:'ABC'}"));
		// A gift-code request without giftCode ends in a JSONException error callback.
		sdk.ExecCmd("submitGiftCode", "{}");
		assertEquals("", sdk.ExecCmd("quit", ""));
		assertNull(sdk.ExecCmd("nothing", ""));
		List<String> got = game();
		assertEquals("memberInfo:false:请求打开qq/微信失败", got.get(1));
		assertTrue(got.get(3).startsWith("memberInfo:true:channel=QQ"));
		assertTrue(got.get(4).startsWith("error:false:org.json.JSONException"));
	}

	@Test
	public void downLoadApkRefusesLoginWhileTheUpdateRuns() throws Exception {
		// forceUpdate makes DownLoadApk start an update. While it runs, GetDownLoadState is true
		// and Login gives no callback, so only three callbacks arrive in total.
		channel.forceUpdate = true;
		sdk.DownLoadApk("");
		assertEquals("true", sdk.ExecCmd("GetDownLoadState", ""));
		sdk.Login("");
		channel.forceUpdate = false;
		sdk.DownLoadApk("");
		sdk.Login("");
		List<String> got = game();
		assertEquals("[nowDownLoadApk:true:, nowDownLoadApk:false:]", got.subList(0, 2).toString());
		assertTrue(got.get(2).startsWith("Login:true"));
		assertEquals(3, got.size());
	}

	@Test
	public void backKeyQuitsThroughTheGameOrThePlatformUi() throws Exception {
		// Without the platform's quit UI, back is consumed: Quit goes to the game, then
		// OnKeyDown_Native false with key code 4. Volume up gives code 24.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals("[Quit:true:, OnKeyDown_Native:false:4, OnKeyDown_Native:false:24]", game().toString());
		// With the platform's quit UI, back reports true and shows a dialog whose positive button
		// finishes the activity.
		channel.platformQuitUI = true;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("[OnKeyDown_Native:true:4]", game().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
