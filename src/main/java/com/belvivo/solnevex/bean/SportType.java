/*
 * Mutable grouping of one sport type with its alias, module code, catelog number and park id, plus
 * the list of SportHomeItem entries under it. The list accessors store and return the reference as
 * given, without copying.
 */
package com.belvivo.solnevex.bean;

import java.util.List;

public class SportType {

    private int type_id;
    private String type_name;
    private String type_alias;
    private String module_code;
    /**
     * Int category value held under the name catelog; it defaults to 0 and is not checked.
     */
    private int catelog;
    private String park_id;
    /**
     * Stays null until setItems is called, and getItems then returns that same list object, so
     * changes made through it show up in this instance.
     */
    private List<SportHomeItem> items;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }

    public String getModule_code() {
        return module_code;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    public int getCatelog() {
        return catelog;
    }

    public void setCatelog(int catelog) {
        this.catelog = catelog;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public List<SportHomeItem> getItems() {
        return items;
    }

    public void setItems(List<SportHomeItem> items) {
        this.items = items;
    }
}
