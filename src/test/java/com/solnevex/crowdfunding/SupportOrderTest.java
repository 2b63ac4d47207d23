/*
 * Walks a supporter through backing a project, then through the order's later states. openDetail
 * registers the project, its one level and an empty comment page, then routes to
 * /crowd_funding/detail. openSupportSheet opens the level sheet from there. Confirming the sheet
 * leads on to the order form, order creation, the order detail and the pay sheet. openOrder jumps
 * straight to an order in a chosen state via /crowd_order/detail, and the receive, review, cancel
 * and ended-project tests start from it. Replies are always registered before the step that
 * requests them, and a later reply answers the next reload.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.view.CrowdFundingDetailActivity;
import com.solnevex.crowdfunding.view.OrderAllActivity;
import com.solnevex.crowdfunding.view.OrderInformActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.view.ActionEditCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.confirmDialog;
import static com.solnevex.crowdfunding.CrowdScreens.project;
import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static com.solnevex.crowdfunding.CrowdScreens.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support a project: pick a level, fill the order, pay (to the pay sheet), then receive and review it. */
public class SupportOrderTest extends AppTest {

    /**
     * Order 501 reply in which only the pay and returns statuses vary. The tests pair (0,0) with
     * 等待付款, (1,1) with 待收货 and (1,2) with 已收货.
     */
    private static String order(int payStatus, int returnsStatus) {
        return "{\"crowd_support_id\":501,\"crowd_support_order\":\"CS501\",\"crowd_id\":11,\"crowd_name\":\"手作陶杯\","
                + "\"level_amount\":99.0,\"level_remark\":\"一份礼盒\",\"buy_num\":2,\"payment_amount\":198.0,\"delivery_amount\":10.0,"
                + "\"delivery_way\":\"1\",\"pay_status\":" + payStatus + ",\"returns_status\":" + returnsStatus + ",\"audit_status\":3,"
                + "\"crowdendtime\":\"12天\",\"count_down_str\":600,\"consignee\":\"赵九\",\"consignee_tel\":\"13800000009\","
                + "\"consignee_address\":\"A栋101\",\"create_time\":\"2026-05-04 10:00:00\",\"user_id\":\"u1\",\"nickname\":\"发起人\","
                + "\"articleViewModelList\":[]}";
    }

    /**
     * Logs in as the given user, so the same project can be opened by a supporter, u9, or by its
     * launcher, u1. Returns only once the support button shows the level amount 99, which means
     * the levels have loaded.
     */
    private CrowdFundingDetailActivity openDetail(String userId) {
        LibSupport.login(app(), userId);
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetCrowdModel", project(11, "手作陶杯", 3, "12天"));
        // A single level: 99.0 each, a delivery fee of 10.0, and max_num 5 per person.
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdLevelJoinCrowdToList", "[{\"crowd_level_id\":61,\"level_amount\":99.0,"
                + "\"level_remark\":\"一份礼盒\",\"number\":3,\"delivery_way\":1,\"delivery_amount\":10.0,\"max_num\":5}]");
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":[],\"PageCount\":0,\"Total\":0}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/crowd_funding/detail").withInt("crowd_id", 11).navigation(home);
        CrowdFundingDetailActivity detail = startedActivity(CrowdFundingDetailActivity.class);
        waitFor("project", () -> visibleTexts(detail.getWindow().getDecorView()).contains("¥99起 立即支持"));
        return detail;
    }

    /** The support sheet the detail's button opens, with its level shown. */
    private Dialog openSupportSheet(CrowdFundingDetailActivity detail) {
        tap(detail.findViewById(R.id.to_support));
        // The sheet is a dialog, taken as the latest one shown. Waiting for the level text ensures
        // its list has been bound.
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor("level", () -> visibleTexts(sheet.getWindow().getDecorView()).contains("一份礼盒"));
        return sheet;
    }

