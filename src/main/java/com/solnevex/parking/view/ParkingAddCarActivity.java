/*
 * Lets the user type a plate number on a CarNumView through a LicenseKeyboardView and register it
 * through the JsstCarCreate endpoint for the stored user and park. Clicks arrive in limitClick,
 * and add_car posts through NetHelper. NetHelper delivers the reply to the handler under
 * ZLConstants.JSSTCARCREATE, where the activity toasts, sets RESULT_OK and finishes. Copy and
 * paste move plate text through the system clipboard, and after a paste the activity re-evaluates
 * whether the add button is enabled.
 */
package com.solnevex.parking.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;

/**
 * 添加爱车
 */

public class ParkingAddCarActivity extends BaseActivity {
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.action_signup_lin)
    TextView mAddCar;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Only the JSSTCARCREATE message is acted on; any other what value is ignored. RESULT_OK is
     * set before finish so a caller that started this screen for a result learns a car was added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.JSSTCARCREATE:
                    ToastUtils.toast("添加车辆成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.add_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("添加车辆");
        // The keyboard gets both the plate view and the add button so it can update the button as
        // keys are typed.
        mKeyboardView.setCarNumView(mCarNumView, mAddCar);
    }

    @Override
    @OnClick({R.id.back, R.id.add_car, R.id.tv_copy, R.id.tv_paste})
    public void limitClick(View v) {
        // The base handling runs first, then the view id picks the action.
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.parking.R.id.add_car) {
            jsstCarCreate();
        } else if (v.getId() == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (v.getId() == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNumView.setKeyText(text);
            // After pasting, if checkCarNum returns true the button is disabled with the unable
            // background; otherwise it is enabled with the selector background.
            if (mCarNumView.checkCarNum()) {
                mAddCar.setEnabled(false);
                mAddCar.setBackgroundResource(com.solnevex.parking.R.drawable.blue_unable_shape);
            } else {
                mAddCar.setEnabled(true);
                mAddCar.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
            }
        }
    }

    /**
     * Sends user_id from the stored user, park_id from shared storage, and car_name in the
     * getCarNumParams form rather than getCarNum.
     */
    private void jsstCarCreate(){
        String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstCarCreate");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("user_id",SharedUtils.getUser(this).getUser_id());
        params.put("park_id",parkId);
        params.put("car_name",mCarNumView.getCarNumParams());
        NetHelper.reqPost(this,url,params,handler,ZLConstants.JSSTCARCREATE,true);
    }
}
