/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for these four
 * fields.
 */
package com.solnevex.travels.bean;

import com.baidu.mapapi.model.LatLng;

import lombok.Data;

/**
 * 一辆班车的实时情况：车牌（鹰眼实体名）、位置、离选中站点还有几站、预计几分钟到达
 */
@Data
public class CarStation {
    private String carName;//车牌
    private LatLng latLng;//车辆位置
    private int station;//所在站点下标，算出到达时间后为离选中站点的站数
    private int time;//预计到达时间（分钟）
}
