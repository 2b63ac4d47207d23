/*
 * Shows a payment-success screen that returns to its caller with result code 4 once the
 * select-order button is tapped. The caller's own intent is reused, carrying the order id and rent
 * mode this screen received.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.shareres.R;

public class PaySuccessActivity extends BaseActivity {
    private String orderId;
    private int rentMode;
    private int type;

    @Override
    public void setRootView() {
        setContentView(R.layout.qr_pay_success);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // rentMode is 0 when the extra is absent.
        rentMode = getIntent().getIntExtra("rentMode", 0);
    }

    @Override
    @OnClick(R.id.select_order)
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.select_order) {
            // Reusing the launching intent keeps its other extras alongside the two written back.
            Intent intent = getIntent();
            intent.putExtra("orderId", orderId);
            intent.putExtra("rentMode", rentMode);
            setResult(4, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the first back press means this screen can only be left through select_order,
        // which is what sets the result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }
}
