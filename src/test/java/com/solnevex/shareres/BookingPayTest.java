/*
 * Opens booking order screens the way the order hub and push do: by ARouter route from a bare host
 * activity, carrying either an order id or a whole order object. Each test then checks what the
 * screen shows and sends. The open helper logs in, picks park p1 and navigates, so the answers a
 * test needs are set before calling it, because the screen asks for them as it starts. DAY_ORDER
 * is the shared unpaid day-order reply, used as is, as a handed-over object, and with a contact
 * spliced in. The UnionPay run is driven by hand, with results between activities passed through
 * receiveResult.
 */
package com.solnevex.shareres;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.ByDayOfflinePayActivity;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByDayOrderDetailActivity;
import com.solnevex.shareres.view.ByTimeOfflinePayActivity;
import com.solnevex.shareres.view.ByTimeOnlinePayActivity;
import com.solnevex.shareres.view.ByTimeOrderDetailActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A booking's order screen by the routes the order hub and push use: pay (unpaid), cancel, the use QR. */
public class BookingPayTest extends AppTest {

    /**
     * Status 0 is the unpaid state and rent_mode 1 the day rent. The single detail line (price
     * 800, quantity 1, over three days) matches the order amount: 800 × 3 × 1 = 2400.
     */
    private static final String DAY_ORDER = "{\"order_id\":\"SO2001\",\"status\":0,\"order_amount\":\"2400\",\"rent_mode\":1,"
            + "\"resource_name\":\"多功能厅\",\"address\":\"B座1层\",\"created_time\":\"2026-12-15 09:00\","
            + "\"order_details\":[{\"price\":\"800\",\"quantity\":1,\"start_date\":\"2027-01-10\",\"end_date\":\"2027-01-12\"}]}";

