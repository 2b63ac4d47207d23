/*
 * Drives the calendar-day picker screen under Robolectric. Each test builds the launch intent with
 * a first and last allowed day, a selection mode and optionally a blocked-until day. It opens the
 * screen, lays the picker out and taps day cells found by their number text. It then reads the
 * result code and extras the screen set. open() gives the picker a size, cell() searches its first
 * month and find() walks that view tree depth first.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.widget.timessquare.CalendarCellView;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a date or a date range in the calendar screen. */
public class CalendarDayTest extends AppTest {

    /**
     * Builds a Date at local midnight. month is 1-based here and shifted for Calendar, so month 3
     * becomes index 2. clear() drops the current time fields, so two calls for the same day
     * compare equal, which the result assertions rely on.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c.getTime();
    }

    /** The cell of a day in the first shown month. */
    private static CalendarCellView cell(View root, int dayOfMonth) {
        CalendarPickerView calendar = root.findViewById(R.id.calendar_view);
        // Only the first child, the first shown month, is searched; a day in a later month is not
        // found and the assertion below fails.
        ViewGroup month = (ViewGroup) calendar.getChildAt(0);
        CalendarCellView found = find(month, String.valueOf(dayOfMonth));
        assertNotNull("no day " + dayOfMonth, found);
        return found;
    }

    /**
     * Depth-first search that returns the first CalendarCellView whose day text equals the given
     * text exactly. A cell that does not match ends that branch, and null comes back when nothing
     * matches. Text "1" matches only a cell showing "1", never one showing "12".
     */
    private static CalendarCellView find(View view, String text) {
        if (view instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) view;
            return text.equals(cell.getDayOfMonthTextView().getText().toString()) ? cell : null;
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

    private static CalendarDayActivity open(Intent intent) {
        CalendarDayActivity screen = Robolectric.buildActivity(CalendarDayActivity.class, intent).setup().get();
        CalendarPickerView calendar = screen.findViewById(R.id.calendar_view);
        // Robolectric does not measure or lay out views by itself, so the picker is given an exact
        // 1080 by 1920 size. Without this the month grid has no laid-out cells for cell() to find
        // and tap.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1920);
        return screen;
    }

    @Test
    public void singleDayWithinTheAllowedRangeGoesBack() {
        // as the parking month-card suspension opens it
        Intent intent = new Intent(app(), CalendarDayActivity.class);
        intent.putExtra("startDate", day(2031, 3, 13));
        intent.putExtra("endDate", day(2031, 3, 26));
        intent.putExtra("mode", CalendarPickerView.SelectionMode.SINGLE);
        CalendarDayActivity screen = open(intent);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("2031年03月"));

        View complete = screen.findViewById(R.id.complete);
        // days outside the range cannot be picked
        LibSupport.tap(cell(screen.getWindow().getDecorView(), 12));
        LibSupport.tap(cell(screen.getWindow().getDecorView(), 27));
        assertFalse(complete.isShown());
        LibSupport.tap(cell(screen.getWindow().getDecorView(), 20));
        assertTrue(complete.isShown());
        LibSupport.tap(complete);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The single pick comes back under "date", equal to the midnight Date built by day() for
        // the tapped day 20.
        assertEquals(day(2031, 3, 20), shadowOf(screen).getResultIntent().getSerializableExtra("date"));
    }

    @Test
    public void blockedDaysCannotBePickedAndARangeReturnsEveryDay() {
        Calendar now = Calendar.getInstance();
        // The following year is used so the whole of May lies ahead of the current date whenever
        // the test runs.
        int year = now.get(Calendar.YEAR) + 1;
        Intent intent = new Intent(app(), CalendarDayActivity.class);
        intent.putExtra("startDate", day(year, 5, 1));
        intent.putExtra("endDate", day(year, 5, 31));
        intent.putExtra("mode", CalendarPickerView.SelectionMode.RANGE);
        // every day from now until 11 May is taken
        intent.putExtra("unCheckStart", day(year, 5, 11));
        CalendarDayActivity screen = open(intent);
        View root = screen.getWindow().getDecorView();

        LibSupport.tap(cell(root, 10));
        assertFalse(screen.findViewById(R.id.complete).isShown());
        LibSupport.tap(cell(root, 12));
        LibSupport.tap(cell(root, 14));
        LibSupport.tap(screen.findViewById(R.id.complete));
        @SuppressWarnings("unchecked")
        List<Date> dates = (List<Date>) shadowOf(screen).getResultIntent().getSerializableExtra("dateList");
        // A range from 12 to 14 comes back as every day in it, 12, 13 and 14, with the ends first
        // and last; range mode leaves "date" unset.
        assertEquals(3, dates.size());
        assertEquals(day(year, 5, 12), dates.get(0));
        assertEquals(day(year, 5, 14), dates.get(2));
        assertNull(shadowOf(screen).getResultIntent().getSerializableExtra("date"));
    }
}
