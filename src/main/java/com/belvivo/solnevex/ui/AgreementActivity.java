/*
 * Shows the consent dialog: a full-screen view whose container is sized from the screen height,
 * with links that open agreement pages in WebViewActivity and cancel and confirm buttons. Clicks
 * reach limitClick through the listeners set by AgreementActivity_ViewBinding. Confirming stores
 * consent in the agreement cache that SplashActivity checks, restarts SplashActivity, then starts
 * push and application config.
 */
package com.belvivo.solnevex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivo.solnevex.ApplicationHelper;
import com.belvivo.solnevex.R;
import com.solnevex.library.PushHelper;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class AgreementActivity extends FullScreenBaseActivity {

    @BindView(R.id.ll_contain)
    LinearLayout llContain;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initData() {
        super.initData();
        // Height is screen height divided by 1.8 and truncated, e.g. 1920 px gives 1066; the
        // params are changed in place, so llContain must already be bound.
        llContain.getLayoutParams().height = (int) (DensityUtils.getScreenHeight(this) / 1.8);
    }

    @OnClick({R.id.tv_privacy_policy, R.id.tv_user_register_protocol, R.id.tv_um, R.id.cancel, R.id.confirm})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        Intent intent = null;
        // Link cases open WebViewActivity with "url" and "title" extras; agreement URLs are looked
        // up by key in SolneVexConfig.
        switch (v.getId()) {
            case R.id.tv_privacy_policy:
                //用户注册协议
                String register_protocol = SolneVexConfig.getAgreementUrl("user_register_protocol");
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", register_protocol);
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            case R.id.tv_user_register_protocol:
                //隐私政策
                String privacy_policy = SolneVexConfig.getAgreementUrl("privacy_policy");
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", privacy_policy);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_um:
                //友盟隐私政策
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://www.umeng.com/page/policy");
                intent.putExtra("title", "友盟隐私政策");
                startActivity(intent);
                break;
            // Cancel writes nothing, so on the next launch SplashActivity finds the cache empty
            // and shows this dialog again.
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                finish();
                // SplashActivity only checks whether this cache reads back empty, so writing this
                // map is what stops the dialog from coming back.
                Map<String, Object> agreementMap = new HashMap<>();
                agreementMap.put("isClick", true);
                ZLCacheUtil.writeFileData(this, ZLCacheUtil.CACHE_AGREEMENT_NAME, agreementMap);
                Intent mIntent = new Intent(this, SplashActivity.class);
                startActivity(mIntent);
                // In this class, push and config setup run only here, after consent has been
                // stored.
                PushHelper.init(this);
                ApplicationHelper.getInstance().initConfig();
                break;
        }
    }
}
