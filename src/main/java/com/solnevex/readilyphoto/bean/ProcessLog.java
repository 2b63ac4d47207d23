package com.solnevex.readilyphoto.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so renaming a
 * field also renames its accessors.
 */
@Data
public class ProcessLog implements Serializable {

    private int approve_id;            //审批ID
    private int instance_id;           //流程实例ID
    private String park_id;            //所属园区
    private int process_id;            //流程ID

    private String from_node_id;       //起始节点ID
    private String from_node_name;     //起始节点名称
    private int from_node_type;        //起始节点类型

    private String to_node_id;         //目标节点ID
    private int to_node_type;          //目标节点类型
    private String to_node_name;       //目标节点名称

    /**
     * The accessor names for this boolean come from the field name, so renaming the field changes
     * what callers must use.
     */
    private boolean is_finished;       //是否结束节点

    private String created_time;       //创建时间
    private int created_user_type;     //创建用户类型
    private String created_userid;     //创建用户ID
    private String created_user_name;  //创建用户姓名

    private int audit_result;          //节点审核结果
    private int audit_user_type;       //审核用户类型
    private String audit_userid;       //审核用户ID
    private String audit_user_name;    //审核用户姓名

    private String audit_user_mobile;  //审核用户手机
    private String audit_user_jobnumber;//审核用户工号
    private String audit_time;         //审核时间
    private String audit_comments;     //审核意见

}
