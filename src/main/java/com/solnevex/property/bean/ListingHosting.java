/*
 * Serializable listing of a rentable resource, with its area, address, property and decoration
 * details, rental terms, and JSON-encoded features and album. HouseItemAdapter reads the name,
 * area, address, rental type and value, features and ablums fields to draw a list row, turning the
 * two JSON strings into lists on every bind. Fields are filled only through setters; nothing here
 * validates or parses them.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:资源信息实体
 */
public class ListingHosting implements Serializable {

    private String resource_id;
    private String resource_name;
    /**
     * resource_type is an int code that is 0 until set, while property_type below is a String.
     */
    private int resource_type;
    /**
     * Area in m²; the list row shows it with an m² suffix and multiplies it by rental_value for a
     * monthly price.
     */
    private double resource_area;
    private String park_id;
    private String hotline;
    private int resource_from;
    private String address;
    private String property_type;
    private String decoration;
    /**
     * Both flags default to false until set.
     */
    private boolean registration;
    private boolean segmentation;
    /**
     * In HouseItemAdapter, 1 prices per m² per day and 2 gives a monthly total. Any other value,
     * including the default 0, shows 面谈.
     */
    private int rental_type;
    /**
     * Unit rent per m². With rental type 2 the row shows rental_value × resource_area, e.g. 3.0 ×
     * 50.0 = 150.0 per month.
     */
    private double rental_value;
    /**
     * A JSON array of strings, parsed by HouseItemAdapter into the tags shown in its TagLayout.
     */
    private String features;
    private String tags;
    private String work_space;
    /**
     * A JSON array parsed into ListingHostingAblums; the first entry whose type is 1 becomes the
     * row's cover image.
     */
    private String ablums;
    private String remark;

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    /**
     * Declared after its accessors; it and decoration_name are left out of toString.
     */
    private String property_name;

    public String getDecoration_name() {
        return decoration_name;
    }

    public void setDecoration_name(String decoration_name) {
        this.decoration_name = decoration_name;
    }

    /**
     * Kept apart from decoration; nothing here keeps the two in step.
     */
    private String decoration_name;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public double getResource_area() {
        return resource_area;
    }

    public void setResource_area(double resource_area) {
        this.resource_area = resource_area;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public int getResource_from() {
        return resource_from;
    }

    public void setResource_from(int resource_from) {
        this.resource_from = resource_from;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public boolean isRegistration() {
        return registration;
    }

    public void setRegistration(boolean registration) {
        this.registration = registration;
    }

    public boolean isSegmentation() {
        return segmentation;
    }

    public void setSegmentation(boolean segmentation) {
        this.segmentation = segmentation;
    }

    public int getRental_type() {
        return rental_type;
    }

    public void setRental_type(int rental_type) {
        this.rental_type = rental_type;
    }

    public double getRental_value() {
        return rental_value;
    }

    public void setRental_value(double rental_value) {
        this.rental_value = rental_value;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWork_space() {
        return work_space;
    }

    public void setWork_space(String work_space) {
        this.work_space = work_space;
    }

    public String getAblums() {
        return ablums;
    }

    public void setAblums(String ablums) {
        this.ablums = ablums;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Quotes most string fields but prints resource_id, park_id, property_type and decoration
        // bare, so a null shows as null in both forms.
        return "ListingHosting{" +
                "resource_id=" + resource_id +
                ", resource_name='" + resource_name + '\'' +
                ", resource_type=" + resource_type +
                ", resource_area=" + resource_area +
                ", park_id=" + park_id +
                ", hotline='" + hotline + '\'' +
                ", resource_from=" + resource_from +
                ", address='" + address + '\'' +
                ", property_type=" + property_type +
                ", decoration=" + decoration +
                ", registration=" + registration +
                ", segmentation=" + segmentation +
                ", rental_type=" + rental_type +
                ", rental_value=" + rental_value +
                ", features='" + features + '\'' +
                ", tags='" + tags + '\'' +
                ", work_space='" + work_space + '\'' +
                ", ablums='" + ablums + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
