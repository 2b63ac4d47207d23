/*
 * Pairs an int resource id with a name string. Both can be changed after construction through
 * plain getters and setters.
 */
package com.solnevex.party.bean;

public class IconManage {
    private int resId;
    private String nmae;

    public IconManage(int resId, String nmae) {
        this.resId = resId;
        this.nmae = nmae;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getNmae() {
        return nmae;
    }

    public void setNmae(String nmae) {
        this.nmae = nmae;
    }

}
