/*
 * Describes one file attached to a resource: an int id and type, a path string, and the park_id
 * and resource_id of the resource it belongs to. ResourcesDetail keeps these in its resource_files
 * list. The accessors store and return values as given, with no checks.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;

public class ResourcesFile implements Serializable {
    private int file_id;
    private int file_type;
    private String file_path;
    private String park_id;
    private int resource_id;

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public int getFile_id() {
        return file_id;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getResource_id() {
        return resource_id;
    }

}
