/*
 * Opens the company info page through its router path with only a company id and checks two
 * things. The embedded web view loads the company page built from that id on the WeChat base
 * address. The share button sends the id to the company details endpoint, then shows a board of
 * two platforms. Picking the first platform only shows that the page survives it.
 */
package com.solnevex.company;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyInfoActivity;
import com.solnevex.library.config.SolneVexConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company info page, reached by its route with the company id (Me head, yellow pages, search, ads). */
public class CompanyInfoTest extends AppTest {

    @Test
    public void showsTheCompanyPageAndSharesItToWeChat() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/company_info/info").withString("company_id", "c7").navigation(caller);
        CompanyInfoActivity info = startedActivity(CompanyInfoActivity.class);

        // The address is the WebView's last load, so it is what the activity loaded on start,
        // before any tap.
        String page = shadowOf((android.webkit.WebView) info.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(SolneVexConfig.getCompanyUrl("c7"), page);
        assertTrue(page, page.startsWith(backend.url(Backend.WEIXIN)) && page.contains("company_id=c7"));

        // Registered before the share tap so that the details request behind sharing gets an
        // answer.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getCompanyDetails",
                "{\"companyId\":\"c7\",\"companyName\":\"星河科技\",\"companyLogo\":\"https://img/logo.png\"}");
        Screen.tap(info.findViewById(R.id.share));
        waitFor("share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The details request carries the company id under the field name id, not company_id as
        // the route does.
        assertEquals("c7", Sent.field(backend.last("POST", "/solnevex-system/api/company/getCompanyDetails"), "id"));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView platforms = board.getListView();
        assertNotNull(platforms);
        assertEquals(2, platforms.getAdapter().getCount());
        // 分享到微信：这里没有微信，分享不成也不影响页面
        shadowOf(platforms).performItemClick(0);
        assertTrue(!info.isFinishing());
    }
}
