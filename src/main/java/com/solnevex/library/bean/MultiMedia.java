/*
 * Describes one media item with a numeric kind, a location, a duration and bookkeeping fields; all
 * values are stored as given, with no link kept between url and suffixName or between type and
 * time.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 一个多媒体文件（图片、视频、录音等），type 为类型，url 为本地路径或服务端地址，
 * time 为音视频时长（毫秒）。
 */
public class MultiMedia implements Serializable {

    private int type;
    private String url;
    private String name;
    /**
     * Position of the item in its list; nothing here updates it when items are removed or
     * reordered.
     */
    private int index;
    private boolean status;
    /**
     * An int of milliseconds, e.g. 90 seconds is stored as 90000; the int range caps it at about
     * 24.8 days.
     */
    private int time;
    private String suffixName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }
}
