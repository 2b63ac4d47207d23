/*
 * Gives the pinyin index list a park name to sort and letter-group by through getTarget;
 * everything else is server fields kept as strings, plus one distance value set on the device.
 */
package com.solnevex.library.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 园区。longitude 里是“经度-纬度”两个值；doubleDistance 为本地算出的与当前位置的距离。
 */
public class ParkBean extends BaseIndexPinyinBean implements Serializable {

    private String park_id;
    private String park_name;
    private String park_logo;
    private String park_address;
    /**
     * Despite the field name, one string holds both coordinates, so it must be split before use; a
     * value missing the second part yields no latitude.
     */
    private String longitude;
    private String logo_img;
    /**
     * A primitive double that reads 0.0 until set, so a park whose distance was never computed
     * sorts as the nearest in an ascending order.
     */
    private double doubleDistance;

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getPark_logo() {
        return park_logo;
    }

    public void setPark_logo(String park_logo) {
        this.park_logo = park_logo;
    }

    public String getPark_address() {
        return park_address;
    }

    public void setPark_address(String park_address) {
        this.park_address = park_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public double getDoubleDistance() {
        return doubleDistance;
    }

    public void setDoubleDistance(double doubleDistance) {
        this.doubleDistance = doubleDistance;
    }

    /**
     * 按园区名称排序、取索引字母
     */
    @Override
    public String getTarget() {
        return park_name;
    }
}
