/*
 * Exercises ZLBaseDialog's real-name prompt and update notice on bare activities, reading each one
 * through ShadowDialog's latest dialog. The test instance subscribes itself to the default
 * EventBus to collect MessageEvent codes, which the update test checks after closing the notice.
 * Each of the prompt's two buttons is tapped in turn. The optional notice's close button must
 * store the update and set the tip flag, and a forced notice must hide that button.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.login.view.ModifyRealNameActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common dialogs: the real-name prompt and the app-update notice. */
public class CommonDialogsTest extends AppTest {

    /**
     * Filled by onEvent from EventBus deliveries; only the update test registers, so the list
     * stays empty in the other test.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @Test
    public void realNamePromptLeadsToVerificationOrJustCloses() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ZLBaseDialog.showUnAuthDialog(screen);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(prompt.getWindow().getDecorView()).contains("您还未进行实名认证，实名认证后才能使用该功能"));
        LibSupport.tapText(prompt.getWindow().getDecorView(), "暂不实名");
        assertFalse(prompt.isShowing());
        // Declining the prompt starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());

        ZLBaseDialog.showUnAuthDialog(screen);
        Dialog again = ShadowDialog.getLatestDialog();
        LibSupport.tapText(again.getWindow().getDecorView(), "开始实名认证");
        assertFalse(again.isShowing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ModifyRealNameActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void closedUpdateNoticeIsRememberedForTheHomeBanner() {
        // Registered before the notice is closed so the event posted on close is caught.
        EventBus.getDefault().register(this);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        String update = "{\"version_num\":\"3.2.0\",\"upgrade_type\":1}";
        // as Home shows an optional update (activity type 0, upgrade type 1)
        ZLBaseDialog notice = new ZLBaseDialog(home).builderApkDialog(0, 1, update);
        notice.setTitleAndContent("发现新版本 3.2.0", "修复了已知问题");
        notice.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("发现新版本 3.2.0"));

        LibSupport.tap(dialog.findViewById(R.id.close));
        assertFalse(dialog.isShowing());
        // Closing stores the raw update JSON and sets the tip flag that the home banner reads.
        assertEquals(update, SharedUtils.get(app(), "apkUpdate", ""));
        assertEquals(Boolean.TRUE, SharedUtils.get(app(), "apkUpdateTip", false));
        // Exactly one event arrives, with code 83.
        assertEquals("[83]", events.toString());

        // a forced update (upgrade type 2) cannot be closed
        ZLBaseDialog forced = new ZLBaseDialog(home).builderApkDialog(3, 2, update);
        forced.show();
        // isShown is false if the close view or any of its parents is not visible.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.close).isShown());
    }
}
