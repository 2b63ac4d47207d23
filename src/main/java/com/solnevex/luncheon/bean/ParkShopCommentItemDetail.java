/*
 * Holds one entry of a comment's item list: an int id, a creation time String and the text. Each
 * is stored and returned unchanged by its setter and getter, and the strings are null until set.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;

public class ParkShopCommentItemDetail implements Serializable{

    private int ID;
    private String CreatedTime;//评论时间
    private String ComentDesc;//内容

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setComentDesc(String ComentDesc) {
        this.ComentDesc = ComentDesc;
    }

    public String getComentDesc() {
        return ComentDesc;
    }
}
