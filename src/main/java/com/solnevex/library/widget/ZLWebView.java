/*
 * Adds one flag to WebView: any call to setWebViewClient records that the owner supplied its own
 * client. loadSolneVexUrl installs its in-view link client through super, so the flag stays false.
 * It also leaves an owner's client untouched.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the app's H5 pages: JavaScript and DOM storage are on.
 * loadSolneVexUrl keeps links opened inside this view (unless the owner has set its own
 * WebViewClient) and loads the page; loadUrlWithoutClient only loads; loadlocalHtml shows an HTML
 * string.
 */
public class ZLWebView extends WebView {

    /**
     * true once the owner has set its own WebViewClient
     */
    private boolean mHasOwnerClient;

    public ZLWebView(Context context) {
        this(context, null);
    }

    public ZLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The flag never goes back to false, so once an owner client is set, loadSolneVexUrl will
        // not replace it.
        mHasOwnerClient = true;
        super.setWebViewClient(client);
    }

    /**
     * 加载网页，页面内的链接继续在本控件中打开
     */
    public void loadSolneVexUrl(String url) {
        if (!mHasOwnerClient) {
            // While no owner client exists, a new client is installed on each call.
            super.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link here and returning true keeps navigation inside this view.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
        loadUrl(url);
    }

    /**
     * 只加载网页，不设置 WebViewClient
     */
    public void loadUrlWithoutClient(String url) {
        loadUrl(url);
    }

    /**
     * 显示一段 HTML 文本
     */
    public void loadlocalHtml(String html) {
        // The string is given as UTF-8 text/html with no base URL, so relative URLs in it have no
        // site to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
