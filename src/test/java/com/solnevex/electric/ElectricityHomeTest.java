/*
 * Exercises the electricity meter screens against queued answers for the meter list, a meter's
 * detail, the recharge order and the usage report. openHome reaches the meter home by its route
 * with owner type 2 and a company. It waits until the list holds two items, with the single meter
 * at position 1. The tests then check the drawn texts, the parameters each request sent and the
 * intents each screen starts. A started screen is built from its intent when its own contents
 * matter.
 */
package com.solnevex.electric;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.electric.view.ElectricityDetailActivity;
import com.solnevex.electric.view.ElectricityHistoryDataActivity;
import com.solnevex.electric.view.ElectricityHomeActivity;
import com.solnevex.electric.view.MyElecHistoryActivity;
import com.solnevex.electric.view.ElectricityOrderDetailActivity;
import com.solnevex.electric.view.RechargeElectricityActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.widget.MagicProgressCircle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My electricity meters (recharging and usage history below), reached by the route Me's 电费 uses, and a meter's detail. */
public class ElectricityHomeTest extends AppTest {

    private ElectricityHomeActivity openHome() {
        LibSupport.choosePark(app(), "p1");
        // The readings carry three decimals so the rounding on screen can be checked.
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList",
                "{\"allcurrent_month_num\":3.456,\"allcurrent_num\":12.5,\"allresidual_num\":40,"
                        + "\"rooms_ammeter_list\":[{\"meter_id\":\"m1\",\"room_id\":9,\"rooms_details_name\":\"A栋101\","
                        + "\"current_num\":10.005,\"residual_num\":40,\"price\":0.8}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/electricity/home").withInt("ownertype", 2).withString("company_id", "c7")
                .withString("company_name", "星河科技").navigation(me);
        ElectricityHomeActivity home = startedActivity(ElectricityHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        // One meter makes two adapter items.
        waitFor("meter row", () -> rv.getAdapter().getItemCount() == 2);
        return home;
    }

    /** A refresh whose month's reading has fewer digits shows it behind leading zeros, none of the old digits. */
    @Test
    public void refreshWithAShorterMonthReadingShowsLeadingZeros() {
        ElectricityHomeActivity home = openHome();
        ViewGroup digits = home.findViewById(R.id.elec_num);
        SwipeToLoadLayout refresh = home.findViewById(R.id.swipeToLoadLayout);
        // The month reading 1234.5 is shown with two decimals across eight digit cells: 1234.50
        // gives "123450", behind two zeros, "00123450".
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList",
                "{\"allcurrent_month_num\":1234.5,\"allresidual_num\":40}");
        refresh.setRefreshing(true);
        waitFor("long reading", () -> "00123450".equals(String.join("", visibleTexts(digits))));

