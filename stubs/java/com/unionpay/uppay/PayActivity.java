/*
 * Stand-in for the UnionPay payment control's screen, for this app: nothing is paid. It closes at
 * once with RESULT_OK and the extra pay_result, "cancel" unless a test chose the result through
 * UPPayAssistEx.setNextResultForTest. A "success" carries result_data {"data": tn, "sign": ""}.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

public class PayActivity extends Activity {

    public static final String EXTRA_TN = "paydata";
    public static final String EXTRA_MODE = "mode";
    /**
     * 测试指定的结果（由 UPPayAssistEx 放入）
     */
    public static final String EXTRA_RESULT = "standin_pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = getIntent().getStringExtra(EXTRA_RESULT);
        if (payResult == null) {
            payResult = "cancel";
        }
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        if ("success".equalsIgnoreCase(payResult)) {
            JSONObject resultData = new JSONObject();
            resultData.put("data", getIntent().getStringExtra(EXTRA_TN));
            resultData.put("sign", "");
            data.putExtra("result_data", resultData.toJSONString());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
