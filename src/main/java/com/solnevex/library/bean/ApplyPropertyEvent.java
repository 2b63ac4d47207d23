/*
 * Immutable event holding a media type and a media file; both are final and set once in the
 * constructor.
 */
package com.solnevex.library.bean;

/**
 * EventBus 事件：拍摄/录制完成的一个多媒体文件，交给物业报事页面。
 * type 为多媒体类型（同 MultiMedia.getType()）。
 */
public class ApplyPropertyEvent {

    private final int type;
    private final MultiMedia multiMedia;

    /**
     * Neither argument is checked, so a null multiMedia reaches subscribers as null.
     */
    public ApplyPropertyEvent(int type, MultiMedia multiMedia) {
        this.type = type;
        this.multiMedia = multiMedia;
    }

    public MultiMedia getMultiMedia() {
        return multiMedia;
    }
}
