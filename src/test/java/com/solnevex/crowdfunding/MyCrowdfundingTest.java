/*
 * Covers the screens a logged-in user reaches for their own crowdfunding: orders they joined,
 * projects they launched, paying or reclaiming a launcher's deposit, and ending a running project.
 * Every test logs in and picks a park first, and registers backend replies before opening a
 * screen. It then waits for the asynchronous loads before reading visible texts or recorded
 * requests. The tabbed MyCrowdFunDingActivity keeps several fragments at once, so listOf picks the
 * one on screen. The project screens are built directly from a CrowdItem parsed from the project
 * JSON helper.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.OkGo;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.fragment.MyCrowdLaunchFragment;
import com.solnevex.crowdfunding.fragment.MyToAllFragment;
import com.solnevex.crowdfunding.view.CFMyLaunchDetailActivity;
import com.solnevex.crowdfunding.view.CFMyLaunchOnlineDetailActivity;
import com.solnevex.crowdfunding.view.MyCrowdFunDingActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.confirmDialog;
import static com.solnevex.crowdfunding.CrowdScreens.project;
import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static com.solnevex.crowdfunding.CrowdScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My crowdfunding from the tile mine_crowdfunding: joined orders; launched projects (deposit, ending, refund). */
public class MyCrowdfundingTest extends AppTest {

    /**
     * One page of joined orders holding a single unpaid row. PageCount 1 means no further page is
     * expected.
     */
    private static final String JOINED = "{\"Items\":[{\"crowd_support_id\":501,\"crowd_name\":\"手作陶杯\",\"crowd_img\":\"\","
            + "\"create_time\":\"2026-05-04 10:00:00\",\"buy_num\":2,\"payment_amount\":198.0,\"pay_status\":0,\"audit_status\":3,"
            + "\"crowdendtime\":\"12天\",\"articleViewModelList\":[]}],\"PageCount\":1}";

    /**
     * Returns the swipe_target list of the first fragment of the given class that has a view and
     * the visible-tab hint. The hint check keeps a hidden tab of the same class from being picked.
     * When none matches it throws rather than returning null, so a wrong tab fails with the page
     * name.
     */
    private static RecyclerView listOf(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * The tile opens the two-sided screen; the joined order and launched project load, and the
     * project's deposit button leads to the pay sheet.
     */
    @Test
    public void tileShowsJoinedOrdersAndLaunchedProjectsAndTheDepositGoesToThePaySheet() {
        // A bare activity acts as the home screen. skipToActivity given the mine_crowdfunding tile
        // is expected to start MyCrowdFunDingActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u9");
        LibSupport.choosePark(home, "p2");
        // All three replies are queued before the tile is opened, because both lists load on setup
        // and the project screen asks for its deposit on start.
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageMyJoinList", JOINED);
        backend.answerData(Backend.API, "GET", "/api/crowd/GetMyReleaseCrowdPageList", "{\"Items\":[" + project(21, "旧书新生", 2, "") + "],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetEarnestMoneyModel", "{\"crowd_earnestmoney_order\":\"EM77\","
                + "\"crowd_earnestmoney_amount\":100.0,\"crowd_earnestmoney_status\":0}");
        ActivityTool.skipToActivity(home, new CompanyMode("参与的众筹", "mine_crowdfunding", 0, 0));
        MyCrowdFunDingActivity mine = startedActivity(MyCrowdFunDingActivity.class);
        assertTrue(visibleTexts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("我参与的", "我发起的", "全部", "待付款")));

        RecyclerView joined = listOf(mine, MyToAllFragment.class);
        waitFor("joined order", () -> visibleTexts(joined).contains("手作陶杯"));
        // The All tab asks for joined orders with status 0.
        assertEquals("0", backend.last("GET", "/api/crowd/GetPageMyJoinList").param("status"));
        List<String> row = visibleTexts(joined);
        // The row shows the amount with two decimals, so 198.0 becomes ¥198.00. The unpaid order
        // offers both pay and cancel.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("¥198.00", "支持数量：2", "付款", "取消订单", "筹资中")));

        // The launched list is found without the visibility check because that tab is not shown.
        // Its fragment is still created and loads its page.
        RecyclerView launched = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCrowdLaunchFragment).findFirst().get().getView().findViewById(R.id.swipe_target);
        waitFor("launched project", () -> visibleTexts(launched).contains("旧书新生"));
        assertTrue(visibleTexts(launched).contains("审批通过"));
        tapText(launched, "旧书新生");
        CFMyLaunchDetailActivity project = startedActivity(CFMyLaunchDetailActivity.class);
        // Opening a launched project asks for its deposit by crowd_id, here 21 from the tapped
        // row.
        assertEquals("21", awaitRequest("GET", "/api/crowd/GetEarnestMoneyModel").param("crowd_id"));
        // The deposit amount 100.0 appears with two decimals inside the pay button text.
        waitFor("deposit", () -> visibleTexts(project.getWindow().getDecorView()).contains("支付诚意金(100.00元)"));
        assertTrue(visibleTexts(project.getWindow().getDecorView()).contains("审批通过"));

