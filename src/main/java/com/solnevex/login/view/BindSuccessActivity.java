/*
 * Shows the bind-completed screen. Tapping its confirm button routes through ARouter to the main
 * home page, with the extra main_position set to mine.
 */
package com.solnevex.login.view;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.login.R;

public class BindSuccessActivity extends BaseActivity {
    @Override
    public void setRootView() {
        setContentView(R.layout.bind_complete);
    }

    @OnClick(R.id.confirm)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == R.id.confirm) {
            ARouter.getInstance()
                    .build("/main/main_home")
                    .withString("main_position", "mine")
                    .navigation();
        }
    }
}
