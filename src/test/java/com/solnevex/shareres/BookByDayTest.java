/*
 * Walks a day-rent booking across the screens it passes: the resource detail opened by its router
 * path, the range calendar, the order confirmation with its quantity stepper, and finally the pay
 * screen started from the calendar once the confirmation returns. nextMonthDay and find locate a
 * day cell in the calendar picker. nextMonth gives the same day as a yyyy-MM-dd string for backend
 * answers. The second test checks that the unavailable days loaded by the order screen reach the
 * calendar it opens and cannot be picked there.
 */
package com.solnevex.shareres;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.timessquare.CalendarCellView;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.bean.ResourcesDetail;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByDayOrderActivity;
import com.solnevex.shareres.view.OrderConfirmActivity;
import com.solnevex.shareres.view.ResCalendarDayActivity;
import com.solnevex.shareres.view.ShareResDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a day-rent resource from its detail's "book": a range of days, a quantity, then the order and its pay screen. */
public class BookByDayTest extends AppTest {

    /** The cell of a day of next month (the calendar runs from today for 90 days). */
    static CalendarCellView nextMonthDay(CalendarPickerView calendar, int dayOfMonth) {
        // Measuring and laying out the picker at a fixed 1080×1920 frame gives it child views to
        // search.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1920);
        // Child 1 is taken as next month, with child 0 being the month that holds today.
        CalendarCellView found = find(calendar.getChildAt(1), String.valueOf(dayOfMonth));
        // A missing day fails here with the day number, instead of later through a null tap.
        if (found == null) {
            throw new AssertionError("no day " + dayOfMonth);
        }
        return found;
    }

    /**
     * Depth-first search that returns the first shown cell, in child order, whose day text equals
     * text, or null if there is none.
     */
    private static CalendarCellView find(View view, String text) {
        if (view instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) view;
            // isShown skips cells not visible on screen, so a hidden cell with the same number is
            // never returned.
            return view.isShown() && text.equals(cell.getDayOfMonthTextView().getText().toString()) ? cell : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String nextMonth(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st before stepping a month keeps the step independent of today's day. On
        // a 31st the date becomes the 1st, then next month's 1st, and only then takes dayOfMonth.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.CHINA fixes the formatting, so the string can be compared with the dates the
        // screens send.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * A three-day range, a quantity of 1 and a refused second step lead to one order whose id
     * reaches the pay screen.
     */
    @Test
    public void rangeAndQuantityMakeAnOrderThatOpensItsPayScreen() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // rent_mode 1 and the single item 61 are the values the order and the pay intent are
        // checked against later.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetDetails",
                "{\"resource_id\":6,\"park_id\":\"p1\",\"resource_name\":\"多功能厅\",\"address\":\"B座1层\",\"type_name\":\"场地\","
                        + "\"opening_hours\":\"08:00,18:00\",\"service_tags\":\"音响\",\"starting_price\":\"800\",\"payment_type\":1,"
                        + "\"rent_mode\":1,\"resource_files\":[],\"resource_items\":[{\"item_id\":61,\"item_name\":\"整厅\"}]}");
        // This first quote, quantity 0 with max 2, is what the confirmation screen gets as it
        // opens.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemTotalAmount",
                "{\"amount\":\"0\",\"max\":2,\"quantity\":0,\"items\":[]}");
        Activity ad = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail is reached by its router path with resourceId 6, starting from a bare
        // activity.
        ARouter.getInstance().build("/shareres_detail/home").withInt("resourceId", 6).navigation(ad);
        ShareResDetailActivity detail = startedActivity(ShareResDetailActivity.class);
        waitFor("detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains("多功能厅"));
        // The book button opens the day calendar.
        LibSupport.tap(detail.findViewById(R.id.appointment));

        ResCalendarDayActivity days = startedActivity(ResCalendarDayActivity.class);
        CalendarPickerView calendar = days.findViewById(R.id.calendar_view);
        // Tapping the 10th and then the 12th picks a range of three days.
        LibSupport.tap(nextMonthDay(calendar, 10));
        LibSupport.tap(nextMonthDay(calendar, 12));
        // the picked days as the calendar holds them (it counts its months from its own "today")
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String first = ymd.format(calendar.getSelectedDates().get(0));
        String last = ymd.format(calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1));
        LibSupport.tap(days.findViewById(R.id.complete));

        OrderConfirmActivity confirm = startedActivity(OrderConfirmActivity.class);
        // Opening the confirmation asks for the total of item 61 over the picked range.
        Backend.Request count = awaitRequest("GET", "/api/SharedResources/GetItemTotalAmount");
        assertEquals("61", count.param("item_id"));
        assertEquals(first, count.param("startDate"));
        assertEquals(last, count.param("endDate"));
        TextView date = confirm.findViewById(R.id.tv_date);
        // The 10th to the 12th, both included, is 3 days, shown as the (3天) suffix.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith("(3天)"));
        View add = confirm.findViewById(R.id.confirm_number_add);
        // The add step is used only once it is enabled after the first quote.
        waitFor("quantity can grow", add::isEnabled);

