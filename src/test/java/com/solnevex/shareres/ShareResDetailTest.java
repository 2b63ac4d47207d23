/*
 * Opens a time-rent resource by its ad route and follows its booking into the time-slot screen. It
 * covers the slot grid for each item, days picked from the date strip and from the full calendar,
 * and the order that results. Without a login, the booking leads to the login screen instead. The
 * open helper picks park p1 and answers GetDetails but leaves logging in to each test. Screens
 * started by Intent, and the results they return, are built and delivered by hand with
 * Robolectric.
 */
package com.solnevex.shareres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.view.ByTimeOrderActivity;
import com.solnevex.shareres.view.OrderConfirmActivity;
import com.solnevex.shareres.view.ShareResDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shared resource by the route its ad uses; booking starts the time-slot order for a logged-in user. */
public class ShareResDetailTest extends AppTest {

    private ShareResDetailActivity open() {
        LibSupport.choosePark(app(), "p1");
        // rent_mode 0 is the time rent and payment_type 1 shows as online payment; opening hours
        // given as two comma-separated times are shown joined by a dash.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetDetails",
                "{\"resource_id\":5,\"park_id\":\"p1\",\"resource_name\":\"星光会议室\",\"address\":\"A座3层\",\"opening_hours\":\"08:00,18:00\","
                        + "\"service_tags\":\"投影,白板\",\"introduction\":\"可容纳20人\",\"starting_price\":\"88\",\"market_price\":\"120\","
                        + "\"payment_type\":1,\"rent_mode\":0,\"resource_files\":[],\"resource_items\":[]}");
        Activity ad = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/shareres_detail/home").withInt("resourceId", 5).navigation(ad);
        ShareResDetailActivity detail = startedActivity(ShareResDetailActivity.class);
        waitFor("detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains("星光会议室"));
        return detail;
    }

    @Test
    public void resourceShowsTermsAndBookingOpensTimeSlots() {
        LibSupport.login(app(), "u1");
        ShareResDetailActivity detail = open();
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("08:00-18:00"));
        assertTrue(texts.toString(), texts.contains("线上支付"));
        // The starting price 88 is shown with a ¥ sign, two decimals and a suffix.
        assertTrue(texts.toString(), texts.contains("¥88.00起"));
        assertEquals("5", backend.last("GET", "/api/SharedResources/GetDetails").param("resource_id"));

        LibSupport.tap(detail.findViewById(R.id.appointment));
        // For a time rent the booking starts the slot screen and passes the whole detail as a
        // serializable extra.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ByTimeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("resourcesDetail") != null);

