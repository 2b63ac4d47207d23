/*
 * Drives the service team screen under Robolectric. A logged-in user with park p1 chosen opens the
 * route through ARouter, and the stubbed gateway page supplies one member. The test checks the
 * request body and the rendered row, then taps the row, which must place a call to that row's
 * userAccount.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.companyservice.view.ServiceTeamActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The park's service team list (route /service_team/home); a member is called from the list. */
public class ServiceTeamTest extends AppTest {

    @Test
    public void teamOfTheParkIsListedAndAMemberCalled() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamPage",
                "{\"totalPage\":1,\"rows\":[{\"id\":\"t1\",\"userName\":\"孙专员\",\"serviceSlogan\":\"随叫随到\",\"userAccount\":\"13600000000\","
                        + "\"spService\":{\"name\":\"财税\"}}]}");
        // ARouter needs an activity to navigate from, so a bare started Activity serves as the
        // caller.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/service_team/home").navigation(caller);
        ServiceTeamActivity team = startedActivity(ServiceTeamActivity.class);
        RecyclerView rv = team.findViewById(R.id.swipe_target);
        // Rows bind only after the page answer arrives, so the sent request is read only after the
        // slogan shows.
        waitFor("team", () -> Screen.texts(rv).contains("随叫随到"));
        JSONObject sent = Sent.json(backend.last("POST", "/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamPage"));
        assertEquals("p1", sent.getString("parkId"));
        assertEquals(0, sent.getIntValue("status"));
        // The title joins userName and spService.name in full-width parentheses, so changing
        // either mapping or the separator breaks this match.
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("孙专员 （财税）"));

        Screen.tap(Screen.row(rv, 0));
        assertEquals("13600000000", Screen.call(team));
    }
}
