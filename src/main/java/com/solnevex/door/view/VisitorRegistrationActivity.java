/*
 * Shows a titled registration screen whose four buttons all go through one click handler; the base
 * class handles each click first, and back closes the screen.
 */
package com.solnevex.door.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;

/**
 * 类描述：访客登记
 */
public class VisitorRegistrationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(R.layout.door_visitor_registration);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客登记");
    }

    /**
     * All four ids share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.temporary_regist, R.id.long_term_regist, R.id.visitor_histor})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.temporary_regist://临时登记

                break;
            case R.id.long_term_regist://开通长期门禁

                break;
            case R.id.visitor_histor://访客记录

                break;
            default:
                break;
        }
    }
}
