/*
 * Checks the activity home fragment that the ARouter path /action_fragment/home returns, attached
 * to a bare FragmentActivity host. host() logs in, picks park p2, scripts the picks page and the
 * reviews page, commits the fragment synchronously and waits until the reviews request has gone
 * out. The tests then read the swipe_target list, which holds the section headers, the picks and
 * the reviews strip. They check the intents each tap starts rather than opening the target
 * screens.
 */
package com.solnevex.action;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.action.view.ActionHomeActivity;
import com.solnevex.action.view.TemplatePreviewActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.tap;
import static com.solnevex.action.ActionScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity home (its route gives the fragment a host shows): picks, reviews, "all" and "create". */
public class ActionHomeFragmentTest extends AppTest {

    private FragmentActivity host(String actions, String reviews) {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetPage", actions);
        backend.answerData(Backend.API, "GET", "/api/action/GetActionReviewPageList", reviews);
        // Called without a context, navigation() returns the fragment instance instead of starting
        // a screen.
        Fragment home = (Fragment) ARouter.getInstance().build("/action_fragment/home").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and first requests exist before
        // the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor("reviews loaded", () -> backend.last("GET", "/api/action/GetActionReviewPageList") != null);
        return host;
    }

    @Test
    public void homeShowsPicksAndReviewsAndOpensDetailReviewAllAndCreate() {
        FragmentActivity host = host("{\"Items\":[{\"action_id\":11,\"action_title\":\"AI讲座\",\"action_stateStr\":\"报名中\"}],\"PageCount\":1}",
                "{\"Items\":[{\"actionId\":\"31\",\"actionTitle\":\"读书会回顾\",\"parkId\":\"p2\"}],\"PageCount\":1}");
        RecyclerView list = host.findViewById(R.id.swipe_target);
        waitFor("picks and reviews", () -> visibleTexts(list).contains("AI讲座") && visibleTexts(list).contains("读书会回顾"));
        Backend.Request picks = backend.last("GET", "/api/action/GetPage");
        // Picks are requested three at a time with action_type_id 0; the banner ads come from a
        // separate request keyed by its advert code.
        assertEquals("3", picks.param("pageSize"));
        assertEquals("0", picks.param("action_type_id"));
        assertEquals("lifebanneradvert", awaitRequest("GET", "/api/advert/GetAdvertList").param("advert_code"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("活动精选"));
        assertTrue(texts.toString(), texts.contains("精彩回顾"));

        tapText(list, "AI讲座");
        // getNextStartedActivity pops the recorded intent, so each later check reads only the
        // intent its own tap started.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("action_id"));
        assertEquals("报名中", detail.getStringExtra("actionState"));

        tapText(host.findViewById(R.id.wonderful_review_rv), "读书会回顾");
        Intent review = shadowOf(host).getNextStartedActivity();
        // A review item opens the generic web screen with a review-detail URL whose did parameter
        // is the review's actionId.
        assertEquals(WebViewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("url"), review.getStringExtra("url").contains("/activity/actReview/actReviewDetail")
                && review.getStringExtra("url").contains("did=31"));

        tap(host.findViewById(R.id.tv_action_selection));
        // tv_action_selection opens the full activity list screen.
        assertEquals(ActionHomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        tap(host.findViewById(R.id.ll_add_action));
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals(TemplatePreviewActivity.class.getName(), create.getComponent().getClassName());
        // The create button passes a template under its class's simple name, with sceneid_bigint
        // -1.
        ActionMotifTemplate template = (ActionMotifTemplate) create.getSerializableExtra(ActionMotifTemplate.class.getSimpleName());
        assertEquals(-1, template.getSceneid_bigint());
    }

    /** No picks and no reviews shows "暂无活动" and no review strip. */
    @Test
    public void nothingToShowGivesTheEmptyView() {
        // With no items in either answer, the empty view shows and the reviews header is left out.
        FragmentActivity host = host("{\"Items\":[],\"PageCount\":0}", "{\"Items\":[],\"PageCount\":0}");
        RecyclerView list = host.findViewById(R.id.swipe_target);
        waitFor("empty view", () -> visibleTexts(list).contains("暂无活动"));
        assertFalse(visibleTexts(list).contains("精彩回顾"));
    }

    /** When the picks fail to load, the placeholders give way to the page and the spinner stops. */
    @Test
    public void failedPicksLeaveNoPlaceholders() {
        // host() is not used here because it waits for the reviews request; this test awaits only
        // the failed picks request.
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        // A non-success code with null data is the failure case; the page header must replace the
        // placeholders and the refresh spinner must stop.
        backend.answer(Backend.API, "GET", "/api/action/GetPage", "{\"code\":1,\"message\":\"\",\"data\":null}");
        Fragment home = (Fragment) ARouter.getInstance().build("/action_fragment/home").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = host.findViewById(R.id.swipe_target);
        awaitRequest("GET", "/api/action/GetPage");
        waitFor("page instead of placeholders", () -> visibleTexts(list).contains("活动精选"));
        assertFalse(((SwipeToLoadLayout) host.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
    }
}
