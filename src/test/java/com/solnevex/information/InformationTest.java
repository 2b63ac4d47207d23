/*
 * Drives the park news list through its router path from a bare host activity, with the backend
 * answering the GetPage request. openList sets the answer, navigates, and returns once both rows
 * are bound, so the tests can click rows straight away. The tests check the page size sent, that a
 * plain row opens the detail screen with its id, and that a linked row opens the web page with its
 * share title. The backend keeps every request it was sent, so a test can replace its answer
 * mid-way and still read back what the list asked for.
 */
package com.solnevex.information;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.information.view.InformationActivity;
import com.solnevex.information.view.InformationDetailActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.ShareBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The park news list, reached by its route as Home's "more" reaches it. */
public class InformationTest extends AppTest {

    /**
     * Two rows and PageCount 1, so there is no further page; only the second row has a
     * connect_url, which decides where a tap goes.
     */
    private static final String PAGE = "{\"Items\":["
            + "{\"newsinfo_id\":\"n1\",\"newsinfo_type\":\"1\",\"newsinfo_title\":\"园区停电通知\"},"
            + "{\"newsinfo_id\":\"n2\",\"newsinfo_type\":\"1\",\"newsinfo_title\":\"招聘会\",\"connect_url\":\"http://127.0.0.1/job.html\"}"
            + "],\"PageCount\":1}";

    private InformationActivity openList() {
        // The answer must be in place before navigating, because the list asks for its first page
        // as it starts.
        backend.answerData(Backend.API, "GET", "/api/NewsInfo/GetPage", PAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/information/home").navigation(home);
        InformationActivity list = startedActivity(InformationActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Count alone is not enough: it can reach 2 before layout binds the rows, and
        // findViewHolderForAdapterPosition would then return null to the tests that click it.
        waitFor("news rows", () -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    @Test
    public void newsListShowsThePageAndOpensAnArticle() {
        InformationActivity list = openList();
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("园区停电通知"));
        // The first page is asked for with a page size of 10.
        assertEquals("10", backend.last("GET", "/api/NewsInfo/GetPage").param("pageSize"));

        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Row 0 has no connect_url, so the tap leads to the detail screen.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n1", next.getStringExtra("newsinfo_id"));
    }

    @Test
    public void linkedNewsOpensTheWebPageWithItsShareTitle() {
        InformationActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Row 1 carries connect_url, so the tap opens the web view on that URL instead of the
        // detail screen.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/job.html", next.getStringExtra("url"));
        // The share data travels as a Serializable extra keyed by ShareBean's simple class name.
        ShareBean share = (ShareBean) next.getSerializableExtra(ShareBean.class.getSimpleName());
        assertEquals("招聘会", share.getShareTitle());
    }

    /** The page whose load-more failed is the one the next load-more asks for. */
    @Test
    public void pageThatFailedToLoadIsAskedForAgain() {
        String path = "/api/NewsInfo/GetPage";
        // PageCount 3 leaves later pages to load, so load-more stays enabled after page 1.
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"newsinfo_id\":\"n1\",\"newsinfo_type\":\"1\",\"newsinfo_title\":\"园区停电通知\"}],\"PageCount\":3}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/information/home").navigation(home);
        InformationActivity list = startedActivity(InformationActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("page 1", () -> visibleTexts(list.getWindow().getDecorView()).contains("园区停电通知"));
        SwipeToLoadLayout layout = list.findViewById(R.id.swipeToLoadLayout);

        // answer rather than answerData: the whole envelope is given, with a non-zero code and
        // null data, so the request fails.
        backend.answer(Backend.API, "GET", path, "{\"code\":1,\"message\":\"服务繁忙\",\"data\":null}");
        layout.setLoadingMore(true);
        // Waits for the second request and for load-more to end, so the next setLoadingMore(true)
        // starts a fresh load instead of joining the failed one.
        waitFor("failed page 2", () -> backend.requests("GET", path).size() == 2 && !layout.isLoadingMore());
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"newsinfo_id\":\"n2\",\"newsinfo_type\":\"1\",\"newsinfo_title\":\"招聘会\"}],\"PageCount\":3}");
        layout.setLoadingMore(true);
        // Two rows means page 2's single row was appended after page 1's.
        waitFor("page 2 again", () -> rv.getAdapter().getItemCount() == 2);
        // Page 1 loaded, page 2 failed, and the retry still asks for currentPage 2 rather than 3.
        assertEquals("2", backend.last("GET", path).param("currentPage"));
    }
}