        // The pay config reply is registered on the PAY host, not the API host.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        tap(project.findViewById(R.id.payment_money));
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        // Deposit payment asks the config with module pay_groupon_deposit and the deposit order
        // number EM77, not the project id. The sheet is then added under the tag
        // pay_groupon_deposit--> 0.
        assertEquals("pay_groupon_deposit", config.param("module"));
        assertEquals("EM77", config.param("orderid"));
        assertNotNull(project.getSupportFragmentManager().findFragmentByTag("pay_groupon_deposit--> 0"));
    }

    /** A launched-projects page that fails keeps the rows shown, and the next pull asks for that page again. */
    @Test
    public void failedNextPageKeepsTheLaunchedProjects() {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        // PageCount 2 tells the list that a second page exists, so a load-more can fire.
        backend.answerData(Backend.API, "GET", "/api/crowd/GetMyReleaseCrowdPageList", "{\"Items\":[" + project(21, "旧书新生", 2, "") + "],\"PageCount\":2}");
        // tabIndex 2 must open the screen on the launched tab, since listOf below requires
        // MyCrowdLaunchFragment to be the visible one.
        Intent intent = new Intent(app(), MyCrowdFunDingActivity.class).putExtra("tabIndex", 2);
        MyCrowdFunDingActivity mine = Robolectric.buildActivity(MyCrowdFunDingActivity.class, intent).setup().get();
        RecyclerView launched = listOf(mine, MyCrowdLaunchFragment.class);
        waitFor("first page", () -> visibleTexts(launched).contains("旧书新生"));

        // From here on, requests to the list endpoint get a code 500 reply.
        backend.answer(Backend.API, "GET", "/api/crowd/GetMyReleaseCrowdPageList", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        SwipeToLoadLayout layout = (SwipeToLoadLayout) launched.getParent();
        // Setting loading-more starts the next-page request the same way a pull-up would.
        layout.setLoadingMore(true);
        // Two requests in all, with loading stopped, means page 2 was asked for and its failure
        // was handled.
        waitFor("page 2 failed", () -> backend.requests("GET", "/api/crowd/GetMyReleaseCrowdPageList").size() == 2 && !layout.isLoadingMore());
        // The failure must not clear the rows already shown.
        assertTrue(visibleTexts(launched).contains("旧书新生"));

        backend.answerData(Backend.API, "GET", "/api/crowd/GetMyReleaseCrowdPageList", "{\"Items\":[],\"PageCount\":2}");
        layout.setLoadingMore(true);
        // A third request must ask for currentPage 2 again, so a failed page does not advance the
        // page counter.
        waitFor("page asked again", () -> backend.requests("GET", "/api/crowd/GetMyReleaseCrowdPageList").size() == 3);
        assertEquals("2", backend.last("GET", "/api/crowd/GetMyReleaseCrowdPageList").param("currentPage"));
    }

    /** Paying a deposit the server has not made yet leaves the project open, with no pay sheet. */
    @Test
    public void payWithoutADepositStaysOnTheProject() {
        // No deposit reply is registered here, unlike the first test, so the project opens without
        // a deposit order.
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        Intent intent = new Intent(app(), CFMyLaunchDetailActivity.class);
        intent.putExtra("crowdItem", JSONObject.parseObject(project(21, "旧书新生", 2, ""), CrowdItem.class));
        CFMyLaunchDetailActivity project = Robolectric.buildActivity(CFMyLaunchDetailActivity.class, intent).setup().get();
        // Waits for the deposit load made on start, so that the tap below produces the second
        // deposit request.
        awaitRequest("GET", "/api/crowd/GetEarnestMoneyModel");
        tap(project.findViewById(R.id.payment_money));
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Tapping pay with no deposit asks for it again. Waiting until OkGo's dispatcher has no
        // running or queued calls makes sure that request has completed.
        waitFor("deposit asked again", () -> backend.requests("GET", "/api/crowd/GetEarnestMoneyModel").size() == 2
                && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // Runs the main-thread callbacks posted by that response, so any reaction to it has
        // happened before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(project.isFinishing());
        assertNull(project.getSupportFragmentManager().findFragmentByTag("pay_groupon_deposit--> 0"));
    }

    /**
     * Opens the online detail with an empty supporters page. The given JSON is parsed into the
     * crowdItem extra, so the screen starts from the state encoded in it.
     */
    private CFMyLaunchOnlineDetailActivity openOnline(String projectJson) {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageSupportByLevelIdList", "{\"Items\":[],\"PageCount\":0}");
        Intent intent = new Intent(app(), CFMyLaunchOnlineDetailActivity.class);
        intent.putExtra("crowdItem", JSONObject.parseObject(projectJson, CrowdItem.class));
        return Robolectric.buildActivity(CFMyLaunchOnlineDetailActivity.class, intent).setup().get();
    }

    /** A running project can be ended early; a failed one lets the launcher ask for the deposit back. */
    @Test
    public void runningProjectEndsEarlyAndAFailedOneAsksForTheDepositBack() {
        // The project built with eight days left must read 筹资中.
        CFMyLaunchOnlineDetailActivity running = openOnline(project(21, "旧书新生", 4, "8天"));
        assertTrue(visibleTexts(running.getWindow().getDecorView()).contains("筹资中"));
        // Queued before ending so that the reload after the status update returns the project with
        // zero days left, which must read 筹资成功.
        backend.answerData(Backend.API, "GET", "/api/crowd/GetCrowdModel", project(21, "旧书新生", 5, "0天"));
        tap(running.findViewById(R.id.tv_end_crow));
        // Ending asks for confirmation first. The POST is awaited only after the dialog is
        // confirmed.
        confirmDialog();
        Backend.Request end = awaitRequest("POST", "/api/CrowdExpand/CrowdStatusFlowUpdate");
        // The end request carries the project id and the park picked with choosePark, p2.
        assertEquals("21", end.param("crowd_id"));
        assertEquals("p2", end.param("park_id"));
        waitFor("ended", () -> visibleTexts(running.getWindow().getDecorView()).contains("筹资成功"));
        assertEquals("筹资已结束！", LibSupport.lastToast());

        // Deposit reply queued before the second screen opens, because that screen reads it on
        // start and offers the refund with its amount 100.00.
        backend.answerData(Backend.API, "GET", "/api/crowd/GetEarnestMoneyModel", "{\"crowd_earnestmoney_order\":\"EM77\","
                + "\"crowd_earnestmoney_amount\":100.0,\"crowd_earnestmoney_status\":2}");
        // A different project id, 22, lets the refund request be told apart from project 21's
        // requests.
        CFMyLaunchOnlineDetailActivity failed = openOnline(project(22, "旧书新生", 7, "0天"));
        waitFor("refund offer", () -> visibleTexts(failed.getWindow().getDecorView()).contains("申请退还诚意金(100.00元)"));
        assertTrue(visibleTexts(failed.getWindow().getDecorView()).contains("筹资失败"));
        tap(failed.findViewById(R.id.apply_reback_payment));
        // The refund application is a GET carrying the project's crowd_id.
        assertEquals("22", awaitRequest("GET", "/api/crowd/CrowdEarnestMoneyApplyCreate").param("crowd_id"));
        waitFor("under review", () -> visibleTexts(failed.getWindow().getDecorView()).contains("诚意金退还审核中"));
        // Once applied for, the refund button shows the review state and is disabled.
        assertFalse(failed.findViewById(R.id.apply_reback_payment).isEnabled());
    }
}
