/*
 * Full-screen entry screen that shows the current time and date, refreshed every second. initData
 * starts a Timer whose task posts work to a Handler created on the thread that calls initData, so
 * the text views are updated there rather than on the timer thread. onDestroy cancels the timer
 * and nulls mTimeTimer; the posted runnable checks that field, so an update queued before
 * cancellation does nothing. limitClick receives the clicks for the three service views.
 */
package com.solnevex.governmentaffairs.view;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.widget.FilterImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 政务服务
 */

public class GovernmentAffairsActivity extends FullScreenBaseActivity {
    @BindView(R.id.alert_title) TextView mDateText;
    @BindView(R.id.activity_address) TextView mTimeText;
    @BindView(R.id.rl_upper_limit) TextView mTextView;
    @BindView(R.id.upper_limit) FilterImageView mGovernmentService;
    @BindView(R.id.rl_start_time) FilterImageView mEnterpriseService;
    @BindView(R.id.start_time) FilterImageView mRealtyService;
    private Timer mTimeTimer;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.governmentaffairs.R.layout.government_affairs);
    }
    @OnClick({R.id.government_service,R.id.enterprise_service,R.id.realty_service})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.governmentaffairs.R.id.government_service) {

        } else if (id == com.solnevex.governmentaffairs.R.id.enterprise_service) {

        } else if (id == com.solnevex.governmentaffairs.R.id.realty_service) {

        }
    }
    @Override
    protected void initData() {
        final  Handler timeHandler = new Handler();
        Timer timeTimer = new Timer();
        mTimeTimer = timeTimer;
        TimerTask timeTimerTask = new TimerTask() {
            @Override
            public void run() {
                timeHandler.post(new Runnable() {
                    public void run() {
                        if (mTimeTimer == null) {
                            return;
                        }
                        // Time is shown as 24-hour hours and minutes, for example 09:05.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        Date curDate =new Date(System.currentTimeMillis());
                        String str = simpleDateFormat.format(curDate);
                        mTimeText.setText(""+str);

                        // The date shows a two-digit month and day, each followed by its literal 月
                        // or 日 suffix.
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM月dd日");
                        Date curDate1 = new Date(System.currentTimeMillis());
                        String str1 = simpleDateFormat1.format(curDate1);
                        mDateText.setText(""+str1);

                    }
                });

            }
        };
        // The first run is immediate (delay 0), and each later run follows 1000 ms after the one
        // before.
        timeTimer.schedule(timeTimerTask,0,1000);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no further ticks are scheduled while
        // the views are torn down.
        if (mTimeTimer != null) {
            mTimeTimer.cancel();
            mTimeTimer = null;
        }
        super.onDestroy();
    }
}
