/*
 * Shows one convenience service as a web page: initData reads a serialized ServiceItem and a url
 * from the launching Intent, titles the screen from the item, then bindWebView attaches a progress
 * listener and loads the url. Load progress reaches the bar through the Handler. All clicks route
 * through limitClick: back closes, the empty text reloads the same url, the phone entry offers one
 * call button per contact number, and the more icon opens a share board built from the item.
 */
package com.solnevex.property.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;
import com.solnevex.property.bean.ServiceItem;

public class ConvenientDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.webView)
    ZLWebView mWebView;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    private String mUrl;
    private ServiceItem serviceItem;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Built with the no-argument constructor, so handleMessage runs on the thread that created the
     * activity; msg.what carries the progress percent, so a message with what 40 sets the bar to
     * 40.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };


    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.convenient_detail_layout);
    }

    @Override
    protected void initData() {
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.property.R.mipmap.share_blue);
        // The item's extra key is ServiceItem's simple class name and the url uses key url, so the
        // launching code must use the same keys; the item has to be present, since its title is
        // read on the next line.
        serviceItem = (ServiceItem) getIntent().getSerializableExtra(ServiceItem.class.getSimpleName());
        mTitle.setText(serviceItem.getService_title());
        mUrl = getIntent().getStringExtra("url");

        bindWebView();
    }

    @Override
    @OnClick({R.id.back, R.id.empty_tv, R.id.user_tel, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.empty_tv) {
            ZLLogger.debug("加载网页===" + mUrl);
            mWebView.loadSolneVexUrl(mUrl);
        } else if (view.getId() == com.solnevex.property.R.id.user_tel) {
            if (serviceItem != null) {
                showTelDialog();
            }
        } else if (view.getId() == com.solnevex.property.R.id.iv_more) {
            shareMsg();
        }
    }

    private void showTelDialog() {
        final String contact = serviceItem.getContact();
        if (!StringUtils.isEmpty(contact)) {
            // Numbers are comma-separated: a contact of 111,222,333 gives three call buttons with
            // a divider after the first two only; a contact that StringUtils.isEmpty reports as
            // empty shows no dialog.
            final String[] telList = contact.split(",");
            final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
            for (int i = 0; i < telList.length; i++) {
                final String tel = telList[i];
                dialog.addBottomMsg("呼叫 " + tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismisses before handing the chosen number to
                        // PermissionUtils.requestCallBase, so the dialog is gone whatever that
                        // call does next.
                        PermissionUtils.requestCallBase(mActivity, tel);
                    }
                });
                if (i != telList.length - 1) {
                    // 不是最后一条
                    dialog.addBottomMsgLine();
                }
            }
            dialog.show();
        }
    }


    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar only at 100; each lower value keeps it visible and is posted to
                // the handler, so the bar updates after this callback returns.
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
        // super.onDestroy runs first and child views are removed before destroy, so the web view
        // must not be touched after this point.
        mWebView.removeAllViews();
        mWebView.destroy();
    }


    private void shareMsg() {
        String park_id = SharedUtils.getParkId(this);
        // For park p1 and service id 7 the shared link is built from
        // /second.html#/Convenience/p1/0/7, passed through getWeiXinUrl.
        String url = SolneVexConfig.getWeiXinUrl("/second.html#/Convenience/" + park_id + "/0/" + serviceItem.getService_id());
        UMShareUtils shareUtils = new UMShareUtils(this);
        String mServiceContent = serviceItem.getService_content();
        String mContent = "";
        if (!StringUtils.isEmpty(mServiceContent)) {
            // Trims long text for the share card: a 25-character description becomes its first 19
            // characters plus ..., while one of exactly 20 characters is kept whole; empty content
            // shares an empty string.
            if (mServiceContent.length() > 20) {
                mContent = mServiceContent.substring(0, 19) + "...";
            } else {
                mContent = mServiceContent;
            }
        }
        shareUtils.setUMWeb(serviceItem.getService_title(), mContent, serviceItem.getIcon(), url);
        shareUtils.openShareBoard();
    }
}
