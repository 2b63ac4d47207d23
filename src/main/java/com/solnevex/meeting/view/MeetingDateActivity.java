/*
 * Shows the start and end time strings that the caller passes in the intent, under a fixed title,
 * and closes when the back control is tapped.
 */
package com.solnevex.meeting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;

public class MeetingDateActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_create_date)
    TextView mStartTime;
    @BindView(R.id.order_pay_date)
    TextView mEndTime;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_date);
    }


    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("会议时间");

        // Both extras are optional, and an absent or empty one leaves its TextView as the layout
        // set it; the strings are shown exactly as given, without reformatting.
        String mStartTimeString = getIntent().getStringExtra("mStartTime");
        String mEndTimeString = getIntent().getStringExtra("mEndTime");
        if (!StringUtils.isEmpty(mStartTimeString)) {
            mStartTime.setText(mStartTimeString);
        }
        if (!StringUtils.isEmpty(mEndTimeString)) {
            mEndTime.setText(mEndTimeString);
        }

    }

    @OnClick(2131755241)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back id finishes the screen; any other id has already been passed to the base
        // limitClick.
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        }
    }

}
