/*
 * Delivers a fee-reminder push through the message handler that PushHelper installs, then checks
 * the posted notification, the unread-count request, and what a tap on the notification does.
 * receive needs a started activity and PushHelper.init before handing the message over, and it
 * returns every notification the shadow manager has posted so far. For the chosen park, a tap must
 * open the bills screen and mark the message read. For another park it must open no app screen,
 * and with the user's receive flag off no notification may be added.
 */
package com.solnevex.library.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.bill.view.BillHomeActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.PushHelper;
import com.solnevex.library.utils.SharedUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message shows a notification, and tapping it opens its target screen. */
public class PushMessageTest extends AppTest {

    /**
     * Only park_id varies; owner_type 2, company_id "0" and zl_msg_id m5 come back as the started
     * intent's extras and as the msg_id of the read request.
     */
    private static String message(String parkId) {
        return "{\"body\":{\"title\":\"缴费提醒\",\"text\":\"您有一笔物业费待缴\",\"sound\":\"default\"},"
                + "\"extra\":{\"app_view\":\"pms_fees_details\",\"park_id\":\"" + parkId + "\",\"owner_type\":2,"
                + "\"company_id\":\"0\",\"zl_msg_id\":\"m5\"}}";
    }

    /** Starts push as the app does after consent, with a screen open, and lets a message arrive. */
    private List<Notification> receive(String json) throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        PushHelper.init(app());
        // The handler is read back from the agent after init, so the message passes through
        // whatever handler init installed.
        UmengMessageHandler handler = (UmengMessageHandler) PushAgent.getInstance(app()).getMessageHandler();
        handler.dealWithNotificationMessage(app(), new UMessage(new JSONObject(json)));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns all notifications posted so far, not just the new one, which is why callers
        // compare sizes or take the last entry.
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps the notification: its content intent goes to the app's receiver. */
    private static void tap(Notification notification) throws Exception {
        // Sending the content PendingIntent and then idling the main looper lets the receiver run
        // and start its activity before the test looks.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feeReminderOpensTheBillsAndIsMarkedRead() throws Exception {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        List<Notification> shown = receive(message("p1"));
        assertEquals(1, shown.size());
        assertEquals("缴费提醒", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("您有一笔物业费待缴", shadowOf(shown.get(0)).getContentText().toString());
        // The arriving message triggers a GET for the unread count, scoped to the current park.
        assertEquals("p1", awaitRequest("GET", "/api/MessageNotice/get_user_messagenotice_no_read").param("park_id"));

        tap(shown.get(0));
        Intent target = shadowOf(app()).getNextStartedActivity();
        assertEquals(BillHomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(2, target.getIntExtra("owner_type", 0));
        assertEquals("0", target.getStringExtra("company_id"));
        // The tap reports the message id as read.
        assertEquals("m5", awaitRequest("POST", "/api/MessageNotice/update_messagenotice_is_read").param("msg_id"));
    }

    @Test
    public void otherParksMessageOpensNothingAndSilencedUserGetsNone() throws Exception {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        List<Notification> shown = receive(message("p2"));
        // Takes the last entry because the list holds every notification posted so far.
        tap(shown.get(shown.size() - 1));
        // Drains every started activity; any intent whose component is in the app's own package
        // fails the test, while other intents are allowed.
        for (Intent opened; (opened = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(opened.toString(), opened.getComponent() != null
                    && opened.getComponent().getClassName().startsWith("com.solnevex."));
        }

        // the message asked for the unread count, and the tap marked it read and asked again
        String unread = "/api/MessageNotice/get_user_messagenotice_no_read";
        awaitRequest("POST", "/api/MessageNotice/update_messagenotice_is_read");
        waitFor("unread count asked twice", () -> backend.requests("GET", unread).size() == 2);
        // Turns off the user's receive flag so that the next message is expected not to be shown.
        SharedUtils.putWithUser(app(), "receive", false);
        int before = shown.size();
        // An unchanged count means the p1 message added no notification.
        assertEquals(before, receive(message("p1")).size());
        ShadowLooper.idleMainLooper();
        // The count of unread-count GETs is still two, so the silenced message did not ask again.
        assertEquals(2, backend.requests("GET", unread).size());
    }
}
