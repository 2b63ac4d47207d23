/*
 * Tests the Bluetooth-lock reservation screen opened by its router path. The plate is pasted from
 * the clipboard, and area, lock type and time are chosen through wheel dialogs. Confirming creates
 * the order and brings up the pay dialog. The order of picks matters: the time dialog needs a lock
 * type and asks the time-price path only once one is chosen. Each pick takes the first entry
 * unless a test turns the wheel, so the values sent follow from the first entries of the stubbed
 * answers.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.widget.pickview.LoopView;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.solnevex.parking.view.ParkingReservationActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reserve a Bluetooth-lock space from the parking home's share button, then pay (the pay SDK answers unpaid). */
public class ParkingReservationTest extends AppTest {

    /**
     * Time-slot path; it is posted when the time row is opened, with the chosen lock type in the
     * body.
     */
    private static final String TIME_PRICE = "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockTimePrice";

    /**
     * Logs in, answers the dictionary path, navigates by the router path, and returns the
     * reservation screen once its startup requests have settled.
     */
    private ParkingReservationActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // both dictionaries (areas and lock types) are read from this path
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_name\":\"B1区\",\"dicts_value\":\"3\"}]");
        // With one dictionary entry answered, the area pick yields its value_name "B1区" and the
        // type pick yields its dicts_value "3", as the later requests show.
        ARouter.getInstance().build("/parking_reservation/home").navigation(home);
        ParkingReservationActivity reserve = startedActivity(ParkingReservationActivity.class);
        PropertySupport.settle();
        return reserve;
    }

    /**
     * Opens the dialog behind a row and presses complete without turning the wheel, so the first
     * entry is taken; settling after each click lets the dialog appear and the choice be applied.
     */
    private static void pick(ParkingReservationActivity reserve, int row) {
        PropertySupport.click(reserve.findViewById(row));
        PropertySupport.settle();
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.complete));
        PropertySupport.settle();
    }

    @Test
    public void reservationIsOrderedAndPaidUnpaid() {
        ParkingReservationActivity reserve = open();
        ((ClipboardManager) reserve.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "粤B12345"));
        // Paste reads the plate from the clipboard set just above, so the clip must be placed
        // first.
        PropertySupport.click(reserve.findViewById(R.id.tv_paste));
        pick(reserve, R.id.ll_area);
        pick(reserve, R.id.ll_type);
        // The slots must be answered before the time row is opened, since that click sends the
        // request.
        backend.answerData(Backend.GATEWAY, "POST", TIME_PRICE, "{\"timeList\":[{\"startTime\":\"2026-12-14 09:00\","
                + "\"endTime\":\"2026-12-14 11:00\",\"orderMoney\":\"8\"}]}");
        pick(reserve, R.id.ll_time);
        JSONObject asked = JSONObject.parseObject(backend.last("POST", TIME_PRICE).body);
        // The lock type is sent as the dictionary's dicts_value, not as its shown name.
        assertEquals("3", asked.getString("lockType"));
        List<String> texts = visibleTexts(reserve.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("2026-12-14 11:00"));
        // The price string "8" is shown with two decimals.
        assertTrue(texts.toString(), texts.contains("¥8.00"));
        // Confirm stays disabled until the name field holds text, even with plate, area, type and
        // time all chosen.
        assertFalse(reserve.findViewById(R.id.tv_confirm).isEnabled());
        ((EditText) reserve.findViewById(R.id.et_name)).setText("13900001111");
        assertTrue(reserve.findViewById(R.id.tv_confirm).isEnabled());

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder",
                "{\"orderNo\":\"LK1\"}");
        PropertySupport.click(reserve.findViewById(R.id.tv_confirm));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder").body);
        // The pasted "粤B12345" is sent with a dash after the first character.
        assertEquals("粤-B12345", order.getString("carNo"));
        assertEquals("B1区", order.getString("projectBuildArea"));
        assertEquals("2026-12-14 09:00", order.getString("subscribeStartTime"));
        assertEquals("2026-12-14 11:00", order.getString("subscribeEndTime"));
        // orderMoney is passed through as the slot's string, not reformatted like the shown price.
        assertEquals("8", order.getString("orderMoney"));
        PropertySupport.settle();

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLockOrder/payLockOrder",
                "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\","
                        + "\"package\":\"Sign=WXPay\",\"orderNumber\":\"LK1\"}");
        // No click opens the pay dialog: once the create answer is handled, the screen adds it
        // under this tag.
        PayDialog dialog = ((PayDialogFragment) reserve.getSupportFragmentManager().findFragmentByTag("pay_java--> 0")).dialog;
        PropertySupport.clickRow((RecyclerView) dialog.findViewById(com.solnevex.library.R.id.swipe_target), "微信支付");
        PropertySupport.click(dialog.findViewById(com.solnevex.library.R.id.btn_confirm_pay));
        // The pay request carries the orderNo returned by the create call.
        assertEquals("LK1", JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/payLockOrder").body).getString("orderNo"));
        PropertySupport.settle();
        startedActivity(SolneVexWeChatPayPostActivity.class);
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        // An unpaid result leaves the reservation screen open.
        assertFalse("unpaid: the reservation screen stays", reserve.isFinishing());
    }

    @Test
    public void timePickerLeftWithoutConfirmKeepsTheShownTimeAndPrice() {
        ParkingReservationActivity reserve = open();
        ((ClipboardManager) reserve.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "粤B12345"));
        PropertySupport.click(reserve.findViewById(R.id.tv_paste));
        pick(reserve, R.id.ll_area);
        pick(reserve, R.id.ll_type);
        // Two slots let the wheel move off the first one.
        backend.answerData(Backend.GATEWAY, "POST", TIME_PRICE, "{\"timeList\":[{\"startTime\":\"2026-12-14 09:00\","
                + "\"endTime\":\"2026-12-14 11:00\",\"orderMoney\":\"8\"},{\"startTime\":\"2026-12-14 10:00\","
                + "\"endTime\":\"2026-12-14 18:00\",\"orderMoney\":\"30\"}]}");
        // The first pick accepts slot 0; the dialog is then reopened to test leaving it.
        pick(reserve, R.id.ll_time);
        PropertySupport.click(reserve.findViewById(R.id.ll_time));
        PropertySupport.settle();
        // Turning the wheel to index 1 and backing out without pressing complete must not apply
        // the second slot.
        PropertySupport.turnWheel((LoopView) PropertySupport.shownDialog().findViewById(R.id.loopView), 1);
        PropertySupport.shownDialog().onBackPressed();
        PropertySupport.settle();
        // The shown end time is still slot 0's.
        assertTrue(visibleTexts(reserve.getWindow().getDecorView()).contains("2026-12-14 11:00"));
        ((EditText) reserve.findViewById(R.id.et_name)).setText("13900001111");

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder",
                "{\"orderNo\":\"LK1\"}");
        PropertySupport.click(reserve.findViewById(R.id.tv_confirm));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder").body);
        // The created order still uses slot 0's times and price, so backing out left the stored
        // choice unchanged as well as the text.
        assertEquals("2026-12-14 09:00", order.getString("subscribeStartTime"));
        assertEquals("2026-12-14 11:00", order.getString("subscribeEndTime"));
        assertEquals("8", order.getString("orderMoney"));
    }

    @Test
    public void timeNeedsALockTypeFirst() {
        ParkingReservationActivity reserve = open();
        // With no lock type chosen, the time row only shows a toast, and the time-price path is
        // never asked.
        PropertySupport.click(reserve.findViewById(R.id.ll_time));
        assertEquals("请先选择预约类型", LibSupport.lastToast());
        assertNull(backend.last("POST", TIME_PRICE));
    }
}
