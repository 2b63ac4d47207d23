/*
 * Serializable holder for an invitation id and its top time, each with a plain getter and setter;
 * an unset id reads 0.
 */
package com.solnevex.door.bean;

import java.io.Serializable;

public class DoorInvitation implements Serializable{
    private int id; //访客邀请id
    private String topTime; //置顶时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }
}
