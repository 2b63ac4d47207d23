/*
 * Opens the bus line list from the bus_transit tile with two stubbed lines and checks which of
 * them open a web page. The first line carries its position as one longitude string, the second an
 * empty one.
 */
package com.solnevex.travels;

import android.content.Intent;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.view.BusLineActivity;

import org.junit.Test;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Public bus lines from the bus_transit tile; a line opens its web page, a line without ends opens nothing. */
public class BusLineTest extends AppTest {

    @Test
    public void lineWithEndsOpensItsPageAndOneWithoutDoesNot() {
        LibSupport.choosePark(app(), "p1");
        // The longitude field holds two numbers joined by a hyphen. The page url must carry them
        // split, 39.9 as lat and 116.3 as long, while an empty value starts no activity.
        backend.answerData(Backend.API, "GET", "/api/Trip/trip_busPageList",
                "{\"Items\":[{\"trip_bus_name\":\"快线5\",\"longitude\":\"39.9-116.3\"},{\"trip_bus_name\":\"支线8\",\"longitude\":\"\"}],\"PageCount\":1}");
        Tiles.tap("bus_transit");
        BusLineActivity lines = startedActivity(BusLineActivity.class);
        View root = lines.getWindow().getDecorView();
        waitFor("lines", () -> visibleTexts(root).contains("支线8"));
        assertTrue(visibleTexts(root).contains("公交线路"));
        assertEquals("p1", backend.last("GET", "/api/Trip/trip_busPageList").param("park_id"));

        LibSupport.clickRow(Tiles.listWith(root, "支线8"), "支线8");
        // The empty-position line is tapped first, so a null here proves that this tap, not the
        // later one, started nothing.
        assertNull(shadowOf(lines).getNextStartedActivity());
        LibSupport.clickRow(Tiles.listWith(root, "快线5"), "快线5");
        Intent web = shadowOf(lines).getNextStartedActivity();
        String url = web.getStringExtra("url");
        // Only the parameter names and values are checked, not the url's host or parameter order.
        assertTrue(url, url.contains("busname=") && url.contains("lat=39.9") && url.contains("long=116.3"));
    }
}
