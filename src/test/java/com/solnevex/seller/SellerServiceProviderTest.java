/*
 * Tests of the enterprise-service provider's screens. Each test stores the SERVICE role, seeds
 * canned JSON, opens one screen from a dashboard tile, and checks both the rendered rows and the
 * parameters of the request sent. Order rows are built by serviceOrder, where order_status selects
 * the tab or history and order_amount may be a number or non-numeric text. Actions go through a
 * confirm dialog and are checked by the status code sent and the toast shown afterwards. The
 * stored park p1 and company c1 recur as request parameters throughout.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.solnevex.apex.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.seller.view.SellerActivity;
import com.solnevex.seller.view.SellerCompanyHistoryOrderActivity;
import com.solnevex.seller.view.SellerCompanyServiceInfoActicity;
import com.solnevex.seller.view.SellerCompanyServiceUpDocActivity;
import com.solnevex.seller.view.SellerMyCompanyServiceActivity;
import com.solnevex.seller.view.SellerMyServiceOrderDetailActivity;
import com.solnevex.seller.view.SellerServiceCommentScoreActivity;
import com.solnevex.seller.view.SellerServiceProjectActivity;
import com.solnevex.seller.view.SellerServiceUserCommentActivity;
import com.solnevex.seller.view.SellerSetPhoneActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise-service provider's orders, projects, reviews, score log, profile and order history. */
public class SellerServiceProviderTest extends SellerTest {

    /**
     * One supplier order as JSON. The status picks which buttons its row shows, and the amount is
     * a string so a non-numeric price can be tested.
     */
    private static String serviceOrder(String guid, int status, String amount) {
        return "{\"service_order_id\":1,\"order_guid\":\"" + guid + "\",\"service_name\":\"工商注册\",\"period_name\":\"一次\","
                + "\"order_amount\":\"" + amount + "\",\"buyer_name\":\"孙经理\",\"buyer_company_name\":\"星河科技\",\"order_status\":" + status
                + ",\"created_time\":\"2026-12-01 10:00\",\"is_progress_finished\":0,\"refuse_cause\":\"\",\"payment_type\":1}";
    }

    private static String page(String... items) {
        return "{\"Items\":[" + String.join(",", items) + "],\"PageCount\":1}";
    }

    /**
     * Every tab is answered by the same seeded page. For a later tab the pager is moved and the
     * looper idled so that tab's list loads. The result is that tab's list once it holds one row.
     */
    private RecyclerView orderTab(int position, String pageJson) {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrderList", pageJson);
        SellerMyCompanyServiceActivity orders = openTile("服务订单", SellerMyCompanyServiceActivity.class);
        if (position > 0) {
            ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(position);
            idle();
        }
        return rows(pageList(orders, R.id.viewpager, position), 1);
    }

