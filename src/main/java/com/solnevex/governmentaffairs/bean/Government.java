/*
 * Plain serializable record of one service, with accessors, equals, hashCode and toString supplied
 * by Lombok's @Data.
 */
package com.solnevex.governmentaffairs.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 一项政务服务：列表显示名称和时间，点击按 service_id 打开 H5 详情。
 */
@Data
public class Government implements Serializable {
    private String service_id;//服务id
    private String service_name;//服务名称
    private String created_time;//创建时间 yyyy-MM-dd HH:mm:ss
}
