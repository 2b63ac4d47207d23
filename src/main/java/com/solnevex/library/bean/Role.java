/*
 * Describes one company role as sent by the server, plus a flag kept only on the device; each
 * object holds its own flag, so choosing one role does not clear the others.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * 企业角色，select 为本地的选中状态。
 */
public class Role implements Serializable {

    /**
     * An int id, so lookups compare with ==; a missing id reads as 0.
     */
    private int role_id;
    private String role_name;
    private String role_desc;
    private boolean select;

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_desc() {
        return role_desc;
    }

    public void setRole_desc(String role_desc) {
        this.role_desc = role_desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
