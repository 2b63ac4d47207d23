/*
 * Shows the screen after a successful registration and sends each of its three buttons through
 * ARouter to another screen.
 */
package com.solnevex.login.view;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.login.R;
import com.solnevex.login.R2;

/**
 * 注册成功界面
 */
public class RegisterSuccessActivity extends BaseActivity {
    @Override
    public void setRootView() {
        setContentView(R.layout.register_complete);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * join_in opens "/join/company" with to_main true, look_at_look opens "/main/main_home" with
     * main_position "mine", and person_info opens "/perfect_person/info"; this activity is not
     * finished.
     */
    @OnClick({R2.id.join_in, R2.id.look_at_look, R2.id.person_info})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if(view.getId() == R.id.join_in){
            ARouter.getInstance().build("/join/company").withBoolean("to_main", true).navigation();
        }else if(view.getId() == R.id.look_at_look){
            ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();
        }else if(view.getId() == R.id.person_info){
            ARouter.getInstance().build("/perfect_person/info").navigation();
        }
    }
}
