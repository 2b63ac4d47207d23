/*
 * Tests the pay flow. PayDialogFragment's dialog loads payment channels from the gateway's
 * PayConfig; confirming a channel sends PayRequest and starts that channel's post activity, and
 * the result screen polls PayResult. Backend answers are set per path before each screen opens,
 * and the checks read the query parameters the backend recorded. openPayDialog reaches the dialog
 * the way a user does, from an order row, while the water-meter tests build the fragment directly
 * on a bare FragmentActivity. Started activities come off Robolectric's queue in order, so each is
 * checked right after the step that starts it.
 */
package com.solnevex.library.zhilingpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.bill.view.PaymentOrderActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order from a caller's pay button (the property-fee orders): pick a channel, pay, see the result. */
public class PayTest extends AppTest {

    /**
     * One unpaid order, o1, with amount 128.5 and account 3; the dialog shows it as 128.50, and
     * PayConfig receives orderid o1 and account_id 3.
     */
    private static final String ORDERS = "{\"Items\":[{\"order_id\":\"o1\",\"total_amount\":128.5,\"status\":0,"
            + "\"account_id\":3,\"created_time\":\"2026-11-02 10:00\"}],\"PageCount\":1}";

    /** The fee orders screen as the bill home's "more" opens it, with the pay dialog opened from its row. */
    private PayDialog openPayDialog(PaymentOrderActivity[] screen) {
        LibSupport.choosePark(app(), "p1");
        // Must be answered before setup(), because creating the screen starts the order load.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetOrders", ORDERS);
        Intent intent = new Intent(app(), PaymentOrderActivity.class);
        intent.putExtra("owner_type", 2);
        intent.putExtra("company_id", "0");
        PaymentOrderActivity orders = Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup().get();
        screen[0] = orders;
        RecyclerView rv = orders.findViewById(R.id.swipe_target);
        // The row and its pay button bind after the asynchronous load, so both are awaited before
        // the tap.
        waitFor("order row", () -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.solnevex.bill.R.id.tv_pay) != null);
        LibSupport.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.solnevex.bill.R.id.tv_pay));
        ShadowLooper.idleMainLooper();
        // The fragment's tag is the module, then "--> ", then the index, here PAY_PROPERTY and 0;
        // the recreate test finds its fragment by the same pattern.
        PayDialogFragment fragment = (PayDialogFragment) orders.getSupportFragmentManager().findFragmentByTag("PAY_PROPERTY--> 0");
        return fragment.dialog;
    }

    private static List<String> channels(Dialog dialog) {
        // Returns the channel names in list order, so the later toString checks also fix their
        // display order.
        return visibleTexts(dialog.findViewById(R.id.swipe_target));
    }

    @Test
    public void unionPayOfAFeeOrderEndsUnpaidWhenTheControlAnswersCancel() {
        // wechat and unionpay are true and alipay is false, so exactly two channels must appear.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":true}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"TN0001\",\"mode\":\"01\"}");
        PaymentOrderActivity[] orders = new PaymentOrderActivity[1];
        PayDialog dialog = openPayDialog(orders);

        waitFor("channels", () -> channels(dialog).size() == 2);
        assertEquals("[微信支付, 银联支付]", channels(dialog).toString());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("128.50元"));
        Backend.Request config = backend.last("GET", "/Gateway/PayConfig");
        assertEquals("PAY_PROPERTY", config.param("module"));
        assertEquals("o1", config.param("orderid"));
        assertEquals("3", config.param("account_id"));
        assertEquals("p1", config.param("park_id"));

        LibSupport.clickRow((RecyclerView) dialog.findViewById(R.id.swipe_target), "银联支付");
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        Backend.Request request = awaitRequest("GET", "/Gateway/PayRequest");
        assertEquals("unionpay", request.param("channel"));
        assertEquals("o1", request.param("orderid"));
        // The dialog closes once PayRequest is answered and the post activity starts.
        waitFor("pay control opened", () -> !dialog.isShowing());

        // the UnionPay control (stand-in) answers "cancel"
        SolneVexUnionPayPostActivity post = startedActivity(SolneVexUnionPayPostActivity.class);
        // The tn from the PayRequest answer is passed on as the pay data.
        assertEquals("TN0001", post.getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA));
        ShadowActivity.IntentForResult control = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), control.intent.getComponent().getClassName());
        // Running PayActivity's own setup produces the result code and intent it sets, and these
        // are fed back to the post activity.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, control.intent).setup().get();
        shadowOf(post).receiveResult(control.intent, shadowOf(payActivity).getResultCode(), shadowOf(payActivity).getResultIntent());

        assertTrue(post.isFinishing());
        ShadowLooper.idleMainLooper();
        // unpaid: the orders screen opens no payment-result screen
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), SolneVexUnionAppActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void unionPaySuccessWithoutResultDataOpensTheResultScreen() {
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":false,\"alipay\":false,\"unionpay\":true}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"TN0002\",\"mode\":\"01\"}");
        PaymentOrderActivity[] orders = new PaymentOrderActivity[1];
        PayDialog dialog = openPayDialog(orders);
        waitFor("channels", () -> channels(dialog).size() == 1);
        LibSupport.clickRow((RecyclerView) dialog.findViewById(R.id.swipe_target), "银联支付");
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        awaitRequest("GET", "/Gateway/PayRequest");
        waitFor("pay control opened", () -> !dialog.isShowing());

        // the control answers "success" with no result_data
        SolneVexUnionPayPostActivity post = startedActivity(SolneVexUnionPayPostActivity.class);
        ShadowActivity.IntentForResult control = shadowOf(post).getNextStartedActivityForResult();
        // Only pay_result is set; success without result_data must still finish the post activity
        // and open the result screen for o1.
        shadowOf(post).receiveResult(control.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));

        assertTrue(post.isFinishing());
        ShadowLooper.idleMainLooper();
        SolneVexUnionAppActivity result = startedActivity(SolneVexUnionAppActivity.class);
        assertEquals("o1", result.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void waterMeterModuleGetsAPayDialogForItsModule() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":false}");
        FragmentActivity bill = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setValue and setModule must come before showForm, because showing the form is what sends
        // PayConfig with that order and module.
        PayDialogFragment payFrm = PayDialogFragment.getInstance(bill.getSupportFragmentManager());
        payFrm.setValue("w1", "36.00");
        payFrm.setModule(PayNetModel.MODULE_WATER_METER, 0);
        payFrm.showForm();
        ShadowLooper.idleMainLooper();
        PayDialog dialog = payFrm.dialog;
        waitFor("channels", () -> channels(dialog).size() == 1);
        // MODULE_WATER_METER is sent as module pay_water_meter.
        assertEquals("pay_water_meter", backend.last("GET", "/Gateway/PayConfig").param("module"));
        assertEquals("w1", backend.last("GET", "/Gateway/PayConfig").param("orderid"));
    }

    @Test
    public void payDialogKeepsItsOrderWhenTheScreenTurns() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":false}");
        ActivityController<FragmentActivity> bill = Robolectric.buildActivity(FragmentActivity.class).setup();
        PayDialogFragment payFrm = PayDialogFragment.getInstance(bill.get().getSupportFragmentManager());
        payFrm.setValue("w1", "36.00");
        payFrm.setModule(PayNetModel.MODULE_WATER_METER, 0);
        payFrm.showForm();
        ShadowLooper.idleMainLooper();

        // recreate destroys and rebuilds the activity; the fragment is found again by its tag, and
        // its dialog must still show 36.00 and have asked PayConfig for w1.
        bill.recreate();
        ShadowLooper.idleMainLooper();
        PayDialogFragment turned = (PayDialogFragment) bill.get().getSupportFragmentManager()
                .findFragmentByTag(PayNetModel.MODULE_WATER_METER + "--> 0");
        PayDialog dialog = turned.dialog;
        waitFor("channels", () -> channels(dialog).size() == 1);
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("36.00元"));
        assertEquals("w1", backend.last("GET", "/Gateway/PayConfig").param("orderid"));
    }

    @Test
    public void channelListErrorOffersARetryAndNoChannelMeansNoPayment() {
        // answer, not answerData: the whole reply is code 500 with null data, which the dialog
        // treats as an error, showing the retry view and hiding the pay button.
        backend.answer(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"code\":500,\"message\":\"busy\",\"data\":null}");
        PaymentOrderActivity[] orders = new PaymentOrderActivity[1];
        PayDialog dialog = openPayDialog(orders);
        View retry = dialog.findViewById(R.id.ll_no_content);
        waitFor("retry shown", retry::isShown);
        assertFalse(dialog.findViewById(R.id.btn_confirm_pay).isShown());

        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        // Tapping retry sends PayConfig again and now gets the two-channel answer.
        LibSupport.tap(retry);
        waitFor("channels", () -> channels(dialog).size() == 2);
        assertEquals("[微信支付, 支付宝支付]", channels(dialog).toString());

        // No channel was picked, so confirming only shows a toast, sends no PayRequest and keeps
        // the dialog open.
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        assertEquals("请选择支付方式", LibSupport.lastToast());
        assertNull(backend.last("GET", "/Gateway/PayRequest"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void weChatPayWithoutWeChatOnTheDeviceSendsNoPayment() {
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":false}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"package\":\"Sign=WXPay\"}");
        PaymentOrderActivity[] orders = new PaymentOrderActivity[1];
        PayDialog dialog = openPayDialog(orders);
        waitFor("channels", () -> channels(dialog).size() == 1);
        LibSupport.clickRow((RecyclerView) dialog.findViewById(R.id.swipe_target), "微信支付");
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        assertEquals("wechat", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        waitFor("pay screen", () -> !dialog.isShowing());

        // With WeChat missing on the device, the post activity shows the update toast and finishes
        // without paying.
        SolneVexWeChatPayPostActivity post = startedActivity(SolneVexWeChatPayPostActivity.class);
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void resultScreenEndsUnpaidAfterTenSecondsUntilTheQueryAnswersPaid() {
        LibSupport.choosePark(app(), "p1");
        // as the orders screen opens it after the pay SDK reported success
        Intent intent = new Intent(app(), SolneVexWeChatAppActivity.class);
        intent.putExtra("module", "PAY_PROPERTY");
        intent.putExtra("orderId", "o1");
        // The PayEvtBean extra is the int the orders screen passes along when it opens this
        // screen.
        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
        SolneVexWeChatAppActivity result = Robolectric.buildActivity(SolneVexWeChatAppActivity.class, intent).setup().get();
        // The screen queries PayResult as soon as it starts, using the order and module from its
        // intent and channel wechat.
        Backend.Request query = awaitRequest("GET", "/Gateway/PayResult");
        assertEquals("o1", query.param("orderid"));
        assertEquals("wechat", query.param("channel"));
        assertEquals("PAY_PROPERTY", query.param("module"));

        // Eleven one-second steps go past the ten-second limit, and waitFor lets replies to the
        // repeated queries arrive between steps; after that the unpaid state and its query button
        // are shown.
        for (int i = 0; i < 11; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            waitFor("queries answered", () -> true);
        }
        List<String> texts = visibleTexts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("订单支付异常"));
        assertTrue(texts.toString(), texts.contains("查询支付结果"));

        // back_home opens the pay help page in WebViewActivity, and its URL ends with the park id.
        LibSupport.tap(result.findViewById(R.id.back_home));
        Intent help = shadowOf(result).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("支付问题", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("url"), help.getStringExtra("url").contains("pay_help_document")
                && help.getStringExtra("url").endsWith("&pid=p1"));

        // PayResult answered with null data counts as paid once the user queries again through
        // select_order.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayResult", null);
        LibSupport.tap(result.findViewById(R.id.select_order));
        waitFor("paid", () -> visibleTexts(result.getWindow().getDecorView()).contains("支付成功"));
    }
}
