/*
 * Screen that asks the shared BLUtils manager to lower a parking lock and shows the outcome.
 * initData registers this activity as the manager's listener and calls downBL at once. onBleState
 * shows or hides the retry button mTvOpen, and onBleDownResponse shows a success text and image.
 * onDestroy stops the manager's connection.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.BLUtils;

/**
 * 车位预约--降锁
 */
public class ParkingReservationDropLockActivity extends BaseActivity implements BLUtils.BleListener {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.radio_ok_img)
    ImageView mIvTip;
    @BindView(R.id.create_user)
    TextView mTvTip;
    @BindView(R.id.sub_class_title)
    TextView mTvOpen;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_reservation_drop_lock);
    }

    @Override
    protected void initData() {
        mTitle.setText("降锁");
        BLUtils.getManager().setOnBleListener(this);
        // The lock is lowered as soon as the screen opens; tv_open only repeats this call.
        BLUtils.getManager().downBL();
    }

    @OnClick({R.id.back, R.id.tv_open})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int resId = v.getId();
        if (resId == com.solnevex.parking.R.id.back) {
            finish();
        } else if (resId == com.solnevex.parking.R.id.tv_open) {
            BLUtils.getManager().downBL();
        }
    }

    @Override
    public void onBleState(boolean isOpen) {
        // The retry button is hidden while the reported state is open and shown otherwise, so the
        // user can call downBL again.
        if (isOpen) {
            mTvOpen.setVisibility(View.GONE);
        } else {
            mTvOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBleDownResponse() {
        mTvTip.setText("降锁完成，请您安全泊车！");
        mIvTip.setImageResource(com.solnevex.parking.R.mipmap.detail_state_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the manager's connection so it does not keep working after this screen is gone.
        BLUtils.getManager().stopConnect();
    }
}
