/*
 * Serializable holder of three independent boolean flags, one each for Alipay, WeChat and
 * UnionPay. Each flag is false until its setter is called.
 */
package com.solnevex.library.zhilingpay.bean;

import java.io.Serializable;

public class PayConfig implements Serializable {

    private boolean alipay;

    private boolean wechat;

    private boolean unionpay;

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public boolean getAlipay() {
        return this.alipay;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public boolean getWechat() {
        return this.wechat;
    }

    public void setUnionpay(boolean unionpay) {
        this.unionpay = unionpay;
    }

    public boolean getUnionpay() {
        return this.unionpay;
    }
}
