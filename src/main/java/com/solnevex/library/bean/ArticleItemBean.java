/*
 * Holds one line entry with a pass_id, a resource name and a quantity; a new instance starts with
 * an empty name, quantity 1 and a null pass_id.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

public class ArticleItemBean implements Serializable {
    /**
     * pass_id
     * resource_name : 笔记本电脑
     * quantity : 1
     */
    private String pass_id;
    private String resource_name = "";
    /**
     * Defaults to 1 so a fresh entry counts one unit; setQuantity accepts any int, including 0 or
     * a negative value.
     */
    private int quantity = 1;

    public String getPass_id() {
        return pass_id;
    }

    public void setPass_id(String pass_id) {
        this.pass_id = pass_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
