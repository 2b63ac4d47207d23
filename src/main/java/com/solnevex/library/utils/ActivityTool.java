/*
 * Sends the user to the right screen from five kinds of input: home-screen modules, company
 * modules, scanned QR codes, advertisements and push messages. Each public entry point switches on
 * a string or int code. A branch then builds an ARouter route with extras, starts a web-view
 * activity with an Intent, or shows the coming-soon toast. Some branches first send an OkGo
 * request and navigate only from the success callback. Many branches first check
 * LoginUtils.isLogin, and the park id stored in SharedUtils is added to URLs, sent as a request
 * parameter and compared against push messages. The showAnim flag travels from the message
 * handlers into each route as the "showAnim" extra, and showAnim(Activity) reads it back on the
 * receiving screen.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.R;
import com.solnevex.library.base.AndroidJsActivity;
import com.solnevex.library.base.AndroidJsRefreshActivity;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.AdvParams;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.Decoration;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.QRCodeBean;
import com.solnevex.library.bean.ShareBean;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

/**
 * Holds only static methods and no fields, so every call depends on its arguments and on what
 * SharedUtils has stored at the time.
 */
public class ActivityTool {
    /**
     * 跳转
     *
     * @param context
     * @param companyMode
     */
    public static void skipToActivity(Context context, CompanyMode companyMode) {
        // A null context or module, or a title that is null or empty, ends the call with no
        // feedback. The title is the switch key below, so a module without one cannot be routed.
        if (context == null || companyMode == null || StringUtils.isEmpty(companyMode.getTitle())) {
            return;
        }
        // The line above lets checkH5Url take over first. Any module with a non-empty extend1
        // opens that page in WebViewActivity and returns before this switch. For example, a
        // "groupon" module that carries an extend1 URL opens the web page and never reaches the
        // crowdfunding route.
        ZLLogger.debug("Module---Title=========" + companyMode.getTitle());
        //跳转url
        if (checkH5Url(context, companyMode)) return;
        // Locals declared in one case here (url, park_id, intent, user, company_id, entPark) share
        // the whole switch block's scope. A new case cannot declare a variable with one of these
        // names unless it wraps its code in braces, as the entrance_guard case does.
        switch (companyMode.getTitle()) {
            case "pms_parkad":
                //广告
                ARouter.getInstance().build("/advertising/home").navigation();
                break;
            // This case and the next two use the same route with catelog 1 and pass the module
            // title. The receiving screen can only tell office screens, meeting rooms and activity
            // spaces apart by that title.
            case "pms_office_screens":
                //办公大屏
                ARouter.getInstance().build("/shareres/home")
                        .withInt("catelog", 1)
                        .withString("title", companyMode.getTitle())
                        .navigation();
                break;
            case "pms_meeting_room":
                //会议室
                ARouter.getInstance().build("/shareres/home")
                        .withInt("catelog", 1)
                        .withString("title", companyMode.getTitle())
                        .navigation();
                break;
            case "pms_activity_space":
                //活动空间
                ARouter.getInstance().build("/shareres/home")
                        .withInt("catelog", 1)
                        .withString("title", companyMode.getTitle())
                        .navigation();
                break;
            // Runs only after a successful login check. The whole module object is passed
            // serialized, under the key "CompanyMode" (the class's simple name), so the target
            // screen must read it with that exact key.
            case "pms_granted":
                //物品放行
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/property_article/release")
                            .withSerializable(CompanyMode.class.getSimpleName(), companyMode)
                            .navigation();
                break;
            case "pms_decoration":
                //装修
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/property_select/decoration").navigation();
                break;
            case "pms_decoration_card":
                //通行证
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/propertyapply/renovationlist").navigation();
                break;
            // The fees route is opened with recharge_type 0 and show set to false. The advert path
            // in skipToAdvActivity opens the same route without the show extra.
            case "pms_fees":
                //缴费
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/recharge/electricity")
                            .withInt("recharge_type", 0)
                            .withBoolean("show", false)
                            .navigation();
                break;
            // The company_id extra is the literal string "0", not a stored company id, and goes
            // with owner_type 2.
            case "pms_property_fee":
                //物业费
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/payment/home").withInt("owner_type", 2)
                            .withString("company_id", "0")
                            .navigation();
                break;
            // Several titles here and the default branch show the coming_soon string resource
            // instead of navigating. Adding a real screen for one of them means replacing its
            // toast.
            case "pms_water_charge":
                //水费
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "pms_parking_charge":
                //停车费
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/parking_pay/qr").navigation();
                break;
            // The module's value field is passed as project_id to the repairs screen. A module
            // without a value sends whatever getValue returns.
            case "pms_repairs":
                //报修
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/property_apply/repairs")
                            .withString("project_id", companyMode.getValue())
                            .navigation();
                break;
            case "groupon":
                //团购
                ARouter.getInstance().build("/crowdfunding/home").navigation();
                break;
            // Reuses the shared-resource home route, but with catelog 2 and position 0 and without
            // a title extra, unlike the office-screen cases above.
            case "sports":
                //体育
                ARouter.getInstance().build("/shareres/home")
                        .withInt("catelog", 2)
                        .withInt("position", 0)
                        .navigation();
                break;
            case "bus_park":
                //园区交通
                ARouter.getInstance().build("/travels_main/home").navigation();
                break;
            case "bus_transit":
                //中转巴士
                ARouter.getInstance().build("/bus/line").navigation();
                break;
            case "bus_internet":
                //网约巴士
                ARouter.getInstance().build("/net_bus/trip").navigation();
                break;
            // Opens the same trip route as bus_internet and adds type 2. The extra is the only
            // difference between the two modules.
            case "bus_share":
                //顺风车
                ARouter.getInstance().build("/net_bus/trip").withInt("type", 2).navigation();
                break;
            case "visitor_registe":
                //访客登记
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "parking_monthly_card":
                //停车月卡
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/parking_card/apply").navigation();
                break;
            case "parking_reserve":
                //车位预约
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "ceo_lunch":
                //ceo午餐
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/ceo_luncheon_home/main").navigation();
                break;
            case "parking_share":
                //车位共享
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "shopping":
                //商城
                ARouter.getInstance().build("/shop_main_list/home").navigation();
                break;
            case "mine_takeout":
                //外卖
                ARouter.getInstance().build("/shop_main_list/home")
                        .withString("title", companyMode.getText())
                        .navigation();
                break;
            case "park_pat":
                //随手拍
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/readily/photo").navigation();
                break;
            case "park_yello_page":
                //黄页
                ARouter.getInstance().build("/yellow/pager").navigation();
                break;
            case "entrance_guard":
                //智能门禁
                if (LoginUtils.isLogin(context)) {
                    // Reads the display title for this module from SharedUtils by its key and
                    // falls back to the given default label when none is stored. The title is then
                    // passed to the visitor screen.
                    String title = SharedUtils.getModelTitle(context, "entrance_guard", "智能门禁");
                    ARouter.getInstance().build("/visitor_company_main/home")
                            .withString("title", title)
                            .navigation();
                }
                break;
            // Two titles fall through to one route, so both need a login and both open the parking
            // home screen.
            case "car_park":
            case "park_car":
                //车行
                if (LoginUtils.isLogin(context)) ARouter.getInstance().build("/parking/home").navigation();
                break;
            case "park_recruitment":
                //园区招聘
                String url = SolneVexConfig.getWeiXinUrl("/six.html#/tocTransit");
                String park_id = SharedUtils.getParkId(context);
                url = url + "/" + park_id + "/tocList";
                // Starts the JS-bridge activity directly with an Intent, not through ARouter, and
                // with isTitleBar false, so the page supplies its own header.
                Intent intent = new Intent(context, AndroidJsActivity.class);
                intent.putExtra("isTitleBar", false);
                intent.putExtra("url", url);
                context.startActivity(intent);
                break;
            case "business_service":
                //企业服务
                ARouter.getInstance().build("/company_service/home").navigation();
                break;
            case "government_service":
                //政务服务
                ARouter.getInstance().build("/government/affairs").navigation();
                break;
            case "party_service":
                //党务服务
                ARouter.getInstance().build("/party_main/home").navigation();
                break;
            case "convenience_services":
                //便民服务
                ARouter.getInstance().build("/property_services/projects").navigation();
                break;
            case "mine_property":
                //我的楼宇
                User user = SharedUtils.getUser(context);
                ARouter.getInstance().build("/house/property")
                        .withInt("ralated_type", 0)
                        .withInt("owner_type", 2)
                        .withString("owner_id", user.getUser_id())
                        .navigation();
                break;
            case "mine_ammeter":
                //电表
                ARouter.getInstance().build("/electricity/home")
                        .withString("company_id", "0")
                        .withInt("ownertype", 1)
                        .navigation();
                break;
            case "mine_park":
                //停车
                ARouter.getInstance().build("/month_card/home").navigation();
                break;
            case "mine_door":
                // 访客
                if (LoginUtils.isLogin(context)) ARouter.getInstance().build("/visitor_company_main/home").navigation();
                break;
            case "mine_lunch":
                //共享午餐
                ARouter.getInstance().build("/ceo_my/luncheon").navigation();
                break;
            case "mine_crowdfunding":
                //参与的众筹
                ARouter.getInstance().build("/cf/my_crowdfunding").navigation();
                break;
            case "mine_resource":
                //我的资源
                ARouter.getInstance().build("/share_res/mine")
                        .withInt("catelog", 1)
                        .navigation();
                break;
            case "mine_inst":
                //单位员工
                ARouter.getInstance().build("/property_record/record").navigation();
                break;
            case "mine_activity":
                //我的活动
                ARouter.getInstance().build("/action/mine").navigation();
                break;
            case "mine_bus":
                //我的巴士
                ARouter.getInstance().build("/travels/mine_frm").navigation();
                break;
            case "mine_topic":
                //我的话题
                ARouter.getInstance().build("/topic_of/my").navigation();
                break;
            case "mine_comment":
                //我的点评
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "mine_favorite":
                //我的收藏
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "park_pass_record":
                //通行证
                ARouter.getInstance().build("/property/renovationcard/record").navigation();
                break;
            case "park_goods_release_record":
                //物品放行
                ARouter.getInstance().build("/person/record").navigation();
                break;
            case "ent_property":
                //企业楼宇
                String company_id = (String) SharedUtils.getWithParkUser(context, "park_company_id", "0");
                ARouter.getInstance().build("/house/property")
                        .withInt("ralated_type", 0)
                        .withInt("owner_type", 1)
                        .withString("owner_id", company_id)
                        .navigation();
                break;
            case "ent_inst":
                //员工编制
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "ent_bill":
                //账单
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "ent_door":
                //员工门禁
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            // Both titles read the stored company id the same way as ent_property and pass it to
            // the parking-card manager screen.
            case "ent_park":
            case "park_month_card":
                //车辆配置
                String entPark = (String) SharedUtils.getWithParkUser(context, "park_company_id", "0");
                ARouter.getInstance().build("/parkingcard/manager").withString("company_id", entPark).navigation();
                break;
            case "attendance":
                //考勤
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
            case "buy":
                //企业采购
                ARouter.getInstance().build("/my_company_purchase/home").navigation();
                break;
            case "ent_shopping":
                //企业商城
                ARouter.getInstance().build("/seller_main_home_a/main").navigation();
                break;
            case "company_product":
                //企业产品
                ARouter.getInstance().build("/company_product/home").navigation();
                break;
            case "meetings_management":
                //会议管理 参与
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/meeting_add/main").navigation();
                break;
            case "seek_car":
                //车到你找
                break;
            case "estate_lease":
                //房屋租赁
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/listing_hosting/mine").navigation();
                break;
            case "user_Policy_declare":
                //政策申报
                ARouter.getInstance().build("/policy_main/company").navigation();
                break;
            case "family_manage":
                //家庭管理
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/family/manager").navigation();
                break;
            // Any title not listed above, including ones that checkH5Url did not handle, shows the
            // coming-soon toast.
            default:
                ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                break;
        }
    }

