/*
 * Shows the outcome of real-name verification. The state comes from the cached User rather than
 * the intent. An authenticated user gets the success icon, the stored name and an ellipsized ID
 * number, and the button reads confirm. Otherwise the failure icon shows, the "result" extra
 * appears as the reason, and the button reads re-authenticate. Both back and that button just
 * close the screen.
 */
package com.solnevex.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

@Route(path = "/real_name/result")
public class RealNameAuthResultActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.login.R.id.lay_down)
    ImageView mIcon;
    @BindView(R.id.order_end)
    TextView mReAuthentication;
    // 真实名字
    @BindView(R.id.order_cancel_time)
    TextView mRealName;
    // 身份证号
    @BindView(R.id.blue_unable_shape_rl)
    TextView mIdNum;
    // 认证状态
    @BindView(R.id.transaction_order_number)
    TextView mAuthState;
    // 未通过状态下的失败原因
    @BindView(R.id.order_deliver_date_time)
    TextView mAuthStateTip;
    // 认证成功状态下，需要添加的内容
    @BindView(R.id.order_comment_date_time)
    LinearLayout mAuthResultLl;

    @Override
    public void setRootView() {
        setContentView(R.layout.real_name_auth_result);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        User user = SharedUtils.getUser(this);
        // ModifyRealNameActivity saves the user with the authenticated flag before starting this
        // screen on success, so the success branch shows. On its error path the flag is left
        // unchanged.
        if (user != null && user.isIs_authentication()) {
            mAuthState.setText(getResources().getString(R.string.passed_real_name_auth));
            mAuthStateTip.setVisibility(View.GONE);
            mAuthResultLl.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.mipmap.detail_state_success);
            mRealName.setText(user.getUser_name());
            // The ID number goes through StringUtils.ellipsis before display, not shown raw.
            mIdNum.setText(StringUtils.ellipsis(user.getId_card_no()));
            mReAuthentication.setText(getResources().getString(R.string.comfirm));
        } else {
            // 认证失败
            String result = getIntent().getStringExtra("result");
            mAuthState.setText(getResources().getString(R.string.real_name_auth_fail));
            mAuthStateTip.setText(result);
            mAuthResultLl.setVisibility(View.GONE);
            mIcon.setImageResource(R.mipmap.detail_state_fail);
            mReAuthentication.setText(getResources().getString(R.string.re_authentication));
        }
    }

    @OnClick({R.id.back, R.id.re_authentication})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Both buttons only finish. On the failure path this returns to the still-open
        // verification form beneath.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.re_authentication) {
            // 关闭当前界面
            finish();
        }
    }
}
