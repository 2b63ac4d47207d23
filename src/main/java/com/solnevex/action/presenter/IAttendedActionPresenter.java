/*
 * Presenter for attended activities; loadData has an empty body.
 */
package com.solnevex.action.presenter;

/**
 * 已参与的全部活动
 */

public class IAttendedActionPresenter {

    public void loadData() {
    }
}
