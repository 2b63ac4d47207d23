/*
 * Drives the owner's order verification. scan() logs in, opens the owner's shared resources from
 * their tile, switches to the second page and taps scan. In the scanner it picks the album option
 * and answers the picker with a generated QR picture instead of the camera, then builds the order
 * screen from the intent the decoded code starts. One test stubs a valid order and checks its
 * display, request parameters, the mark-used post and the hand-off to the payment-success screen.
 * The other stubs a refusal and checks its dialog.
 */
package com.solnevex.shareres;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.company.Screen;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.MyShareresActivity;
import com.solnevex.shareres.view.PaySuccessActivity;
import com.solnevex.shareres.view.QROrderMsgActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner scans a customer's order code from "我共享的" (the scanner reads an album picture: no camera here) and marks it used. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyOrderTest extends AppTest {

    /**
     * The code's jsonParam is itself a JSON string, so the inner object is serialised with
     * toJSONString and embedded as a quoted string rather than as a nested object.
     */
    private static final String ORDER_CODE = "{\"businessTypeCode\":\"qr_shared_resource_verify_order\","
            + "\"jsonParam\":" + JSONObject.toJSONString("{\"order_id\":\"SO2001\"}") + "}";

    /** Scans the code from the scan button of my shared resources and returns the order screen the scan opens. */
    private QROrderMsgActivity scan() throws Exception {
        LibSupport.login(app(), "u7");
        LibSupport.choosePark(app(), "p1");
        // Both permissions are granted before the tile is tapped, so no permission request
        // interrupts the path from scan button to album picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tiles.tap("mine_resource");
        MyShareresActivity mine = startedActivity(MyShareresActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        LibSupport.tap(mine.findViewById(R.id.ll_scan));
        CaptureActivity scanner = Screen.started(CaptureActivity.class);
        LibSupport.tap(scanner.findViewById(R.id.more));
        // The album option starts the picker for a result, and that started-for-result intent is
        // captured so a result can be fed back to the scanner.
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(LibSupport.qrPicture(ORDER_CODE));
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // A one-element array lets the waitFor lambda keep the intent it finds, since a lambda
        // cannot assign to a local variable.
        Intent[] order = new Intent[1];
        waitFor("order screen", () -> (order[0] = Screen.nextStarted(QROrderMsgActivity.class)) != null);
        assertTrue(scanner.isFinishing());
        // Robolectric only records started activities without creating them, so the order screen
        // is built here from the captured intent.
        return Robolectric.buildActivity(QROrderMsgActivity.class, order[0]).setup().get();
    }

    @Test
    public void scannedOrderShowsAndIsMarkedUsed() throws Exception {
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetVerifyOrder",
                "{\"order_id\":\"SO2001\",\"resource_name\":\"多功能厅\",\"order_amount\":\"2400\",\"payment_type\":1,\"rent_mode\":1,"
                        + "\"order_details\":[{\"start_date\":\"2027-01-10\",\"end_date\":\"2027-01-12\"}]}");
        QROrderMsgActivity order = scan();
        View root = order.getWindow().getDecorView();
        waitFor("order", () -> visibleTexts(root).contains("多功能厅"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("¥2400.00"));
        assertTrue(texts.toString(), texts.contains("支付方式：线上支付"));
        assertTrue(texts.toString(), texts.contains("订单编号：SO2001"));
        assertTrue(texts.toString(), texts.contains("1月10日到1月12日(3天)"));
        Backend.Request asked = backend.last("GET", "/api/SharedResources/GetVerifyOrder");
        assertEquals("SO2001", asked.param("order_id"));
        assertEquals("p1", asked.param("park_id"));

        LibSupport.tap(order.findViewById(R.id.order_success));
        assertEquals("SO2001", Tiles.sent(awaitRequest("POST", "/api/SharedResources/MarkOrderUsed"), "order_id"));
        waitFor("done", order::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /** An order the server refuses to verify shows its message; confirming leaves the screen. */
    @Test
    public void refusedOrderShowsWhyAndCloses() throws Exception {
        // answer, unlike answerData, supplies the whole envelope, here a nonzero code with null
        // data, so the screen gets a failure carrying the message expected in the dialog.
        backend.answer(Backend.API, "GET", "/api/SharedResources/GetVerifyOrder", "{\"code\":1,\"message\":\"该订单不属于您的资源\",\"data\":null}");
        QROrderMsgActivity order = scan();
        waitFor("refusal", () -> Screen.dialogShows("该订单不属于您的资源"));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        assertTrue(order.isFinishing());
    }
}
