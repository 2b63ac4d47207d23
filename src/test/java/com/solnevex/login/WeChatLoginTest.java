/*
 * Exercises WeChat login from the entry screen through phone binding. tapWeChat installs a package
 * under WeChat's name, so the button gets past the not-installed toast and records login_key.
 * answerWeChat posts the LoginEvent, which makes the app call authWx and, for an unbound account,
 * start the bind-phone screen. From there the phone check chooses between binding a registered
 * account and registering, and the SMS code and wxBound finish the login. Each test scripts its
 * gateway and API answers before the first tap.
 */
package com.solnevex.login;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.event.LoginEvent;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.LoginWeChatActivity;
import com.solnevex.login.view.WeiXinBindPhoneActivity;
import com.solnevex.login.view.WeiXinLoginRegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static com.solnevex.login.LoginScreens.pass;
import static com.solnevex.login.LoginScreens.tap;
import static com.solnevex.login.LoginScreens.text;
import static com.solnevex.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat login. The WeChat app's answer comes back through the wxapi callback as a LoginEvent
 * (that callback is not in the build); here the test posts the event the callback posts.
 */
public class WeChatLoginTest extends AppTest {

    /**
     * An authWx data payload for a WeChat account with no bound phone.
     * notBoundErrorCodeLeadsToBinding embeds it as the data of an error response.
     */
    private static final String NOT_BOUND = "{\"wx_bound\":false,\"wx_user\":"
            + "{\"unionid\":\"un-1\",\"nickname\":\"微信昵称\",\"avatarUrl\":\"http://127.0.0.1/a.png\"}}";

