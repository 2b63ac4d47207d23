/*
 * The getters return exactly what the constructor was given, except num, which setNum can
 * overwrite. For example, a badge can go from 0 to 3 without rebuilding the tile list.
 */
package com.solnevex.seller.bean;

/**
 * 商家首页功能图标
 * <p>
 * One tile of the seller home grid: its HomeConfig id, title, the icon for the enabled
 * (imgResEd) and the greyed (imgResUn) state, the badge count and whether the tile is enabled
 * (flag). Only num changes after creation.
 */
public class SellerHomeIcon {
    private int id;
    private String title;
    private int imgResEd;
    private int imgResUn;
    private int num;
    private boolean flag;

    public SellerHomeIcon(int id, String title, int imgResEd, int imgResUn, int num, boolean flag) {
        this.id = id;
        this.title = title;
        this.imgResEd = imgResEd;
        this.imgResUn = imgResUn;
        this.num = num;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgResEd() {
        return imgResEd;
    }

    public int getImgResUn() {
        return imgResUn;
    }

    public int getNum() {
        return num;
    }

    /**
     * Any int is accepted, including 0 and negatives; no range is enforced here.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * flag has no setter, so changing a tile's enabled state means building a new SellerHomeIcon.
     */
    public boolean isFlag() {
        return flag;
    }
}
