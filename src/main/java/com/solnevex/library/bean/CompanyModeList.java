/*
 * A serializable wrapper that holds a list of CompanyMode items with a park ID and user ID. The
 * accessors drop the m prefix, and setList stores the list reference as it is passed in.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyModeList implements Serializable{
    private List<CompanyMode> mList;
    private String mParkId;
    private String mUserId;

    public List<CompanyMode> getList() {
        return mList;
    }

    public void setList(List<CompanyMode> list) {
        mList = list;
    }

    public String getParkId() {
        return mParkId;
    }

    public void setParkId(String parkId) {
        mParkId = parkId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