    /**
     * Returns true after starting WebViewActivity with extend1 as the url and the module text as
     * the page title. It returns false, without side effects, when extend1 is null or empty, which
     * lets skipToActivity go on to its switch.
     */
    private static boolean checkH5Url(Context context, CompanyMode companyMode) {
        String extend1 = companyMode.getExtend1();
        if (StringUtils.isNotEmpty(extend1)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", extend1);
            intent.putExtra("title", companyMode.getText());
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * True when the page's scheme and host (with port) are those of one of SolneVexConfig's current
     * hosts, i.e. it is one of the app's own pages. Only these pages may use the AndroidJs bridge.
     */
    public static boolean isAppPage(String url) {
        // A null or empty URL is never treated as an app page.
        if (StringUtils.isEmpty(url)) return false;
        Uri page = Uri.parse(url);
        // Each base URL is built with an empty path, so only its scheme and authority take part in
        // the match. Adding a host to this array is what lets its pages use the bridge.
        for (String base : new String[]{SolneVexConfig.APP_URL, SolneVexConfig.getWeiXinUrl(""),
                SolneVexConfig.getParkUrl(""), SolneVexConfig.getApiUrl(""), SolneVexConfig.getPassportUrl(""),
                SolneVexConfig.getZLGatewayUrl(""), SolneVexConfig.getPayUrl("")}) {
            Uri app = Uri.parse(base);
            if (app.getScheme().equals(page.getScheme())
                    && app.getEncodedAuthority().equals(page.getEncodedAuthority())) return true;
        }
        return false;
    }

    /**
     * 跳转
     *
     * @param context
     * @param companyMode
     */
    public static void skipToCompanyActivity(Context context, CompanyMode companyMode, ParkCompanyInfo companyInfo) {
        // Only a null title is rejected here. An empty title still enters the switch and ends in
        // the default coming-soon toast.
        if (context == null || companyMode == null || companyInfo == null || companyMode.getTitle() == null) {
            return;
        }
        ZLLogger.debug("companyMode.getTitle()===" + companyMode.getTitle());
        // Every company branch sits inside this login check, so when isLogin returns false none of
        // them runs.
        if (LoginUtils.isLogin(context)) {
            switch (companyMode.getTitle()) {
                // Unlike the same title in skipToActivity, this branch takes the owner id from the
                // passed company info instead of the stored "park_company_id".
                case "ent_property":
                    //企业楼宇
                    ARouter.getInstance().build("/house/property")
                            .withInt("ralated_type", 0)
                            .withInt("owner_type", 1)
                            .withString("owner_id", companyInfo.getCompanyId())
                            .navigation();
                    break;
                case "ent_inst":
                    //员工编制
                    ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                    break;
                case "ent_bill":
                    //账单
                    ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                    break;
                case "ent_ammeter":
                    //电表
                    ARouter.getInstance().build("/electricity/home")
                            .withString("company_id", companyInfo.getCompanyId())
                            .withString("company_name", companyInfo.getCompanyShortName())
                            .withInt("ownertype", 2)
                            .navigation();
                    break;
                case "ent_door":
                    //员工门禁
                    ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                    break;
                case "ent_park":
                case "park_month_card":
                    //车辆配置
                    ARouter.getInstance().build("/parkingcard/manager").withString("company_id", companyInfo.getCompanyId()).navigation();
                    break;
                case "ent_personnel":
                    //员工信息
                    ARouter.getInstance().build("/personnel/manage")
                            .withString("company_id", companyInfo.getCompanyId())
                            .withString("company_logo", companyInfo.getCompanyLogo())
                            .withString("company_name", companyInfo.getCompanyShortName())
                            .navigation();
                    break;
                case "address_book":
                    //通讯录
                    Unit unit = new Unit();
                    unit.setCompany_id(companyInfo.getCompanyId());
                    unit.setUnit_name(companyInfo.getCompanyShortName());
                    unit.setUnit_id(0);
                    ARouter.getInstance().build("/company_vip/address")
                            .withSerializable("unit", unit)
                            .navigation();
                    break;
                case "attendance":
                    //考勤
                    ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                    break;
                case "pms_granted":
                    //物品放行
                    String park_id = SharedUtils.getParkId(context);
                    ARouter.getInstance().build("/company/record")
                            .withString("park_id", park_id)
                            .withString("company_id", companyInfo.getCompanyId())
                            .navigation();
                    break;
                case "buy":
                    //企业采购
                    ARouter.getInstance().build("/my_company_purchase/home").navigation();
                    break;
                case "ent_shopping":
                    //企业商城
                    ARouter.getInstance().build("/seller_main_home_a/main").navigation();
                    break;
                case "relief_fee":
                    //停车减免
                    ARouter.getInstance().build("/parking_relief/home")
                            .withString("company_id", companyInfo.getCompanyId())
                            .withString("company_name", companyInfo.getCompanyName())
                            .navigation();
                    break;
                case "Visitors_approval":
                    //访客审核
                    ARouter.getInstance().build("/visitor_company_approval_main/home")
                            .navigation();

                    break;
                case "recruitment _service":
                    //招聘服务
                    String url = SolneVexConfig.getWeiXinUrl("/six.html#/tobTransit");
                    String parkId = SharedUtils.getParkId(context);
                    url = url + "/" + parkId + "/" + companyInfo.getCompanyId() + "/tobList";
                    Intent intent = new Intent(context, AndroidJsRefreshActivity.class);
                    intent.putExtra("isTitleBar", false);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    break;
                default:
                    ToastUtils.toast(context.getResources().getString(R.string.coming_soon));
                    break;
            }
        }
    }

    /**
     * 扫码 跳转
     *
     * @param activity
     * @param qrCodeBean
     */
    public static void skipToQRActivity(final BaseActivity activity, QRCodeBean qrCodeBean) {
        // Handles the result of a scan. Only an empty or missing type code returns early, and a code with no
        // case falls out of the switch without doing anything.
        if (qrCodeBean == null) return;
        // Logs the whole bean before anything is checked.
        ZLLogger.debug("扫码请求返回结果 -- > " + qrCodeBean.toString());
        String typeCode = qrCodeBean.getBusinessTypeCode();
        // The JSON parameter is read once here and captured by the anonymous callbacks below. It
        // must stay effectively final for that capture to compile.
        String mQrJsonParam = qrCodeBean.getJsonParam();
        if (typeCode == null || "".equals(typeCode)) {
            return;
        }
        // Codes that match no case fall through without doing anything, and the scanning activity
        // stays open.
        switch (typeCode) {
            case "night_snack_park":
                // 验证报名
                String url = SolneVexConfig.getApiUrl("/api/RegisterUser/Authenticated");
                NetHelper.reqGet(activity, url, new HttpParams(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ARouter.getInstance().build("/night_snack/signup")
                                .withString("qr_json_param", mQrJsonParam).navigation();
                        activity.finish();
                    }
                });
                break;
            case "pms_inspection":
                // The QR parameter is expected to be a JSON object with a "code" field. matching
                // then looks up the renovation record and closes the scanner itself on success.
                JSONObject jsonObject = JSONObject.parseObject(mQrJsonParam);
                String code = jsonObject.getString("code");
                matching(activity, code);
                break;
            case "meeting_sign_up":
                // 参会签到
                JSONObject signJSON = JSONObject.parseObject(mQrJsonParam);
                ARouter.getInstance().build("/meeting_sign_in/main")
                        .withString("mMeetingId", signJSON.getString("meetingid"))
                        .navigation();
                activity.finish();
                break;
            case "qr_shared_resource_verify_order":
                ARouter.getInstance().build("/qr/shareres/order/msg")
                        .withString("qr_json_param", mQrJsonParam)
                        .navigation();
                activity.finish();
                break;
            case "action_sign_up":
                // 活动报名
                String actionUrl = SolneVexConfig.getApiUrl("/api/RegisterUser/Authenticated");
                ZLLogger.debug("请求url -- > " + actionUrl);
                NetHelper.reqGet(activity, actionUrl, new HttpParams(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ARouter.getInstance().build("/night_snack/signup")
                                .withString("qr_json_param", mQrJsonParam)
                                .navigation();
                        activity.finish();
                    }
                });
                break;
            case "company_invitation":
                //企业邀请码加入企业
                JSONObject jsonCompany = JSONObject.parseObject(mQrJsonParam);
                if (jsonCompany != null) {
                    ARouter.getInstance().build("/join/company")
                            .withBoolean("to_main", true)
                            .withString("park_name", jsonCompany.getString("park_name"))
                            .withString("company_id", jsonCompany.getString("company_id"))
                            .withString("company_name", jsonCompany.getString("company_name"))
                            .withString("park_id", jsonCompany.getString("park_id"))
                            .navigation();
                }
                break;
        }
    }

