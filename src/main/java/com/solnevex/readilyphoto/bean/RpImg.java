/*
 * Lombok's @Data supplies the getters, setters, equals, hashCode and toString for type and url.
 */
package com.solnevex.readilyphoto.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * ReadilyPhotoBean.imageUrl 的 JSON 数组的一项（提交时写入的 {type,url}）：type 1 图片，2 视频。
 */
@Data
public class RpImg implements Serializable {
    private int type;
    private String url;
}
