/*
 * Locks or unlocks the user's default car with a slider. On start it asks the server whether the
 * car is locked and sets the slider and lockFlag to match. Sliding to the end sends a lock
 * request, and releasing the slider sends an unlock request. lockFlag is shared by the slider
 * callbacks and the request callbacks: it is flipped before each request and flipped back, along
 * with the slider, when the server returns a nonzero result code. The "more" icon opens the
 * month-card home screen.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.car.SlideView;
import com.solnevex.parking.bean.CarParkBean;
import com.solnevex.parking.bean.DataItems;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.view.my.ParkingMonthCardHomeActivity;

import java.util.List;

public class ParkingSafeLockCarActivity extends BaseActivity {

    @BindView(R.id.tag)
    ImageView mIvMore;
    @BindView(R.id.supplier_name)
    SlideView mSlideView;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Read from shared storage under "defCar"; when it is null, no status query is made and lock
     * requests are sent without a carNo.
     */
    private MyCarBean mDefCar;

    /**
     * 0：表示锁车 1：表示解锁
     */
    private int lockFlag = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.safe_lock_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("安全锁车");
        mIvMore.setImageResource(com.solnevex.parking.R.mipmap.my_car);
        mIvMore.setVisibility(View.VISIBLE);
        mDefCar = (MyCarBean) SharedUtils.getObjectWithParkUser(this,"defCar");
        if (null!=mDefCar) {
            queryLockedCar(mDefCar.getCar_name());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //滑动完成
        mSlideView.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // Vibrates for 100 ms on every completed slide, even when no request follows.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // The flag is changed before the call because lockedCar sends the current value of
                // lockFlag as the requested state.
                if (lockFlag == 1) {
                    lockFlag = 0;
                    lockedCar();
                }

            }

            @Override
            public void onSlideRelease(SlideView slideView) {
                // Releasing the slider from the locked state (0) sends an unlock request with the
                // flag set to 1.
                if (lockFlag == 0) {
                    lockFlag = 1;
                    lockedCar();
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.parking.R.id.iv_more) {
            startActivity(new Intent(this, ParkingMonthCardHomeActivity.class));
        }
    }

    /**
     * 先进行锁车状态查詢
     *
     * @param keyText 车牌号
     */
    private void queryLockedCar(String keyText) {
        String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstQueryLockedCar");

        HttpParams params = new HttpParams();
        params.put("carNo", keyText);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                CarParkBean carParkBean = JSONObject.parseObject(netBean.getRepData(), CarParkBean.class);
                List<DataItems> dataItems = carParkBean != null ? carParkBean.getDataItems() : null;
                // Any non-empty list counts as locked; for example, one item sets the slider to
                // complete and the flag to 0, while a null bean, a null list or an empty list sets
                // it to released and the flag to 1.
                if (dataItems != null && dataItems.size() > 0) {
                    //数据不为空，车辆已锁
                    mSlideView.setCompleteSlide();
                    lockFlag = 0;
                } else {
                    mSlideView.setReleaseSlide();
                    lockFlag = 1;
                }
            }
        }, true);
    }

    private void lockedCar() {
        // Without a stored user no request is sent, and lockFlag keeps the value the slide
        // callback gave it.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstLock");

            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            // The user id is sent as featureCode, and lockFlag is sent as the requested state.
            params.put("featureCode", user.getUser_id());
            params.put("lockFlag", lockFlag);
            if (mDefCar != null) {
                params.put("carNo", mDefCar.getCar_name());
            }

            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    netBean.getRepData();
                    CarParkBean carParkBean = JSONObject.parseObject(netBean.getRepData(), CarParkBean.class);
                    if (carParkBean != null) {
                        int code = carParkBean.getResultCode();
                        // A result code of 0 means success, and the toast is chosen by the flag: 0
                        // shows the lock message and 1 shows the unlock message.
                        if (code == 0) {
                            if (lockFlag == 0) {
                                ToastUtils.toast("锁车成功！");
                            } else {
                                ToastUtils.toast("解锁成功！");
                            }
                        } else {
                            ToastUtils.toast(carParkBean.getMessage());
                            //提交失败改变slideView的状态
                            if (lockFlag == 0) {//代表 锁车
                                lockFlag = 1;
                                mSlideView.setReleaseSlide();
                            } else {//解锁
                                lockFlag = 0;
                                mSlideView.setCompleteSlide();
                            }
                        }
                    }
                }
            }, true);
        }
    }
}
