/*
 * Opens the business and tax category through the ARouter route with a category id and name, then
 * checks what BusinessTaxActivity builds from the GetServiceList answer. Each test first logs in
 * as u1 and chooses park p1, because the request parameters and the info page address both depend
 * on that session. The backend answers each method and path with whatever was last registered for
 * it and records every request, so a test can change an answer between steps and then read what
 * the screen asked for. The first test follows list, help page, info page and share board; the
 * second follows paging across a failed load.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.companyservice.view.BusinessTaxActivity;
import com.solnevex.companyservice.view.CompanyWebActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business and tax services of a category (route /service_item/home), each opening its info page. */
public class BusinessTaxTest extends AppTest {

    /**
     * Category id 3 from the route must come back as parent_id on the list request, and the
     * category name must become the screen title.
     */
    @Test
    public void servicesOfTheCategoryOpenTheirSharableInfoPage() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The two items differ on purpose: the first has a numeric amount and a logo, the second
        // has a text amount and no logo, so both ways of showing an amount are checked.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceList", "{\"PageCount\":1,\"Items\":["
                + "{\"service_id\":31,\"service_name\":\"代理记账\",\"service_desc\":\"小规模纳税人\",\"inital_amount\":\"200\",\"service_logo_url\":\"https://img/z.png\"},"
                + "{\"service_id\":32,\"service_name\":\"税务筹划\",\"service_desc\":\"一企一策\",\"inital_amount\":\"面议\"}]}");
        // ARouter needs a context to start from, so a plain activity that has been set up serves
        // as the caller.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/service_item/home").withInt("service_id", 3).withString("service_name", "财税服务").navigation(caller);
        BusinessTaxActivity list = startedActivity(BusinessTaxActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Rows are bound only once the asynchronous answer arrives, so the test waits until
        // position 1 has a holder before it reads any row.
        waitFor("services", () -> rv.findViewHolderForAdapterPosition(1) != null && Screen.texts(rv).contains("税务筹划"));
        assertEquals("3", backend.last("GET", "/api/sp_service/GetServiceList").param("parent_id"));
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("财税服务"));
        // A numeric amount is shown with two decimals and a suffix: "200" becomes "200.00元起",
        // while the text amount in the next row is shown as it was sent.
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("200.00元起"));
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("面议"));

        // The more button opens the generic web screen on the agreement address stored under the
        // key service_help.
        Screen.tap(list.findViewById(R.id.more));
        Intent help = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(SolneVexConfig.getAgreementUrl("service_help"), help.getStringExtra("url"));

        // Tapping a row opens CompanyWebActivity on an address built from the chosen park and the
        // row's service id: pid=p1 and sid=31.
        Screen.tap(Screen.row(rv, 0));
        CompanyWebActivity info = startedActivity(CompanyWebActivity.class);
        assertEquals(SolneVexConfig.getWeiXinUrl("/index.html#/SpServiceResp/AccountDetail?pid=p1&sid=31&ish5=1"),
                shadowOf((android.webkit.WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
        // The info page's more icon shows the share board as an AlertDialog, which Robolectric
        // reports as the latest one.
        Screen.tap(info.findViewById(R.id.iv_more));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board != null && board.isShowing());
    }

    /** The page whose load-more failed is the one the next load-more asks for. */
    @Test
    public void pageThatFailedToLoadIsAskedForAgain() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String path = "/api/sp_service/GetServiceList";
        // PageCount 3 means more pages exist after page 1, so a load-more is allowed to ask for
        // page 2.
        backend.answerData(Backend.API, "GET", path, "{\"PageCount\":3,\"Items\":[{\"service_id\":31,\"service_name\":\"代理记账\",\"inital_amount\":\"200\"}]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/service_item/home").withInt("service_id", 3).withString("service_name", "财税服务").navigation(caller);
        BusinessTaxActivity list = startedActivity(BusinessTaxActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("page 1", () -> Screen.texts(rv).contains("代理记账"));
        SwipeToLoadLayout layout = list.findViewById(R.id.swipeToLoadLayout);

        // answer, unlike answerData, sends this whole body, which here is an error envelope with
        // code 1, so the page 2 request fails.
        backend.answer(Backend.API, "GET", path, "{\"code\":1,\"message\":\"服务繁忙\",\"data\":null}");
        layout.setLoadingMore(true);
        // Waiting for both the second request and the end of loading ensures the failure has been
        // fully handled before the retry starts.
        waitFor("failed page 2", () -> backend.requests("GET", path).size() == 2 && !layout.isLoadingMore());
        backend.answerData(Backend.API, "GET", path, "{\"PageCount\":3,\"Items\":[{\"service_id\":32,\"service_name\":\"税务筹划\",\"inital_amount\":\"面议\"}]}");
        layout.setLoadingMore(true);
        waitFor("page 2 again", () -> Screen.texts(rv).contains("税务筹划"));
        // Trace: page 1 succeeded, the load of page 2 failed, so the retry must ask for page 2
        // again and not page 3.
        assertEquals("2", backend.last("GET", path).param("currentPage"));
    }
}
