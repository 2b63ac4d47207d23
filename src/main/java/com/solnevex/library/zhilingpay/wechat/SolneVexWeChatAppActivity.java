/*
 * Shows the outcome of a WeChat payment for one order and checks it with a status query before
 * calling it a success. initData reads the order id, module and a result code from the launching
 * Intent. Only code 986364 keeps the screen open: it shows the waiting layout, sends a query and
 * starts a ten-second countdown run by runnable on handler. A successful query stops the countdown
 * and shows the success layout, while running out of time cancels requests and shows the failure
 * layout. PAY_CODE, isSelect and time are the state shared by the clicks, the query callback and
 * the countdown.
 */
package com.solnevex.library.zhilingpay.wechat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description :支付结果页面
 */
public class SolneVexWeChatAppActivity extends BaseActivity {


    /**
     * These also serve as handler message codes, and setVisibility picks its layout from them.
     */
    private static final int PAY_SUCCESS = 10000; //支付成功
    private static final int PAY_WAIT = 10001;    //支付等待
    private static final int PAY_FAIL = 10003;    //支付失败
    @BindView(R.id.finger_auth)
    TextView selectOrder;
    @BindView(R.id.tv_finger_auth)
    TextView backHome;
    @BindView(R.id.ll_finger_auth)
    TextView statusTitle;
    @BindView(R.id.unband_wechat_more)
    ImageView imgSuccess;
    @BindView(R.id.name)
    RelativeLayout paySuccess;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;
    /**
     * Set only in handleMessage and 0 until then; the PAY_FAIL case never writes it, so after a
     * timeout limitClick treats both buttons as retry and help actions.
     */
    private int PAY_CODE = 0;

    /**
     * Seconds left in the current round; runnable resets it to 10 on expiry, so a retry counts
     * down from 10 again.
     */
    private volatile int time = 10;
    /**
     * select() sends a query only while this is true; success and timeout clear it, and a retry
     * sets it again first.
     */
    private volatile boolean isSelect = true;
    private String module = "";
    private String orderId = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.activity_zhi_ling_we_chat_app_activty);
    }

    @Override
    protected void initData() {

        // getStringExtra yields null for a missing extra; both values go to PayNetModel in
        // select().
        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        //支付结果
        int code = getIntent().getIntExtra(PayEvtBean.class.getSimpleName(), 0);
        // A missing extra reads as 0, which payResult treats like any other non-986364 code and
        // finishes the screen.
        payResult(code);
    }

    @OnClick({R.id.select_order, R.id.back_home, R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.library.R.id.select_order) {

            // After a confirmed success this posts the -3 event and closes; on the failure layout
            // it restarts confirmation with a new countdown and query.
            if (PAY_CODE == PAY_SUCCESS) {
                //支付成功，前往支付详情
                EventBus.getDefault().post(new PayEvtBean(8080, "-3", -11, 986364));
                finish();
            } else {
                // Must be set before select(), which sends nothing while isSelect is false.
                isSelect = true;
                postTimeView();
                select();
                setVisibility(PAY_WAIT);


            }

        } else if (view.getId() == com.solnevex.library.R.id.back_home) {
            // On success this posts the -4 event and closes; otherwise it opens the payment help
            // page in WebViewActivity.
            if (PAY_CODE == PAY_SUCCESS) {
                //支付成功，返回首页
                EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
                finish();
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "支付问题");
                String url = SolneVexConfig.getAgreementUrl("pay_help_document");
                String park_id = SharedUtils.getParkId(this);
                // The park id is appended with '&' as a pid parameter after whatever
                // getAgreementUrl returns.
                url = url + "&pid=" + park_id;
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.library.R.id.back) {

            // This row is only made visible by the failure layout; it posts -4 and closes whatever
            // PAY_CODE holds.
            EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
            finish();
        }
    }

    /**
     * Scans the installed packages and returns true at the first one matching the fixed name; a
     * null list or no match gives false.
     */
    public boolean isWeiChatAvilible() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Values other than the three codes leave the views unchanged. The waiting layout hides both
     * buttons, so retry and help can only be pressed from the success or failure layouts.
     */
    private void setVisibility(int type) {
        switch (type) {

            case PAY_SUCCESS:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.VISIBLE);
                backHome.setVisibility(View.VISIBLE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_success);

                statusTitle.setText("支付成功");
                selectOrder.setText("查看订单");
                backHome.setText("返回首页");
                break;
            case PAY_WAIT:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.GONE);
                backHome.setVisibility(View.GONE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_wait);
                // Initial text only; each runnable tick replaces the title with its own countdown
                // text.
                statusTitle.setText("订单支付中" + time);
                break;
            case PAY_FAIL:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.VISIBLE);
                backHome.setVisibility(View.VISIBLE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_fail);
                statusTitle.setText("订单支付异常");
                selectOrder.setText("查询支付结果");
                backHome.setText("支付遇到问题");
                back.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * -1 adds a failure toast before closing, and every code other than 986364, including the
     * default 0, finishes the screen.
     */
    public void payResult(int type) {
        if (type == 986364) {
            //微信支付成功，等待查询支付结果
            paySuccess.setVisibility(View.VISIBLE);
            setVisibility(PAY_WAIT);
            // The countdown is armed before the first query, so a query that never succeeds still
            // ends in the failure layout after ten ticks.
            postTimeView();
            select();
        } else {
            switch (type) {
                case -1:
                    ToastUtils.toast("订单支付失败");
                    break;
            }
            finish();
        }
    }

    /**
     * Only onSuccess is handled, so a failed or unanswered request changes nothing and the
     * countdown decides the outcome; the trailing false goes straight to selectPay.
     */
    public void select() {
        if (isSelect) {
            PayNetModel payNetModel = new PayNetModel(this, module);
            payNetModel.selectPay(orderId, "wechat", new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    handler.sendEmptyMessage(PAY_SUCCESS);
                    // Removes the pending tick so a later timeout cannot replace the success
                    // layout.
                    handler.removeCallbacks(runnable);
                }

            }, false);
        }

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case PAY_SUCCESS:
                    isSelect = false;
                    setVisibility(PAY_SUCCESS);
                    PAY_CODE = PAY_SUCCESS;

                    break;
                case PAY_WAIT:
                    isSelect = true;
                    select();
                    setVisibility(PAY_WAIT);
                    PAY_CODE = PAY_WAIT;
                    break;
                case PAY_FAIL:
                    isSelect = false;
                    // Cancels the requests OkGo holds under the mActivity tag before the failure
                    // layout is shown.
                    if (OkGo.getInstance() != null)
                        OkGo.getInstance().cancelTag(mActivity);
                    setVisibility(PAY_FAIL);
                    break;
            }
        }
    };

    private void postTimeView() {
        handler.postDelayed(runnable, 1000);
    }

    // 每秒倒计时一次，超时后按支付失败处理
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 10: one second after arming, time is 9; the fifth tick reaches 5 and
            // sends a second query; the tenth reaches 0, resets time to 10, sends PAY_FAIL and is
            // not rescheduled.
            time--;
            if (time <= 0) {
                isSelect = false;
                time = 10;
                handler.sendEmptyMessage(PAY_FAIL);
                handler.removeCallbacks(runnable);
            } else {
                postTimeView();
            }
            // Cannot match on the expiring tick, because time was just reset to 10.
            if (time == 5) {
                select();
            }
            // On the expiring tick this briefly shows 10 until PAY_FAIL is handled and the failure
            // title replaces it.
            statusTitle.setText("订单处理中 " + time);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key event is consumed, so the hardware back key never leaves this screen;
        // events with a nonzero repeat count still reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
