/*
 * Confirms that the account was cancelled, with a message that includes the app title. The back
 * button is hidden, so confirm is the only way on. Confirm finishes every activity through
 * AppManager and then routes to the main home page with main_position set to "mine".
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.AppManager;

public class CancelAccountSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.nested_scroll)
    TextView tvTip;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.cancel_account_success);
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(com.solnevex.login.R.id.back).setVisibility(View.INVISIBLE);
        mTitle.setText("注销成功");
        String message = "你的"+ ZLConfig.getAppTitle() + "账号已注销" ;
        tvTip.setText(message);

    }


    @OnClick(R.id.confirm)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.confirm) {
            // All activities are finished first, so the cancellation screens and the earlier stack
            // are gone before the home route opens.
            AppManager.finishAllActivity();
            ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();

        }
    }
}
