/*
 * Holds one policy declaration record as a serializable data object; Lombok @Data generates its
 * accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 政策申报
 */
@Data
public class PolicyDeclaration implements Serializable {
	private Date applyTime;
	private String competentDepartment;
	private String competentDepartmentSubset;
	private String createTime;
	private int createUser;
	private String createUserName;
	private String id;
	private String industryClassification;
	/**
	 * The int fields isTop and policyStatus each sit beside a Desc string, and nothing here keeps
	 * a code and its text in step.
	 */
	private int isTop;
	private String isTopDesc;
	private int parkId;
	private String policyContent;
	private String policyFile;
	private String policyName;
	private int policyStatus;
	private String policyStatusDesc;
	private String policySubject;
	private Date stopTime;
	private Date topTime;
	private Date updateTime;
	private int updateUser;
	private String updateUserName;

	private List<String> industryClassificationList;

	private List<String> policySubjectList; // 政策类型列表

}
