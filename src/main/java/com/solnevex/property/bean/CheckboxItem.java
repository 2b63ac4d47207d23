/*
 * Holds one evaluation option: a name fixed at construction and a selected flag that callers
 * toggle with setClick.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:评价选项（单选项名称与是否选中）
 */
public class CheckboxItem implements Serializable {
    private String itemName;
    private boolean click;

    public CheckboxItem(String itemName, boolean click) {
        this.itemName = itemName;
        this.click = click;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * Only the selected state can change after construction.
     */
    public void setClick(boolean click) {
        this.click = click;
    }
}
