/*
 * Immutable module entry: code and name are set once in the constructor and returned unchanged by
 * the getters.
 */
package com.solnevex.library.bean.myorder;

import java.io.Serializable;

/**
 * “我的订单/发布/参与/申请”里的一个业务模块：模块编号 code 与名称 name。
 */
public class ModelBean implements Serializable {

    private final int code;
    private final String name;

    public ModelBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
