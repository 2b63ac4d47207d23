/*
 * Opens the Me tile mine_resource and checks its two pages: bookings from GetOrders on page 0, and
 * the user's shared resources from GetMine on page 1, switched through the ViewPager. A row's
 * share_item_payment button acts according to the resource's status. Paging and refreshing are
 * driven through the SwipeToLoadLayout that holds each list. Reloads are detected by counting a
 * path's requests before and after an action.
 */
package com.solnevex.shareres;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.MyShareresActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My bookings and my shared resources from the Me tile mine_resource: approval progress, unpublish. */
public class MyShareresTest extends AppTest {

    @Test
    public void bookingsShowAndASharedResourceIsUnpublished() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // One paid day booking: its items strings are shown as given, and its amount with a ¥ sign
        // and two decimals.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrders",
                "{\"Items\":[{\"order_id\":\"SO2001\",\"status\":1,\"order_amount\":\"2400\",\"rent_mode\":1,\"payment_type\":1,"
                        + "\"resource_name\":\"多功能厅\",\"items\":[\"整厅×1\",\"1月10日到1月12日\"]}],\"PageCount\":1}");
        // Resource 31 has status 0 with its modify and audit times, and resource 32 has status 1;
        // the same row button then does different things for each.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetMine",
                "{\"Items\":[{\"resource_id\":31,\"resource_name\":\"三楼露台\",\"status\":0,\"quantity\":\"1\",\"starting_price\":\"300\","
                        + "\"modify_time\":\"2026-12-14 09:30\",\"audit_time\":\"2026-12-16\"},"
                        + "{\"resource_id\":32,\"resource_name\":\"路演大屏\",\"status\":1,\"quantity\":\"2\",\"starting_price\":\"120\"}],\"PageCount\":1}");
        Tiles.tap("mine_resource");
        MyShareresActivity mine = startedActivity(MyShareresActivity.class);
        View root = mine.getWindow().getDecorView();
        waitFor("bookings", () -> visibleTexts(root).contains("多功能厅"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("待使用"));
        assertTrue(texts.toString(), texts.contains("¥2400.00"));
        assertTrue(texts.toString(), texts.contains("1月10日到1月12日"));
        assertEquals("p1", backend.last("GET", "/api/SharedResources/GetOrders").param("park_id"));

        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("my resources", () -> visibleTexts(root).contains("路演大屏"));
        assertTrue(visibleTexts(root).contains("审批中"));
        // For the status 0 row the button only opens a dialog that shows the modify time.
        LibSupport.tap(Tiles.row(root, "三楼露台").findViewById(R.id.share_item_payment));
        assertTrue(visibleTexts(LibSupport.latestDialog()).contains("2026-12-14 09:30"));

        LibSupport.tap(Tiles.row(root, "路演大屏").findViewById(R.id.share_item_payment));
        // For the status 1 row the button first asks UnpublishNotExistsOrders about the resource,
        // and only after that does the confirm dialog appear.
        assertEquals("32", awaitRequest("GET", "/api/SharedResources/UnpublishNotExistsOrders").param("resource_id"));
        waitFor("confirm", () -> visibleTexts(LibSupport.latestDialog()).contains("是否取消发布？"));
        // GetMine requests are counted before confirming, so the reload after the unpublish shows
        // up as a larger count.
        int loads = backend.requests("GET", "/api/SharedResources/GetMine").size();
        LibSupport.tapText(LibSupport.latestDialog(), "确定");
        Backend.Request sent = awaitRequest("POST", "/api/SharedResources/UnpublishResource");
        assertEquals("32", Tiles.sent(sent, "resource_id"));
        assertEquals("p1", Tiles.sent(sent, "park_id"));
        waitFor("list reloaded", () -> backend.requests("GET", "/api/SharedResources/GetMine").size() > loads);
        assertEquals("取消成功", LibSupport.lastToast());
    }

    /** A booking past its cancel time cannot be cancelled, even from a row that offered the cancel before. */
    @Test
    public void bookingNoLongerCancellableIsNotCancelled() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Shared prefix of one booking row, closed with true or false for cancel_enabled, so the
        // two replies differ only in that flag.
        String booking = "{\"Items\":[{\"order_id\":\"SO2002\",\"status\":1,\"order_amount\":\"2400\",\"rent_mode\":1,\"payment_type\":1,"
                + "\"resource_name\":\"多功能厅\",\"ready_foruse\":3600,\"cancel_enabled\":";
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrders", booking + "true}],\"PageCount\":1}");
        Tiles.tap("mine_resource");
        View root = startedActivity(MyShareresActivity.class).getWindow().getDecorView();
        waitFor("bookings", () -> visibleTexts(root).contains("多功能厅"));

        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrders", booking + "false}],\"PageCount\":1}");
        ((SwipeToLoadLayout) Tiles.listWith(root, "多功能厅").getParent()).setRefreshing(true);
        waitFor("not cancellable", () -> visibleTexts(root).contains("不可取消"));
        // Tapping the label opens no new dialog, which shows the row no longer offers a cancel.
        int dialogs = ShadowDialog.getShownDialogs().size();
        LibSupport.tapText(root, "不可取消");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A next page of my shared resources that fails is asked for again on the next pull. */
    @Test
    public void failedNextPageOfMyResourcesIsAskedForAgain() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrders", "{\"Items\":[],\"PageCount\":1}");
        // PageCount 2 lets the resources list load a second page.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetMine",
                "{\"Items\":[{\"resource_id\":32,\"resource_name\":\"路演大屏\",\"status\":1,\"quantity\":\"2\",\"starting_price\":\"120\"}],\"PageCount\":2}");
        Tiles.tap("mine_resource");
        MyShareresActivity mine = startedActivity(MyShareresActivity.class);
        View root = mine.getWindow().getDecorView();
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("my resources", () -> visibleTexts(root).contains("路演大屏"));
        SwipeToLoadLayout layout = (SwipeToLoadLayout) Tiles.listWith(root, "路演大屏").getParent();
        int loads = backend.requests("GET", "/api/SharedResources/GetMine").size();

        backend.answer(Backend.API, "GET", "/api/SharedResources/GetMine", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        layout.setLoadingMore(true);
        // The failure must count as one more request, and the loading indicator must stop so that
        // another pull can start.
        waitFor("page 2 failed", () -> backend.requests("GET", "/api/SharedResources/GetMine").size() == loads + 1 && !layout.isLoadingMore());

        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetMine", "{\"Items\":[],\"PageCount\":2}");
        layout.setLoadingMore(true);
        waitFor("page asked again", () -> backend.requests("GET", "/api/SharedResources/GetMine").size() == loads + 2);
        // The retry asks for page 2 again: the first load was page 1, the failed pull was page 2,
        // and the failure did not move the page counter on.
        assertEquals("2", backend.last("GET", "/api/SharedResources/GetMine").param("currentPage"));
    }
}
