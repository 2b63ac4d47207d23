/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace.api.entity;

/**
 * 终端查询回调；子类只覆写关心的方法
 */
public abstract class OnEntityListener {

    public void onEntityListCallback(EntityListResponse response) {
    }
}
