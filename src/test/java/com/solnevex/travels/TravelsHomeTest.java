package com.solnevex.travels;

import android.app.Dialog;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.view.TravelsHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Travel home from the bus_park tile; its shuttle tab lists the lines and the notice; a line's ride QR. */
public class TravelsHomeTest extends AppTest {

    @Test
    public void shuttleTabShowsLinesNoticeAndSuspendedLine() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Trip/GetTripWayPageList",
                "{\"Items\":[{\"way_id\":1,\"way_name\":\"1号线\",\"way_start\":\"地铁站\",\"way_end\":\"园区东门\",\"delete_status\":1,"
                        + "\"trip_way_times\":[{\"start_time\":\"07:30\",\"end_time\":\"08:00\"},{\"start_time\":\"17:30\",\"end_time\":\"18:30\"}]},"
                        + "{\"way_id\":2,\"way_name\":\"2号线\",\"way_start\":\"火车站\",\"way_end\":\"园区西门\",\"delete_status\":0,\"trip_way_times\":[]}],"
                        + "\"PageCount\":1}");
        // The notice arrives as a bare JSON string in data.
        backend.answerData(Backend.API, "GET", "/api/Trip/GetTripWayNotice", "\"元旦期间班车停运\"");
        Tiles.tap("bus_park");
        TravelsHomeActivity home = startedActivity(TravelsHomeActivity.class);
        View root = home.getWindow().getDecorView();
        // The wait needs both the second line and the notice, because they come from two separate
        // requests.
        waitFor("lines", () -> visibleTexts(root).contains("2号线") && visibleTexts(root).contains("元旦期间班车停运"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("园区巴士"));
        assertTrue(texts.toString(), texts.contains("07:30"));
        assertTrue(texts.toString(), texts.contains("18:30"));
        assertEquals("p1", backend.last("GET", "/api/Trip/GetTripWayPageList").param("park_id"));

        assertTrue(Tiles.row(root, "1号线").findViewById(R.id.tv_go).isEnabled());
        assertFalse(Tiles.row(root, "2号线").findViewById(R.id.tv_go).isEnabled());

        // a usable ticket for the line gets its ride code only, though a used-up one follows it
        backend.answerData(Backend.API, "GET", "/api/Trip/GetMyTripSaleOrderUsePageList",
                "{\"Items\":[{\"way_id\":1,\"moreticket\":2},{\"way_id\":1,\"moreticket\":0}],\"PageCount\":1}");
        backend.answerData(Backend.API, "POST", "/api/Trip/TripRecordQrCode", "\"RIDE-1-u1\"");
        LibSupport.tap(Tiles.row(root, "1号线").findViewById(R.id.tv_go));
        awaitRequest("POST", "/api/Trip/TripRecordQrCode");
        waitFor("QR dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.qr_code) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ticket) == null);
        // Every dialog shown so far is checked, not just the latest, so a confirm dialog that
        // opened and closed would also fail the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.confirm_ticket));
        }

        // the public tab takes a bus list without data
        LibSupport.tapText(root, "公共出行");
        // No answer is set for this path, so the backend replies with its default api envelope,
        // code 0 with null data.
        awaitRequest("GET", "/api/Trip/trip_busPageList");
        long answered = System.currentTimeMillis() + 500;
        // The half-second wait lets the screen handle that null-data answer while the test is
        // still running.
        waitFor("bus list answered", () -> System.currentTimeMillis() > answered);
    }
}
