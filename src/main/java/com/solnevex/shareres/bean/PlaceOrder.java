/*
 * Holds an order request: the resource, the owner park, the ordering user, a contact value and a
 * list of requested items, each with its own validity period, exposed through plain getters and
 * setters with no checks.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceOrder implements Serializable{

   /**
    * 资源ID(pc端看到的为基础信息ID，其他端看到的为资源ID)
     */
    private int resource_id;

    /**
     * The accessors keep the snake_case field names, so JavaBeans-based tools see properties such
     * as resource_id rather than camelCase ones.
     */
    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getResource_id() {
        return resource_id;
    }

    /**
     * 业主方园区ID
     */
    private String park_id;

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    /**
     * 创建人（下单人）ID
     */
    private String created_userid;

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    /**
     * 创建人（下单人）
     */
    private String created_user_name;

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    /**
     * 联系方式
     */
    private String contact;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    /**
     * 申请条目，每个条目的有效期
     */
    private List<PlaceOrderItem> items;

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<PlaceOrderItem> items) {
        this.items = items;
    }

    public List<PlaceOrderItem> getItems() {
        return items;
    }
}
