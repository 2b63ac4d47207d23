/*
 * Opens a meeting's sign-in list by route and checks it against two stubbed answers: the meeting
 * detail feeds the totals header, and the member sign-in list feeds the rows. The test then types
 * into the search field and expects a new list request carrying the typed text as its filter. It
 * ends by waiting for trailing detail requests and a short pause, so no answer arrives after the
 * test finishes.
 */
package com.solnevex.meeting;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.meeting.view.MeetingSignInListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A meeting's sign-in list, reached by the route the sign-in action of my published meetings uses; searching by name. */
public class MeetingSignInListTest extends AppTest {

    @Test
    public void signInsShowWithTotalsAndASearchAsksAgainWithTheFilter() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingDetail",
                "{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\",\"meeting_status\":1,\"actual_sign_count\":1,\"invite_count\":10}");
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMeetingMemberSignList", "{\"Items\":[{\"user_name\":\"王芳\","
                + "\"telephone\":\"13800000001\",\"member_type\":\"与会人员\",\"sign_time\":\"2026-12-20 09:40\"}],\"PageCount\":1}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/meeting_sign_in_list/main").withString("mMeetingId", "mt1").navigation(mine);
        MeetingSignInListActivity signIns = startedActivity(MeetingSignInListActivity.class);
        // Waits for both the row and the sign-in count, since they come from two separate requests
        // and waiting on one alone could leave the other unset.
        waitFor("sign-in row", () -> visibleTexts(signIns.getWindow().getDecorView()).contains("王芳")
                && visibleTexts(signIns.getWindow().getDecorView()).contains("签到总人数：1"));

        List<String> texts = visibleTexts(signIns.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王芳"));
        assertTrue(texts.toString(), texts.contains("13800000001"));
        // Comes from invite_count 10 in the detail stub.
        assertTrue(texts.toString(), texts.contains("与会总人数：10"));
        Backend.Request first = backend.last("GET", "/api/meeting/GetMeetingMemberSignList");
        assertEquals("mt1", first.param("meetingid"));
        // The first, unsearched load is expected to send -1 for is_sign and member_type.
        assertEquals("-1", first.param("is_sign"));
        assertEquals("-1", first.param("member_type"));

        // Counting requests before typing lets the wait below spot a new one, however many the
        // opening already made.
        int before = backend.requests("GET", "/api/meeting/GetMeetingMemberSignList").size();
        ((EditText) signIns.findViewById(R.id.search_clean)).setText("王");
        // Advancing the main looper 150 ms lets delayed work posted by the text change run before
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitFor("search", () -> backend.requests("GET", "/api/meeting/GetMeetingMemberSignList").size() > before);
        // The newest list request must carry the typed text as its filter.
        assertEquals("王", backend.last("GET", "/api/meeting/GetMeetingMemberSignList").param("filter"));
        // each loaded page asks for the totals again: let that answer land before the test ends
        waitFor("totals after search", () -> backend.requests("GET", "/api/meeting/GetMeetingDetail").size() >= 3);
        // waitFor serves as a timed pause here: its condition only becomes true once 500 ms of
        // real time have passed.
        long settle = System.currentTimeMillis() + 500;
        waitFor("settled", () -> System.currentTimeMillis() > settle);
    }
}