    /**
     * The full purchase: pick a quantity, fill the order form, agree, create the order, and land
     * on its detail with the pay sheet open.
     */
    @Test
    public void supportPicksALevelPlacesTheOrderAndOpensThePaySheet() {
        CrowdFundingDetailActivity detail = openDetail("u9");
        backend.answerData(Backend.API, "GET", "/api/Shopping_AddressManager/shopping_addressToList", "[{\"ID\":\"a1\",\"Contacts\":\"赵九\","
                + "\"ContactTel\":\"13800000009\",\"ContactAdd\":\"A栋101\",\"lat\":\"0\",\"lng\":\"0\",\"IsDefault\":1}]");
        Dialog sheet = openSupportSheet(detail);
        // Levels are requested with crowd_id 11.
        assertEquals("11", backend.last("GET", "/api/crowd/CrowdLevelJoinCrowdToList").param("crowd_id"));
        List<String> shown = visibleTexts(sheet.getWindow().getDecorView());
        // Delivery way 1 is shown as 快递 with its 10.0 fee, and max_num as the per-person cap of 5.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("99", "配送方式：快递(10.0元)", "(单人最多支持5份)")));
        // The quantity starts at 1, so one tap on the plus button makes it 2.
        tap(sheet.findViewById(R.id.iv_add));
        assertEquals("2", ((EditText) sheet.findViewById(R.id.et_num)).getText().toString());
        tap(sheet.findViewById(R.id.tv_confirm));

        OrderInformActivity form = startedActivity(OrderInformActivity.class);
        waitFor("address", () -> visibleTexts(form.getWindow().getDecorView()).contains("A栋101"));
        List<String> texts = visibleTexts(form.getWindow().getDecorView());
        // Goods cost 2 × 99.00 = 198.00, and adding the 10.00 delivery fee gives the total 208.00.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("手作陶杯", "档位金额：¥99.00", "数量:2", "198.00", "¥10.00", "¥208.00")));

        // Placing the order before ticking the agreement only shows a toast, and no create request
        // is sent.
        tap(form.findViewById(R.id.order_place_order));
        assertEquals("请阅读并同意支持者协议", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/crowd/CrowdSupportCreate"));

        // Queued before the second tap. Creation returns id 501, the detail then loads that order
        // as unpaid, and the pay sheet asks for its config.
        backend.answerData(Backend.API, "POST", "/api/crowd/CrowdSupportCreate", "{\"crowd_support_id\":501}");
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdSupportModel", order(0, 0));
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        tap(form.findViewById(R.id.order_agreement_radio));
        tap(form.findViewById(R.id.order_place_order));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/crowd/CrowdSupportCreate").body);
        assertEquals("11", sent.getString("crowd_id"));
        assertEquals("61", sent.getString("crowd_level_id"));
        assertEquals("2", sent.getString("buy_num"));
        // payment_amount is sent as the goods amount, 198.00, without the delivery fee.
        assertEquals("198.00", sent.getString("payment_amount"));
        assertEquals("赵九", sent.getString("consignee"));
        assertEquals("A栋101", sent.getString("consignee_address"));

        // A one-element array lets the lambda keep the intent it found. The intent is read from
        // the application's record of started activities.
        Intent[] next = new Intent[1];
        waitFor("order detail", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(OrderAllActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("501", next[0].getStringExtra("orderId"));
        // Built from the captured intent, so the detail gets orderId 501 exactly as the form sent
        // it.
        OrderAllActivity orderScreen = Robolectric.buildActivity(OrderAllActivity.class, next[0]).setup().get();
        assertEquals("501", awaitRequest("GET", "/api/crowd/CrowdSupportModel").param("crowd_support_id"));
        waitFor("waiting for payment", () -> visibleTexts(orderScreen.getWindow().getDecorView()).contains("等待付款"));
        // a new order goes straight to the pay sheet (the pay SDKs are stand-ins: nothing is paid here)
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        // The pay config is asked with module pay_groupon and the order number CS501, not the
        // numeric id. The sheet is tagged pay_groupon--> 0.
        assertEquals("pay_groupon", config.param("module"));
        assertEquals("CS501", config.param("orderid"));
        assertNotNull(orderScreen.getSupportFragmentManager().findFragmentByTag("pay_groupon--> 0"));
    }

    /** A project's own launcher cannot support it. */
    @Test
    public void launcherCannotSupportOwnProject() {
        CrowdFundingDetailActivity detail = openDetail("u1");
        Dialog sheet = openSupportSheet(detail);
        // Confirming as the launcher shows a refusal toast and starts nothing.
        tap(sheet.findViewById(R.id.tv_confirm));
        assertEquals("不能支持自己发起的聚好物", LibSupport.lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A cleared quantity box orders nothing. */
    @Test
    public void clearedQuantityIsNotOrdered() {
        CrowdFundingDetailActivity detail = openDetail("u9");
        Dialog sheet = openSupportSheet(detail);
        ((EditText) sheet.findViewById(R.id.et_num)).setText("");
        tap(sheet.findViewById(R.id.tv_confirm));
        assertEquals("请输入有效的数量", LibSupport.lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Routes to order 501 with the given fragment value, then waits until the order reply has been
     * requested, so the returned screen is already loading.
     */
    private OrderAllActivity openOrder(String orderJson, int fragment) {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdSupportModel", orderJson);
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/crowd_order/detail").withString("orderId", "501").withInt("fragment", fragment).navigation(hub);
        OrderAllActivity orderScreen = startedActivity(OrderAllActivity.class);
        awaitRequest("GET", "/api/crowd/CrowdSupportModel");
        return orderScreen;
    }

    /** A shipped order is confirmed as received, then reviewed, which marks it returned. */
    @Test
    public void shippedOrderIsReceivedThenReviewed() {
        OrderAllActivity orderScreen = openOrder(order(1, 1), 1);
        waitFor("to receive", () -> visibleTexts(orderScreen.getWindow().getDecorView()).contains("待收货"));
        // Queued before confirming, so the reload after delivery confirmation shows the received
        // state.
        backend.answerData(Backend.API, "GET", "/api/crowd/CrowdSupportModel", order(1, 2));
        tap(orderScreen.findViewById(R.id.order_right));
        confirmDialog();
        // Confirming receipt is a GET carrying the support id.
        assertEquals("501", awaitRequest("GET", "/api/crowd/CrowdSupportUpdateDelivery").param("crowd_support_id"));
        waitFor("received", () -> visibleTexts(orderScreen.getWindow().getDecorView()).contains("已收货"));
        assertEquals("已确认收货", LibSupport.lastToast());

        // Once the order is received, the same right button opens the review screen for a result,
        // titled 评价.
        tap(orderScreen.findViewById(R.id.order_right));
        ShadowActivity.IntentForResult review = startedForResult(orderScreen, ActionEditCommentActivity.class);
        assertEquals(ActionEditCommentActivity.class.getName(), review.intent.getComponent().getClassName());
        assertEquals("评价", review.intent.getStringExtra("title"));
        // Returning RESULT_OK from the review makes the order call CrowdSupportReturnsUpdate for
        // 501.
        shadowOf(orderScreen).receiveResult(review.intent, Activity.RESULT_OK, new Intent());
        assertEquals("501", awaitRequest("GET", "/api/crowd/CrowdSupportReturnsUpdate").param("crowd_support_id"));
    }

    /** An unpaid order opened from a list is not paid at once and can be cancelled; an ended project's order cannot be paid. */
    @Test
    public void unpaidOrderIsCancelledAndAnEndedOneCannotBePaid() {
        OrderAllActivity orderScreen = openOrder(order(0, 0), 1);
        waitFor("waiting for payment", () -> visibleTexts(orderScreen.getWindow().getDecorView()).contains("等待付款"));
        // Opened with fragment 1, an unpaid order does not add the pay sheet by itself, unlike the
        // newly created order above.
        assertNull(orderScreen.getSupportFragmentManager().findFragmentByTag("pay_groupon--> 0"));
        tap(orderScreen.findViewById(R.id.order_left));
        confirmDialog();
        assertEquals("501", awaitRequest("GET", "/api/crowd/CrowdSupportCancelUpdate").param("crowd_support_id"));
        waitFor("cancelled", () -> "已取消订单".equals(LibSupport.lastToast()));

        // The same unpaid order, but with 0天 left and fragment 0. The end notice must show, the
        // pay button must stay hidden, and no pay sheet may be added.
        OrderAllActivity ended = openOrder(order(0, 0).replace("\"crowdendtime\":\"12天\"", "\"crowdendtime\":\"0天\""), 0);
        waitFor("ended", () -> ended.findViewById(R.id.order_end).isShown());
        assertTrue(!ended.findViewById(R.id.order_right).isShown());
        assertNull(ended.getSupportFragmentManager().findFragmentByTag("pay_groupon--> 0"));
    }
}
