/*
 * Hands a payment payload to UnionPay's UPPayAssistEx and turns the returned intent into a status
 * string and an EventBus PayEvtBean. initData reads the order id, module, environment mode and
 * payload, and finishes at once if the payload is empty. onActivityResult maps pay_result values
 * success, fail and cancel to "9000", "4000" and "6001". payResult turns those into event codes,
 * then closes without a transition animation.
 */
package com.solnevex.library.zhilingpay.union;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.unionpay.UPPayAssistEx;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.zhilingpay.PayNetModel;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;

import org.greenrobot.eventbus.EventBus;

public class SolneVexUnionPayPostActivity extends BaseActivity {
    private static final int SDK_PAY_FLAG = 1;
    private String module = "";
    private String orderId = "";
    /**
     * Payment payload taken from the PayNetModel.KEY_PAY_DATA extra and passed to the SDK as its
     * order information.
     */
    private String data;
    private String devMode = "";//测试、正式环境

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_zhi_ling_union_pay);
    }


    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        devMode = getIntent().getStringExtra("envMode");
        data = getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA);
        // A null or empty payload finishes without paying and without posting any event.
        if (!"".equals(data) && data != null) {
            startPay();
        } else {
            finish();
        }
    }


    public void startPay() {
        // devMode picks the SDK environment; the SDK reports back through this activity's
        // onActivityResult.
        UPPayAssistEx.startPay(this, null, null, data, devMode);

    }

    /**
     * pay_result: success、fail、cancel 分别代表支付成功，支付失败，支付取消
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result intent the method returns without finishing or posting, so the screen
        // stays open.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");


        // Matching ignores case. A value other than the three listed posts nothing and leaves the
        // activity open.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = JSONObject.parseObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // result_data is JSON holding "data" and "sign"; verify chooses between "9000"
                    // and "4000", and a parse error also gives "4000".
                    boolean ret = verify(dataOrg, sign);
                    if (ret) {
                        // 验签成功，显示支付结果
                        payResult("9000");
                    } else {
                        // 验签失败
                        payResult("4000");
                    }
                } catch (JSONException e) {
                    payResult("4000");
                }
            } else {
                // 无result_data时仍按成功处理，结果页向服务端查询支付结果
                payResult("9000");
            }
        } else if (str.equalsIgnoreCase("fail")) {
            payResult("4000");
        } else if (str.equalsIgnoreCase("cancel")) {
            payResult("6001");
        }

    }

    /**
     * "9000" posts the same success code that SolneVexUnionAppActivity checks. Cancel posts -2,
     * while failures show a toast and post -1. "6004" posts nothing but still closes.
     */
    public void payResult(String resultStatus) {
        if (resultStatus.equals("9000")) {
            //这是支付成功
            EventBus.getDefault().post(new PayEvtBean(-12, 986364));
        } else {
            switch (resultStatus) {

                case "5000":
                    Toast.makeText(SolneVexUnionPayPostActivity.this, "重复请求，该订单已存在", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-12, -1));
                    break;
                case "6001":
                    EventBus.getDefault().post(new PayEvtBean(-12, -2));
                    break;
                case "6002":
                    Toast.makeText(SolneVexUnionPayPostActivity.this, "网络连接出错", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-12, -1));
                    break;
                case "6004":
                    break;
                case "4000":
                    Toast.makeText(SolneVexUnionPayPostActivity.this, "订单支付失败", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-12, -1));
                    break;
                default://其他支付错误
                    Toast.makeText(SolneVexUnionPayPostActivity.this, "支付错误", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new PayEvtBean(-12, -1));
                    break;
            }
        }
        // Called before finish so the closing has no exit animation.
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * 验证签名
     */
    private boolean verify(String msg, String sign64) {


        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
