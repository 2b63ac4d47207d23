/*
 * Screen for entering a car number to add a card. It shows the current park's name and links a
 * car-number keyboard to the number view and the add button. initData does this setup, and
 * limitClick then handles back, add, copy and paste by view id.
 */
package com.solnevex.parking.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.view.ParkingCarPaySearchResultActivity;

/**
 * 添加卡号界面
 */

public class ParkAddCardActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.finger_auth)
    TextView addCard;
    @BindView(R.id.account_real_name_more)
    TextView mTvParking;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.activity_park_add_card);
    }

    @Override
    protected void initData() {
        title.setText(getString(com.solnevex.parking.R.string.parking_add_card));
        // The object saved under "current_park" is cast to ParkBean. When nothing is stored it is
        // null, and the park name view keeps its layout text.
        ParkBean parkBean = (ParkBean) SharedUtils.getObjectFromSP(this, "current_park");
        if (parkBean != null)
            mTvParking.setText(parkBean.getPark_name());

        // Links the keyboard to both the number view and the add button; how it updates them is
        // decided inside LicenseKeyboardView.
        mKeyboardView.setCarNumView(mCarNumView, addCard);
    }

    @Override
    @OnClick({R.id.back, R.id.add_card, R.id.tv_copy, R.id.tv_paste})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.add_card) {
            // The intent carries no extras, so this call does not pass the number typed here to
            // the result screen.
            startActivity(new Intent(this, ParkingCarPaySearchResultActivity.class));
        } else if (view.getId() == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (view.getId() == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            // The pasted text goes into the number view before the check, so the button state
            // follows the pasted value. A true result disables the button with the unable
            // background; false enables it with the selector background.
            mCarNumView.setKeyText(text);
            boolean checkResult = mCarNumView.checkCarNum();
            if (checkResult) {
                addCard.setEnabled(false);
                addCard.setBackgroundResource(com.solnevex.parking.R.drawable.blue_unable_shape);
            } else {
                addCard.setEnabled(true);
                addCard.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);

            }
        }
    }
}
