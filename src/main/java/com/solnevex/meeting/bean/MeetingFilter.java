/*
 * Holds one filter option: its label text, an integer value, and whether it is selected.
 */
package com.solnevex.meeting.bean;

public class MeetingFilter {
    public String text;
    public int value;
    public boolean isClick;

    public MeetingFilter(String text, int value, boolean isClick) {
        this.text = text;
        this.value = value;
        this.isClick = isClick;
    }
}
