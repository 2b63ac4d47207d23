/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize.shareboard;

/**
 * 分享面板的样式
 */
public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    int mPosition = SHAREBOARD_POSITION_BOTTOM;
    int mMenuBgShape = BG_SHAPE_CIRCULAR;
    boolean mTitleVisibility = true;
    boolean mIndicatorVisibility = true;
    boolean mCancelButtonVisibility = true;
    String mCancelButtonText = "取消";

    public ShareBoardConfig setShareboardPostion(int position) {
        this.mPosition = position;
        return this;
    }

    /**
     * setMenuItemBackgroundShape and setIndicatorVisibility only store their values, and nothing
     * reads them, so the list dialog ignores both; Umeng's share board uses them for its item
     * backgrounds and its page indicator.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.mMenuBgShape = shape;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visibility) {
        this.mTitleVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        this.mIndicatorVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        this.mCancelButtonVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        this.mCancelButtonText = text;
        return this;
    }

    public boolean isAtBottom() {
        return mPosition == SHAREBOARD_POSITION_BOTTOM;
    }

    public boolean isTitleVisible() {
        return mTitleVisibility;
    }

    public boolean isCancelButtonVisible() {
        return mCancelButtonVisibility;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }
}
