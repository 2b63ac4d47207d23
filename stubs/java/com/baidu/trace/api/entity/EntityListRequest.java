/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.api.entity;

/**
 * 终端列表查询请求
 */
public class EntityListRequest {

    private int tag;
    private long serviceId;
    private FilterCondition filterCondition;
    private int pageIndex = 1;
    private int pageSize = 100;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
