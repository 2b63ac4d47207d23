/*
 * Runs the attendee's sign-in flow. It stubs the meeting detail, an empty list of the member's own
 * sign-ins and the sign-up post. It then opens the sign-in screen by route, checks the meeting
 * facts shown, taps the start control and follows the success dialog to the sign-in table. The
 * successDialog helper scans every dialog Robolectric has recorded and returns the decor view of
 * the one still showing the success text, or null, so the test can poll for it and then press its
 * confirm button.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingSignInActivity;
import com.solnevex.meeting.view.MeetingSignInListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An attendee signs in to a meeting, on the screen the meeting_sign_up QR opens by its route. */
public class MeetingSignInTest extends AppTest {

    private static View successDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View content = d.getWindow().getDecorView();
            // Recorded dialogs include dismissed ones, hence the isShowing check before matching
            // the text.
            if (d.isShowing() && visibleTexts(content).contains("签到成功")) {
                return content;
            }
        }
        return null;
    }

    @Test
    public void signingInSendsTheMeetingAndOffersTheSignInTable() {
        LibSupport.login(app(), "u2");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingDetail", "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\","
                + "\"meeting_addr\":\"3楼会议室\",\"meeting_time\":\"2026-12-20 10:00\",\"meeting_status\":2,\"begin_sign_time\":\"2026-12-20 09:30\"}");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetSingleMemberSignList", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "POST", "/api/meeting/MeetingSignup", "null");
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_sign_in/main").withString("mMeetingId", "mt1").navigation(scan);
        MeetingSignInActivity signIn = startedActivity(MeetingSignInActivity.class);
        waitFor("meeting", () -> visibleTexts(signIn.getWindow().getDecorView()).contains("季度例会"));

        List<String> texts = visibleTexts(signIn.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("会议地址：3楼会议室"));
        // Only the clock part of begin_sign_time is expected on screen.
        assertTrue(texts.toString(), texts.contains("09:30"));
        assertEquals("mt1", backend.last("GET", "/api/meeting/GetMeetingDetail").param("meetingid"));

        // ll_start is the sign-in control; clicking it should post MeetingSignup.
        signIn.findViewById(R.id.ll_start).performClick();
        Backend.Request sent = awaitRequest("POST", "/api/meeting/MeetingSignup");
        // The body is JSON text; the check looks only for the meeting id pair, not the body's
        // exact layout.
        assertTrue(sent.body, sent.body.contains("\"meeting_id\":\"mt1\""));
        // Polled, since the dialog appears only after the sign-up answer has been handled.
        waitFor("success dialog", () -> successDialog() != null);
        successDialog().findViewById(R.id.confirm).performClick();
        // Read from the sign-in activity's own shadow, so only activities it started count.
        Intent table = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MeetingSignInListActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("mt1", table.getStringExtra("mMeetingId"));
        assertEquals("user", table.getStringExtra("user"));
        // The sign-in screen closes itself after handing over to the table.
        assertTrue(signIn.isFinishing());
    }
}
