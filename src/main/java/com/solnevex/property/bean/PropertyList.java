/*
 * Serializable holder for one property service project, shared by list rows and the detail view.
 * It carries an id, a name, an icon, a process id and type, and the project's public files as
 * PropertyItem entries. All members are plain get and set pairs with no checks, so the ints read 0
 * and the strings and list read null until set.
 */
package com.solnevex.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:物业服务项目（列表项与详情共用）
 */
public class PropertyList implements Serializable {
    private int project_id;
    private String project_name;
    private String icon;
    private int process_id;
    private int process_type;
    /**
     * Null until set, so code that walks the files must check for null first.
     */
    private List<PropertyItem> project_files;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getProcess_id() {
        return process_id;
    }

    public void setProcess_id(int process_id) {
        this.process_id = process_id;
    }

    public int getProcess_type() {
        return process_type;
    }

    public void setProcess_type(int process_type) {
        this.process_type = process_type;
    }

    public List<PropertyItem> getProject_files() {
        return project_files;
    }

    public void setProject_files(List<PropertyItem> project_files) {
        this.project_files = project_files;
    }
}
