/*
 * Drives the Home search screen from the main screen. Each test answers a search endpoint, opens
 * search for park p1 and types a term. It then checks the request sent, the list on the current
 * tab and what a result opens. Typing waits out the input pause with Shell.pass, and lists are
 * laid out before their texts are read.
 */
package com.belvivo.solnevex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;

import org.junit.Test;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search apps, activities and more from the Home search box. */
public class HomeSearchTest extends AppTest {

    private HomeSearchActivity openSearch() {
        Shell.serveEmptyHome(backend);
        LibSupport.choosePark(app(), "p1");
        Shell.navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        LibSupport.tap(main.findViewById(R.id.ed_search));
        return startedActivity(HomeSearchActivity.class);
    }

    private static void type(HomeSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_clean)).setText(text);
        // Lets 100 ms pass, so the search screen's typing pause runs out and the query is sent.
        Shell.pass(100);
    }

    /** The list on the shown page (the pager keeps its neighbours too). */
    private static RecyclerView shownList(HomeSearchActivity search) {
        ViewPager pager = search.findViewById(R.id.view_pager);
        int page = pager.getCurrentItem();
        android.support.v4.app.Fragment f = search.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return f.getView().findViewById(R.id.swipe_target);
    }

    /** A term searches the apps of the park (after the typing pause) and a result opens its module. */
    @Test
    public void appResultOpensItsModule() {
        backend.answerData(Backend.API, "GET", "/api/ParkApp/GetCompanyAppModuleList",
                "[{\"module_id\":\"m1\",\"module_name\":\"会议室预订\",\"module_code\":\"pms_meeting_room\",\"related_id\":\"r1\"}]");
        HomeSearchActivity search = openSearch();
        type(search, "会议");
        Backend.Request sent = awaitRequest("GET", "/api/ParkApp/GetCompanyAppModuleList");
        assertEquals("会议", sent.param("filter"));
        assertEquals("p1", sent.param("park_id"));
        // Nothing in the setup chooses a company, and the request carries "0".
        assertEquals("0", sent.param("company_id"));
        RecyclerView list = shownList(search);
        waitFor("result", () -> {
            // Lays the list out on each round, so rows bound after the answer arrives become
            // visible to visibleTexts.
            LibSupport.layOut(list);
            return visibleTexts(list).contains("会议室预订");
        });
        LibSupport.clickRow(list, "会议室预订");
        Intent module = shadowOf(app()).getNextStartedActivity();
        // An app result with module code pms_meeting_room opens ShareResHomeActivity with catelog
        // 1 and the code as its title.
        assertEquals("com.solnevex.shareres.view.ShareResHomeActivity", module.getComponent().getClassName());
        assertEquals(1, module.getIntExtra("catelog", 0));
        assertEquals("pms_meeting_room", module.getStringExtra("title"));
    }

    /** Switching to the activities tab searches it with the same term; the same term again sends nothing. */
    @Test
    public void tabSwitchSearchesTheSameTermOnce() {
        backend.answerData(Backend.API, "GET", "/api/action/GetActionListByName",
                "[{\"action_id\":11,\"action_title\":\"园区羽毛球赛\",\"action_address\":\"体育馆\","
                + "\"action_starttime\":\"2026-12-20 09:00:00\",\"action_endtime\":\"2026-12-20 12:00:00\"}]");
        HomeSearchActivity search = openSearch();
        type(search, "球");
        // Waits for the apps tab's own search before switching tabs.
        awaitRequest("GET", "/api/ParkApp/GetCompanyAppModuleList");
        LibSupport.tapText(search.getWindow().getDecorView(), "活动");
        // The new tab searches right away with the term already typed, without a second typing
        // pause.
        assertEquals("球", awaitRequest("GET", "/api/action/GetActionListByName").param("filter"));
        RecyclerView list = shownList(search);
        waitFor("result", () -> {
            LibSupport.layOut(list);
            return visibleTexts(list).contains("园区羽毛球赛");
        });

        type(search, "球");
        // Typing the same term again leaves the count at one, so a repeated term is not sent
        // again.
        assertEquals(1, backend.requests("GET", "/api/action/GetActionListByName").size());
    }

    /** No app found shows the empty note. */
    @Test
    public void noAppFoundShowsTheEmptyNote() {
        // An empty array answer drives the empty state.
        backend.answerData(Backend.API, "GET", "/api/ParkApp/GetCompanyAppModuleList", "[]");
        HomeSearchActivity search = openSearch();
        type(search, "无此应用");
        awaitRequest("GET", "/api/ParkApp/GetCompanyAppModuleList");
        RecyclerView list = shownList(search);
        waitFor("empty note", () -> visibleTexts(list).contains("没有搜索到应用"));
        assertTrue(visibleTexts(list).contains("您可以换个关键词试试！"));
        // The empty note is drawn inside the list itself, so the list stays visible.
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
