/*
 * Drives the joined-line list screen against canned backend answers. It logs in, picks park p1,
 * opens the screen through its ARouter path and reads the two rows' state labels. It then signs up
 * to the open line and swaps in a one-row answer so that the reload can be told apart. Last, it
 * checks that a second tap on the now signed-up row sends nothing.
 */
package com.solnevex.travels;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.fragment.my.routeraise.MyRouteRaiseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The line proposals I joined, by their route; signing up to one still open. */
public class MyRouteRaiseTest extends AppTest {

    @Test
    public void joinedLinesShowStateAndOpenOneTakesASignUp() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Trip/GetTripWaySignupPageList",
                "{\"Items\":[{\"way_apply_id\":21,\"way_origin\":\"回龙观\",\"way_terminal\":\"园区北门\",\"audit_status\":2,\"is_signup\":0,"
                        + "\"audit_time\":\"2026-12-02 09:00:00\"},{\"way_apply_id\":22,\"way_origin\":\"天通苑\",\"way_terminal\":\"园区北门\","
                        + "\"audit_status\":0,\"is_signup\":1,\"audit_time\":\"2026-12-03 09:00:00\"}],\"PageCount\":1}");
        // The bare activity serves only as the context for navigation; startedActivity then takes
        // the screen that the route started.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_routeraise/detail").navigation(me);
        MyRouteRaiseActivity mine = startedActivity(MyRouteRaiseActivity.class);
        View root = mine.getWindow().getDecorView();
        waitFor("lines", () -> visibleTexts(root).contains("天通苑"));
        List<String> texts = visibleTexts(root);
        // The state word and the date part of audit_time share one text, so status 2 with no
        // sign-up yields 报名中 followed by 2026-12-02.
        assertTrue(texts.toString(), texts.contains("报名中   2026-12-02"));
        assertTrue(texts.toString(), texts.contains("审批中   2026-12-03"));
        assertEquals("p1", backend.last("GET", "/api/Trip/GetTripWaySignupPageList").param("park_id"));

        backend.answerData(Backend.API, "GET", "/api/Trip/GetTripWaySignupPageList",
                "{\"Items\":[{\"way_apply_id\":21,\"way_origin\":\"回龙观\",\"audit_status\":2,\"is_signup\":1}],\"PageCount\":1}");
        LibSupport.tap(Tiles.row(root, "回龙观").findViewById(R.id.already_signup));
        Backend.Request sent = awaitRequest("GET", "/api/Trip/TripWaySignupCreate");
        assertEquals("21", sent.param("way_apply_id"));
        // Only the new answer both shows 已报名 and drops 天通苑, so this wait proves the list was
        // fetched again rather than relabelled in place.
        waitFor("list reloaded", () -> visibleTexts(root).contains("已报名") && !visibleTexts(root).contains("天通苑"));

        // the row now signed up takes no second sign-up
        LibSupport.tap(Tiles.row(root, "回龙观").findViewById(R.id.already_signup));
        mine.onRefresh();
        // Waiting for a third list load gives a request from the second tap time to reach the
        // backend before the sign-up count is checked to be still one.
        waitFor("list reloaded again", () -> backend.requests("GET", "/api/Trip/GetTripWaySignupPageList").size() > 2);
        assertEquals(1, backend.requests("GET", "/api/Trip/TripWaySignupCreate").size());
    }
}
