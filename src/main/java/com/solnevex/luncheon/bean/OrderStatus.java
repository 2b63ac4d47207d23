/*
 * Holds one status entry of an order as three Strings: when it was created, its status name and a
 * remark. Each setter stores its argument as given and each getter returns it, null until set.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class OrderStatus implements Serializable {

    private String CreateTime;
    private String Status_Name;
    private String Status_Remark;

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setStatus_Name(String Status_Name) {
        this.Status_Name = Status_Name;
    }

    public String getStatus_Name() {
        return Status_Name;
    }

    public void setStatus_Remark(String Status_Remark) {
        this.Status_Remark = Status_Remark;
    }

    public String getStatus_Remark() {
        return Status_Remark;
    }
}
