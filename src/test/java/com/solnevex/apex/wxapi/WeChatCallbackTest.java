/*
 * Checks how the app's WeChat callback screens react to payment and login answers. fromWeChat
 * writes a response into a bundle, sends it with the WeChat SDK's MMessageActV2 and catches the
 * resulting intent from the shadow application. payAnswer and entryAnswer then create the target
 * screen from that intent. A Posted subscriber, registered on the default EventBus before each
 * test, records each payment and login event as a short string, so tests compare the whole
 * sequence.
 */
package com.solnevex.apex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.event.LoginEvent;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.login.view.LoginWeChatActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat app's answers. Each answer is the intent the WeChat SDK itself builds and sends
 * (MMessageActV2) to the app's wxapi screens; the screens read it with the SDK's handleIntent.
 * WXEntryActivity leaves that reading to the Umeng share SDK it extends, which is a stand-in here, so
 * for it the test hands the intent to the SDK as the Umeng base class does.
 */
public class WeChatCallbackTest extends AppTest {

    /** What the app posted on its event bus. */
    public static class Posted {
        /**
         * Events in arrival order, each written as "pay <payType> <code>" or "login <repCode>
         * <code>".
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(PayEvtBean e) {
            events.add("pay " + e.getPayType() + " " + e.getCode());
        }

        @Subscribe
        public void on(LoginEvent e) {
            events.add("login " + e.getRepCode() + " " + e.getCode());
        }
    }

    private final Posted posted = new Posted();

    @Before
    public void listen() {
        // Registered before each test on the default EventBus singleton.
        EventBus.getDefault().register(posted);
    }

    /** The intent WeChat sends to one of the app's wxapi screens with this answer. */
    private static Intent fromWeChat(BaseResp resp, Class<? extends Activity> screen) {
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle, the form handleIntent reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = screen.getName();
        // Carries the app key from ZLConfig in the content URI.
        args.content = "weixin://sendresp?appid=" + ZLConfig.WECHAT_APP_KEY;
        args.bundle = bundle;
        // send returns false when it cannot start the target. The started intent is then taken
        // from the application's shadow and must point at the requested screen.
        assertTrue(MMessageActV2.send(app(), args));
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        return sent;
    }

    private static WXPayEntryActivity payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "pp-1";
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class)).setup().get();
    }

    private static WXEntryActivity entryAnswer(BaseResp resp) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup().get();
        // Runs after setup, so the screen is already created when it receives the response, with
        // itself as the handler.
        WXAPIFactory.createWXAPI(entry, ZLConfig.WECHAT_APP_KEY).handleIntent(entry.getIntent(), entry);
        return entry;
    }

    /** A paid WeChat payment is posted as a WeChat payment with the success code; the screen closes. */
    @Test
    public void paidPaymentIsPostedAsPaid() {
        // Error code 0 is the SDK's success; exactly one event must be posted, in the form the
        // screen gives it.
        WXPayEntryActivity pay = payAnswer(0);
        assertEquals(Collections.singletonList("pay -10 986364"), posted.events);
        assertTrue(pay.isFinishing());
    }

    /** A failed or cancelled payment is posted with its code; any other answer posts nothing but closes. */
    @Test
    public void failedAndCancelledPaymentsKeepTheirCodes() {
        // Three answers in one test: -1 and -2 each post one event, and -3 posts none. Only the
        // last screen's closing is checked.
        payAnswer(-1);
        payAnswer(-2);
        WXPayEntryActivity other = payAnswer(-3);
        assertEquals(Arrays.asList("pay -10 -1", "pay -10 -2"), posted.events);
        assertTrue(other.isFinishing());
    }

    /** The login code WeChat returns reaches the login screen that asked for it, which signs in with it. */
    @Test
    public void loginCodeSignsInOnTheAskingScreen() {
        // Registers a package under WeChat's package name, with a signature, so the login flow
        // finds WeChat installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Called while no user is logged in; the next started activity must be
        // LoginWeChatActivity.
        LoginUtils.isLogin(caller);
        LoginWeChatActivity login = startedActivity(LoginWeChatActivity.class);
        // The WeChat button is tapped before the answer arrives, so this login screen is the one
        // waiting for a code.
        LibSupport.tap(login.findViewById(R.id.wechat_login));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code";
        resp.state = "wechat_sdk_demo_test";
        WXEntryActivity entry = entryAnswer(resp);
        assertEquals(Collections.singletonList("login 0 wx-code"), posted.events);
        assertTrue(entry.isFinishing());
        // The sign-in call runs on another thread, so the test waits for the backend to receive it
        // and then checks the code in its JSON body.
        String authWx = awaitRequest("POST", "/gatewayAction/authWx").body;
        assertTrue(authWx, authWx.contains("\"code\":\"wx-code\""));
    }

    /** A refused login (no code) posts no login and closes the screen. */
    @Test
    public void refusedLoginPostsNoLogin() {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The SDK's auth-denied code, with no code field set.
        resp.errCode = -4;
        WXEntryActivity entry = entryAnswer(resp);
        // Only login events are ruled out; any other event the screen posts is tolerated.
        assertTrue(posted.events.toString(), posted.events.stream().noneMatch(e -> e.toString().startsWith("login")));
        assertTrue(entry.isFinishing());
    }
}
