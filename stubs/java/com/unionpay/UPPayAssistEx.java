/*
 * Stand-in for the UnionPay payment control (UPPayAssistEx), for this app: no payment is made.
 * startPay opens the stand-in PayActivity for a result, which answers the caller's
 * onActivityResult with pay_result "cancel" (unpaid).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /**
     * startPay 的返回值：控件已调起
     */
    public static final int PLUGIN_VALID = 0;
    /**
     * startPay 的返回值：无法调起（参数缺失或不是从 Activity 调起）
     */
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * 调起支付的 requestCode，结果带 pay_result 回到调用方的 onActivityResult
     */
    public static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * @param orderInfo 交易流水号
     * @param mode      "00" 正式环境，"01" 测试环境
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity) || orderInfo == null || orderInfo.isEmpty()) {
            return PLUGIN_NOT_FOUND;
        }
        // spId and sysProvider are ignored and mode changes nothing here, whereas UnionPay's
        // control uses mode to pick its production or test environment.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_TN, orderInfo);
        intent.putExtra(PayActivity.EXTRA_MODE, mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
