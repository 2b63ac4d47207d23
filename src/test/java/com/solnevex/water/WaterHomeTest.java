/*
 * Exercises the water meter screens under Robolectric with a scripted backend. openHome is shared
 * setup: it picks park p1, queues an overview with one meter, opens the home through its route
 * with owner extras, and waits for the list to fill. The tests then cover recharge and the order
 * it opens, the meter row and its detail, the usage report and its daily data, the digit dial
 * after a refresh, a late report for a range already left, an empty report, switching meters, and
 * reloading the recharge records. Activities that the code under test only starts are captured
 * from the shadow and built here when a test goes on into them.
 */
package com.solnevex.water;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.OkGo;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.water.view.WaterDetailActivity;
import com.solnevex.water.view.MyWaterActivity;
import com.solnevex.water.view.MyWaterHistoryActivity;
import com.solnevex.water.view.RechargeWaterActivity;
import com.solnevex.water.view.WaterHistoryDataActivity;
import com.solnevex.water.view.WaterHomeActivity;
import com.solnevex.water.view.WaterOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My water meters (recharging and usage history below), reached by the route Me's 水费 uses, and a meter's detail. */
public class WaterHomeTest extends AppTest {

    /**
     * One meter, w-001 in room 5. Remain 20.5 shows as "20.50" and usage 79.456 as "79.46". The
     * dial shows the usage's digits without the point, padded to eight: "00007946".
     */
    private static final String OVERVIEW = "{\"total_amount\":100,\"total_meters\":1,\"total_remain\":20.5,\"total_usage\":79.456,"
            + "\"items\":[{\"comaddress\":\"w-001\",\"room_address\":\"B栋202\",\"room_id\":5,"
            + "\"current_remain\":20.5,\"current_usage\":79.456}]}";

    /**
     * The single meter yields two adapter items, so the meter row sits at position 1, which the
     * detail test scrolls to.
     */
    private WaterHomeActivity openHome() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetOverview", OVERVIEW);
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Extras ownertype 2 and company_id c7 come back on the overview request as owner_type and
        // owner_id. Navigating from a live activity lets startedActivity pick up the home.
        ARouter.getInstance().build("/water/home").withInt("ownertype", 2).withString("company_id", "c7").navigation(me);
        WaterHomeActivity home = startedActivity(WaterHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        waitFor("meter row", () -> rv.getAdapter().getItemCount() == 2);
        return home;
    }

