/*
 * Builds and sends payment requests for one business module and starts the payment screen for each
 * channel. The caller sets the module, and optionally an account id, in the constructor, and every
 * request and intent carries that module. A typical flow lists the available channels with
 * selectPayConfig, gets payment data with postPay or postJavaPay, hands that data to one of the
 * startIntent methods, then checks the outcome with selectPay or selectPayGateway. The /Gateway
 * endpoints take GET query parameters, while postJavaPay and selectPayGateway POST a map to a
 * gateway URL.
 */
package com.solnevex.library.zhilingpay;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.zhilingpay.ali.SolneVexAliPayPostActivity;
import com.solnevex.library.zhilingpay.union.SolneVexUnionPayPostActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;

import java.util.HashMap;
import java.util.Map;

public class PayNetModel {
    /**
     * Module keys: each is sent as the module parameter, and PayViewController passes them to
     * PayDialog.initDialog to tie a dialog to one business.
     */
    public static final String MODULE_PARKING = "pay_parking";                   //停车
    public static final String MODULE_PARK_BUS = "pay_park_bus";                // 车载巴士
    public static final String MODULE_SPSERVICE = "pay_spservice";             //服务超市
    public static final String MODULE_SHOPPING = "pay_shopping";             //园区通
    public static final String MODULE_PROPERTY = "pay_property";             //物业费
    public static final String PAY_PARKING_CARD = "pay_parking_card";        //停车订单支付
    public static final String MODULE_GROUPON = "pay_groupon";                // 民宿团购
    public static final String PAY_GROUPON_DEPOSIT = "pay_groupon_deposit"; // 民宿押金
    public static final String MODULE_AMMETER = "pay_ammeter";             //电表
    public static final String MODULE_TEMPORARY = "pay_temporary";             //临时车
    public static final String MODULE_WATER_METER= "pay_water_meter";//水费支付Module
    public static final String MODULE_PAY_PROPERTY = "PAY_PROPERTY";//物业账单支付
    public static final String MODULE_PAY_MONTHCARD = "PAY_MONTHCARD";//月卡支付
    public static final String MODULE_PAY_JAVA = "pay_java";//java支付模块
    public static final String MODULE_SHARED_RESOURCE = "pay_shared_resource";//共享资源模块
    public static int RESULT_PAY_WECHAT = 1;
    public static int RESULT_PAY_ALIPAY = 2;

    /**
     * Channel names sent as the channel parameter; postPay maps the caller's labels WeChatPay,
     * ALiPay and UnionPay onto these.
     */
    public static final String PAY_WECHAT = "wechat";
    public static final String PAY_ALIPAY = "alipay";
    public static final String PAY_UNIONPAY = "unionpay";
    public static String TYPE_H5 = "h5";
    public static String TYPE_APP = "app";
    /**
     * Intent extra key under which the startIntent methods pass payment data to the channel
     * activity.
     */
    public static String KEY_PAY_DATA = "payData";
    public static final String MODULE_CEO_LUNCH = "pay_ceo_lunch";//业务餐

    /**
     * payType codes that postJavaPay sends for WeChat and Alipay; for UnionPay it sends
     * PAY_UNIONPAY itself instead.
     */
    private static final String WX_APP = "7";
    private static final String ALI_APP = "1";


    private Context context;
    private String module;
    /**
     * Stays 0 when the two-argument constructor is used; only selectPayConfig sends it, as
     * account_id.
     */
    private int mAccountId; //指定账号支付

    public PayNetModel(Context context, String module) {
        this.context = context;
        this.module = module;
    }

    /**
     * @param module
     * @param accountId 账号
     */
    public PayNetModel(Context context, String module, int accountId) {
        this.context = context;
        this.module = module;
        mAccountId = accountId;
    }

    /**
     * 获得支付列表
     */
    public void selectPayConfig(String orderid, String parkId, HttpCallback callback, boolean isShowDialog) {
        // Asks the pay server which channels this module offers for the given order and park;
        // paytype is always TYPE_APP here.
        String url = SolneVexConfig.getPayUrl("/Gateway/PayConfig");
        HttpParams params = new HttpParams();
        params.put("module", module, new boolean[0]);
        params.put("paytype", TYPE_APP, new boolean[0]);
        params.put("park_id", parkId, new boolean[0]);
        params.put("orderid", orderid, new boolean[0]);
        params.put("account_id", mAccountId, new boolean[0]);
        NetHelper.reqGet(context, url, params, callback, isShowDialog);
    }

    /**
     * 请求支付
     */
    public void postPay(String payType, String OrderId, HttpCallback callback, boolean isShowDialog) {
        String url = SolneVexConfig.getPayUrl("/Gateway/PayRequest");
        HttpParams params = new HttpParams();
        params.put("module", module, new boolean[0]);
        params.put("paytype", TYPE_APP, new boolean[0]);
        // Turns the caller's label into a channel name; any other label leaves channel out of the
        // request.
        switch (payType) {
            case "WeChatPay":
                params.put("channel", PAY_WECHAT, new boolean[0]);
                break;
            case "ALiPay":
                params.put("channel", PAY_ALIPAY, new boolean[0]);
                break;
            case "UnionPay":
                params.put("channel", PAY_UNIONPAY, new boolean[0]);
                break;
        }
        params.put("orderid", OrderId, new boolean[0]);
        NetHelper.reqGet(context, url, params, callback, isShowDialog);
    }

