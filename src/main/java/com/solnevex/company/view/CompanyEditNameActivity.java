/*
 * Screen for renaming a company user. It shows the current name from the launching intent, lets
 * the user edit it, and posts the new name with the user id to the UpdateCompanyUser endpoint.
 * initData fills the views from the intent extras. The save button sends the request, and a
 * success reply returns RESULT_OK so the caller can react.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLLogger;

public class CompanyEditNameActivity extends BaseActivity {

    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.service_user_comment_line)
    TextView mTvBack;
    @BindView(R.id.rl_sign_end_time)
    TextView mMore;
    @BindView(R.id.ll_registration)
    EditText mEditName;
    /**
     * User id from the intent's user_id extra, sent unchanged with the rename request.
     */
    private String mUserId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_edit_name);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title-bar views are reused for this screen: the right-hand button reads save, the
        // back icon is hidden, and the back text reads cancel.
        mMore.setText(getResources().getString(com.solnevex.company.R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(com.solnevex.company.R.string.cancel));
        Intent intent = getIntent();
        if (intent!=null){
            String name = intent.getStringExtra("name");
            mUserId = intent.getStringExtra("user_id");
            // Save gets the selector colour and is enabled when the passed-in name is non-empty.
            // Otherwise it keeps the state the layout gave it.
            if (name.length()>0){
                mMore.setTextColor(getResources().getColorStateList(com.solnevex.company.R.color.blue_text_selector));
                mMore.setEnabled(true);
            }
            mEditName.setText(name);
            // Puts the cursor after the last character of the prefilled name.
            mEditName.setSelection(mEditName.length());
        }
    }

    @Override
    @OnClick({R.id.back,R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes without saving; more sends the rename request.
        if (view.getId() == com.solnevex.company.R.id.back){
            finish();
        }else if (view.getId() == com.solnevex.company.R.id.more){
            updateCompanyUser();
        }
    }

    /**
     * 改名
     */
    private void updateCompanyUser(){
        String url = SolneVexConfig.getApiUrl("/api/company_user/UpdateCompanyUser");
        HttpParams params = new HttpParams();
        params.put("user_name", mEditName.getText().toString());
        params.put("user_id", mUserId);
        // The trailing true is passed through to NetHelper.reqPost. Only onSuccess is overridden
        // here, so RESULT_OK is set and the screen closed just after a successful reply.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("更新企业用户资料====" + result.getRepData());
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }

}
