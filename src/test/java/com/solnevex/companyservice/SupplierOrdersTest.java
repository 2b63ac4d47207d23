/*
 * Exercises the supplier order list reached through /my_company_service/home. Setup logs in, picks
 * park p1, stores park_company_id c11 and stubs four orders, one for each button state, and both
 * tests then act on rows of that list. The first test walks through accept, refuse with a reason,
 * offline payment and finishing service, confirming each dialog and checking the query of each
 * UpdateOrderStatus or PayOfflineOrder call. The second follows the progress button into
 * ProgressFeedbackActivity and checks the posted form. The h1200dp qualifier gives the list room
 * to lay out all four rows, which the setup wait on position 3 relies on.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.companyservice.view.ProgressFeedbackActivity;
import com.solnevex.companyservice.view.my.MyServiceActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier side — accept or refuse orders, take offline payment, report progress (route /my_company_service/home). */
@Config(qualifiers = "h1200dp")
public class SupplierOrdersTest extends AppTest {

    /**
     * Builds one order in the list's JSON shape; status and is_progress_finished decide the row's
     * buttons. amount is a string so that "面议" and "300" can both be tested. Setup yields SO1
     * status 0 negotiated, SO2 status 1, SO3 status 2 unfinished and SO4 status 2 finished, at
     * rows 0 to 3.
     */
    private static String order(String no, int status, String amount, int progressFinished) {
        return "{\"order_guid\":\"" + no + "\",\"service_name\":\"合同审查\",\"buyer_company_name\":\"甲公司\",\"created_time\":\"2026-11-01\","
                + "\"order_amount\":\"" + amount + "\",\"order_status\":" + status + ",\"is_progress_finished\":" + progressFinished + "}";
    }

    /**
     * Both tests share these through setup, so a row index is the position of the stubbed item.
     */
    private MyServiceActivity orders;
    private RecyclerView rv;

    @Before
    public void supplier() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The value stored here is what the list, status and payment calls are all expected to
        // send as company_id.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c11");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierOrderList", "{\"PageCount\":1,\"Items\":["
                + order("SO1", 0, "面议", 0) + "," + order("SO2", 1, "300", 0) + "," + order("SO3", 2, "300", 0) + "," + order("SO4", 2, "300", 1) + "]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_company_service/home").navigation(caller);
        orders = startedActivity(MyServiceActivity.class);
        rv = orders.findViewById(R.id.swipe_target);
        // The list must have bound position 3 and some row must show "完成服务" before any test taps,
        // so every row index used below exists.
        waitFor("orders", () -> rv.findViewHolderForAdapterPosition(3) != null && Screen.texts(rv).contains("完成服务"));
    }

    private View row(int i) {
        return Screen.row(rv, i);
    }

    @Test
    public void ordersAreAcceptedRefusedWithAReasonOrMarkedPaidOffline() {
        assertEquals("c11", backend.last("GET", "/api/sp_service/GetSupplierOrderList").param("company_id"));
        List<String> offline = visibleTexts(row(0));
        assertTrue(offline.toString(), offline.contains("面议") && offline.contains("确认收款"));
        List<String> pending = visibleTexts(row(1));
        assertTrue(pending.toString(), pending.contains("¥300.00") && pending.contains("受理") && pending.contains("拒绝"));

        // On SO2, status 1, my_payment is accept; confirming its dialog sends status 2 with
        // order_no and company_id.
        Screen.tap(row(1).findViewById(R.id.my_payment));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        Backend.Request accepted = awaitRequest("GET", "/api/sp_service/UpdateOrderStatus");
        assertEquals("SO2", accepted.param("order_no"));
        assertEquals("2", accepted.param("status"));
        assertEquals("c11", accepted.param("company_id"));
        waitFor("accepted", () -> "已受理该订单".equals(LibSupport.lastToast()));

        // my_logistics on the same row is refuse. Confirming with an empty reason only shows a
        // toast, and the same dialog is then filled in and confirmed again.
        Screen.tap(row(1).findViewById(R.id.my_logistics));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        assertEquals("内容不能为空", LibSupport.lastToast());
        ((EditText) Screen.dialog().findViewById(R.id.edit)).setText("档期已满");
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        // UpdateOrderStatus was already sent once for the accept, so the refuse call is told apart
        // by its status 4 rather than by the path alone.
        waitFor("refused", () -> "4".equals(backend.last("GET", "/api/sp_service/UpdateOrderStatus").param("status")));
        assertEquals("档期已满", backend.last("GET", "/api/sp_service/UpdateOrderStatus").param("refuse_cause"));

        // On the negotiated-price row the same my_payment id confirms offline payment, which calls
        // PayOfflineOrder instead of UpdateOrderStatus.
        Screen.tap(row(0).findViewById(R.id.my_payment));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        Backend.Request paid = awaitRequest("GET", "/api/sp_service/PayOfflineOrder");
        assertEquals("SO1", paid.param("order_no"));
        assertEquals("c11", paid.param("company_id"));

        // On SO4, whose progress is finished, my_payment completes the service with status 3.
        Screen.tap(row(3).findViewById(R.id.my_payment));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        waitFor("finished", () -> "3".equals(backend.last("GET", "/api/sp_service/UpdateOrderStatus").param("status")));
        assertEquals("SO4", backend.last("GET", "/api/sp_service/UpdateOrderStatus").param("order_no"));
    }

    @Test
    public void progressOfTheCurrentStepIsReported() {
        // The step is stubbed before the tap, since the feedback screen requests it for order SO3
        // once built; progress_order 2 and the node name make the title "第2步：材料审核".
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetOrderCurrentStep",
                "{\"progress_id\":7,\"progress_order\":2,\"progress_node_name\":\"材料审核\"}");
        // On SO3, status 2 and unfinished, my_payment starts the feedback screen for a result.
        // Robolectric only records that start, so the screen is built from the recorded intent.
        Screen.tap(row(2).findViewById(R.id.my_payment));
        ShadowActivity.IntentForResult toFeedback = shadowOf(orders).getNextStartedActivityForResult();
        ProgressFeedbackActivity feedback = Robolectric.buildActivity(ProgressFeedbackActivity.class, toFeedback.intent).setup().get();
        waitFor("current step", () -> visibleTexts(feedback.getWindow().getDecorView()).contains("第2步：材料审核"));
        assertEquals("SO3", backend.last("GET", "/api/sp_service/GetOrderCurrentStep").param("order_no"));

        // A submit with no choice and no text gets the empty-content toast. After radio_ok and a
        // comment, the POST carries status 1 and progress_id 7 from the stubbed step.
        Screen.tap(feedback.findViewById(R.id.more));
        assertEquals("内容不能为空", LibSupport.lastToast());
        Screen.tap(feedback.findViewById(R.id.radio_ok));
        ((EditText) feedback.findViewById(R.id.edit_comment_et)).setText("材料已齐");
        Screen.tap(feedback.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/sp_service/CreateProgressInstance");
        assertEquals("SO3", Sent.field(sent, "order_no"));
        assertEquals("7", Sent.field(sent, "progress_id"));
        assertEquals("1", Sent.field(sent, "status"));
        assertEquals("材料已齐", Sent.field(sent, "progress_desc"));
        assertEquals("c11", Sent.field(sent, "company_id"));
        // The feedback screen closes itself once the post has gone through.
        waitFor("sent", feedback::isFinishing);
    }
}
