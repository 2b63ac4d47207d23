/*
 * Hook that fills an empty calendar cell view with its content.
 */
package com.solnevex.library.widget.timessquare;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
