/*
 * Email entry screen for binding. initData hides the back arrow and relabels the back control as
 * cancel. initWidget swaps the send button's background depending on whether the field has text;
 * this is only visual, and the button stays clickable. limitClick checks the text with
 * StringUtils.isEmail before updateEmail posts it to /api/RegisterUser/UpdateEmail.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * Screen for entering an email to bind. The send button sends a code to that email and goes on to
 * the binding step.
 */
public class ModifyEmailActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.modify_email_et)
    CleanEditText mModifyEmailEt;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.title)
    TextView mTitle;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.modify_email);
    }

    @Override
    protected void initData() {
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.login.R.string.cancel));
        mTitle.setText(getResources().getString(com.solnevex.login.R.string.bind_email));
    }

    @Override
    protected void initWidget() {
        mModifyEmailEt.addTextChangedListener(new TextWatcherListener() {
            //有输入内容时切换按钮背景
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes, so a tap on an empty field still reaches limitClick
                // and fails the email check there.
                if (s.length() > 0) {
                    mSendCode.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_shape_selector));
                } else {
                    mSendCode.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_unable_shape));
                }
            }
        });
    }

    @Override
    @OnClick({com.solnevex.login.R.id.back, com.solnevex.login.R.id.send_code})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.send_code) {//发送验证码
            // An invalid address shows a toast and sends no request.
            if (StringUtils.isEmail(mModifyEmailEt.getText().toString())) {
                updateEmail();
            } else {
                ToastUtils.toast(getString(com.solnevex.login.R.string.un_right_email));
            }
        }
    }

    /**
     * Sends the code to the entered email, then opens the binding screen with that email without
     * closing this one, so going back returns here.
     */
    private void updateEmail() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateEmail");
        HttpParams params = new HttpParams();
        // The address is read from the field at the moment of the tap.
        params.put("user_email", mModifyEmailEt.getText().toString());
        User user = SharedUtils.getUser(this);
        if (user != null) {
            // user_id is sent only when a stored user exists; otherwise the request carries just
            // the email.
            params.put("user_id", user.getUser_id());
        }
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Intent intent = new Intent(ModifyEmailActivity.this, BindingEmailActivity.class);
                // The field is read again when the response arrives, so the extra holds whatever
                // text the field has at that moment.
                intent.putExtra("email", mModifyEmailEt.getText().toString());
                startActivity(intent);
            }
        });
    }
}