        // Each item's slots under its own title; a day picked in the calendar is asked for and ordered
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemPrices", "[{\"item_id\":51,\"item_name\":\"大间\",\"prices\":"
                + "[{\"start\":\"09:00\",\"end\":\"10:00\",\"price\":\"50\",\"enabled\":1},{\"start\":\"10:00\",\"end\":\"11:00\",\"price\":\"60\",\"enabled\":1}]},"
                + "{\"item_id\":52,\"item_name\":\"小间\",\"prices\":[{\"start\":\"09:00\",\"end\":\"10:00\",\"price\":\"30\",\"enabled\":1},"
                + "{\"start\":\"10:00\",\"end\":\"11:00\",\"price\":\"40\",\"enabled\":1}]}]");
        // The slot screen is built from that same intent, so it receives the detail the booking
        // passed.
        ByTimeOrderActivity slots = Robolectric.buildActivity(ByTimeOrderActivity.class, next).setup().get();
        RecyclerView titles = slots.findViewById(R.id.rv_title);
        RecyclerView grid = slots.findViewById(R.id.rv_content);
        waitFor("slots", () -> visibleTexts(grid).contains("¥50"));
        // A grid cell's decorated width equals the width of its item title above it, so the
        // columns line up with the titles.
        assertEquals(titles.getChildAt(0).getWidth(), grid.getLayoutManager().getDecoratedMeasuredWidth(grid.getChildAt(0)));
        RecyclerView dates = slots.findViewById(R.id.swipe_date);
        // a day with nothing to book empties the grid; on the next, a shorter item's column is filled
        // out, so the longer item's first slot heads its own column
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemPrices", "[]");
        // The date strip is laid out so that its children exist before one is tapped.
        LibSupport.layOut(dates);
        LibSupport.tap(dates.getChildAt(1));
        // There are two price requests in all, the first load and this day's, and the grid shows
        // nothing.
        waitFor("empty day", () -> backend.requests("GET", "/api/SharedResources/GetItemPrices").size() == 2 && visibleTexts(grid).isEmpty());
        // Item 51 has two slots and item 52 has three, so the columns come back uneven.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemPrices", "[{\"item_id\":51,\"item_name\":\"大间\",\"prices\":"
                + "[{\"start\":\"09:00\",\"end\":\"10:00\",\"price\":\"21\",\"enabled\":1},{\"start\":\"10:00\",\"end\":\"11:00\",\"price\":\"22\",\"enabled\":1}]},"
                + "{\"item_id\":52,\"item_name\":\"小间\",\"prices\":[{\"start\":\"09:00\",\"end\":\"10:00\",\"price\":\"31\",\"enabled\":1},"
                + "{\"start\":\"10:00\",\"end\":\"11:00\",\"price\":\"32\",\"enabled\":1},{\"start\":\"11:00\",\"end\":\"12:00\",\"price\":\"33\",\"enabled\":1}]}]");
        LibSupport.tap(dates.getChildAt(2));
        waitFor("the day's slots", () -> visibleTexts(grid).contains("¥31"));
        View first = grid.findContainingItemView(LibSupport.findText(grid, "¥31"));
        assertEquals(0, ((StaggeredGridLayoutManager.LayoutParams) first.getLayoutParams()).getSpanIndex());
        // Scrolling to position 7 brings the other-dates row into view so that it can be clicked.
        dates.scrollToPosition(7);
        LibSupport.clickRow(dates, "其他日期");
        CalendarDayActivity calendar = startedActivity(CalendarDayActivity.class);
        CalendarPickerView picker = calendar.findViewById(R.id.calendar_view);
        LibSupport.tap(BookByDayTest.nextMonthDay(picker, 10));
        // the picked day as the calendar holds it (it counts its months from its own "today")
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picker.getSelectedDates().get(0));
        LibSupport.tap(calendar.findViewById(R.id.complete));
        // The reply for the picked day is set before the calendar's result is handed to the slot
        // screen, which then asks for that day's prices.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemPrices",
                "[{\"item_id\":51,\"item_name\":\"大间\",\"prices\":[{\"start\":\"10:00\",\"end\":\"11:00\",\"price\":\"70\",\"enabled\":1}]}]");
        shadowOf(slots).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        waitFor("the picked day's slots", () -> visibleTexts(grid).contains("¥70"));
        // The date asked for equals the picker's selected day, formatted the same way.
        assertEquals(day, backend.last("GET", "/api/SharedResources/GetItemPrices").param("date"));
        LibSupport.clickRow(grid, "¥70");
        // another day tapped but kept off: the order stays on the picked day
        LibSupport.layOut(dates);
        LibSupport.tap(dates.getChildAt(1));
        // Cancelling the dialog that the other day brings up leaves the picked day and the chosen
        // slot in place.
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.cancel));
        LibSupport.tap(slots.findViewById(R.id.confirm_place_order));
        OrderConfirmActivity confirm = startedActivity(OrderConfirmActivity.class);
        ((EditText) confirm.findViewById(R.id.et_reason)).setText("周会");
        ((RadioButton) confirm.findViewById(R.id.rb_private_topicshare)).setChecked(true);
        LibSupport.tap(confirm.findViewById(R.id.confirm_place_order));
        JSONObject item = JSONObject.parseObject(awaitRequest("POST", "/api/SharedResources/CreateOrder").body).getJSONArray("items").getJSONObject(0);
        // The start time is the picked day joined to the chosen slot's start, 10:00.
        assertEquals(day + " 10:00", item.getString("start_time"));
    }

    /** Without a login, booking opens the login screen instead. */
    @Test
    public void bookingNeedsLogin() {
        // No login happens here, unlike in the other test, so the booking button meets a
        // logged-out user.
        ShareResDetailActivity detail = open();
        LibSupport.tap(detail.findViewById(R.id.appointment));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.solnevex.login.view.LoginWeChatActivity", next.getComponent().getClassName());
    }
}
