package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 我的车位（parkCarBluetoothLock/getParkCarBluetoothLockAllByUser）的一行：一个挡车器车位，
 * isOrderInfo 为 0 表示未共享，否则 orderResp 为当前共享订单。
 */
@Data
public class MyShareItem implements Serializable {

    //车位挡车器id
    private String id;

    //挡车器蓝牙MAC
    private String sn;

    //车位名称
    private String carCarportName;

    //是否有共享订单：0 无
    private int isOrderInfo;

    //共享订单
    private MyShareOrderItem orderResp;
}
