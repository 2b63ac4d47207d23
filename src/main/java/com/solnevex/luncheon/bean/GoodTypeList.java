/*
 * Wraps a list of GoodType in one serializable object. The setter keeps the caller's list itself,
 * and the getter returns that list or null.
 */
package com.solnevex.luncheon.bean;

import java.io.Serializable;
import java.util.List;

public class GoodTypeList implements Serializable {
    private List<GoodType> mGoodTypeList;

    public List<GoodType> getGoodTypeList() {
        return mGoodTypeList;
    }

    public void setGoodTypeList(List<GoodType> goodTypeList) {
        mGoodTypeList = goodTypeList;
    }
}
