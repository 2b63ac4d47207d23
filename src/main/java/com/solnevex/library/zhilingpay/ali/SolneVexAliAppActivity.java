/*
 * Shows the outcome screen after an Alipay app payment and confirms it with the server. A start
 * code from the intent either closes the screen or enters a waiting state with a ten-second
 * countdown, querying the order at the start and again when five seconds remain. A successful
 * query sends PAY_SUCCESS through the handler and stops the countdown, while reaching zero sends
 * PAY_FAIL. The handler records PAY_CODE, and limitClick reads it to decide whether the buttons
 * post an event and leave, or retry and open help.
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
import android.widget.Toast;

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
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

public class SolneVexAliAppActivity extends BaseActivity {


    /**
     * Stays 0 until the handler first sets it. A timeout stores PAY_WAIT rather than PAY_FAIL, so
     * only PAY_SUCCESS switches the buttons to their leave-with-event role.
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
     * Seconds left in the countdown, shared by the runnable and the waiting title.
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
        // The start code is stored under the PayEvtBean simple class name; a missing extra gives
        // 0, which just closes the screen.
        int code = getIntent().getIntExtra(PayEvtBean.class.getSimpleName(), 0);
        payResult(code);
    }

    /**
     * 986364 enters the waiting state and starts the countdown and first query. -1 shows a failure
     * toast and, having no break, falls through to finish(). Any other value only finishes.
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
                Toast.makeText(this, "订单支付失败", Toast.LENGTH_LONG).show();
            default:
                finish();
                break;
        }
    }

    @Override
    @OnClick({R.id.select_order, R.id.back_home, R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        // Both buttons are hidden while waiting, so a retry or the help page can only happen after
        // the countdown has stopped. This keeps a second tick chain from running alongside the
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
     * Sets the icon, title and buttons for each state; only the failure state makes back visible.
     */
    private void setVisibility(int type) {
        switch (type) {
            case PAY_WAIT:
                paySuccess.setVisibility(View.VISIBLE);
                selectOrder.setVisibility(View.GONE);
                backHome.setVisibility(View.GONE);
                imgSuccess.setImageResource(com.solnevex.library.R.mipmap.detail_state_wait);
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

    /**
     * Any successful response counts as paid here, since the body is not read. Removing the
     * runnable stops the countdown so the timeout cannot later overwrite the success state.
     */
    public void select() {
        if (isSelect) {
            PayNetModel model = new PayNetModel(this, module);
            model.selectPay(orderId, "alipay", new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    handler.sendEmptyMessage(PAY_SUCCESS);
                    handler.removeCallbacks(runnable);
                }
            }, false);
        }
    }

    /**
     * Bound to the main thread's looper, so the network callback's and the ticks' state changes
     * are applied there in order.
     */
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
     * Traced from 10: the first nine ticks bring time down to 1 and repost. The tenth tick reaches
     * 0, resets time to 10, sends PAY_FAIL and removes itself. The repeat query fires on the tick
     * where time becomes 5, about five seconds after the first.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                isSelect = false;
                // Reset before the failure so a later retry gets a full ten seconds.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key is consumed, so a single press cannot close this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
