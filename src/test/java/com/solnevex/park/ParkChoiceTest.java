/*
 * Covers park selection on two screens. The switch screen is opened by route for a result from a
 * logged-in host that already stores a current park; the test builds it from the recorded intent
 * and checks the label, the rows, the map button's extra, and that choosing a row stores the park,
 * sets RESULT_OK and finishes. The first-run picker uses a test location from LocationClient,
 * cleared after every test, to split nearby from distant parks and to search by name.
 */
package com.solnevex.park;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.park.view.LoadingParkActivity;
import com.solnevex.park.view.ParkLocalActivity;
import com.solnevex.park.view.ParkSelectionActivity;
import com.solnevex.property.PropertySupport;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose or switch the park (Me › 切换园区); the first-run park picker with search and nearby parks (route only). */
public class ParkChoiceTest extends AppTest {

    /**
     * Each longitude field packs longitude and latitude joined by a dash; p2 lies about 0.01
     * degrees from the test location 114.19, 22.70 on each axis, and p3 lies far from it.
     */
    private static final String PARKS = "[{\"park_id\":\"p2\",\"park_name\":\"天安园\",\"park_address\":\"黄阁路1号\",\"longitude\":\"114.18-22.69\"},"
            + "{\"park_id\":\"p3\",\"park_name\":\"北京园\",\"park_address\":\"长安街1号\",\"longitude\":\"116.40-39.90\"}]";

    @After
    public void noTestLocation() {
        // The test location is set through a static call, so it is cleared after each test to keep
        // it out of the next.
        LocationClient.setLocationForTest(null);
    }

    @Test
    public void switchingThePark() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(mine, "u1", "张三", "13900001111");
        ParkBean current = new ParkBean();
        current.setPark_id("p1");
        current.setPark_name("星河园");
        // Stored under current_park so the selection screen can label it as the current park.
        SharedUtils.putObjectToSP(mine, current, "current_park");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark", PARKS);

        // Request code 66 makes the router start the screen for a result, which
        // getNextStartedActivityForResult then returns.
        ARouter.getInstance().build("/park/selection").navigation(mine, 66);
        // Built from the recorded intent so the screen receives the router's extras.
        ParkSelectionActivity parks = Robolectric.buildActivity(ParkSelectionActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        PropertySupport.settle();
        List<String> texts = visibleTexts(parks.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("当前园区：星河园"));
        // p3's address shows that rows past the first are bound too.
        assertTrue(texts.toString(), texts.contains("长安街1号"));

        RecyclerView rows = parks.findViewById(R.id.swipe_target);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_local).performClick();
        // The map button passes the park's raw longitude string, unparsed, as the local extra.
        assertEquals("114.18-22.69", shadowOf(parks).getNextStartedActivity().getStringExtra("local"));

        // Choosing p3 stores both its id and the whole bean, which are read back below.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("p3", SharedUtils.getParkId(parks));
        assertEquals("北京园", ((ParkBean) SharedUtils.getObjectFromSP(parks, "current_park")).getPark_name());
        // The screen was started for a result, so RESULT_OK plus finishing hands the choice back
        // to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(parks).getResultCode());
        assertTrue(parks.isFinishing());
    }

    @Test
    public void firstRunPickerFindsNearbyAndNamedParks() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted beforehand so the picker can ask for a location without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        BDLocation here = new BDLocation();
        here.setLatitude(22.70);
        here.setLongitude(114.19);
        // Places the device near p2 and far from p3.
        LocationClient.setLocationForTest(here);
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark", PARKS);

        ARouter.getInstance().build("/loading/park").navigation(start);
        LoadingParkActivity picker = startedActivity(LoadingParkActivity.class);
        PropertySupport.settle();
        // Runs main-looper tasks due within one second, so the nearby list is built from the
        // located position before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView near = picker.findViewById(R.id.near_park_rv);
        List<String> nearby = visibleTexts(near);
        assertTrue(nearby.toString(), nearby.contains("天安园"));
        // p3 at 116.40, 39.90 is far from the device and must not be listed as nearby.
        assertFalse(nearby.toString(), nearby.contains("北京园"));

        ((EditText) picker.findViewById(R.id.search_park)).setText("北京");
        // Runs the text-change handling so the filtered list is in place.
        ShadowLooper.idleMainLooper();
        RecyclerView all = picker.findViewById(R.id.swipe_target);
        // Only the park whose name contains 北京 remains.
        assertEquals(1, all.getAdapter().getItemCount());
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("p3", SharedUtils.getParkId(picker));
        // A first-run choice moves on to the main screen, started from the application.
        assertEquals("com.belvivo.solnevex.MainActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A park whose coordinates are not numbers (still the placeholder) is left out of the nearby parks. */
    @Test
    public void parkWithoutReadableCoordinatesIsNotNearby() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        BDLocation here = new BDLocation();
        here.setLatitude(22.70);
        here.setLongitude(114.19);
        LocationClient.setLocationForTest(here);
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark",
                "[{\"park_id\":\"p4\",\"park_name\":\"新园\",\"longitude\":\"经度-纬度\"}," + PARKS.substring(1));

        ARouter.getInstance().build("/loading/park").navigation(start);
        LoadingParkActivity picker = startedActivity(LoadingParkActivity.class);
        PropertySupport.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> nearby = visibleTexts(picker.findViewById(R.id.near_park_rv));
        assertTrue(nearby.toString(), nearby.contains("天安园"));
        assertFalse(nearby.toString(), nearby.contains("新园"));
    }

    /** The map of a park whose coordinates are not numbers opens without a marker. */
    @Test
    public void mapOfAParkWithoutReadableCoordinatesOpens() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(mine, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark",
                "[{\"park_id\":\"p4\",\"park_name\":\"新园\",\"longitude\":\"经度-纬度\"}]");

        ARouter.getInstance().build("/park/selection").navigation(mine, 66);
        ParkSelectionActivity parks = Robolectric.buildActivity(ParkSelectionActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
        PropertySupport.settle();
        RecyclerView rows = parks.findViewById(R.id.swipe_target);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_local).performClick();
        // Built from the intent the map button started, which carries the unparsable local string.
        ParkLocalActivity map = Robolectric.buildActivity(ParkLocalActivity.class,
                shadowOf(parks).getNextStartedActivity()).setup().get();
        // A map screen that is still running shows the bad coordinates did not make it close.
        assertFalse(map.isFinishing());
    }
}
