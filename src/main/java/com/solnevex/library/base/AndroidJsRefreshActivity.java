/*
 * Shows a web page in a WebView linked to native code and reloads the page every time the screen
 * resumes. The URL and title come from the launching intent, with a fixed default address when the
 * url extra is empty. bindWebView only installs the clients and the AndroidJs object. Loading
 * happens in onResume and through the retry button. Page scripts send JSON to an AndroidModel, and
 * each finished page gets a new model that calls appToH5; both paths are limited to URLs that
 * ActivityTool.isAppPage accepts. Activity results and camera-search events go to the most recent
 * model.
 */
package com.solnevex.library.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.h5.AndroidModel;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 有刷新的app与h5交互界面
 */


public class AndroidJsRefreshActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    ZLWebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Requested address. It is reloaded on every resume and on retry, so links followed inside the
     * page are lost when the screen returns.
     */
    private String mUrl;
    // 当前网页的地址（先是 mUrl，之后由 onPageStarted 记下），AndroidJs 桥只为应用自己的网页工作
    private volatile String mPageUrl;
    /**
     * Replaced on every finished page and on every bridge call, so it points to the most recent
     * one.
     */
    private AndroidModel mModel;
    /**
     * Read once from the intent, defaulting to true; it controls the title bar and is passed to
     * each AndroidModel.
     */
    private boolean isTitleBar;

    @Override
    public void setRootView() {
        setContentView(R.layout.webview_layout);
    }

    @Override
    protected void initData() {
        // The isRegistered check avoids the exception EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String title = getIntent().getStringExtra("title");
        isTitleBar = getIntent().getBooleanExtra("isTitleBar", true);
        if (isTitleBar) {
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.title_bar).setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("详情");
        }
        mUrl = getIntent().getStringExtra("url");
        // A missing or empty url falls back to a fixed default address.
        if (StringUtils.isEmpty(mUrl)) {
            mUrl = "http://203.0.113.10:8080/#/about";
        }
        bindWebView();
    }

    @Override
    @OnClick({R.id.back, R.id.empty_tv})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            // The back button finishes the screen, and the empty view reloads the requested
            // address.
            finish();
        } else if (v.getId() == R.id.empty_tv) {
            //重新请求
            ZLLogger.debug("加载网页===" + mUrl);
            mWebView.loadUrlWithoutClient(mUrl);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the page each time the screen comes back to the foreground. The
        // getSystemTime call below reaches the model left from the previous load.
        mWebView.loadUrlWithoutClient(mUrl);
        if (mModel != null) {
            mModel.getSystemTime();
        }
    }

    /**
     * The progress value is carried in the message's what field.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 当Handler收到消息时, 通过msg.what得到Message的数据
            progressBar.setProgress(msg.what);
        }

    };

    private void bindWebView() {

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 hides the bar without sending a message. Any other value shows the
                // bar and posts the value to the handler.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(newProgress);
                }

            }
        });
        ZLLogger.debug("加载网页===" + mUrl);
        // Registered before any load, so every page loaded in this view can reach
        // window.AndroidJs.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJs");
        // No page is requested here; this seed holds until onPageStarted reports an actual URL.
        mPageUrl = mUrl;
        mWebView.setWebViewClient(new CustomWebViewClient());
    }

    public class AndroidJs {
        // js调用android的回调函数
        @JavascriptInterface
        public void h5ToApp(String json) {
            // The bridge runs on a WebView background thread and reads the volatile current URL.
            // Calls from pages that are not accepted are ignored.
            if (!ActivityTool.isAppPage(mPageUrl)) {
                return;
            }
            mModel = new AndroidModel(mActivity, mWebView, isTitleBar);
            mModel.h5ToApp(json);
        }
    }

    final class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation stays inside this WebView, and returning true marks the URL as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
            // Updated before the new page's scripts can call the bridge.
            mPageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A new model is created for every finished page, but appToH5 runs only for accepted
            // URLs.
            mModel = new AndroidModel(mActivity, mWebView, isTitleBar);
            if (ActivityTool.isAppPage(url)) {
                mModel.appToH5();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is released so events stop reaching this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the most recent model, with an empty text argument.
        mModel.onActivityResult(requestCode, requestCode, data, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Only the camera-search event is forwarded. Its message text and the launch intent go to
        // the model on the main thread.
        if (messageEvent.getCode() == ZLConstants.EVENT_CAMERA_SEARCH_10000) {
            mModel.onActivityResult(ZLConstants.EVENT_CAMERA_SEARCH_10000, ZLConstants.EVENT_CAMERA_SEARCH_10000, getIntent(), messageEvent.getMsgString());
        }
    }
}
