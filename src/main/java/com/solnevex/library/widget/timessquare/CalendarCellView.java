package com.solnevex.library.widget.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 日历中的一天
 * <p>
 * The cell's look follows its state: blank outside its month, grey when it cannot be chosen,
 * a grey band over blocked days (the HAVE* range states), blue when chosen (the ends of a range
 * and a single day) and light blue inside a range. Today's number is bold.
 */
public class CalendarCellView extends FrameLayout {

    private static final int COLOR_TEXT = 0xff222222;
    private static final int COLOR_DISABLED = 0xffcccccc;
    private static final int COLOR_BLOCKED_TEXT = 0xffbbbbbb;
    private static final int COLOR_BLOCKED_BG = 0xffeeeeee;
    private static final int COLOR_SELECTED = 0xff1e6fd9;
    private static final int COLOR_RANGE_BG = 0xffd2e3f8;

    private TextView dayOfMonthTextView;
    private boolean isSelectable;
    private boolean isCurrentMonth;
    private boolean isToday;
    private RangeState rangeState = RangeState.NONE;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    /**
     * Sets every state at once and redraws the cell.
     */
    void setState(boolean currentMonth, boolean selectable, boolean today, boolean selected, RangeState state) {
        isCurrentMonth = currentMonth;
        isSelectable = selectable;
        isToday = today;
        rangeState = state == null ? RangeState.NONE : state;
        setSelected(selected);
        setClickable(currentMonth && selectable);
        refresh();
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    private void refresh() {
        if (dayOfMonthTextView == null) {
            return;
        }
        int background = Color.TRANSPARENT;
        int textColor = COLOR_TEXT;
        if (!isCurrentMonth) {
            dayOfMonthTextView.setText("");
        } else if (isSelected()) {
            if (rangeState == RangeState.MIDDLE) {
                background = COLOR_RANGE_BG;
                textColor = COLOR_SELECTED;
            } else {
                background = COLOR_SELECTED;
                textColor = Color.WHITE;
            }
        } else if (rangeState == RangeState.HAVESELCET || rangeState == RangeState.HAVEFIRST
                || rangeState == RangeState.HAVEMID || rangeState == RangeState.HAVELAST) {
            background = COLOR_BLOCKED_BG;
            textColor = COLOR_BLOCKED_TEXT;
        } else if (!isSelectable) {
            textColor = COLOR_DISABLED;
        } else if (isToday) {
            textColor = COLOR_SELECTED;
        }
        setBackgroundColor(background);
        dayOfMonthTextView.setTextColor(textColor);
        dayOfMonthTextView.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
    }
}
