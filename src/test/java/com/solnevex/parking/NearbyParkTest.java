/*
 * Checks the nearby-parks tab of the parking home in park -1 with a fixed Baidu location, then the
 * park detail reached from it. Answers for the car list, the space query and the tariff query are
 * queued before the home starts. Switching the pager to item 1 and settling loads the map tab. The
 * space and tariff answers hold their data as a JSON string inside each item's attributes field,
 * so the screens must read it as nested JSON to show 20, 100 and 5元/小时.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.parking.view.ParkListActivity;
import com.solnevex.parking.view.ParkingDetailActivity;
import com.solnevex.parking.view.ParkingLotHomeActivity;
import com.solnevex.property.PropertySupport;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby car parks, the parking home's second tab in park "-1": the located map, the park's spaces and tariff. */
public class NearbyParkTest extends AppTest {

    /**
     * attributes is itself an escaped JSON string holding parkName, restSpace 20, totalSpace 100
     * and parkCode PC1. PC1 is the code later sent to the tariff query.
     */
    private static final String SPACE = "{\"dataItems\":[{\"attributes\":\"{\\\"parkName\\\":\\\"T5停车场\\\",\\\"restSpace\\\":20,"
            + "\\\"totalSpace\\\":100,\\\"parkCode\\\":\\\"PC1\\\"}\"}]}";

    /**
     * setLocationForTest is called on the class, so the fixed location would outlast this test
     * unless it is cleared here.
     */
    @After
    public void noTestLocation() {
        LocationClient.setLocationForTest(null);
    }

    @Test
    public void locatedMapShowsTheParkAndItsDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        LibSupport.choosePark(home, "-1");
        BDLocation here = new BDLocation();
        here.setLatitude(22.69);
        here.setLongitude(114.18);
        // Latitude 22.69 and longitude 114.18 are handed to LocationClient, so the map tab can
        // locate itself without a device fix.
        LocationClient.setLocationForTest(here);
        backend.answerData(Backend.API, "GET", "/api/Jsst/JsstCarToList", "[]");
        backend.answerData(Backend.API, "GET", "/api/Jsst/Jsstqueryparkspace", SPACE);
        backend.answerData(Backend.API, "GET", "/api/Jsst/Jsstqueryparkstandard",
                "{\"dataItems\":[{\"attributes\":\"{\\\"tempStandard\\\":\\\"5元/小时\\\"}\"}]}");

        ActivityTool.skipToActivity(home, new CompanyMode("停车场", "park_car", 0, 0));
        ParkingLotHomeActivity parking = startedActivity(ParkingLotHomeActivity.class);
        assertTrue(visibleTexts(parking.getWindow().getDecorView()).contains("附近停车场"));
        ((ViewPager) parking.findViewById(R.id.viewpager)).setCurrentItem(1);
        PropertySupport.settle();
        // The space query carries the chosen park -1 as park_id.
        assertEquals("-1", backend.last("GET", "/api/Jsst/Jsstqueryparkspace").param("park_id"));
        View map = ((ViewPager) parking.findViewById(R.id.viewpager)).getChildAt(1);
        List<String> texts = visibleTexts(map);
        assertTrue(texts.toString(), texts.contains("凤岗天安数码城T5"));
        // restSpace 20 and totalSpace 100 from the nested attributes are shown on the map tab.
        assertTrue(texts.toString(), texts.contains("20"));
        assertTrue(texts.toString(), texts.contains("100"));

        // map_list starts ParkListActivity. rl_detail starts ParkingDetailActivity, which queries
        // the tariff with parkCode PC1.
        PropertySupport.click(map.findViewById(R.id.map_list));
        assertEquals(ParkListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        PropertySupport.click(map.findViewById(R.id.rl_detail));
        ParkingDetailActivity detail = startedActivity(ParkingDetailActivity.class);
        PropertySupport.settle();
        assertEquals("PC1", backend.last("GET", "/api/Jsst/Jsstqueryparkstandard").param("parkCode"));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("T5停车场"));
        // In the detail, the total is shown as /100, and the tariff text comes from tempStandard.
        assertTrue(shown.toString(), shown.contains("/100"));
        assertTrue(shown.toString(), shown.contains("5元/小时"));
    }
}
