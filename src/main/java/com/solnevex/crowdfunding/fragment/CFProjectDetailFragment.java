/*
 * Shows a crowdfunding project's detail page in a ZLWebView built from the CrowdItem passed in the
 * arguments. initBundle reads that item, and initData then adds a fixed-height view over the top
 * of the web view. initData also sends load progress to the progress bar through a handler and
 * loads the project URL. Once loading reaches 100, tapping the top area routes by the item's
 * user_identifying value: a park detail page, a toast, or the company info screen. onDestroy
 * removes the overlay and destroys the web view.
 */
package com.solnevex.crowdfunding.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.AndroidJsActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

/**
 * 项目详情
 */
public class CFProjectDetailFragment extends BaseFragment {

    @BindView(R.id.webView) ZLWebView mWebView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    private CrowdItem mCrowdItem;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    @Override
    protected View inflaterView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.solnevex.crowdfunding.R.layout.cf_project_detail, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Key "crowd_item" must hold a CrowdItem; if it is absent, mCrowdItem is null, nothing is
        // loaded and taps on the top area are ignored.
        mCrowdItem = (CrowdItem) bundle.getSerializable("crowd_item");
    }

    @Override
    protected void initData() {
        final View topView = new View(mContext);
        // The height is 620 pixels, since LayoutParams sizes are in pixels. Added as a child of
        // the web view, the view covers the top of the page and catches taps there.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 620);
        topView.setLayoutParams(layoutParams);
        mWebView.addView(topView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar and only then makes the top area clickable. If 100 is reported
                // more than once, the same listener is simply set again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    topView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCrowdItem != null){
                                switch (mCrowdItem.getUser_identifying()) {
                                    case 0:
                                        //社区
                                        String url = SolneVexConfig.getParkDetailUrl(mCrowdItem.getPark_id());
                                        Intent intent = new Intent(mContext, AndroidJsActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        //社交
                                        ToastUtils.toast("社交功能还在完善中，敬请期待");
                                        break;
                                    case 2:
                                        //公司
                                        ARouter.getInstance().build("/company_info/info")
                                                .withString("company_id", mCrowdItem.getCompany_id())
                                                .navigation();
                                        break;
                                }
                            }
                        }
                    });
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    // Progress below 100 keeps the bar visible and updates its value through the
                    // handler.
                    handler.sendEmptyMessage(newProgress);//设置进度值
                }
            }
        });
        if (mCrowdItem != null) {
            String crowdingUrl = SolneVexConfig.getCrowdProjectUrl(mCrowdItem.getCrowd_id(), mCrowdItem.getPark_id());
            ZLLogger.debug("这个是项目详情===" + crowdingUrl);
            // Loads through ZLWebView's own loadSolneVexUrl rather than plain loadUrl.
            mWebView.loadSolneVexUrl(crowdingUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Removes the added top view before the web view is destroyed.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
