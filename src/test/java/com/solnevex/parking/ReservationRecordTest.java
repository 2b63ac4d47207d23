/*
 * Drives a parking reservation from the records list to its lock screen. It logs in and queues
 * gateway answers for the reservation list, one reservation's model and an empty ordinary order
 * page, then routes to the records screen and moves its pager to the second page. It checks that
 * the list request filters by the logged-in user and order type 0. Tapping the row by its carport
 * name opens the order screen, whose model request must carry the reservation's order number as
 * "key". With permissions granted, the lower-lock button opens the lock screen, which must not
 * report success because no device answers.
 */
package com.solnevex.parking;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.parking.view.ParkingReservationDropLockActivity;
import com.solnevex.parking.view.ParkingReservationOrderActivity;
import com.solnevex.parking.view.my.ParkingMainActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My reservations (records' second tab), a reservation's detail, and lowering its lock (no Bluetooth device here). */
public class ReservationRecordTest extends AppTest {

    /**
     * One reservation serves both the list answer, wrapped in rows, and the detail answer, so the
     * tapped row and the loaded detail are the same order. The row is found by its carport name,
     * and the build name and area are expected to show joined as "T5B1区".
     */
    private static final String RESERVATION = "{\"orderNo\":\"LK1\",\"carNo\":\"粤B-12345\",\"carCarportName\":\"B1-07\","
            + "\"projectBuildName\":\"T5\",\"projectBuildArea\":\"B1区\",\"subscribeEndTime\":\"2026-12-14 11:00:00\",\"orderMoney\":\"8\","
            + "\"isDelay\":0,\"lockType\":\"3\",\"parkId\":\"p1\",\"sn\":\"12345678\"}";

    @Test
    public void reservationOpensItsOrderAndTheLockScreen() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderAll",
                "{\"rows\":[" + RESERVATION + "],\"totalPage\":1}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderModel",
                RESERVATION);
        // The ordinary order list is answered with no rows, so this request of the records screen
        // is served too and only the reservation list has a row.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage", "{\"rows\":[],\"totalPage\":0}");
        ARouter.getInstance().build("/parking_record/home").navigation(home);
        ParkingMainActivity records = startedActivity(ParkingMainActivity.class);
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Runs pending work after the pager switch, so the reservation page's request has been
        // sent and answered before its body is read below.
        PropertySupport.settle();
        JSONObject asked = JSONObject.parseObject(backend.last("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderAll").body);
        // The list request filters on the id given to login, not on the display name.
        assertEquals("u1", asked.getString("eq_createUser"));
        assertEquals(0, asked.getIntValue("eq_orderType"));

        PropertySupport.clickRow(records.getWindow().getDecorView(), "B1-07");
        ParkingReservationOrderActivity order = startedActivity(ParkingReservationOrderActivity.class);
        PropertySupport.settle();
        // The detail request keys on the order number of the tapped row.
        assertEquals("LK1", JSONObject.parseObject(backend.last("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderModel").body).getString("key"));
        List<String> texts = visibleTexts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("T5B1区"));
        assertTrue(texts.toString(), texts.contains("使用中"));
        // The bottom bar holding the lower-lock button must be visible before it is tapped.
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_bom).getVisibility());

        // Granted on the application's shadow before the tap, so the lock screen finds location
        // and phone-state permissions already held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        PropertySupport.click(order.findViewById(R.id.tv_down));
        ParkingReservationDropLockActivity lock = startedActivity(ParkingReservationDropLockActivity.class);
        PropertySupport.settle();
        List<String> shown = visibleTexts(lock.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("降锁"));
        // The lock label shows but the completion message does not, since no Bluetooth lock
        // answers in this run.
        assertFalse("no device: the lock is not reported lowered", shown.contains("降锁完成，请您安全泊车！"));
    }
}
