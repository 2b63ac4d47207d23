/*
 * Builds fixed sample grouped data in its constructor: nine GroupItem entries titled A0 to A8,
 * each holding a list of strings prefixed with the group index.
 */
package com.solnevex.shareres.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupList implements Serializable {
    private List<GroupItem> groupItems = new ArrayList<>();

    public GroupList() {


        for (int i = 0; i < 9; i++) {
            GroupItem groupItem = new GroupItem();
            groupItem.setTitle("A" + i);
            List<String> item = new ArrayList<>();
            // Group 3 is the only short one: it gets 5 entries and skips the 14-entry loop via
            // continue, so every other group holds 14.
            if (i == 3) {
                for (int j = 0; j < 5; j++) {
                    item.add(i + " 测试" + j);
                }
                groupItem.setList(item);
                groupItems.add(groupItem);
                continue;
            }
            for (int j = 0; j < 14; j++) {
                item.add(i + " 测试" + j);
            }
            groupItem.setList(item);
            groupItems.add(groupItem);
        }


    }


    public List<GroupItem> getGroupItems() {
        return groupItems;
    }

    public void setGroupItems(List<GroupItem> groupItems) {
        this.groupItems = groupItems;
    }
}
