/*
 * Shows the user's default parking car and a set of parking shortcuts. On each resume it reads the
 * default car from the park-user shared store. If no car is stored, it fetches the car list for
 * the current park, and the handler either stores the first car as the default and shows it or
 * shows the add-car button when the list is empty. The handler, onResume and initCar all share
 * mDefCar, and the bound views must exist before any of them runs. limitClick routes each shortcut
 * to an activity, a router path or a coming-soon toast.
 */
package com.solnevex.parking.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.view.BeaconListActivity;
import com.solnevex.parking.view.ParkingCarPaySearchActivity;
import com.solnevex.parking.view.ParkingFindCarActivity;
import com.solnevex.parking.view.ParkingMyCarActivity;
import com.solnevex.parking.view.my.ParkApplyCardActivity;

import java.util.List;

public class CarManagerFragment extends ViewPagerFragment {
    @BindView(R.id.add_car)
    ImageView mAddCar;//添加车辆
    @BindView(R.id.license_plate)
    TextView mLicensePlate;//车牌号
    @BindView(R.id.my_car)
    RelativeLayout mMyCar;//我的车牌
    @BindView(R.id.tv_tip)
    TextView mTvTip;//跑马灯
    @BindView(R.id.outage_tip)
    LinearLayout mLlTripTip;//行程消息跑马灯
    /**
     * Default car shown on the card. It is loaded from shared storage in onResume, or set from the
     * first entry of the fetched list.
     */
    private MyCarBean mDefCar;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only replies tagged JSSTCARTOLIST are handled; their payload is a JSON array string
            // parsed into MyCarBean items.
            switch (msg.what) {
                case ZLConstants.JSSTCARTOLIST:
                    String data = (String) msg.obj;
                    List<MyCarBean> myCarBeen = JSONObject.parseArray(data, MyCarBean.class);
                    // A null or empty list leaves mDefCar as it was and swaps the car card for the
                    // add-car button.
                    if (myCarBeen != null && myCarBeen.size() > 0) {
                        // The first car in the reply becomes the default and is cached under
                        // "defCar", so the next onResume finds it and sends no request.
                        mDefCar = myCarBeen.get(0);
                        SharedUtils.putObjectWithParkUser(mContext, mDefCar, "defCar");
                        initCar();
                    } else {
                        mAddCar.setVisibility(View.VISIBLE);
                        mMyCar.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.car_manager, container, false);
    }

    @Override
    protected void initData() {
        // Selected state is what lets a marquee TextView scroll its text; without it the tip stays
        // still.
        mTvTip.setSelected(true);
        mTvTip.setText("预约车位即将超时，立即延长预约～");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a default car saved while this page was hidden shows up
        // when the user returns.
        mDefCar = (MyCarBean) SharedUtils.getObjectWithParkUser(getActivity(), "defCar");
        if (mDefCar == null) {

            // With no cached car the list is fetched, and the result arrives later through
            // handler.
            jsstCarToList();
        } else {
            initCar();
        }
    }

    private void initCar() {
        // The null guard leaves the current visibility unchanged when there is no car to show.
        if (mDefCar != null) {
            mAddCar.setVisibility(View.GONE);
            mMyCar.setVisibility(View.VISIBLE);
            mLicensePlate.setText(StringUtils.getShowCarName(mDefCar.getCar_name()));
        }

    }

    private void jsstCarToList() {
        String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstCarToList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        // The reply is posted to handler under the JSSTCARTOLIST message code.
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.JSSTCARTOLIST, true);
    }


    @OnClick({R.id.ll_pay, R.id.ll_find_car, R.id.ll_share, R.id.ll_apply, R.id.ll_lock_car, R.id.add_car, R.id.my_car, R.id.tip_del})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The add-car button and the car card both open the car list page, and only for a
        // logged-in user; otherwise the click does nothing here.
        if (view.getId() == R.id.add_car || view.getId() == R.id.my_car) {
            if (LoginUtils.isLogin(mContext)) {
                Intent intent = new Intent(mContext, ParkingMyCarActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ll_pay) {
            Intent intent = new Intent(mContext, ParkingCarPaySearchActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_find_car) {
            String parkId = SharedUtils.getParkId(mContext);
            // Car finding opens the beacon list only when the stored park id is "-1"; any other
            // park id gets a coming-soon toast.
            if ("-1".equals(parkId)) {
                Intent intent = new Intent(mContext, BeaconListActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.toast(mContext.getResources().getString(R.string.coming_soon));
            }
        } else if (view.getId() == R.id.ll_share) {
            if (LoginUtils.isLogin(mContext)) {
                // Sharing navigates by router path and, like the car entries, requires login.
                ARouter.getInstance().build("/parking_reservation/home").navigation();
            }
        } else if (view.getId() == R.id.ll_apply) {
            Intent intent = new Intent(mContext, ParkApplyCardActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_lock_car) {
            ToastUtils.toast(mContext.getResources().getString(R.string.coming_soon));
        } else if (view.getId() == R.id.tip_del) {
            // Closing the tip hides the whole tip row; nothing in this class shows it again.
            mLlTripTip.setVisibility(View.GONE);
        }
    }

    /**
     * 寻车请求权限校验
     */
    private void findCar() {
        // The car-finding screen starts with request code 7 only after location permission is
        // granted.
        PermissionUtils.requestLocation(getActivity(), new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(mContext, ParkingFindCarActivity.class);
                startActivityForResult(intent, 7);
            }
        });
    }


}
