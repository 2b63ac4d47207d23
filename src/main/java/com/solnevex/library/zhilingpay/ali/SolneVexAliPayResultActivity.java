/*
 * Confirms a gateway payment on a result screen. The intent's start code either closes the screen
 * or starts a wait that counts down from ten seconds, querying the server at the start and again
 * at five seconds left. Query results and the timeout reach the handler, which clears or sets
 * isSelect, redraws the state and records PAY_CODE. limitClick reads PAY_CODE to choose between
 * posting an event and leaving, or retrying and opening help. Running out of time cancels
 * outstanding requests and shows the failure state.
 */
package com.solnevex.library.zhilingpay.ali;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Same flow as SolneVexAliAppActivity, but it polls selectPayGateway and treats only payStatus "1"
 * as paid.
 */
public class SolneVexAliPayResultActivity extends BaseActivity {


    /**
     * Stays 0 until the handler first sets it. A timeout stores PAY_WAIT, so only PAY_SUCCESS
     * switches the buttons to their leave-with-event role.
     */
    private int PAY_CODE = 0;

    private static final int PAY_SUCCESS = 10000;
    private static final int PAY_WAIT = 10001;
    private static final int PAY_FAIL = 10003;
    @BindView(R.id.select_order)
    TextView selectOrder;
    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.status_title)
    TextView statusTitle;
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.pay_success)
    RelativeLayout paySuccess;

    /**
     * Countdown seconds, reset to 10 only when they run out.
     */
    private volatile int time = 10;
    /**
     * select() sends a query only while this is true; success and timeout clear it.
     */
    private volatile boolean isSelect = true;
    private String module = "";
    private String orderId = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.activity_zhi_ling_ali_pay);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        // A missing extra gives 0, which just closes the screen.
        int code = getIntent().getIntExtra(PayEvtBean.class.getSimpleName(), 0);
        payResult(code);
    }

    /**
     * 986364 starts the waiting state, the countdown and the first query. -1 shows a toast and
     * falls through into finish(). Anything else only finishes.
     */
    public void payResult(int result) {
        switch (result) {
            case 986364:
                paySuccess.setVisibility(View.VISIBLE);
                setVisibility(PAY_WAIT);
                postTimeView();
                select();
                break;
            case -1:
                ToastUtils.toast("订单支付失败");
            default:
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.select_order, R.id.back_home, R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        // Both buttons are hidden while waiting, so a retry or the help page only happens after
        // the countdown has stopped. This keeps a second tick chain from starting alongside the
        // first.
        if (v.getId() == com.solnevex.library.R.id.select_order) {
            if (PAY_CODE == PAY_SUCCESS) {
                EventBus.getDefault().post(new PayEvtBean(8080, "-3", -11, 986364));
                finish();
            } else {
                isSelect = true;
                postTimeView();
                select();
                setVisibility(PAY_WAIT);
            }
        } else if (v.getId() == com.solnevex.library.R.id.back_home) {
            if (PAY_CODE == PAY_SUCCESS) {
                EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
                finish();
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "支付问题");
                String url = SolneVexConfig.getAgreementUrl("pay_help_document");
                String park_id = SharedUtils.getParkId(this);
                // Appends the stored park id as pid.
                url = url + "&pid=" + park_id;
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (v.getId() == com.solnevex.library.R.id.back) {
            EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
            finish();
        }
    }

    /**
     * Sets the icon, title and buttons for each state; back is made visible only by the failure
     * state.
     */
    private void setVisibility(int type) {
        switch (type) {
            case PAY_WAIT:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.GONE);
                backHome.setVisibility(View.GONE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_wait);
                statusTitle.setText("订单支付中 " + time);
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
            case PAY_SUCCESS:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.VISIBLE);
                backHome.setVisibility(View.VISIBLE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_success);
                statusTitle.setText("支付成功");
                selectOrder.setText("查看订单");
                backHome.setText("返回首页");
                break;
        }
    }

    public void select() {
        if (isSelect) {
            PayNetModel model = new PayNetModel(this, module);
            // The response's getRepData() is parsed as JSON. A status other than "1" leaves the
            // countdown running, and a parse failure is printed and ignored. Either way, the
            // screen times out unless a later query returns "1".
            model.selectPayGateway(orderId, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    try {
                        String payStatus = JSONObject.parseObject(result.getRepData()).getString("payStatus");
                        if ("1".equals(payStatus)) {
                            handler.sendEmptyMessage(PAY_SUCCESS);
                            handler.removeCallbacks(runnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, false);
        }
    }

    /**
     * Bound to the main thread's looper, so changes from the callback and the ticks are applied
     * there in order.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_SUCCESS:
                    // Clearing isSelect keeps any later select() call from sending another query.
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
                    // Cancels requests tagged with mActivity, so a query still running after the
                    // timeout is dropped.
                    if (OkGo.getInstance() != null) {
                        OkGo.getInstance().cancelTag(mActivity);
                    }
                    setVisibility(PAY_FAIL);
                    // Failure records PAY_WAIT, which keeps the buttons in retry-and-help mode.
                    PAY_CODE = PAY_WAIT;
                    break;
            }
        }
    };

    /**
     * Traced from 10: the first nine ticks count down to 1 and repost. The tenth tick reaches 0,
     * resets to 10, sends PAY_FAIL and removes itself. The repeat query fires on the tick where
     * time becomes 5.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                isSelect = false;
                // Resetting here gives a later retry a full ten seconds.
                time = 10;
                handler.sendEmptyMessage(PAY_FAIL);
                handler.removeCallbacks(runnable);
            } else {
                postTimeView();
            }
            if (time == 5) {
                select();
            }
            // Also runs on the timeout tick, showing 10 until the failure message redraws the
            // title.
            statusTitle.setText("订单处理中 " + time);
        }
    };

    private void postTimeView() {
        // Schedules one tick a second later; the runnable reposts itself until time runs out.
        handler.postDelayed(runnable, 1000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key is swallowed, so a single press cannot close this
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
