/*
 * Uses lowercase rows and totalPage, unlike the capitalized Items and PageCount wrappers, so the
 * wrapper must match the endpoint's key style or its fields stay null.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 网关接口的分页结果，由 ZLJson.page 按 TypeReference 解析，rows 的元素类型即 T。
 * rows 为本页数据，totalPage 为总页数。
 */
public class Result<T> implements Serializable {

    private List<T> rows;
    private int totalPage;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
