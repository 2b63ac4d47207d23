/*
 * Logs out from the settings screen opened through its route. The exit row only shows a confirm
 * sheet. Its confirm posts the logout, clears the stored user, sets the screen's result and opens
 * the main screen on home.
 */
package com.solnevex.person;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.person.view.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings reached by the route Me's settings uses; logging out after the confirm sheet. */
public class SettingTest extends AppTest {

    @Test
    public void logoutAfterConfirmClearsTheUserAndReturnsHome() {
        LibSupport.login(app(), "u1");
        // Logout goes to the GATEWAY host and answers true.
        backend.answerData(Backend.GATEWAY, "POST", "/gatewayAction/logout", "true");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/mine_setting/mine").navigation(me);
        SettingActivity settings = startedActivity(SettingActivity.class);

        LibSupport.tap(settings.findViewById(R.id.setting_exit_login));
        assertNull("nothing is sent before the confirm", backend.last("POST", "/gatewayAction/logout"));
        // txt_confirm on the newest dialog is the sheet's confirm.
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.txt_confirm));
        awaitRequest("POST", "/gatewayAction/logout");
        waitFor("finished", settings::isFinishing);

        // The stored user is gone once the screen finishes.
        assertNull(SharedUtils.getUser(app()));
        // The screen sets result code 10688 as it finishes.
        assertEquals(10688, shadowOf(settings).getResultCode());
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertNotNull(home);
        // The main screen opens on the home tab, not on mine.
        assertEquals("home", home.getStringExtra("main_position"));
        assertTrue(home.getComponent().getClassName().endsWith("MainActivity"));
    }
}
