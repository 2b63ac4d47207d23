/*
 * Walks the payment screens against canned backend answers. On the bill detail and the
 * property-fee screen, ticked rooms become an order; the order list can pay or cancel; an order's
 * detail opens the pay dialog. loggedIn must run first: it creates the activity used as the
 * starting context and sets the user and park, and a park id of "-1" makes ordering look up
 * building accounts first. MONTHS and ORDER build the JSON the screens parse, and the expected
 * totals and item ids follow from their rooms.
 */
package com.solnevex.bill;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.bill.view.BillDetailActivity;
import com.solnevex.bill.view.BillHomeActivity;
import com.solnevex.bill.view.PaymentOrderActivity;
import com.solnevex.bill.view.PaymentOrderDetailActivity;
import com.solnevex.bill.view.PropertyPaymentActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bill detail, paying property fees directly, my payment orders and an order's
 * detail. Payment runs to the pay stand-ins, which leave the order unpaid.
 */
public class BillPaymentTest extends AppTest {

    /** One bill: two unpaid rooms (120.5 and 80) and a paid one, all in building B1. */
    private static final String MONTHS = "[{\"bill_id\":\"b1\",\"bill_period\":\"2026-11\",\"total_fee\":200.5,\"items\":["
            + room("i1", "A座101", 0, 120.5) + "," + room("i2", "A座102", 0, 80) + "," + room("i3", "A座103", 1, 99) + "]}]";

    /**
     * Builds one room item in building B1 whose single fee line equals its total; status 0 counts
     * as unpaid and 1 as paid.
     */
    private static String room(String id, String name, int status, double fee) {
        return "{\"item_id\":\"" + id + "\",\"building_id\":\"B1\",\"room_name\":\"" + name + "\",\"status\":" + status
                + ",\"total_fee\":" + fee + ",\"items\":[{\"key\":\"物业费\",\"value\":" + fee + "}]}";
    }

    /**
     * An unpaid order (status 0) for account 77 with a company invoice; its items are the MONTHS
     * bills, so the detail shows 200.50.
     */
    private static final String ORDER = "{\"order_id\":\"ord-1\",\"created_time\":\"2026-12-14 10:00:00\",\"total_amount\":200.5,"
            + "\"status\":0,\"account_id\":77,\"with_invoice\":true,"
            + "\"invoice\":{\"invoiceTitle\":\"某某科技有限公司\",\"tfn\":\"91310000XX\",\"invoiceType\":1,\"vat\":false},"
            + "\"items\":" + MONTHS + "}";

    /**
     * Set by loggedIn; ARouter navigation and hand-built intents start from it.
     */
    private Activity me;

    private void loggedIn(String parkId) {
        me = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(me, "u1");
        LibSupport.choosePark(me, parkId);
    }

