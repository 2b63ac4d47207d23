/*
 * Plain holder for one category: an integer id that is 0 until set, plus a name and a module code
 * that stay null until set.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

/**
 * 共享资源的一个分类（/api/SharedResources/GetTypes 的一项）：分类 ID、名称和模块代码。
 * ShareResHomeActivity 每个分类开一页，module_code 与传入的 title 相同的一页先显示。
 */
public class ShareType implements Serializable {

    private int type_id;
    private String type_name;
    private String module_code;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * May be null when the field was never set.
     */
    public String getModule_code() {
        return module_code;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }
}
