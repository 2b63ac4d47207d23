/*
 * Displays an invitation web page whose URL comes from the launching intent's url extra. A
 * progress bar tracks page loading, a retry view reloads the same URL, and a share button builds a
 * share card mentioning the stored user's name. Progress flows from the WebChromeClient through a
 * Handler into the progress bar. The web view is torn down in onDestroy.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

@Route(path = "/ceo_invitation/detail")
public class CEOInvitationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.action_fabulous_img_detail)
    ImageView mIvMore;
    @BindView(R.id.user_pass_date)
    ProgressBar progressBar;

    @BindView(R.id.user_tel)
    ZLWebView mWebView;
    private String mUrl;

    /**
     * Created while the activity is constructed, so its messages run on that thread's looper.
     * msg.what carries the load percentage, which in practice is below 100 because 100 only hides
     * the bar.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.invitation);
    }

    @Override
    protected void initData() {
        mTitle.setText("邀请函");
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.luncheon.R.mipmap.blue_share);
        // May be null when the extra is absent. The same value is used for the first load, for
        // retries and as the shared link.
        mUrl = getIntent().getStringExtra("url");
        bindWebView();
    }

    @Override
    @OnClick({R.id.back, R.id.empty_tv, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.luncheon.R.id.empty_tv) {
            ZLLogger.debug("加载网页===" + mUrl);
            mWebView.loadSolneVexUrl(mUrl);
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_more) {
            User user = SharedUtils.getUser(this);
            UMShareUtils shareUtils = new UMShareUtils(this);
            // A missing stored user gives an empty name, which leaves two adjacent spaces in the
            // sentence rather than failing.
            String content = "您的好友 " + (user == null ? "" : user.getUser_name()) + " 邀请您共聚CEO俱乐部";
            shareUtils.setUMWeb("邀请函", content, com.solnevex.luncheon.R.mipmap.invitation_share, mUrl);
            shareUtils.openShareBoard();
        }
    }

    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: 40 shows the bar and posts message 40, so setProgress(40) runs on a
                // later handler turn. 100 hides the bar without posting, which leaves the bar's
                // last progress value in place.
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else{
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
        // Detaches the web view's children and then destroys it to release its resources. The view
        // must not be used after this.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
