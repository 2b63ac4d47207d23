/*
 * Shows the web page whose URL arrives in the url intent extra, with a progress bar that tracks
 * loading. initData reads the URL, and bindWebView installs a WebChromeClient before starting the
 * load. Progress values reach the bar through the handler as message codes, and the bar is hidden
 * at 100. The back view closes the screen, empty_tv reloads the same URL, and onDestroy releases
 * the web view.
 */
package com.solnevex.governmentaffairs.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class GovernWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    ZLWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String mUrl;
    /**
     * A message's what field carries a progress percentage from 0 to 99, which is set on the bar
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    @Override
    public void setRootView() {

        setContentView(com.solnevex.governmentaffairs.R.layout.govern_webview_layout);
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        bindWebView();
    }


    @OnClick({R.id.back, R.id.empty_tv})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.governmentaffairs.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.governmentaffairs.R.id.empty_tv) {
            ZLLogger.debug("加载网页===" + mUrl);
            mWebView.loadSolneVexUrl(mUrl);
        }

    }

    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and no message is sent, so the bar keeps the last value
                // it got below 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(newProgress);
                }
            }
        });

        ZLLogger.debug("加载网页===" + mUrl);
        mWebView.loadSolneVexUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the web view's children are removed and then the WebView
        // itself is destroyed.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
