/*
 * Reaches the crowdfunding list the way the home tile does, by passing a CompanyMode keyed
 * "groupon" to ActivityTool.skipToActivity. The pinned list and one page of projects are stubbed.
 * The tests check the list query, each row's progress, navigation from a row and from "more", that
 * integer amounts still yield the percentage, and the empty view.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.view.CrowdFundingDetailActivity;
import com.solnevex.crowdfunding.view.CrowdFundingHomeActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.project;
import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static com.solnevex.crowdfunding.CrowdScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse crowdfunding projects from the tile groupon. */
public class CrowdFundingHomeTest extends AppTest {

    /**
     * Picks p2 on the caller, stubs one pinned project and the given page, then starts the list
     * from the tile. It returns only after both the page and pinned requests have been seen.
     */
    private CrowdFundingHomeActivity openFromTile(String page) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.choosePark(home, "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetStickyModelList", "[" + project(9, "置顶好物", 3, "5天") + "]");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageList", page);
        ActivityTool.skipToActivity(home, new CompanyMode("聚好物", "groupon", 0, 0));
        CrowdFundingHomeActivity list = startedActivity(CrowdFundingHomeActivity.class);
        awaitRequest("GET", "/api/crowd/GetPageList");
        awaitRequest("GET", "/api/crowd/GetStickyModelList");
        return list;
    }

    @Test
    public void tileListsProjectsWithProgressAndARowOpensItsDetail() {
        // Project 11 is ongoing (audit_status 3, 12 days) and project 12 has ended (status 4, 0
        // days), so the rows must show "筹资中" and "筹资结束".
        CrowdFundingHomeActivity list = openFromTile("{\"Items\":[" + project(11, "手作陶杯", 3, "12天") + ","
                + project(12, "旧书新生", 4, "0天") + "],\"PageCount\":1}");
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitFor("rows and the pinned list", () -> visibleTexts(rows).contains("手作陶杯")
                && visibleTexts(list.getWindow().getDecorView()).contains("置顶好物"));
        Backend.Request sent = backend.last("GET", "/api/crowd/GetPageList");
        assertEquals("p2", sent.param("park_id"));
        // The first load asks for every status with -1 and for page 1.
        assertEquals("-1", sent.param("status"));
        assertEquals("1", sent.param("currentPage"));
        List<String> texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("聚好物", "了解聚好物", "置顶好物", "手作陶杯", "99", "35%", "筹资中")));
        // The second project is brought into view by scrolling to position 2; the list is scrolled
        // back so the first row can be tapped.
        rows.scrollToPosition(2);
        waitFor("second row", () -> visibleTexts(rows).contains("旧书新生"));
        assertTrue(visibleTexts(rows).contains("筹资结束"));
        rows.scrollToPosition(0);
        waitFor("first row", () -> visibleTexts(rows).contains("手作陶杯"));

        // tapText climbs from the text to its nearest clickable ancestor. The detail intent it
        // starts must carry crowd_id 11 as an int.
        tapText(rows, "手作陶杯");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CrowdFundingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("crowd_id", 0));

        // more opens WebViewActivity on a url containing "understand_polymer".
        tap(list.findViewById(R.id.more));
        Intent about = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("url"), about.getStringExtra("url").contains("understand_polymer"));
    }

    /** Amounts sent as whole numbers still show the share raised. */
    @Test
    public void wholeNumberAmountsShowTheShareRaised() {
        // Swaps the helper's 350.00 and 1000.00 for 350 and 1000, and the row must still show 35%.
        // The replace target must match project()'s text exactly, or the decimals stay and the
        // test proves nothing.
        String whole = project(11, "手作陶杯", 3, "12天").replace("\"grossamount\":350.00,\"target_amount\":1000.00",
                "\"grossamount\":350,\"target_amount\":1000");
        CrowdFundingHomeActivity list = openFromTile("{\"Items\":[" + whole + "],\"PageCount\":1}");
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitFor("row", () -> visibleTexts(rows).contains("手作陶杯"));
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).contains("35%"));
    }

    /** A park without projects shows "暂无项目". */
    @Test
    public void noProjectsShowsTheEmptyView() {
        // With no items and PageCount 0, no_content_view becomes visible with "暂无项目".
        CrowdFundingHomeActivity list = openFromTile("{\"Items\":[],\"PageCount\":0}");
        waitFor("empty view", () -> list.findViewById(R.id.no_content_view).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(list.findViewById(R.id.no_content_view)).contains("暂无项目"));
    }
}
