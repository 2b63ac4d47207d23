/*
 * Holds one status definition as six Strings, including separate status names for the customer
 * side and the seller side, with getters and setters that store and return values unchanged.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class OrderType implements Serializable {
    /**
     * All ids here are Strings, while OrderDetail keeps OrderType and Order_Status as ints, so
     * comparing them needs a conversion such as Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    private String ID;
    private String status_Id;
    private String customer_StatusName;
    private String seller_StatusName;
    private String Type_ID;
    private String Remark;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStatus_Id() {
        return status_Id;
    }

    public void setStatus_Id(String status_Id) {
        this.status_Id = status_Id;
    }

    public String getCustomer_StatusName() {
        return customer_StatusName;
    }

    public void setCustomer_StatusName(String customer_StatusName) {
        this.customer_StatusName = customer_StatusName;
    }

    public String getSeller_StatusName() {
        return seller_StatusName;
    }

    public void setSeller_StatusName(String seller_StatusName) {
        this.seller_StatusName = seller_StatusName;
    }

    public String getType_ID() {
        return Type_ID;
    }

    public void setType_ID(String type_ID) {
        Type_ID = type_ID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
