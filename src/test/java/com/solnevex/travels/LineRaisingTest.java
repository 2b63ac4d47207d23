/*
 * Opens a proposed commuter line's detail through its route from a bare activity, as a push would.
 * open() logs in, picks a park, stubs the line with the given audit status and waits for its
 * origin to show. The tests use status 2 for a line taking sign-ups and status 1 for a refused
 * one. They check the sign-up request and the updated count, and the refused line's reason and
 * edit button.
 */
package com.solnevex.travels;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.travels.view.LineRaisingDetailActivity;
import com.solnevex.travels.view.UpdateCFActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A proposed commuter line by the route its push uses: signing up, and editing a refused one. */
public class LineRaisingTest extends AppTest {

    private LineRaisingDetailActivity open(int auditStatus) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // All fields except audit_status are the same for both tests: enroll_num 3 gives the shown
        // count, audit_remark the refusal reason, and is_signup 0 a user who has not signed up.
        backend.answerData(Backend.API, "GET", "/api/Trip/GetTripWayApplyModel",
                "{\"way_apply_id\":21,\"way_origin\":\"回龙观\",\"way_terminal\":\"园区北门\",\"office_time\":\"08:30\",\"closed_time\":\"18:00\","
                        + "\"enroll_num\":3,\"success_num\":20,\"audit_status\":" + auditStatus + ",\"audit_remark\":\"线路重复\",\"remark\":\"早班\","
                        + "\"is_signup\":0,\"park_id\":\"p1\",\"way_origin_latitude\":\"116.3-40.07\",\"way_terminal_latitude\":\"116.4-40.0\"}");
        Activity push = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/line_raising/detail").withString("way_apply_id", "21").navigation(push);
        LineRaisingDetailActivity detail = startedActivity(LineRaisingDetailActivity.class);
        waitFor("line", () -> visibleTexts(detail.getWindow().getDecorView()).contains("回龙观"));
        return detail;
    }

    @Test
    public void openLineTakesASignUp() {
        LineRaisingDetailActivity detail = open(2);
        View root = detail.getWindow().getDecorView();
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("报名中(3人报名)"));
        // The office and closing times are joined with a hyphen into one text.
        assertTrue(texts.toString(), texts.contains("08:30-18:00"));
        assertEquals("21", backend.last("GET", "/api/Trip/GetTripWayApplyModel").param("way_apply_id"));

        LibSupport.tap(detail.findViewById(R.id.my_signup));
        // Sign-up is a GET, not a POST, with the line id and park as query parameters.
        Backend.Request sent = awaitRequest("GET", "/api/Trip/TripWaySignupCreate");
        assertEquals("21", sent.param("way_apply_id"));
        assertEquals("p1", sent.param("park_id"));
        // After the sign-up answer, the count is expected to rise from 3 to 4 and the signed-up
        // label to appear.
        waitFor("signed up", () -> visibleTexts(root).contains("报名中(4人报名)"));
        assertTrue(visibleTexts(root).contains("已报名"));
    }

    /** A refused line shows the reason and its button opens the edit screen. */
    @Test
    public void refusedLineOpensEdit() {
        LineRaisingDetailActivity detail = open(1);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("审批失败"));
        // The reason from audit_remark shows in parentheses after a fixed prefix that ends in a
        // line break.
        assertTrue(texts.toString(), texts.contains("温馨提示：\n审批未通过(线路重复)"));
        // On a refused line the same my_signup button leads to editing instead of signing up.
        LibSupport.tap(detail.findViewById(R.id.my_signup));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdateCFActivity.class.getName(), next.getComponent().getClassName());
    }
}
