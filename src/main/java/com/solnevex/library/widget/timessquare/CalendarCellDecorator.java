/*
 * Hook for styling a calendar cell view for the date it shows.
 */
package com.solnevex.library.widget.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
