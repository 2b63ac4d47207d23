/*
 * Builds OfflinePushActivity directly with a body extra, as a tapped notification would, and
 * checks where it sends the user. The setup logs in and chooses park p1 so that park matching can
 * be tested. FEES is a template whose %s becomes the message's park id, so the same message can
 * belong to this park or to another one. Each case checks whether the push screen finishes and
 * which screen, if any, is started next.
 */
package com.belvivo.solnevex;

import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens OfflinePushActivity with the Umeng message JSON in "body". */
public class OfflinePushTest extends AppTest {

    /**
     * extra.app_view names the target, park_id is filled in by String.format, and zl_msg_id 77 is
     * the id later sent as msg_id when the message is marked read.
     */
    private static final String FEES = "{\"body\":{\"title\":\"缴费提醒\",\"text\":\"您有新的账单\"},"
            + "\"extra\":{\"app_view\":\"pms_fees_details\",\"park_id\":\"%s\",\"owner_type\":\"2\",\"company_id\":\"0\",\"zl_msg_id\":\"77\"}}";

    @Before
    public void loggedInAtParkP1() {
        // Home's requests are answered because several cases end on the main screen.
        Shell.serveEmptyHome(backend);
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
    }

    private OfflinePushActivity tap(String body) {
        Intent intent = new Intent();
        // A null body leaves the extra out entirely, which matches a tap that carries no message.
        if (body != null) {
            intent.putExtra("body", body);
        }
        return Robolectric.buildActivity(OfflinePushActivity.class, intent).setup().get();
    }

    /** A message of this park opens its target (here the bills) and is marked read; nothing else opens. */
    @Test
    public void messageOpensItsTarget() {
        OfflinePushActivity push = tap(String.format(FEES, "p1"));
        assertTrue(push.isFinishing());
        Intent target = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.solnevex.bill.view.BillHomeActivity", target.getComponent().getClassName());
        assertEquals(2, target.getIntExtra("owner_type", 0));
        // Only the target is started, and no main screen is opened beneath it.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("77", awaitRequest("POST", "/api/MessageNotice/update_messagenotice_is_read").param("msg_id"));
    }

    /** A tap without a message opens the main screen. */
    @Test
    public void noMessageOpensMain() {
        OfflinePushActivity push = tap(null);
        assertTrue(push.isFinishing());
        startedActivity(MainActivity.class);
    }

    /** A message without a target opens the main screen. */
    @Test
    public void messageWithoutTargetOpensMain() {
        tap("{\"body\":{\"title\":\"通知\",\"text\":\"园区通知\"},\"extra\":{\"park_id\":\"p1\"}}");
        startedActivity(MainActivity.class);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A message of another park than the stored one opens nothing (ActivityTool.goMsgTarget drops it). */
    @Test
    public void messageOfAnotherParkOpensNothing() {
        // p9 differs from the stored p1, so the message is dropped and the push screen only
        // finishes.
        OfflinePushActivity push = tap(String.format(FEES, "p9"));
        assertTrue(push.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
