package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场车位数（Jsstqueryparkspace）：剩余车位与总车位。
 */
@Data
public class SpaceAttributes implements Serializable {
    private String parkCode;
    private String parkName;
    private int restSpace;
    private int totalSpace;
}
