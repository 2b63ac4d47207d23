package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场收费标准（Jsstqueryparkstandard）：临停收费说明。
 */
@Data
public class StandardAttributes implements Serializable {
    private String tempStandard;
}
