/*
 * Shows a scanned code's text, read from the "result" intent extra, under a fixed title, and
 * closes when back is pressed.
 */
package com.solnevex.library.utils.zxing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

/**
 * @类描述： 二维码扫描结果
 */
public class ResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_address)
    TextView mResultText;

    @Override
    public void setRootView() {

        setContentView(com.solnevex.library.R.layout.code_result);
    }

    @Override
    protected void initData() {
        mTitle.setText("扫码结果");
        // A missing extra gives null here.
        String result = getIntent().getStringExtra("result");
        mResultText.setText(result);
    }





    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back view finishes the activity; other ids get nothing beyond the base
        // handling.
        if (view.getId()==com.solnevex.library.R.id.back){
            finish();
        }
    }
}
