/*
 * Shows one reservation order and lets the user lower its parking lock. initData calls
 * getOrderModel, which posts the intent's orderId and the saved parkId to the gateway. On success
 * it parses the reply into mParkingReservation and calls initOrderDetail, which fills the views
 * and then calls getConfigModel with the order's lock type to fetch mRecordTel. In limitClick,
 * tv_down asks for location permission, hands the order's sn to BLUtils as the mac and opens the
 * drop-lock screen, while tv_more opens a share dialog using mRecordTel. The two requests run one
 * after the other, so those actions can see null data until the replies arrive.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
 * 车位预约--预约订单列表详情
 */
public class ParkingReservationOrderActivity extends BaseActivity {
    @BindView(R.id.pay_type)
    TextView mTvAreaNum;
    @BindView(R.id.gridView)
    TextView mTvCarNum;
    @BindView(R.id.admissibility_time)
    TextView mTvNum;
    @BindView(R.id.completion_time)
    LinearLayout mLlBom;
    @BindView(R.id.template_name)
    TextView mTvTime;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.shop_mgmt_class_update_img)
    TextView mTvParkName;
    @BindView(com.solnevex.parking.R.id.comment_content)
    TextView mTvPrice;
    @BindView(com.solnevex.parking.R.id.select_photo)
    TextView mTvState;
    /**
     * Null until the order request succeeds. Every use of it in this class checks for null first.
     */
    private ParkingReservation mParkingReservation;
    /**
     * Set only by the config request, which starts after the order is shown, so it can still be
     * null when the dialog opens.
     */
    private String mRecordTel;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_reservation_order);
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
        int resId = v.getId();
        if (resId == com.solnevex.parking.R.id.back) {
            finish();
        } else if (resId == com.solnevex.parking.R.id.tv_down) {
            // Without a loaded order there is no sn to use as the lock's mac, so the user gets a
            // toast instead.
            if (mParkingReservation == null) {
                ToastUtils.toast("未能获取到mac地址");
            } else {
                // The drop-lock screen opens only from onSuccess, so a denied permission leaves
                // the user on this screen.
                PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        // The mac is stored on the shared manager before the next screen starts.
                        // That screen reads nothing from the intent and calls downBL on this same
                        // manager.
                        BLUtils.getManager().setBleMac(mParkingReservation.getSn());
                        startActivity(new Intent(mActivity, ParkingReservationDropLockActivity.class));
                    }
                });
            }
        } else if (resId == com.solnevex.parking.R.id.tv_delay) {
            // tv_delay just writes a debug log.
            ZLLogger.debug("tv_delay");
        } else if (resId == com.solnevex.parking.R.id.tv_more) {
            showTipDialog();
        }
    }

    private void showTipDialog() {
        // Does nothing before the order has loaded. mRecordTel is passed as it stands and may
        // still be null.
        if (mParkingReservation != null) {
            ZLParkingDialog zlParkingDialog = new ZLParkingDialog(this);
            zlParkingDialog.buildSpaceShareDialog(mParkingReservation.getParkId(), mParkingReservation.getOrderNo(),
                    mRecordTel);
            zlParkingDialog.show();
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderModel() {
        // Without an orderId no request is sent, and the views keep whatever the layout gives
        // them.
        String orderId = getIntent().getStringExtra("orderId");
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderModel");

        Map<String, Object> map = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        // parkId comes from SharedUtils, and key carries the order id.
        map.put("parkId", parkId);
        map.put("key", orderId);
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // initOrderDetail runs inside the callback so the views are filled only after the
                // data exists.
                mParkingReservation = JSONObject.parseObject(result.getRepData(), ParkingReservation.class);
                initOrderDetail();
            }
        });
    }

    private void initOrderDetail() {
        if (mParkingReservation != null) {
            // Build name and area are joined with no separator, e.g. "B" and "2F" give "B2F".
            mTvParkName.setText(String.format("%s%s", mParkingReservation.getProjectBuildName(), mParkingReservation
                    .getProjectBuildArea()));
            String carTypeStr = mParkingReservation.getCarCarportName();
            mTvAreaNum.setText(carTypeStr);
            String carNo = StringUtils.getShowCarName(mParkingReservation.getCarNo());
            mTvCarNum.setText(carNo);
            String dateStr = mParkingReservation.getSubscribeEndTime();
            // The end time is read with PATTERN_YMD_HMS and written back with PATTERN_YMD_HM.
            mTvTime.setText(DateUtil.formatString(dateStr, DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            mTvNum.setText(mParkingReservation.getOrderNo());
            mTvPrice.setText(mParkingReservation.getOrderMoney());
            // isDelay 0 marks the order as in use and shows mLlBom. Any other value marks it
            // expired and hides mLlBom.
            int isDelay = mParkingReservation.getIsDelay();
            if (isDelay == 0) {
                mTvState.setText("使用中");
                mTvState.setBackgroundResource(com.solnevex.parking.R.drawable.dark_blue_left_oval);
                mLlBom.setVisibility(View.VISIBLE);
            } else {
                mTvState.setText("已过期");
                mTvState.setBackgroundResource(com.solnevex.parking.R.drawable.gray_left_oval);
                mLlBom.setVisibility(View.GONE);
            }
            // Chained here because the config request needs this order's lock type.
            getConfigModel(mParkingReservation.getLockType());
        }
    }

    /**
     * 查询配置
     */
    private void getConfigModel(String lockType) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockPriceConfig/getParkCarBluetoothLockPriceConfigModel");

        Map<String, Object> map = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        map.put("parkId", parkId);
        map.put("lockType", lockType);
        NetHelper.reqPostGateway(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ReservationConfig reservationConfig = JSONObject.parseObject(result.getRepData(), ReservationConfig
                        .class);
                // A null config leaves mRecordTel unchanged.
                if (reservationConfig == null) {
                    return;
                }
                mRecordTel = reservationConfig.getRecordTel();
            }
        });
    }
}
