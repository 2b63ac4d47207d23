/*
 * Holds one node of a recursive tree whose children are further CompanyUnit nodes; parentId links
 * upward by ID rather than by reference.
 */
package com.solnevex.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 树形节点：企业部门（/api/company_unit/GetUnitsTree）与地区（/api/ccwdata/GetAreaDataTree）共用。
 * position 不来自接口，是列表展开成一层时记下的层级（0 为根）。
 */
public class CompanyUnit implements Serializable {

    private String id;
    private String parentId;
    private String text;        //名称
    private String value;       //值
    /**
     * Stays null unless set; nothing here substitutes an empty list.
     */
    private List<CompanyUnit> children;
    /**
     * Set by whoever flattens the tree: a root is 0, its child 1, and that child's child 2.
     */
    private int position;       //所在层级

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<CompanyUnit> getChildren() {
        return children;
    }

    public void setChildren(List<CompanyUnit> children) {
        this.children = children;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
