/*
 * Holds one workflow request instance as a serializable record; Lombok generates a getter and
 * setter for every field, keeping the snake_case names, so accessors read like getCreated_time().
 */
package com.solnevex.readilyphoto.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecordItem implements Serializable {

    private String location;// string;//当前请求所到节点
    private int id;// integer;//实例ID
    /**
     * Timestamps stay as raw strings here, and nothing in this class parses or checks them.
     */
    private String created_time;// date-time;//创建时间
    private int created_userid;// integer;//请求创建人ID
    private String created_user_jobnumber;// string;//请求创建人工号
    private String solve_dept;// string;//解决人所在部门
    private String solve_leader;// string;//解决人所在部门领导
    private String service_content;// string;//描述信息
    private String extentions;// string;//扩展描述信息(上传图片 excel文件路径)
    private String assign;// string;//策略（直属领导分派）
    private String solve_result;// string;//处置结果
    private String solve_jobnumber;// string;//处置人工号".
    private String solve_time;// date-time;//处置结果提交时间".
    private String instance_sn;// string;//实例编号".
    private String instance_code;// string;//实例编码".
    private int process_id;// integer;//所属流程ID".
    private int priority;// number;//优先级，值越大，越紧急".
    private String park_id;// integer;//所在园区ID".
    private String node_name;// string;//当前节点名称".
    /**
     * Kept as an int rather than a boolean so it can hold three states, and its getter is
     * getIs_finished().
     */
    private int is_finished;// integer;//是否结束（0，未结束，1，以结束，2.请求被打断）".


}
