/*
 * Checks the personal order hub end to end. Order modules are stored for the park and loaded into
 * PersonOrderConfig, the backend is primed with each module's list, and the hub is opened through
 * its route. The first test takes one crowdfunding order through the pay dialog and the UnionPay
 * control's cancelling answer, then checks that no payment-result screen opens. The second test
 * primes a module that answers with null data. The @After step resets PersonOrderConfig's static
 * lists, so each test reads the stored modules afresh; that is why initData has to follow
 * putObjectWithPark in each test.
 */
package com.solnevex.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.person.view.order.PersonMyOrderActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders across the park's order modules, reached by the route Me's "my orders" uses; paying one ends unpaid. */
public class MyOrderTest extends AppTest {

    /** PersonOrderConfig keeps the modules it read in static fields: back to the unread state of a new process. */
    @After
    public void forgetOrderModules() throws ReflectiveOperationException {
        // The four static lists are cleared by name, so a renamed field makes getDeclaredField
        // throw and fails every test in the class at teardown.
        for (String name : new String[]{"mOrderList", "mPublishList", "mApplyList", "mPartakeList"}) {
            Field field = PersonOrderConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            // Null stands for the instance because the fields are static.
            field.set(null, null);
        }
    }

    @Test
    public void ordersOfEachModuleShowNewestFirstAndPayingOneEndsUnpaid() {
        // Login and park come first because the module list below is stored per park and both
        // order requests are checked to carry park_id p1.
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        ArrayList<CompanyMode> orderModules = new ArrayList<>();
        orderModules.add(new CompanyMode("园区巴士", "园区巴士", 1, 5));
        orderModules.add(new CompanyMode("聚好物", "聚好物", 0, 1));
        // The stored list holds two modules, with codes 5 and 1 as the fourth constructor
        // argument, and the test primes an endpoint for each.
        SharedUtils.putObjectWithPark(app(), orderModules, "order_list");
        // This has to run after the store, since the config only reads what is already saved.
        PersonOrderConfig.initData(app());
        // One bus order with an earlier create_time than the crowd order below, so newest-first
        // puts it second.
        backend.answerData(Backend.API, "GET", "/api/Trip/GetMyTripSaleOrderPageList", "{\"Items\":[{\"way_name\":\"1号线\","
                + "\"create_time\":\"2026-12-01 08:00:00\",\"amount\":3,\"sale_order_status\":1}],\"PageCount\":1}");
        // The crowd order carries the numbers the card and dialog must show (level_amount 49.5,
        // payment_amount 99, delivery_amount 10), and pay_status 0 keeps it payable.
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageMyJoinList", "{\"Items\":[{\"crowd_support_id\":7,"
                + "\"crowd_support_order\":\"CF007\",\"crowd_name\":\"手工茶具\",\"buy_num\":2,\"level_amount\":49.5,\"payment_amount\":99,"
                + "\"delivery_amount\":10,\"pay_status\":0,\"audit_status\":3,\"crowdendtime\":\"5天\",\"create_time\":\"2026-12-10 09:00:00\"}],\"PageCount\":1}");
        // Only unionpay is enabled, so the dialog lists a single channel, and PayRequest answers
        // with the tn the post screen must forward.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":false,\"alipay\":false,\"unionpay\":true}");
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"tn\":\"TN0007\",\"mode\":\"01\"}");

        // Navigates with my_person 1, and the hub is then taken from the started activities.
        ARouter.getInstance().build("/person_my_order/name").withInt("my_person", 1).navigation();
        PersonMyOrderActivity orders = startedActivity(PersonMyOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.swipe_target);
        // Both rows must be bound because position 1 is read below and the two lists arrive from
        // separate requests in either order.
        waitFor("both groups", () -> rv.findViewHolderForAdapterPosition(1) != null
                && visibleTexts(rv).contains("手工茶具") && visibleTexts(rv).contains("1号线  次票"));
        // Each module's request is scoped to the chosen park.
        assertEquals("p1", backend.last("GET", "/api/crowd/GetPageMyJoinList").param("park_id"));
        assertEquals("p1", backend.last("GET", "/api/Trip/GetMyTripSaleOrderPageList").param("park_id"));

