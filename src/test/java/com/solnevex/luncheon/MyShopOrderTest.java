/*
 * Reaches the shop order list through the ARouter path that the shop home uses, launched from a
 * bare host activity, with one stubbed order in delivery. One test confirms receipt from the row's
 * button and checks the status update and the toast. The other opens the order's detail while the
 * backend refuses it, then checks that tapping the state row neither closes the screen nor starts
 * another.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.MyOrderHomeActivity;
import com.solnevex.luncheon.view.ShopOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shop orders, by the route the shop home's "my orders" uses. */
public class MyShopOrderTest extends AppTest {

    @Test
    public void deliveringOrderIsConfirmedAsReceived() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The stubbed order has Order_Status 4 titled 配送中; for it the row is expected to offer
        // both contacting the courier and confirming receipt.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetShoppingOrderlist",
                "{\"Items\":[{\"OrderID\":\"o1\",\"NameOfStore\":\"小面馆\",\"CreateTime\":\"2026-12-14 12:00\","
                        + "\"Order_Title\":\"牛肉面等2件\",\"Order_Status\":4,\"Order_Status_Title\":\"配送中\","
                        + "\"Amount_payable\":\"35\",\"EndTimeNum\":0,\"IsCommented\":0,\"Tel\":\"010-1\"}],\"PageCount\":1}");
        // ARouter navigates from a Context, so a plain Activity serves as the launcher and the
        // order screen starts as if opened from another screen.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_shop_main_list/home").navigation(store);
        MyOrderHomeActivity orders = startedActivity(MyOrderHomeActivity.class);
        View root = orders.getWindow().getDecorView();
        waitFor("order row", () -> visibleTexts(root).contains("牛肉面等2件"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("配送中"));
        assertTrue(texts.toString(), texts.contains("联系配送员"));
        // the first tab (all orders, status 0) and its neighbour tab ask in either order
        waitFor("all-orders tab asked", () -> backend.requests("GET", "/api/Shopping/GetShoppingOrderlist").stream()
                .anyMatch(list -> "p1".equals(list.param("parkid")) && "0".equals(list.param("Order_Status"))));

        // tapText finds the button by its label, which works only while a single visible row shows
        // 确认收货.
        LibSupport.tapText(root, "确认收货");
        LibSupport.tapText(LibSupport.latestDialog(), "确定");
        Backend.Request sent = awaitRequest("POST", "/api/Shopping/shopping_takeaway_order_Status_Update");
        assertEquals("o1", Tiles.sent(sent, "OrderID"));
        // Confirming receipt moves the order from status 4 to status 5.
        assertEquals("5", Tiles.sent(sent, "Order_Status"));
        waitFor("toast", () -> "订单已确认收货！".equals(LibSupport.lastToast()));
    }

    /** The order's detail can't be had; a tap on its state row leaves the detail screen open. */
    @Test
    public void stateRowOfAnUnloadedDetailDoesNothing() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetShoppingOrderlist",
                "{\"Items\":[{\"OrderID\":\"o1\",\"NameOfStore\":\"小面馆\",\"CreateTime\":\"2026-12-14 12:00\","
                        + "\"Order_Title\":\"牛肉面等2件\",\"Order_Status\":4,\"Order_Status_Title\":\"配送中\","
                        + "\"Amount_payable\":\"35\",\"EndTimeNum\":0,\"IsCommented\":0,\"Tel\":\"010-1\"}],\"PageCount\":1}");
        // Unlike the list stub, this uses answer with a full body whose code is 1 and whose data
        // is null, giving the detail screen a failed load.
        backend.answer(Backend.API, "GET", "/api/Shopping/GetShoppingOrderDetail", "{\"code\":1,\"message\":\"订单不存在\",\"data\":null}");
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_shop_main_list/home").navigation(store);
        MyOrderHomeActivity orders = startedActivity(MyOrderHomeActivity.class);
        View root = orders.getWindow().getDecorView();
        waitFor("order row", () -> visibleTexts(root).contains("牛肉面等2件"));
        LibSupport.clickRow(Tiles.listWith(root, "牛肉面等2件"), "牛肉面等2件");
        ShopOrderDetailActivity detail = startedActivity(ShopOrderDetailActivity.class);
        // Waiting for the request and then idling the main looper lets the failed answer be
        // handled before the tap, so the tap meets a screen with no loaded detail.
        awaitRequest("GET", "/api/Shopping/GetShoppingOrderDetail");
        ShadowLooper.idleMainLooper();

        LibSupport.tap(detail.findViewById(R.id.ll_order_state));
        // The screen neither finishes nor launches anything, which shows the state row ignores
        // taps when no detail was loaded.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
