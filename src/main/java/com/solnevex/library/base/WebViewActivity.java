/*
 * Shows a web page whose address comes from the intent's "url" extra in a ZLWebView, with a title,
 * a load progress bar and an optional share button driven by a ShareBean extra. JavaScript reaches
 * native code through the AndroidJs bridge, which acts only while the current page address, held
 * in mPageUrl and updated on each page start, passes ActivityTool.isAppPage. mModel is assigned
 * only by a bridge call or a finished page load, and later lifecycle callbacks and EventBus
 * camera-search events are forwarded to whichever AndroidModel was created last. EventBus
 * registration happens in initData and is undone in onDestroy.
 */
package com.solnevex.library.base;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.bean.ShareBean;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.h5.AndroidModel;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_publish_time)
    ZLWebView mWebView;
    @BindView(R.id.rl_publish_time)
    ProgressBar progressBar;// 网页加载时候的进度条
    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.title)
    TextView mTitle;
    private String mUrl;
    // 当前网页的地址（先是 mUrl，之后由 onPageStarted 记下），AndroidJs 桥只为应用自己的网页工作
    private volatile String mPageUrl;
    private ShareBean shareBean;
    private AndroidModel mModel;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.webview_layout);
    }

    @Override
    protected void initData() {
        // The check keeps a repeated initData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText("详情");
        }
        mUrl = getIntent().getStringExtra("url");
        // The extra is keyed by the simple class name, so senders must use the same key.
        shareBean = (ShareBean) getIntent().getSerializableExtra(ShareBean.class.getSimpleName());
        if (shareBean != null) {
            mIvMore.setVisibility(View.VISIBLE);
            mIvMore.setImageResource(com.solnevex.library.R.mipmap.share_blue);
        }
        bindWebView();
    }

    @OnClick({R.id.back, R.id.empty_tv, R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == com.solnevex.library.R.id.back) {
            this.finish();
        } else if (view.getId() == com.solnevex.library.R.id.empty_tv) {
            // Retrying from the empty view reloads the launch address mUrl, not the page last
            // shown.
            ZLLogger.debug("加载网页===" + mUrl);
            mWebView.loadSolneVexUrl(mUrl);
        } else if (view.getId() == com.solnevex.library.R.id.iv_more) {
            if (shareBean != null) {
                shareMsg(shareBean);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mModel stays null until a page has finished loading or the page has called the bridge.
        if (mModel != null) {
            mModel.getSystemTime();
        }
    }


    // 更新进度条的进度
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The progress percentage travels as msg.what, so a progress of 40 becomes
            // setProgress(40).
            progressBar.setProgress(msg.what);
        }
    };

    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden; any lower value shows it again, so a new navigation
                // brings it back.
                if (progress == 100) { // 隐藏
                    progressBar.setVisibility(View.GONE);
                } else { // 更新

                    progressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(progress);
                }
            }
        });

        ZLLogger.debug("加载网页===" + mUrl);

        // Registered before the first load so the page can see AndroidJs as soon as it runs.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJs");
        // Seeded with the launch address so bridge calls made before onPageStarted are checked
        // against it.
        mPageUrl = mUrl;
        mWebView.loadSolneVexUrl(mUrl);
        mWebView.setWebViewClient(new CustomWebViewClient());
    }


    public class AndroidJs {
        @JavascriptInterface
        public void h5ToApp(String json) {
            // The check uses the page address recorded on the Java side, not anything passed in
            // the JSON.
            if (!ActivityTool.isAppPage(mPageUrl)) {
                return;
            }
            // Each call builds a fresh AndroidModel and replaces mModel, so later results go to
            // this one.
            mModel = new AndroidModel(mActivity, mWebView, false);
            mModel.h5ToApp(json);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    final class CustomWebViewClient extends WebViewClient {
        //重定向

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading inside the same view and returning true keeps navigation in this WebView
            // instead of handing the link to another app; onPageStarted then records the new
            // address.
            view.loadUrl(url);

            return true;


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mPageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A new model is created on every finished page, but appToH5 runs only for app pages.
            mModel = new AndroidModel(mActivity, mWebView, false);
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
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

    }

    //分享
    private void shareMsg(ShareBean shareBean) {
        UMShareUtils shareUtils = new UMShareUtils(this);
        // A remote icon takes priority, then a positive resource icon, and otherwise the share has
        // no image.
        if (StringUtils.isNotEmpty(shareBean.getShareIcon())) {
            shareUtils.setUMWeb(shareBean.getShareTitle(), shareBean.getShareContent(), shareBean.getShareIcon(), shareBean.getShareUrl());
        } else if (StringUtils.isNotEmpty(shareBean.getShareResIcon()) && shareBean.getShareResIcon() > 0) {
            shareUtils.setUMWeb(shareBean.getShareTitle(), shareBean.getShareContent(), shareBean.getShareResIcon(), shareBean.getShareUrl());
        } else {
            shareUtils.setUMWeb(shareBean.getShareTitle(), shareBean.getShareContent(), shareBean.getShareUrl());
        }
        shareUtils.openShareBoard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mModel.onActivityResult(requestCode, requestCode, data, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        if (e.getCode() == ZLConstants.EVENT_CAMERA_SEARCH_10000) {
            // The activity's launch intent stands in for result data, and the event's message
            // string is passed along.
            mModel.onActivityResult(ZLConstants.EVENT_CAMERA_SEARCH_10000, ZLConstants.EVENT_CAMERA_SEARCH_10000, getIntent(), e.getMsgString());
        }
    }

}
