/*
 * Nothing restricts PayTypeID to the listed values, so an unknown id passes through unchanged.
 * PayTypeName is null until it is set.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

/**
 * 店铺支持的一种支付方式（购物车信息 SuppportedPayTypeList 的一项）：PayTypeID 0 为在线支付，
 * 10 为线下支付；PayTypeName 为显示的名称。
 */
public class PayType implements Serializable {

    private int PayTypeID;
    private String PayTypeName;

    public int getPayTypeID() {
        return PayTypeID;
    }

    public void setPayTypeID(int PayTypeID) {
        this.PayTypeID = PayTypeID;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String PayTypeName) {
        this.PayTypeName = PayTypeName;
    }
}
