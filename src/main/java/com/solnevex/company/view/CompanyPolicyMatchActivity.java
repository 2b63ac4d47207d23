/*
 * Form screen opened with an int "code" extra that picks one of two modes. One mode creates a
 * company from a company name and a contact name; the other only updates the user's name and hides
 * the company-name row. Any other code closes the screen. In both modes a successful request
 * copies the entered name into the stored user and then fetches a token and iv pair. That pair is
 * appended as query parameters to a fixed login-check page, which opens in a web view while this
 * screen finishes.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.PolicyMath;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/policy_match/company")
public class CompanyPolicyMatchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_del)
    TextView mTvConfirm;
    @BindView(R.id.rl_tabs)
    EditText mEtCompanyName;
    @BindView(R.id.ll_comment_zan)
    EditText mEtName;
    @BindView(R.id.use_text)
    LinearLayout mLlCompanyName;
    /**
     * Mode selector taken from the launching intent; it is -1 when the extra is absent, which
     * makes initData finish the screen.
     */
    private int mCode;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_policy_match);
    }

    @Override
    protected void initData() {
        mCode = getIntent().getIntExtra("code", -1);
        if (mCode == 1001) {//政策匹配
            mTitle.setText("政策匹配");
            mTvConfirm.setText("创建企业");
        } else if (mCode == 9998) {//信息补充
            mTitle.setText("信息补充");
            mTvConfirm.setText("确认");
            mLlCompanyName.setVisibility(View.GONE);
        } else {
            // finish does not end initData, so the user lookup below still runs.
            finish();
        }
        //判断用户是否存在
        User user = SharedUtils.getUser(this);
        if (user != null) {
            // Prefills the name field from the stored user, if one is stored.
            mEtName.setText(user.getUser_name());
        }
    }


    @Override
    @OnClick({R.id.back, R.id.tv_confirm})
    public void limitClick(View view) {
        int i = view.getId();
        if (i == com.solnevex.company.R.id.back) {
            KeyBoardUtils.closeKeybord(mEtCompanyName, this);
            finish();
        } else if (i == com.solnevex.company.R.id.tv_confirm) {
            // The confirm action depends on the mode; for any other code nothing happens here.
            if (mCode == 1001) {
                createCompany();
            } else if (mCode == 9998) {
                updateUserName();
            }
        }
    }

    private void updateUserName() {
        // Only the name is required in this mode because the company-name row is hidden.
        if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.toast("您还未输入姓名哦！");
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUserName");
        HttpParams params = new HttpParams();
        params.put("user_name", StringUtils.trim(mEtName.getText().toString()));
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                //更新Account
                User user = SharedUtils.getUser(mActivity);
                if (user != null) {
                    // The stored user is updated only after the server accepts the change, and
                    // only if a user is stored.
                    user.setUser_name(mEtName.getText().toString());
                    SharedUtils.putUserToSP(mActivity, user);
                }
                // The token step runs even when no user is stored.
                getChaCeToken();
            }
        });
    }

    private void createCompany() {
        // Both fields must be non-empty; the first empty one stops the request and shows a toast.
        if (StringUtils.isEmpty(mEtCompanyName.getText().toString())) {
            ToastUtils.toast("您还未输入企业名称哦！");
            return;
        }
        if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.toast("您还未输入姓名哦！");
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/CreateCompany");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        // The park id comes from shared storage, just as it does for the policy dictionary
        // requests.
        params.put("park_id", parkId);
        params.put("company_name", mEtCompanyName.getText().toString());
        params.put("company_linkman", mEtName.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                //更新用户信息
                User user = SharedUtils.getUser(mActivity);
                if (user != null) {
                    user.setUser_name(mEtName.getText().toString());
                    SharedUtils.putUserToSP(mActivity, user);
                }
                // Continues to the token step in the same way the name-update path does.
                getChaCeToken();
            }
        });
    }

    private void getChaCeToken() {
        String url = SolneVexConfig.getApiUrl("/api/Sns/GetChaCeToken");
        HttpParams params = new HttpParams();
        // The request sends no parameters; the server response alone supplies the token and iv.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PolicyMath policyMath = JSONObject.parseObject(result.getRepData(), PolicyMath.class);
                // If parsing yields null, nothing happens and the form stays open.
                if (policyMath != null) {
                    //查策网的免登录检测
                    String url = " https://www.chacewang.com/api/login/CheckLoginForTianAn";
                    Map<String, String> params = new HashMap<>();
                    params.put("token", policyMath.getToken());
                    params.put("iv", policyMath.getIv());
                    // The token and iv are added to the page address as query parameters built
                    // from the map.
                    url = url + StringUtils.getParamsUrl(params);
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("title", "查策网");
                    intent.putExtra("url", url);
                    startActivity(intent);
                    // Finishing removes this form from the back stack, so leaving the web page
                    // does not return to it.
                    finish();
                }
            }
        });
    }
}
