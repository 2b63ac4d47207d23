/*
 * Sets up park -1 with a stored default car, opens the parking home directly, taps find-car on its
 * home tab, and checks that BeaconListActivity loads the indoor map page with that car's plate.
 * The space query is answered with an empty item list so the home can settle.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.webkit.WebView;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.view.BeaconListActivity;
import com.solnevex.parking.view.ParkingLotHomeActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find my car in park "-1" from the parking home: the indoor map for the default car (no beacons in range here). */
public class FindCarTest extends AppTest {

    @Test
    public void findCarOpensTheIndoorMapOfTheDefaultCar() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        LibSupport.choosePark(home, "-1");
        MyCarBean car = new MyCarBean();
        car.setCar_name("粤B-12345");
        // Stored under defCar for the logged-in park user; the find screen takes the plate from
        // this object.
        SharedUtils.putObjectWithParkUser(home, car, "defCar");
        backend.answerData(Backend.API, "GET", "/api/Jsst/Jsstqueryparkspace", "{\"dataItems\":[]}");
        ParkingLotHomeActivity parking = Robolectric.buildActivity(ParkingLotHomeActivity.class).setup().get();
        PropertySupport.settle();

        PropertySupport.click(parking.findViewById(R.id.viewpager).findViewById(R.id.ll_find_car));
        BeaconListActivity find = startedActivity(BeaconListActivity.class);
        assertTrue(visibleTexts(find.getWindow().getDecorView()).contains("找车"));
        WebView map = find.findViewById(R.id.webView);
        String url = shadowOf(map).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://wx.indoorun.com/indoorun/app/parking/webapp/index.html?"));
        // The stored plate 粤B-12345 goes into carNo with its hyphen removed, as 粤B12345.
        assertTrue(url, url.contains("&carNo=粤B12345"));
    }
}
