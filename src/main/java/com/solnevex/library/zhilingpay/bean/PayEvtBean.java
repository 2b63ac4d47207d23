/*
 * Event object carrying a payment outcome: a payment type and a result code, plus an optional
 * handler tag, a string value and an id. The result activity below posts it on EventBus with
 * PAY_HANDER, one of the VALUE_* strings, PAY_TYPE_AILI and CODE_SUCCESS. The class's simple name
 * is also the Intent extra key under which that activity reads the code.
 */
package com.solnevex.library.zhilingpay.bean;

import java.io.Serializable;

public class PayEvtBean implements Serializable {

    //支付成功
    public static final int CODE_SUCCESS = 986364;

    //支付失败
    public static final int CODE_FAIL = -1;

    //取消支付
    public static final int CODE_CANCEL = -2;

    //必须传值
    public static final int PAY_HANDER = 0x1F90;

    //支付宝传值
    public static final int PAY_TYPE_AILI = -11;

    //微信传值
    public static final int PAY_TYPE_WECHAT = -10;

    /**
     * Completes the three payment-type tags (-10, -11, -12), which stay distinct so a receiver can
     * switch on them.
     */
    public static final int PAY_TYPE_UNION = -12;

    /**
     * This is a String, so it never compares equal to the int PAY_TYPE_WECHAT even though the
     * digits match.
     */
    public static final String VALUE = "-10";

    //留在当前页面
    public static final String VALUE_SELECT = "-3";

    //返回首页
    public static final String VALUE_HOME = "-4";

    //跳转帮助啊
    public static final String VALUE_HELP = "-5";

    /**
     * Stays null unless the five-argument constructor or setId is used.
     */
    private String id;

    //必须传值
    private int hander;

    /**
     * When an event is posted by the result activity, this holds VALUE_SELECT or VALUE_HOME.
     */
    private String value;

    private int code;

    private int payType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getHander() {
        return hander;
    }

    public void setHander(int hander) {
        this.hander = hander;
    }

    /**
     * Leaves id and value null and hander 0, so receivers that check PAY_HANDER will not match
     * events built this way.
     */
    public PayEvtBean(int payType, int code) {
        this.payType = payType;
        this.code = code;
    }

    public PayEvtBean(int hander, String value, int payType, int code) {
        this.hander = hander;
        this.value = value;
        this.payType = payType;
        this.code = code;
    }

    public PayEvtBean(String id, int hander, String value, int payType, int code) {
        this.id = id;
        this.hander = hander;
        this.value = value;
        this.payType = payType;
        this.code = code;
    }

}