    /** Recharging from the home screen orders water for the chosen meter and opens the order. */
    @Test
    public void rechargeOrdersForTheChosenMeterAndOpensTheOrder() {
        WaterHomeActivity home = openHome();
        // The order endpoint answers a bare string. The test only checks that the order screen's
        // aorder_no extra contains it.
        backend.answerData(Backend.API, "POST", "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate", "\"W2026\"");
        LibSupport.tap(home.findViewById(R.id.recharge_water));
        RechargeWaterActivity recharge = startedActivity(RechargeWaterActivity.class);

        // Confirming before a meter is chosen only shows a toast.
        LibSupport.tap(recharge.findViewById(R.id.comfirm));
        assertEquals("请选择水表", LibSupport.lastToast());
        // ll_line_top opens the meter choice list. Position 0 there is the first meter, unlike the
        // home list.
        LibSupport.tap(recharge.findViewById(R.id.ll_line_top));
        RecyclerView meters = recharge.findViewById(R.id.swipe_target);
        waitFor("meter choice", () -> meters.findViewHolderForAdapterPosition(0) != null);
        meters.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing the meter fills its remainder with two decimals.
        assertEquals("20.50", ((TextView) recharge.findViewById(R.id.residual_electricity)).getText().toString());
        ((EditText) recharge.findViewById(R.id.recharge_amount)).setText("30");
        LibSupport.tap(recharge.findViewById(R.id.comfirm));

        Backend.Request order = awaitRequest("POST", "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate");
        // room_id is accepted as either a JSON number or a string.
        assertTrue(order.body, order.body.contains("\"room_id\":5") || order.body.contains("\"room_id\":\"5\""));
        // The amount goes out as the string "30", and meter_id is the meter's comaddress.
        assertTrue(order.body, order.body.contains("\"total_fee\":\"30\"") && order.body.contains("\"meter_id\":\"w-001\""));
        // The recharge screen finishes once the order is created, then the order detail screen is
        // the next one started.
        waitFor("order opened", recharge::isFinishing);
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WaterOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("aorder_no"), next.getStringExtra("aorder_no").contains("W2026"));
    }

    /**
     * The meter row shows its room address, remainder and rounded usage. The overview request
     * carries the route's owner extras and the park.
     */
    @Test
    public void metersShowRemainderAndUsageAndOpenTheDetail() {
        WaterHomeActivity home = openHome();
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        // Scrolling first makes sure position 1 is bound before its views are read.
        rv.scrollToPosition(1);
        waitFor("meter row shown", () -> rv.findViewHolderForAdapterPosition(1) != null);

        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("B栋202"));
        assertTrue(texts.toString(), texts.contains("20.50"));
        assertTrue(texts.toString(), texts.contains("79.46"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_northmeter/GetOverview");
        assertEquals("2", sent.param("owner_type"));
        assertEquals("c7", sent.param("owner_id"));
        assertEquals("p1", sent.param("park_id"));

        // Clicking the row passes its comaddress as the detail's comAddress extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WaterDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w-001", next.getStringExtra("comAddress"));
    }

    /** The home's "more" opens the usage report of the first meter; it opens the meter's daily data. */
    @Test
    public void usageHistoryShowsTheWeekOfTheFirstMeter() {
        WaterHomeActivity home = openHome();
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetDailyReport", "{\"term_usage\":12.5,\"total_usage\":79.5,"
                + "\"peak\":\"12-12\",\"items\":[{\"Key\":\"2026-12-08\",\"Value\":1.5},{\"Key\":\"2026-12-11\",\"Value\":2},"
                + "{\"Key\":\"2026-12-14\",\"Value\":3}]}");
        // iv_more only starts the history screen. Robolectric does not create it, so it is built
        // from the captured intent.
        LibSupport.tap(home.findViewById(R.id.iv_more));
        Intent historyIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWaterHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        MyWaterHistoryActivity history = Robolectric.buildActivity(MyWaterHistoryActivity.class, historyIntent).setup().get();
        // Day labels show the month-day part of each Key, so the last item's label signals that
        // the whole report has been drawn.
        waitFor("report", () -> visibleTexts(history.getWindow().getDecorView()).contains("12-14"));

        List<String> texts = visibleTexts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("B栋202"));
        assertTrue(texts.toString(), texts.contains("12-08"));
        // 12.5 is the term_usage of the report.
        assertTrue(texts.toString(), texts.contains("12.5"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_northmeter/GetDailyReport");
        assertEquals("w-001", sent.param("comAddress"));
        // The week range asks for 7 days of the first meter.
        assertEquals("7", sent.param("days"));

        LibSupport.tap(history.findViewById(R.id.tv_view_data));
        Intent data = shadowOf(history).getNextStartedActivity();
        assertEquals(WaterHistoryDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("w-001", data.getStringExtra("comAddress"));
    }

    /** A refresh with a smaller total shows only its digits on the meter dial. */
    @Test
    public void aSmallerTotalAfterARefreshLeavesNoOldDigits() {
        WaterHomeActivity home = openHome();
        View dial = home.findViewById(R.id.water_num);
        // 79.456 rounds to 79.46, giving the digits 7946 padded to "00007946".
        assertEquals("00007946", String.join("", visibleTexts(dial)));
        // A total of 5 becomes 5.00 and the digits "500", so "00000500" must replace every old
        // digit.
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetOverview", OVERVIEW.replace("79.456", "5"));
        // onRefresh is called directly in place of a pull gesture.
        home.onRefresh();
        // The wait needs both the second request and the old tail gone, so the assertion does not
        // read a half-drawn dial.
        waitFor("new total", () -> backend.requests("GET", "/api/pms_room_northmeter/GetOverview").size() == 2
                && !String.join("", visibleTexts(dial)).endsWith("7946"));
        assertEquals("00000500", String.join("", visibleTexts(dial)));
    }

    /** A month report arriving after going back to the week is not shown as the week. */
    @Test
    public void aReportForALeftRangeIsNotShownAsTheWeek() {
        openHome();
        // The template's placeholder takes a month-day, so each range's answer draws a distinct
        // label.
        String path = "/api/pms_room_northmeter/GetDailyReport", report = "{\"items\":[{\"Key\":\"2026-%s\",\"Value\":1}]}";
        backend.answerData(Backend.API, "GET", path, String.format(report, "12-08"));
        MyWaterHistoryActivity history = Robolectric.buildActivity(MyWaterHistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        waitFor("week", () -> visibleTexts(root).contains("12-08"));
        backend.answerData(Backend.API, "GET", path, String.format(report, "11-01"));
        // rb_mid asks the month, then rb_left returns to the week before that answer has been
        // handled.
        history.findViewById(R.id.rb_mid).performClick();
        history.findViewById(R.id.rb_left).performClick();
        // Exactly two requests, week and month, and no running OkGo call mean the late month
        // answer has arrived.
        waitFor("month answered", () -> backend.requests("GET", path).size() == 2
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Running the posted main-looper work lets the late answer reach the views before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(visibleTexts(root).contains("12-08"));
        assertFalse(visibleTexts(root).contains("11-01"));
    }

    /** A week without readings shows the totals and empty date labels. */
    @Test
    public void aReportWithoutItemsShowsTheTotals() {
        openHome();
        // Empty items leave the chart without days but still carry total_usage.
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetDailyReport", "{\"total_usage\":79.5,\"items\":[]}");
        MyWaterHistoryActivity history = Robolectric.buildActivity(MyWaterHistoryActivity.class).setup().get();
        waitFor("report", () -> visibleTexts(history.getWindow().getDecorView()).contains("79.5"));
        // With no days, the left date label stays empty.
        assertEquals("", ((TextView) history.findViewById(R.id.left_date)).getText().toString());
    }

    /** Choosing a meter with fewer days of readings redraws the week with its days. */
    @Test
    public void anotherMeterWithFewerDaysShowsItsWeek() {
        // A second meter w-002 is appended. This home is built directly, without the route's owner
        // extras.
        backend.answerData(Backend.API, "GET", "/api/pms_room_northmeter/GetOverview", OVERVIEW.replace("}]}",
                "},{\"comaddress\":\"w-002\",\"room_address\":\"C栋1\"}]}"));
        LibSupport.choosePark(app(), "p1");
        RecyclerView rows = Robolectric.buildActivity(WaterHomeActivity.class).setup().get().findViewById(R.id.swipe_target);
        // Two meters give three adapter items, one more than the meters.
        waitFor("meters", () -> rows.getAdapter().getItemCount() == 3);
        String path = "/api/pms_room_northmeter/GetDailyReport", day = "{\"Key\":\"2026-12-%s\",\"Value\":1}";
        // The first meter's report has two days.
        backend.answerData(Backend.API, "GET", path, "{\"items\":[" + String.format(day, "08") + "," + String.format(day, "09") + "]}");
        MyWaterHistoryActivity history = Robolectric.buildActivity(MyWaterHistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        waitFor("first meter", () -> visibleTexts(root).contains("12-09"));
        backend.answerData(Backend.API, "GET", path, "{\"items\":[" + String.format(day, "11") + "]}");
        // ll_electricity opens the meter chooser, and the one-second idle lets its delayed display
        // run.
        LibSupport.tap(history.findViewById(R.id.ll_electricity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView meters = history.findViewById(R.id.swipe_target);
        waitFor("meter rows", () -> meters.findViewHolderForAdapterPosition(1) != null);
        // Position 1 in the chooser is w-002, and picking it asks that meter's report.
        meters.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("second meter", () -> visibleTexts(root).contains("12-11"));
        assertEquals("w-002", backend.last("GET", path).param("comAddress"));
    }

    /** Coming back to the recharge records after a second page shows the first page, each order once. */
    @Test
    public void returningAfterASecondPageShowsEachRechargeOnce() {
        // Each page answer holds one order and PageCount 2, so load-more may ask a second page.
        String path = "/api/pms_room_ammeter_batch/pms_ammeter_order_myorder_ToList", page = "{\"PageCount\":2,\"Items\":[{\"aorder_no\":\"%s\"}]}";
        backend.answerData(Backend.API, "GET", path, String.format(page, "W1"));
        // The controller is kept for the later stop and restart cycle.
        ActivityController<MyWaterActivity> screen = Robolectric.buildActivity(MyWaterActivity.class).setup();
        SwipeToLoadLayout swipe = screen.get().findViewById(R.id.swipeToLoadLayout);
        RecyclerView rv = swipe.findViewById(R.id.swipe_target);
        waitFor("page 1", () -> visibleTexts(rv).contains("W1"));
        backend.answerData(Backend.API, "GET", path, String.format(page, "W2"));
        swipe.setLoadingMore(true);
        // Two items mean page 2 was appended to page 1.
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 2);

        // The return answers page 1 again, so a kept page-2 row would leave two items.
        backend.answerData(Backend.API, "GET", path, String.format(page, "W1"));
        // A full leave-and-return cycle must trigger a fresh load.
        screen.pause().stop().restart().start().resume();
        waitFor("list again", () -> backend.requests("GET", path).size() == 3);
        // One item after the third request shows the list was replaced from page 1.
        waitFor("first page only", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("1", backend.last("GET", path).param("currentPage"));
    }
}
