/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.api.entity;

import java.util.List;

/**
 * 终端过滤条件
 */
public class FilterCondition {

    private long activeTime;
    private List<String> entityNames;

    /**
     * 只查这个时间（UNIX 秒）之后有活动的终端
     */
    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setEntityNames(List<String> entityNames) {
        this.entityNames = entityNames;
    }
}
