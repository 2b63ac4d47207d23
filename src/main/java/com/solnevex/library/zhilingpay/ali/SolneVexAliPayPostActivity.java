/*
 * Starts an Alipay payment with an order string from the intent, turns the SDK's result status
 * into a PayEvtBean on EventBus, and closes. The blocking SDK call runs on a new thread. Its
 * result map returns to the main thread through the handler, which passes the resultStatus entry
 * to payResult.
 */
package com.solnevex.library.zhilingpay.ali;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SolneVexAliPayPostActivity extends BaseActivity {

    private String module = "";
    private String orderId = "";
    /**
     * Order string passed to payV2; it is set in initData before the payment thread starts and
     * reads it.
     */
    private String data;

    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_zhi_ling_ali_h5_pay);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        data = getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA);
        // A null or empty order string closes the screen without calling the SDK.
        if (!"".equals(data) && data != null) {
            startPay();
        } else {
            finish();
        }
    }

    public void startPay() {
        // payV2 blocks until the payment flow returns, so it runs on its own thread rather than
        // the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SolneVexAliPayPostActivity.this);
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler was created on the main thread, so payResult and its toasts run
                // there.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> status = (Map<String, String>) msg.obj;
                    String resultStatus = status.get("resultStatus");
                    payResult(resultStatus);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void payResult(String result) {
        // 9000 and 8000 both post 986364, the code the result screens take to start waiting and
        // polling.
        if (result.equals("9000") || result.equals("8000")) {
            EventBus.getDefault().post(new PayEvtBean(-11, 986364));
        } else {
            switch (result) {
                case "4000":
                    Toast.makeText(this, "订单支付失败", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-11, -1));
                    break;
                case "5000":
                    Toast.makeText(this, "重复请求，该订单已存在", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-11, -1));
                    break;
                // 6001 posts -2 with no toast, and 6004 posts nothing; every branch still reaches
                // finish().
                case "6001":
                    EventBus.getDefault().post(new PayEvtBean(-11, -2));
                    break;
                case "6002":
                    Toast.makeText(this, "网络连接出错", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-11, -1));
                    break;
                case "6004":
                    break;
                default:
                    Toast.makeText(this, "支付错误", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-11, -1));
                    break;
            }
        }
        // Requests no transition animation for leaving this screen.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
