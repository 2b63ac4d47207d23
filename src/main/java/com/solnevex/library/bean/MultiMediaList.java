/*
 * Wraps a list of MultiMedia items, creating the backing ArrayList only when the first item is
 * added.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiMediaList implements Serializable {
    /**
     * Stays null until setList, add or addAll is called, so getList can return null.
     */
    private List<MultiMedia> list;

    public List<MultiMedia> getList() {
        return list;
    }

    /**
     * The given list is stored without copying, so later add calls change the caller's list too.
     */
    public void setList(List<MultiMedia> list) {
        this.list = list;
    }

    public void add(MultiMedia multiMedia){
        if (list == null){
            list = new ArrayList<>();
        }
        list.add(multiMedia);
    }

    public void addAll(List<MultiMedia> multiMediaList){
        if (list == null){
            list = new ArrayList<>();
        }
        // A null argument makes ArrayList.addAll throw NullPointerException.
        list.addAll(multiMediaList);
    }
}
