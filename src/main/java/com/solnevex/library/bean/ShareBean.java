/*
 * Carries share content as five independent fields with no defaults; shareResIcon is a boxed
 * Integer so that null can mean no bundled icon, which an int could not express because it would
 * read 0.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 网页分享的内容。分享图标用网络图 shareIcon，没有时用资源图 shareResIcon。
 */
public class ShareBean implements Serializable {

    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareIcon;
    /**
     * Unboxing this to an int while it is null throws NullPointerException, so test for null
     * first, e.g. when shareIcon is also empty.
     */
    private Integer shareResIcon;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public Integer getShareResIcon() {
        return shareResIcon;
    }

    public void setShareResIcon(Integer shareResIcon) {
        this.shareResIcon = shareResIcon;
    }
}
