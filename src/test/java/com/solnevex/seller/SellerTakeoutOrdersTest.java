/*
 * Robolectric tests cover the seller's takeout order flow against a scripted backend. order builds
 * one order JSON in which only the id, status, payment type and paid flag vary. page wraps orders
 * in a single-page envelope, and takeoutTab opens the takeout screen on a given status tab.
 * Accepting, rejecting, shipping and delivering each post a different Order_Status to the same
 * update path. Each test checks both the posted fields and the toast that follows. Courier
 * deliveries, filtered history and refund confirmation follow the same pattern: queue answers,
 * open the tile, act, then inspect the recorded requests.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solnevex.apex.R;
import com.solnevex.seller.view.SellerDistributionOrderActivity;
import com.solnevex.seller.view.SellerHistoryDeliveryActivity;
import com.solnevex.seller.view.SellerHistoryOrderActivity;
import com.solnevex.seller.view.SellerParkOrderDetailActivity;
import com.solnevex.seller.view.SellerRefundMgtOrderActivity;
import com.solnevex.seller.view.SellerRefundMgtOrderDetailActivity;
import com.solnevex.seller.view.SellerTakeoutOrderActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Takeout orders, courier deliveries, order history, refunds (park shop). */
public class SellerTakeoutOrdersTest extends SellerTest {

    /**
     * Fixed fields produce the rendered texts the tests expect. TodayShortNo 7 becomes "#7",
     * TimesToOrder 3 becomes "第3次下单", and Amount_payable "25.5" becomes "￥25.50". OrderNO is "NO"
     * plus the id.
     */
    private static String order(String id, int status, int paymentType, int paid) {
        return "{\"OrderID\":\"" + id + "\",\"OrderNO\":\"NO" + id + "\",\"TodayShortNo\":7,\"goodsNum\":2,\"Contacts\":\"张三\",\"UserSex\":0,"
                + "\"UserName\":\"zhangsan\",\"TimesToOrder\":3,\"ContactTel\":\"13800000001\",\"ContactAdd\":\"A座101\",\"CreateTime\":\"2026-12-01 11:20\","
                + "\"Amount_payable\":\"25.5\",\"Payment_Type\":" + paymentType + ",\"Payment_Status\":" + paid + ",\"Order_Status\":" + status
                + ",\"Callnumber\":0,\"Distribution_User_Name\":\"李四\",\"Distribution_User_Phone\":\"13900000002\","
                + "\"Deal_Time\":\"2026-12-01 12:00\",\"Cancel_Time\":\"2026-12-01 11:30\",\"Cancel_Remark\":\"太忙了\"}";
    }

    /**
     * With no items it yields an empty list. PageCount 1 leaves no further page to load.
     */
    private static String page(String... items) {
        return "{\"Items\":[" + String.join(",", items) + "],\"PageCount\":1}";
    }

    /**
     * One answer serves every status tab, so tests tell the tabs apart by the Order_Status of
     * recorded requests. Paging is skipped for position 0, which is already current on open, and
     * idle lets the new page's load run.
     */
    private RecyclerView takeoutTab(int position, String pageJson) {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetPage_Today_Shopping_Order", pageJson);
        SellerTakeoutOrderActivity orders = openTile("外卖订单", SellerTakeoutOrderActivity.class);
        if (position > 0) {
            ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(position);
            idle();
        }
        return rows(pageList(orders, R.id.viewpager, position), 1);
    }

