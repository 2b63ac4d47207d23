/*
 * Wraps a list of ActionMotif that starts empty rather than null, though the setter stores
 * whatever list it is given, null included.
 */
package com.solnevex.action.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：    活动主题
 */
public class ActionGroupMotif implements Serializable {

    private List<ActionMotif> mActionMotifList = new ArrayList<>();

    public List<ActionMotif> getActionMotifList() {
        return mActionMotifList;
    }

    public void setActionMotifList(List<ActionMotif> actionMotifList) {
        mActionMotifList = actionMotifList;
    }

}
