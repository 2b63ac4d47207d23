/*
 * Checks the two other hubs that Me opens, publications and participation, each driven by a single
 * meeting module stored under its own key. storeModules logs in, picks park p1, stores the module
 * and loads PersonOrderConfig. Each test then primes its meeting list, routes from a plain
 * activity and uses firstGroup to wait for the shared meeting to show in the first group.
 */
package com.solnevex.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.meeting.view.MeetingMyListActivity;
import com.solnevex.person.view.order.PersonMyPartakeActivity;
import com.solnevex.person.view.order.PersonMyPublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My publications and my participation, reached by the routes Me uses, for the meeting module the park's home stored. */
public class MyPublishAndPartakeTest extends AppTest {

    /**
     * One meeting shared by both tests; its address and its time are what the two hubs show on the
     * card.
     */
    private static final String MEETINGS = "{\"Items\":[{\"meeting_id\":\"mt1\",\"meeting_title\":\"季度例会\",\"meeting_addr\":\"3楼会议室\","
            + "\"meeting_time\":\"2026-12-20 10:00\",\"begin_time\":\"2026-12-20 10:00:00\",\"meeting_status\":1,"
            + "\"actual_sign_count\":3,\"invite_count\":10}],\"PageCount\":1}";

    /**
     * key names the stored list (release_list or participate_list), and code is the module code
     * placed as the fourth CompanyMode argument.
     */
    private void storeModules(String key, int code) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        ArrayList<CompanyMode> modules = new ArrayList<>();
        modules.add(new CompanyMode("会议", "会议", 0, code));
        SharedUtils.putObjectWithPark(app(), modules, key);
        // Must follow the store, since the config only reads what is already saved.
        PersonOrderConfig.initData(app());
    }

    /**
     * Waits for position 0 to be bound with the meeting title, then returns that group's view for
     * the text and click checks.
     */
    private View firstGroup(Activity hub) {
        RecyclerView rv = hub.findViewById(R.id.swipe_target);
        waitFor("meeting group", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(rv.findViewHolderForAdapterPosition(0).itemView).contains("季度例会"));
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** My publications. */
    @Test
    public void publishedMeetingsShowAndTheirMoreOpensMyMeetings() {
        // Code 15 under release_list, with the published-meeting request primed next.
        storeModules("release_list", 15);
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMyPublishMeetingList", MEETINGS);
        // A bare activity serves as the Me page and gives navigation a context to start from.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/person_my_publish/name").navigation(me);
        PersonMyPublishActivity publish = startedActivity(PersonMyPublishActivity.class);
        View group = firstGroup(publish);

        List<String> texts = visibleTexts(group);
        assertTrue(texts.toString(), texts.contains("会议"));
        assertTrue(texts.toString(), texts.contains("会议地址：3楼会议室"));
        // more_next on the group opens the user's own meeting list.
        group.findViewById(R.id.more_next).performClick();
        Intent mine = shadowOf(publish).getNextStartedActivity();
        assertEquals(MeetingMyListActivity.class.getName(), mine.getComponent().getClassName());
    }

    /** My participation. */
    @Test
    public void attendedMeetingsShow() {
        // Code 32 under participate_list, with the joined-meeting request primed next.
        storeModules("participate_list", 32);
        backend.answerData(Backend.API, "GET", "/api/meeting/GetMyJoinMeetingList", MEETINGS);
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/person_my_partaker/name").navigation(me);
        PersonMyPartakeActivity partake = startedActivity(PersonMyPartakeActivity.class);
        List<String> texts = visibleTexts(firstGroup(partake));
        assertTrue(texts.toString(), texts.contains("会议"));
        assertTrue(texts.toString(), texts.contains("会议时间：2026-12-20 10:00"));
        // The participation request is scoped to the chosen park.
        assertEquals("p1", backend.last("GET", "/api/meeting/GetMyJoinMeetingList").param("park_id"));
    }
}
