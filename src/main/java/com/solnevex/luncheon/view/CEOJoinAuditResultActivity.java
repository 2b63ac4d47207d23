/*
 * Shows the ceo_audit_result screen that CEOJoinActivity opens after a successful photo upload,
 * sets its title and closes it when back is pressed.
 */
package com.solnevex.luncheon.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

public class CEOJoinAuditResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;


    @Override
    public void setRootView() {
        setContentView(R.layout.ceo_audit_result);
    }

    @Override
    protected void initData() {
        mTitle.setText("申请加入");
    }



    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }



}
