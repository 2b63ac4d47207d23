/*
 * Holds one selectable activity type as a name plus a selected flag; the flag starts false and
 * changes only through setOpen.
 */
package com.solnevex.action.bean;

import java.io.Serializable;

/**
 * 描述:活动类型选择项(名称 + 是否选中)
 */
public class ActionBean implements Serializable {

    private String name;//类型名称
    private boolean isOpen;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
