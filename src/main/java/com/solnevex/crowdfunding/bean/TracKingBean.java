/*
 * Holds the answer to an express tracking query: a status code for the whole shipment and a
 * TracKingResult holding its route, kept Serializable so it can travel in an Intent.
 */
package com.solnevex.crowdfunding.bean;

import java.io.Serializable;

/**
 * 物流查询结果（/api/Express/expressQuery）
 */

public class TracKingBean implements Serializable {
    private String status;//-1 单号错误 0 暂无轨迹 1 快递收件 2 在途中 3 签收 4 问题件
    private TracKingResult result;//物流列表

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TracKingResult getResult() {
        return result;
    }

    public void setResult(TracKingResult result) {
        this.result = result;
    }
}