    /** The pending tab lists today's orders of the stored company; accepting sends status 3; a row opens its detail. */
    @Test
    public void pendingTakeoutOrderIsAcceptedAndOpensItsDetail() {
        // A status-2, unpaid order on the pending tab. The list request must ask for Order_Status
        // 2 of company c1.
        RecyclerView pending = takeoutTab(0, page(order("o1", 2, 3, 0)));
        Backend.Request asked = backend.last("GET", "/api/ShoppingOrderManager/GetPage_Today_Shopping_Order");
        assertEquals("2", asked.param("Order_Status"));
        assertEquals("c1", asked.param("CompanyID"));
        List<String> row = visibleTexts(row(pending, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("#7", "张三(先生)", "第3次下单", "订单金额：", "￥25.50", "拒绝", "接单")));

        // On a pending row the right button accepts without a dialog and posts Order_Status 3.
        tap(row(pending, 0).findViewById(R.id.right_click));
        Backend.Request accept = awaitRequest("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
        assertEquals("3", sent(accept, "Order_Status"));
        assertEquals("o1", sent(accept, "OrderID"));
        awaitToast("已接该订单");

        // The string order builds has a single closing brace. Replacing that "}" appends the fees,
        // Derate_Amount "-5" and a payment number, and the negative amount must show as "-¥5.00".
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/Getshopping_takeaway_orderDetails",
                order("o1", 3, 3, 1).replace("\"OrderID\":\"o1\"", "\"OrderID\":1")
                        .replace("}", ",\"Distribution_Fee\":\"3\",\"Packing_Fee\":\"1\",\"Derate_Amount\":\"-5\",\"Payment_No\":\"WX001\"}"));
        // A tap on the row itself, not its buttons, opens the detail. The detail requests the
        // OrderID o1 taken from the row.
        tap(row(pending, 0));
        SellerParkOrderDetailActivity detail = startedActivity(SellerParkOrderDetailActivity.class);
        assertEquals("o1", awaitRequest("GET", "/api/ShoppingOrderManager/Getshopping_takeaway_orderDetails").param("OrderID"));
        waitFor("detail", () -> texts(detail).contains("订单已接单"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("收货人：张三(先生)", "微信支付", "-¥5.00", "¥25.50", "发货")));
    }

    /** Rejecting asks for a configured reason and sends the reason's text with status 6. */
    @Test
    public void rejectingSendsTheChosenReason() {
        // Queued before the screen opens. Confirming the reason dialog without changing anything
        // sends the first reason's text as Cancel_Remark.
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_name\":\"商品已售完\"},{\"value_name\":\"不在配送范围\"}]");
        RecyclerView pending = takeoutTab(0, page(order("o1", 2, 3, 0)));
        tap(row(pending, 0).findViewById(R.id.left_click));
        assertEquals("mall_cancel_order_cause", awaitRequest("GET", "/api/Dicts/GetParkDictValues").param("type_code"));
        confirmDialog(R.id.complete);

        Backend.Request reject = awaitRequest("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
        assertEquals("6", sent(reject, "Order_Status"));
        assertEquals("商品已售完", sent(reject, "Cancel_Remark"));
        awaitToast("已拒绝该订单");
    }

    /** With no reject reasons configured the order is not rejected. */
    @Test
    public void rejectingWithoutConfiguredReasonsSendsNothing() {
        // An empty reason list must stop at a toast without any status post.
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[]");
        RecyclerView pending = takeoutTab(0, page(order("o1", 2, 3, 0)));
        tap(row(pending, 0).findViewById(R.id.left_click));
        awaitToast("您还没有配置拒绝原因！");
        assertNull(backend.last("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status"));
    }

    /** Shipping needs a courier picked from the staff list; the picked courier's id is sent with status 4. */
    @Test
    public void shippingNeedsAPickedCourier() {
        // Two couriers. Only the first has orders in progress, so "2单派送中" appears for it alone.
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/Get_system_register_user_deliverystaff",
                "[{\"user_id\":31,\"user_name\":\"李四\",\"DeliveringNum\":2},{\"user_id\":32,\"user_name\":\"王五\",\"DeliveringNum\":0}]");
        // Tab 1 lists status-3 orders. This order's payment type must make the pay_to_type line
        // visible.
        RecyclerView toShip = takeoutTab(1, page(order("o2", 3, 10, 0)));
        // takeoutTab already loaded tab 0 from the same answer, so the wait targets a request
        // asking Order_Status 3.
        waitFor("Order_Status 3 asked", () -> backend.requests("GET", "/api/ShoppingOrderManager/GetPage_Today_Shopping_Order").stream()
                .anyMatch(r -> "3".equals(r.param("Order_Status"))));
        View row = row(toShip, 0);
        assertEquals("发货", text(row, R.id.right_click));
        assertTrue("cash on delivery shows its own amount line", shown(row.findViewById(R.id.pay_to_type)));

