/*
 * Lombok @Data generates the accessors; the times are kept as plain strings, unparsed.
 */
package com.solnevex.travels.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 车票使用（验票）记录
 */
@Data
public class MyUseRecord implements Serializable {
    private int way_id;//线路ID
    private String way_name;//线路名称
    private int way_price_num;//验票张数
    private String create_time;//验票时间
    private String update_time;//更新（退票）时间
    private int status;//状态，0 已使用，其它为已退票
}
