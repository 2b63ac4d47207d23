/*
 * Installs the web view's callbacks before the first load so no progress or error event is missed,
 * then keeps one flag per load: onPageStarted clears mLoadFailed, a main-frame error sets it, and
 * onPageFinished uses it to show either the page or the no-content area. The back button and the
 * empty-state text both reach limitClick, which finishes or reloads.
 */
package com.solnevex.library.base;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

/**
 * 意见反馈（网页表单）
 * <p>
 * Shows the form page given in the "url" extra under the "title" extra. Links stay inside the
 * page. While the page loads the progress bar runs; if it fails to load, the no-content area is
 * shown and a tap on its text loads the page again.
 */
public class FeedBackActivity extends BaseActivity {
    TextView mTitle;
    ImageView mIvMore;
    ZLWebView mWebView;
    ProgressBar progressBar;
    LinearLayout mLlNoContent;
    TextView mEmptyTv;

    private String mUrl;
    /**
     * Set by a main-frame error and read when the page finishes; cleared when the next page
     * starts, so one failed load does not hide a later good one.
     */
    private boolean mLoadFailed;

    @Override
    public void setRootView() {
        setContentView(R.layout.feedback_web_layout);
    }

    @Override
    protected void initData() {
        // Falls back to the fixed title when the extra is missing or empty.
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("意见反馈");
        }
        mIvMore.setVisibility(View.GONE);
        mUrl = getIntent().getStringExtra("url");
        bindWebView();
    }

    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar hides; any lower value shows it again, so a reload after a
                // finished page brings it back.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // activity instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts, not of an image or script in it.
                if (request.isForMainFrame()) {
                    mLoadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag decides which view is
                // shown.
                showContent(!mLoadFailed);
            }
        });
        load();
    }

    private void load() {
        ZLLogger.debug("加载网页===" + mUrl);
        // Shows the web view before loading, so a retry hides the no-content area while the page
        // loads.
        showContent(true);
        mWebView.loadSolneVexUrl(mUrl);
    }

    private void showContent(boolean hasContent) {
        // The two views always take opposite states, so exactly one of them is visible.
        mWebView.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        mLlNoContent.setVisibility(hasContent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.empty_tv) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Children are removed before destroy so nothing stays attached to a destroyed web view.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
