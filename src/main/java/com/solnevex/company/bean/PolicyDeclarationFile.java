/*
 * Serializable record for one policy declaration file, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.solnevex.company.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 政策申报文件
 */
@Data
public class PolicyDeclarationFile implements Serializable {

	private String url;
	private String name;
	private int type;
	private String time;
	private long uid;
	private String status;

}
