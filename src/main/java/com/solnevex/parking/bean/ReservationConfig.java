package com.solnevex.parking.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Ids and users here are int and times are strings, unlike ReliefTop. The primitive ints read 0
 * when unset.
 */
@Data
public class ReservationConfig implements Serializable {

    //超时时长
    private int constHour;
    //超时费收费标准
    private String constRemark;
    //收费标准
    private int costPrice;
    //收费类型
    private int costType;
    //创建时间
    private String createTime;
    //创建人id
    private int createUser;
    //创建人用户名
    private String createUserName;
    //延期费
    private int delayDay;
    //主键id
    private int id;
    //锁定方式
    private String lockType;
    //停车场id
    private int parkId;
    //停车场客服电话
    private String recordTel;
    //修改时间
    private String updateTime;
    //修改人id
    private int updateUser;
    //修改用户名
    private String updateUserName;


}
