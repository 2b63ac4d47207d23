/*
 * Holds one public file of a service project as a name and path pair; PropertyList keeps a list of
 * these in project_files.
 */
package com.solnevex.property.bean;

import java.io.Serializable;

/**
 * 描述:服务项目的公开文件
 */
public class PropertyItem implements Serializable {
    private String file_name;
    private String file_path;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
