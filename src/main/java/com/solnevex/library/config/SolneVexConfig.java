/*
 * Builds absolute URLs for the app's remote services and in-app web pages, and rewrites media
 * links into thumbnail links. Each host getter reads ZLConfig.envMode on every call: 0 picks the
 * test base, and any other value picks production. The getter then appends the given path
 * unchanged. The page builders join a route constant with query parameters and pass the result to
 * getWeiXinUrl or getParkUrl, so the environment is chosen in one place. getZLThumbUrl picks a
 * suffix table from text found in the URL and a suffix from one of the IMG_ or VIDEO_THUM codes.
 */
package com.solnevex.library.config;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.HashMap;

/**
 * 说明：智灵相关的配置
 */
public class SolneVexConfig {

    /**
     * These hosts are public and not final, so other code may reassign them. Getters read them at
     * call time, so any change applies to every URL built afterwards.
     */
    public static String APP_URL = "https://www.test.example/app";
    public static String TEST_PASSPORT = "https://passport.test.example";
    public static String PROD_PASSPORT = "https://passport.prod.example";

    public static String TEST_GATEWAY = "https://gateway.test.example";
    public static String PROD_GATEWAY = "https://gateway.prod.example";

    public static String TEST_API = "https://api.test.example";
    public static String PROD_API = "https://api.prod.example";

    public static String TEST_WEIXIN = "https://weixin.test.example";
    public static String PROD_WEIXIN = "https://weixin.prod.example";

    public static String TEST_PARK = "https://park.test.example";
    public static String PRO_PARK = "https://park.prod.example";

    /**
     * 请求passport
     */
    public static String getPassportUrl(String api) {

        String urlLink;

        // No separator is inserted, so api should begin with "/". For example, envMode 0 with
        // "/login" gives TEST_PASSPORT followed by "/login".
        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_PASSPORT + api;
        } else {
            urlLink = PROD_PASSPORT + api;
        }

