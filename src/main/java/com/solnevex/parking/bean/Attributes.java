package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 车辆停放位置（Jsstquerycarparkingspot）：区域、楼层与车位编号。
 */
@Data
public class Attributes implements Serializable {
    private String areaName;
    private String floor;
    private String parkPlaceCode;
}
