/*
 * Tests for the CEO canteen shop side of the seller module, built on `SellerTest`. Each test
 * primes the API answers it needs, signs in as a CEO seller and opens a shop tile by its title. It
 * then drives rows, dialogs and editors, and checks query parameters on GET requests and sent
 * fields on POST requests, along with the resulting toasts. No request here sets the company id c1
 * or the park id p1; the tests only expect them on the requests.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.seller.interfaces.SellerCEOIMyOrder;
import com.solnevex.seller.presenter.SellerMyOrderCEOAllPre;
import com.solnevex.seller.view.SellerCEOBusinessStatusActivity;
import com.solnevex.seller.view.SellerCEOCommentActivitiy;
import com.solnevex.seller.view.SellerCEOCommentListActivity;
import com.solnevex.seller.view.SellerCEOHistoryOrderActivity;
import com.solnevex.seller.view.SellerCEOMgmtActivity;
import com.solnevex.seller.view.SellerCEOMgmtGoodsAddNormActivity;
import com.solnevex.seller.view.SellerCEOOrderDetailActivity;
import com.solnevex.seller.view.SellerCEOPromSpecialGoodsActivity;
import com.solnevex.seller.view.SellerCEORefundMgtOrderActivity;
import com.solnevex.seller.view.SellerCEORefundMgtOrderDetailActivity;
import com.solnevex.seller.view.SellerCEOShopInfoActivity;
import com.solnevex.seller.view.SellerPromTypeActivity;
import com.solnevex.seller.view.SellerSetNameActivity;
import com.solnevex.seller.view.my.SellerMyOrderCEOActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The CEO canteen shop's orders, goods, business status, profile, reviews, history, refunds and promotions. */
public class SellerCeoShopTest extends SellerTest {

    /**
     * Builds one booking row: the order number is "C" plus the id (b2 gives Cb2), and status is
     * the only other varying field. The amount 268 is expected to read "￥268.00", and Payment_Type
     * 3 to read "微信支付：".
     */
    private static String booking(String id, int status) {
        return "{\"OrderID\":\"" + id + "\",\"OrderNO\":\"C" + id + "\",\"OrderType\":0,\"Contacts\":\"赵总\",\"ContactTel\":\"13700000003\","
                + "\"Number_Of_Personnel\":4,\"Eat_Time\":\"2026-12-02 12:00:00\",\"CreateTime\":\"2026-12-01 09:00\",\"Amount_payable\":268,"
                + "\"Payment_Type\":3,\"Payment_Status\":1,\"Order_Status\":" + status + ",\"Cancel_Time\":\"\",\"Cancel_Remark\":\"\"}";
    }

    /**
     * Signs in as the CEO seller, then opens the tile; answers must be primed before calling,
     * because screens load on open. Tests that need an `ActivityController` call `seller` and
     * `openTileController` themselves.
     */
    private static <T extends Activity> T ceoTile(String title, Class<T> screen) {
        seller(CEO, true, false);
        return openTile(title, screen);
    }

    /** An open canteen booking is accepted from the pending tab. */
    @Test
    public void pendingBookingIsAccepted() {
        // Order_Status 2 is the pending state served to the first tab.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOOrderList", "{\"Items\":[" + booking("b1", 2) + "],\"PageCount\":1}");
        SellerMyOrderCEOActivity orders = ceoTile("预约订单", SellerMyOrderCEOActivity.class);
        // The first page of the view pager must show one row; it is the pending tab, which asks
        // with orderStatus 2.
        RecyclerView pending = rows(pageList(orders, R.id.viewpager, 0), 1);
        Backend.Request asked = backend.last("GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOOrderList");
        assertEquals("2", asked.param("orderStatus"));
        assertEquals("c1", asked.param("companyID"));
        List<String> row = visibleTexts(row(pending, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("赵总", "4", "2026-12-02 12:00", "微信支付：", "￥268.00", "接单")));

        // Accepting sends the booking's id with Order_Status 3 and is expected to toast "已接单".
        tap(row(pending, 0).findViewById(R.id.receipt_order));
        Backend.Request accept = awaitRequest("POST", "/api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus");
        assertEquals("3", sent(accept, "Order_Status"));
        assertEquals("b1", sent(accept, "OrderID"));
        awaitToast("已接单");
    }

