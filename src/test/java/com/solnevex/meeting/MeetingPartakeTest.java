/*
 * Checks the attended-meetings list from the attendee's side. The backend answers the join list
 * with one meeting, and the screen is opened by route from a bare host activity. Once the row's
 * title shows, the test reads the row's text, confirms the organiser bar is hidden and that the
 * chosen park went out with the request. It then clicks the row and inspects the intent that was
 * started. That intent is taken from the application's shadow, so it is the next activity started
 * anywhere in the app.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingDetailActivity;
import com.solnevex.meeting.view.MeetingMyPartakeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meetings I attend, reached by their route; a row opens the detail as an attendee ("user"). */
public class MeetingPartakeTest extends AppTest {

    @Test
    public void attendedMeetingsShowWithoutOrganiserActions() {
        LibSupport.login(app(), "u2");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMyJoinMeetingList", "{\"Items\":[{\"meeting_id\":\"mt1\","
                + "\"meeting_title\":\"季度例会\",\"meeting_addr\":\"3楼会议室\",\"meeting_time\":\"2026-12-20 10:00\",\"meeting_status\":1,"
                + "\"actual_sign_count\":3,\"invite_count\":10}],\"PageCount\":1}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_my_partake_list/main").navigation(me);
        MeetingMyPartakeListActivity partake = startedActivity(MeetingMyPartakeListActivity.class);
        RecyclerView rv = partake.findViewById(R.id.swipe_target);
        // Waits on the title text rather than on a view holder, so the row is both bound and
        // filled with the stubbed data.
        waitFor("meeting row", () -> visibleTexts(rv).contains("季度例会"));

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        List<String> texts = visibleTexts(row);
        assertTrue(texts.toString(), texts.contains("季度例会"));
        assertTrue(texts.toString(), texts.contains("会议时间：2026-12-20 10:00"));
        // ll_bom is the organiser action bar; an attendee's row keeps it gone.
        assertEquals(View.GONE, row.findViewById(R.id.ll_bom).getVisibility());
        assertEquals("p1", backend.last("GET", "/api/meeting/GetMyJoinMeetingList").param("park_id"));

        row.performClick();
        // getNextStartedActivity removes the intent it returns, so it is read once, right after
        // the click.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mt1", detail.getStringExtra("mMeetingId"));
        // The detail is told the attendee role through this extra, whose key and value are both
        // "user", next to the meeting id mt1 from the stub.
        assertEquals("user", detail.getStringExtra("user"));
    }
}
