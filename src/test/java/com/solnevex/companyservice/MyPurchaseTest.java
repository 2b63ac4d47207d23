/*
 * Opens the buyer's purchase list through ActivityTool.skipToActivity with a CompanyMode titled
 * buy, then drives its per-status actions, payment, order detail with rating and complaint, and a
 * reload after returning. Before each test the buyer is logged in, park p1 is chosen, company c1
 * is stored for that park and user, and ORDERS is registered as the list answer; tests that need
 * more answers register them before opening a screen. openFromTile returns only after all five
 * rows are bound, so the row helper can read any position. The h1200dp qualifier gives a tall
 * screen so the list can lay out rows up to position 4 at once.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.companyservice.view.ComplaintActivity;
import com.solnevex.companyservice.view.MyPurchaseOrderDetailActivity;
import com.solnevex.companyservice.view.ServiceCommentActivity;
import com.solnevex.companyservice.view.ServiceProressActivity;
import com.solnevex.companyservice.view.my.MyPurchaseActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My purchases — pay, cancel, progress, rate, complain (tile buy). Payment runs to the pay stand-ins and stays unpaid. */
@Config(qualifiers = "h1200dp")
public class MyPurchaseTest extends AppTest {

    /**
     * Every order shares one service, supplier, buyer and current progress, and only number,
     * status and amount vary. extra is inserted just before the closing brace, so it must be empty
     * or start with a comma, as in ",\"is_commented\":0".
     */
    private static String order(String no, int status, String amount, String extra) {
        return "{\"order_guid\":\"" + no + "\",\"service_name\":\"合同审查\",\"supplier_name\":\"一号律所\",\"period_name\":\"一年\","
                + "\"order_amount\":\"" + amount + "\",\"order_status\":" + status + ",\"created_time\":\"2026-11-01 10:00\","
                + "\"buyer_company_name\":\"甲公司\",\"current_progress\":{\"progress_name\":\"材料审核\",\"progress_order_desc\":\"已收材料\"}" + extra + "}";
    }

    /**
     * There is one order for each status 0 to 4: SO1 is unpaid at 500, SO4 (status 3) is not yet
     * rated, and SO5 (status 4) carries a cancel reason. PageCount 1 means no second page.
     */
    private static final String ORDERS = "{\"PageCount\":1,\"Items\":["
            + order("SO1", 0, "500", "") + "," + order("SO2", 1, "300", "") + "," + order("SO3", 2, "300", "") + ","
            + order("SO4", 3, "300", ",\"is_commented\":0") + "," + order("SO5", 4, "300", ",\"refuse_cause\":\"重复下单\"") + "]}";

