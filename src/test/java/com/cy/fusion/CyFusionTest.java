/*
 * Runs the CY layer end to end under Robolectric against a local CyServer started once for the
 * class. Each test builds CyMainActivity, presses its buttons by id, and looks for the outcome in
 * the log, toasts or dialogs. Server replies arrive on the main looper, so the tests keep idling
 * it. Shared static state, such as CYFusion.isheng and the server itself, is restored in finally
 * blocks because every test depends on it.
 */
package com.cy.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.cy.activity.CyLoginActivity;
import com.cy.common.CYApi;
import com.cy.common.CYApplication;
import com.cy.common.CyApiListenerInfo;
import com.cy.common.CyExitListener;
import com.cy.main.CyMainActivity;
import com.cy.model.CyPaymentInfo;
import com.cy.utils.CyUtils;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.sun.net.httpserver.HttpServer;
import com.ydn.mhjx.mi.R;

import cyserver.CyServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CyFusionTest {
	/**
	 * Shared by all tests, so any test that stops it must start a new one before it ends.
	 */
	static HttpServer server;
	ActivityController<CyMainActivity> controller;
	CyMainActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = CyServer.start(CyServer.PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void startApp() {
		// setup takes the activity through create, start and resume, so the app's startup work is
		// done before each test.
		controller = Robolectric.buildActivity(CyMainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Matches any message under the tag that contains the text. Entries from earlier steps stay in
	 * the log until ShadowLog.clear runs.
	 */
	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper until the log holds the text: CY server answers arrive on it. */
	static void waitFor(String tag, String text) throws InterruptedException {
		// Gives up after ten seconds. Each pass sleeps briefly so the request thread can finish,
		// then idles the looper to deliver the answer it posted.
		long end = System.currentTimeMillis() + 10000;
		while (!logged(tag, text)) {
			assertTrue("no log: " + text, System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main thread, such as dialogs, toasts or
		// answers already queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void appStartReadsConfigAndShowsTheEightButtons() {
		// Startup must already have loaded cy.config values into these static fields and installed
		// CYApi.foreign.
		assertEquals("cy_huounion_1.0", CyUtils.ver);
		assertEquals(1767225600L, CYApplication.time);
		assertEquals("游戏著作权人", CYApplication.yxzzr);
		assertEquals("出版物号", CYApplication.cbwh);
		assertEquals("0", CYFusion.isheng);
		assertTrue(CYApi.foreign != null);
		// Dimension resource ids are used as view ids here; each one must find a Button with
		// non-empty text.
		int[] ids = { R.dimen.view_dimen_1002, R.dimen.view_dimen_1003, R.dimen.view_dimen_1004,
				R.dimen.view_dimen_1005, R.dimen.view_dimen_1006, R.dimen.view_dimen_1007, R.dimen.view_dimen_1008,
				R.dimen.view_dimen_1009 };
		for (int id : ids) {
			assertFalse(((Button) activity.findViewById(id)).getText().toString().isEmpty());
		}
	}

	@Test
	public void initAnswersSuccessThenFailWhenTheServerIsDown() throws Exception {
		click(R.dimen.view_dimen_1002);
		waitFor("kk", "初始化成功");
		// With the server stopped, the connection fails, post delivers null, and init reports
		// failure.
		server.stop(0);
		try {
			click(R.dimen.view_dimen_1002);
			waitFor("kk", "初始化失败");
		} finally {
			// Restarted in finally so later tests still find a server even if the wait fails.
			server = CyServer.start(CyServer.PORT);
		}
	}

	@Test
	public void loginGivesTheServersAnswerAndFailedSdkLoginGivesFail() throws Exception {
		click(R.dimen.view_dimen_1003);
		waitFor("kk", "登录结果:success|msglogin ok|gametoken");
		// The login log also carries the game URL, the same one getGameurl reads.
		assertTrue(logged("kk", "|uid1") && logged("kk", "http://127.0.0.1:18731/game"));
		// Calling the stored SDK callback directly simulates a failed SDK login without involving
		// the server.
		CYFusion.mIHuoUnionSDKCallback.onLoginFail(-1, "cancel");
		waitFor("kk", "登录结果:fail|msg登录失败");
	}

	@Test
	public void loginOpensTheLoginPageWhenIsIsOneAndAsksToRetryAfterFailedInit() throws Exception {
		// isheng set to 1 makes login open CyLoginActivity instead of logging in at once. It is
		// reset in finally because the field is static.
		CYFusion.isheng = "1";
		try {
			click(R.dimen.view_dimen_1003);
		} finally {
			CYFusion.isheng = "0";
		}
		assertEquals(CyLoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Robolectric only records the started activity, so the page is built separately and its
		// only view, the button, is clicked.
		CyLoginActivity page = Robolectric.setupActivity(CyLoginActivity.class);
		((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
		waitFor("kk", "登录结果:success");

		// After a failed init, pressing login shows a toast telling the user to press the login
		// button and does not log in.
		CYFusion.mIHuoUnionSDKCallback.onInitResult(-1, "init failed");
		click(R.dimen.view_dimen_1003);
		assertEquals("请点击登录按钮", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchAccountLogsOutToTheScreenThenLogsIn() throws Exception {
		click(R.dimen.view_dimen_1003);
		waitFor("kk", "登录结果:success");
		// Clearing the log makes the next wait match only the login that follows the account
		// switch.
		ShadowLog.clear();
		click(R.dimen.view_dimen_1004);
		assertEquals("Logout登出", ShadowToast.getTextOfLatestToast());
		waitFor("kk", "登录结果:success");
	}

	@Test
	public void roleInfoSavesTheZoneAndSubmitsEachEvent() {
		click(R.dimen.view_dimen_1005);
		// The zone name is stored in the preferences file tjz under the key zoneName.
		assertEquals("1区", activity.getSharedPreferences("tjz", Context.MODE_PRIVATE).getString("zoneName", null));
		assertTrue(logged("HuoUnion", "event=1 role=11/奇遇天下 level=99 vip=8 server=1/1区"));
		ShadowLog.clear();
		CYApi.setExtData(activity, "enterServer", "0", "新角色", "1", "2", "2区", "", "", "", "100", "");
		// With role id 0, nothing reaches the SDK, as the empty HuoUnion log shows.
		assertTrue(ShadowLog.getLogsForTag("HuoUnion").isEmpty());
		CYApi.setExtData(activity, "createRole", "12", "新角色", "1", "2", "2区", "", "", "", "100", "");
		CYApi.setExtData(activity, "levelUp", "12", "新角色", "2", "2", "2区", "", "", "", "", "200");
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HuoUnion")) {
			// Each message is cut before " server" so only the event, role, level and vip parts
			// are compared.
			events.add(item.msg.substring(0, item.msg.indexOf(" server")));
		}
		// createRole submits event 2 and then event 1, and levelUp submits event 3; the empty
		// roleVip is reported as vip 0.
		assertEquals("[submitRoleEvent event=2 role=12/新角色 level=1 vip=0, submitRoleEvent event=1 role=12/新角色 "
				+ "level=1 vip=0, submitRoleEvent event=3 role=12/新角色 level=2 vip=0]", events.toString());
		// online=200 comes from levelUpOnlineTime, the last argument of the levelUp call.
		assertTrue(logged("HuoUnion", "online=200"));
	}

	@Test
	public void payGetsAnOrderFromTheServerAndClosesOnTheUnpaidAnswer() throws Exception {
		// Stores the zone 8区, which the pay log then shows as the server name through
		// CyPaymentInfo.getServerName.
		CYApi.setExtData(activity, "levelUp", "11", "jq", "100", "8888", "8区", "", "", "", "", "");
		click(R.dimen.view_dimen_1007);
		waitFor("kk", "充值界面关闭close");
		assertTrue(logged("HuoUnion", "pay order=CY"));
		// The test checks only the start of the price, server and ext fields.
		assertTrue(logged("HuoUnion", "price=50 server=8区 ext=eyJDUE9yZGVySWQiOiJDW"));
	}

	@Test
	public void payOfPriceZeroClosesAtOnceBesideTheSdkAnswer() throws Exception {
		final List<Object> closed = new ArrayList<Object>();
		CyPaymentInfo info = new CyPaymentInfo();
		info.setAmount("0");
		info.setBillno("1");
		info.setSubject("元宝");
		info.setRoleid("1");
		info.setServerid("1");
		CYApi.payment(activity, info, new CyApiListenerInfo() {
			@Override
			public void onSuccess(Object data) {
				closed.add(data);
			}
		});
		// Waits until the SDK pay call is logged before counting close results; the zero price
		// yields two of them.
		waitFor("HuoUnion", "price=0");
		assertEquals("[close, close]", closed.toString());
	}

	@Test
	public void exitAsksAndOnlyYesExits() {
		final List<String> exits = new ArrayList<String>();
		// Back is consumed and opens an exit dialog. Pressing the negative button closes it
		// without exiting.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(R.dimen.view_dimen_1008);
		// The exit button opens a new dialog instead of reusing the one already dismissed.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
		CYApi.exit(activity, new CyExitListener() {
			@Override
			public void ExitSuccess(String str) {
				exits.add(str);
			}

			@Override
			public void fail(String str) {
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the positive button produces ExitSuccess, with the text exit.
		assertEquals("[exit]", exits.toString());
	}

	@Test
	public void networkCheckAndLifecycleReachTheSdk() {
		click(R.dimen.view_dimen_1009);
		// The network check logs its result, which is true here.
		assertTrue(logged("kk", "wwtrue"));
		assertTrue(HuoUnionUser.getInstance().floatShown);
		// The floating window is shown after resume and hidden after pause and stop.
		controller.pause().stop();
		assertFalse(HuoUnionUser.getInstance().floatShown);
		assertEquals("http://127.0.0.1:18731/game", CYApi.getGameurl(activity));
	}
}
