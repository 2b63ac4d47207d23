/*
 * Shows the outcome screen after a union payment and polls the server until the order reports paid
 * or ten seconds run out. initData reads orderId, module and a result code from the intent. A
 * matching code shows the waiting layout, starts the one-second countdown runnable and fires
 * select(); any other code closes the screen. The countdown and the query callback both report
 * through the handler, which switches the layout with setVisibility and records PAY_CODE. The
 * volatile isSelect and time are shared between these paths. Clicks then post a PayEvtBean on
 * EventBus and close, restart polling, or open a help page.
 */
package com.solnevex.library.zhilingpay.union;

import android.content.Intent;
import android.os.Handler;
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
import com.solnevex.library.R2;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

public class SolneVexUnionAppActivity extends BaseActivity {
    /**
     * Used both as handler message codes and as layout states in setVisibility; PAY_CODE keeps the
     * last one handled so limitClick can tell whether success was reached.
     */
    private static final int PAY_SUCCESS = 10000;
    private static final int PAY_WAIT = 10001;
    private static final int PAY_FAIL = 10003;
    @BindView(R.id.name)
    RelativeLayout paySuccess;
    @BindView(R.id.finger_auth)
    TextView selectOrder;
    @BindView(R.id.tv_finger_auth)
    TextView backHome;
    @BindView(R.id.ll_finger_auth)
    TextView statusTitle;
    @BindView(R.id.unband_wechat_more)
    ImageView imgSuccess;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;

    /**
     * 当前状态码
     */
    private int PAY_CODE = 0;
    /**
     * 剩余时间
     */
    private volatile int time = 10;
    /**
     * 是否查询
     */
    private volatile boolean isSelect = true;
    private String module = "";  //payNetModule的标识
    private String orderId = "";  //订单id
    /**
     * A Handler built without a Looper binds to the thread creating the activity, so the view
     * changes below run on that thread even when triggered from the query callback.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                case PAY_SUCCESS:
                    // Cleared first so any select() still triggered by a pending tick does
                    // nothing.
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
                    // Cancels OkGo requests tagged with mActivity when the countdown gives up.
                    if (OkGo.getInstance() != null) {
                        OkGo.getInstance().cancelTag(mActivity);
                    }
                    setVisibility(PAY_FAIL);
                    PAY_CODE = 10001;
                    break;
            }

        }

        ;

    };
    /**
     * One countdown tick, rescheduled through postTimeView until time reaches 0. From 10, the tick
     * that brings it to 5 also fires a second select(). The tick that reaches 0 sends PAY_FAIL,
     * resets time to 10 and stops rescheduling, so polling lasts about ten seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                isSelect = false;
                time = 10;
                handler.sendEmptyMessage(PAY_FAIL);
                handler.removeCallbacks(runnable);
            } else {
                postTimeView();
            }
            // Checked after the decrement, so the extra query runs on the fifth tick.
            if (time == 5) {
                select();
            }
            // Also runs on the timeout tick, but PAY_FAIL is handled after run returns, and
            // setVisibility(PAY_FAIL) then replaces this text with the failure title.
            statusTitle.setText("订单处理中" + time);

        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.activity_zhi_ling_union_pay);
    }


    @Override
    protected void initData() {
        // orderId and module are passed to every select() query. A missing int extra gives 0,
        // which payResult treats as not successful and closes the screen.
        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        int code = getIntent().getIntExtra(PayEvtBean.class.getSimpleName(), 0);
        payResult(code);
    }

    /**
     * Only the one success code shows the waiting screen. -1 shows a failure toast before closing,
     * and every other value, including 0, closes silently.
     */
    public void payResult(int type) {

        if (type == 986364) {
            paySuccess.setVisibility(View.VISIBLE);
            setVisibility(PAY_WAIT);
            // The first tick is due in one second, while select() queries at once because isSelect
            // starts true.
            postTimeView();
            select();

        } else {
            switch (type) {
                case -1:
                    Toast.makeText(SolneVexUnionAppActivity.this, "订单支付失败", Toast.LENGTH_LONG).show();
                    break;
            }
            finish();
        }

    }


    @Override
    @OnClick({R2.id.select_order, R2.id.back_home, R2.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.library.R.id.select_order) {
            // After success, select_order posts an event with "-3" and back_home posts one with
            // "-4", then each closes. Before success, select_order restarts polling and back_home
            // opens the help page.
            if (PAY_CODE == PAY_SUCCESS) {
                EventBus.getDefault().post(new PayEvtBean(8080, "-3", -11, 986364));
                finish();
            } else {
                // time is back at 10 after a timeout, so a retry gets a fresh ten-second window.
                isSelect = true;
                postTimeView();
                select();
                setVisibility(PAY_WAIT);
            }
        } else if (view.getId() == com.solnevex.library.R.id.back_home) {
            if (PAY_CODE == PAY_SUCCESS) {
                EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
                finish();
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "支付问题");
                String url = SolneVexConfig.getAgreementUrl("pay_help_document");
                String park_id = SharedUtils.getParkId(this);
                // The park id is joined with "&", which presumes the URL already carries a query
                // part.
                url = url + "&pid=" + park_id;
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.library.R.id.back) {
            // The back view always posts the "-4" event and closes, whatever the payment state.
            EventBus.getDefault().post(new PayEvtBean(8080, "-4", -11, 986364));
            finish();
        }
    }

    /**
     * 设置显示
     */
    private void setVisibility(int type) {
        // PAY_WAIT hides both buttons so nothing can be pressed while polling; PAY_FAIL also
        // reveals the back view.
        switch (type) {
            case PAY_SUCCESS://支付成功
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
        }
    }

    /**
     * 查询订单
     */
    public void select() {
        // Any onSuccess counts as paid without reading the result. Errors are ignored and the
        // countdown decides failure.
        if (isSelect) {
            new PayNetModel(SolneVexUnionAppActivity.this, module).selectPay(orderId, "alipay", new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    handler.sendEmptyMessage(PAY_SUCCESS);
                    // Stops the countdown so it cannot send PAY_FAIL after success.
                    handler.removeCallbacks(runnable);
                }

                @Override
                public void onError(NetBean error) {

                }
                @Override
                public void onNetConned(NetBean error) {

                }
            }, false);
        }
    }

    private void postTimeView() {
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press, so the screen can only be left through its buttons;
        // repeated key events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
