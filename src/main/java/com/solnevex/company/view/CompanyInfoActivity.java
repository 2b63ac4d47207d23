/*
 * Displays a company's page in a web view and lets the user share it. initData reads "company_id"
 * from the intent, builds the page address from it, loads the page and installs a client that
 * shows a loading dialog while a page loads and hides it when loading finishes or fails. The share
 * click makes a separate gateway request for the company details, then opens a share board built
 * from the returned name and logo and the loaded page address. The client, the share step and
 * onDestroy all use mDialog and mCompanyUrl, which initData sets, so they depend on initData
 * having run.
 */
package com.solnevex.company.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this route path so it can be opened by path through ARouter.
 */
@Route(path = "/company_info/info")
public class CompanyInfoActivity extends FullScreenBaseActivity {

    @BindView(R.id.tv_org)
    ZLWebView mWebView;
    @BindView(R.id.account_real_name_more)
    ImageView mIvBack;
    @BindView(com.solnevex.company.R.id.ll_contain)
    ImageView mIvShare;
    private DialogLoading mDialog;//加载框
    /**
     * Page address built in initData; it is used again as the link that is shared.
     */
    private String mCompanyUrl;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_msg);
    }

    @Override
    protected void initData() {
        super.initData();
        String companyId = getIntent().getStringExtra("company_id");
        mDialog = new DialogLoading(this);
        mCompanyUrl = SolneVexConfig.getCompanyUrl(companyId);
        ZLLogger.debug("url-->" + mCompanyUrl);
        mWebView.loadSolneVexUrl(mCompanyUrl);
        mWebView.setWebViewClient(new CompanyWebViewClient());
    }


    private void getCompanyInfo() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
        Map<String, Object> params = new HashMap<>();
        String companyId = getIntent().getStringExtra("company_id");
        // The same company_id extra is sent as the "id" parameter.
        params.put("id", companyId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {

                String repData = result.getRepData();
                ParkCompanyInfo companyInfo = JSONObject.parseObject(repData, ParkCompanyInfo.class);
                // The share board opens only after this response arrives, so sharing waits on the
                // network request.
                shareMsg(companyInfo.getCompanyName(), companyInfo.getCompanyLogo());

            }
        });
    }

    @OnClick({R.id.back, R.id.share})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.share) {
            getCompanyInfo();
        }
    }

    private void shareMsg(String title, String url) {
        com.solnevex.library.utils.UMShareUtils shareUtils = new UMShareUtils(this);
        String desc = "  ";
        shareUtils.setUMWeb(title, desc, url, mCompanyUrl);
        shareUtils.openShareBoard();
    }

    private class CompanyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            mDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mDialog.dismiss();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels loading on any SSL error, so a page with a certificate problem is not shown.
            handler.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the web view's children and destroys it after the base teardown, then closes the
        // dialog so it is not left showing for a finished activity.
        mWebView.removeAllViews();
        mWebView.destroy();
        mDialog.dismiss();
    }

}
