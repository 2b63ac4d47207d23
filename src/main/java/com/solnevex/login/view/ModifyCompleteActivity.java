/*
 * Shows the completion screen after a phone-number change, or after binding an email when the
 * "type" extra is "email". initData picks the title and, in email mode, hides the later button and
 * shows the bound address. limitClick then routes the user: in email mode the confirm button opens
 * /account/safe. Otherwise login-now closes this screen and calls loginToHome, and login-later
 * opens the main home on the "mine" tab and removes the stored user.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;

public class ModifyCompleteActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.usable_area)
    TextView mLoginNow;
    @BindView(R.id.apartment)
    TextView mLoginLater;
    @BindView(R.id.use_state)
    TextView mModifyComplete;
    @BindView(R.id.admission_time)
    TextView mModifyCompleteTip;

    /**
     * Null when the intent or the extra is missing; only the value "email" changes behaviour.
     */
    private String mType;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.modify_complete);
    }

    @Override
    protected void initData() {
        super.initData();
        // The phone-number title is the default and is replaced only in email mode.
        String modify=getResources().getString(com.solnevex.login.R.string.modify_phone_num_3);
        Intent intent =getIntent();
        if (intent!=null){
            mType = intent.getStringExtra("type");
            if ("email".equals(mType)){
                modify = getResources().getString(com.solnevex.login.R.string.bind_email);
                String email = intent.getStringExtra("email");
                mLoginLater.setVisibility(View.GONE);
                mModifyComplete.setText(getResources().getString(com.solnevex.login.R.string.email_already_binding));
                mModifyCompleteTip.setText(email);
                mLoginNow.setText(getResources().getString(com.solnevex.login.R.string.comfirm));
            }
        }
        // The back control is hidden in both modes, so the screen is left through its buttons.
        mBack.setVisibility(View.GONE);
        mTitle.setText(modify);
    }

    @Override
    @OnClick({com.solnevex.login.R.id.login_now, com.solnevex.login.R.id.login_later})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId()==com.solnevex.login.R.id.login_now) {//立即登录
            // In email mode this screen stays open beneath the account-safety screen.
            if ("email".equals(mType)){
                ARouter.getInstance().build("/account/safe").navigation();
            }else {
                // This screen is closed through AppManager before loginToHome opens the home
                // screen.
                AppManager.finishActivity(ModifyCompleteActivity.class);
                LoginUtils.loginToHome(this);
            }

        }else if (view.getId()==com.solnevex.login.R.id.login_later){
            //稍后登录
            ARouter.getInstance().build("/main/main_home").withString("main_position","mine").navigation();
            //清空用户信息
            SharedUtils.remove(this,"user");
            // Navigation starts first and the stored "user" is removed before this screen is
            // finished.
            AppManager.finishActivity(ModifyCompleteActivity.class);
        }
    }
}