    /** The entry screen with a WeChat app on the device, after a tap on the WeChat button. */
    private LoginWeChatActivity tapWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // a package of that name, not signed by WeChat: the WeChat SDK refuses to send to it
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.isLogin(caller);
        LoginWeChatActivity entry = startedActivity(LoginWeChatActivity.class);
        tap(entry, R.id.wechat_login);
        // After the tap, login_key holds the entry screen's simple class name.
        assertEquals(LoginWeChatActivity.class.getSimpleName(), SharedUtils.get(entry, "login_key", ""));
        return entry;
    }

    private WeiXinBindPhoneActivity answerWeChat(String code) {
        // The code in the event is what authWx forwards, as newWeChatUserBindsARegisteredPhone
        // checks.
        EventBus.getDefault().post(new LoginEvent(0, code));
        awaitRequest("POST", "/gatewayAction/authWx");
        // The screen is started only after authWx is answered. peekNextStartedActivity polls
        // without consuming it, so startedActivity can still take it.
        waitFor("bind phone screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return startedActivity(WeiXinBindPhoneActivity.class);
    }

    /** A new WeChat user binds a registered phone with an SMS code and is logged in. */
    @Test
    public void newWeChatUserBindsARegisteredPhone() {
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/authWx", NOT_BOUND);
        // A code of 1 from the account check leads to the bind variant of the next screen.
        backend.answer(Backend.API, "GET", "/api/RegisterUser/ExistUserByaccount", "{\"code\":1,\"message\":\"已注册\",\"data\":null}");
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/wxBound", "{\"access_token\":\"tok-wx\"}");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo", "{\"user_id\":\"u7\",\"user_account\":\"13800000007\"}");
        tapWeChat();

        WeiXinBindPhoneActivity bind = answerWeChat("wx-code");
        String authWx = backend.last("POST", "/gatewayAction/authWx").body;
        // authWx sends the event's code together with requireWxUser true; the nickname from the
        // answered WeChat user then appears as the name.
        assertTrue(authWx, authWx.contains("\"code\":\"wx-code\"") && authWx.contains("\"requireWxUser\":true"));
        assertEquals("微信昵称", text(bind, R.id.name));

        type(bind, R.id.phone, "13800000007");
        tap(bind, R.id.next);
        assertEquals("13800000007", awaitRequest("GET", "/api/RegisterUser/ExistUserByaccount").param("account"));
        waitFor("register or bind screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        WeiXinLoginRegisterActivity register = startedActivity(WeiXinLoginRegisterActivity.class);
        // With the account registered, the screen shows this tip and labels its button for
        // binding.
        assertEquals("您的号码已在" + app().getString(R.string.app_name) + "注册过啦", text(register, R.id.tv_end));
        assertEquals("绑定", text(register, R.id.bind));
        // The WeChat code reaches this screen as the code extra.
        assertEquals("wx-code", register.getIntent().getStringExtra("code"));

        tap(register, R.id.get_code);
        String sms = awaitRequest("POST", "/gatewayAction/sendSmsCode").body;
        // The SMS request names the WechatBound type and the phone typed on the bind screen.
        assertTrue(sms, sms.contains("\"smsType\":\"WechatBound\"") && sms.contains("\"phone\":\"13800000007\""));
        waitFor("countdown", () -> text(register, R.id.get_code).startsWith("已发送("));

        type(register, R.id.code, "4321");
        tap(register, R.id.bind);
        // The stored user is the last visible step, so waiting on it covers both wxBound and the
        // user info fetch.
        waitFor("user stored", () -> SharedUtils.getUser(register) != null);
        String bound = backend.last("POST", "/gatewayAction/wxBound").body;
        // wxBound carries the typed SMS code.
        assertTrue(bound, bound.contains("\"code\":\"4321\""));
        User user = SharedUtils.getUser(register);
        assertEquals("u7", user.getUser_id());
        assertEquals(app().getString(R.string.login_success), LibSupport.lastToast());
    }

    /** The gateway's "not bound" error codes still carry the WeChat user and lead to binding. */
    @Test
    public void notBoundErrorCodeLeadsToBinding() {
        // An error code whose data is still the NOT_BOUND payload: the app reads the WeChat user
        // from it and opens binding.
        backend.answer(Backend.GATEWAY, "POST", "/gatewayAction/authWx",
                "{\"code\":81101,\"message\":\"微信未绑定\",\"data\":" + NOT_BOUND + "}");
        tapWeChat();
        WeiXinBindPhoneActivity bind = answerWeChat("wx-2");
        // The unionid of the WeChat user is passed on as the WxOpenId extra.
        assertEquals("un-1", bind.getIntent().getStringExtra("WxOpenId"));
        assertNull(SharedUtils.getUser(bind));
    }

    /** A phone already bound to another WeChat is refused; an unregistered one goes to registering. */
    @Test
    public void phoneCheckAnswersDecideTheNextStep() {
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/authWx", NOT_BOUND);
        // A code of 2 from the account check makes the bind screen refuse the phone.
        backend.answer(Backend.API, "GET", "/api/RegisterUser/ExistUserByaccount", "{\"code\":2,\"message\":\"已绑定\",\"data\":null}");
        tapWeChat();
        WeiXinBindPhoneActivity bind = answerWeChat("wx-3");
        type(bind, R.id.phone, "13800000008");
        tap(bind, R.id.next);
        waitFor("refusal", () -> app().getString(R.string.this_num_have_bind).equals(LibSupport.lastToast()));
        // The refusal starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Null data replaces the earlier answer for the retry, which leads to the register
        // variant.
        backend.answerData(Backend.API, "GET", "/api/RegisterUser/ExistUserByaccount", null);
        // Waits past the 2 s that the next button stays disabled after its first tap; without this
        // the second tap would do nothing.
        pass(2100);
        tap(bind, R.id.next);
        waitFor("register screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        WeiXinLoginRegisterActivity register = startedActivity(WeiXinLoginRegisterActivity.class);
        // isLogin false and the register label mark the variant for an unregistered phone.
        assertFalse(register.getIntent().getBooleanExtra("isLogin", true));
        assertEquals("注册", text(register, R.id.bind));
    }
}
