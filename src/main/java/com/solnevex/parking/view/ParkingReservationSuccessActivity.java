/*
 * Shows the details of a parking-lock reservation, loaded by the "orderNo" extra of the Intent,
 * and then fetches a record phone from the price config that matches the reservation's lock type.
 * The requests are chained: initData calls getOrderModel, whose success callback stores
 * mParkingReservation and calls initOrderDetail, which fills the views and calls getConfigModel to
 * set mRecordTel. The click handlers read these shared fields. Lowering the lock needs the
 * reservation's sn and location permission, and the "more" dialog needs a loaded reservation.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkingReservation;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BLUtils;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.parking.bean.ReservationConfig;
import com.solnevex.parking.utils.ZLParkingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 车位锁预约成功
 */
public class ParkingReservationSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_org)
    TextView mTvArea;
    @BindView(R.id.admissibility_time)
    TextView mTvNum;
    @BindView(R.id.template_name)
    TextView mTvTime;

    /**
     * Null until the order request succeeds; both click paths that read it check for null first.
     */
    private ParkingReservation mParkingReservation;
    /**
     * Set only in the price-config callback, so it stays null if that request fails, returns no
     * config, or has not finished when the dialog opens.
     */
    private String mRecordTel;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_reservation_success);
    }

    @Override
    protected void initData() {
        mTitle.setText("预约订单详情");
        getOrderModel();
    }

    @OnClick({R.id.back, R.id.tv_down, R.id.tv_delay, R.id.tv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.parking.R.id.tv_down) {//放下车位锁
            // The sn is handed to BLUtils as the Bluetooth MAC, so without a loaded order or with
            // an empty sn there is nothing to connect to and only a toast is shown.
            if (mParkingReservation != null && !StringUtils.isEmpty(mParkingReservation.getSn())) {
                PermissionUtils.requestLocation(ParkingReservationSuccessActivity.this, new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        // The MAC goes to the shared BLUtils manager rather than into the Intent,
                        // so it must be set before the drop-lock screen starts.
                        BLUtils.getManager().setBleMac(mParkingReservation.getSn());
                        startActivity(new Intent(mActivity, ParkingReservationDropLockActivity.class));
                    }
                });
            } else {
                ToastUtils.toast("未能获取到mac地址");
            }
        } else if (v.getId() == com.solnevex.parking.R.id.tv_delay) {//延长使用
            ZLLogger.debug("tv_delay");
        } else if (v.getId() == com.solnevex.parking.R.id.tv_more) {//更多
            showTipDialog();
        }
    }

    /**
     * With no "orderNo" extra, no request is sent and the views keep their layout text.
     */
    private void getOrderModel() {
        String orderNo = getIntent().getStringExtra("orderNo");
        if (!StringUtils.isEmpty(orderNo)) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderModel");
            Map<String, Object> params = new HashMap<>();
            String parkId = SharedUtils.getParkId(this);
            params.put("parkId", parkId);
            // The order number is sent under the "key" parameter, together with the park id read
            // from shared storage.
            params.put("key", orderNo);
            NetHelper.reqPostGateway(ParkingReservationSuccessActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    // initOrderDetail checks for null, so a result that parses to null leaves the
                    // screen unchanged.
                    mParkingReservation = JSONObject.parseObject(netBean.getRepData(), ParkingReservation.class);
                    initOrderDetail();
                }
            });
        }
    }

    /**
     * 获取价格配置中的记录电话
     */
    private void getConfigModel(String lockType) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockPriceConfig/getParkCarBluetoothLockPriceConfigModel");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        // The lock type comes from the loaded reservation, which is why this request can only run
        // after the order request.
        params.put("lockType", lockType);
        NetHelper.reqPostGateway(ParkingReservationSuccessActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ReservationConfig reservationConfig = JSONObject.parseObject(netBean.getRepData(), ReservationConfig.class);
                if (reservationConfig != null) {
                    mRecordTel = reservationConfig.getRecordTel();
                }
            }
        });
    }

    private void initOrderDetail() {
        if (mParkingReservation != null) {
            //初始化订单详情
            mTvArea.setText(String.format("%s%s", mParkingReservation.getProjectBuildName(), mParkingReservation.getProjectBuildArea()));
            mTvNum.setText(mParkingReservation.getCarCarportName());
            // Reformats the end time from the PATTERN_YMD_HMS form to the PATTERN_YMD_HM form.
            mTvTime.setText(DateUtil.formatString(mParkingReservation.getSubscribeEndTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            //获取记录号码
            getConfigModel(mParkingReservation.getLockType());
        }
    }

    private void showTipDialog() {
        //订单详情未加载时不弹框
        if (mParkingReservation == null) {
            return;
        }
        ZLParkingDialog dialog = new ZLParkingDialog(this);
        // mRecordTel may still be null here if the config request has not returned.
        dialog.buildSpaceShareDialog(mParkingReservation.getParkId(), mParkingReservation.getOrderNo(), mRecordTel);
        dialog.show();
    }
}
