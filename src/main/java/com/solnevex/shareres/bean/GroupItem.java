/*
 * Holds a title and a string list, set through setters only; both stay null until set.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GroupList 的一组：标题和组内条目。
 */
public class GroupItem implements Serializable {

    private String title;
    private List<String> list;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
