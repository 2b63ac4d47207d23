/*
 * Drives the account security centre under Robolectric and the screens its rows open: phone,
 * password, e-mail, real name and account closing. Each test first stores a logged-in user through
 * loggedIn, then reaches the centre through the router with openSafe or goes straight to one
 * screen. From there it types into views, taps buttons, waits for the request on the scripted
 * backend and checks what was sent. It also checks how the stored user changed and which screen
 * started next. Each next screen is fetched with startedActivity only after a wait shows that the
 * previous step started it. Server refusals are scripted with backend.answer before the screen
 * that sends the request is opened.
 */
package com.solnevex.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.AccountSafeActivity;
import com.solnevex.login.view.BindingEmailActivity;
import com.solnevex.login.view.CancelAccountActivity;
import com.solnevex.login.view.CancelAccountAuthActivity;
import com.solnevex.login.view.CancelAccountFailActivity;
import com.solnevex.login.view.CancelAccountSuccessActivity;
import com.solnevex.login.view.EditEmailActivity;
import com.solnevex.login.view.ModifyCompleteActivity;
import com.solnevex.login.view.ModifyEmailActivity;
import com.solnevex.login.view.ModifyPasswordActivity;
import com.solnevex.login.view.ModifyPhoneStepTwoActivity;
import com.solnevex.login.view.ModifyRealNameActivity;
import com.solnevex.login.view.ModifyVerifyPasswordActivity;
import com.solnevex.login.view.RealNameAuthResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static com.solnevex.login.LoginScreens.confirmDialog;
import static com.solnevex.login.LoginScreens.sent;
import static com.solnevex.login.LoginScreens.tap;
import static com.solnevex.login.LoginScreens.text;
import static com.solnevex.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account security centre and the jobs its rows lead to: phone, password,
 * e-mail, real name and closing the account. The user is stored as login stores it.
 */
public class AccountSafeTest extends AppTest {

    /**
     * Host activity created by loggedIn. It gives the context for storing the user and is where
     * router navigation starts, so openSafe and the router calls need loggedIn to have run first.
     */
    private Activity me;

    /**
     * Logs in user u5, then rewrites the stored user with a fixed phone account, password abc123,
     * a safety level and the given e-mail and WeChat open id, and saves it back. Callers pass null
     * for no e-mail or no WeChat binding. The returned object is the one handed to putUserToSP.
     */
    private User loggedIn(String email, String wxOpenId) {
        // fingerprint use already allowed, so the centre asks for no permission
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // setup runs the host through create, start and resume, so it is a live context for
        // LibSupport and SharedUtils.
        me = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(me, "u5");
        // The field changes below reach the screens only once putUserToSP at the end saves the
        // object back.
        User user = SharedUtils.getUser(me);
        user.setUser_account("13800000005");
        user.setUser_pwd("abc123");
        user.setUser_email(email);
        user.setWxOpenId(wxOpenId);
        user.setSafetyLevel("中");
        SharedUtils.putUserToSP(me, user);
        return user;
    }

    /**
     * Navigates from the host by the router path and returns the centre activity that the
     * navigation started.
     */
    private AccountSafeActivity openSafe() {
        ARouter.getInstance().build("/account/safe").navigation(me);
        return startedActivity(AccountSafeActivity.class);
    }

    /** The centre shows the stored account and unbinds WeChat after a confirm. */
    @Test
    public void centreShowsTheAccountAndUnbindsWeChat() {
        // A null e-mail makes the e-mail row show the unbound text, and the open id makes the
        // WeChat row show it as bound.
        loggedIn(null, "wx-open-1");
        AccountSafeActivity safe = openSafe();
        assertEquals("13800000005", text(safe, R.id.account_phone));
        assertEquals(app().getString(R.string.un_bind), text(safe, R.id.account_bind_email));
        assertEquals("未认证", text(safe, R.id.account_real_name_more));
        assertEquals("中", text(safe, R.id.safe_level));
        assertEquals("已绑定", text(safe, R.id.aunband_wechat));

        // Unbinding goes ahead only after the confirm dialog is accepted. The label is then
        // polled, since it changes only after the gateway reply is handled.
        tap(safe, R.id.ll_unband_wechat);
        confirmDialog();
        awaitRequest("POST", "/gatewayAction/wxUnBound");
        waitFor("unbound", () -> "未绑定".equals(text(safe, R.id.aunband_wechat)));
        assertEquals("微信解绑成功!", LibSupport.lastToast());
        // A successful unbind saves an empty open id, not null, in the stored user.
        assertEquals("", SharedUtils.getUser(safe).getWxOpenId());
    }

