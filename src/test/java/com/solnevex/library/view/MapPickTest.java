/*
 * Walks the map picker for an address. A device location may be set through
 * LocationClient.setLocationForTest before the screen is built. The search button opens the search
 * screen for result with the location's city, and the done button returns the picked point. The
 * @After hook clears the location so one test's fix does not carry into the next.
 */
package com.solnevex.library.view;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pick a place on the map for an activity address. The map, location and search SDKs are
 * stand-ins: the device reports a fix, and every search answers "not found".
 */
public class MapPickTest extends AppTest {

    @After
    public void noFix() {
        LocationClient.setLocationForTest(null);
    }

    @Test
    public void placeFallsBackToTheDeviceFixWhenTheSearchServiceFindsNothing() {
        BDLocation fix = new BDLocation();
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        fix.setCity("深圳市");
        LocationClient.setLocationForTest(fix);
        // as the activity template opens it
        BaiDuMapActivity map = Robolectric.buildActivity(BaiDuMapActivity.class, new Intent(app(), BaiDuMapActivity.class)).setup().get();
        // Idling the looper delivers the location and runs posted setup before the title and the
        // search button are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(visibleTexts(map.getWindow().getDecorView()).contains("活动地址"));

        LibSupport.tap(map.findViewById(R.id.search_adr));
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        // The search screen is started for result with code 8 and receives the fix's city.
        assertEquals(8, search.requestCode);
        assertEquals("深圳市", search.intent.getStringExtra("city"));
        SearchLocationActivity searching = Robolectric.buildActivity(SearchLocationActivity.class, search.intent).setup().get();
        ((EditText) searching.findViewById(R.id.comment_content)).setText("咖啡");
        ShadowLooper.idleMainLooper();
        assertEquals("未找到结果", LibSupport.lastToast());
        assertEquals(0, ((ListView) searching.findViewById(R.id.remarks)).getCount());
        LibSupport.tap(searching.findViewById(R.id.back_view));
        assertTrue(searching.isFinishing());

        LibSupport.tap(map.findViewById(R.id.more));
        // With nothing picked in the search, result code 7 carries the fix as latitude-longitude,
        // 22.5 and 113.9 giving "22.5-113.9", and no address.
        assertEquals(7, shadowOf(map).getResultCode());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("22.5-113.9", picked.getStringExtra("latlng"));
        assertNull(picked.getStringExtra("address"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void withoutAFixTheSearchHasNoCityAndSendsNothing() {
        BaiDuMapActivity map = Robolectric.buildActivity(BaiDuMapActivity.class, new Intent(app(), BaiDuMapActivity.class)
                .putExtra("title", "收货")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(visibleTexts(map.getWindow().getDecorView()).contains("收货地址"));
        LibSupport.tap(map.findViewById(R.id.search_adr));
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        // Without a fix no city is passed on, and the typed search below never produces the
        // not-found toast.
        assertNull(search.intent.getStringExtra("city"));
        SearchLocationActivity searching = Robolectric.buildActivity(SearchLocationActivity.class, search.intent).setup().get();
        ((EditText) searching.findViewById(R.id.comment_content)).setText("咖啡");
        ShadowLooper.idleMainLooper();
        assertFalse("未找到结果".equals(LibSupport.lastToast()));
    }
}
