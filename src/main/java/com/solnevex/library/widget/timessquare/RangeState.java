/*
 * States a calendar cell can take within a date-range selection.
 */
package com.solnevex.library.widget.timessquare;

public enum RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST,
    HAVESELCET,  //已经选择一天
    HAVEFIRST,
    HAVEMID,
    HAVELAST;
}
