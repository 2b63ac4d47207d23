/*
 * Drives the login entry screen under Robolectric. Each test starts from a bare caller activity
 * whose login check finds nobody logged in, which opens the entry screen. The test then taps views
 * and checks what the screen starts, shows and stores. Backend answers are scripted per path
 * before the screens open, and awaitRequest and last read back what the app sent. openPhoneLogin
 * keeps the phone screen's intent so the entry screen can later be handed that screen's result.
 * The server-switch test changes static configuration, and the @After method resets it before the
 * next test.
 */
package com.solnevex.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.LoginHomeActivity;
import com.solnevex.login.view.LoginWeChatActivity;
import com.solnevex.login.view.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.AppHosts;
import standin.backend.Backend;

import static com.solnevex.login.LoginScreens.tap;
import static com.solnevex.login.LoginScreens.text;
import static com.solnevex.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login entry screen and phone-and-password login, reached through the login gate. */
public class LoginEntryTest extends AppTest {

    /**
     * The activity whose login check launches the entry screen; openEntry assigns it anew in every
     * test that opens the entry.
     */
    private Activity caller;
    /**
     * The intent the entry screen used to start phone login for a result. receiveResult needs this
     * same intent to route the phone screen's answer back to the entry screen.
     */
    private Intent phoneIntent;