        // Position 0 is the crowd group because its create_time is the later of the two.
        View crowd = rv.findViewHolderForAdapterPosition(0).itemView;
        List<String> texts = visibleTexts(crowd);
        // level_amount 49.5 is shown with two decimals as ¥49.50, next to the module name and the
        // funding state.
        assertTrue(texts.toString(), texts.contains("聚好物") && texts.contains("筹资中") && texts.contains("支持档次：¥49.50"));
        assertTrue(texts.toString(), texts.contains("去支付") && texts.contains("取消订单"));
        assertTrue(visibleTexts(rv.findViewHolderForAdapterPosition(1).itemView).contains("园区巴士"));

        LibSupport.tap(crowd.findViewById(R.id.item_payment));
        // The fragment is found by the exact tag the screen uses; any other tag returns null and
        // fails on the next line.
        PayDialogFragment pay = (PayDialogFragment) orders.getSupportFragmentManager().findFragmentByTag("pay_groupon--> 0");
        PayDialog dialog = pay.dialog;
        waitFor("channels", () -> visibleTexts(dialog.findViewById(R.id.swipe_target)).contains("银联支付"));
        // The amount due is payment_amount 99 plus delivery_amount 10, so it reads 109.00元.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("109.00元"));
        Backend.Request config = backend.last("GET", "/Gateway/PayConfig");
        // PayConfig is asked for the module pay_groupon and the order number CF007, not the
        // numeric crowd_support_id 7.
        assertEquals("pay_groupon", config.param("module"));
        assertEquals("CF007", config.param("orderid"));

        LibSupport.clickRow((RecyclerView) dialog.findViewById(R.id.swipe_target), "银联支付");
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        assertEquals("unionpay", awaitRequest("GET", "/Gateway/PayRequest").param("channel"));
        // Waits for the dialog to close, after which the post screen is expected to have started.
        waitFor("pay control opened", () -> !dialog.isShowing());

        // the UnionPay control (stand-in) answers "cancel"
        SolneVexUnionPayPostActivity post = startedActivity(SolneVexUnionPayPostActivity.class);
        // The tn from PayRequest reaches the post screen under PayNetModel.KEY_PAY_DATA.
        assertEquals("TN0007", post.getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA));
        ShadowActivity.IntentForResult control = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), control.intent.getComponent().getClassName());
        // PayActivity is built from the requested intent, and its own result code and data are
        // passed back, so the post screen handles whatever answer that activity sets.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, control.intent).setup().get();
        shadowOf(post).receiveResult(control.intent, shadowOf(payActivity).getResultCode(), shadowOf(payActivity).getResultIntent());
        assertTrue(post.isFinishing());
        waitFor("answer handled", () -> true);

        // unpaid: no payment-result screen, and the order still waits for payment
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), SolneVexUnionAppActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        // The order still offers 去支付 after the answer.
        assertTrue(visibleTexts(rv).contains("去支付"));
        // Exactly one crowd-list request shows that the hub did not reload its orders after the
        // unpaid answer.
        assertEquals(1, backend.requests("GET", "/api/crowd/GetPageMyJoinList").size());
    }

    /** A module that answers with no data (here: no bus orders, data null) leaves the hub open and empty. */
    @Test
    public void moduleWithoutDataShowsNoOrders() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        ArrayList<CompanyMode> orderModules = new ArrayList<>();
        orderModules.add(new CompanyMode("园区巴士", "园区巴士", 1, 5));
        SharedUtils.putObjectWithPark(app(), orderModules, "order_list");
        PersonOrderConfig.initData(app());
        // The bus endpoint answers with null data.
        backend.answerData(Backend.API, "GET", "/api/Trip/GetMyTripSaleOrderPageList", null);

        ARouter.getInstance().build("/person_my_order/name").withInt("my_person", 1).navigation();
        PersonMyOrderActivity orders = startedActivity(PersonMyOrderActivity.class);
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // An idle dispatcher means the bus call's callback is already queued on the main thread;
        // the last request alone would not show that.
        waitFor("bus orders answered", () -> backend.last("GET", "/api/Trip/GetMyTripSaleOrderPageList") != null
                && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // Runs that queued callback, so the assertions see the screen as it is after the null
        // answer.
        ShadowLooper.idleMainLooper();
        assertFalse(orders.isFinishing());
        // 暂无订单 is expected in place of the list.
        assertTrue(visibleTexts(orders.findViewById(R.id.swipe_target)).contains("暂无订单"));
    }
}