        tap(row.findViewById(R.id.right_click));
        List<String> couriers = visibleTexts(dialogWith(R.id.txt_confirm));
        assertTrue(couriers.toString(), couriers.contains("李四") && couriers.contains("2单派送中") && couriers.contains("王五"));
        // Confirming with no courier picked must toast and post nothing. The picker is then
        // reopened and row 1 is tapped, so user_id 32 is sent.
        confirmDialog(R.id.txt_confirm);
        awaitToast("请选择配送员");
        assertNull(backend.last("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status"));

        tap(row.findViewById(R.id.right_click));
        View picker = dialogWith(R.id.txt_confirm);
        tap(row(rows((RecyclerView) picker.findViewById(R.id.swipe_target), 2), 1));
        confirmDialog(R.id.txt_confirm);
        Backend.Request ship = awaitRequest("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
        assertEquals("4", sent(ship, "Order_Status"));
        assertEquals("32", sent(ship, "Distribution_User_ID"));
        awaitToast("订单已发货");
    }

    /** A courier marks an undelivered order as delivered after confirming. */
    @Test
    public void courierMarksAnOrderDelivered() {
        // Courier status 1 and one waiting order, so the undelivered tab shows the status-4, paid
        // order.
        seller(PARK_SHOP, false, true);
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetCourierStatus", "1");
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetTodayWaitDeliveryCount", "1");
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetShipperOrderList", page(order("o3", 4, 2, 1)));
        SellerDistributionOrderActivity deliveries = openTile("配送管理", SellerDistributionOrderActivity.class);
        RecyclerView undelivered = rows(pageList(deliveries, R.id.viewpager, 0), 1);
        // The undelivered tab asks for Order_Status 4. Confirming delivery then posts 5.
        assertEquals("4", backend.last("GET", "/api/ShoppingOrderManager/GetShipperOrderList").param("Order_Status"));
        List<String> row = visibleTexts(row(undelivered, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("支付宝支付：", "联系客户", "已送达")));

        tap(row(undelivered, 0).findViewById(R.id.right_click));
        assertTrue(visibleTexts(dialogWith(R.id.confirm)).contains("该订单是否确认已送达？"));
        confirmDialog(R.id.confirm);
        Backend.Request done = awaitRequest("POST", "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
        assertEquals("5", sent(done, "Order_Status"));
        assertEquals("o3", sent(done, "OrderID"));
        // the dashboard behind may toast its courier switch's "已开启配送" after this one
        waitFor("toast 该订单已送达", () -> shadowOf(app()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "该订单已送达".equals(((android.widget.TextView) t.getView().findViewById(R.id.content)).getText().toString())));
    }

    /** A courier who is off duty sees that no orders can come in, and can go on duty from the empty list. */
    @Test
    public void offDutyCourierCanGoOnDutyFromTheEmptyList() {
        seller(PARK_SHOP, false, true);
        // Courier status 0 with an empty page makes the empty list show the off-duty text.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetCourierStatus", "0");
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetTodayWaitDeliveryCount", "0");
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetShipperOrderList", page());
        SellerDistributionOrderActivity deliveries = openTile("配送管理", SellerDistributionOrderActivity.class);
        RecyclerView undelivered = pageList(deliveries, R.id.viewpager, 0);
        waitFor("off-duty text", () -> visibleTexts(undelivered).contains("配送已关闭无法接单！"));

        // The button inside the empty list sends is_enable 1 by GET. On success the empty text
        // switches from off duty to "no undelivered orders".
        tapText(undelivered, "开启配送");
        assertEquals("1", awaitRequest("GET", "/api/ShoppingManager/UpdateCourierStatus").param("is_enable"));
        waitFor("on duty", () -> visibleTexts(undelivered).contains("成功开启配送"));
        assertTrue(visibleTexts(undelivered).contains("您没有未送达的配送订单"));
    }

    /** Order history filtered by customer phone and courier asks for those with the default date range. */
    @Test
    public void historyIsFilteredByPhoneAndCourier() {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetPage_All_Shopping_Order", page(order("o4", 5, 1, 1)));
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/Get_system_register_user_deliverystaff",
                "[{\"user_id\":31,\"user_name\":\"李四\",\"DeliveringNum\":0}]");
        ActivityController<SellerHistoryOrderActivity> screen = openTileController("历史订单", SellerHistoryOrderActivity.class);
        SellerHistoryOrderActivity history = screen.get();
        RecyclerView list = rows(history, R.id.swipe_target, 1);
        assertTrue(visibleTexts(row(list, 0)).contains("余额支付："));
        Backend.Request first = backend.last("GET", "/api/ShoppingOrderManager/GetPage_All_Shopping_Order");
        assertEquals("c1", first.param("CompanyID"));
        // The first load sends no start_time, yet the filtered request carries the dates the popup
        // shows.
        assertNull(first.param("start_time"));

        tap(history.findViewById(R.id.select_order_lin));
        View filter = popup(R.id.select);
        ((EditText) filter.findViewById(R.id.shop_info_name_hint)).setText("13800000001");
        tap(filter.findViewById(R.id.rl_history_delivery_clerk));
        // The courier picker returns with request code 1. The tapped courier's name fills
        // upper_limit, and user_id 31 is sent later.
        Activity pick = startedForResult(history, SellerHistoryDeliveryActivity.class, 1).get();
        tap(row(rows(pick, R.id.swipe_target, 1), 0));
        returnResult(screen, pick);
        assertEquals("李四", text(filter, R.id.upper_limit));

        // The dates are read from the popup rather than computed, so the test does not depend on
        // the current day.
        String from = text(filter, R.id.start_time), to = text(filter, R.id.end_time);
        tap(filter.findViewById(R.id.select));
        waitFor("filtered", () -> backend.requests("GET", "/api/ShoppingOrderManager/GetPage_All_Shopping_Order").size() == 2);
        Backend.Request filtered = backend.last("GET", "/api/ShoppingOrderManager/GetPage_All_Shopping_Order");
        assertEquals("13800000001", filtered.param("ContactTel"));
        assertEquals("31", filtered.param("Distribution_User_ID"));
        assertEquals(from, filtered.param("start_time"));
        assertEquals(to, filtered.param("end_time"));
    }

