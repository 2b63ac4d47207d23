/*
 * Holds one option's name and selected state. Both are fixed by the constructor and there are no
 * setters, so changing a selection means creating a new item.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

/**
 * 联系人类型的一个选项：名称与是否选中（法定/物业/财务/政务联系人）。
 */
public class CheckboxItem implements Serializable {

    private String itemName;    //选项名称
    private boolean isClick;    //是否选中

    public CheckboxItem(String itemName, boolean isClick) {
        this.itemName = itemName;
        this.isClick = isClick;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isClick() {
        return isClick;
    }
}