    @Before
    public void buyer() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The list request reads the company from this per-park, per-user value and sends it as
        // company_id.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c1");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetBuyerOrderList", ORDERS);
    }

    /**
     * The wait requires a holder at position 4 and SO5's cancel reason, so the last row is bound
     * with its content before any test looks at it.
     */
    private MyPurchaseActivity openFromTile() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen to open is chosen from the CompanyMode parsed from this JSON, here by its
        // title buy.
        ActivityTool.skipToActivity(home, JSONObject.parseObject("{\"title\":\"buy\",\"text\":\"企业采购\"}", CompanyMode.class));
        MyPurchaseActivity mine = startedActivity(MyPurchaseActivity.class);
        RecyclerView rv = mine.findViewById(R.id.swipe_target);
        waitFor("orders", () -> rv.findViewHolderForAdapterPosition(4) != null && Screen.texts(rv).contains("取消原因：重复下单"));
        return mine;
    }

    /**
     * This helper returns the row view at adapter position i of the purchase list.
     */
    private static View row(MyPurchaseActivity mine, int i) {
        return Screen.row((RecyclerView) mine.findViewById(R.id.swipe_target), i);
    }

    @Test
    public void ordersShowTheActionsOfTheirStateAndAnUnpaidOrderCanBeCancelled() {
        MyPurchaseActivity mine = openFromTile();
        // The company_id sent is the c1 stored in the @Before method.
        assertEquals("c1", backend.last("GET", "/api/sp_service/GetBuyerOrderList").param("company_id"));
        List<String> unpaid = visibleTexts(row(mine, 0));
        // A status 0 row shows the unpaid label, the amount formatted as ¥500.00, and both a pay
        // and a cancel button; the list of texts is the failure message.
        assertTrue(unpaid.toString(), unpaid.contains("待付款") && unpaid.contains("¥500.00") && unpaid.contains("付款") && unpaid.contains("申请取消"));
        assertTrue(visibleTexts(row(mine, 1)).contains("待受理"));
        // A status 1 row hides the pay button, and a status 4 row hides its whole bottom bar.
        assertFalse(row(mine, 1).findViewById(R.id.my_payment).isShown());
        assertTrue(visibleTexts(row(mine, 2)).contains("进度查看"));
        assertTrue(visibleTexts(row(mine, 3)).contains("评价"));
        assertFalse(row(mine, 4).findViewById(R.id.bottom).isShown());

        // The button that pays at status 0 opens progress at status 2, passing the order's
        // order_guid as orderNo.
        Screen.tap(row(mine, 2).findViewById(R.id.my_payment));
        Intent progress = shadowOf(mine).getNextStartedActivity();
        assertEquals(ServiceProressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("SO3", progress.getStringExtra("orderNo"));

        // On an unpaid row my_logistics is the cancel button; cancelling takes a confirm dialog
        // and then a CancelOrder request with order_no.
        Screen.tap(row(mine, 0).findViewById(R.id.my_logistics));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        assertEquals("SO1", awaitRequest("GET", "/api/sp_service/CancelOrder").param("order_no"));
        waitFor("cancelled", () -> "订单已取消".equals(LibSupport.lastToast()));
    }

    @Test
    public void payingAnOrderWithWeChatMissingLeavesItUnpaid() {
        // Only wechat is true, so WeChat is the one channel the pay dialog can offer. PayRequest
        // answers with the fields of a WeChat app payment.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":false}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"package\":\"Sign=WXPay\"}");
        MyPurchaseActivity mine = openFromTile();
        Screen.tap(row(mine, 0).findViewById(R.id.my_payment));
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        // Payment is requested for module pay_spservice, with the order number passed as orderid.
        assertEquals("pay_spservice", config.param("module"));
        assertEquals("SO1", config.param("orderid"));
        waitFor("channels", () -> Screen.dialogShows("微信支付"));
        assertTrue(Screen.dialogShows("500.00元"));

        // The channel is chosen in the dialog's list first, and only then is payment confirmed,
        // which sends channel=wechat.
        LibSupport.clickRow((RecyclerView) Screen.dialog().findViewById(R.id.swipe_target), "微信支付");
        Screen.tap(Screen.dialog().findViewById(R.id.btn_confirm_pay));
        assertEquals("wechat", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        Intent[] found = new Intent[1];
        // The lambda cannot assign a local variable, so a one-element array carries the intent it
        // finds out of waitFor.
        waitFor("pay screen", () -> (found[0] = Screen.nextStarted(SolneVexWeChatPayPostActivity.class)) != null);
        // The started intent is only recorded, so the post screen is built from it here to run its
        // start-up. The toast and finish that follow leave the order unpaid.
        SolneVexWeChatPayPostActivity post = Robolectric.buildActivity(SolneVexWeChatPayPostActivity.class, found[0]).setup().get();
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void completedOrderIsRatedAndComplainedAbout() {
        // The detail answer for SO4 adds paid, accepted and finished times and payment_type 1,
        // which the detail shows as online payment.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetBuyerOrder", order("SO4", 3, "300",
                ",\"is_commented\":0,\"paid_time\":\"2026-11-02\",\"payment_type\":1,\"accepted_time\":\"2026-11-03\",\"finished_time\":\"2026-11-09\""));
        MyPurchaseActivity mine = openFromTile();
        Screen.tap(row(mine, 3));
        MyPurchaseOrderDetailActivity detail = startedActivity(MyPurchaseOrderDetailActivity.class);
        waitFor("order", () -> visibleTexts(detail.getWindow().getDecorView()).contains("订单编号：SO4"));
        // The detail loads the tapped order by sending its number as order_no.
        assertEquals("SO4", backend.last("GET", "/api/sp_service/GetBuyerOrder").param("order_no"));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("支付方式：线上支付") && shown.contains("完成时间：2026-11-09") && shown.contains("材料审核"));

        // The rating action is offered because SO4 has status 3 and is_commented 0.
        Screen.tapText(detail.getWindow().getDecorView(), "评价");
        ServiceCommentActivity rate = startedActivity(ServiceCommentActivity.class);
        // Stars are children of stars_group_lin in order, so child 3 is the fourth star and the
        // score sent is "4".
        Screen.tap(((ViewGroup) rate.findViewById(R.id.stars_group_lin)).getChildAt(3));
        ((EditText) rate.findViewById(R.id.edit_comment_et)).setText("很及时");
        // On both the rating and complaint screens, the more button submits.
        Screen.tap(rate.findViewById(R.id.more));
        Backend.Request comment = awaitRequest("POST", "/api/sp_service/CreateComment");
        assertEquals("4", Sent.field(comment, "score"));
        assertEquals("很及时", Sent.field(comment, "comment_desc"));
        assertEquals("SO4", Sent.field(comment, "order_no"));
        waitFor("rated", rate::isFinishing);

        Screen.tapText(detail.getWindow().getDecorView(), "投诉");
        ComplaintActivity complain = startedActivity(ComplaintActivity.class);
        // With no text entered, submitting only shows the empty-content toast. The request awaited
        // below is sent after text is set.
        Screen.tap(complain.findViewById(R.id.more));
        assertEquals("内容不能为空", LibSupport.lastToast());
        ((EditText) complain.findViewById(R.id.edit_comment_et)).setText("进度太慢");
        Screen.tap(complain.findViewById(R.id.more));
        Backend.Request complaint = awaitRequest("POST", "/api/sp_service/CreateComplaint");
        assertEquals("SO4", Sent.field(complaint, "order_no"));
        assertEquals("进度太慢", Sent.field(complaint, "complaint_desc"));
        waitFor("complained", complain::isFinishing);
    }

    /** After an order is placed its detail opens the pay dialog by itself, once. */
    @Test
    public void newOrderDetailOffersPaymentAtOnce() {
        // SO9 has status 0 (unpaid), and both wechat and alipay are enabled, so the dialog can
        // show the 支付宝 channel.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetBuyerOrder", order("SO9", 0, "500", ""));
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        Activity placed = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail is started the way placing an order starts it, with only an orderNo extra.
        placed.startActivity(new Intent(placed, MyPurchaseOrderDetailActivity.class).putExtra("orderNo", "SO9"));
        MyPurchaseOrderDetailActivity detail = startedActivity(MyPurchaseOrderDetailActivity.class);
        // No tap comes before this: opening the detail of an unpaid order is enough to request the
        // pay configuration.
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        assertEquals("SO9", config.param("orderid"));
        assertEquals("pay_spservice", config.param("module"));
        waitFor("channels", () -> Screen.dialogShows("支付宝支付"));
        // An unpaid order's detail also shows the notice about automatic cancellation after 30
        // minutes.
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("请在30分钟内完成付款，否则订单自动取消"));
    }

    /** Coming back to the list after a second page was loaded shows the list from its first page, each order once. */
    @Test
    public void returningAfterASecondPageShowsEachOrderOnce() {
        String path = "/api/sp_service/GetBuyerOrderList";
        // PageCount 2 lets a load-more ask for a second page after SO1.
        backend.answerData(Backend.API, "GET", path, "{\"PageCount\":2,\"Items\":[" + order("SO1", 1, "500", "") + "]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTool.skipToActivity(home, JSONObject.parseObject("{\"title\":\"buy\",\"text\":\"企业采购\"}", CompanyMode.class));
        // A controller is kept, not just the activity, so the test can later drive it through stop
        // and restart.
        ActivityController<MyPurchaseActivity> screen = Robolectric.buildActivity(MyPurchaseActivity.class,
                Screen.nextStarted(MyPurchaseActivity.class)).setup();
        RecyclerView rv = screen.get().findViewById(R.id.swipe_target);
        waitFor("page 1", () -> Screen.texts(rv).contains("¥500.00"));
        backend.answerData(Backend.API, "GET", path, "{\"PageCount\":2,\"Items\":[" + order("SO2", 1, "300", "") + "]}");
        ((SwipeToLoadLayout) screen.get().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // After page 2 the adapter holds two rows, SO1 and SO2.
        waitFor("page 2", () -> rv.findViewHolderForAdapterPosition(1) != null && Screen.texts(rv).contains("¥300.00"));

        backend.answerData(Backend.API, "GET", path, "{\"PageCount\":2,\"Items\":[" + order("SO1", 1, "500", "") + "]}");
        // Stopping and resuming the screen makes it ask for the list again, which gives the third
        // request awaited next.
        screen.pause().stop().restart().start().resume();
        waitFor("list again", () -> backend.requests("GET", path).size() == 3);
        // One item means the reload replaced the list; had it been appended, the adapter would
        // hold SO1, SO2 and SO1 again.
        waitFor("first page only", () -> rv.getAdapter().getItemCount() == 1 && !Screen.texts(rv).contains("¥300.00"));
    }
}
