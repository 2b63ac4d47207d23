/*
 * Opens a meeting's detail by the same route and mMeetingId extra that the published-meeting rows
 * use, with the detail request stubbed. The first test checks the shown fields, the signed-in
 * count, and that the participants row opens the sign-in list for the same meeting. The second
 * makes the load fail and checks that the menu icon then does nothing.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingDetailActivity;
import com.solnevex.meeting.view.MeetingSignInListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A meeting's detail, reached by the route the rows of my published meetings use; its participants open the sign-in list. */
public class MeetingDetailTest extends AppTest {

    @Test
    public void detailShowsTheMeetingAndOpensItsSignIns() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingDetail", "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\","
                + "\"meeting_addr\":\"3楼会议室\",\"meeting_describe\":\"汇报季度工作\",\"meeting_time\":\"2026-12-20 10:00\","
                + "\"begin_sign_time\":\"2026-12-20 09:30\",\"meeting_status\":1,\"actual_sign_count\":3,\"invite_count\":10,"
                + "\"begin_time\":\"2026-12-20 10:00\",\"end_time\":\"2026-12-20 12:00\",\"advance_sign_minutes\":30}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The id travels as a route string under mMeetingId and must come back as the meetingid
        // query parameter of the detail request.
        ARouter.getInstance().build("/meeting_detail/main").withString("mMeetingId", "mt1").navigation(list);
        MeetingDetailActivity detail = startedActivity(MeetingDetailActivity.class);
        waitFor("meeting", () -> visibleTexts(detail.getWindow().getDecorView()).contains("季度例会"));

        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3楼会议室"));
        assertTrue(texts.toString(), texts.contains("汇报季度工作"));
        // 3/10 is actual_sign_count over invite_count.
        assertTrue(texts.toString(), texts.contains("3/10"));
        assertEquals("mt1", backend.last("GET", "/api/meeting/GetMeetingDetail").param("meetingid"));

        // On this screen the participants row leads to the sign-in list, not to a picker as on the
        // form.
        LibSupport.tap(detail.findViewById(R.id.rl_meeting_participants));
        Intent signIns = shadowOf(detail).getNextStartedActivity();
        assertEquals(MeetingSignInListActivity.class.getName(), signIns.getComponent().getClassName());
        assertEquals("mt1", signIns.getStringExtra("mMeetingId"));
    }

    /** The menu icon shows before the meeting is loaded: tapping it while there is none (here the load failed) does nothing. */
    @Test
    public void menuWithoutALoadedMeetingDoesNothing() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The whole response is given here, not just its data: a non-zero code, null data and a
        // message, which the screen is expected to show as a toast.
        backend.answer(Backend.API, "GET", "/api/meeting/GetMeetingDetail", "{\"code\":1,\"message\":\"会议不存在\",\"data\":null}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_detail/main").withString("mMeetingId", "mt9").navigation(list);
        MeetingDetailActivity detail = startedActivity(MeetingDetailActivity.class);
        waitFor("failure shown", () -> "会议不存在".equals(LibSupport.lastToast()));

        // With no meeting loaded, the menu tap must neither throw nor close the screen.
        LibSupport.tap(detail.findViewById(R.id.iv_more));
        assertFalse(detail.isFinishing());
    }
}
