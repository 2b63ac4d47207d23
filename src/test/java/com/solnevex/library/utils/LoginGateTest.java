/*
 * Checks LoginUtils.isLogin as a gate. With nothing stored it returns false and starts the login
 * entry for a result; with a stored user it returns true and starts nothing. The same call both
 * answers the question and, when the user is logged out, launches the login screen, so callers get
 * the redirect as a side effect.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.library.bean.User;
import com.solnevex.login.view.LoginWeChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login gate in front of every [L] tap. */
public class LoginGateTest extends AppTest {

    @Test
    public void loggedOutTapOpensTheLoginEntryForAResult() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(LoginUtils.isLogin(screen));

        // The login entry must be started with request code 998 and the with_result extra set to
        // true.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginWeChatActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(998, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("with_result", false));
    }

    @Test
    public void storedUserPassesTheGate() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User();
        user.setUser_id("u1");
        // A stored user with only an id set is enough to pass the gate.
        SharedUtils.putUserToSP(screen, user);

        assertTrue(LoginUtils.isLogin(screen));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNull(started);
    }
}