    /** Password check, new phone with a code, then the done page; "later" logs the user out. */
    @Test
    public void phoneIsChangedAfterThePasswordCheck() {
        loggedIn(null, null);
        tap(openSafe(), R.id.ll_account_phone);
        ModifyVerifyPasswordActivity verify = startedActivity(ModifyVerifyPasswordActivity.class);
        // The centre tells the password check page which job follows through the type extra, here
        // phone.
        assertEquals("phone", verify.getIntent().getStringExtra("type"));
        type(verify, R.id.modify_phone_et, "abc123");
        tap(verify, R.id.more);
        // The typed password is checked by the server, and the step-two page starts only after
        // that reply, hence the wait on a started activity.
        assertEquals("abc123", sent(awaitRequest("POST", "/api/RegisterUser/CheckUserPwd"), "user_pwd"));
        waitFor("step two", () -> shadowOf(app()).peekNextStartedActivity() != null);

        ModifyPhoneStepTwoActivity step = startedActivity(ModifyPhoneStepTwoActivity.class);
        type(step, R.id.phone, "13900000005");
        tap(step, R.id.get_code);
        Backend.Request code = awaitRequest("GET", "/api/RegisterUser/GetVerificationCode");
        // The code request carries the newly typed number, not the stored account.
        assertEquals("13900000005", code.param("mobileNo"));
        assertEquals("2", code.param("Smstype"));
        type(step, R.id.verification_code, "1357");
        tap(step, R.id.submit);
        // The update sends the new number, the user id and the typed code together in one request.
        Backend.Request update = awaitRequest("POST", "/api/RegisterUser/UpdateUser_account");
        assertEquals("13900000005", sent(update, "user_account"));
        assertEquals("u5", sent(update, "user_id"));
        assertEquals("1357", sent(update, "VerificationCode"));
        waitFor("done page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // The stored account already holds the new number by the time the done page starts.
        assertEquals("13900000005", SharedUtils.getUser(step).getUser_account());

        ModifyCompleteActivity done = startedActivity(ModifyCompleteActivity.class);
        assertEquals(app().getString(R.string.modify_phone_num_3), text(done, R.id.title));
        // Choosing later on the done page clears the stored user, so getUser returns null.
        tap(done, R.id.login_later);
        assertNull(SharedUtils.getUser(done));
    }

    /** Old and new password are sent, and the stored user keeps the new one. */
    @Test
    public void passwordIsChanged() {
        loggedIn(null, null);
        tap(openSafe(), R.id.ll_account_password);
        ModifyPasswordActivity modify = startedActivity(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "abc123");
        type(modify, R.id.new_password, "xyz789");
        type(modify, R.id.new_password_again, "xyz789");
        tap(modify, R.id.more);
        // The page finishes once the save succeeds, so the request is read afterwards with
        // backend.last instead of being awaited.
        waitFor("saved", modify::isFinishing);

        Backend.Request req = backend.last("POST", "/api/RegisterUser/UpdateUserPwd");
        assertEquals("abc123", sent(req, "user_pwd"));
        assertEquals("xyz789", sent(req, "NewUser_Pwd"));
        assertEquals("u5", sent(req, "user_id"));
        // The stored user keeps the new password, so a later check of the old password would use
        // xyz789.
        assertEquals("xyz789", SharedUtils.getUser(modify).getUser_pwd());
        assertEquals("修改密码成功！", LibSupport.lastToast());
    }

    /** A new password that differs from its repeat is refused on the screen. */
    @Test
    public void differentRepeatIsRefused() {
        loggedIn(null, null);
        tap(openSafe(), R.id.ll_account_password);
        ModifyPasswordActivity modify = startedActivity(ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "abc123");
        type(modify, R.id.new_password, "xyz789");
        // The repeat differs from the new password in its last character only.
        type(modify, R.id.new_password_again, "xyz788");
        tap(modify, R.id.more);
        assertEquals(app().getString(R.string.pwd_not_same), LibSupport.lastToast());
        // backend.last gives null when no such request was made, which shows the mismatch is
        // caught before anything is sent.
        assertNull(backend.last("POST", "/api/RegisterUser/UpdateUserPwd"));
    }

    /** Without an e-mail the row opens the edit page; a code confirms the address. */
    @Test
    public void emailIsBoundWithACode() {
        loggedIn(null, null);
        AccountSafeActivity safe = openSafe();
        // With no e-mail stored, the row opens the edit page with the bind title.
        tap(safe, R.id.ll_account_bind_email);
        EditEmailActivity edit = startedActivity(EditEmailActivity.class);
        assertEquals(app().getString(R.string.bind_email), text(edit, R.id.title));

        // A string with no @ or domain is refused with a toast and sends no update request.
        type(edit, R.id.edit_email, "not-an-address");
        tap(edit, R.id.edit_email_complete);
        assertEquals(app().getString(R.string.un_right_email), LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/RegisterUser/UpdateEmail"));

        // Lets 2100 ms pass before the same button is tapped again.
        LoginScreens.pass(2100);
        type(edit, R.id.edit_email, "me@park.example.com");
        tap(edit, R.id.edit_email_complete);
        // A valid address is sent first, and the code page starts only after that reply.
        assertEquals("me@park.example.com", sent(awaitRequest("POST", "/api/RegisterUser/UpdateEmail"), "user_email"));
        waitFor("code page", () -> shadowOf(app()).peekNextStartedActivity() != null);

        BindingEmailActivity binding = startedActivity(BindingEmailActivity.class);
        assertEquals("me@park.example.com", text(binding, R.id.email));
        type(binding, R.id.verification_code, "123456");
        tap(binding, R.id.binding_email_complete);
        // The confirm request carries the typed code, and the stored user gets the new e-mail
        // after it succeeds.
        Backend.Request confirm = awaitRequest("POST", "/api/RegisterUser/UpdateEmailAppConfirm");
        assertEquals("123456", sent(confirm, "VerificationCode"));
        waitFor("done page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("me@park.example.com", SharedUtils.getUser(binding).getUser_email());

        ModifyCompleteActivity done = startedActivity(ModifyCompleteActivity.class);
        assertEquals(app().getString(R.string.email_already_binding), text(done, R.id.modify_complete));
        assertEquals("me@park.example.com", text(done, R.id.modify_complete_tip));
        // Choosing login now on the done page goes back to the centre.
        tap(done, R.id.login_now);
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bind-email form sends a code to the typed address and shows that address on the code page. */
    @Test
    public void emailFormSendsTheCodeToTheTypedAddress() {
        loggedIn(null, null);
        // Built directly rather than reached from the centre, so this checks the form on its own.
        ModifyEmailActivity form = Robolectric.buildActivity(ModifyEmailActivity.class).setup().get();
        // Tapping send with the field still empty gets the invalid-address toast and sends
        // nothing.
        tap(form, R.id.send_code);
        assertEquals(app().getString(R.string.un_right_email), LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/RegisterUser/UpdateEmail"));

        LoginScreens.pass(2100);
        type(form, R.id.modify_email_et, "me@park.example.com");
        tap(form, R.id.send_code);
        assertEquals("me@park.example.com", sent(awaitRequest("POST", "/api/RegisterUser/UpdateEmail"), "user_email"));
        waitFor("code page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        BindingEmailActivity binding = startedActivity(BindingEmailActivity.class);
        assertEquals("me@park.example.com", text(binding, R.id.email));
    }

    /** The real-name check passes and the result page shows the name and a masked ID number. */
    @Test
    public void realNameIsVerified() {
        loggedIn(null, null);
        tap(openSafe(), R.id.ll_account_real_name);
        ModifyRealNameActivity form = startedActivity(ModifyRealNameActivity.class);
        type(form, R.id.name, "李四");
        type(form, R.id.id_num, "110101199003070011");
        tap(form, R.id.submit_authentication);
        // On success the form finishes, so the request and the started result page are checked
        // afterwards.
        waitFor("verified", form::isFinishing);

        Backend.Request req = backend.last("POST", "/api/Ali/CreditAntifraudVerify");
        assertEquals("李四", sent(req, "user_name"));
        assertEquals("110101199003070011", sent(req, "id_card_no"));
        // A passed check sets the authentication flag on the stored user.
        assertTrue(SharedUtils.getUser(form).isIs_authentication());
        RealNameAuthResultActivity result = startedActivity(RealNameAuthResultActivity.class);
        assertEquals(app().getString(R.string.passed_real_name_auth), text(result, R.id.auth_state));
        assertEquals("李四", text(result, R.id.real_name));
        // The ID number keeps its first four and last four characters with five stars between, so
        // 110101199003070011 becomes 1101*****0011.
        assertEquals("1101*****0011", text(result, R.id.id_num));
    }

    /** A refused check shows the server's reason and leaves the user unverified. */
    @Test
    public void refusedRealNameShowsTheReason() {
        // A non-zero code with a message is scripted for the check, and that message is expected
        // as the failure reason on the result page.
        backend.answer(Backend.API, "POST", "/api/Ali/CreditAntifraudVerify", "{\"code\":3,\"message\":\"姓名与身份证号不一致\",\"data\":null}");
        loggedIn(null, null);
        // Opened by its router path, so the centre is skipped.
        ARouter.getInstance().build("/modify/real_name").navigation(me);
        ModifyRealNameActivity form = startedActivity(ModifyRealNameActivity.class);
        type(form, R.id.name, "李四");
        type(form, R.id.id_num, "110101199003070012");
        tap(form, R.id.submit_authentication);
        // Here the wait is on the started result page rather than on the form finishing.
        waitFor("result page", () -> shadowOf(app()).peekNextStartedActivity() != null);

        RealNameAuthResultActivity result = startedActivity(RealNameAuthResultActivity.class);
        assertEquals(app().getString(R.string.real_name_auth_fail), text(result, R.id.auth_state));
        assertEquals("姓名与身份证号不一致", text(result, R.id.auth_state_tip));
        assertFalse(SharedUtils.getUser(form).isIs_authentication());
    }

    /**
     * Sets up the logged-in user, opens the closing row, checks the notice and confirms it, then
     * returns the code page, so callers need no loggedIn of their own.
     */
    private CancelAccountAuthActivity openCancelAuth() {
        loggedIn(null, null);
        tap(openSafe(), R.id.ll_cancel_account);
        CancelAccountActivity notice = startedActivity(CancelAccountActivity.class);
        RecyclerView rules = notice.findViewById(R.id.rv_data);
        // The notice page lists four rule entries.
        assertEquals(4, rules.getAdapter().getItemCount());
        tap(notice, R.id.tv_confirm);
        return startedActivity(CancelAccountAuthActivity.class);
    }

    /** The conditions, a code to the account's phone, and the account is closed. */
    @Test
    public void accountIsClosedWithACode() {
        CancelAccountAuthActivity auth = openCancelAuth();
        assertEquals("13800000005", text(auth, R.id.phone));
        tap(auth, R.id.get_code);
        // The body is matched as text, so only the account key and the stored phone are checked,
        // not the rest of the JSON.
        String code = awaitRequest("POST", "/solnevex-system/api/user/getCancelAccountCode").body;
        assertTrue(code, code.contains("\"account\":\"13800000005\""));

        type(auth, R.id.verification_code, "9999");
        tap(auth, R.id.tv_confirm);
        String cancel = awaitRequest("POST", "/solnevex-system/api/user/getCancelAccount").body;
        // The closing request carries the typed code under the key code.
        assertTrue(cancel, cancel.contains("\"code\":\"9999\""));
        waitFor("success page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        CancelAccountSuccessActivity done = startedActivity(CancelAccountSuccessActivity.class);
        // The success tip is a fixed prefix joined with the app name string.
        assertEquals("你的" + app().getString(R.string.app_name) + "账号已注销", text(done, R.id.tv_tip));
        tap(done, R.id.confirm);
        // Confirm on the success page starts the app's main screen and passes mine as
        // main_position.
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.belvivo.solnevex.MainActivity", main.getComponent().getClassName());
        assertEquals("mine", main.getStringExtra("main_position"));
    }

    /** The gateway's audit failure lists its reasons on the fail page. */
    @Test
    public void refusedClosingListsTheReasons() {
        // A failure reply whose data holds one reason with a title and a content is scripted for
        // the closing request.
        backend.answer(Backend.GATEWAY, "POST", "/solnevex-system/api/user/getCancelAccount",
                "{\"code\":81913,\"message\":\"审核未通过\",\"data\":[{\"title\":\"结清个人账单\",\"content\":\"有未缴账单\"}]}");
        CancelAccountAuthActivity auth = openCancelAuth();
        // Confirming with the code field empty is refused on screen with a toast asking for the
        // code, and no request is needed.
        tap(auth, R.id.tv_confirm);
        assertEquals("请填写验证码", LibSupport.lastToast());

        LoginScreens.pass(2100);
        type(auth, R.id.verification_code, "9999");
        tap(auth, R.id.tv_confirm);
        awaitRequest("POST", "/solnevex-system/api/user/getCancelAccount");
        waitFor("fail page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        CancelAccountFailActivity fail = startedActivity(CancelAccountFailActivity.class);
        RecyclerView reasons = fail.findViewById(R.id.rv_data);
        // The single reason entry in the reply gives one row, and its content text is shown.
        assertEquals(1, reasons.getAdapter().getItemCount());
        List<String> texts = visibleTexts(fail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("有未缴账单"));
    }
}
