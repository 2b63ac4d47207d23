/*
 * Books a parking space and pays for it: on start it loads two park dictionaries (areas and space
 * types) for the park id stored in SharedUtils, and the user picks area, type and time from wheel
 * dialogs and types a plate and a phone number. Picking a time first asks the gateway for a
 * time/price list; confirming posts an order and then opens PayDialogFragment for that order.
 * Payment results come back as PayEvtBean events and are forwarded through a main-thread Handler,
 * which opens a pay-result screen, the success screen, or closes the page. The selected indexes
 * point into parallel lists: typeIndex into mTypeList and mDictList, and timeIndex into mTimeList
 * and mPriceTimeList.
 */
package com.solnevex.parking.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.ParkingReservation;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliPayResultActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayResultActivity;
import com.solnevex.parking.bean.ReservationPrice;
import com.solnevex.parking.bean.ReservationPriceTime;
import com.solnevex.parking.utils.ZLParkingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车场地预约
 */
@Route(path = "/parking_reservation/home")
public class ParkingReservationActivity extends BaseFragmentActivity implements LicenseKeyboardView.ItemClick {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.ed_org)
    TextView mTvArea;
    @BindView(R.id.template_icon)
    TextView mTvType;
    @BindView(R.id.template_name)
    TextView mTvTime;
    @BindView(R.id.tv_add)
    EditText mEtName;
    @BindView(com.solnevex.parking.R.id.comment_content)
    TextView mTvPrice;
    @BindView(com.solnevex.parking.R.id.search_adr)
    TextView mTvConfirm;

    // 订单Id
    private String mOrderId;

    // 车牌号键盘输入状态
    private boolean canSubtract = false;

    //场地类型
    private List<String> mSpaceList = new ArrayList<>();
    //车场类型
    private List<String> mTypeList = new ArrayList<>();
    //预约时间
    private List<String> mTimeList = new ArrayList<>();
    /**
     * spaceIndex changes on every wheel scroll, but typeIndex and timeIndex only change when their
     * dialog is confirmed; each index also sets where its dialog opens next time.
     */
    private int spaceIndex = 0;
    private int typeIndex = 0;
    private int timeIndex = 0;
    //字典Model
    private List<Dict> mDictList = new ArrayList<>();
    //预约时间及价格
    private List<ReservationPriceTime> mPriceTimeList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_reservation);
    }

    @Override
    protected void initData() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lets onMoonEvent receive PayEvtBean posts. The isRegistered guard stops
            // a second register call if initData runs again.
            EventBus.getDefault().register(this);
        }
        mTitle.setText("预约停车");
        // Keys from the plate keyboard are written into mCarNumView. It starts closed so it does
        // not cover the form.
        mKeyboardView.setCarNumView(mCarNumView, null);
        mKeyboardView.close();
        // Both dictionary requests are asynchronous, so the area and type lists stay empty until
        // their responses arrive; tapping those rows earlier opens nothing.
        getDictList();
        getModelList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops pay events from reaching the activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initWidget() {
        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the phone field re-checks whether the confirm button may be
                // enabled.
                canSubtract();
            }
        });
        mEtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the phone field hides the plate keyboard. Returning false still lets
                // the EditText handle the touch for focus and cursor.
                mKeyboardView.close();
                return false;
            }
        });
        mKeyboardView.setKeyBoardClick(new LicenseKeyboardView.KeyBoardClick() {
            @Override
            public void keyboardClick() {
                // A key press sets the plate flag to true and a delete sets it to false. So after
                // any delete the button stays disabled until another key is pressed, even if the
                // plate still has characters.
                canSubtract = true;
                canSubtract();
            }

            @Override
            public void keyboardDel() {
                canSubtract = false;
                canSubtract();
            }
        });
        mKeyboardView.setItemClick(this);
    }

    /**
     * Enables confirm only when the plate flag is true and area, type, time and phone all have
     * text. The plate text itself is not measured here; only the flag stands for it.
     */
    private void canSubtract() {
        if (canSubtract && mTvArea.length() > 0
                && mTvType.length() > 0
                && mTvTime.length() > 0
                && mEtName.length() > 0) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(com.solnevex.parking.R.drawable.blue_selector);
        } else {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundResource(com.solnevex.parking.R.color.unable_blue);
        }
    }

    @Override
    @OnClick({com.solnevex.parking.R.id.back, com.solnevex.parking.R.id.ll_area, com.solnevex.parking.R.id.ll_type,
            com.solnevex.parking.R.id.ll_time, com.solnevex.parking.R.id.tv_confirm,
            com.solnevex.parking.R.id.tv_copy, com.solnevex.parking.R.id.tv_paste, com.solnevex.parking.R.id.ll_tip})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.parking.R.id.back) {
            finish();

        } else if (i == com.solnevex.parking.R.id.ll_area) {
            showSpaceDialog();

        } else if (i == com.solnevex.parking.R.id.ll_type) {
            //弹窗
            showTypeDialog();

        } else if (i == com.solnevex.parking.R.id.ll_time) {
            //获取预约时间
            getReservationTime();

        } else if (i == com.solnevex.parking.R.id.tv_confirm) {
            // Only a number that passes isChinaPhoneLegal creates an order; any other input makes
            // this click do nothing.
            boolean checkPhone = StringUtils.isChinaPhoneLegal(mEtName.getText().toString());
            if (checkPhone) {
                //创建订单
                createOrderModel();
            }

        } else if (i == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());

        } else if (i == com.solnevex.parking.R.id.tv_paste) {
            String carNum = SystemTool.pasteText(this);
            // Pasted text goes straight into the plate view. The flag is set, and the button
            // re-checked, only when checkCarNum() returns false.
            mCarNumView.setKeyText(carNum);
            if (!mCarNumView.checkCarNum()) {
                canSubtract = true;
                canSubtract();
            }

        } else if (i == com.solnevex.parking.R.id.ll_tip) {
            showTipDialog();

        }
    }

    private void showTipDialog() {
        // The tip dialog shows the agreement page stored under the key "fg_reParking".
        String url = SolneVexConfig.getAgreementUrl("fg_reParking");
        ZLParkingDialog dialog = new ZLParkingDialog(this);
        dialog.buildCarSpaceDialog(url);
        dialog.show();
    }

    private void showSpaceDialog() {
        if (mSpaceList.size() > 0) {
            ZLDateDialog dialog = new ZLDateDialog(this);
            dialog.buildSexDialog();
            // The wheel opens at the last index, so reopening shows the earlier choice.
            dialog.setListItem(mSpaceList, spaceIndex);
            dialog.show();
            dialog.setLoopListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // The index is written on every scroll, before confirm. So it keeps the
                    // scrolled position for the next open even when the label is not updated.
                    spaceIndex = item;
                }
            });
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mTvArea.setText(mSpaceList.get(spaceIndex));
                    canSubtract();
                }
            });
        }
    }

    private void showTypeDialog() {
        if (mTypeList.size() > 0) {
            ZLDateDialog dialog = new ZLDateDialog(this);
            dialog.buildSexDialog();
            dialog.setListItem(mTypeList, typeIndex);
            // A one-element array lets the anonymous listeners change a value the outer method can
            // read; typeIndex itself is only set on confirm.
            final int[] picked = {typeIndex};
            dialog.show();
            dialog.setLoopListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    picked[0] = item;
                }
            });
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    typeIndex = picked[0];
                    mTvType.setText(mTypeList.get(typeIndex));
                    // Time and price are fetched for a given type (lockType), so changing the type
                    // clears the chosen time and the user must pick a time again.
                    mTvTime.setText("");
                    canSubtract();
                }
            });
        }
    }

    private void showDateDialog() {
        // This list is only filled from a non-empty gateway response, so the empty case here shows
        // a toast instead of an empty wheel.
        if (mTimeList.size() <= 0) {
            ToastUtils.toast("暂无可选时间");
            return;
        }
        ZLDateDialog dialog = new ZLDateDialog(this);
        dialog.buildSexDialog();
        dialog.setListItem(mTimeList, timeIndex);
        final int[] picked = {timeIndex};
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                picked[0] = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                timeIndex = picked[0];
                if (mTimeList != null && timeIndex >= 0 && timeIndex < mTimeList.size()) {
                    // Entries are built as end time, spaces, "¥", amount. For "E    ¥M", splitting
                    // on "¥" and trimming part 0 gives "E" for the time label.
                    String[] time = mTimeList.get(timeIndex).split("¥");
                    mTvTime.setText(time[0].trim());
                }
                if (mPriceTimeList != null && timeIndex >= 0 && timeIndex < mPriceTimeList.size()) {
                    // The price shown comes from mPriceTimeList at the same index, passed through
                    // hold2Decimal and prefixed with "¥", rather than parsed back out of the wheel
                    // text.
                    mTvPrice.setText(String.format("¥%s",
                            StringUtils.hold2Decimal(mPriceTimeList.get(timeIndex).getOrderMoney())));
                }
                canSubtract();
            }
        });
    }

    @Override
    public void clickListener() {
        KeyBoardUtils.closeKeybord(mEtName, mActivity);
    }

    /***
     * 获取预约时间
     * **/
    private void getReservationTime() {
        // A type must be chosen first, because lockType in the request comes from the dictionary
        // entry of that type.
        if (StringUtils.isEmpty(mTvType.getText().toString())) {
            ToastUtils.toast("请先选择预约类型");
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockTimePrice");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("costType", 0);
        // mDictList holds the same items as mTypeList, in the same order, so typeIndex selects the
        // matching dict value. If the index is out of range, lockType is left out.
        if (mDictList != null && typeIndex >= 0 && typeIndex < mDictList.size()) {
            params.put("lockType", mDictList.get(typeIndex).getDicts_value());
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ReservationPrice reservationPrice = JSONArray.parseObject(result.getRepData(), ReservationPrice.class);
                if (null != reservationPrice) {
                    // A null or empty timeList leaves the earlier lists unchanged and shows no
                    // dialog or message.
                    if (null != reservationPrice.getTimeList() && reservationPrice.getTimeList().size() != 0) {
                        mPriceTimeList.clear();
                        mPriceTimeList.addAll(reservationPrice.getTimeList());
                        mTimeList.clear();
                        for (ReservationPriceTime item : mPriceTimeList) {
                            if (item != null) {
                                // The wheel label joins end time and price. The price is later
                                // split back off on "¥" when the label is shown.
                                mTimeList.add(item.getEndTime() + "    ¥" + item.getOrderMoney());
                            }
                        }
                        // The dialog opens only after fresh data arrives, so every tap on the time
                        // row makes a new request.
                        showDateDialog();
                    }
                }
            }
        });
    }

    /***
     * 创建订单
     * **/
    private void createOrderModel() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("orderType", 0);
        params.put("carNo", mCarNumView.getCarNumParams());
        params.put("carTel", mEtName.getText().toString());
        // This read has no bounds check. It relies on a type having been picked from loaded
        // dictionary data, which the enabled confirm button implies.
        params.put("lockType", mDictList.get(typeIndex).getDicts_value());
        params.put("projectBuildArea", mTvArea.getText().toString());
        if (mPriceTimeList != null && timeIndex >= 0 && timeIndex < mPriceTimeList.size()) {
            // The start time comes from the chosen price entry; the end time below is read from
            // the displayed label, which is that entry's end time.
            params.put("subscribeStartTime", mPriceTimeList.get(timeIndex).getStartTime());
        }
        params.put("subscribeEndTime", mTvTime.getText().toString());
        if (mPriceTimeList != null && timeIndex >= 0 && timeIndex < mPriceTimeList.size()) {
            params.put("orderMoney", mPriceTimeList.get(timeIndex).getOrderMoney());
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is the new order's JSON, which postPay parses for the order number.
                postPay(result.getRepData());
            }
        }, true);

    }

    public void getDictList() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // Requests the ground-lock area dictionary for this park.
        params.put("type_code", "ground_lock_area");//地锁区域字典
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mSpaceList.clear();
                // Only value names are kept for areas; the Dict objects are dropped because no
                // area code is sent with the order.
                List<Dict> list = JSONArray.parseArray(result.getRepData(), Dict.class);
                if (null != list && list.size() > 0) {
                    for (Dict model : list) {
                        mSpaceList.add(model.getValue_name());
                    }
                }
            }
        });
    }

    public void getModelList() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        //预约车位类型字典
        params.put("type_code", "booking_parkspace_type");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mTypeList.clear();
                // mDictList is replaced with the parsed list, which may be null. The guards on
                // index ranges elsewhere check for null for this reason.
                mDictList = JSONArray.parseArray(result.getRepData(), Dict.class);
                if (null != mDictList && mDictList.size() > 0) {
                    for (Dict model : mDictList) {
                        mTypeList.add(model.getValue_name());
                    }
                }
            }
        });
    }

    /**
     * 处理信息
     **/
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 银联
                case -12:
                    // The pay-type cases each open a result activity with the same module, order
                    // id and code extra, without a transition animation.
                    Intent intentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "PAY_MONTHCARD");
                    intentUnion.putExtra("orderId", mOrderId);
                    // The extra key is the simple class name "PayEvtBean"; the value is the same
                    // code that onMoonEvent and case 8080 compare against.
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                // 支付宝
                case -11:
                    Intent intentAli = new Intent(mActivity, SolneVexAliPayResultActivity.class);
                    intentAli.putExtra("module", "PAY_MONTHCARD");
                    intentAli.putExtra("orderId", mOrderId);
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                // 微信
                case -10:
                    Intent intentWeChat = new Intent(mActivity, SolneVexWeChatPayResultActivity.class);
                    intentWeChat.putExtra("module", "PAY_MONTHCARD");
                    intentWeChat.putExtra("orderId", mOrderId);
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case 8080:
                    // Messages with what 8080 carry the final payment outcome as the PayEvtBean in
                    // obj.
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;

                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();  // 获取到支付业务装置所识别的值
                        int codeStr = 986364; // 调用方向 支付方提供的值
                        String valueStr = payEvtBean.getValue();  // 获取到调用支付模块的通知后返回的结果
                        // With a matching code, "-3" opens the success screen with the order
                        // number, sets RESULT_OK and closes this page. "-4" only closes it, and
                        // any other value changes nothing.
                        if (codeStr == code && "-3".equals(valueStr)) {
                            Intent intent = new Intent(mActivity, ParkingReservationSuccessActivity.class);
                            intent.putExtra("orderNo", mOrderId);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        } else if (codeStr == code && "-4".equals(valueStr)) {
                            finish();
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    public void postPay(String repData) {
        // The pay dialog opens only when a time entry is selected, since the amount comes from
        // that entry.
        if (null != mPriceTimeList && timeIndex >= 0 && timeIndex < mPriceTimeList.size()) {
            ParkingReservation parkingReservation = JSONObject.parseObject(repData, ParkingReservation.class);
            // The order number is kept in a field so later handler messages can pass it to the
            // result screens.
            mOrderId = parkingReservation.getOrderNo();
            // 获取Fragment的实例
            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
            payFrm.setModule("pay_java"); // 模块固定为 pay_java
            payFrm.setValue(mOrderId, mPriceTimeList.get(timeIndex).getOrderMoney());  // 设置弹框需要显示的值
            payFrm.setPayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/payLockOrder");   //设置第三方 POST传输地址
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", mOrderId);
            // Sends the literal string "authId" as this parameter's value.
            params.put("authId", "authId");

            payFrm.setParams(params); // 设置第三方需要的参数
            payFrm.showForm();
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean payEvtBean) {

        // A new Message has what equal to 0. An event that matches no branch is still sent and
        // reaches the default case, which does nothing.
        Message message = new Message();
        int type = payEvtBean.getPayType();  // 支付方式
        int code = payEvtBean.getCode();  // 获取到支付业务装置所识别的值
        // A handler value of 8080 takes priority over the pay type, so result events skip the
        // pay-type checks.
        if (payEvtBean.getHander() == 8080) {
            message.what = 8080;
        } else {
            // 接收微信的消息
            if (type == -10 && code == 986364) {
                message.what = -10;
            }
            // 接收支付宝的消息
            else if (type == -11 && code == 986364) {
                message.what = -11;
            }
            // 接收银联的消息
            else if (type == -12 && code == 986364) {
                message.what = -12;
            }
        }

        message.obj = payEvtBean;
        handler.sendMessage(message);
    }
}
