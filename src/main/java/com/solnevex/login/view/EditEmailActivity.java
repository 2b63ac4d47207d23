/*
 * Lets the user enter a new email address and submit it. The complete button is enabled only while
 * the field holds text. On click the text must pass StringUtils.isEmail, and then updateEmail
 * posts user_email, plus user_id when a user is stored. NetHelper.reqPost is handed mHandler and
 * ZLConstants.UPDATEEMAIL, and the handler's UPDATEEMAIL case opens BindingEmailActivity with the
 * typed address. The title reads modify-email when the stored user already has an email and
 * bind-email otherwise.
 */
package com.solnevex.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * Description:绑定新邮箱
 */

public class EditEmailActivity extends BaseActivity {

    @BindView(R.id.all_park)
    TextView mBackText;
    @BindView(R.id.ll_type)
    ImageView mBackIv;
    @BindView(R.id.edit_name)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.alert_title)
    CleanEditText mEditEmail;
    @BindView(R.id.activity_address)
    TextView mTvComplete;

    /**
     * Receives the UPDATEEMAIL message given to reqPost and moves on to BindingEmailActivity. The
     * email is read from the field when the message arrives, not when the request was sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.UPDATEEMAIL:
                    Intent intent = new Intent(EditEmailActivity.this, BindingEmailActivity.class);
                    intent.putExtra("email", mEditEmail.getText().toString());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.edit_email);
    }

    @Override
    protected void initData() {
        // Hides the back icon and shows a cancel text label in the light black selector colour
        // instead.
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.login.R.string.cancel));
        mBackText.setTextColor(ContextCompat.getColorStateList(this,com.solnevex.login.R.color.light_black_text_selector));

        User user = SharedUtils.getUser(this);
        // A null user and an empty stored email both count as having no email, which gives the
        // bind title.
        if (user != null && StringUtils.isNotEmpty(user.getUser_email())) {
            mTitle.setText(getResources().getString(com.solnevex.login.R.string.modify_email));
        } else {
            mTitle.setText(getResources().getString(com.solnevex.login.R.string.bind_email));
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditEmail.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the complete button; the format is checked only on
                // click.
                if (s.length() > 0) {
                    mTvComplete.setBackgroundResource(com.solnevex.login.R.drawable.blue_shape_selector);
                    mTvComplete.setEnabled(true);
                } else {
                    mTvComplete.setBackgroundResource(com.solnevex.login.R.drawable.blue_unable_shape);
                    mTvComplete.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.edit_email_complete})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.login.R.id.edit_email_complete) {
            // An address with the wrong format shows a toast and sends nothing.
            boolean isEmail = StringUtils.isEmail(mEditEmail.getText().toString());
            if (isEmail) {
                updateEmail();//修改邮箱
            } else {
                ToastUtils.toast(getString(com.solnevex.login.R.string.un_right_email));
            }
        }
    }

    /**
     * 修改用户绑定邮箱
     */
    private void updateEmail() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateEmail");
        HttpParams params = new HttpParams();
        params.put("user_email", mEditEmail.getText().toString(), new boolean[0]);
        User user = SharedUtils.getUser(this);
        // Without a stored user the request carries only user_email.
        if (user != null) {
            params.put("user_id", user.getUser_id(), new boolean[0]);
        }
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.UPDATEEMAIL,true);
    }

}
