/*
 * A Serializable record with getters and setters named after the server's JSON keys. open starts
 * false, so no courier is marked until setOpen(true) is called.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;

/**
 * 配送员
 * <p>
 * One entry of /api/ShoppingOrderManager/Get_system_register_user_deliverystaff. DeliveringNum is
 * the number of orders the courier is delivering now. open is not sent by the server: it marks
 * the courier picked in the choose-courier dialog.
 */
public class Deliverystaff implements Serializable {
    private int user_id;
    private String user_name;
    private String photo;
    private int DeliveringNum;
    /**
     * setOpen(true) on one entry leaves the others unchanged, so a single selection depends on the
     * caller clearing the rest.
     */
    private boolean open;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getDeliveringNum() {
        return DeliveringNum;
    }

    public void setDeliveringNum(int DeliveringNum) {
        this.DeliveringNum = DeliveringNum;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
