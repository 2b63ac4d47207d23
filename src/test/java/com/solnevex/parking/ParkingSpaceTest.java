/*
 * Tests the user's Bluetooth-lock spaces, which are opened through the ARouter path
 * "/parking_space/home". open() logs in u1, queues two spaces (lk7 not shared, lk8 shared under
 * order o8), navigates and settles. The share flow searches users by keyword and picks one from a
 * popup, pastes a plate, and picks start and end times; an end that is not after the start is
 * rejected. It then posts the share order and finishes with RESULT_OK. Cancelling a share posts an
 * order update and reloads the spaces. A failed pull-to-refresh must still stop the refresh
 * indicator.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.widget.pickview.LoopView;
import com.solnevex.parking.fragment.MyParkingSpaceFragment;
import com.solnevex.parking.view.MyParkingSpaceActivity;
import com.solnevex.parking.view.MyParkingSpaceShareActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Bluetooth-lock spaces (route only: no caller), share one with a found user, cancel a share. */
public class ParkingSpaceTest extends AppTest {

    /**
     * lk7 has no order (isOrderInfo 0). lk8 is shared under order o8, whose user and phone are
     * shown on its row.
     */
    private static final String SPACES = "[{\"id\":\"lk7\",\"carCarportName\":\"B1-07\",\"isOrderInfo\":0,\"sn\":\"12345678\"},"
            + "{\"id\":\"lk8\",\"carCarportName\":\"B1-08\",\"isOrderInfo\":1,\"sn\":\"87654321\",\"orderResp\":{\"id\":\"o8\","
            + "\"useUserName\":\"李四\",\"carTel\":\"13700000000\",\"subscribeStartTime\":\"2026-12-15 09:00:00\","
            + "\"subscribeEndTime\":\"2026-12-15 18:00:00\"}}]";

    /**
     * Queues the spaces answer before navigating, since the screen asks for its spaces as it
     * opens.
     */
    private MyParkingSpaceActivity open() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "u1", "张三", "13900001111");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser", SPACES);
        ARouter.getInstance().build("/parking_space/home").navigation(me);
        MyParkingSpaceActivity spaces = startedActivity(MyParkingSpaceActivity.class);
        PropertySupport.settle();
        return spaces;
    }

    /**
     * Taps a time row, turns the picker's day wheel to position day and confirms. Giving start and
     * end the same day makes the times equal; a later day for the end makes it greater.
     */
    private static void pickTime(MyParkingSpaceShareActivity share, int row, int day) {
        PropertySupport.click(share.findViewById(row));
        Dialog picker = PropertySupport.shownDialog();
        PropertySupport.turnWheel((LoopView) picker.findViewById(R.id.day), day);
        PropertySupport.click(picker.findViewById(R.id.complete));
    }

    @Test
    public void spaceIsSharedWithAFoundUser() {
        MyParkingSpaceActivity spaces = open();
        List<String> texts = visibleTexts(spaces.getWindow().getDecorView());
        // lk8's share line joins its order's user name and phone with " / ".
        assertTrue(texts.toString(), texts.contains("共享人员：李四 / 13700000000"));
        // Taps the first "共享" text, which is lk7's share button; the share screen is started for a
        // result and expected to show "B1-07".
        PropertySupport.clickText(spaces.getWindow().getDecorView(), "共享");
        ShadowActivity.IntentForResult open = shadowOf(spaces).getNextStartedActivityForResult();
        MyParkingSpaceShareActivity share = Robolectric.buildActivity(MyParkingSpaceShareActivity.class, open.intent).setup().get();
        assertTrue(visibleTexts(share.getWindow().getDecorView()).contains("B1-07"));

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/user/queryUserPage",
                "{\"rows\":[{\"userId\":\"u9\",\"userName\":\"王五\",\"userAccount\":\"13600000000\"}],\"totalPage\":1}");
        ((EditText) share.findViewById(R.id.et_name)).setText("王");
        assertEquals("王", JSONObject.parseObject(awaitRequest("POST", "/solnevex-system/api/user/queryUserPage").body).getString("keyword"));
        PropertySupport.settle();
        // Search results show in a popup. Picking the row fills the name field with "name /
        // account".
        PopupWindow found = shadowOf(app()).getLatestPopupWindow();
        PropertySupport.clickRow(found.getContentView(), "王五 / 13600000000");
        assertEquals("王五 / 13600000000", ((EditText) share.findViewById(R.id.et_name)).getText().toString());

        ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "粤B54321"));
        PropertySupport.click(share.findViewById(R.id.tv_paste));
        // Start and end on the same day position give equal times, which the screen rejects with a
        // toast.
        pickTime(share, R.id.ll_start, 1);
        pickTime(share, R.id.ll_end, 1);
        assertEquals("结束时间需大于开始时间", LibSupport.lastToast());
        pickTime(share, R.id.ll_end, 2);
        // Confirm is enabled once a user, a plate and a valid time range are set.
        assertTrue(share.findViewById(R.id.tv_confirm).isEnabled());

        PropertySupport.click(share.findViewById(R.id.tv_confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockShareOrder").body);
        // The share order names the space lk7, the picked user u9 with its account as tel, and the
        // pasted plate with "-" inserted, "粤-B54321".
        assertEquals("lk7", sent.getString("parkCarBluetoothLockId"));
        assertEquals("u9", sent.getString("userId"));
        assertEquals("13600000000", sent.getString("tel"));
        assertEquals("粤-B54321", sent.getString("carNo"));
        // The end time string sorts after the start time string.
        assertTrue(sent.getString("subscribeEndTime").compareTo(sent.getString("subscribeStartTime")) > 0);
        waitFor("shared", share::isFinishing);
        assertEquals("共享成功！", LibSupport.lastToast());
        // The share screen finishes with RESULT_OK for the spaces screen.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    @Test
    public void shareIsCancelledAfterConfirming() {
        MyParkingSpaceActivity spaces = open();
        PropertySupport.clickText(spaces.getWindow().getDecorView(), "取消共享");
        // Cancelling needs the dialog's confirm button; only then is the update posted.
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "确认取消");
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkCarBluetoothLockOrder/updateParkCarBluetoothLockOrder").body);
        assertEquals("o8", sent.getString("id"));
        // The update for order o8 sets orderTypeStatus 1.
        assertEquals(1, sent.getIntValue("orderTypeStatus"));
        PropertySupport.settle();
        assertEquals("取消共享成功！", LibSupport.lastToast());
        // Two space loads in all: the first one and the reload after cancelling.
        assertEquals(2, backend.requests("POST", "/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser").size());
    }

    @Test
    public void failedPullToRefreshStopsTheIndicator() {
        MyParkingSpaceActivity spaces = open();
        // The list lives in a MyParkingSpaceFragment, found among the activity's fragments to
        // reach its swipe layout.
        Fragment mine = spaces.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyParkingSpaceFragment).findFirst().get();
        SwipeToLoadLayout list = mine.getView().findViewById(R.id.swipeToLoadLayout);
        // Queues an error reply with code 500 instead of a data answer, so the refresh fails.
        backend.answer(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser",
                "{\"code\":500,\"message\":\"服务繁忙\"}");
        // Starting the refresh by hand is what sends the second spaces request.
        list.setRefreshing(true);
        PropertySupport.settle();
        assertEquals(2, backend.requests("POST", "/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser").size());
        // Even though the load failed, the indicator must be stopped.
        assertFalse(list.isRefreshing());
    }
}
