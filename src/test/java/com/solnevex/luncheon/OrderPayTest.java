/*
 * Pays orders through the library's pay dialog under Robolectric and checks that neither payment
 * flow reaches a payment-result screen. Each test scripts the order list, the pay configuration
 * with its enabled channels and the pay-request reply, then opens the order list and taps the
 * row's pay button. payDialog and choose then pick a channel and confirm. The pay configuration
 * and pay requests are checked for module, order number and channel, and then the pay screen the
 * dialog started is checked. assertNoResultScreen finishes by draining the remaining started
 * activities.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.solnevex.luncheon.view.CEOMyLuncheonActivity;
import com.solnevex.luncheon.view.MyOrderHomeActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a shop order (my shop orders) or a CEO order (my CEO orders) through the library's pay dialog; every payment ends unpaid. */
public class OrderPayTest extends AppTest {

    /**
     * Waits until the newest dialog is a PayDialog and returns it, so dialogs shown earlier are
     * passed over.
     */
    private static PayDialog payDialog() {
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until the channel list shows the given label, since the channels come from the pay
     * configuration reply. It then clicks that row and the confirm-pay button.
     */
    private static void choose(PayDialog dialog, String channel) {
        RecyclerView channels = dialog.findViewById(com.solnevex.library.R.id.swipe_target);
        waitFor("channels", () -> visibleTexts(channels).contains(channel));
        LibSupport.clickRow(channels, channel);
        LibSupport.tap(dialog.findViewById(com.solnevex.library.R.id.btn_confirm_pay));
    }

    /** No payment-result screen is opened: the order stays unpaid. */
    private static void assertNoResultScreen() {
        // Runs pending main-looper tasks first, so a screen started by a late callback is already
        // queued.
        ShadowLooper.idleMainLooper();
        // Drains every queued started activity. An intent with no component is checked as an empty
        // name.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            assertFalse(name, name.equals(SolneVexUnionAppActivity.class.getName())
                    || name.equals(SolneVexWeChatAppActivity.class.getName()));
        }
    }

    @Test
    public void shopOrderPaidByUnionPayEndsUnpaidWhenTheControlCancels() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetShoppingOrderlist",
                "{\"Items\":[{\"OrderID\":\"o1\",\"OrderNO\":\"N-7\",\"NameOfStore\":\"小面馆\",\"CreateTime\":\"2026-12-14 12:00\","
                        + "\"Order_Title\":\"牛肉面等2件\",\"Order_Status\":1,\"Order_Status_Title\":\"待支付\","
                        + "\"Amount_payable\":\"35\",\"EndTimeNum\":600,\"IsCommented\":0,\"Tel\":\"010-1\"}],\"PageCount\":1}");
        // Only WeChat and UnionPay are enabled for this order.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":true}");
        // The tn value reappears as the post screen's pay data extra.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"TN0007\",\"mode\":\"01\"}");
        // Plain host activity for the router navigation to start from.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_shop_main_list/home").navigation(store);
        MyOrderHomeActivity orders = startedActivity(MyOrderHomeActivity.class);
        View root = orders.getWindow().getDecorView();
        waitFor("order row", () -> visibleTexts(root).contains("牛肉面等2件"));
        // Taps the pay button inside the row that shows the order title.
        LibSupport.tap(Tiles.row(root, "牛肉面等2件").findViewById(R.id.order_orange));

        PayDialog dialog = payDialog();
        // The payable 35 is shown with two decimals and the yuan sign, as 35.00元.
        waitFor("amount", () -> visibleTexts(dialog.getWindow().getDecorView()).contains("35.00元"));
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        assertEquals("pay_shopping", config.param("module"));
        assertEquals("N-7", config.param("orderid"));
        choose(dialog, "银联支付");
        Backend.Request request = awaitRequest("GET", "/Gateway/PayRequest");
        assertEquals("unionpay", request.param("channel"));
        assertEquals("N-7", request.param("orderid"));

        // The dialog closes once the pay-request reply is handled and the post screen is started.
        waitFor("pay control", () -> !dialog.isShowing());
        SolneVexUnionPayPostActivity post = startedActivity(SolneVexUnionPayPostActivity.class);
        assertEquals("TN0007", post.getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA));
        // The post screen starts the UnionPay control for a result. The control is built from that
        // intent, and its own result code and data are fed back to the post screen with no user
        // action.
        ShadowActivity.IntentForResult control = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), control.intent.getComponent().getClassName());
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, control.intent).setup().get();
        shadowOf(post).receiveResult(control.intent, shadowOf(payActivity).getResultCode(), shadowOf(payActivity).getResultIntent());
        // The post screen finishes once that result arrives.
        assertTrue(post.isFinishing());
        assertNoResultScreen();
    }

    @Test
    public void ceoOrderPaidByWeChatWithoutWeChatSendsNoPayment() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetShoppingCEOOrderlist",
                "{\"Items\":[{\"OrderID\":\"co2\",\"OrderNO\":\"CN-2\",\"CreateTime\":\"2026-12-15 12:00\",\"Order_Status\":1,"
                        + "\"Order_Status_Title\":\"待付款\",\"OrderType\":1,\"Number_Of_Personnel\":2,\"Amount_payable\":\"88\",\"Tel\":\"010-2\"}],\"PageCount\":1}");
        // Only WeChat is enabled here.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":false,\"unionpay\":false}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"package\":\"Sign=WXPay\"}");
        Tiles.tap("mine_lunch");
        CEOMyLuncheonActivity mine = startedActivity(CEOMyLuncheonActivity.class);
        View root = mine.getWindow().getDecorView();
        // The list is polled until a row shows the unpaid status text.
        waitFor("order row", () -> Tiles.listWith(root, "待付款") != null);
        LibSupport.tap(Tiles.row(root, "待付款").findViewById(R.id.order_pay));

        PayDialog dialog = payDialog();
        Backend.Request config = awaitRequest("GET", "/Gateway/PayConfig");
        assertEquals("pay_ceo_lunch", config.param("module"));
        assertEquals("CN-2", config.param("orderid"));
        // The CEO order's pay configuration also carries the chosen park.
        assertEquals("p1", config.param("park_id"));
        choose(dialog, "微信支付");
        assertEquals("wechat", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        waitFor("pay screen", () -> !dialog.isShowing());

        // The WeChat post screen gets the module, shows a toast asking for a newer client and
        // finishes.
        SolneVexWeChatPayPostActivity wechat = startedActivity(SolneVexWeChatPayPostActivity.class);
        assertEquals("pay_ceo_lunch", wechat.getIntent().getStringExtra("module"));
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        assertTrue(wechat.isFinishing());
        // The order row still shows the unpaid status afterwards.
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("待付款"));
        assertNoResultScreen();
    }
}
