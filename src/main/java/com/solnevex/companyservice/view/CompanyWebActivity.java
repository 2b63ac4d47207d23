/*
 * Shows a service-detail web page, built from the park id and service id, with share and purchase
 * actions. initData reads the intent extras. When flag is false the page loads at once, using the
 * item passed in the intent. When flag is true, GetServiceInfo is fetched first, stored in item,
 * and only then is the page built. Loading progress is passed through a Handler to the progress
 * bar, and onResume closes the screen when the stored backHome value is 1.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.ServiceSupportDetailItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

import java.util.List;

@Route(path = "/service_detail/home")
public class CompanyWebActivity extends BaseActivity {

    
    @BindView(R.id.bind_email_more)
    ZLWebView mWebView;
    
    @BindView(R.id.title)
    TextView mTitle;
    
    @BindView(R.id.select_more)
    ImageView mIvMore;
    @BindView(R.id.ll_account_bind_email)
    ProgressBar progressBar;

    private String mUrl;
    private String serviceId;
    /**
     * Supplies the share title, description and icon. It is set either from the intent extra or
     * from the GetServiceInfo response.
     */
    private ServiceSupportDetailItem item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_company_web_view);
    }

    @Override
    protected void initData() {
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.company.service.R.mipmap.share_blue);
        String title =  getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)){
            mTitle.setText(title);
        }else {
            mTitle.setText("详情");
        }
        serviceId=getIntent().getStringExtra("service_id");
        // The extra key is the class's simple name, ServiceSupportDetailItem.
        item= (ServiceSupportDetailItem) getIntent().getSerializableExtra(ServiceSupportDetailItem.class.getSimpleName());
        // Defaults to false, which skips the network fetch.
        boolean flag=getIntent().getBooleanExtra("flag",false);
        if (!flag){
            init();
        }else {
            getDataAll(true);
        }

    }

    private void init() {
        String park_id = SharedUtils.getParkId(this);
        //微信地址路由
        String url = "/index.html#/SpServiceResp/AccountDetail?pid=" + park_id + "&sid=" + serviceId+"&ish5=1";
        mUrl = SolneVexConfig.getWeiXinUrl(url);
        bindWebView();
    }

    @Override
    @OnClick({2131755260, 2131755379, 2131755225})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        }else if (v.getId() == com.solnevex.company.service.R.id.iv_more) {
            shareMsg();
        } else if (v.getId() == com.solnevex.company.service.R.id.comfirm) {
            if (LoginUtils.isLogin(this)){
                // The supplier id is read from the intent only at click time and is passed on
                // together with serviceId.
                String mSupplierId=getIntent().getStringExtra("SupplierId");
                Intent intent = new Intent(this, PurchaseServiceActivity.class);
                intent.putExtra("serviceId" ,serviceId);
                intent.putExtra("SupplierId" ,mSupplierId);
                startActivity(intent);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A stored value of 1 closes this screen, and the key is then removed so the flag is used
        // up here. An absent key reads as the default 0.
        int backHome= (int) SharedUtils.get(this,"backHome",0);
        if (backHome==1){
            finish();
            SharedUtils.remove(this,"backHome");
        }
    }
    private void shareMsg() {
        String park_id = SharedUtils.getParkId(this);
        String url = "/index.html#/SpServiceResp/AccountDetail?pid=" + park_id + "&sid=" + serviceId+"&ish5=2";
        String iconUrl="";
        // The share icon is the first comma-separated logo URL, or an empty string when there is
        // none. This method relies on item having been set already.
        List<String> list= StringUtils.splitByComma(item.getService_logo_url());
        if (list.size() > 0) {
            iconUrl=list.get(0);
        }
        String shareUrl = SolneVexConfig.getWeiXinUrl(url);
        UMShareUtils shareUtils= new UMShareUtils(this);
        shareUtils.setUMWeb(item.getService_name(),item.getService_desc(),iconUrl,shareUrl);
        shareUtils.openShareBoard();
    }
    /**
     * 绑定并加载网页
     */
    private void bindWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar stays visible and the value is posted as the message's what
                // field. At 100 the bar is hidden.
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

    /**
     * This Handler is created with the activity, so it runs on the main thread and can update
     * progressBar. handleMessage uses msg.what directly as the progress value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before the web view is destroyed, after the base class's
        // onDestroy.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    //截屏
    public Bitmap captureScreen() {
        // Turns on the decor view's drawing cache and returns the cached bitmap of the whole
        // window.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        return getWindow().getDecorView().getDrawingCache();
    }
    private void getDataAll(boolean showLoading) {
        String park_id =SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", park_id, new boolean[0]);
        httpParams.put("service_id", serviceId, new boolean[0]);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaces item with the fetched details before init builds the URL, so in this
                // path the page loads only after a successful response.
                item = JSONArray.parseObject(result.getRepData(), ServiceSupportDetailItem.class);
                init();
            }
        }, showLoading);
    }
}
