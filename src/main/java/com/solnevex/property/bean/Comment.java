/*
 * Holds one comment entry: a serial, a title and its CheckboxItem options. All are given through
 * the constructor and can be replaced by setters.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:评论内容
 */
public class Comment implements Serializable {
    private String sn;
    private String title;
    private List<CheckboxItem> item;

    public Comment(String sn, String title, List<CheckboxItem> item) {
        this.sn = sn;
        this.title = title;
        // The list reference is stored as passed, so later changes to the caller's list show
        // through getItem.
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CheckboxItem> getItem() {
        return item;
    }

    public void setItem(List<CheckboxItem> item) {
        this.item = item;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