        // A shorter reading, 7.5, gives "750". Every cell before it must turn to zero, and none
        // may keep a digit from "123450".
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList",
                "{\"allcurrent_month_num\":7.5,\"allresidual_num\":40}");
        refresh.setRefreshing(true);
        // Three requests (the first load and two refreshes) plus a finished refresh mean the
        // digits show the last answer.
        waitFor("refreshed", () -> backend.requests("GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList").size() == 3
                && !refresh.isRefreshing());
        assertEquals("00000750", String.join("", visibleTexts(digits)));
    }

    /** Recharging the company's meters from the meter list orders the entered fees and opens the order. */
    @Test
    public void rechargeOrdersTheEnteredFeeForTheCompany() {
        ElectricityHomeActivity home = openHome();
        // The order service answers with a bare JSON string, the order number that the detail
        // screen is later opened with.
        backend.answerData(Backend.API, "POST", "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate", "\"E2026\"");
        LibSupport.tap(home.findViewById(R.id.recharge_electricity));
        RechargeElectricityActivity recharge = startedActivity(RechargeElectricityActivity.class);
        RecyclerView meters = recharge.findViewById(R.id.swipe_target);
        waitFor("meter to recharge", () -> meters.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(recharge.getWindow().getDecorView()).contains("A栋101"));
        assertTrue(visibleTexts(recharge.getWindow().getDecorView()).contains("星河科技"));

        // Confirming with no amount stops at a toast and sends no order.
        LibSupport.tap(recharge.findViewById(R.id.confirm));
        assertEquals("请输入充值金额", LibSupport.lastToast());
        assertEquals(0, backend.requests("POST", "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate").size());

        // Two taps on the meter's plus bring the total to 100.00.
        View plus = meters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_plus);
        plus.performClick();
        plus.performClick();
        assertEquals("100.00", ((TextView) recharge.findViewById(R.id.total_price)).getText().toString());
        LibSupport.tap(recharge.findViewById(R.id.confirm));
        // The order names company c7 as owner with owner_type 2, meter m1 and total_fee 100. Its
        // order_num is "125", which is 100 divided by the meter's price 0.8.
        String order = awaitRequest("POST", "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate").body;
        assertTrue(order, order.contains("\"owner_id\":\"c7\""));
        assertTrue(order, order.contains("\"owner_type\":2"));
        assertTrue(order, order.contains("\"meter_id\":\"m1\""));
        assertTrue(order, order.contains("\"order_num\":\"125\""));
        assertTrue(order, order.contains("\"total_fee\":100"));
        waitFor("order opened", recharge::isFinishing);
        // The recharge screen closes and opens the order detail, passing the server's order number
        // as aorder_no.
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ElectricityOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E2026", next.getStringExtra("aorder_no"));
    }

    @Test
    public void metersShowRoundedReadingsAndRemainingAndOpenTheDetail() {
        ElectricityHomeActivity home = openHome();
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        // Scrolling to position 1 makes the list bind the meter row, so its view holder can be
        // found.
        rv.scrollToPosition(1);
        waitFor("meter row shown", () -> rv.findViewHolderForAdapterPosition(1) != null);

        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("A栋101"));
        // current_num 10.005 is shown rounded as "10.01", and residual_num 40 as "40.00".
        assertTrue(texts.toString(), texts.contains("10.01"));
        assertTrue(texts.toString(), texts.contains("40.00"));
        // Advancing the main looper two seconds lets the big number reach its final value, 40, the
        // allresidual_num.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("40", ((TextView) home.findViewById(R.id.elec_tv)).getText().toString());
        // The meter count is checked in the texts read before idling.
        assertTrue(texts.toString(), texts.contains("1个"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList");
        // The list request carries the route's owner type and company, plus the chosen park.
        assertEquals("2", sent.param("ownertype"));
        assertEquals("c7", sent.param("company_id"));
        assertEquals("p1", sent.param("park_id"));

        // Tapping the meter row opens its detail with the meter id and the owner type.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ElectricityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("meter_id"));
        assertEquals(2, next.getIntExtra("ownertype", 0));
    }

    /** A meter's detail counts up its total use and fills the ring around it. */
    @Test
    public void meterDetailCountsUpTheTotalAndFillsTheRing() {
        // Two fields hold 112.5. After two seconds of idling, the total shows "113", which is
        // 112.5 rounded.
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/Getpms_ammeter_Details",
                "{\"price\":0.8,\"abeilv\":\"1\",\"ammeter_position\":\"A栋101\",\"residual_electricity\":40,"
                        + "\"power_consumption_this_month\":3.456,\"electricity_bills_this_month\":2.76,\"last_month_readings\":100,"
                        + "\"real_time_reading\":112.5,\"monthly_average_electricity_bill\":9,\"total_electricity\":90,"
                        + "\"total_power\":112.5,\"read_time\":\"2026-12-14 08:00\"}");
        Intent intent = new Intent(app(), ElectricityDetailActivity.class).putExtra("meter_id", "m1");
        ElectricityDetailActivity detail = Robolectric.buildActivity(ElectricityDetailActivity.class, intent).setup().get();
        waitFor("detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains("A栋101"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("113", ((TextView) detail.findViewById(R.id.elec_tv)).getText().toString());
        assertEquals(1f, ((MagicProgressCircle) detail.findViewById(R.id.elec_mpc)).getPercent(), 0f);
        assertEquals("m1", backend.last("GET", "/api/pms_room_ammeter/Getpms_ammeter_Details").param("meter_id"));
    }

    /** The list's "more" opens the usage report of the first meter; it opens the meter's data records. */
    @Test
    public void usageHistoryShowsTheWeekOfTheFirstMeter() {
        ElectricityHomeActivity home = openHome();
        // The report holds three readings in one week, each shown by month and day only.
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time", "{\"total_ammeter_number\":88.5,"
                + "\"total_ammeter_recharge_amount\":200,\"total_ammeter_cycle_number\":14.5,\"list_daydata\":["
                + "{\"read_time\":\"2026-12-08 00:00:00\",\"cha\":2},{\"read_time\":\"2026-12-11 00:00:00\",\"cha\":5},"
                + "{\"read_time\":\"2026-12-14 00:00:00\",\"cha\":3}]}");
        // The list's "more" opens the report with recharge_type 2, the same value the route gave
        // as ownertype.
        LibSupport.tap(home.findViewById(R.id.iv_more));
        Intent historyIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyElecHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        assertEquals(2, historyIntent.getIntExtra("recharge_type", 0));
        MyElecHistoryActivity history = Robolectric.buildActivity(MyElecHistoryActivity.class, historyIntent).setup().get();
        waitFor("report", () -> visibleTexts(history.getWindow().getDecorView()).contains("12-14"));

        List<String> texts = visibleTexts(history.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("A栋101"));
        assertTrue(texts.toString(), texts.contains("12-08"));
        assertTrue(texts.toString(), texts.contains("88.5"));
        // The recharge total of 200 is shown as "200.0".
        assertTrue(texts.toString(), texts.contains("200.0"));
        Backend.Request sent = backend.last("GET", "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time");
        assertEquals("m1", sent.param("meter_id"));
        // The report must be requested for the first meter over 7 days.
        assertEquals("7", sent.param("days"));

        // The data button opens the meter's records with the same meter id.
        LibSupport.tap(history.findViewById(R.id.tv_view_data));
        Intent data = shadowOf(history).getNextStartedActivity();
        assertEquals(ElectricityHistoryDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("m1", data.getStringExtra("meter_id"));
    }

    /** Picking another meter in the usage report, one with fewer readings in the week, draws that meter's week. */
    @Test
    public void usageHistoryOfAnotherMeterWithFewerReadings() {
        LibSupport.choosePark(app(), "p1");
        // Two meters this time, so the list must reach three items before it is used.
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/GetMyRoomsAmmeterList", "{\"allcurrent_month_num\":3,\"allcurrent_num\":12,"
                + "\"allresidual_num\":49,\"rooms_ammeter_list\":[{\"meter_id\":\"m1\",\"rooms_details_name\":\"A栋101\",\"current_num\":10,"
                + "\"residual_num\":40,\"price\":0.8},{\"meter_id\":\"m2\",\"rooms_details_name\":\"A栋102\",\"current_num\":2,"
                + "\"residual_num\":9,\"price\":0.8}]}");
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time", "{\"list_daydata\":["
                + "{\"read_time\":\"2026-12-08 00:00:00\",\"cha\":2},{\"read_time\":\"2026-12-11 00:00:00\",\"cha\":5},"
                + "{\"read_time\":\"2026-12-14 00:00:00\",\"cha\":3}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/electricity/home").withInt("ownertype", 2).withString("company_id", "c7").navigation(me);
        ElectricityHomeActivity home = startedActivity(ElectricityHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        waitFor("meter rows", () -> rv.getAdapter().getItemCount() == 3);
        LibSupport.tap(home.findViewById(R.id.iv_more));
        MyElecHistoryActivity history = Robolectric.buildActivity(MyElecHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor("report", () -> visibleTexts(history.getWindow().getDecorView()).contains("12-14"));

        // The second meter's week has only two readings. It is answered before the pick so that
        // meter's request finds it.
        backend.answerData(Backend.API, "GET", "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time", "{\"list_daydata\":["
                + "{\"read_time\":\"2026-12-13 00:00:00\",\"cha\":1},{\"read_time\":\"2026-12-14 00:00:00\",\"cha\":4}]}");
        // The electricity selector shows a meter list. Picking the second meter's row reloads the
        // report for that meter.
        LibSupport.tap(history.findViewById(R.id.ll_electricity));
        LibSupport.clickRow(history.findViewById(R.id.swipe_target), "A栋102");
        // The new week is recognised by a reading the first meter's week lacks, and the request
        // must name m2.
        waitFor("second meter's week", () -> visibleTexts(history.getWindow().getDecorView()).contains("12-13"));
        assertEquals("m2", backend.last("GET", "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time").param("meter_id"));
    }
}
