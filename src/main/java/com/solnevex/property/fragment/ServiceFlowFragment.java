/*
 * Shows a project's service-flow web page, built from the stored park id and the projectId
 * argument, and tracks its loading in a progress bar. WebChromeClient progress values are passed
 * to the bar through a Handler as the message's what field, and the bar is hidden at 100.
 */
package com.solnevex.property.fragment;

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

import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;
import com.solnevex.property.R;

public class ServiceFlowFragment extends ViewPagerFragment {

    @BindView(R.id.bottom_bar)
    ZLWebView mWebView;
    @BindView(R.id.confirm)
    ProgressBar progressBar;

    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment. The
     * null check skips updates while the bar is not bound.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressBar!=null){
                progressBar.setProgress(msg.what);
            }
        }
    };


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.service_flow, container, false);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // getArguments is read directly, so this assumes the fragment was created with arguments.
        String projectId = arguments.getString("projectId");
        String parkId = SharedUtils.getParkId(mContext);

        String url = SolneVexConfig.getServiceUrl(parkId,projectId);
        ZLLogger.debug("url-->" + url);

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress == 100) {
                    if(progressBar != null){
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if(progressBar != null){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    handler.sendEmptyMessage(newProgress);
                }
            }
        });
        // Without a projectId the page is never loaded, and the bar stays in its initial state.
        if(projectId != null){

            mWebView.loadSolneVexUrl(url);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the null check covers a view that was never
        // bound.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
