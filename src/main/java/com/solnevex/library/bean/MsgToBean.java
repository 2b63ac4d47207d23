/*
 * Carries a message's parameters as a flat set of optional fields, with Lombok generating the
 * accessors, so each message uses only the fields relevant to it.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgToBean implements Serializable {
    private String app_view;
    private String model_name;
    private String park_id;
    private String zl_msg_id;
    private String action_id;
    private String way_apply_id;
    private String info_id;
    private String sale_order_id;
    private int crowd_id;
    private String crowd_support_id;
    private String pass_id;
    private String company_id;
    private int id;
    private String repairs_id;//维修id
    private String instance_sn;
    private String process_id;
    /**
     * order_id, orderid, orderId, order_no and orderno are five independent fields; setting one
     * leaves the others null.
     */
    private String order_id;
    private String orderid;
    private String orderId;
    private String order_no;
    private String orderno;
    private int owner_type;
    private String order_guid;
    private String url;
    private String text;
    private String title;
    private String meeting_id;
    private String visitor_apply_id;
    private int month_card_type;
}
