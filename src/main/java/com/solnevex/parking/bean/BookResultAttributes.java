/*
 * Serializable result of a booking operation: a return code and message, plus the booked space,
 * order number, Bluetooth address, booking time, parking lot name and amount. Each field is a
 * private value with a getter and setter pair, none of which validates input, so an unset String
 * reads back as null and an unset number as 0.
 */
package com.solnevex.parking.bean;

import java.io.Serializable;

/**
 * 描述：预约操作完后的结果
 *
 */

public class BookResultAttributes implements Serializable {

    /**
     * Booking length held as an int, unlike the String timeLength in BookAttributes; it is 0 when
     * never set.
     */
    private int timeLength;

    /**
     * 返回
     */
    private String retcode;
    /**
     * 返回信息
     */
    private String retmsg;
    /**
     * 可用预约车位
     */
    private String restBookSpace;
    /**
     * 预约车位号
     */
    private String bookNumber;
    /**
     * 金额
     */
    private double money;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 车位编号
     */
    private String parkSpaceNo;
    /**
     * 蓝牙
     */
    private String bluetoothAddress;
    /**
     * 预约时间
     */
    private String bookTime;


    /**
     * Name of the booked parking lot; like the other String fields, it starts as null until
     * setParkingLotName is called.
     */
    private String parkingLotName;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getParkSpaceNo() {
        return parkSpaceNo;
    }

    public void setParkSpaceNo(String parkSpaceNo) {
        this.parkSpaceNo = parkSpaceNo;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    /**
     * Money is a double here, while BookAttributes keeps money as a String, so any conversion
     * between the request and the result is left to callers.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }


    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRestBookSpace() {
        return restBookSpace;
    }

    public void setRestBookSpace(String restBookSpace) {
        this.restBookSpace = restBookSpace;
    }

    public String getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }
}
