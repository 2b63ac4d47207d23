/*
 * Pairs a wheel position with its text; the two are set independently, so nothing keeps name in
 * step with index when only one is updated.
 */
package com.solnevex.library.bean;

/**
 * 滚轮选择框的当前值：位置 index 与对应的文字 name。
 */
public class SelectValue {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