    private <T extends Activity> T open(String route, Class<T> type) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the order id is passed; the screen asks GetOrderDetails for the rest, which is why
        // the detail request carries order_id SO2001.
        ARouter.getInstance().build(route).withString("orderId", "SO2001").navigation(hub);
        return startedActivity(type);
    }

    /** An unpaid day booking opens the pay dialog; UnionPay answers cancel, so it stays unpaid; then it is cancelled. */
    @Test
    public void unpaidDayBookingStaysUnpaidAndIsCancelled() {
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrderDetails", DAY_ORDER);
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":false,\"alipay\":false,\"unionpay\":true}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"TN2001\",\"mode\":\"01\"}");
        ByDayOnlinePayActivity order = open("/shareres_day/details", ByDayOnlinePayActivity.class);
        View root = order.getWindow().getDecorView();
        waitFor("order", () -> visibleTexts(root).contains("订单编号：SO2001"));
        List<String> texts = visibleTexts(root);
        // The detail's start and end dates are shown as a month-day range with its inclusive day
        // count, and the price is shown as a per-day amount with two decimals.
        assertTrue(texts.toString(), texts.contains("1月10日到1月12日(3天)"));
        assertTrue(texts.toString(), texts.contains("¥800.00/天"));
        assertTrue(texts.toString(), texts.contains("2400.00元"));
        assertTrue(texts.toString(), texts.contains("支付时间：未付款"));
        assertEquals("SO2001", backend.last("GET", "/api/SharedResources/GetOrderDetails").param("order_id"));
        LibSupport.tap(order.findViewById(R.id.call_iv));
        assertEquals(Intent.ACTION_DIAL, shadowOf(order).getNextStartedActivity().getAction());

        // The screen opens the pay dialog by itself for the unpaid order; no tap comes before it.
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        RecyclerView channels = pay.findViewById(com.solnevex.library.R.id.swipe_target);
        waitFor("channels", () -> visibleTexts(channels).contains("银联支付"));
        Backend.Request config = backend.last("GET", "/Gateway/PayConfig");
        // PayConfig is asked for with this module and order id, and of its three channels only the
        // one set true is offered as a row.
        assertEquals("pay_shared_resource", config.param("module"));
        assertEquals("SO2001", config.param("orderid"));
        LibSupport.clickRow(channels, "银联支付");
        LibSupport.tap(pay.findViewById(com.solnevex.library.R.id.btn_confirm_pay));
        assertEquals("unionpay", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        waitFor("pay control", () -> !pay.isShowing());
        // Once the dialog has closed, the post screen starts the UnionPay control for a result.
        SolneVexUnionPayPostActivity post = startedActivity(SolneVexUnionPayPostActivity.class);
        ShadowActivity.IntentForResult control = shadowOf(post).getNextStartedActivityForResult();
        // The control is built but never answers, so its shadow reports the default canceled
        // result with no data; that result is handed back to the post screen as the user's cancel.
        PayActivity union = Robolectric.buildActivity(PayActivity.class, control.intent).setup().get();
        shadowOf(post).receiveResult(control.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        // Idling the main looper lets the work posted on receiving the result run before the
        // started activities are checked.
        ShadowLooper.idleMainLooper();
        // Every activity the app has started since is drained, and none may be the union app
        // screen: a cancelled payment goes no further and the order screen stays open.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), SolneVexUnionAppActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertFalse(order.isFinishing());

        // Tapping order_total only asks for confirmation; CancelOrder is sent, with both the order
        // id and the park, only after the confirm button is tapped.
        LibSupport.tap(order.findViewById(R.id.order_total));
        LibSupport.tapText(LibSupport.latestDialog(), "确定");
        Backend.Request cancel = awaitRequest("POST", "/api/SharedResources/CancelOrder");
        assertEquals("SO2001", Tiles.sent(cancel, "order_id"));
        assertEquals("p1", Tiles.sent(cancel, "park_id"));
        waitFor("closed", order::isFinishing);
        // On success the screen closes with result code 5 and shows the success toast.
        assertEquals(5, shadowOf(order).getResultCode());
        assertEquals("取消订单成功", LibSupport.lastToast());
    }

    /** A paid time booking opens no pay dialog and shows its use QR. */
    @Test
    public void paidTimeBookingShowsItsUseCode() {
        // Status 1 with a paid time is the paid case and rent_mode 0 the time rent, so the time
        // pay screen shows the paid time and the use-code entry.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrderDetails",
                "{\"order_id\":\"SO2001\",\"status\":1,\"order_amount\":\"176\",\"rent_mode\":0,\"is_official\":false,"
                        + "\"resource_name\":\"星光会议室\",\"paid_time\":\"2026-12-15 10:00\",\"order_details\":[]}");
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GenerateOrderQrcode", "\"use:SO2001\"");
        ByTimeOnlinePayActivity order = open("/shareres_time/detail", ByTimeOnlinePayActivity.class);
        View root = order.getWindow().getDecorView();
        waitFor("order", () -> visibleTexts(root).contains("查看使用码"));
        assertTrue(visibleTexts(root).contains("支付时间：2026-12-15 10:00"));
        assertEquals("p1", backend.last("GET", "/api/SharedResources/GetOrderDetails").param("park_id"));
        // A paid order must leave no pay dialog as the latest dialog shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);

        LibSupport.tap(order.findViewById(R.id.show_code));
        assertEquals("SO2001", awaitRequest("GET", "/api/SharedResources/GenerateOrderQrcode").param("order_id"));
        // The QR sits in a dialog that must be showing and must contain the qr_code view.
        waitFor("use QR", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.qr_code) != null;
        });
    }

    /** An order handed over whole (as a message opens it) is paid under its own id. */
    @Test
    public void dayBookingHandedOverIsPaidUnderItsId() {
        // Only PayConfig is answered here, and no order id extra is given, so the orderid in that
        // request has to come from the ShareOrderItem passed under its simple class name.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":false,\"alipay\":false,\"unionpay\":true}");
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/shareres_day/details")
                .withSerializable(ShareOrderItem.class.getSimpleName(), JSONObject.parseObject(DAY_ORDER, ShareOrderItem.class)).navigation(hub);
        startedActivity(ByDayOnlinePayActivity.class);
        assertEquals("SO2001", awaitRequest("GET", "/Gateway/PayConfig").param("orderid"));
    }

    /** An unpaid offline day booking shows the amount due; its call button dials the contact. */
    @Test
    public void unpaidOfflineDayBookingShowsAmountDueAndDials() {
        // A contact field is spliced in just before rent_mode by string replace, and the rest of
        // the shared reply is kept unchanged.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetOrderDetails", DAY_ORDER.replace("\"rent_mode\"", "\"contact\":\"88886666\",\"rent_mode\""));
        ByDayOfflinePayActivity order = open("/shareres_offline_day/details", ByDayOfflinePayActivity.class);
        View root = order.getWindow().getDecorView();
        waitFor("order", () -> visibleTexts(root).contains("订单编号：SO2001"));
        assertTrue(visibleTexts(root).toString(), visibleTexts(root).contains("应付金额："));
        LibSupport.tap(order.findViewById(R.id.call_iv));
        // The call button dials the order's contact as a tel: URI.
        assertEquals("tel:88886666", shadowOf(order).getNextStartedActivity().getDataString());
    }

    /** While an order has not loaded (its request failed), its call button does nothing. */
    @Test
    public void callBeforeTheOrderLoadsIsIgnored() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Every order detail request gets an error reply with code 1, so none of the screens ever
        // has an order loaded.
        backend.answer(Backend.API, "GET", "/api/SharedResources/GetOrderDetails", "{\"code\":1,\"message\":\"订单不存在\",\"data\":null}");
        for (Class<? extends Activity> type : Arrays.asList(ByTimeOrderDetailActivity.class, ByDayOrderDetailActivity.class,
                ByDayOnlinePayActivity.class, ByTimeOnlinePayActivity.class, ByTimeOfflinePayActivity.class)) {
            // Each screen is built directly with an order id and its call button is tapped at
            // once; any started activity would mean a call made without an order.
            Activity order = Robolectric.buildActivity(type, new Intent().putExtra("orderId", "SO2001")).setup().get();
            LibSupport.tap(order.findViewById(R.id.call_iv));
            assertNull(type.getSimpleName(), shadowOf(order).getNextStartedActivity());
        }
    }
}