    /**
     * 请求支付
     */
    public void postJavaPay(String payType, String url, Map<String, Object> params, HttpCallback callback, boolean isShowDialog) {
        // With an empty url nothing is sent and the callback is never invoked.
        if (!StringUtils.isEmpty(url)) {
            try {
                // The path is resolved against the gateway host; an exception here or while
                // sending is printed and swallowed, so the callback hears nothing in that case.
                url = SolneVexConfig.getZLGatewayUrl(url);
                // Writes into the caller's map, so after the call params still holds the payType
                // and wetAliType entries.
                switch (payType) {
                    case "WeChatPay":
                        params.put("payType", WX_APP);
                        break;
                    case "ALiPay":
                        params.put("payType", ALI_APP);
                        break;
                    case "UnionPay":
                        params.put("payType", PAY_UNIONPAY);
                        break;
                }
                params.put("wetAliType", 1);
                NetHelper.reqPostGateway(context, url, params, callback, isShowDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 支付结果
     */
    public void selectPay(String OrderId, String payWeChat, HttpCallback callback, boolean isShowDialog) {
        // Result query for the /Gateway flow; payWeChat is sent as channel, so it should be a
        // channel name such as PAY_WECHAT, not a label such as WeChatPay.
        String url = SolneVexConfig.getPayUrl("/Gateway/PayResult");
        HttpParams params = new HttpParams();
        params.put("module", module, new boolean[0]);
        params.put("orderid", OrderId, new boolean[0]);
        params.put("channel", payWeChat, new boolean[0]);
        params.put("paytype", TYPE_APP, new boolean[0]);
        NetHelper.reqGet(context, url, params, callback, isShowDialog);
    }

    /**
     * 支付结果(gateway)
     */
    public void selectPayGateway(String OrderId, HttpCallback callback, boolean isShowDialog) {
        // Result query for orders paid through the gateway flow of postJavaPay; it is keyed only
        // by orderNumber and does not send the module.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-pay/api/pay/queryPayStatus");
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", OrderId);
        NetHelper.reqPostGateway(context, url, params, callback, isShowDialog);
    }

    /**
     * @param payType 支付宝还是微信
     * @param OrderId 订单id
     * @param data    订单支付信息
     */
    public void startIntentPay(String payType, String OrderId, String data) {
        // Null or empty data starts nothing; otherwise the chosen activity gets the module,
        // orderId and KEY_PAY_DATA extras.
        if (!"".equals(data) && data != null) {
            Intent intent = null;
            // Only the WeChatPay and ALiPay labels are handled here; UnionPay goes through
            // startIntentUnPay.
            if ("WeChatPay".equals(payType)) {
                intent = new Intent(context, SolneVexWeChatPayPostActivity.class);
            } else if ("ALiPay".equals(payType)) {
                intent = new Intent(context, SolneVexAliPayPostActivity.class);
            }
            ZLLogger.debug("pay data -->" + data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);      //启动时不显示切换动画
            intent.putExtra("module", module);
            intent.putExtra("orderId", OrderId);               // 订单编号
            intent.putExtra(KEY_PAY_DATA, data);                // 订单支付信息
            context.startActivity(intent);
        }
    }

    /**
     * @param OrderId 订单id
     * @param data    订单支付信息
     * @param devMode 环境模式
     */
    public void startIntentUnPay(String OrderId, String data,String devMode) {
        // Same launch as startIntentPay for UnionPay, but it also passes devMode under the envMode
        // extra.
        if (!"".equals(data) && data != null) {
            Intent intent = new Intent(context, SolneVexUnionPayPostActivity.class);
            ZLLogger.debug("pay data -->" + data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);      //启动时不显示切换动画
            intent.putExtra("module", module);
            intent.putExtra("envMode",devMode);
            intent.putExtra("orderId", OrderId);               // 订单编号
            intent.putExtra(KEY_PAY_DATA, data);                // 订单支付信息
            context.startActivity(intent);
        }
    }

    /**
     * 支付
     *
     * @param payType 支付宝还是微信
     * @param OrderId 订单id
     * @param data    订单支付信息
     */
    public void startIntentPayGateway(String payType, String OrderId, String data) {
        if (!"".equals(data) && data != null) {
            Intent intent = null;
            // Unlike startIntentPay, the payment extra depends on the channel: WeChat gets data
            // unchanged, while Alipay gets only the join field of data.
            if (payType.equals("WeChatPay")) {
                intent = new Intent(context, SolneVexWeChatPayPostActivity.class);
                intent.putExtra(KEY_PAY_DATA, data);                // 订单支付信息
            } else if (payType.equals("ALiPay")) {
                intent = new Intent(context, SolneVexAliPayPostActivity.class);

                // Here data must parse as a JSON object; for example {"join":"X"} passes X on as
                // KEY_PAY_DATA, and with no join key fastjson's getString yields null.
                JSONObject object = JSONObject.parseObject(data);
                String buffer = object.getString("join");
                intent.putExtra(KEY_PAY_DATA, buffer);                // 支付宝订单信息
            }
            ZLLogger.debug("pay data -->" + data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);      //启动时不显示切换动画
            intent.putExtra("module", module);
            intent.putExtra("orderId", OrderId);               // 订单编号
            context.startActivity(intent);
        }
    }

}
