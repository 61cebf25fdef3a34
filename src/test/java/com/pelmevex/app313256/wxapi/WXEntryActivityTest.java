package com.pelmevex.app313256.wxapi;

import static org.junit.Assert.*;
import static stubs.StandInServer.*;

import android.app.*;
import com.mobcent.share.helper.*;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	SendAuth.Resp login = new SendAuth.Resp();
	String seen = "";

	@Before
	public void setUp() throws Exception {
		// Each test starts a fresh local server and points the WeChat API base at it.
		PlatformLoginHelper.weChatApiUrl = start();
		// Runs AsyncTasks on the calling thread, so background requests finish before the
		// assertions.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// This state marks the response as a login; closesOnOtherIntent sends a Resp without it.
		login.state = "wechat_login";
	}

	// WeChat's part: its answer, sent as WeChat sends it
	boolean closes(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		resp.toBundle(args.bundle = new android.os.Bundle());
		MMessageActV2.send(app, args);
		// Takes the intent the SDK tried to start and adds the token extra before creating the
		// activity.
		Activity a = Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity()
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup().get();
		// Flushes posted and delayed UI work, so toasts and finish() have happened before the
		// check.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		return a.isFinishing();
	}

	@Test
	public void closesOnOtherIntent() {
		assertTrue(closes(new SendAuth.Resp()));
	}

	@Test
	public void reportsRefusedOrFailedLogin() {
		// -4 is the SDK's ERR_AUTH_DENIED.
		login.errCode = -4;
		assertTrue(closes(login));
		assertEquals("WeChat refused", ShadowToast.getTextOfLatestToast());
		login.errCode = 0;
		login.code = "";
		assertTrue(closes(login));
		assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void finishesLogin() {
		com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener.getInstance()
				.setOnPlarformAuthorizationCodeResultListener(m -> seen = m.getOpenid());
		login.code = "c1";
		assertTrue(closes(login));
		// The server answers openid as "o" plus the code, so c1 becomes oc1.
		assertEquals("oc1", seen);
	}

	@Test
	public void passesShareResultAndClaimsPoints() {
		// platType 3 is expected in each reported share result.
		app.getSharedPreferences("mc_share", 0).edit().putInt("platType", 3).commit();
		com.mobcent.discuz.application.config.LowestManager.getInstance().setConfig((t, s) -> seen += t + " " + s + ",");
		(ShareWeChatHelper.sharePointsModel = new com.mobcent.share.model.SharePointsModel()).setUrl(PlatformLoginHelper.weChatApiUrl + "points");
		// requests is static and shared across tests, so it is cleared just before the shares to
		// log only their calls.
		requests.clear();
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		// A nonzero errCode is reported as false, and 0 as true.
		resp.errCode = -1;
		closes(resp);
		resp.errCode = 0;
		closes(resp);
		assertEquals("3 false,3 true,", seen);
		// Only the successful share claims points, giving a single /points request.
		assertEquals("[/points]", requests + "");
	}
}
