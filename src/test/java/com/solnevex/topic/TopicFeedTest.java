/*
 * Drives the topic screens under Robolectric against a scripted backend. Each test picks park p1
 * and queues JSON answers for the category list and topic page endpoints. It then shows a screen:
 * either the feed fragment, resolved by route and added to a bare FragmentActivity, or the
 * category activity built directly. It waits until answered texts appear and checks the query
 * parameters the screens sent. Answers are queued before the step that sends the request. `last`
 * reads the newest request to a path and `requests` all of them, so counts taken before an action
 * show whether a new request followed.
 */
package com.solnevex.topic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.topic.view.TopicTypeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The topic feed (its route gives the fragment a host shows); a category opens its own tab of topics. */
public class TopicFeedTest extends AppTest {

    /**
     * Two categories with ids 2 and 3. The first test taps the one with id 3 and then expects a
     * page request with Info_type 3.
     */
    private static final String TYPES = "[{\"info_id\":2,\"Info_type\":\"吃喝\"},{\"info_id\":3,\"Info_type\":\"运动\"}]";

    /**
     * The feed sends both requests with park_id p1, and its first page asks Info_type 0 on
     * currentPage 1. Tapping a category starts the category screen on the matching pager item.
     */
    @Test
    public void feedShowsTopicsAndCategoryOpensItsTab() {
        LibSupport.choosePark(app(), "p1");
        // Both answers are queued before the fragment exists, because it fetches once its view is
        // shown.
        backend.answerData(Backend.API, "GET", "/api/Topic/GetTopictypeList", TYPES);
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage",
                "{\"Items\":[{\"info_id\":\"t1\",\"Info_Content\":\"楼下新开了咖啡店\",\"Info_typeName\":\"吃喝\",\"created_user_name\":\"小赵\","
                        + "\"ShortTime\":\"5分钟前\",\"assent_count\":\"4\",\"comment_count\":\"2\"}],\"PageCount\":1}");
        // The route yields a Fragment instance here, so it must be hosted by hand before it has a
        // view.
        Fragment feed = (Fragment) ARouter.getInstance().build("/topic_main/home").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView below is already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        View root = feed.getView();
        // The category list and the page answer independently, so the wait covers both a topic and
        // a category name.
        waitFor("feed", () -> visibleTexts(root).contains("楼下新开了咖啡店") && visibleTexts(root).contains("运动"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("小赵"));
        assertTrue(texts.toString(), texts.contains("5分钟前"));
        Backend.Request page = backend.last("GET", "/api/Topic/GetPage");
        assertEquals("0", page.param("Info_type"));
        assertEquals("1", page.param("currentPage"));
        assertEquals("p1", page.param("park_id"));
        assertEquals("p1", backend.last("GET", "/api/Topic/GetTopictypeList").param("park_id"));

        // A different page answer is queued before the tap, so the category screen's topics can be
        // told apart from the feed's.
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage",
                "{\"Items\":[{\"info_id\":\"t7\",\"Info_Content\":\"周末羽毛球约吗\",\"created_user_name\":\"小钱\",\"ShortTime\":\"1小时前\","
                        + "\"assent_count\":\"0\",\"comment_count\":\"1\"}],\"PageCount\":1}");
        View cell = Tiles.row(root.findViewById(R.id.topic_rv), "运动");
        LibSupport.tap(cell.findViewById(R.id.img_bg));
        TopicTypeListActivity type = startedActivity(TopicTypeListActivity.class);
        View typeRoot = type.getWindow().getDecorView();
        waitFor("category topics", () -> visibleTexts(typeRoot).contains("周末羽毛球约吗"));
        assertEquals(1, ((ViewPager) type.findViewById(R.id.view_pager)).getCurrentItem());
        // Any page request is searched, not only the last, because the category screen can send
        // other page requests around the one for Info_type 3.
        waitFor("Info_type 3 asked", () -> backend.requests("GET", "/api/Topic/GetPage").stream()
                .anyMatch(r -> "3".equals(r.param("Info_type"))));
    }

    /** A category's second page loaded, the screen resumed: its topics reload from page 1. */
    @Test
    public void categoryTopicsReloadFromPageOneOnResume() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Topic/GetTopictypeList", "[{\"info_id\":3,\"Info_type\":\"运动\"}]");
        // PageCount 2 lets load-more ask a second page. This string is reused later as the reload
        // answer.
        String page1 = "{\"Items\":[{\"info_id\":\"t7\",\"Info_Content\":\"周末羽毛球约吗\"}],\"PageCount\":2}";
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", page1);
        // The controller is kept so that the same activity can be paused and resumed later.
        ActivityController<TopicTypeListActivity> type = Robolectric.buildActivity(TopicTypeListActivity.class).setup();
        View root = type.get().getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("周末羽毛球约吗"));
        // Page 2 carries different content, so its row is visible proof that the list was
        // extended.
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", "{\"Items\":[{\"info_id\":\"t8\",\"Info_Content\":\"楼下新开了咖啡店\"}],\"PageCount\":2}");
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> visibleTexts(root).contains("楼下新开了咖啡店"));

        // The reload gets page 1 again, so page 2's content can only remain if the old rows were
        // kept.
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", page1);
        // Requests are counted before the resume, so any later request proves a reload happened.
        int asked = backend.requests("GET", "/api/Topic/GetPage").size();
        type.pause().resume();
        waitFor("reloaded", () -> backend.requests("GET", "/api/Topic/GetPage").size() > asked);
        assertEquals("1", backend.last("GET", "/api/Topic/GetPage").param("currentPage"));
        // The page-2 item disappearing shows that the list was replaced rather than appended to.
        waitFor("each once", () -> !visibleTexts(root).contains("楼下新开了咖啡店"));
    }

    /** A later page of the feed fails: load-more stops, and the next load-more asks that page again. */
    @Test
    public void failedLaterPageStopsLoadMoreAndIsAskedAgain() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Topic/GetTopictypeList", TYPES);
        // PageCount 3 leaves a page 2 to ask for.
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", "{\"Items\":[{\"info_id\":\"t1\",\"Info_Content\":\"楼下新开了咖啡店\"}],\"PageCount\":3}");
        Fragment feed = (Fragment) ARouter.getInstance().build("/topic_main/home").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        View root = feed.getView();
        waitFor("page 1", () -> visibleTexts(root).contains("楼下新开了咖啡店"));

        // `answer` serves the raw envelope with code 1 and null data, which is a failing response
        // rather than an empty page.
        backend.answer(Backend.API, "GET", "/api/Topic/GetPage", "{\"code\":1,\"message\":\"服务器繁忙\",\"data\":null}");
        SwipeToLoadLayout swipe = root.findViewById(R.id.swipeToLoadLayout);
        int asked = backend.requests("GET", "/api/Topic/GetPage").size();
        swipe.setLoadingMore(true);
        waitFor("page 2 asked", () -> backend.requests("GET", "/api/Topic/GetPage").size() > asked);
        // After the failure the load-more indicator must clear on its own.
        waitFor("load-more stopped", () -> !swipe.isLoadingMore());

        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", "{\"Items\":[{\"info_id\":\"t8\",\"Info_Content\":\"周末羽毛球约吗\"}],\"PageCount\":3}");
        swipe.setLoadingMore(true);
        // asked + 1 counts the failed request already sent, so this waits for a third page request
        // in total.
        waitFor("page 2 asked again", () -> backend.requests("GET", "/api/Topic/GetPage").size() > asked + 1);
        // The retry still asks page 2, so the failed attempt did not advance the page counter.
        assertEquals("2", backend.last("GET", "/api/Topic/GetPage").param("currentPage"));
    }
}
