/*
 * Checks the user's advertising-order list against the gateway's order-page endpoint. After login
 * and choosing park p1, each test answers the POST page request, opens the list and reads the
 * texts on screen. The first test reaches the list through its router path from a bare activity,
 * and the others build it directly. The paging tests pull for page 2 by setting the swipe layout
 * to loading-more, and then check the pageNo sent after a detail return or after a failed page.
 */
package com.solnevex.shareres;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.advertising.AdvMyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My advertising orders by their route, each with its status word. */
public class AdvMyOrderTest extends AppTest {

    /**
     * Two orders with orderStatus 1 and 3 check that each status maps to its own word, and
     * totalMoney 1234.5 checks money formatting.
     */
    @Test
    public void ordersShowStatusAndTotals() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage",
                "{\"rows\":[{\"id\":\"ao1\",\"advertOrder\":\"AD20261201\",\"orderNum\":2,\"contact\":\"王经理\",\"orderStatus\":1,"
                        + "\"createTime\":\"2026-12-01\",\"totalMoney\":1234.5,\"list\":[]},"
                        + "{\"id\":\"ao2\",\"advertOrder\":\"AD20261105\",\"orderNum\":1,\"contact\":\"王经理\",\"orderStatus\":3,"
                        + "\"createTime\":\"2026-11-05\",\"totalMoney\":300,\"list\":[]}],\"totalPage\":1}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating by route must start the order-list activity.
        ARouter.getInstance().build("/advertising_order/home").navigation(me);
        AdvMyOrderActivity orders = startedActivity(AdvMyOrderActivity.class);
        View root = orders.getWindow().getDecorView();
        // Waiting for the second order number makes sure both rows are in before reading.
        waitFor("orders", () -> visibleTexts(root).contains("AD20261105"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("待审批"));
        assertTrue(texts.toString(), texts.contains("已拒绝"));
        // 1234.5 is shown with a thousands separator and two decimals, as ¥1,234.50.
        assertTrue(texts.toString(), texts.contains("¥1,234.50"));
        // The request body carries the chosen park as parkId.
        assertEquals("p1", Tiles.sent(backend.last("POST", "/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage"), "parkId"));
    }

    /** Back from an order's detail after a second page, the orders reload from page 1, each shown once. */
    @Test
    public void ordersReloadFromPageOneAfterTheDetail() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String path = "/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage";
        // totalPage 2 makes a second page available, so a load-more can follow.
        String page1 = "{\"rows\":[{\"id\":\"ao1\",\"advertOrder\":\"AD20261201\",\"orderStatus\":1,\"totalMoney\":100,\"list\":[]}],\"totalPage\":2}";
        backend.answerData(Backend.GATEWAY, "POST", path, page1);
        AdvMyOrderActivity orders = Robolectric.buildActivity(AdvMyOrderActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("AD20261201"));
        backend.answerData(Backend.GATEWAY, "POST", path,
                "{\"rows\":[{\"id\":\"ao2\",\"advertOrder\":\"AD20261105\",\"orderStatus\":3,\"totalMoney\":300,\"list\":[]}],\"totalPage\":2}");
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> visibleTexts(root).contains("AD20261105"));

        // Page 1 is answered again before the detail opens, so the reload after returning gets
        // page-1 data.
        backend.answerData(Backend.GATEWAY, "POST", path, page1);
        LibSupport.clickRow(Tiles.listWith(root, "AD20261201"), "AD20261201");
        // The request count taken before the return marks where the reload begins.
        int asked = backend.requests("POST", path).size();
        // Handing RESULT_OK back for the detail screen that the row tap started is what triggers
        // the reload.
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor("reloaded", () -> backend.requests("POST", path).size() > asked);
        assertEquals("1", Tiles.sent(backend.last("POST", path), "pageNo"));
        // The page-2 order disappearing shows that the reload replaced the list instead of adding
        // page 1 to it again.
        waitFor("each once", () -> !visibleTexts(root).contains("AD20261105"));
    }

    /** A next page of orders that fails stops loading and is asked for again on the next pull. */
    @Test
    public void failedNextPageOfOrdersIsAskedForAgain() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String path = "/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage";
        backend.answerData(Backend.GATEWAY, "POST", path,
                "{\"rows\":[{\"id\":\"ao1\",\"advertOrder\":\"AD20261201\",\"orderStatus\":1,\"totalMoney\":100,\"list\":[]}],\"totalPage\":2}");
        AdvMyOrderActivity orders = Robolectric.buildActivity(AdvMyOrderActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("AD20261201"));
        SwipeToLoadLayout layout = root.findViewById(R.id.swipeToLoadLayout);
        // The count after page 1 is the base for the next two checks.
        int loads = backend.requests("POST", path).size();

        backend.answer(Backend.GATEWAY, "POST", path, "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        layout.setLoadingMore(true);
        // One more request with loading stopped shows that the failure ended the load.
        waitFor("page 2 failed", () -> backend.requests("POST", path).size() == loads + 1 && !layout.isLoadingMore());

        // Empty rows with totalPage 2 still leave another pull possible.
        backend.answerData(Backend.GATEWAY, "POST", path, "{\"rows\":[],\"totalPage\":2}");
        layout.setLoadingMore(true);
        waitFor("page asked again", () -> backend.requests("POST", path).size() == loads + 2);
        // pageNo 2 again shows that the failed page was not counted as loaded.
        assertEquals("2", Tiles.sent(backend.last("POST", path), "pageNo"));
    }
}
