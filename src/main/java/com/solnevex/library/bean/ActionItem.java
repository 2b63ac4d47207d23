/*
 * Serializable activity record that carries its title, place, schedule, audit and status flags,
 * counters, and two nested lists: type ids and ActionSignUpMap sign-up field entries. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for every field. All times are
 * plain strings, so nothing here parses or checks them. The two boolean flags get hand-written
 * isIs_ getters so callers can read them by those names.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 活动实体
 */
@Data
public class ActionItem implements Serializable{

    /**
     * action_id
     */
    private int action_id;
    /**
     * action_title
     */
    private String action_title;
    /**
     * action_longitude
     */
    private String action_longitude;
    /**
     * action_address
     */
    private String action_address;
    /**
     * action_starttime
     */
    private String action_starttime;
    /**
     * action_endtime
     */
    private String action_endtime;
    /**
     * signup_end_time
     */
    private String signup_end_time;
    /**
     * showtime
     */
    private String showtime;
    /**
     * action_num
     */
    private int action_num;
    /**
     * action_flow
     */
    private String action_flow;
    /**
     * action_details
     */
    private String action_details;
    /**
     * action_img
     */
    private String action_img;
    /**
     * audit_user
     */
    private String audit_user;
    /**
     * audit_time
     */
    private String audit_time;
    /**
     * is_review
     */
    private int is_review;
    /**
     * audit_remark
     */
    private String audit_remark;
    /**
     * action_status
     */
    private int action_status;
    /**
     * create_time
     */
    private String create_time;
    /**
     * user_id
     */
    private String user_id;
    /**
     * user_identifying
     */
    private int user_identifying;
    /**
     * create_user
     */
    private String create_user;
    /**
     * action_object
     */
    private int action_object;
    /**
     * Held as an int, not a boolean, so any integer is accepted and the default is 0. Because the
     * field is not boolean, Lombok names its accessors with the get and set prefixes rather than
     * is.
     */
    private int isofficial;
    /**
     * sticky_time
     */
    private String sticky_time;
    /**
     * is_sticky
     */
    private int is_sticky;
    /**
     * park_id
     */
    private String park_id;
    /**
     * sceneid_bigint
     */
    private int sceneid_bigint;
    /**
     * browse_num
     */
    private int browse_num;
    /**
     * comment_count
     */
    private int comment_count;
    /**
     * delete_status
     */
    private int delete_status;
    /**
     * company_id
     */
    private String company_id;
    /**
     * action_stateStr
     */
    private String action_stateStr;
    /**
     * action_signupnum
     */
    private int action_signupnum;
    /**
     * update_status
     */
    private int update_status;
    /**
     * review_update_status
     */
    private int review_update_status;
    /**
     * json_str
     */
    private String json_str;


    /**
     * action_type_ids
     */
    private List<Integer> action_type_ids;
    /**
     * action_signup_map
     */
    private List<ActionSignUpMap> action_signup_map;


    /**
     * action_guest
     */
    private String action_guest;

    /**
     * is_sign
     */
    private boolean is_sign;

    /**
     * 用户自己的    是否  已经报名
     * is_already_sign
     */
    private boolean is_already_sign;

    // Lombok names these accessors is_sign() / is_already_sign(); callers use the isIs_ form
    public boolean isIs_sign() {
        // Returns the raw field with no logic. Since a method of this name is declared, Lombok
        // generates no getter of that name, though it still generates the setter.
        return is_sign;
    }

    /**
     * Per the comment on the field, this is the current user's own already-signed-up flag. It
     * follows the same pattern as isIs_sign, so the two getters should be changed together.
     */
    public boolean isIs_already_sign() {
        return is_already_sign;
    }
}
