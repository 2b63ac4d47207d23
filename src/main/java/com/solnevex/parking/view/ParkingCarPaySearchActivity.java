/*
 * Looks up the parking fee order for a plate number that the user enters or that arrives by
 * intent. initData prefills the plate from a stored default car, or else fetches the user's cars
 * from JsstCarToList and stores the first one as the default. A plate_number extra overrides
 * either source. The search button posts park id and plate to the gateway; success parses a
 * ReliefAdd, and initStateView opens ParkingCarPaySearchResultActivity when its error code is 0 or
 * toasts its message otherwise. The Route annotation registers the screen with ARouter under
 * /parking_pay/qr.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.bean.ReliefAdd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费查询、搜索
 */
@Route(path = "/parking_pay/qr")
public class ParkingCarPaySearchActivity extends BaseActivity{

    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.look_for_signup)
    TextView mSearch;
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.car_pay_search);
    }

    @Override
    protected void initData() {
        mTitle.setText("缴费");
        mKeyboardView.setCarNumView(mCarNumView, mSearch);

        // The default car is stored per park and user under the key "defCar", and it enables
        // search straight away.
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(this, "defCar");
        if (defCar != null) {
            mCarNumView.setKeyText(StringUtils.getCarName(defCar.getCar_name()));
            mSearch.setEnabled(true);
            mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
        } else {
            jsstCarToList();
        }
        // Applied after the default car, so a non-empty plate_number extra overwrites it in the
        // plate view.
        String mPlateNumber = getIntent().getStringExtra("plate_number");
        if (!StringUtils.isEmpty(mPlateNumber)) {
            mCarNumView.setKeyText(StringUtils.getCarName(mPlateNumber));
            mSearch.setEnabled(true);
            mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.search, R.id.tv_copy, R.id.tv_paste})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.parking.R.id.search) {
            createOrder();
        } else if (v.getId() == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (v.getId() == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNumView.setKeyText(text);
            if (mCarNumView.checkCarNum()) {
                mSearch.setEnabled(false);
                mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_unable_shape);
            } else {
                mSearch.setEnabled(true);
                mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
            }
        }
    }

    private void jsstCarToList() {
        // The request is made only when a user is stored; otherwise the plate stays empty and
        // search keeps its initial state.
        if (SharedUtils.getUser(this) != null) {
            String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstCarToList");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<MyCarBean> myCarBeen = JSONObject.parseArray(result.getRepData(), MyCarBean.class);
                    // A null or empty list leaves the view and storage untouched.
                    if (myCarBeen != null && myCarBeen.size() > 0) {
                        MyCarBean defCar = myCarBeen.get(0);
                        SharedUtils.putObjectWithParkUser(ParkingCarPaySearchActivity.this.mActivity, defCar, "defCar");
                        // The reply can arrive after initData has applied plate_number, so this
                        // check keeps it from replacing the plate from the intent; search is
                        // enabled either way.
                        if (StringUtils.isEmpty(ParkingCarPaySearchActivity.this.getIntent().getStringExtra("plate_number"))) {
                            mCarNumView.setKeyText(StringUtils.getCarName(defCar.getCar_name()));
                        }
                        mSearch.setEnabled(true);
                        mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
                    }
                }
            });
        }
    }

    private void createOrder() {
        // Unlike jsstCarToList, this goes to the gateway URL with a plain Map body through
        // reqPostGateway.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderSelect");
        Map<String, Object> params = new HashMap<>();
        // A park_id extra wins. When it is absent or empty, the stored park id is used.
        String parkId = getIntent().getStringExtra("park_id");
        if (StringUtils.isEmpty(parkId)) {
            parkId = SharedUtils.getParkId(this);
        }
        params.put("park_id", parkId);
        params.put("carNo", mCarNumView.getCarNumParams());
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ReliefAdd reliefAdd = JSONObject.parseObject(result.getRepData(), ReliefAdd.class);
                initStateView(reliefAdd);
            }

            @Override
            public void onError(NetBean error) {
                // Example: repCode 9001 with repData "6" or "13" shows the no-fee-needed toast.
                // Repcode 9001 with any other repData shows the server's message. Any other
                // repCode falls back to HttpCallback's default error handling.
                if (error.getRepCode() == 9001) {
                    String repData = error.getRepData();
                    switch (repData) {
                        case "6":
                        case "13":
                            ToastUtils.toast("此车无需缴费，请核实！");
                            break;
                        default:
                            ToastUtils.toast(error.getRepMsg());
                            break;
                    }
                } else {
                    super.onError(error);
                }
            }
        }, true);
    }

    private void initStateView(ReliefAdd reliefAdd) {
        // A null result is ignored. Error code 0 passes the whole ReliefAdd to the result screen,
        // and any other code shows its error message.
        if (reliefAdd != null) {
            int retCode = reliefAdd.getErrorCode();
            switch (retCode) {
                case 0:
                    Intent intent = new Intent(this, ParkingCarPaySearchResultActivity.class);
                    intent.putExtra("reliefAdd", reliefAdd);
                    startActivity(intent);
                    break;
                default:
                    ToastUtils.toast(reliefAdd.getErrorMessage());
                    break;
            }
        }
    }

}
