package com.solnevex.readilyphoto.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ReadilyPhotoBean implements Serializable {
    private int id;//分类id
    private String serialNumber;//单号
    private String remark;//备注
    private String imageUrl;//图片url
    private String createdUserId;//创建人id
    private String createdTime;//创建时间
    private int typeId;//问题分类id
    private int states;//状态
    private String processingNumber;//处理编号
    private int processingUserId;//处理人
    private String processingTime;//处理时间
    private String parkId;//园区
    private String typeName;//分类名称


    private String nike_name;
    private String photo;
    private boolean is_like;
    private int like_count;
    private String reply;
    private String node_name;
    private String processing_user;
    /**
     * Serializing this bean also writes these entries, so ProcessLog must be serializable.
     */
    private List<ProcessLog> process_logs;

    /**
     * Lombok names this boolean's accessors is_like()/set_like(); callers use isIs_like().
     */
    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }
}