    /** The canteen's goods come from the CEO controller, and a spec is deleted there. */
    @Test
    public void canteenGoodsAreListedAndASpecDeleted() {
        // GoodsSizeID 66 differs from GoodsID 6, so the delete request can show which id it uses.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetPageByStatus", "{\"Items\":[{\"GoodsID\":6,\"GoodsSizeID\":66,"
                + "\"GoodsName\":\"商务套餐\",\"GoodsSize\":\"双人\",\"Price\":\"88\",\"GoodsNum\":9,\"GoodsImg\":\"b.png\",\"Status\":1}],\"PageCount\":1}");
        SellerCEOMgmtActivity goods = ceoTile("商品管理", SellerCEOMgmtActivity.class);
        RecyclerView onSale = rows(statusPageList(goods, 0), 1);
        // The first status page lists goods on sale, asked with Status 1; the price "88" renders
        // as "88.00".
        assertEquals("1", backend.last("GET", "/api/ShoppingCEOManager/GetPageByStatus").param("Status"));
        assertTrue(visibleTexts(row(onSale, 0)).containsAll(Arrays.asList("商务套餐", "双人", "88.00")));

        tap(row(onSale, 0).findViewById(R.id.item_del_lin));
        confirmDialog(R.id.confirm);
        // The delete targets the spec, so it sends the size id 66 as ID, not the goods id.
        assertEquals("66", awaitRequest("GET", "/api/ShoppingCEOManager/shopping_goods_size_Delete").param("ID"));
        awaitToast("删除成功");
    }

    /** A spec edit that the server refuses leaves the editor open with what was typed. */
    @Test
    public void refusedSpecEditKeepsTheEditorOpen() {
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetPageByStatus", "{\"Items\":[{\"GoodsID\":6,\"GoodsSizeID\":66,"
                + "\"GoodsName\":\"商务套餐\",\"GoodsSize\":\"双人\",\"Price\":\"88\",\"GoodsNum\":9,\"GoodsImg\":\"b.png\",\"Status\":1}],\"PageCount\":1}");
        // A failing envelope, code 1 with a message, for the spec update.
        backend.answer(Backend.API, "POST", "/api/ShoppingCEOManager/shopping_goods_sizeUpdate", "{\"code\":1,\"message\":\"规格修改失败\",\"data\":null}");
        SellerCEOMgmtActivity goods = ceoTile("商品管理", SellerCEOMgmtActivity.class);
        tap(row(rows(statusPageList(goods, 0), 1), 0).findViewById(R.id.item_ed_lin));
        SellerCEOMgmtGoodsAddNormActivity editor = startedActivity(SellerCEOMgmtGoodsAddNormActivity.class);
        ((EditText) editor.findViewById(R.id.pack_price_hint)).setText("98");
        tap(editor.findViewById(R.id.more));
        assertEquals("98", sent(awaitRequest("POST", "/api/ShoppingCEOManager/shopping_goods_sizeUpdate"), "Price"));
        awaitToast("规格修改失败");
        // On failure, the message is toasted and the editor stays open so the input is kept.
        assertFalse(editor.isFinishing());
    }

    /** The canteen's business settings are read and automatic order taking is switched off. */
    @Test
    public void canteenBusinessStatusSwitchesAutomaticOrderTaking() {
        // Settings with IsBusiness 1, IsBusinessHours 0 and OrderStyle 0; the screen is expected
        // to show "(休息中)".
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetMallBussinessInfo", "{\"IsBusiness\":1,\"IsBusinessHours\":0,"
                + "\"OrderStyle\":0,\"Startprice\":\"0\",\"DeliveryFee\":\"0\",\"Distribution_scope\":\"1\",\"SchedulerList\":[]}");
        SellerCEOBusinessStatusActivity status = ceoTile("营业设置", SellerCEOBusinessStatusActivity.class);
        waitFor("status", () -> texts(status).contains("(休息中)"));
        assertEquals("c1", backend.last("GET", "/api/ShoppingCEOManager/GetMallBussinessInfo").param("CompanyID"));

        // Switching off automatic order taking saves OrderStyle 1 and toasts "已保存".
        tap(status.findViewById(R.id.automatic_receipt));
        Backend.Request saved = awaitRequest("POST", "/api/ShoppingCEOManager/UpdateMallBussinessInfo");
        assertEquals("1", sent(saved, "OrderStyle"));
        awaitToast("已保存");
    }

    /** The canteen profile is read and renamed through the CEO controller. */
    @Test
    public void canteenProfileIsRenamed() {
        seller(CEO, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/Getshopping_mallDetails", "{\"NameOfStore\":\"CEO餐厅\",\"Tel\":\"0571-6666\","
                + "\"Mall_Address\":\"B座3楼\",\"MallNotice\":\"\",\"MallRemark\":\"\",\"Signs\":\"\",\"Environment\":\"\"}");
        // The controller is kept so that the editor's result can later be delivered back to this
        // screen.
        ActivityController<SellerCEOShopInfoActivity> info = openTileController("店铺信息", SellerCEOShopInfoActivity.class);
        waitFor("profile", () -> texts(info.get()).containsAll(Arrays.asList("CEO餐厅", "0571-6666", "B座3楼")));

        tap(info.get().findViewById(R.id.rl_activity_title));
        // The name editor is started for a result with request code 11.
        Activity editor = startedForResult(info.get(), SellerSetNameActivity.class, 11).get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText("CEO会所");
        tap(editor.findViewById(R.id.more));
        assertEquals("CEO会所", sent(awaitRequest("POST", "/api/ShoppingCEOManager/shopping_mall_Basic_Edit"), "NameOfStore"));
        waitFor("editor closes", editor::isFinishing);
        // The new name is primed before the result is returned, so that the reload triggered by it
        // gets "CEO会所".
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/Getshopping_mallDetails", "{\"NameOfStore\":\"CEO会所\",\"Tel\":\"0571-6666\","
                + "\"Mall_Address\":\"B座3楼\",\"MallNotice\":\"\",\"MallRemark\":\"\",\"Signs\":\"\",\"Environment\":\"\"}");
        returnResult(info, editor);
        // Two detail requests in total confirm that returning the result made the profile reload.
        waitFor("reload", () -> backend.requests("GET", "/api/ShoppingCEOManager/Getshopping_mallDetails").size() == 2);
        waitFor("new name", () -> "CEO会所".equals(text(decor(info.get()), R.id.shop_info_name_hint)));
    }

    /** A canteen review is answered through the CEO controller. */
    @Test
    public void canteenReviewIsAnswered() {
        seller(CEO, true, false);
        // The review has ID 31 and no replies yet.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetSellerShoppingOrderCommentList", "{\"Items\":[{\"ID\":31,"
                + "\"user_name\":\"钱总\",\"CreatedTime\":\"2026-12-01 13:00\",\"Score\":5,\"ComentDesc\":\"环境很好\",\"CommentImages\":\"\","
                + "\"ReplayItemList\":[]}],\"PageCount\":1}");
        ActivityController<SellerCEOCommentListActivity> list = openTileController("评价管理", SellerCEOCommentListActivity.class);
        View review = row(rows(list.get(), R.id.swipe_target, 1), 0);
        assertTrue(visibleTexts(review).containsAll(Arrays.asList("钱总", "环境很好")));
        assertEquals("c1", backend.last("GET", "/api/ShoppingCEOManager/GetSellerShoppingOrderCommentList").param("companyID"));

        tap(review.findViewById(R.id.reply_desc));
        // The reply editor is started for a result with request code 1.
        Activity reply = startedForResult(list.get(), SellerCEOCommentActivitiy.class, 1).get();
        ((EditText) reply.findViewById(R.id.edit_comment_et)).setText("欢迎再来");
        tap(reply.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/ShoppingCEOManager/CreateSellerCommentReply");
        assertEquals("欢迎再来", sent(sent, "ReplyDesc"));
        // The reply is tied to the review through CommentID 31.
        assertEquals("31", sent(sent, "CommentID"));
        awaitToast("回复成功");
    }

    /** The canteen's order history is listed and a row opens the booking's detail. */
    @Test
    public void canteenHistoryOpensTheBookingDetail() {
        // History rows use status 5.
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOOrderMananger/GetAllShoppingCEOOrderList", "{\"Items\":[" + booking("b2", 5) + "],\"PageCount\":1}");
        // Derate_Amount −20 is expected to show as "-¥20.00", and Number_Of_Personnel 4 as "4人".
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOTakeawayOrderDetail", "{\"OrderID\":\"b2\",\"OrderNO\":\"Cb2\","
                + "\"OrderType\":0,\"Contacts\":\"赵总\",\"ContactTel\":\"13700000003\",\"Number_Of_Personnel\":4,\"Eat_Time\":\"2026-12-02 12:00:00\","
                + "\"Amount_payable\":268,\"Derate_Amount\":-20,\"Payment_Type\":3,\"Payment_Status\":1,\"Order_Status\":5,\"User_Name\":\"zhao\","
                + "\"CreateTime\":\"2026-12-01 09:00\",\"Status_Remark\":\"\",\"User_Remark\":\"\",\"shopping_takeaway_order_details_list\":[]}");
        SellerCEOHistoryOrderActivity history = ceoTile("历史订单", SellerCEOHistoryOrderActivity.class);
        RecyclerView list = rows(history, R.id.swipe_target, 1);
        assertEquals("c1", backend.last("GET", "/api/ShoppingCEOOrderMananger/GetAllShoppingCEOOrderList").param("companyID"));
        assertTrue(visibleTexts(row(list, 0)).contains("赵总"));

        tap(row(list, 0));
        SellerCEOOrderDetailActivity detail = startedActivity(SellerCEOOrderDetailActivity.class);
        // Tapping a history row opens the detail, which asks for that row's OrderID.
        assertEquals("b2", awaitRequest("GET", "/api/ShoppingCEOOrderMananger/GetShoppingCEOTakeawayOrderDetail").param("OrderID"));
        waitFor("detail", () -> texts(detail).contains("Cb2"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("赵总", "4人", "-¥20.00", "¥268.00")));
    }

    /** A history page whose load-more failed is the page the next load-more asks for. */
    @Test
    public void failedHistoryPageIsAskedForAgain() {
        // Checks that a failed load-more keeps its page number and that the next load-more asks
        // for that page again.
        String list = "/api/ShoppingCEOOrderMananger/GetAllShoppingCEOOrderList";
        // PageCount 3 means more pages remain after page 1, so load-more is allowed.
        backend.answerData(Backend.API, "GET", list, "{\"Items\":[" + booking("b2", 5) + "],\"PageCount\":3}");
        SellerCEOHistoryOrderActivity history = ceoTile("历史订单", SellerCEOHistoryOrderActivity.class);
        rows(history, R.id.swipe_target, 1);
        SwipeToLoadLayout swipe = history.findViewById(R.id.swipeToLoadLayout);
        // The next list request fails with a code 1 envelope.
        backend.answer(Backend.API, "GET", list, "{\"code\":1,\"message\":\"网络繁忙\",\"data\":null}");
        swipe.setLoadingMore(true);
        // The wait ends when the layout stops loading more; the failed request asked for page 2.
        waitFor("failed page", () -> !swipe.isLoadingMore());
        assertEquals("2", backend.last("GET", list).param("currentPage"));

        backend.answerData(Backend.API, "GET", list, "{\"Items\":[" + booking("b3", 5) + "],\"PageCount\":3}");
        swipe.setLoadingMore(true);
        // After the retry succeeds the list holds 2 rows, and the retry also asked for page 2, not
        // page 3.
        rows(history, R.id.swipe_target, 2);
        assertEquals("2", backend.last("GET", list).param("currentPage"));
    }

    /** A canteen refund is confirmed from its detail through the CEO controller. */
    @Test
    public void canteenRefundIsConfirmed() {
        // refund_type 2 is expected to read "商家退款", and payment_type 4 to read "银联支付".
        String refund = "{\"id\":\"r7\",\"order_id\":\"b3\",\"order_no\":\"Cb3\",\"refund_no\":\"RF7\",\"refund_type\":2,\"refund_status\":1,"
                + "\"refund_amount\":\"66\",\"refund_user_name\":\"赵总\",\"refund_user_phone\":\"13700000003\",\"payment_type\":4,"
                + "\"Payment_No\":\"UP7\",\"created_time\":\"2026-12-01 10:00\",\"deal_time\":\"\",\"deal_user_name\":\"\"}";
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetRefundOrderList", "{\"Items\":[" + refund + "],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetRefundOrder", refund);
        SellerCEORefundMgtOrderActivity refunds = ceoTile("退款管理", SellerCEORefundMgtOrderActivity.class);
        RecyclerView pending = rows(pageList(refunds, R.id.viewpager, 0), 1);
        assertEquals("c1", backend.last("GET", "/api/ShoppingCEOManager/GetRefundOrderList").param("CompanyID"));
        assertTrue(visibleTexts(row(pending, 0)).containsAll(Arrays.asList("订单号：Cb3", "商家退款", "￥66.00")));

        tap(row(pending, 0));
        SellerCEORefundMgtOrderDetailActivity detail = startedActivity(SellerCEORefundMgtOrderDetailActivity.class);
        waitFor("detail", () -> texts(detail).contains("RF7"));
        assertTrue(texts(detail).toString(), texts(detail).contains("银联支付"));
        tap(detail.findViewById(R.id.order_right));
        confirmDialog(R.id.confirm);
        // Confirming the refund sends its id r7 through a GET, then toasts "该订单已退款".
        assertEquals("r7", awaitRequest("GET", "/api/ShoppingCEOManager/DoOrderRefund").param("id"));
        awaitToast("该订单已退款");
    }

    /** The canteen's special-price goods come from the CEO controller, and one is removed. */
    @Test
    public void canteenSpecialPriceGoodsAreListedAndOneRemoved() {
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEOManager/GetDisCountSKUList", "{\"Items\":[{\"DiscountID\":\"d9\",\"GoodsName\":\"红烧肉\","
                + "\"GoodsSize\":\"份\",\"DiscountPrice\":\"19.9\",\"Price\":\"29\",\"GoodsNum\":15,\"GoodsImg\":\"c.png\",\"LimitCount\":\"1\"}],\"PageCount\":1}");
        SellerPromTypeActivity types = ceoTile("促销管理", SellerPromTypeActivity.class);
        // The promotion-type list must have two rows; the second row opens the special-price
        // goods.
        tap(row(rows(types, R.id.swipe_target, 2), 1));
        SellerCEOPromSpecialGoodsActivity special = startedActivity(SellerCEOPromSpecialGoodsActivity.class);
        RecyclerView list = rows(special, R.id.swipe_target, 1);
        assertEquals("c1", backend.last("GET", "/api/ShoppingCEOManager/GetDisCountSKUList").param("CompanyID"));
        // Prices render with two decimals, and GoodsNum is shown with the "库存：" prefix.
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("红烧肉", "19.90", "￥29.00", "库存：15")));

        tap(row(list, 0).findViewById(R.id.item_del_lin));
        confirmDialog(R.id.confirm);
        Backend.Request delete = awaitRequest("GET", "/api/ShoppingCEOManager/DeleteDiscountProduct");
        assertEquals("d9", delete.param("DiscountID"));
        // Deleting a special-price item sends the discount id together with the park id p1.
        assertEquals("p1", delete.param("park_id"));
        awaitToast("删除成功");
    }

    /** The CEO orders' delete asks in a tip dialog, which its confirm closes. */
    @Test
    public void ceoOrderDeleteAsksInATipDialog() {
        // No order answer is primed here; the test only needs the first tab's fragment.
        SellerMyOrderCEOActivity orders = ceoTile("预约订单", SellerMyOrderCEOActivity.class);
        pageList(orders, R.id.viewpager, 0);
        // "android:switcher:<pager id>:0" is the tag `FragmentPagerAdapter` gives the page at
        // position 0.
        SellerCEOIMyOrder page = (SellerCEOIMyOrder) orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // A presenter is built on that page and its delete is called directly, without a row.
        new SellerMyOrderCEOAllPre(page).delete();
        confirmDialog(R.id.confirm);
        // Confirming the tip dialog must close it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