    /**
     * Same route as the home test with a personal owner (2, company "0"); waits until row 1, the
     * single bill, is bound.
     */
    private BillHomeActivity openBills() {
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetPaymentBills",
                "{\"Items\":[{\"bill_id\":\"b1\",\"bill_period\":\"2026-11\",\"total_amount\":200.5,\"status\":0}],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetTotalAmount", "200.5");
        ARouter.getInstance().build("/bill_main/home").withInt("owner_type", 2).withString("company_id", "0").navigation(me);
        BillHomeActivity bills = startedActivity(BillHomeActivity.class);
        RecyclerView rv = bills.findViewById(R.id.swipe_target);
        waitFor("bill row", () -> rv.findViewHolderForAdapterPosition(1) != null);
        return bills;
    }

    /** The room row of an expandable bill list, by room name. */
    private static View roomRow(View root, String roomName) {
        // Only rows currently laid out as children are searched, so the list must be measured and
        // laid out first.
        ExpandableListView rooms = root.findViewById(R.id.expand_list);
        for (int i = 0; i < rooms.getChildCount(); i++) {
            if (visibleTexts(rooms.getChildAt(i)).contains(roomName)) {
                return rooms.getChildAt(i);
            }
        }
        throw new AssertionError("no room " + roomName);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        LibSupport.tap(screen.findViewById(id));
    }

    /** Lets time pass on the main looper (a tapped view stays disabled for 2 s). */
    private static void pass(long millis) {
        // Idles the main looper with its clock advanced by millis, running the tasks that fall due
        // within that span.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A bill row opens its detail; select-all counts only unpaid rooms; the ticked rooms become an order. */
    @Test
    public void billDetailOrdersTheTickedUnpaidRooms() {
        loggedIn("p1");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetMonthBills", MONTHS);
        backend.answerData(Backend.API, "POST", "/api/PmsPayment/CreateOrders", "\"ord-1\"");
        BillHomeActivity bills = openBills();
        RecyclerView rv = bills.findViewById(R.id.swipe_target);
        // Row 1 is bill b1; tapping it starts the detail for a result.
        LibSupport.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult open = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(66, open.requestCode);
        assertEquals("b1", open.intent.getStringExtra("bill_id"));
        BillDetailActivity detail = startedActivity(BillDetailActivity.class);
        RecyclerView months = detail.findViewById(R.id.rv_content);
        waitFor("rooms", () -> detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE
                && months.findViewHolderForAdapterPosition(0) != null);
        assertEquals("b1", backend.last("GET", "/api/PmsPayment/GetMonthBills").param("bill_id"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // Select-all ticks only the unpaid rooms: 120.5 + 80 = 200.50, leaving out the paid 99.
        LibSupport.tap(detail.findViewById(R.id.rb_all));
        assertEquals("¥200.50", text(detail, R.id.tv_total));
        View month = months.findViewHolderForAdapterPosition(0).itemView;
        // The row is measured at 1080 px wide and up to 2000 px high and laid out, so the
        // expandable list creates the room children roomRow looks for.
        month.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        month.layout(0, 0, 1080, month.getMeasuredHeight());
        // Unticking A座102 removes 80, giving 200.50 − 80 = 120.50. Select-all turns off because
        // not every unpaid room is ticked.
        LibSupport.tap(roomRow(month, "A座102").findViewById(R.id.iv_select));
        assertEquals("¥120.50", text(detail, R.id.tv_total));
        assertFalse(detail.findViewById(R.id.rb_all).isSelected());

        // The order body carries only i1, the bill id, no invoice and the park set by loggedIn.
        LibSupport.tap(detail.findViewById(R.id.tv_submit));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST", "/api/PmsPayment/CreateOrders").body);
        assertEquals("[\"i1\"]", order.getJSONArray("items").toJSONString());
        assertEquals("b1", order.getString("bill_id"));
        assertEquals("false", order.getString("with_invoice"));
        assertEquals("p1", order.getString("park_id"));
        // After the order is created, the detail finishes and starts the order detail with
        // show_pay, so that screen opens the pay dialog.
        waitFor("order detail", detail::isFinishing);
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PaymentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ord-1", next.getStringExtra("order_id"));
        assertTrue(next.getBooleanExtra("show_pay", false));
        assertEquals("订单提交成功", LibSupport.lastToast());
    }

    /** A waiting order on the bill is pointed out, and "去处理" opens the order list. */
    @Test
    public void waitingOrderTipLeadsToTheOrderList() {
        loggedIn("p1");
        // The waiting-order message is spliced into the bill JSON right after its total_fee.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetMonthBills",
                MONTHS.replace("\"total_fee\":200.5,", "\"total_fee\":200.5,\"order_wating_msg\":\"您有一笔待支付订单\","));
        Intent intent = new Intent(me, BillDetailActivity.class).putExtra("bill_id", "b1").putExtra("owner_type", 2)
                .putExtra("company_id", "0").putExtra("status", 0);
        // The detail is created straight from an intent here, not through the bill list.
        Robolectric.buildActivity(BillDetailActivity.class, intent).setup();
        // The tip dialog appears after the bills arrive on another thread, so the wait checks both
        // that a dialog exists and that it shows the message.
        waitFor("tip", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(LibSupport.latestDialog()).contains("您有一笔待支付订单"));
        LibSupport.tapText(LibSupport.latestDialog(), "去处理");
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), list.getComponent().getClassName());
        // owner_type passes from the detail's intent on to the order list.
        assertEquals(2, list.getIntExtra("owner_type", 0));
    }

    private PropertyPaymentActivity openPropertyFees() {
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetMonthBills", MONTHS);
        backend.answerData(Backend.API, "POST", "/api/PmsPayment/CreateOrders", "\"ord-2\"");
        ARouter.getInstance().build("/payment/home").withInt("owner_type", 2).withString("company_id", "0").navigation(me);
        PropertyPaymentActivity pay = startedActivity(PropertyPaymentActivity.class);
        RecyclerView rv = pay.findViewById(R.id.swipe_target);
        // The wait needs two adapter items and position 0 bound.
        waitFor("bills", () -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        return pay;
    }

    /** Home's pay-fees screen: ticking a bill ticks its rooms; its unpaid rooms are ordered. */
    @Test
    public void propertyFeesAreOrderedByBill() {
        loggedIn("p1");
        PropertyPaymentActivity pay = openPropertyFees();
        assertEquals("个人房产物业费", text(pay, R.id.tv_top));
        assertEquals("0", backend.last("GET", "/api/PmsPayment/GetMonthBills").param("bill_id"));

        // Submitting with nothing ticked only shows a toast and sends no order.
        tap(pay, R.id.tv_submit);
        assertEquals("请选择账单", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/PmsPayment/CreateOrders"));

        RecyclerView rv = pay.findViewById(R.id.swipe_target);
        // Ticking the bill ticks its unpaid rooms: 120.5 + 80 = 200.50, shown without the ¥ sign
        // on this screen. Select-all turns on.
        LibSupport.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select));
        assertEquals("200.50", text(pay, R.id.tv_total));
        assertTrue(pay.findViewById(R.id.rb_all).isSelected());

        // 2100 ms outlasts the 2 s the tapped submit button stays disabled after the first tap.
        pass(2100);
        tap(pay, R.id.tv_submit);
        JSONObject order = JSONObject.parseObject(awaitRequest("POST", "/api/PmsPayment/CreateOrders").body);
        // Only the unpaid i1 and i2 are ordered. On this screen bill_id is "0", and account_id is
        // "0" because park p1 looks up no building account.
        assertEquals("[\"i1\",\"i2\"]", order.getJSONArray("items").toJSONString());
        assertEquals("0", order.getString("bill_id"));
        assertEquals("0", order.getString("account_id"));
        waitFor("order detail", pay::isFinishing);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaymentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ord-2", next.getStringExtra("order_id"));
    }

    /** In a park whose fees go to building accounts ("-1"), the order carries the buildings' account. */
    @Test
    public void buildingAccountIsLookedUpBeforeOrdering() {
        // Park "-1" sends fees to building accounts.
        loggedIn("-1");
        backend.answerData(Backend.PAY, "GET", "/Gateway/BuildingPayConfig",
                "[{\"account_id\":77,\"account_name\":\"A座物业\",\"building_ids\":\"B1\"}]");
        PropertyPaymentActivity pay = openPropertyFees();
        // Select-all, then submit: before ordering, the screen asks the pay gateway for the
        // account of building B1, which holds the ticked rooms.
        tap(pay, R.id.rb_all);
        tap(pay, R.id.tv_submit);

        Backend.Request config = awaitRequest("GET", "/Gateway/BuildingPayConfig");
        assertEquals("PAY_PROPERTY", config.param("module"));
        assertEquals("B1", config.param("buildingIds"));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST", "/api/PmsPayment/CreateOrders").body);
        // The single returned account, 77, is used without asking and is passed on as the
        // accountId extra to the order detail.
        assertEquals("77", order.getString("account_id"));
        waitFor("order detail", pay::isFinishing);
        assertEquals(77, shadowOf(app()).getNextStartedActivity().getIntExtra("accountId", 0));
    }

    /** With fees going to several building accounts, the account picked orders only the ticked unpaid rooms. */
    @Test
    public void pickedAccountOrdersOnlyTheTickedRooms() {
        loggedIn("-1");
        // Rooms in two buildings: i1 and i2 in B1, and i4 in B2, whose building id is swapped by
        // replace.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetMonthBills", "[{\"bill_id\":\"b1\",\"bill_period\":\"2026-11\","
                + "\"total_fee\":260.5,\"items\":[" + room("i1", "A座101", 0, 120.5) + "," + room("i2", "A座102", 0, 80) + ","
                + room("i4", "B座201", 0, 60).replace("\"B1\"", "\"B2\"") + "]}]");
        backend.answerData(Backend.API, "POST", "/api/PmsPayment/CreateOrders", "\"ord-2\"");
        backend.answerData(Backend.PAY, "GET", "/Gateway/BuildingPayConfig", "[{\"account_id\":77,\"account_name\":\"A座物业\","
                + "\"building_ids\":\"B1\"},{\"account_id\":78,\"account_name\":\"B座物业\",\"building_ids\":\"B2\"}]");
        ARouter.getInstance().build("/payment/home").withInt("owner_type", 2).withString("company_id", "0").navigation(me);
        PropertyPaymentActivity pay = startedActivity(PropertyPaymentActivity.class);
        RecyclerView rv = pay.findViewById(R.id.swipe_target);
        waitFor("bills", () -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        View bill = rv.findViewHolderForAdapterPosition(0).itemView;
        bill.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        bill.layout(0, 0, 1080, bill.getMeasuredHeight());
        LibSupport.tap(roomRow(bill, "A座101").findViewById(R.id.iv_select));
        LibSupport.tap(roomRow(bill, "B座201").findViewById(R.id.iv_select));
        // Ticked A座101 and B座201: 120.5 + 60 = 180.50.
        assertEquals("180.50", text(pay, R.id.tv_total));

        tap(pay, R.id.tv_submit);
        // The buildings of both ticked rooms are sent, joined by a comma.
        assertEquals("B1,B2", awaitRequest("GET", "/Gateway/BuildingPayConfig").param("buildingIds"));
        // Two accounts come back, so a picker dialog opens; the wait ends when the dialog lists
        // the second account.
        waitFor("accounts", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(LibSupport.latestDialog()).contains("B座物业"));
        ExpandableListView accounts = LibSupport.latestDialog().findViewById(R.id.expand_list);
        // Clicks the first group, account 77 for B1, then confirms with tv_next.
        accounts.performItemClick(accounts.getChildAt(0), 0, accounts.getItemIdAtPosition(0));
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.tv_next));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST", "/api/PmsPayment/CreateOrders").body);
        // Only i1 is ordered: the other ticked room, i4, belongs to the account not chosen, and i2
        // was never ticked.
        assertEquals("[\"i1\"]", order.getJSONArray("items").toJSONString());
        assertEquals("77", order.getString("account_id"));
    }

    /** The pay dialog's channel row with this label, tapped. */
    private static void pickChannel(String label) {
        View dialog = LibSupport.latestDialog();
        RecyclerView channels = dialog.findViewById(R.id.swipe_target);
        // The channels load after the PayConfig answer, so the wait needs both adapter items and
        // laid-out children.
        waitFor("channels", () -> channels.getAdapter().getItemCount() > 0 && channels.getChildCount() > 0);
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (visibleTexts(channels.getChildAt(i)).contains(label)) {
                LibSupport.tap(channels.getChildAt(i));
                // Picks the channel and confirms in one step; the first row whose texts include
                // the label wins.
                LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
                return;
            }
        }
        throw new AssertionError("no channel " + label + " in " + visibleTexts(channels));
    }

    /** "More" on the bills opens my orders; a waiting order is paid by WeChat (no WeChat here), another cancelled. */
    @Test
    public void waitingOrderIsPaidOrCancelledFromTheList() {
        loggedIn("p1");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetOrders", "{\"Items\":["
                + "{\"order_id\":\"ord-1\",\"created_time\":\"2026-12-14 10:00:00\",\"total_amount\":200.5,\"status\":0,\"account_id\":77},"
                + "{\"order_id\":\"ord-0\",\"created_time\":\"2026-12-01 09:00:00\",\"total_amount\":90,\"status\":2}],\"PageCount\":1}");
        // WeChat and Alipay are enabled, and UnionPay is off, so the WeChat row can be picked.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"appid\":\"wx-app\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre-1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"package\":\"Sign=WXPay\"}");
        BillHomeActivity bills = openBills();
        tap(bills, R.id.more);
        PaymentOrderActivity orders = startedActivity(PaymentOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.swipe_target);
        // Both orders must be laid out as children: index 0 is the waiting one, and index 1 has
        // status 2 and its bottom bar hidden.
        waitFor("orders", () -> rv.getChildCount() == 2);
        View waiting = rv.getChildAt(0);
        assertTrue(visibleTexts(waiting).contains("待支付"));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(visibleTexts(rv.getChildAt(1)).contains("已取消"));

        LibSupport.tap(waiting.findViewById(R.id.tv_pay));
        pickChannel("微信支付");
        // PayConfig is asked for the property module and the order's account, 77.
        Backend.Request config = backend.last("GET", "/Gateway/PayConfig");
        assertEquals("PAY_PROPERTY", config.param("module"));
        assertEquals("77", config.param("account_id"));
        Backend.Request payRequest = awaitRequest("GET", "/Gateway/PayRequest");
        assertEquals("wechat", payRequest.param("channel"));
        assertEquals("ord-1", payRequest.param("orderid"));
        // The WeChat pay screen starts after an answer from another thread; peek waits for it
        // without consuming the intent.
        waitFor("WeChat pay screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        SolneVexWeChatPayPostActivity weChat = startedActivity(SolneVexWeChatPayPostActivity.class);
        assertTrue(weChat.isFinishing());
        // Without WeChat installed, the screen shows a toast and finishes without starting
        // anything else.
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Cancel on the same first row, confirmed with the app's comfirm string; the request
        // carries the order id and the owner type.
        LibSupport.tap(rv.getChildAt(0).findViewById(R.id.tv_cancel));
        LibSupport.tapText(LibSupport.latestDialog(), app().getString(R.string.comfirm));
        Backend.Request cancel = awaitRequest("POST", "/api/PmsPayment/CancelOrders");
        assertEquals("ord-1", cancel.param("order_id"));
        assertEquals("2", cancel.param("owner_type"));
        waitFor("cancelled", () -> "取消订单成功".equals(LibSupport.lastToast()));
    }

    private PaymentOrderDetailActivity openOrder(boolean showPay) {
        // show_pay decides whether the detail opens the pay dialog by itself; accountId 77 goes
        // into the PayConfig request.
        Intent intent = new Intent(me, PaymentOrderDetailActivity.class).putExtra("order_id", "ord-1")
                .putExtra("owner_type", 2).putExtra("company_id", "0").putExtra("show_pay", showPay).putExtra("accountId", 77);
        PaymentOrderDetailActivity detail = Robolectric.buildActivity(PaymentOrderDetailActivity.class, intent).setup().get();
        // Ready once the order number label has been filled from GetOrderDetail.
        waitFor("order", () -> text(detail, R.id.tv_order_num).equals("订单号：ord-1"));
        return detail;
    }

    /** After ordering, the detail opens the pay dialog itself; UnionPay comes back unpaid and the order stays waiting. */
    @Test
    public void orderDetailPaysByUnionPayAndStaysWaiting() {
        loggedIn("p1");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetOrderDetail", ORDER);
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":false,\"alipay\":false,\"unionpay\":true}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"tn-1\",\"mode\":\"01\"}");
        PaymentOrderDetailActivity detail = openOrder(true);
        assertEquals("ord-1", backend.last("GET", "/api/PmsPayment/GetOrderDetail").param("order_id"));
        assertEquals("待支付", text(detail, R.id.tv_state));
        assertEquals("200.50", text(detail, R.id.tv_total));
        assertEquals("抬头名称：某某科技有限公司", text(detail, R.id.tv_invoice_title));
        assertEquals("税号：91310000XX", text(detail, R.id.tv_vat_num));

        // Copy puts the invoice title and the tax number on the clipboard together, with no
        // separator.
        tap(detail, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("某某科技有限公司91310000XX", clip.getPrimaryClip().getItemAt(0).getText().toString());

        pickChannel("银联支付");
        assertEquals("unionpay", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        waitFor("UnionPay screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        SolneVexUnionPayPostActivity union = startedActivity(SolneVexUnionPayPostActivity.class);
        // The UnionPay screen starts the SDK's PayActivity for a result with tn-1. The test builds
        // that activity and hands its result code and intent back.
        ShadowActivity.IntentForResult control = shadowOf(union).getNextStartedActivityForResult();
        assertEquals("tn-1", control.intent.getStringExtra(PayActivity.EXTRA_TN));
        PayActivity unionPay = Robolectric.buildActivity(PayActivity.class, control.intent).setup().get();
        shadowOf(union).receiveResult(control.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertTrue(union.isFinishing());

        // After a short pass the detail has not reloaded (still one GetOrderDetail request) and
        // stays open and waiting.
        pass(100);
        assertEquals(1, backend.requests("GET", "/api/PmsPayment/GetOrderDetail").size());
        assertEquals("待支付", text(detail, R.id.tv_state));
        assertFalse(detail.isFinishing());
    }

    /** Cancelling reloads the order, which then shows cancelled. */
    @Test
    public void cancelledOrderIsReloaded() {
        loggedIn("p1");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetOrderDetail", ORDER);
        PaymentOrderDetailActivity detail = openOrder(false);
        // Without show_pay, no pay config is requested.
        assertNull(backend.last("GET", "/Gateway/PayConfig"));

        // The next GetOrderDetail answer is switched to cancelled with a cancel time, so the
        // reload after cancelling shows it.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetOrderDetail",
                ORDER.replace("\"status\":0", "\"status\":2,\"cancel_time\":\"2026-12-14 11:00:00\""));
        tap(detail, R.id.tv_cancel);
        LibSupport.tapText(LibSupport.latestDialog(), app().getString(R.string.comfirm));
        assertEquals("ord-1", awaitRequest("POST", "/api/PmsPayment/CancelOrders").param("order_id"));
        waitFor("cancelled", () -> "已取消".equals(text(detail, R.id.tv_state)));
        assertEquals("取消时间：2026-12-14 11:00:00", text(detail, R.id.tv_cancel_time));
        // A cancelled order hides the bottom bar.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
        List<String> texts = visibleTexts((ViewGroup) detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("订单状态：已取消"));
    }
}
