/*
 * Checks the party information and lecture screens as opened from icons on the party home.
 * openFromHome picks park p3, queues answers for the home's top-five request and the category
 * list, builds the home, taps an icon and idles the main looper so the started screen can be
 * fetched. Each test then reads the service_type the screen asked for and waits for the two
 * category tabs. It finds the shown page's list through currentPage and taps its first row to
 * check the web page intent. The same GROUPS answer serves every category request, so only the
 * requested type tells the screens apart.
 */
package com.solnevex.party;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.party.view.PartyInfoActivity;
import com.solnevex.party.view.PartyLectureActivity;
import com.solnevex.party.view.PartyMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Party information by category; party lectures; both opened from the party home's icons. */
public class PartyInfoTest extends AppTest {

    /**
     * Two groups give two tabs: the first holds one item, whose service_id 71 ends up in the
     * detail URL, and the second is empty.
     */
    private static final String GROUPS = "[{\"service_id\":1,\"service_name\":\"支部会议\",\"service_list\":["
            + "{\"service_id\":71,\"service_name\":\"三月支部大会\",\"created_time\":\"2026-03-05\"}]},"
            + "{\"service_id\":2,\"service_name\":\"党课\",\"service_list\":[]}]";

    /** The party home as its tile opens it, then a tap on one of its icons. */
    private <T extends Activity> T openFromHome(int iconId, Class<T> screen) {
        // The park id chosen here is the one that appears in the detail URLs' path.
        LibSupport.choosePark(app(), "p3");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetTop5PartyContent", "{}");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceListByType", GROUPS);
        PartyMainActivity main = Robolectric.buildActivity(PartyMainActivity.class).setup().get();
        main.findViewById(iconId).performClick();
        // Runs the click's queued main-thread work, so the screen start is recorded before
        // startedActivity looks for it.
        ShadowLooper.idleMainLooper();
        return startedActivity(screen);
    }

    /** The list of the pager's current page. */
    private static RecyclerView currentPage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Picks the fragment that has a view and a visible hint, which is the page the pager
        // shows, and returns its list by the swipe_target id.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        // Reached when no fragment is both attached to a view and marked visible; the pager
        // appears in the message only to identify it.
        throw new AssertionError("no page shown in " + pager);
    }

    /** Party information by category. */
    @Test
    public void meetingsIconShowsOneTabPerGroupAndAnItemOpensItsPage() {
        PartyInfoActivity info = openFromHome(R.id.ll_icon_img6, PartyInfoActivity.class);
        // The meetings icon asks for type "6", and its tabs come from the two groups in GROUPS.
        assertEquals("6", awaitRequest("GET", "/api/sp_service/GetServiceListByType").param("service_type"));
        waitFor("tabs", () -> visibleTexts(info.findViewById(R.id.tabs)).size() == 2);

        List<String> texts = visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("三会一课"));
        // Tab labels follow the order of the groups in the answer.
        assertEquals("[支部会议, 党课]", visibleTexts(info.findViewById(R.id.tabs)).toString());
        RecyclerView rows = currentPage(info);
        waitFor("row", () -> visibleTexts(rows).contains("三月支部大会"));
        assertTrue(visibleTexts(rows).contains("三月支部大会"));

        // Row 0 is the first group's only item. Its click starts the web page directly, so the
        // next started activity is read without idling.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("三月支部大会", page.getStringExtra("title"));
        // The URL path ends with the item id 71, the park id p3 and 0.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/three.html#/partyDetail/71/p3/0"));
    }

    /** "More info" carries no type: the general title and the news category (3). */
    @Test
    public void moreInfoAsksForTheNewsCategoryUnderTheGeneralTitle() {
        PartyInfoActivity info = openFromHome(R.id.ll_info, PartyInfoActivity.class);
        // With no type passed, the screen asks for type 3, shows the general party_info title and
        // hides the more button.
        assertEquals("3", awaitRequest("GET", "/api/sp_service/GetServiceListByType").param("service_type"));
        assertTrue(visibleTexts(info.getWindow().getDecorView()).contains(info.getString(R.string.party_info)));
        assertEquals(View.GONE, info.findViewById(R.id.iv_more).getVisibility());
    }

    /** Party lectures. */
    @Test
    public void lectureIconShowsLecturesAndALectureOpensItsPage() {
        PartyLectureActivity lectures = openFromHome(R.id.ll_icon_img5, PartyLectureActivity.class);
        // The lecture icon asks for type 4, and the same GROUPS answer fills its two tabs.
        assertEquals("4", awaitRequest("GET", "/api/sp_service/GetServiceListByType").param("service_type"));
        waitFor("tabs", () -> visibleTexts(lectures.findViewById(R.id.tabs)).size() == 2);
        assertTrue(visibleTexts(lectures.getWindow().getDecorView()).contains(lectures.getString(R.string.party_lecture)));
        RecyclerView cells = currentPage(lectures);
        waitFor("cell", () -> visibleTexts(cells).contains("三月支部大会"));
        assertTrue(visibleTexts(cells).contains("三月支部大会"));

        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(lectures).getNextStartedActivity();
        // Lectures open under a fixed title rather than the item's name, while the URL still
        // carries item 71 and park p3.
        assertEquals("两学一做详情", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/three.html#/partyDetail/71/p3/0"));
    }
}
