/*
 * Drives the published-meetings list end to end: it stubs the backend's published-meeting list
 * with two meetings, enters through the router from a bare host activity, and waits until both
 * rows are bound. It then checks the rendered text, the hidden QR action on the second row and the
 * park sent with the request. Last, it checks that the first row's QR action opens the QR screen,
 * which asks for that meeting's code. Login and park choice run before navigation because the list
 * request is expected to carry the chosen park.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingMyListActivity;
import com.solnevex.meeting.view.MeetingQrSignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My published meetings, reached by the route the create form's "more" uses; a row's QR action opens the sign-in QR. */
public class MeetingMyListTest extends AppTest {

    @Test
    public void publishedMeetingsShowSignInsAndCancelledState() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMyPublishMeetingList", "{\"Items\":["
                + "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\",\"meeting_addr\":\"3楼会议室\",\"meeting_time\":\"2026-12-20 10:00\","
                + "\"meeting_status\":1,\"actual_sign_count\":3,\"invite_count\":10},"
                + "{\"meeting_id\":\"mt2\",\"meeting_title\":\"年终总结\",\"meeting_addr\":\"大厅\",\"meeting_time\":\"2026-12-30 14:00\","
                + "\"meeting_status\":0,\"actual_sign_count\":0,\"invite_count\":5}],\"PageCount\":1}");
        Activity add = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the list from the throwaway host activity, passing the "add" extra.
        ARouter.getInstance().build("/meeting_my_publish_list/main").withString("add", "add").navigation(add);
        MeetingMyListActivity mine = startedActivity(MeetingMyListActivity.class);
        RecyclerView rv = mine.findViewById(R.id.swipe_target);
        // A bound holder at position 1 means both stubbed meetings are in place; the checks below
        // read views of both rows and would get null holders if they ran earlier.
        waitFor("meeting rows", () -> rv.findViewHolderForAdapterPosition(1) != null);

        List<String> texts = visibleTexts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我发布的会议"));
        assertTrue(texts.toString(), texts.contains("季度例会"));
        assertTrue(texts.toString(), texts.contains("会议地址：3楼会议室"));
        // Built from the first meeting's actual_sign_count 3 and invite_count 10.
        assertTrue(texts.toString(), texts.contains("3/10"));
        // Expected for the second meeting, the one stubbed with meeting_status 0 and no sign-ins.
        assertTrue(texts.toString(), texts.contains("已取消"));
        // The status-0 meeting's row must keep its QR action hidden.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_qr).getVisibility());
        assertEquals("p1", backend.last("GET", "/api/meeting/GetMyPublishMeetingList").param("park_id"));

        // Position 0 is mt1, the status-1 meeting; its QR action should start the QR screen, which
        // then requests mt1's sign-in code.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qr).performClick();
        startedActivity(MeetingQrSignInActivity.class);
        assertEquals("mt1", awaitRequest("GET", "/api/meeting/GetMeetingSignQR").param("meetingid"));
    }
}
