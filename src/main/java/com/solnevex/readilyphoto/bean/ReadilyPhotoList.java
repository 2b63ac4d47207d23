/*
 * Items is null and PageCount is 0 until they are set, so an unfilled page has no list to iterate.
 */
package com.solnevex.readilyphoto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 随手拍列表的一页（/api/CasualPicture/page）：Items 为本页数据，PageCount 为总页数（字段名同服务端 JSON 键）。
 */
public class ReadilyPhotoList implements Serializable {

    private List<ReadilyPhotoBean> Items;
    private int PageCount;

    public List<ReadilyPhotoBean> getItems() {
        return Items;
    }

    public void setItems(List<ReadilyPhotoBean> Items) {
        this.Items = Items;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }
}
