/*
 * Has the same shape as SellerChildren, with id, parent id, name, has-children flag, child list
 * and open flag, but it is a separate class. Its children are typed as SellerChildren, so every
 * level below a SellerChildrenList is made of the other class.
 */
package com.solnevex.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类  二级列表bean
 */
public class SellerChildrenList implements Serializable{
    private int service_id;
    private int parent_id;
    private String service_name;
    /**
     * hasChildren and mChildren are independent fields, so the flag can disagree with whether the
     * list actually holds entries.
     */
    private boolean hasChildren;
    /**
     * mChildren holds SellerChildren, not SellerChildrenList, so code walking the tree switches
     * type after the first level.
     */
    private List<SellerChildren> mChildren;

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
    public int getService_id() {
        return service_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
    public int getParent_id() {
        return parent_id;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
    public String getService_name() {
        return service_name;
    }



    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }
    public boolean getHasChildren() {
        return hasChildren;
    }

    public void setChildren(List<SellerChildren> Children) {
        this.mChildren = Children;
    }
    public List<SellerChildren> getChildren() {
        return mChildren;
    }



    /**
     * This returns the same field as getHasChildren, so either name gives the identical value.
     */
    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * open starts false and changes only through setOpen.
     */
    private boolean open = false;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
