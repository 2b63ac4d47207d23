/*
 * Reaches the same ticket list as MyTicketHomeTest by tapping the mine_bus tile instead of a
 * route. The first test checks the row's texts and the park sent, then taps the row's inspect
 * button and expects a ride-code request for one ride and a showing dialog. The second test loads
 * page 2 and then posts event 82, which must reload from page 1.
 */
package com.solnevex.travels;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.view.my.MyTravelsHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My tickets from the Me tile mine_bus; a ticket's ride QR. */
public class MyTravelsTest extends AppTest {

    @Test
    public void ticketsShowAndOneAsksForItsRideCode() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Trip/GetMyTripSaleOrderUsePageList",
                "{\"Items\":[{\"way_id\":3,\"way_name\":\"3号线\",\"way_start\":\"地铁站\",\"way_end\":\"园区南门\",\"moreticket\":4,"
                        + "\"delete_status\":1,\"trip_way_times\":[]}],\"PageCount\":1}");
        backend.answerData(Backend.API, "POST", "/api/Trip/TripRecordQrCode", "\"RIDE-3-u1\"");
        Tiles.tap("mine_bus");
        MyTravelsHomeActivity mine = startedActivity(MyTravelsHomeActivity.class);
        View root = mine.getWindow().getDecorView();
        waitFor("tickets", () -> visibleTexts(root).contains("3号线次票"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("园区南门"));
        assertTrue(texts.toString(), texts.contains("4"));
        assertEquals("p1", backend.last("GET", "/api/Trip/GetMyTripSaleOrderUsePageList").param("park_id"));

        // The row is taken as the first child of the list that holds 3号线次票, not through Tiles.row.
        LibSupport.tap(Tiles.listWith(root, "3号线次票").getChildAt(0).findViewById(R.id.comfirm_inspect));
        Backend.Request sent = awaitRequest("POST", "/api/Trip/TripRecordQrCode");
        assertEquals("3", Tiles.sent(sent, "way_id"));
        // As on the other ticket screen, one ride is asked for although four remain.
        assertEquals("1", Tiles.sent(sent, "way_price_num"));
        // No earlier dialog is captured here, so any latest dialog that is showing satisfies this
        // wait.
        waitFor("QR dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The inspection push after a second page reloads the tickets from page 1. */
    @Test
    public void inspectionPushAfterPageTwoReloadsFromPageOne() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        String list = "/api/Trip/GetMyTripSaleOrderUsePageList";
        // PageCount 2 allows exactly one load-more.
        backend.answerData(Backend.API, "GET", list, "{\"Items\":[{\"way_id\":3,\"way_name\":\"3号线\",\"moreticket\":4}],\"PageCount\":2}");
        Tiles.tap("mine_bus");
        View root = startedActivity(MyTravelsHomeActivity.class).getWindow().getDecorView();
        waitFor("tickets", () -> visibleTexts(root).contains("3号线次票"));
        // The swipe layout is found as the direct parent of the list, with no view id.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) Tiles.listWith(root, "3号线次票").getParent();
        swipe.setLoadingMore(true);
        // Waiting for both the second request and the spinner to stop makes sure page 2 has
        // finished before the event is posted.
        waitFor("page 2", () -> backend.requests("GET", list).size() == 2 && !swipe.isLoadingMore());
        EventBus.getDefault().post(new MessageEvent(82));
        // Three requests mean page 1, page 2 and the reload; the third must ask for page 1.
        waitFor("reloaded", () -> backend.requests("GET", list).size() == 3);
        assertEquals("1", backend.last("GET", list).param("currentPage"));
    }
}