    /** For a provider: the dashboard shows the provider's order figures for the stored park and company. */
    @Test
    public void providerDashboardShowsOrderFigures() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierStatistics", "{\"order_finish_count\":7,\"order_accept_count\":2,"
                + "\"order_waiting_accept_count\":1,\"order_not_finish_count\":3,\"order_sum_amount\":1500}");
        SellerActivity home = openDashboard();
        // order_sum_amount 1500 appears with two decimals as "1500.00".
        waitFor("figures", () -> texts(home).contains("1500.00"));
        assertTrue(texts(home).toString(), texts(home).containsAll(Arrays.asList("订单总金额", "已完成数", "7", "待受理数", "服务订单", "服务商资料")));
        // The service-orders tile's badge shows 3, which matches order_not_finish_count. The other
        // counts are 7, 2 and 1.
        assertEquals("3", text(row(home.findViewById(R.id.swipe_target_rv), 0), R.id.shortcut_num));
        Backend.Request asked = backend.last("GET", "/api/sp_service/GetSupplierStatistics");
        assertEquals("p1", asked.param("park_id"));
        assertEquals("c1", asked.param("company_id"));
    }

    /** An order waiting to be accepted is accepted after the confirmation. */
    @Test
    public void serviceOrderIsAccepted() {
        RecyclerView toAccept = orderTab(1, page(serviceOrder("g1", 1, "800")));
        Backend.Request[] asked = new Backend.Request[1];
        // A one-slot array holds the match, since a lambda cannot assign a local. Any request with
        // order_status "1" is taken, because tab 0's request can come first.
        waitFor("order_status 1 asked", () -> (asked[0] = backend.requests("GET", "/api/sp_service/GetSupplierOrderList").stream()
                .filter(r -> "1".equals(r.param("order_status"))).findFirst().orElse(null)) != null);
        assertEquals("p1", asked[0].param("park_id"));
        List<String> row = visibleTexts(row(toAccept, 0));
        // Amount "800" is shown with the currency sign and two decimals, and an order with status
        // 1 offers both accept and reject buttons.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("星河科技", "工商注册", "￥800.00", "受理", "拒绝")));

        // On a status-1 row the my_payment button is the accept action.
        tap(row(toAccept, 0).findViewById(R.id.my_payment));
        confirmDialog(R.id.confirm);
        Backend.Request accept = awaitRequest("GET", "/api/sp_service/UpdateOrderStatus");
        // Accepting sends status 2 with the order's guid as order_no.
        assertEquals("2", accept.param("status"));
        assertEquals("g1", accept.param("order_no"));
        assertEquals("c1", accept.param("company_id"));
        awaitToast("已受理该订单");
    }

    /** Rejecting needs a written reason, which is sent with status 4. */
    @Test
    public void rejectingAServiceOrderNeedsAReason() {
        RecyclerView toAccept = orderTab(1, page(serviceOrder("g1", 1, "800")));
        // On this row my_logistics is the reject action, and it opens a dialog with a text field.
        tap(row(toAccept, 0).findViewById(R.id.my_logistics));
        View dialog = dialogWith(R.id.edit);
        // Confirming with the field empty must only show a toast. The null check below shows no
        // status update was sent.
        tap(dialog.findViewById(R.id.confirm));
        awaitToast("内容不能为空");
        assertNull(backend.last("GET", "/api/sp_service/UpdateOrderStatus"));

        ((EditText) dialog.findViewById(R.id.edit)).setText("档期已满");
        tap(dialog.findViewById(R.id.confirm));
        Backend.Request reject = awaitRequest("GET", "/api/sp_service/UpdateOrderStatus");
        // Rejection sends status 4 with the typed text as refuse_cause.
        assertEquals("4", reject.param("status"));
        assertEquals("档期已满", reject.param("refuse_cause"));
        awaitToast("已拒绝该订单");
    }

    /** Only an unpaid order with a negotiated (non-numeric) price can be marked as paid offline. */
    @Test
    public void negotiatedUnpaidOrderIsMarkedPaidOffline() {
        // Both orders have status 0, unpaid. g2's price is non-numeric and g3's is 500.
        RecyclerView unpaid = orderTab(0, page(serviceOrder("g2", 0, "面议"), serviceOrder("g3", 0, "500")));
        rows(unpaid, 2);
        assertEquals("0", backend.last("GET", "/api/sp_service/GetSupplierOrderList").param("order_status"));
        // The row priced at 500 hides the payment button; only the negotiated row keeps it.
        assertFalse("a priced unpaid order waits for the customer's payment", shown(row(unpaid, 1).findViewById(R.id.my_payment)));
        View negotiated = row(unpaid, 0);
        assertEquals("确认收款", text(negotiated, R.id.my_payment));

        tap(negotiated.findViewById(R.id.my_payment));
        confirmDialog(R.id.confirm);
        // Confirming sends the offline payment for g2 alone.
        Backend.Request paid = awaitRequest("GET", "/api/sp_service/PayOfflineOrder");
        assertEquals("g2", paid.param("order_no"));
        awaitToast("确定收款成功");
    }

    /** The provider's service projects are listed with their prices, previewed as a web page and deleted. */
    @Test
    public void serviceProjectsAreListedPreviewedAndDeleted() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierAppServiceList", "[{\"service_id\":7,\"service_name\":\"代理记账\","
                + "\"pay_type\":1,\"supplier_sevice_id\":70,\"pay_list\":[{\"service_pay_dict_value_name\":\"按月\",\"amount\":\"300\"}]},"
                + "{\"service_id\":8,\"service_name\":\"法律咨询\",\"pay_type\":0,\"supplier_sevice_id\":80,\"pay_list\":[]}]");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplier", "{\"supplier_name\":\"诚信财税\",\"service_type_list\":\"财税\"}");
        SellerServiceProjectActivity projects = openTile("项目管理", SellerServiceProjectActivity.class);
        RecyclerView list = rows(projects, R.id.swipe_target, 2);
        Backend.Request asked = backend.last("GET", "/api/sp_service/GetSupplierAppServiceList");
        assertEquals("p1", asked.param("park_id"));
        assertEquals("c1", asked.param("company_id"));
        // A priced entry renders as name, slash, formatted amount, and a trailing newline for each
        // pay item.
        assertEquals("按月/￥300.00\n", text(row(list, 0), R.id.content));
        // pay_type 0 with an empty pay_list shows fixed text instead of prices.
        assertEquals("线下面谈", text(row(list, 1), R.id.content));

        tap(row(list, 0));
        Intent preview = shadowOf(projects).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview URL carries park p1 and service_id 7, not supplier_sevice_id.
        assertTrue(preview.getStringExtra("url"), preview.getStringExtra("url").endsWith("/index.html#/SpService/AccountDetail?pid=p1&sid=7&ish5=1"));

        tap(row(list, 1).findViewById(R.id.item_del_lin));
        confirmDialog(R.id.confirm);
        Backend.Request delete = awaitRequest("GET", "/api/sp_service/DeleteSupplierServiceMap");
        // Deleting uses the mapping id supplier_sevice_id (80), not service_id 8.
        assertEquals("80", delete.param("supplier_sevice_id"));
        awaitToast("删除成功");
    }

    /** Users' reviews are listed with the provider's level; only the provider's own review can be deleted. */
    @Test
    public void ownReviewIsDeletableOthersAreNot() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplier", "{\"score\":\"4.2\"}");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierCommentList", "{\"level\":\"4.2\",\"list\":{\"PageCount\":1,\"Items\":["
                + "{\"comment_id\":41,\"buyer_company_name\":\"星河科技\",\"service_name\":\"工商注册\",\"comment_desc\":\"很专业\",\"score\":\"5\","
                + "\"create_user_id\":\"u9\",\"created_time\":\"2026-12-01\"},"
                + "{\"comment_id\":42,\"buyer_company_name\":\"小面馆\",\"service_name\":\"工商注册\",\"comment_desc\":\"补充说明\",\"score\":\"4\","
                + "\"create_user_id\":\"u1\",\"created_time\":\"2026-12-02\"}]}}");
        SellerServiceUserCommentActivity reviews = openTile("评价管理", SellerServiceUserCommentActivity.class);
        RecyclerView list = rows(reviews, R.id.swipe_target, 2);
        // The level is awaited separately, since it comes from the comment list's "level" field.
        waitFor("level", () -> texts(reviews).contains("4.2"));
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("星河科技", "很专业")));
        // The row by u9 has no delete button. The row by u1, the same user id the seeded sign-in
        // uses elsewhere, has one.
        assertFalse(shown(row(list, 0).findViewById(R.id.delete)));
        assertTrue(shown(row(list, 1).findViewById(R.id.delete)));

        tap(row(list, 1).findViewById(R.id.delete));
        confirmDialog(R.id.confirm);
        Backend.Request delete = awaitRequest("GET", "/api/sp_service/DeleteComment");
        // The deleted comment is 42, the row by u1, sent together with the stored park.
        assertEquals("42", delete.param("comment_id"));
        assertEquals("p1", delete.param("park_id"));
        awaitToast("删除成功");
    }

    /** The score log is grouped by month with signed scores under the overall level. */
    @Test
    public void scoreLogIsGroupedByMonth() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierScoreLogList", "{\"level\":\"4.6\",\"list\":{\"PageCount\":1,\"Items\":["
                + "{\"score\":5,\"score_desc\":\"好评奖励\",\"created_time\":\"2026-12-03 09:00:00\"},"
                + "{\"score\":-3,\"score_desc\":\"超时扣分\",\"created_time\":\"2026-12-01 09:00:00\"},"
                + "{\"score\":2,\"score_desc\":\"按时完成\",\"created_time\":\"2026-11-20 09:00:00\"}]}}");
        SellerServiceCommentScoreActivity log = openTile("考核要素", SellerServiceCommentScoreActivity.class);
        RecyclerView list = rows(log, R.id.swipe_target, 3);
        Backend.Request asked = backend.last("GET", "/api/sp_service/GetSupplierScoreLogList");
        assertEquals("p1", asked.param("park_id"));
        assertEquals("c1", asked.param("company_id"));
        assertTrue(texts(log).contains("4.6"));
        // The first row of a month carries the month header. A positive score gets a "+" sign.
        assertEquals("2026年12月 +5 好评奖励", entry(row(list, 0)));
        // The second row falls in the same month, so its header is hidden and entry() reports "-".
        // A negative score keeps its own minus sign.
        assertEquals("- -3 超时扣分", entry(row(list, 1)));
        assertEquals("2026年11月 +2 按时完成", entry(row(list, 2)));
    }

    /** A score-log row as "month-header score description", "-" when the row has no month header. */
    private static String entry(View row) {
        // A hidden header container gives "-", so a row without a header cannot show a stale
        // month.
        String month = shown(row.findViewById(R.id.date_str_lin)) ? text(row, R.id.date_str) : "-";
        return month + " " + text(row, R.id.score) + " " + text(row, R.id.name);
    }

    /** The provider profile is shown and a new phone number is saved from the update screen. */
    @Test
    public void providerProfileIsShownAndThePhoneUpdated() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplier", "{\"supplier_id\":3,\"supplier_status\":1,\"supplier_name\":\"诚信财税\","
                + "\"supplier_mobile\":\"0571-1234\",\"supplier_logo\":\"\",\"supplier_desc\":\"十年财税服务\",\"supplier_images\":\"a.png,b.png\","
                + "\"supplier_certs\":\"\",\"Initial_rating\":4,\"service_type_list\":\"财税\",\"score\":\"4.6\",\"level\":4.6}");
        SellerCompanyServiceUpDocActivity profile = openTile("服务商资料", SellerCompanyServiceUpDocActivity.class);
        waitFor("profile", () -> texts(profile).contains("诚信财税"));
        // supplier_status 1 and Initial_rating 4 appear as words. The two comma-separated images
        // give a count of 2, and the empty certs show the no-image text.
        assertTrue(texts(profile).toString(), texts(profile).containsAll(Arrays.asList("0571-1234", "十年财税服务", "正常", "四星级",
                "点击查看大图，共2张", "暂无图片")));

        tap(profile.findViewById(R.id.more));
        ActivityController<SellerCompanyServiceInfoActicity> update = startedController(SellerCompanyServiceInfoActicity.class);
        assertEquals("0571-1234", text(decor(update.get()), R.id.phone_txt));
        tap(update.get().findViewById(R.id.phone_lin));
        // The phone screen must be opened for a result with request code 11.
        Activity phone = startedForResult(update.get(), SellerSetPhoneActivity.class, 11).get();
        ((EditText) phone.findViewById(R.id.edit_name)).setText("0571-5678");
        tap(phone.findViewById(R.id.more));
        // Feeding the phone screen's result back makes the update screen save at once, with no
        // further tap.
        returnResult(update, phone);

        Backend.Request saved = awaitRequest("POST", "/api/sp_service/UpdateSupplier");
        assertEquals("0571-5678", sent(saved, "supplier_mobile"));
        assertEquals("c1", sent(saved, "company_id"));
        awaitToast("保存成功");
        // After saving, the update screen's label shows the new number too.
        assertEquals("0571-5678", text(decor(update.get()), R.id.phone_txt));
    }

    /** The service order history asks for the history status and opens an order's detail. */
    @Test
    public void serviceHistoryOpensAnOrder() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrderList", page(serviceOrder("g5", 3, "1200")));
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrder", serviceOrder("g5", 3, "1200"));
        SellerCompanyHistoryOrderActivity history = openTile("历史订单", SellerCompanyHistoryOrderActivity.class);
        RecyclerView list = rows(history, R.id.swipe_target, 1);
        // The history screen asks for order_status 5.
        assertEquals("5", backend.last("GET", "/api/sp_service/GetSupplierOrderList").param("order_status"));
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("星河科技", "工商注册", "￥1200.00")));

        tap(row(list, 0));
        // The row opens the detail for a result. Robolectric only records that start, so the
        // detail is built by hand from the recorded intent.
        Intent open = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(SellerMyServiceOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g5", open.getStringExtra("orderNo"));
        // setup() runs the activity through create, start and resume, so it issues its detail
        // request.
        Activity detail = org.robolectric.Robolectric.buildActivity(SellerMyServiceOrderDetailActivity.class, open).setup().get();
        assertEquals("g5", awaitRequest("GET", "/api/sp_service/GetSupplierOrder").param("order_no"));
        waitFor("detail", () -> texts(detail).contains("订单编号：g5"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("工商注册", "星河科技", "下单人：孙经理")));
    }

    /** The history filter in force is shown again when the filter opens after a touch has closed it. */
    @Test
    public void historyFilterReopensWithTheKeywordInForce() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrderList", page(serviceOrder("g5", 3, "1200")));
        SellerCompanyHistoryOrderActivity history = openTile("历史订单", SellerCompanyHistoryOrderActivity.class);
        rows(history, R.id.swipe_target, 1);
        tap(history.findViewById(R.id.select_order_lin));
        ((EditText) popup(R.id.select).findViewById(R.id.shop_info_name_hint)).setText("星河");
        tap(popup(R.id.select).findViewById(R.id.select));
        waitFor("filtered", () -> "星河".equals(backend.last("GET", "/api/sp_service/GetSupplierOrderList").param("key_word")));

        tap(history.findViewById(R.id.select_order_lin));
        View content = (View) popup(R.id.select).findViewById(R.id.rl_history_delivery_clerk).getParent();
        // An ACTION_DOWN at (0, 0) on the popup's content closes the filter popup, as a stray
        // touch would.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tap(history.findViewById(R.id.select_order_lin));
        // On reopening, the filter field still holds the keyword last applied.
        assertEquals("星河", text(popup(R.id.select), R.id.shop_info_name_hint));
    }

    /** An order waiting in the history is accepted from its row's button. */
    @Test
    public void historyOrderIsAcceptedFromItsRow() {
        seller(SERVICE, true, false);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrderList", page(serviceOrder("g6", 1, "800")));
        SellerCompanyHistoryOrderActivity history = openTile("历史订单", SellerCompanyHistoryOrderActivity.class);
        View order = row(rows(history, R.id.swipe_target, 1), 0);
        // An order with status 1 listed in the history shows the accept label on its my_payment
        // button.
        assertEquals("受理", text(order, R.id.my_payment));

        tap(order.findViewById(R.id.my_payment));
        confirmDialog(R.id.confirm);
        Backend.Request accept = awaitRequest("GET", "/api/sp_service/UpdateOrderStatus");
        assertEquals("2", accept.param("status"));
        assertEquals("g6", accept.param("order_no"));
        awaitToast("已受理该订单");
    }
}