    /**
     * 根据类型跳 广告
     *
     * @param context
     * @param adv
     */
    public static void skipToAdvType(Context context, Advertisement adv) {
        // A null ad is ignored.
        if (adv == null)
            return;
        int advType = adv.getAdvert_url_type();
        ZLLogger.debug("广告类型===" + advType);
        // The analytics event is logged for every non-null ad, including type 0, which does
        // nothing else.
        MobclickAgent.onEvent(context, "home_advertisements");
        // Type 0 does nothing, 1 opens a native screen by route key, 2 opens the ad URL in a web
        // view, and 3 opens a mini program. Any other value also opens a web view.
        switch (advType) {
            case 0:
                ZLLogger.debug("广告===return");
                break;
            case 1:
                skipToAdvActivity(context, adv);
                break;
            case 2:
                showWebView(context, adv);
                break;
            case 3:
                // The mini-program parameters are parsed only when the parameter string is
                // non-empty. The mini program opens only when the context is an Activity and
                // parsing gave a non-null result. For example, a type-3 ad tapped with a
                // non-Activity context does nothing.
                String parameter = adv.getAdvert_url_parameter();
                AdvParams advParams = null;
                if (StringUtils.isNotEmpty(parameter)) {
                    advParams = JSONObject.parseObject(parameter, AdvParams.class);
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    UMShareUtils umShareUtils = new UMShareUtils(activity);
                    if (advParams != null) {
                        umShareUtils.openMiniApps(advParams.getAppid(), advParams.getPath());
                    }
                }
                break;
            default:
                showWebView(context, adv);
                break;
        }
    }

