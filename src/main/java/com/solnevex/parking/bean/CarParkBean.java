package com.solnevex.parking.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 捷顺(Jsst)停车接口的应答：resultCode 为 0 表示成功，message 为说明，
 * dataItems 的每一项把业务数据以 JSON 字符串放在 attributes 里。
 */
@Data
public class CarParkBean implements Serializable {
    private int resultCode;
    private String message;
    private List<DataItems> dataItems;
}
