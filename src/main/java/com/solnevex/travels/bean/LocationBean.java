/*
 * Wraps a city name so that the index library can sort and group cities by the pinyin of
 * getTarget.
 */
package com.solnevex.travels.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 城市列表的一项：按城市名的拼音排序、取索引字母
 */
public class LocationBean extends BaseIndexPinyinBean implements Serializable {

    private String name;//城市名

    /**
     * Leaves name null, so getTarget returns null until setName runs.
     */
    public LocationBean() {
        super();
    }

    public LocationBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
