/*
 * Covers account registration and password reset, both reached from the entry screen that
 * LoginUtils.isLogin opens. Each flow taps get_code, waits for the verification request and the
 * countdown label, fills the form and submits. It then reads the submitted fields with sent, which
 * accepts query, form or JSON values. The refusal tests show the screen rejects bad input itself:
 * a toast appears and backend.last finds no request on the submit path.
 */
package com.solnevex.login;

import android.app.Activity;
import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.LoginHomeActivity;
import com.solnevex.login.view.LoginWeChatActivity;
import com.solnevex.login.view.RegisterActivity;
import com.solnevex.login.view.RegisterSuccessActivity;
import com.solnevex.login.view.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static com.solnevex.login.LoginScreens.sent;
import static com.solnevex.login.LoginScreens.tap;
import static com.solnevex.login.LoginScreens.text;
import static com.solnevex.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering an account and resetting a forgotten password, from the login screens. */
public class RegisterTest extends AppTest {

    /**
     * Unlike LoginEntryTest, the result of isLogin is not checked; the call is made only so that
     * it starts the entry screen.
     */
    private LoginWeChatActivity entry() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtils.isLogin(caller);
        return startedActivity(LoginWeChatActivity.class);
    }

    /**
     * The register tap on the entry screen starts RegisterActivity, which startedActivity yields.
     */
    private RegisterActivity openRegister() {
        tap(entry(), R.id.register);
        return startedActivity(RegisterActivity.class);
    }

    /** Fills the register form; the button needs the agreement ticked. */
    private void fill(RegisterActivity register, String password) {
        type(register, R.id.phone, "13800000009");
        type(register, R.id.verification_code, "5678");
        type(register, R.id.password, password);
        // The button is still disabled with every field filled. Only the agreement tick that
        // follows enables it.
        assertFalse(register.findViewById(R.id.register).isEnabled());
        tap(register, R.id.is_agree);
        assertTrue(register.findViewById(R.id.register).isEnabled());
    }

    /** Code, register, automatic login, then the success screen's "join a company". */
    @Test
    public void registerLogsInAndOffersToJoinACompany() {
        // Registration logs in automatically, so the auth and user info answers are scripted as in
        // phone login.
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/auth", "{\"access_token\":\"tok-r\"}");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo", "{\"user_id\":\"u9\",\"user_account\":\"13800000009\"}");
        RegisterActivity register = openRegister();

        type(register, R.id.phone, "13800000009");
        tap(register, R.id.get_code);
        Backend.Request code = awaitRequest("GET", "/api/RegisterUser/GetVerificationCode");
        assertEquals("13800000009", code.param("mobileNo"));
        // This screen sends Smstype 0; the reset flow sends 1 to the same path.
        assertEquals("0", code.param("Smstype"));
        // starts at 90; one real second later the countdown thread may already show 89
        waitFor("countdown", () -> text(register, R.id.get_code)
                .matches(java.util.regex.Pattern.quote(app().getString(R.string.already_send)) + "(90|89)\\)s"));

        fill(register, "abc123");
        tap(register, R.id.register);
        waitFor("success screen", register::isFinishing);

        // Register receives the plain password, while the automatic login that follows sends its
        // MD5, as the next assertions show.
        Backend.Request req = backend.last("POST", "/api/RegisterUser/Register");
        assertEquals("13800000009", sent(req, "user_account"));
        assertEquals("abc123", sent(req, "user_pwd"));
        assertEquals("5678", sent(req, "VerificationCode"));
        String auth = backend.last("POST", "/gatewayAction/auth").body;
        assertTrue(auth, auth.contains(ApkMd5Utils.getMD5String("abc123")));
        assertEquals("u9", SharedUtils.getUser(register).getUser_id());
        assertEquals("注册成功", LibSupport.lastToast());

        // The success screen is started after the register screen finishes.
        RegisterSuccessActivity done = startedActivity(RegisterSuccessActivity.class);
        tap(done, R.id.join_in);
        Intent join = shadowOf(app()).getNextStartedActivity();
        assertEquals(JoinCompanyActivity.class.getName(), join.getComponent().getClassName());
        // to_main is true on this path from registration.
        assertTrue(join.getBooleanExtra("to_main", false));
    }

    /** A password of one kind of character is refused before anything is sent. */
    @Test
    public void onlyLettersPasswordIsRefused() {
        RegisterActivity register = openRegister();
        // Seven letters and no digit: enough to enable the button, so the refusal comes from the
        // format check on submit.
        fill(register, "abcdefg");
        tap(register, R.id.register);
        assertEquals(app().getString(R.string.bad_password_format), LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/RegisterUser/Register"));
        assertFalse(register.isFinishing());
    }

    private ResetPasswordActivity openReset() {
        // Here the phone screen is taken from the application's shadow and built directly, without
        // the request-code checks LoginEntryTest makes.
        tap(entry(), R.id.phone_login);
        LoginHomeActivity phone = Robolectric.buildActivity(LoginHomeActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        tap(phone, R.id.can_not_login);
        return startedActivity(ResetPasswordActivity.class);
    }

    /** Phone login's "forgot password": a code, a new password twice, and the reset is sent. */
    @Test
    public void forgottenPasswordIsReset() {
        ResetPasswordActivity reset = openReset();
        type(reset, R.id.phone, "13800000010");
        tap(reset, R.id.get_code);
        assertEquals("1", awaitRequest("GET", "/api/RegisterUser/GetVerificationCode").param("Smstype"));
        // The countdown is matched against a literal prefix here, where the register test uses the
        // already_send resource.
        waitFor("countdown", () -> text(reset, R.id.get_code).matches("已发送\\((90|89)\\)s"));

        type(reset, R.id.verification_code, "2468");
        type(reset, R.id.new_password, "new123");
        type(reset, R.id.confirm_password, "new123");
        tap(reset, R.id.confirm_reset);
        waitFor("reset done", reset::isFinishing);

        // InitPwd receives the plain new password, unlike the gateway login, which receives a
        // hash.
        Backend.Request req = backend.last("POST", "/api/RegisterUser/InitPwd");
        assertEquals("13800000010", sent(req, "user_account"));
        assertEquals("new123", sent(req, "user_pwd"));
        assertEquals("2468", sent(req, "VerificationCode"));
        assertEquals(app().getString(R.string.pwd_init_success), LibSupport.lastToast());
    }

    /** Two different new passwords are refused on the screen. */
    @Test
    public void differentNewPasswordsAreRefused() {
        ResetPasswordActivity reset = openReset();
        type(reset, R.id.phone, "13800000010");
        type(reset, R.id.verification_code, "2468");
        type(reset, R.id.new_password, "new123");
        type(reset, R.id.confirm_password, "new124");
        // The button is enabled even with mismatched passwords, so the mismatch is caught when it
        // is tapped, not by disabling the button.
        assertTrue(reset.findViewById(R.id.confirm_reset).isEnabled());
        tap(reset, R.id.confirm_reset);
        assertEquals(app().getString(R.string.pwd_not_same), LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/RegisterUser/InitPwd"));
    }
}
