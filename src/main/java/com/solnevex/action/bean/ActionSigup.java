/*
 * Carries one activity's check-in summary: total, not-yet and already checked-in counts as
 * Strings, plus the list of attendee records.
 */
package com.solnevex.action.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:活动用户签到bean
 */
public class ActionSigup implements Serializable{

    /**
     * Counts are Strings, so callers must parse them, and nothing keeps the total equal to the sum
     * of the other two.
     */
    private String   action_sigup_num;//签到总人数
    private String  action_sigup_no_num;//未签到人数
    private String  action_sigup_yes_num;//已签到人数
    /**
     * ActionAttendance resolves from this package without an import; the list is stored as given
     * and null until set.
     */
    private List<ActionAttendance> action_signupList;//签到人员列表

    public String getAction_sigup_num() {
        return action_sigup_num;
    }

    public void setAction_sigup_num(String action_sigup_num) {
        this.action_sigup_num = action_sigup_num;
    }

    public String getAction_sigup_no_num() {
        return action_sigup_no_num;
    }

    public void setAction_sigup_no_num(String action_sigup_no_num) {
        this.action_sigup_no_num = action_sigup_no_num;
    }

    public String getAction_sigup_yes_num() {
        return action_sigup_yes_num;
    }

    public void setAction_sigup_yes_num(String action_sigup_yes_num) {
        this.action_sigup_yes_num = action_sigup_yes_num;
    }

    public List<ActionAttendance> getAction_signupList() {
        return action_signupList;
    }

    public void setAction_signupList(List<ActionAttendance> action_signupList) {
        this.action_signupList = action_signupList;
    }
}
