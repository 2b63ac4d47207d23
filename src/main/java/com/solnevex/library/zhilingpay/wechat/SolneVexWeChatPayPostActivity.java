/*
 * Turns the payment parameters passed in the Intent into a WeChat pay request and hands it to the
 * WeChat app. initData parses the JSON extra into a WeChatBean. startWXPay then registers the app
 * id, checks the supported API level, fills a PayReq from the bean and sends it. The screen closes
 * right after, with no transition.
 */
package com.solnevex.library.zhilingpay.wechat;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.PayNetModel;

/**
 * description: 吊起微信支付功能
 */
public class SolneVexWeChatPayPostActivity extends BaseActivity {
    private IWXAPI api;
    private String data;
    private WeChatBean bean;
    private String module = "";
    private String orderId = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_zhi_ling_we_chat_app_activty);
    }

    @Override
    protected void initData() {

        orderId = getIntent().getStringExtra("orderId");
        module = getIntent().getStringExtra("module");
        data = getIntent().getStringExtra(PayNetModel.KEY_PAY_DATA);
        // fastjson maps the JSON keys onto WeChatBean's setters, and that bean supplies every
        // PayReq field below.
        bean = JSONObject.parseObject(data, WeChatBean.class);
        startWXPay();

    }


    /**
     * 吊起微信支付
     */
    public void startWXPay() {
        boolean isPaySupported = false;
        api = WXAPIFactory.createWXAPI(this, null);
        // The app id from the payment data is registered before the API level is read or any
        // request is sent through api.
        api.registerApp(bean.getAppid());
        //判断微信版本是否支持微信支付
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Any reported level below this minimum ends with a prompt to update the client and closes
        // the screen.
        if (wxSdkVersion >= 570425345) {
            isPaySupported = true;
        }
        if (!isPaySupported) {
            ToastUtils.toast("请更新微信客户端");
            finish();
            return;
        }
        PayReq request = new PayReq();
        request.appId = bean.getAppid();   // 应用ID
        request.partnerId = bean.getPartnerid(); // 商户号
        request.prepayId = bean.getPrepayid();  // 预支付交易会话ID
        // packages is sent unless StringUtils.isEmpty reports it empty, in which case Package is
        // used.
        request.packageValue = StringUtils.isEmpty(bean.getPackages())?bean.getPackage():bean.getPackages();// 扩展字段
        request.nonceStr = bean.getNoncestr(); //  随机字符串
        request.timeStamp = bean.getTimestamp(); // 时间戳
        request.sign = bean.getSign(); // 签名
        //调用第三方接口
        api.sendReq(request);
        // Runs before finish so this screen leaves without an animation; nothing here waits for
        // the payment outcome.
        overridePendingTransition(0, 0);
        finish();
    }
}
