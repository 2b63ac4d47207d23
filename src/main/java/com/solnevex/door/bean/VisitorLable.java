/*
 * Serializable pair of a goal text and a selection flag. isCheck defaults to false, so every label
 * starts unselected until setCheck(true) is called.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

/**
 * 访问目的标签：/api/Visitor/GetVisitorGoalToList 返回的一项，check 为界面上的选中状态
 */
public class VisitorLable implements Serializable {
    private String visitor_goal;// 访问目的
    private boolean isCheck;// 是否选中

    public String getVisitor_goal() {
        return visitor_goal;
    }

    public void setVisitor_goal(String visitor_goal) {
        this.visitor_goal = visitor_goal;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
