/*
 * Links a WeChat sign-in to a phone account. It reads the WeChat id, avatar URL, name and code
 * passed in the Intent, shows the avatar and name, and enables the next button once 11 characters
 * are typed. On next, a legal number is checked with the server, and the result decides how
 * WeiXinLoginRegisterActivity is started: a success reply starts it with isLogin false, repCode 1
 * starts it with isLogin true, and repCode 2 shows that the number is already bound.
 */
package com.solnevex.login.view;

import android.content.Intent;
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
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;

/**
 * 微信绑定手机
 */
public class WeiXinBindPhoneActivity extends BaseActivity{

    @BindView(R.id.ll_sign_success)
    CleanEditText mPhone;
    @BindView(R.id.return_goods)
    TextView mNext;
    @BindView(R.id.photo)
    ImageView mHead;
    @BindView(R.id.lert_title)
    TextView mName;

    /**
     * Intent extras kept for the next screen; toBindOrRegister passes all four on unchanged.
     */
    private String mWxOpenId;
    private String mUrl;
    private String mExtraName;
    private String mCode;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.weixin_bind_phone);
    }

    @Override
    protected void initData() {
        Intent it  = getIntent();
        mWxOpenId = it.getStringExtra("WxOpenId");
        mUrl = it.getStringExtra("icon_url");
        mExtraName = it.getStringExtra("name");
        mCode = it.getStringExtra("code");
        mName.setText(mExtraName);
        GlideUtils.loadImageCircle(this,mUrl,mHead);

        mPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The length test only gates the button; the number's format is checked on click
                // by isChinaPhoneLegal.
                if (charSequence.length() == 11){
                    mNext.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_tick_shape_selector));
                    mNext.setEnabled(true);
                }else {
                    mNext.setBackground(getResources().getDrawable(com.solnevex.login.R.drawable.blue_uncheck_tick_shape));
                    mNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.close,R.id.next})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.close){
            finish();
        }else if (view.getId() == com.solnevex.login.R.id.next){
            // Numbers that fail the check are ignored without any message.
            if (StringUtils.isChinaPhoneLegal(mPhone.getText().toString())){
                existUserByaccount();
            }
        }
    }


    /**
     * 查询是否存在账号
     */
    private void existUserByaccount(){
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/ExistUserByaccount");
        HttpParams params = new HttpParams();
        params.put("account",mPhone.getText().toString());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
               // A success reply maps to isLogin false.
               toBindOrRegister(false);
            }

            @Override
            public void onError( NetBean netBean) {
                // repCode 1 opens the next screen with isLogin true, 2 shows a toast, and any
                // other code does nothing here.
                switch (netBean.getRepCode()){
                    case 1:
                        toBindOrRegister(true);
                        break;
                    case 2:
                        ToastUtils.toast(getString(com.solnevex.login.R.string.this_num_have_bind));
                        break;
                }
            }
        },true);
    }

    /**
     * Starts the next screen without finishing this one, so back navigation returns here.
     */
    private void toBindOrRegister(boolean isLogin){
        Intent it = new Intent(this,WeiXinLoginRegisterActivity.class);
        it.putExtra("phone",mPhone.getText().toString());
        it.putExtra("WxOpenId",mWxOpenId);
        it.putExtra("isLogin",isLogin);
        it.putExtra("icon_url",mUrl);
        it.putExtra("name",mExtraName);
        it.putExtra("code",mCode);
        startActivity(it);
    }
}
