/*
 * Groups services under one category name, with accessors from Lombok's @Data; both this class and
 * Government must stay Serializable to travel in a Bundle.
 */
package com.solnevex.governmentaffairs.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 政务服务分类（/api/sp_service/GetServiceListByType 的一项），每个分类一页。
 * 放进 Bundle 传给 GovernmentAffairsFragment，所以要可序列化。
 */
@Data
public class GovernmnetType implements Serializable {
    private String service_name;//分类名称
    /**
     * 该分类下的服务；Fragment 直接 addAll，所以默认是空列表。
     */
    private List<Government> service_list = new ArrayList<>();
}
