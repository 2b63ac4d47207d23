/*
 * Mutable label with an id, a display name and a selection flag; the no-argument constructor
 * leaves id and name null and check false, while the three-argument one sets all three at once.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 可选中的标签：id、显示名 name 与选中状态 check。
 * Dict、PeriodList、Label、PolicyArea 等继承它，标签列表按 name 显示、按 check 标记选中。
 */
public class BaseLabel implements Serializable {

    private String id;
    private String name;
    private boolean check;

    public BaseLabel() {
    }

    public BaseLabel(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Selection lives on the object, so toggling it changes every list that holds the same
     * instance.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
