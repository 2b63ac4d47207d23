/*
 * Registered at the route /meeting/home, this screen sets the meeting_home layout and then, in
 * initData, immediately starts MeetingAddActivity.
 */
package com.solnevex.meeting.view;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.meeting.R;

@Route(path = "/meeting/home")
public class MeetingActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_home);
    }

    @Override
    protected void initData() {
        Intent mIntent = new Intent(this, MeetingAddActivity.class);
        startActivity(mIntent);
    }
}