    /** A pending refund is confirmed from its detail, which tells the payment channel. */
    @Test
    public void pendingRefundIsConfirmedFromItsDetail() {
        seller(PARK_SHOP, true, false);
        // A refund in status 1 that the pending tab lists. The detail must name its payment
        // channel both in the detail fields and in the header.
        String refund = "{\"id\":\"r1\",\"order_id\":\"o5\",\"order_no\":\"NO5\",\"refund_no\":\"RF5\",\"refund_type\":1,\"refund_status\":1,"
                + "\"refund_amount\":\"18\",\"refund_user_name\":\"张三\",\"refund_user_phone\":\"13800000001\",\"payment_type\":4,"
                + "\"Payment_No\":\"UP001\",\"created_time\":\"2026-12-01 11:00\",\"deal_time\":\"\",\"deal_user_name\":\"\"}";
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetRefundOrderList", page(refund));
        // The detail screen is answered with the same refund object the list shows.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetRefundOrder", refund);
        SellerRefundMgtOrderActivity refunds = openTile("退款管理", SellerRefundMgtOrderActivity.class);
        RecyclerView pending = rows(pageList(refunds, R.id.viewpager, 0), 1);
        assertEquals("1", backend.last("GET", "/api/ShoppingManager/GetRefundOrderList").param("status"));
        List<String> row = visibleTexts(row(pending, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("订单号：NO5", "用户申请退款", "￥18.00", "确认退款")));

        tap(row(pending, 0));
        SellerRefundMgtOrderDetailActivity detail = startedActivity(SellerRefundMgtOrderDetailActivity.class);
        waitFor("detail", () -> texts(detail).contains("待退款"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("RF5", "￥18.00", "银联")));
        assertTrue("a UnionPay order is named so in the header too: " + shown, shown.contains("银联支付"));

        // After the dialog is confirmed, DoOrderRefund goes out as a GET with the refund id r1,
        // not the order id o5.
        tap(detail.findViewById(R.id.order_right));
        confirmDialog(R.id.confirm);
        assertEquals("r1", awaitRequest("GET", "/api/ShoppingManager/DoOrderRefund").param("id"));
        awaitToast("该订单已退款");
    }
}