    /**
     * 打开h5 广告
     *
     * @param context
     * @param adv
     */
    private static void showWebView(Context context, Advertisement adv) {
        // No web view is opened when the ad has no URL or when no current park object is stored.
        // The park is needed for the share icon.
        String url = adv.getAdvert_url();
        if (StringUtils.isEmpty(url))
            return;
        ParkBean park = (ParkBean) SharedUtils.getObjectFromSP(context, "current_park");
        if (park == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", adv.getAdvert_name());
        ShareBean shareBean = new ShareBean();
        shareBean.setShareUrl(url);
        // An ad whose name contains this phrase gets a fixed share title and a bundled icon
        // resource. Every other ad shares its own name as the title and the park logo URL as the
        // icon.
        if (adv.getAdvert_name().contains("年度账单")) {
            shareBean.setShareTitle("【龙腾虎跃】示例科技园T5 2021年度示例会员账单，请您查收");
            shareBean.setShareResIcon(R.mipmap.hu_share);
        } else {
            shareBean.setShareTitle(adv.getAdvert_name());
            shareBean.setShareIcon(park.getPark_logo());
        }
        // The share content is always the ad name. The share data is passed under the key
        // "ShareBean", the class's simple name.
        shareBean.setShareContent(adv.getAdvert_name());
        intent.putExtra(ShareBean.class.getSimpleName(), shareBean);
        context.startActivity(intent);
    }

    /**
     * 广告跳转
     *
     * @param context
     * @param adv
     */
    private static void skipToAdvActivity(Context context, Advertisement adv) {
        if (adv == null)
            return;
        AdvParams advParams = null;
        // On this path advert_url holds a route key, not a web address. Each case below maps one
        // key to a native screen.
        String paramsType = adv.getAdvert_url();
        ZLLogger.debug("params == " + paramsType);
        switch (paramsType) {
            // Without a login the case stops before parsing. Inside the try, bad parameter JSON is
            // printed and leaves advParams null, so no navigation happens.
            case "wybx_gnsbsy":
                //物业报修
                if (!LoginUtils.isLogin(context)) {
                    break;
                }
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (advParams != null) {
                    ARouter.getInstance().build("/property_apply/repairs")
                            .withString("project_id", advParams.getProject_id())
                            .navigation();
                }
                break;
            case "zx_gnsqsy":
                //装修
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/property_select/decoration").navigation();
                break;
            case "crz_gnsqsy":
                //通行证
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/propertyapply/renovationlist").navigation();
                break;
            case "ys_gnsy":
                ARouter.getInstance().build("/shop_main_list/home").navigation();
                break;
            case "db_jfsy":
                //电费
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/recharge/electricity")
                            .withInt("recharge_type", 0)
                            .navigation();
                break;
            case "ssp_gnsy":
                //随手拍
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/readily/photo").navigation();
                break;
            case "wpfx_gnsqsy":
                //物品放行
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/property_article/release").navigation();
                break;
            case "tcc_yksqfqy":
                //月卡申请
                if (LoginUtils.isLogin(context))
                    ARouter.getInstance().build("/parking_card/apply").navigation();
                break;
            case "yqhy_qyxqy":
                //企业详情
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/company_info/info")
                            .withString("company_id", advParams.getCompany_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "jhw_sy":
                //众筹 --> 首页
                ARouter.getInstance().build("/crowdfunding/home").navigation();
                break;
            case "jhw_xmxqy":
                //众筹 --> 项目详情
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    // crowd_id is read as an int from the ad parameters, while the park id comes
                    // from the stored current park, not from the ad.
                    ARouter.getInstance().build("/crowd_funding/detail")
                            .withInt("crowd_id", advParams.getCrowd_id())
                            .withString("park_id", SharedUtils.getParkId(context))
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "gxzy_sy":
                //资源共享 --> 首页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/shareres/home")
                            .withInt("catelog", advParams.getCatelog())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "gxzy_zyxqy":
                //资源共享 --> 资源详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/shareres_detail/home")
                            .withInt("resourceId", advParams.getResource_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "zx_zxxqy":
                //资讯 --> 资讯详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/info/detail")
                            .withString("newsinfo_id", advParams.getNewsinfo_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "ht_htxqy":
                //话题 --> 话题详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/topic/detail")
                            .withString("info_id", advParams.getInfo_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "hd_hdxqy":
                //活动 --> 活动详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/action_of/detail")
                            .withString("action_id", advParams.getAction_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "jtcx_yqbslxxqy":
                //巴士 --> 发布路线详情（用户路线详情）
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/travels_detail/mine")
                            .withInt("way_id", advParams.getWay_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "jtcx_sy":
                //交通出行 --> 交通出行首页
                ARouter.getInstance().build("/travels_main/home").navigation();
                break;
            case "qyfw_sy":
                //企业服务 --> 企业服务首页
                ARouter.getInstance().build("/company_service/home").navigation();
                break;
            case "qyfw_fwsxq":
                //企业服务 --> 服务商列表服务详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/company_service_detail_new/home")
                            .withString("supplier_id", advParams.getSupplier_id())
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "qyfw_fwnrxqy":
                //企业服务 --> 企业服务列表服务详情页
                try {
                    String urlParameter = adv.getAdvert_url_parameter();
                    advParams = JSONObject.parseObject(urlParameter, AdvParams.class);
                    ARouter.getInstance().build("/service_detail/home")
                            .withString("service_id", advParams.getSupplier_id())
                            .withBoolean("flag", true)
                            .navigation();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "tcc_sy":
                //停车场 --> 停车场首页
                ARouter.getInstance().build("/parking/home").navigation();
                break;
            case "tcc_yytcfqy":
                //停车场 --> （订单页）待定
                break;
            // Unknown route keys are ignored without a toast, unlike the default branch in
            // skipToActivity.
            default:
                break;
        }
    }


    /**
     * 系统通知
     *
     * @param context
     * @param msg     跳转参数
     */
    public static void goMsgTarget(Context context, String msg, boolean showAnim) {
        // An empty message, a failed parse or a missing app_view ends the call before any park
        // check.
        if (StringUtils.isEmpty(msg)) return;
        MsgToBean msgToBean = JSONObject.parseObject(msg, MsgToBean.class);
        if (msgToBean == null || StringUtils.isEmpty(msgToBean.getApp_view()))
            return;
        String park_id = SharedUtils.getParkId(context);
        // A message for another park is dropped, and so is any message when no park is stored. For
        // example, with stored park "12", a message whose park id is "15" returns here without
        // navigating.
        if (StringUtils.isEmpty(park_id) || !park_id.equals(msgToBean.getPark_id()))
            return;
        ZLLogger.debug("app_view==" + msgToBean.getApp_view());
        String appView = msgToBean.getApp_view();
        // The model name is kept as a discriminator. The seller order branches below use it to
        // choose between takeout, business-service and lunch routes.
        String title = msgToBean.getModel_name();
        switch (appView) {
            case "pms_granted_details":
                // 物品放行详情
                ARouter.getInstance().build("/company/record")
                        .withString("park_id", msgToBean.getPark_id())
                        .withString("company_id", msgToBean.getCompany_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "park_month_apply_view":
                // 车辆月卡
                ARouter.getInstance().build("/parkingcard/manager")
                        .withString("company_id", msgToBean.getCompany_id())
                        .navigation();
                break;
            case "my_apply_view":
                // 个人月卡
                ARouter.getInstance().build("/month_card/home")
                        .withInt("month_card_type", msgToBean.getMonth_card_type())
                        .withInt("index", 2)
                        .navigation();
                break;
            case "umeng_message_out_redirect":
                // 外部链接
                if (!StringUtils.isEmpty(msgToBean.getUrl())) {
                    // The share icon comes from the stored current park's logo, and the page title
                    // and share content come from the message text.
                    ParkBean park = (ParkBean) SharedUtils.getObjectFromSP(context, "current_park");
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", msgToBean.getUrl());
                    intent.putExtra("title", msgToBean.getText());
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareUrl(msgToBean.getUrl());
                    shareBean.setShareTitle(msgToBean.getTitle());
                    shareBean.setShareContent(msgToBean.getText());
                    shareBean.setShareIcon(park.getPark_logo());
                    intent.putExtra(ShareBean.class.getSimpleName(), shareBean);
                    context.startActivity(intent);
                }
                break;
            case "pms_fees_details":
                // 缴费详情
                ARouter.getInstance().build("/bill_main/home")
                        .withInt("owner_type", msgToBean.getOwner_type())
                        .withString("company_id", msgToBean.getCompany_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "shared_resource_details":
                ARouter.getInstance().build("/share_res/mine")
                        .withInt("position", 1)
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "shared_resource_orders_details":
            // Both codes open the order detail. getOrderDetails fetches the order first, because
            // the target screen depends on its rent mode.
            case "shared_resource_orders_verify":
                // 预约记录列表
                getOrderDetails(context, msgToBean.getOrder_id(), showAnim);
                break;
            case "pms_repairs_details":
                // 物业报修记录详情
                ARouter.getInstance().build("/order_record/record_detail")
                        .withString("instance_sn", msgToBean.getInstance_sn())
                        .withString("park_id", msgToBean.getPark_id())
                        .withString("process_id", msgToBean.getProcess_id())
                        .withString("repairs_id", msgToBean.getRepairs_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "pass_apply_record":
                // 通行证
                ARouter.getInstance().build("/property/renovationcard/record")
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "park_pat_details":
                // The numeric id is turned into a string by concatenation with "" before it is
                // passed.
                ARouter.getInstance().build("/readily_photo/detail")
                        .withString("id", "" + msgToBean.getId())
                        .withBoolean("is_mine", true)
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "crowd_support_details":
            case "crowd_support_order":
                // 众筹 -- 已供详情
                ARouter.getInstance().build("/crowd_order/detail")
                        .withString("orderId", msgToBean.getCrowd_support_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "crowd_details_support":
                // 众筹 -- 项目详情
                ARouter.getInstance().build("/crowd_funding/detail")
                        .withInt("crowd_id", msgToBean.getCrowd_id())
                        .withString("park_id", msgToBean.getPark_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "crowd_update":
            // Both codes load the crowdfunding draft first. getCrowdModel then picks the online or
            // offline screen from its audit status.
            case "crowd_earnest_money":
                // 众筹 -- 草稿箱
                getCrowdModel(context, msgToBean.getCrowd_id(), msgToBean.getPark_id(), showAnim);
                break;
            case "bus_check_succeed":
                // 巴士 -- 验票成功
                ZLLogger.debug("【验票成功】=========");
                // Ticket-check success and ticket records open the same usage-record screen.
                ARouter.getInstance().build("/travel_usage_record/detail")
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "bus_record":
                // 巴士 -- 验票记录
                ARouter.getInstance().build("/travel_usage_record/detail")
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "bus_order_details":
                // 巴士 -- 路线抢票记录
                ARouter.getInstance().build("/travels/mine_frm")
                        .withInt("index", 2)
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "bus_way_details":
                // 巴士 -- 路线详情
                ARouter.getInstance().build("/line_raising/detail")
                        .withString("way_apply_id", msgToBean.getWay_apply_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "topic_details":
                // 话題 -- 话題詳情
                ARouter.getInstance().build("/topic/detail")
                        .withString("info_id", msgToBean.getInfo_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "action_details":
                // 活动 -- 活动詳情
                ARouter.getInstance().build("/action_of/detail")
                        .withString("action_id", msgToBean.getAction_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "action_list":
                // 活动 -- 报名记录 / 我发布的活动
            case "my_release_action_list":
                // action_list falls through to this branch, so both codes open the second tab
                // (index 1) of the user's activity screen.
                ARouter.getInstance().build("/action/mine").withInt("index", 1)
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "parking_pay_detail":
                //停车场 订单详情
                ARouter.getInstance().build("/parking_pay/detail")
                        .withString("orderNo", msgToBean.getOrderno())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "sp_service_details":
                //企业服务
                ARouter.getInstance().build("/seller_company_service_project/home")
                        .withString("company_id", msgToBean.getCompany_id())
                        .withString("park_id", msgToBean.getPark_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "distribution_list":
                //外卖 -- 配送
                if ("mine_takeout".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_distribution/order", showAnim);
                }
                break;
            case "refund_management":
                //外卖 -- 退款
                if ("mine_takeout".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_refund_mgt/order", showAnim);
                }
                break;
            case "order_details":
                //订单详情
                if ("business_service".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_company_order_detail/home", showAnim);
                } else if ("mine_takeout".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_takeout_order/detail", showAnim);
                }
                break;
            case "service_score":
                //评分
                if ("business_service".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_company_score/home", showAnim);
                }
                break;
            case "service_evaluation":
                //评价
                if ("business_service".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_company_comment/home", showAnim);
                }
                break;
            case "ceo_order_details":
                // ceo -- 订单详情
                if ("ceo_lunch".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_ceo_order/detail", showAnim);
                }
                break;
            case "ceo_refund_management":
                // ceo -- 退款管理
                if ("ceo_lunch".equals(title)) {
                    startOrderActivity(msgToBean, "/seller_ceo_refund_mgt/order", showAnim);
                }
                break;
            case "meeting_details":
                //会议详情
                ARouter.getInstance().build("/meeting_detail/main")
                        .withString("mMeetingId", msgToBean.getMeeting_id())
                        .withString("user", "user")
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "join_company_list":
                //代表人消息
                ARouter.getInstance().build("/new_person/manage")
                        .withString("company_id", msgToBean.getCompany_id())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "visitors_details":
                //访客详情
                ARouter.getInstance().build("/visitor_company_main_detail/home")
                        .withString("visitor_apply_id", msgToBean.getVisitor_apply_id())
                        .navigation();
                break;
            case "enterprise_server_order_detail":
                //企业服务 -- 订单详情
                startOrderActivity(msgToBean, "/my_service_order_detail/home", showAnim);
                break;
            case "gardener_order_detail":
                //园 -- 订单详情
                startOrderActivity(msgToBean, "/shop_info_detail/shop", showAnim);
                break;
            case "gardener_refunding_detail":
                // 园 -- 退款记录
                startOrderActivity(msgToBean, "/shop_refund_detail/shop", showAnim);
                break;
            case "shopping_ceo_index":
                // ceo -- 首页
                ARouter.getInstance().build("/ceo_luncheon_home/main")
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "gardener_ceo_order_detail":
                // ceo -- 订单
                ARouter.getInstance().build("/ceo_order/detail")
                        .withString("orderId", msgToBean.getOrderno())
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            case "ceo_gardener_refunding_detail":
                // ceo -- 退款记录
                ARouter.getInstance().build("/shop_refund_detail/shop")
                        .withString("order_id", msgToBean.getOrderno())
                        .withString("url", SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetOrderRefundDetail"))
                        .withBoolean("showAnim", showAnim)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 解析推送消息
     *
     * @param context
     * @param msg
     */
    public static void parseMsg(Context context, String msg, boolean showAnim) {
        // Expects a JSON object whose "extra" field is itself a JSON string. That inner string is
        // parsed once here to get the message id and again inside goMsgTarget for routing.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String extra = jsonObject.getString("extra");
        if (!StringUtils.isEmpty(extra)) {
            MsgToBean msgToBean = JSONObject.parseObject(extra, MsgToBean.class);
            // goMsgTarget returns nothing, so the read-status update on the next line is sent even
            // when the message was dropped there, for example because its park did not match.
            goMsgTarget(context, extra, showAnim);
            // 更新消息状态
            NetHelper.updateMsgRead(context, msgToBean.getZl_msg_id());
        }
    }

    private static void startOrderActivity(MsgToBean msgToBean, String path, boolean showAnim) {
        // Every seller and order route gets this same set of extras: the whole bean under
        // "MsgToBean", both orderNo (from order_no) and orderId (from orderid), company and park
        // ids, and typeName set to the literal "ModelName". Each target screen can use whichever
        // of these it needs.
        String orderNo = msgToBean.getOrder_no();
        String companyId = msgToBean.getCompany_id();
        String park_id = msgToBean.getPark_id();
        String orderId = msgToBean.getOrderid();
        ARouter.getInstance().build(path)
                .withSerializable(MsgToBean.class.getSimpleName(), msgToBean)
                .withString("typeName", "ModelName")
                .withString("orderNo", orderNo)
                .withString("company_id", companyId)
                .withString("park_id", park_id)
                .withString("orderId", orderId)
                .withBoolean("showAnim", showAnim)
                .navigation();
    }

    /**
     * 共享资源
     *
     * @param context
     * @param orderId
     */
    private static void getOrderDetails(Context context, String orderId, boolean showAnim) {
        // Fetches the shared-resource order for the current park. The detail screen is chosen only
        // after the response arrives, and nothing opens if the request fails.
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrderDetails");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(context);
        params.put("park_id", park_id);
        params.put("order_id", orderId);
        NetHelper.reqGet(context, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShareOrderItem shareOrderItem = JSONObject.parseObject(result.getRepData(), ShareOrderItem.class);
                // A rent mode of 1 opens the per-day detail screen, and any other value opens the
                // timed detail screen. For example, rent_mode 2 goes to the time screen. Both open
                // with fragment index 1.
                if (shareOrderItem.getRent_mode() == 1) {
                    ARouter.getInstance().build("/shareres_day/details")
                            .withSerializable(ShareOrderItem.class.getSimpleName(), shareOrderItem)
                            .withInt("fragment", 1)
                            .withBoolean("showAnim", showAnim)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/shareres_time/detail")
                            .withSerializable(ShareOrderItem.class.getSimpleName(), shareOrderItem)
                            .withInt("fragment", 1)
                            .withBoolean("showAnim", showAnim)
                            .navigation();
                }
            }
        });
    }

    /**
     * 查众筹 - 草稿箱详情
     *
     * @param context
     * @param crowd_id
     * @param park_id
     */
    private static void getCrowdModel(Context context, int crowd_id, String park_id, boolean showAnim) {
        // Loads the draft named by crowd_id and the park id from the message. The screen opens
        // only from the success callback.
        HttpParams params = new HttpParams();
        params.put("crowd_id", crowd_id);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(context, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                CrowdItem crowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);
                // An audit status of 3 or more opens the online detail screen, and anything lower
                // opens the offline draft screen. For example, status 2 opens the offline screen,
                // and status 3 or 5 opens the online one.
                if (crowdItem.getAudit_status() >= 3) {
                    // 草稿箱 审核过了 的草稿
                    ARouter.getInstance().build("/crowd_online/detail")
                            .withSerializable("crowdItem", crowdItem)
                            .withBoolean("showAnim", showAnim)
                            .navigation();
                } else {
                    // 还未提交审核的 的草稿
                    ARouter.getInstance().build("/crowd_offline/detail")
                            .withSerializable("crowdItem", crowdItem)
                            .withBoolean("showAnim", showAnim)
                            .navigation();
                }
            }
        });
    }

    /**
     * 根据licence_code 查询装修信息
     *
     * @param activity
     * @param code
     */
    public static void matching(final Activity activity, String code) {
        // An empty code shows a toast and sends no request.
        if (code.equals("")) {
            ToastUtils.toast("内容不能为空");
        } else {
            String park_id = SharedUtils.getParkId(activity);
            HttpParams params = new HttpParams();
            params.put("park_id", park_id);
            params.put("licence_code", code);
            // Looks up the renovation record by licence code for the current park. On success it
            // opens the record and finishes the calling activity, which is how the QR path closes
            // the scanner.
            NetHelper.reqGet(activity, SolneVexConfig.getApiUrl("/api/PmsDecoration/GetDecorationDetail"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    String data = result.getRepData();
                    // Calls fastjson's static parseObject through JSONArray, which parses the
                    // response as one Decoration object, not a list.
                    Decoration decoration = JSONArray.parseObject(data, Decoration.class);
                    ARouter.getInstance().build("/decoration/mine")
                            .withSerializable(Decoration.class.getSimpleName(), decoration)
                            .navigation();
                    activity.finish();
                }
            }, true);
        }
    }

    /**
     * 修改消息状态
     *
     * @param context
     * @param message_code
     */
    public static void updateMessageList(Context context, String message_code) {
        // Sends the message code with the current park id and does nothing with the response, so
        // success and failure look the same to the caller.
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/UpdateMessageList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(context);
        params.put("park_id", park_id);
        params.put("message_code", message_code);
        NetHelper.reqGet(context, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

            }
        });
    }

    /**
     * 判断是否展示转场动画
     * @param activity
     */
    public static void showAnim(Activity activity) {
        // A missing extra counts as true, so only an explicit false turns off the animation.
        // overridePendingTransition applies only to the transition just started or finished, so
        // this must run right after startActivity or finish.
        boolean showAnim = activity.getIntent().getBooleanExtra("showAnim", true);
        if (!showAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