    /**
     * Asserts that isLogin reports false, which is the case in which it starts the entry screen. A
     * user stored by an earlier step would fail this assertion before the entry is fetched.
     */
    private LoginWeChatActivity openEntry() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(LoginUtils.isLogin(caller));
        return startedActivity(LoginWeChatActivity.class);
    }

    private LoginHomeActivity openPhoneLogin(LoginWeChatActivity entry) {
        tap(entry, R.id.phone_login);
        // The phone button must start its screen for a result. Checking the request code and the
        // with_result extra ensures the gate's result path is the one exercised.
        ShadowActivity.IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(0x42, next.requestCode);
        assertTrue(next.intent.getBooleanExtra("with_result", false));
        phoneIntent = next.intent;
        // Builds the phone screen from the captured intent, so it sees the same extras the entry
        // screen put there.
        return Robolectric.buildActivity(LoginHomeActivity.class, next.intent).setup().get();
    }

    /** The entry screen names the app, offers the test server, opens register, and WeChat needs the app. */
    @Test
    public void entryScreenOffersRegisterPhoneAndWeChat() {
        LoginWeChatActivity entry = openEntry();
        // The tip embeds the app_name resource, so the expected text follows that string rather
        // than a fixed name.
        assertEquals("没有" + app().getString(R.string.app_name) + "账号？", text(entry, R.id.tv_tip));
        // With envMode left at 0 the server switch is shown, carrying this label.
        assertEquals("测试环境", text(entry, R.id.tvChoseService));

        tap(entry, R.id.register);
        assertEquals(RegisterActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        tap(entry, R.id.wechat_login);
        // No WeChat package is installed here, so the button only toasts and leaves login_key
        // empty. WeChatLoginTest installs one to get past this branch.
        assertEquals(app().getString(R.string.un_installed_weixin), LibSupport.lastToast());
        assertEquals("", SharedUtils.get(entry, "login_key", ""));

        tap(entry, R.id.close);
        assertTrue(entry.isFinishing());
    }

    /** The server switch rewrites process-wide settings: they go back to the stand-in after each test. */
    @After
    public void backToTheStandIn() {
        // envMode 0 is the mode in which the switch is shown; productionHidesTheServerSwitch sets
        // 1. isDebug is cleared because confirming the switch sets it.
        ZLConfig.envMode = 0;
        ZLConfig.isDebug = false;
        AppHosts.pointAtStandIn();
    }

    /** The server switch asks the production host for the chosen environment's addresses and uses them. */
    @Test
    public void serverSwitchTakesTheAnsweredHosts() {
        // Scripted before the tap, because the request goes out as soon as the dialog is
        // confirmed. All four hosts point at one local port.
        backend.answerData(Backend.API, "GET", "/api/SystemUpdate/GetappenvironmentDetails", "{\"apptypeId\":0,"
                + "\"OauthSite\":\"http://127.0.0.1:9/oauth\",\"ApiSite\":\"http://127.0.0.1:9/api\","
                + "\"WeiXinSite\":\"http://127.0.0.1:9/wx\",\"ParkSite\":\"http://127.0.0.1:9/park\"}");
        LoginWeChatActivity entry = openEntry();
        tap(entry, R.id.tvChoseService);
        // Confirms the dialog without changing its choice; the request checked next carries
        // apptypeId 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        assertEquals("0", awaitRequest("GET", "/api/SystemUpdate/GetappenvironmentDetails").param("apptypeId"));
        // The hosts are applied asynchronously, so this polls until TEST_API changes before
        // checking the other two.
        waitFor("hosts", () -> "http://127.0.0.1:9/api".equals(SolneVexConfig.TEST_API));
        assertEquals("http://127.0.0.1:9/oauth", SolneVexConfig.TEST_PASSPORT);
        assertEquals("http://127.0.0.1:9/park", SolneVexConfig.TEST_PARK);
        assertEquals("测试环境", text(entry, R.id.tvChoseService));
        assertTrue(ZLConfig.isDebug);
    }

    /** In the production environment the entry screen offers no server switch. */
    @Test
    public void productionHidesTheServerSwitch() {
        // Set before openEntry so the screen is created in this mode; the @After method puts 0
        // back.
        ZLConfig.envMode = 1;
        LoginWeChatActivity entry = openEntry();
        assertEquals(View.GONE, entry.findViewById(R.id.tvChoseService).getVisibility());
    }

    /** Phone login sends the hashed password, stores token and user, and the result reaches the gate's caller. */
    @Test
    public void phoneLoginStoresTheUserAndAnswersTheCaller() {
        // Both the gateway token and the user info are scripted, because login completes only
        // after the user is fetched and stored.
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/auth",
                "{\"access_token\":\"tok-1\",\"token_type\":\"Bearer\"}");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo",
                "{\"user_id\":\"u1\",\"user_account\":\"13800000001\",\"user_name\":\"张三\"}");
        LoginWeChatActivity entry = openEntry();
        LoginHomeActivity phone = openPhoneLogin(entry);

        type(phone, R.id.login_phone, "13800000001");
        type(phone, R.id.login_password, "abc123");
        tap(phone, R.id.login);
        // The phone screen finishes only at the end of the flow, so finishing signals that both
        // requests were answered.
        waitFor("login result", phone::isFinishing);

        Backend.Request auth = backend.last("POST", "/gatewayAction/auth");
        assertTrue(auth.body, auth.body.contains("\"userAccount\":\"13800000001\""));
        // The gateway receives the ApkMd5Utils hash of the password, while the stored User below
        // keeps the typed text.
        assertTrue(auth.body, auth.body.contains("\"password\":\"" + ApkMd5Utils.getMD5String("abc123") + "\""));
        assertEquals("1", backend.last("POST", "/api/RegisterUser/GetMyUserInfo").param("approvestatus"));
        User user = SharedUtils.getUser(phone);
        assertEquals("u1", user.getUser_id());
        assertEquals("abc123", user.getUser_pwd());
        assertEquals("tok-1", ((LoginToken) SharedUtils.getObjectFromSP(phone, "token")).getAccess_token());
        assertEquals(app().getString(R.string.login_success), LibSupport.lastToast());
        // The phone screen sets result code 1998 on success; the entry screen passes that value on
        // unchanged below.
        assertEquals(1998, shadowOf(phone).getResultCode());

        // Delivers the phone screen's result to the entry screen as the platform would. The entry
        // screen then finishes with the same code, so the gate's caller receives it.
        shadowOf(entry).receiveResult(phoneIntent, 1998, null);
        assertTrue(entry.isFinishing());
        assertEquals(1998, shadowOf(entry).getResultCode());
    }

    /** A refused password shows the server's message and stores nobody. */
    @Test
    public void refusedPasswordShowsTheMessageAndStoresNobody() {
        // The whole response body is scripted here, with an error code and null data, instead of a
        // data payload.
        backend.answer(Backend.GATEWAY, "POST", "/gatewayAction/auth", "{\"code\":81002,\"message\":\"密码错误\",\"data\":null}");
        LoginHomeActivity phone = openPhoneLogin(openEntry());

        type(phone, R.id.login_phone, "13800000001");
        type(phone, R.id.login_password, "abc124");
        tap(phone, R.id.login);
        // The toast text is the message field of the refused response.
        waitFor("error toast", () -> "密码错误".equals(LibSupport.lastToast()));

        assertFalse(phone.isFinishing());
        assertNull(SharedUtils.getUser(phone));
        // Without a user info request, the failed auth must have stopped the flow before the user
        // fetch.
        assertNull(backend.last("POST", "/api/RegisterUser/GetMyUserInfo"));
    }
}
