/*
 * Opens the ticket screen by its ARouter path with one line's tickets served, then checks the row
 * and the page-1 request. Tapping the row sends a ride-code request for one ride, and the code
 * shows in a new dialog. Event 82 on the default EventBus must then close that dialog and load the
 * list again. The second test makes a load-more fail and checks that the retry and the later
 * reload ask for the right page numbers.
 */
package com.solnevex.travels;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.view.my.MyTicketHomeActivity;
import com.solnevex.travels.view.my.MyTicketUsageRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My tickets, the stand-alone copy (no caller in the code: opened by its route /travels_mine_activity/). */
public class MyTicketHomeTest extends AppTest {

    @Test
    public void ticketShowsItsRideCodeUntilTheInspectionPushClosesIt() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Trip/GetMyTripSaleOrderUsePageList",
                "{\"Items\":[{\"way_id\":3,\"way_name\":\"3号线\",\"way_start\":\"地铁站\",\"way_end\":\"园区南门\",\"moreticket\":4,"
                        + "\"delete_status\":1,\"trip_way_times\":[]}],\"PageCount\":1}");
        // The ride code comes back as a bare JSON string in the envelope's data field.
        backend.answerData(Backend.API, "POST", "/api/Trip/TripRecordQrCode", "\"RIDE-3-u1\"");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/travels_mine_activity/").navigation(caller);
        MyTicketHomeActivity mine = startedActivity(MyTicketHomeActivity.class);
        View root = mine.getWindow().getDecorView();
        // A row's title is way_name with 次票 appended, so 3号线 shows as 3号线次票.
        waitFor("tickets", () -> visibleTexts(root).contains("3号线次票"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("我的车票"));
        assertTrue(texts.toString(), texts.contains("园区南门"));
        // The plain 4 is the row's moreticket count.
        assertTrue(texts.toString(), texts.contains("4"));
        Backend.Request list = backend.last("GET", "/api/Trip/GetMyTripSaleOrderUsePageList");
        assertEquals("p1", list.param("park_id"));
        assertEquals("1", list.param("currentPage"));

        // The dialog showing before the tap is kept so the wait below needs a newly shown dialog,
        // not any earlier one that is still up.
        Dialog before = ShadowDialog.getLatestDialog();
        LibSupport.tap(Tiles.row(root, "3号线次票").findViewById(R.id.comfirm_inspect));
        Backend.Request sent = awaitRequest("POST", "/api/Trip/TripRecordQrCode");
        assertEquals("3", Tiles.sent(sent, "way_id"));
        // Only one ride is asked for (way_price_num 1), although moreticket is 4.
        assertEquals("1", Tiles.sent(sent, "way_price_num"));
        assertEquals("p1", Tiles.sent(sent, "park_id"));
        waitFor("QR dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog qr = ShadowDialog.getLatestDialog();

        // the push that tells of the inspection closes the code and reloads the tickets
        int loads = backend.requests("GET", "/api/Trip/GetMyTripSaleOrderUsePageList").size();
        EventBus.getDefault().post(new MessageEvent(82));
        waitFor("reloaded", () -> backend.requests("GET", "/api/Trip/GetMyTripSaleOrderUsePageList").size() > loads);
        // qr is the dialog captured before the event, so this checks that the same dialog was
        // dismissed.
        assertFalse(qr.isShowing());

        LibSupport.tap(mine.findViewById(R.id.more));
        // getNextStartedActivity pops the intent that Robolectric recorded; the usage record
        // screen is not actually run here.
        assertEquals(MyTicketUsageRecordActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String list = "/api/Trip/GetMyTripSaleOrderUsePageList";
        // PageCount 3 lets load-more go past page 1.
        backend.answerData(Backend.API, "GET", list, "{\"Items\":[{\"way_id\":3,\"way_name\":\"3号线\",\"moreticket\":4}],\"PageCount\":3}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/travels_mine_activity/").navigation(caller);
        MyTicketHomeActivity mine = startedActivity(MyTicketHomeActivity.class);
        View root = mine.getWindow().getDecorView();
        waitFor("tickets", () -> visibleTexts(root).contains("3号线次票"));
        SwipeToLoadLayout swipe = mine.findViewById(R.id.swipeToLoadLayout);

        // answer sends this whole body, and code 1 is not the 0 that a success envelope on the api
        // host carries, so the page-2 load fails.
        backend.answer(Backend.API, "GET", list, "{\"code\":1,\"message\":\"网络繁忙\",\"data\":null}");
        swipe.setLoadingMore(true);
        // The load-more spinner stopping marks the failed call as finished.
        waitFor("failed page", () -> !swipe.isLoadingMore());
        assertEquals("2", backend.last("GET", list).param("currentPage"));

        backend.answerData(Backend.API, "GET", list, "{\"Items\":[{\"way_id\":5,\"way_name\":\"5号线\",\"moreticket\":2}],\"PageCount\":3}");
        swipe.setLoadingMore(true);
        waitFor("second page", () -> visibleTexts(root).contains("5号线次票"));
        // The retry still asks for page 2. Had the failure advanced the page counter, it would
        // have asked for "3": page 1 loaded, page 2 failed, page 2 again.
        assertEquals("2", backend.last("GET", list).param("currentPage"));

        // the inspection push after page 2 reloads from page 1, not page 2 appended again
        int loads = backend.requests("GET", list).size();
        EventBus.getDefault().post(new MessageEvent(82));
        waitFor("reloaded", () -> backend.requests("GET", list).size() > loads);
        // The reload after event 82 starts at page 1 again instead of appending page 2 once more.
        assertEquals("1", backend.last("GET", list).param("currentPage"));
    }
}
