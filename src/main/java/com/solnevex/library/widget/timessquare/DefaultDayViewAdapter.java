/*
 * Fills a calendar cell with one centred 18 sp TextView and registers it as the cell's
 * day-of-month label.
 */
package com.solnevex.library.widget.timessquare;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultDayViewAdapter implements DayViewAdapter {
    public void makeCellView(CalendarCellView parent) {
        TextView tv = new TextView(parent.getContext());
        // The text mirrors the cell's pressed, selected and other drawable states.
        tv.setDuplicateParentStateEnabled(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        parent.addView(tv);
        parent.setDayOfMonthTextView(tv);
    }
}
