/*
 * Both fields start empty: content is null and add is false until set, so a new option counts as
 * not selected.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 活动报名字段的一个选项（或自定义字段的一行）。
 * content 为选项文字；add 为该选项是否被选中（自定义字段页里也用来标记末尾的“添加”行）。
 */
public class ActionField implements Serializable {

    private String content;
    private boolean add;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
