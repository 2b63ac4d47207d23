package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 捷顺应答中的一项；attributes 是一段 JSON 字符串，由调用方再解析成
 * SpaceAttributes、StandardAttributes、Attributes 或 LockAttributes。
 */
@Data
public class DataItems implements Serializable {
    private String attributes;
}
