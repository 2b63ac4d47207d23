/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.api.entity;

import java.util.List;

/**
 * 终端列表查询结果；status 为 0 表示成功
 */
public class EntityListResponse {

    private final int tag;
    private final int status;
    private final String message;
    private List<EntityInfo> entities;

    public EntityListResponse(int tag, int status, String message) {
        this.tag = tag;
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }

    @Override
    public String toString() {
        return "EntityListResponse [tag=" + tag + ", status=" + status + ", message=" + message + ", entities=" + entities + "]";
    }
}