        // The next quote is for quantity 1, and its amount 2400 equals 800 a day times 3 days.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemTotalAmount",
                "{\"amount\":\"2400\",\"max\":2,\"quantity\":1,\"items\":[]}");
        LibSupport.tap(add);
        // The amount is shown with two decimals and the yuan unit.
        waitFor("amount", () -> visibleTexts(confirm.getWindow().getDecorView()).contains("2400.00元"));
        // The step asks for the total with the new quantity 1.
        assertEquals("1", backend.last("GET", "/api/SharedResources/GetItemTotalAmount").param("quantity"));
        // a refused step keeps the quantity shown, and that is the one ordered
        backend.answer(Backend.API, "GET", "/api/SharedResources/GetItemTotalAmount", "{\"code\":1,\"message\":\"库存不足\",\"data\":null}");
        LibSupport.tap(add);
        // The refusal's message is shown as a toast.
        waitFor("refused", () -> "库存不足".equals(LibSupport.lastToast()));

        ((EditText) confirm.findViewById(R.id.et_reason)).setText("年会彩排");
        ((RadioButton) confirm.findViewById(R.id.rb_private_topicshare)).setChecked(true);
        // The order answer is a bare JSON string, the new order id.
        backend.answerData(Backend.API, "POST", "/api/SharedResources/CreateOrder", "\"SO2001\"");
        LibSupport.tap(confirm.findViewById(R.id.confirm_place_order));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST", "/api/SharedResources/CreateOrder").body);
        assertEquals("p1", order.getString("park_id"));
        assertEquals("6", order.getString("resource_id"));
        assertEquals("u1", order.getString("created_userid"));
        assertEquals("年会彩排", order.getString("apply_remark"));
        // With the radio button checked above, payment_method is 1.
        assertEquals(1, order.getIntValue("payment_method"));
        JSONObject item = order.getJSONArray("items").getJSONObject(0);
        assertEquals("61", item.getString("item_id"));
        // The quantity is still 1 after the refused step, and the item's range is the picked first
        // and last day.
        assertEquals("1", item.getString("quantity"));
        assertEquals(first, item.getString("start_time"));
        assertEquals(last, item.getString("end_time"));

        // After the order is made, the confirmation finishes itself with result code 2.
        waitFor("order made", confirm::isFinishing);
        assertEquals(2, shadowOf(confirm).getResultCode());
        ShadowActivity.IntentForResult asked = shadowOf(days).getNextStartedActivityForResult();
        // Robolectric does not route results between activities, so the calendar is handed the
        // confirmation's code and data by hand.
        shadowOf(days).receiveResult(asked.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        // In response, the calendar starts the pay screen with the new order id and the resource's
        // rent mode.
        Intent pay = shadowOf(days).getNextStartedActivity();
        assertEquals(ByDayOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SO2001", pay.getStringExtra("orderId"));
        assertEquals(1, pay.getIntExtra("rentMode", 0));
    }

    /** The order screen's calendar keeps the days that the resource is taken out of reach. */
    @Test
    public void orderScreenCalendarKeepsUnavailableDaysOff() {
        LibSupport.login(app(), "u1");
        // The 11th of next month is answered as unavailable.
        backend.answerData(Backend.API, "GET", "/api/SharedResources/GetItemUnavailable", "[{\"date\":\"" + nextMonth(11) + "\"}]");
        // A minimal detail with rent_mode 1 is passed as the resourcesDetail extra that the order
        // screen opens with.
        ResourcesDetail detail = JSONObject.parseObject("{\"resource_id\":6,\"park_id\":\"p1\",\"resource_name\":\"多功能厅\",\"type_name\":\"场地\",\"rent_mode\":1}", ResourcesDetail.class);
        ByDayOrderActivity order = Robolectric.buildActivity(ByDayOrderActivity.class,
                new Intent(app(), ByDayOrderActivity.class).putExtra("resourcesDetail", detail)).setup().get();
        awaitRequest("GET", "/api/SharedResources/GetItemUnavailable");
        // each tap on the date opens the calendar with the days known by then
        Intent[] asked = new Intent[1];
        // Loops until the started intent carries a non-empty unCheckCals list. The one-element
        // array holds that intent because the lambda can only capture effectively final locals.
        waitFor("the unavailable day sent to the calendar", () -> {
            LibSupport.tap(order.findViewById(R.id.ll_date));
            asked[0] = shadowOf(order).getNextStartedActivity();
            return asked[0].getSerializableExtra("unCheckCals") instanceof List && !((List<?>) asked[0].getSerializableExtra("unCheckCals")).isEmpty();
        });
        // The calendar activity is built from that same intent, so it gets the same unavailable
        // days.
        CalendarPickerView calendar = Robolectric.buildActivity(CalendarDayActivity.class, asked[0]).setup().get().findViewById(R.id.calendar_view);
        LibSupport.tap(nextMonthDay(calendar, 11));
        // Tapping the unavailable 11th leaves the selection empty.
        assertTrue(calendar.getSelectedDates().isEmpty());
    }
}
