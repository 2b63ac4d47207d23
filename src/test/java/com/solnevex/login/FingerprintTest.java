/*
 * Covers fingerprint login. The @Before step gives the Robolectric fingerprint manager a sensor,
 * one enrolled finger and permission, and user() builds account u3 with password abc123. The first
 * test turns the feature on from the security centre through a password check, then off again
 * through a confirm dialog. Along the way it checks the finger_user object and the per-user finger
 * auth list kept by SharedUtils. openFingerprintLogin stores an enabled, logged-out user, and the
 * remaining tests drive the sensor shadow's fail and succeed callbacks, or the other-login link,
 * on LoginFingerprintActivity.
 */
package com.solnevex.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.AccountSafeActivity;
import com.solnevex.login.view.FingerVerifyPasswordActivity;
import com.solnevex.login.view.LoginFingerprintActivity;
import com.solnevex.login.view.LoginWeChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.backend.Backend;

import static com.solnevex.login.LoginScreens.confirmDialog;
import static com.solnevex.login.LoginScreens.sent;
import static com.solnevex.login.LoginScreens.tap;
import static com.solnevex.login.LoginScreens.text;
import static com.solnevex.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Turning fingerprint login on (and off) in the security centre, and logging in with it. */
public class FingerprintTest extends AppTest {

    /**
     * The shadow of the app's FingerprintManager. Tests trigger authentication outcomes through
     * it.
     */
    private ShadowFingerprintManager sensor;

    /** A device with a fingerprint sensor, one enrolled finger, and the app allowed to use it. */
    @Before
    public void fingerprintDevice() {
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /**
     * A plain, not-logged-in User. Its password serves both the password check and the MD5 in the
     * login request.
     */
    private static User user() {
        User user = new User();
        user.setUser_id("u3");
        user.setUser_account("13800000003");
        user.setUser_pwd("abc123");
        return user;
    }

    /** The security centre's fingerprint row asks for the password, then shows the switch on; it can be switched off. */
    @Test
    public void passwordConfirmTurnsFingerprintLoginOnAndTheRowTurnsItOff() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        SharedUtils.putUserToSP(me, user());
        ARouter.getInstance().build("/account/safe").navigation(me);
        // Builds the centre from the intent ARouter started and keeps the controller, so pause and
        // resume can be driven later.
        ActivityController<AccountSafeActivity> safe = Robolectric.buildActivity(AccountSafeActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        assertEquals("去开启", text(safe.get(), R.id.tv_finger_auth));

        tap(safe.get(), R.id.ll_finger_auth);
        FingerVerifyPasswordActivity verify = startedActivity(FingerVerifyPasswordActivity.class);
        type(verify, R.id.modify_phone_et, "abc123");
        tap(verify, R.id.tv_confirm);
        waitFor("verified", verify::isFinishing);
        assertEquals("abc123", sent(backend.last("POST", "/api/RegisterUser/CheckUserPwd"), "user_pwd"));
        assertEquals("指纹登录验证成功！", LibSupport.lastToast());
        // A passed check saves finger_user with openFingerAuth set, and also switches on that
        // user's entry in the finger auth list.
        User finger = (User) SharedUtils.getObjectFromSP(me, "finger_user");
        assertTrue(finger.isOpenFingerAuth());
        assertTrue(SharedUtils.getFingerAuthList(me, finger).isOpenFingerAuth());

        // The row label is read again only on resume, so pause and resume are needed before it
        // shows 已开启.
        safe.pause().resume();
        assertEquals("已开启", text(safe.get(), R.id.tv_finger_auth));
        tap(safe.get(), R.id.ll_finger_auth);
        // Switching off needs a confirm. Both the label and the list entry then go back to off.
        confirmDialog();
        assertEquals("去开启", text(safe.get(), R.id.tv_finger_auth));
        assertFalse(SharedUtils.getFingerAuthList(me, finger).isOpenFingerAuth());
    }

    /** A user who turned fingerprint login on and has since been logged out. */
    private LoginFingerprintActivity openFingerprintLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        User user = user();
        user.setOpenFingerAuth(true);
        // Both the list entry and finger_user are stored, and the user stays logged out. That is
        // why the started activity is the fingerprint login.
        SharedUtils.addAndUpdateFingerAuth(caller, user);
        SharedUtils.putObjectToSP(caller, user, "finger_user");
        assertFalse(LoginUtils.isLogin(caller));
        return startedActivity(LoginFingerprintActivity.class);
    }

    /** The login gate opens fingerprint login; a wrong finger asks again, the right one logs in. */
    @Test
    public void fingerprintLogsInWithTheStoredAccount() {
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/auth", "{\"access_token\":\"tok-f\"}");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo", "{\"user_id\":\"u3\",\"user_account\":\"13800000003\"}");
        LoginFingerprintActivity finger = openFingerprintLogin();
        // The stored account is shown masked as its first 3 digits, four stars and its last 4:
        // 138****0003.
        assertEquals("138****0003", text(finger, R.id.tv_name));
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView tip = prompt.findViewById(R.id.tip_content);
        assertEquals("通过Home键验证已有手机指纹", tip.getText().toString());

        // A failed read only changes the tip to ask again; the prompt stays open.
        sensor.authenticationFails();
        assertEquals("再试一次！", tip.getText().toString());

        sensor.authenticationSucceeds();
        waitFor("user stored", () -> SharedUtils.getUser(finger) != null);
        String auth = backend.last("POST", "/gatewayAction/auth").body;
        assertTrue(auth, auth.contains("\"userAccount\":\"13800000003\""));
        // The auth request carries the stored account and the MD5 string of the stored password.
        assertTrue(auth, auth.contains(ApkMd5Utils.getMD5String("abc123")));
        assertEquals("u3", SharedUtils.getUser(finger).getUser_id());
        // finger_user keeps the password, so the next fingerprint login can send it again.
        assertEquals("abc123", ((User) SharedUtils.getObjectFromSP(finger, "finger_user")).getUser_pwd());
        assertEquals(app().getString(R.string.login_success), LibSupport.lastToast());
    }

    /** "Other way" closes fingerprint login and opens the login entry for a result. */
    @Test
    public void otherWayOpensTheLoginEntry() {
        LoginFingerprintActivity finger = openFingerprintLogin();
        tap(finger, R.id.tv_other_login);
        assertTrue(finger.isFinishing());
        // The login entry is started for a result, and its request code is asserted as 998.
        ShadowActivity.IntentForResult next = shadowOf(finger).getNextStartedActivityForResult();
        assertEquals(LoginWeChatActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(998, next.requestCode);
    }
}
