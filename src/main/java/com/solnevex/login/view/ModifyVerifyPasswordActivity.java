/*
 * Checks the user's current password before they change their phone number or email. The "type"
 * extra sets the title and, once the CheckUserPwd reply arrives through the handler, chooses the
 * next screen: ModifyPhoneStepTwoActivity for "phone" or EditEmailActivity for "email". The
 * next-step text button stays disabled and gray until the password field has text. Back closes the
 * screen, and forget_password opens ResetPasswordActivity.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.CleanEditText;

/**
 * 修改手机号/邮箱验证密码界面
 */
public class ModifyVerifyPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_type)
    ImageView mBackIv;
    @BindView(R.id.all_park)
    TextView mBackText;
    @BindView(R.id.show_order_detail_rel)
    TextView mMore;
    @BindView(R.id.sign_end_time)
    CleanEditText mModifyPhoneEt;
    private String mType;

    /**
     * The reply to the request tagged CHECKUSERPWD in checkUserPwd arrives here on the main
     * looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // With any other type, including a missing extra (null, which equals() handles),
                // neither screen opens and this screen stays.
                case ZLConstants.CHECKUSERPWD:
                    // 密码校验正确
                    if ("phone".equals(mType)) {
                        // 修改手机号
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, ModifyPhoneStepTwoActivity.class));
                    } else if ("email".equals(mType)) {
                        // 修改邮箱
                        startActivity(new Intent(ModifyVerifyPasswordActivity.this, EditEmailActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_verify_password);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // If type is missing or unknown, the title keeps whatever the layout defines.
        if (intent != null) {
            mType = intent.getStringExtra("type");
            if ("phone".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_phone_num_1));
            } else if ("email".equals(mType)) {
                mTitle.setText(getResources().getString(R.string.modify_email));
            }
        }
        // The header is restyled: the back icon is hidden, the back text reads cancel, and the
        // right-hand text becomes a next-step button that starts disabled.
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mMore.setText(getResources().getString(R.string.next_step));
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.unable_blue));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mModifyPhoneEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here; whether the password is correct is decided by
                // the server after next step is tapped.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));

                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.more, R.id.forget_password})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
           // Cancel simply closes the screen without contacting the server.
           finish();
        } else if (v.getId() == R.id.more) {
            //下一步
            checkUserPwd();
        } else if (v.getId() == R.id.forget_password) {
            // 忘记密码
            startActivity(new Intent(this, ResetPasswordActivity.class));
        }
    }

    /**
     * Sends the typed password as user_pwd. The handler and the CHECKUSERPWD tag are passed so
     * that the reply is dispatched to handleMessage above.
     */
    private void checkUserPwd() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/CheckUserPwd");
        HttpParams params = new HttpParams();
        // 密码
        params.put("user_pwd", mModifyPhoneEt.getText().toString());
        NetHelper.reqPost(this, url, params, handler, ZLConstants.CHECKUSERPWD);
    }
}
