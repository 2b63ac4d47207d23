/*
 * Adds a tag text field to BaseLabel and mirrors it into the base name.
 */
package com.solnevex.library.bean;

/**
 * 用户/企业标签。Tag_Name 同时写入父类的 name，列表比较、显示都用 name。
 */
public class Label extends BaseLabel {

    private String Tag_Name;

    public String getTag_Name() {
        return Tag_Name;
    }

    public void setTag_Name(String Tag_Name) {
        this.Tag_Name = Tag_Name;
        // Calling setName directly instead would leave Tag_Name unchanged.
        setName(Tag_Name);
    }
}
