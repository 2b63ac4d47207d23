/*
 * Serializable holder for the parameters used when adding an action. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for it, and the accessors keep the snake_case
 * field names, as in getAction_id.
 */
package com.solnevex.library.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ActionAddParams implements Serializable {
    private String action_id;
    private String action_title;
    private String action_longitude;
    private String action_address;
    /**
     * The start, end and signup-end times are plain strings, so no date parsing or order check
     * happens here.
     */
    private String action_starttime;
    private String action_endtime;
    private String signup_end_time;
    private int action_num;
    private String action_flow;
    private String action_details;
    private String action_img;
    private String action_img_name;
    private int action_status;
    private String create_time;
    private String user_id;
    private int user_identifying;
    private String create_user;
    private int action_object;
    private int isofficial;
    private String park_id;
    private int sceneid_bigint;
    private List<Integer> action_type_ids;
    private String json_str;//字段json串
    /**
     * Holds an already parsed fastjson array next to the raw json_str, and nothing here keeps the
     * two in step.
     */
    private JSONArray list;
    private int post_type;
    private int action_model_id;
    private int update_status;
    private List<ActionGuest> action_guest;

}