        return urlLink;
    }

    /**
     * Uses the same test-or-production rule as getPassportUrl, against the gateway hosts. The
     * Context overload below also ends here.
     */
    public static String getZLGatewayUrl(String api) {

        String urlLink;

        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_GATEWAY + api;
        } else {
            urlLink = PROD_GATEWAY + api;
        }

        return urlLink;
    }

    public static String getZLGatewayUrl(Context mContext, String api) {

        String urlLink;

        // The stored park id becomes the last path segment before the host is chosen. For example,
        // "/list" with park id "12" and envMode 0 yields TEST_GATEWAY + "/list/12". String
        // concatenation turns a null id into the text "null".
        urlLink = getZLGatewayUrl(api + "/" + SharedUtils.getParkId(mContext));

        return urlLink;
    }

    /**
     * 请求API服务的地址
     */
    public static String getApiUrl(String api) {

        String urlLink;

        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_API + api;
        } else {
            urlLink = PROD_API + api;
        }

        return urlLink;

    }

    /**
     * Host for the web pages built below. Most page builders in this class finish by passing their
     * path here.
     */
    public static String getWeiXinUrl(String api) {
        String urlLink;

        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_WEIXIN + api;
        } else {
            urlLink = PROD_WEIXIN + api;
        }
        return urlLink;
    }

    /**
     * Used by getTemplateViewIndex, by getTemplateViewPreview, and by getPreviewModel for any
     * scene id other than -1.
     */
    public static String getParkUrl(String api) {
        String urlLink;

        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_PARK + api;
        } else {
            urlLink = PRO_PARK + api;
        }
        return urlLink;
    }

    public static String PRODUCE_HOST_URL = "https://pay.prod.example";
    public static String TEST_HOST_URL = "https://pay.test.example";

    /**
     * 支付模块的url请求
     */
    public static String getPayUrl(String api) {

        String urlLink;

        // Same rule as the other hosts. The pay bases are declared just above this method rather
        // than with the other hosts.
        if (ZLConfig.envMode == 0) {//测试环境
            urlLink = TEST_HOST_URL + api;
        } else {
            urlLink = PRODUCE_HOST_URL + api;
        }

        return urlLink;
    }

    /**
     * Fixed bucket base that does not depend on envMode. Its trailing slash lets getZLPicUrl
     * append a bare file name.
     */
    public static String getZLUploadUrl() {
        return "https://demo-bucket.oss-cn-hangzhou.aliyuncs.com/";
    }

    /**
     * These codes serve as case labels in both thumbnail switches, so they must stay distinct.
     * IMG_800S uses 8000 to stay apart from IMG_800.
     */
    public static final int IMG_100 = 100;
    public static final int IMG_300 = 300;
    public static final int IMG_400 = 400;
    public static final int IMG_500 = 500;
    public static final int IMG_800 = 800;
    public static final int IMG_800S = 8000;
    public static final int VIDEO_THUM = 900;

    /**
     * 获取Url缩略图
     */
    public static String getZLThumbUrl(String url, int type) {
        // Input that StringUtils reports as empty yields "" rather than a thumbnail URL.
        if (StringUtils.isEmpty(url))
            return "";
        // The "aliyuncs.com" test runs first, so a URL containing both markers goes to
        // getOssThumbUrl. A URL with neither marker is returned unchanged.
        if (url.contains("aliyuncs.com"))
            url = getOssThumbUrl(url, type);
        else if (url.contains("huawei")) {
            url = getHuaWeiThumbUrl(url, type);
        }
        return url;
    }

    //OSS各参数
    private static final String OSS_IMG_100_100 = "?x-oss-process=style/img_100_100";
    private static final String OSS_IMG_300_300 = "?x-oss-process=style/img_300_300";
    private static final String OSS_IMG_400_300 = "?x-oss-process=style/img_400_300";
    private static final String OSS_IMG_500_500 = "?x-oss-process=style/img_500_500";
    private static final String OSS_IMG_800_450 = "?x-oss-process=style/img_800_450";
    private static final String OSS_IMG_800_X = "?x-oss-process=style/img_800_x";
    private static final String OSS_VIDEO_FAST = "?x-oss-process=video/snapshot,t_0,f_png,w_0,h_0,m_fast,ar_auto";

    /**
     * Each suffix starts with "?", so it opens a new query string. For example, IMG_300 turns
     * ".../a.jpg" into ".../a.jpg?x-oss-process=style/img_300_300". A code outside the constants
     * falls to default and returns the URL untouched.
     */
    private static String getOssThumbUrl(String url, int type) {
        String newUrl;
        switch (type) {
            case IMG_100:
                newUrl = url + OSS_IMG_100_100;
                break;
            case IMG_300:
                newUrl = url + OSS_IMG_300_300;
                break;
            case IMG_400:
                newUrl = url + OSS_IMG_400_300;
                break;
            case IMG_500:
                newUrl = url + OSS_IMG_500_500;
                break;
            case IMG_800:
                newUrl = url + OSS_IMG_800_450;
                break;
            case IMG_800S:
                newUrl = url + OSS_IMG_800_X;
                break;
            // Unlike the image codes, VIDEO_THUM asks for a png frame snapshot of a video.
            case VIDEO_THUM:
                newUrl = url + OSS_VIDEO_FAST;
                break;
            default:
                newUrl = url;
        }

        return newUrl;
    }

    //华为各参数
    private static final String IMG_100_100 = "&style=image/resize,m_fill,w_100,h_100";
    private static final String IMG_300_300 = "&style=image/resize,m_fill,w_300,h_300";
    private static final String IMG_400_300 = "&style=image/resize,m_fill,w_400,h_300";
    private static final String IMG_500_500 = "&style=image/resize,m_fill,w_500,h_500";
    private static final String IMG_800_450 = "&style=image/resize,m_fill,w_800,h_450";
    /**
     * Only the width is given here, with no m_fill and no height.
     */
    private static final String IMG_800_X = "&style=image/resize,w_800";
    private static final String VIDEO_FAST = "&style=video/snapshot,t_0,f_png,w_0,h_0,m_fast,ar_auto";

    /**
     * Maps codes to suffixes exactly as getOssThumbUrl does, but every suffix starts with "&", so
     * it extends a query string the URL already has. For example, IMG_400 adds an m_fill resize to
     * w_400,h_300.
     */
    private static String getHuaWeiThumbUrl(String url, int type) {
        String newUrl;
        switch (type) {
            case IMG_100:
                newUrl = url + IMG_100_100;
                break;
            case IMG_300:
                newUrl = url + IMG_300_300;
                break;
            case IMG_400:
                newUrl = url + IMG_400_300;
                break;
            case IMG_500:
                newUrl = url + IMG_500_500;
                break;
            case IMG_800:
                newUrl = url + IMG_800_450;
                break;
            case IMG_800S:
                newUrl = url + IMG_800_X;
                break;
            case VIDEO_THUM:
                newUrl = url + VIDEO_FAST;
                break;
            default:
                newUrl = url;
        }

        return newUrl;
    }

    /**
     * Joins the fixed upload base with the name. For example, "a.jpg" becomes the bucket base
     * followed by "a.jpg".
     */
    public static String getZLPicUrl(String fileName) {
        String url = getZLUploadUrl();
        return url + fileName;
    }


    /**
     * Route paths for the web hosts. In those containing "#", the query text appended later sits
     * inside the URL fragment.
     */
    public static final String ORDERLISTDETAIL_URL = "/#/OrderList/OrderListDetail";
    private static final String ACTION_URL = "/index.html#/activity/actDetail";
    private static final String ACTION_REVIEW_URL = "/index.html#/activity/actReview/actReviewDetail";
    private static final String POLICYREPORT_URL = "/index.html#/Implant/policyReport/";
    private static final String GOVERNMENT = "/second.html#/governmentService/detail/1/3/";
    private static final String TOPIC_URL = "/index.html#/words/topicComment";
    private static final String LISTING_URL = "/index.html#/resource/detail";
    private static final String TRAVEL = "/index.html#/travel/ticketOrder/lineCrowdDetail";
    private static final String CWPROJECT_URL = "/index.html#/crowdfunding/crowdappdetail";
    private static final String CROWD_URL = "/index.html#/crowdfunding/detail";
    private static final String BUSLINEDETIAL = "/index.html#/travel/busLineDetial";
    private static final String SERVICE_URL = "/#/Property/ServiceStepItem";
    private static final String COMPANY_URL = "/index.html#/YellowPage/YellowPageDetail";
    private static final String RPDETAIL_URL = "/#/PhotoAnyWhere/PhotoAnyWhereDetail";
    private static final String AGREEMENT_URL = "/#/txts";
    private static final String PREVIEW_MODEL_URL = "/templateView/";
    private static final String CEO_URL = "/second.html#/ceolunch/ceoInvitation/";
    private static final String PARK_DETAIL_URL = "/three.html#/park/detail/";


    /**
     * The ints are turned into text with "" + value. The same concatenation turns a null park_id
     * into "null".
     */
    public static String getActionUrl(int sceneid_bigint, int action_id, int action_status, int whichType, String park_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("sceneid_bigint", "" + sceneid_bigint);
        params.put("action_id", "" + action_id);
        params.put("whichType", "" + whichType);
        params.put("park_id", "" + park_id);
        params.put("action_status", "" + action_status);

        // StringUtils.getParamsUrl turns the map into the query text that follows the route.
        String url = ACTION_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * This page receives the park id under the key "parkid", not the "park_id" used by
     * getActionUrl.
     */
    public static String getActionReviewUrl(String did, String park_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("did", did);
        params.put("parkid", park_id);

        String url = ACTION_REVIEW_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * body_id is the final path segment. For example, 7 yields GOVERNMENT + "7" on the web host.
     */
    public static String getGovernmentUrl(int body_id) {
        String url = GOVERNMENT + body_id;
        return getWeiXinUrl(url);
    }

    /**
     * The query is built by hand in a fixed order with values inserted as given. The route has no
     * "/index.html" prefix.
     */
    public static String getActionUrl_0(int action_id, int whichType, String park_id) {
        String url = "/#/activity/actDetailNormal?whichType=" + whichType + "&action_id=" + action_id + "&park_id="
                + park_id;
        return getWeiXinUrl(url);
    }

    /**
     * ish5 is always sent as "2" next to the caller's info_id.
     */
    public static String getTopicUrl(String info_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("info_id", info_id);
        params.put("ish5", "2");

        String url = TOPIC_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * Passing OkGo's HttpParams rather than a HashMap makes Java choose, at compile time, the
     * getParamsUrl overload that accepts HttpParams.
     */
    public static String getListingUrl(String resource_id, String park_id) {
        HttpParams params = new HttpParams();
        params.put("resource_id", resource_id);
        params.put("park_id", park_id);

        String url = LISTING_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    public static String getTravelsUrl(int way_apply_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("way_apply_id", "" + way_apply_id);
        params.put("ish5", "2");

        String url = TRAVEL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * crowdid is converted to text, while parkid is passed through as given.
     */
    public static String getCrowdProjectUrl(int crowdid, String parkid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("crowdid", "" + crowdid);
        params.put("parkid", parkid);

        String paramsStr = StringUtils.getParamsUrl(params);

        String url = CWPROJECT_URL + paramsStr;

        return getWeiXinUrl(url);
    }

    /**
     * isowner and ish5 are fixed. Applying "" + to the String parkid changes nothing except
     * turning null into "null".
     */
    public static String getCrowdDetailUrl(int crowdid, String parkid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("isowner", "0");
        params.put("ish5", "2");
        params.put("crowdid", "" + crowdid);
        params.put("parkid", "" + parkid);

        String paramsStr = StringUtils.getParamsUrl(params);

        String url = CROWD_URL + paramsStr;

        return getWeiXinUrl(url);
    }

    /**
     * The longitude travels under the key "long", and isapp is fixed at "1".
     */
    public static String getBusLineDetailUrl(String lat, String longt, String busname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("long", longt);
        params.put("busname", busname);
        params.put("isapp", "1");

        String paramsStr = StringUtils.getParamsUrl(params);

        String url = BUSLINEDETIAL + paramsStr;

        return getWeiXinUrl(url);
    }

    /**
     * Both ids are placed in the query and sent to the web host.
     */
    public static String getServiceUrl(String park_id, String project_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("park_id", park_id);
        params.put("project_id", project_id);

        String url = SERVICE_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * The only parameter is company_id.
     */
    public static String getCompanyUrl(String company_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", company_id);

        String url = COMPANY_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * The id is sent under the key "picid".
     */
    public static String getRpDetailUrl(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("picid", id);

        String url = RPDETAIL_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }

    /**
     * Only cid comes from the caller; iswxweb "2" and pid "1" are fixed.
     */
    public static String getAgreementUrl(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", id);
        params.put("iswxweb", "2");
        params.put("pid", "1");

        String url = AGREEMENT_URL + StringUtils.getParamsUrl(params);

        return getWeiXinUrl(url);
    }


    /**
     * -1 serves as a sentinel that picks a different host and route from every other scene id.
     */
    public static String getPreviewModel(int sceneid_bigint) {
        String url;
        if (sceneid_bigint == -1) {

            // The query string is fixed and ignores every argument, so only the host varies with
            // envMode.
            url = "/index.html#/activity/create/preview?sceneid_bigint=-1&template_name=%E5%B8%B8%E8%A7%84%E6%A8%A1%E6%9D%BF&preview=0&&isEdit=0&whichType=2";

            url = getWeiXinUrl(url);

        } else {

            // For example, 42 with envMode 0 yields TEST_PARK +
            // "/templateView/Index?sceneid_bigint=42".
            url = PREVIEW_MODEL_URL + "Index?sceneid_bigint=" + sceneid_bigint;
            url = getParkUrl(url);

        }
        return url;

    }

    /**
     * Both values are inserted as given into a fixed query that also sets sceneid_bigint=-1 and
     * isEdit=1.
     */
    public static String getTemplateViewIndex_0(String action_id, String template_name) {
        String url = "/#/activity/create/preview?action_id=" + action_id + "&sceneid_bigint=-1&isEdit=1&template_name=" + template_name + "&preview=0&whichType=2";

        url = getWeiXinUrl(url);

        return url;
    }

    /**
     * This is the park-host Index page with an action id added, unlike the web-host variant
     * getTemplateViewIndex_0.
     */
    public static String getTemplateViewIndex(String sceneid_bigint, String action_id) {
        String url = PREVIEW_MODEL_URL + "Index?sceneid_bigint=" + sceneid_bigint + "&action_id=" + action_id;

        url = getParkUrl(url);

        return url;
    }

    /**
     * All four values are inserted as given, and whichType is fixed at 2.
     */
    public static String getTemplateViewPreview_0(String preview, String imgUrl, String actNum, String isEdit) {

        String url = "/#/activity/detail/appdetail?preview=" + preview + "&imgUrl=" + imgUrl + "&actNum=" + actNum + "&isEdit=" + isEdit + "&whichType=2";

        url = getWeiXinUrl(url);

        return url;
    }

    /**
     * Targets the Preview page rather than Index under the same PREVIEW_MODEL_URL path, keyed by
     * the temporary preview id.
     */
    public static String getTemplateViewPreview(String sceneid_bigint, String action_preview_temporary_id) {
        String url = PREVIEW_MODEL_URL + "Preview?sceneid_bigint=" + sceneid_bigint + "&action_preview_temporary_id=" + action_preview_temporary_id;

        url = getParkUrl(url);

        return url;

    }

    /**
     * cli_id and ceo_id become two path segments, in that order, after CEO_URL.
     */
    public static String getCeoInvitation(String cli_id, String ceo_id) {
        String url = CEO_URL + cli_id + "/" + ceo_id;

        url = getWeiXinUrl(url);

        return url;

    }

    /**
     * park_id is appended as the final path segment of the park detail route.
     */
    public static String getParkDetailUrl(String park_id) {
        String url = PARK_DETAIL_URL + park_id;

        url = getWeiXinUrl(url);

        return url;

    }

    /**
     * body_id is appended directly after the trailing slash of POLICYREPORT_URL.
     */
    public static String getPolicyUrl(String body_id) {
        String url = POLICYREPORT_URL + body_id;

        url = getWeiXinUrl(url);

        return url;

    }
}
