/*
 * Opens a crowdfunding project's detail through /crowd_funding/detail with crowd_id and park_id
 * extras, after stubbing the project model, its update list and an empty comment page. One test
 * checks the figures that follow from CrowdScreens.project, walks the three ViewPager tabs, and
 * toggles follow both ways. The other checks that a project with "0天" left refuses support.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.view.CrowdFundingDetailActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.project;
import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's detail (by the route ads and push use): figures, tabs, follow. */
public class CrowdFundingDetailTest extends AppTest {

    /**
     * Logs in as u9 and picks p2, the values later expected in the follow body and the model
     * query. It returns only once the project name is visible, which means GetCrowdModel has
     * answered.
     */
    private CrowdFundingDetailActivity open(String projectJson) {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetCrowdModel", projectJson);
        backend.answerData(Backend.API, "GET", "/api/crowd/GetDynamicList", "[{\"crowd_dynamic_id\":1,"
                + "\"create_timeStr\":\"05-03\",\"crowd_dynamic_info\":\"第一批已开窑\"}]");
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":[],\"PageCount\":0,\"Total\":0}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/crowd_funding/detail").withInt("crowd_id", 11).withString("park_id", "p2").navigation(home);
        CrowdFundingDetailActivity detail = startedActivity(CrowdFundingDetailActivity.class);
        waitFor("project", () -> visibleTexts(detail.getWindow().getDecorView()).contains("手作陶杯"));
        return detail;
    }

    @Test
    public void detailShowsFiguresTabsAndFollowsTheProject() {
        // From the helper, 7 backers and 350 raised of 1000 give "35%", "12天" is the time left,
        // and the single level of 99 gives "¥99起 立即支持".
        CrowdFundingDetailActivity detail = open(project(11, "手作陶杯", 3, "12天"));
        Backend.Request sent = backend.last("GET", "/api/crowd/GetCrowdModel");
        assertEquals("11", sent.param("crowd_id"));
        assertEquals("p2", sent.param("park_id"));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("7", "350", "12天", "35%", "¥99起 立即支持", "项目详情", "动态", "讨论区")));
        // The web view's URL must contain the crowd id, 11.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.contains("11"));

        ViewPager tabs = detail.findViewById(R.id.viewpager);
        // Tabs are switched in code, so the main looper is idled to let the page change run before
        // waiting on its content.
        tabs.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitFor("updates", () -> visibleTexts(tabs).contains("第一批已开窑"));
        tabs.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // On the discussion tab, to_support is INVISIBLE rather than GONE and to_comment shows;
        // comments are requested with infoBigType 3.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.to_support).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.to_comment).getVisibility());
        assertEquals("3", awaitRequest("GET", "/api/NewsInfoUserOp/GetCommentPageList").param("infoBigType"));

        // crowd_collect acts on the answer of CrowdConcernExist. With false, the tap posts a JSON
        // CrowdConcernCreate; with true, it sends CrowdConcernCancel as a GET. The stub is swapped
        // between the two taps for that reason.
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdConcernExist", "false");
        tap(detail.findViewById(R.id.crowd_collect));
        JSONObject follow = JSONObject.parseObject(awaitRequest("POST", "/api/crowd/CrowdConcernCreate").body);
        assertEquals("11", follow.getString("crowd_id"));
        assertEquals("u9", follow.getString("user_id"));
        waitFor("followed", () -> "收藏成功".equals(LibSupport.lastToast()));

        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdConcernExist", "true");
        tap(detail.findViewById(R.id.crowd_collect));
        assertEquals("11", awaitRequest("GET", "/api/crowd/CrowdConcernCancel").param("crowd_id"));
        waitFor("unfollowed", () -> "取消收藏成功".equals(LibSupport.lastToast()));
    }

    /** An ended project (no days left) takes no more support. */
    @Test
    public void endedProjectTakesNoSupport() {
        // audit_status 4 with "0天" left reads "筹资已结束", and the support view stays in place but
        // disabled.
        CrowdFundingDetailActivity detail = open(project(11, "手作陶杯", 4, "0天"));
        View support = detail.findViewById(R.id.to_support);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("筹资已结束"));
        assertFalse(support.isEnabled());
    }
}
