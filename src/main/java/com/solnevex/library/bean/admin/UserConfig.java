/*
 * Holds a user id, a login token and a list of CompanyModeList entries in a Serializable object.
 * Callers set the fields and read them back, and nothing here checks the values.
 */
package com.solnevex.library.bean.admin;

import com.solnevex.library.bean.CompanyModeList;
import com.solnevex.library.bean.LoginToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserConfig implements Serializable {
    /**
     * Starts as an empty string, so getUserId returns non-null until setUserId stores something
     * else.
     */
    private String mUserId = "";
    private LoginToken mToken;
    private List<CompanyModeList> mCommonList;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public LoginToken getToken() {
        return mToken;
    }

    public void setToken(LoginToken token) {
        mToken = token;
    }

    /**
     * Creates and keeps an empty ArrayList when the field is null, so this getter never returns
     * null. Items added to the returned list stay in this object.
     */
    public List<CompanyModeList> getCommonList() {
        if (mCommonList == null) {
            mCommonList = new ArrayList<>();
        }
        return mCommonList;
    }

    public void setCommonList(List<CompanyModeList> commonList) {
        mCommonList = commonList;
    }

    /**
     * Prints only the user id and the token's own toString.
     */
    @Override
    public String toString() {
        return "UserConfig{" +
                "mUserId='" + mUserId + '\'' +
                ", mToken=" + mToken +
                '}';
    }
}
