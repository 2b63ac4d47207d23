/*
 * Groups a width, a height and a byte array into one value; unlike most beans in this package it
 * does not implement Serializable.
 */
package com.solnevex.library.bean;

/**
 * 待上传图片：宽、高与（转为 png 后的）字节内容，由 ImageUtils 填充。
 */
public class ImageBean {

    private int width;
    private int height;
    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array are seen through
     * getSize.
     */
    private byte[] size;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getSize() {
        return size;
    }

    public void setSize(byte[] size) {
        this.size = size;
    }
}
