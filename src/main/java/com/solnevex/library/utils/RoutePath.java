/*
 * Holds the string keys that name the app's screens, one public static final constant per
 * destination, grouped by feature under short headings. Each value begins with a slash and most
 * have two segments, such as "/login/home", though a few have three or four. Every value is a
 * compile-time constant, so javac copies the string into each class that reads it, and a changed
 * value reaches only classes that are recompiled. Nothing here keeps values distinct: two names
 * can hold the same string, as ROUTE_PARKING_MAIN does.
 */
package com.solnevex.library.utils;

/**
 * Declares no methods and no fields besides constants, so it holds no state.
 */
public class RoutePath {
    /**
     * 个人登陆信息
     */
    public static final String ROUTE_LOGIN_HOME = "/login/home";
    /**
     * With ROUTE_LOGIN_HOME and ROUTE_LOGIN_NEW_HOME, all three login paths end in "/home" and
     * differ only in the first segment: "login", "login_finger" or "login_new".
     */
    public static final String ROUTE_LOGIN_FINGER = "/login_finger/home";
    public static final String ROUTE_LOGIN_NEW_HOME = "/login_new/home";

    /**
     * 共享资源
     */
    public static final String ROUTE_SHARERES_HOME = "/shareres/home";
    /**
     * Its neighbours begin with "shareres", but this value begins with "share_res", so a prefix
     * test on "/shareres" does not match it.
     */
    public static final String ROUTE_SHARERES_MINE = "/share_res/mine";
    public static final String ROUTE_SHARERES_DETAIL = "/shareres_detail/home";
    /**
     * The last segments differ in spelling. This one ends in "detail", while the offline and day
     * variants end in "details", so a lookup must use the exact string.
     */
    public static final String ROUTE_SHARERES_ORDER_TIME_DETAIL = "/shareres_time/detail";
    public static final String ROUTE_SHARERES_ORDER_TIME_OFFLINE_DETAIL = "/shareres_offline_time/details";
    public static final String ROUTE_SHARERES_ORDER_DAY_DETAIL = "/shareres_day/details";
    public static final String ROUTE_SHARERES_ORDER_DAY_OFFLINE_DETAIL = "/shareres_offline_day/details";
    /**
     * 主页信息
     */
    public static final String ROUTE_MAIN = "/main/main_home";
    /**
     * 企业信息
     */
    public static final String ROUTE_SWITCH_COMPANY = "/switch/company";
    public static final String ROUTE_JOIN_COMPANY = "/join/company";
    public static final String ROUTE_CREATE_COMPANY = "/create/company";
    public static final String ROUTE_EDIT_NAME = "/edit/name";
    public static final String ROUTE_COMPANY_INFO = "/company_info/info";
    /**
     * The value "/yellow/pager" shares no word with the constant name, so search for the string
     * itself when tracing which screen answers this key.
     */
    public static final String ROUTE_COMPANY_MAIN = "/yellow/pager";
    /**
     * The company and person approval records both end in "/record" and differ only in the first
     * segment. ROUTE_PERSON_APPROVAL_RECORD_DETAIL further down uses "/person_record/detail"
     * instead.
     */
    public static final String ROUTE_COMPANY_APPROVAL_RECORD = "/company/record";
    public static final String ROUTE_PERSON_INFO = "/mine_person/info";
    public static final String ROUTE_PERSON_APPROVAL_RECORD = "/person/record";
    public static final String ROUTE_NEW_PERSON_MANAGE = "/new_person/manage";
    public static final String ROUTE_PERSONNEL_MANAGE = "/personnel/manage";

    /**
     * These three have first segments of their own. "/modify/real_name" and
     * ROUTE_REAL_NAME_RESULT's "/real_name/result" both contain "real_name", but in different
     * segments.
     */
    public static final String ROUTE_FAMILY_MANAGER = "/family/manager";
    public static final String ROUTE_DELIVERY_ADDRESS = "/delivery/address";
    public static final String ROUTE_MODIFY_REAL_NAME = "/modify/real_name";

    /**
     * 停车缴费
     */
    /*****************车辆业务**************************/
    public static final String ROUTE_PARKING_HOME = "/parking/home";//停车缴费首页(月卡，车位，临时缴费，注册)
    public static final String ROUTE_PARKING_APPLY = "/parking_card/apply";//快速申请页面（注册）
    public static final String ROUTE_PARKING_MANAGER = "/parkingcard/manager";//停车卡管理
    public static final String ROUTE_PARKING_MONTH_CARD = "/month_card/home";//月卡管理p
    public static final String ROUTE_PARKING_MY_SPACE = "/parking_space/home";//我的车位p
    /**
     * Both temporary payment paths begin with "/parking_pay" and differ only in the last segment,
     * "qr" here and "detail" in ROUTE_PARKING_PAY_DETAIL.
     */
    public static final String ROUTE_PARKING_PAY = "/parking_pay/qr";//临时缴费扫码缴费页
    public static final String ROUTE_PARKING_RESERVATION = "/parking_reservation/home";//免预约停车
    public static final String ROUTE_PARKING_MY_RECORD = "/parking_record/home";//停车记录
    public static final String ROUTE_PARKING_RELIEF_HOME = "/parking_relief/home";//车辆减免
    /**
     * Holds the same string as ROUTE_PARKING_MY_RECORD, "/parking_record/home", so anything keyed
     * on the value sees the two names as one destination.
     */
    public static final String ROUTE_PARKING_MAIN = "/parking_record/home";
    public static final String ROUTE_PARKING_PAY_DETAIL = "/parking_pay/detail";//临时缴费页
    public static final String ROUTE_PARKING_COMPANY = "/parking_company/home";//车辆减免

    /*****************公交-网约班车***********************/
    public static final String ROUTE_BUS_LINE = "/bus/line";//预约乘车首页p
    /**
     * The two bus paths share no first segment: "bus" for the line list and "net_bus" for trips.
     */
    public static final String ROUTE_NETBUS_TRIP = "/net_bus/trip";//我的行程p

    /**
     * 发票管理
     */
    public static final String ROUTE_INVOICE_HOME = "/invoice/home";
    /**
     * The invoice heading spans three first segments, "invoice", "bill_main" and
     * "opening_invoice", so the group has no common prefix.
     */
    public static final String ROUTE_BILL_HOME = "/bill_main/home";
    public static final String ROUTE_OPENING_INVOICE_HOME = "/opening_invoice/home";

    /**
     * 品牌公司
     */
    public static final String ROUTE_SERVICE_COMPANY_HOME = "/company_company/home";

    /**
     * 党务管理
     */
    public static final String ROUTE_PARTY_MAIN_HOME = "/party_main/home";

    /**
     * 租户服务
     */
    public static final String ROUTE_SERVICE_HOME = "/service/home";
    /**
     * The first segments under this heading are "service", "my_company", "service_team" and
     * "service_item". ROUTE_SERVICE_DETAIL further down also begins with "/service".
     */
    public static final String ROUTE_MY_COMPANY_SERVICE_HOME = "/my_company/home";
    public static final String ROUTE_SERVICE_TEAM = "/service_team/home";
    public static final String ROUTE_SERVICE_ITEM = "/service_item/home";


    /**
     * 企业服务
     */
    public static final String ROUTE_COMPANY_SERVICE_HOME = "/company_service/home";
    /**
     * These three nest by name: each first segment extends the previous one, first with "_new" and
     * then with "_imgs", and all end in "/home". A prefix test on "/company_service_detail"
     * matches all three.
     */
    public static final String ROUTE_COMPANY_SERVICE_DETAIL = "/company_service_detail/home";
    public static final String ROUTE_COMPANY_SERVICE_DETAIL_NEW = "/company_service_detail_new/home";
    public static final String ROUTE_COMPANY_SERVICE_DETAIL_NEW_IMGS = "/company_service_detail_new_imgs/home";
    public static final String ROUTE_COMPANY_PRODUCT = "/company_product/home";
    public static final String ROUTE_MY_SERVICE = "/my_company_service/home";
    public static final String ROUTE_MY_PURCHASE = "/my_company_purchase/home";
    /**
     * Shares its last segment "address" with ROUTE_DELIVERY_ADDRESS's "/delivery/address", but the
     * first segments differ.
     */
    public static final String ROUTE_COMPANY_ADDRESS = "/company_vip/address";

    public static final String ROUTE_ELECTRICITY_HOME = "/electricity/home";
    public static final String ROUTE_ELECTRICITY_DETAIL = "/elect_detail/home";
    /**
     * Grouped with the electricity entries, but it begins with "/mine_setting", and
     * ROUTE_PRIVACY_NOTIFY begins with "/privacy". The blank-line grouping does not follow the
     * path words.
     */
    public static final String ROUTE_SETTING = "/mine_setting/mine";
    public static final String ROUTE_PRIVACY_NOTIFY = "/privacy/notify";

    /**
     * 生活缴费
     */
    public static final String ROUTE_WATER_HOME = "/water/home";
    /**
     * Follows the "_detail" first-segment pattern, "/water_detail/home". ROUTE_ELECTRICITY_DETAIL
     * shortens to "/elect_detail/home" instead, so the two detail paths are not built alike.
     */
    public static final String ROUTE_WATER_DETAIL = "/water_detail/home";

    /**
     * 明信片
     */
    public static final String ROUTE_ADMISSIBLE_DETAIL = "/readily_photo/detail";
    /**
     * Three paths begin with "readily": ROUTE_ADMISSIBLE_DETAIL's "/readily_photo/detail", this
     * "/readily_mine/photo" and ROUTE_READILY_PHOTO's "/readily/photo". They place "photo" in
     * different segments.
     */
    public static final String ROUTE_MINE_READILY_PHOTO = "/readily_mine/photo";

    public static final String ROUTE_READILY_PHOTO = "/readily/photo";
    /**
     * The only value with four segments: "qr", "shareres", "order" and "msg".
     */
    public static final String ROUTE_QR_ORDER_MSG = "/qr/shareres/order/msg";
    /**
     * 楼宇评论
     */
    public static final String ROUTE_WORK_ORDER_COMMENT = "/work_order/comment";

    /**
     * 楼宇审批
     */
    public static final String ROUTE_PERSON_APPROVAL_RECORD_DETAIL = "/person_record/detail";

    /**
     * 物业通知
     */
    public static final String ROUTE_INFORMATION_HOME = "/information/home";
    /**
     * The list uses "information" and the detail uses "info". A prefix test on "/info" matches
     * both, while "/info/" matches only this detail path.
     */
    public static final String ROUTE_INFORMATION_DETAIL = "/info/detail";

    /**
     * 活动申报
     */
    public static final String ROUTE_MY_ROUTERAISE = "/my_routeraise/detail";
    /**
     * Its segments "loading" and "park" match none of the other paths under this heading.
     */
    public static final String ROUTE_LOADING_PARK = "/loading/park";
    public static final String ROUTE_LINERAISING_DETAIL = "/line_raising/detail";
    public static final String ROUTE_LINE_RAISING_UPDATE = "/line_raising_update/detail";
    public static final String ROUTE_ACTION_REVIEW = "/action_review/main";
    /**
     * The review list and this detail both end in "/main" rather than "/detail". They differ only
     * by "_detail" in the first segment.
     */
    public static final String ROUTE_ACTION_REVIEW_DETAIL = "/action_review_detail/main";
    public static final String ROUTE_MY_LAUNCHED = "/my_launched/detail";
    public static final String ROUTE_HIGH_TECH_REVIEWS = "/high_tech/reviews";

    /**
     * 参与人申报
     */
    public static final String ROUTE_EVALUATION_RECORD = "/evaluation/record";
    public static final String ROUTE_INSPECT_TICKET = "/inspect/ticket";

    /**
     * 参与人申请
     */
    public static final String ROUTE_PERSON_MY_ORDER = "/person_my_order/name";
    /**
     * All four person paths end in "/name" and differ only in the first segment, for example
     * "/person_my_order/name" and "/person_my_apply/name".
     */
    public static final String ROUTE_PERSON_MY_PUBLISH = "/person_my_publish/name";
    public static final String ROUTE_PERSON_MY_PARTAKE = "/person_my_partaker/name";
    public static final String ROUTE_PERSON_MY_APPLY = "/person_my_apply/name";

    /**
     * 可信单位申报记录
     */
    public static final String ROUTE_PUBLIC_TOPIC = "/public/topic";
    public static final String ROUTE_DECLARATION_RECORD = "/declaration/record";

    /**
     *活动发布
     */
    public static final String ROUTE_ACTION_MAIN_HOME = "/action_home/main";
    public static final String ROUTE_ACTION_SELECT_DETAIL = "/action_select/detail";
    public static final String ROUTE_ACTION_DETAIL = "/action_of/detail";
    public static final String ROUTE_ACTION_USETEMPLATE = "/action_usetemplate/detail";
    /**
     * The other five constants here begin with "/action_", but this one begins with
     * "/night_snack", so a prefix test on "/action_" misses it.
     */
    public static final String ROUTE_ACTION_NIGHTSNACK_SIGNUP = "/night_snack/signup";
    public static final String ROUTE_ACTION_REGISTRATION_FORM = "/action_registration_form/detail";

    /**
     * The topic paths use the first segments "topic_main", "topic" and "topic_of". A prefix test
     * on "/topic" matches all three, while "/topic/" matches only ROUTE_TOPIC_DETAIL.
     */
    public static final String ROUTE_TOPIC_HOME = "/topic_main/home";
    public static final String ROUTE_TOPIC_DETAIL = "/topic/detail";
    public static final String ROUTE_MY_TOPIC = "/topic_of/my";
    public static final String ROUTE_MINE_ACTION = "/action/mine";
    /**
     * Every meeting path begins with "/meeting", and all but this one end in "/main", so the first
     * segment alone tells them apart. For example, "/meeting_sign_in/main" and
     * "/meeting_sign_in_list/main" differ only by "_list".
     */
    public static final String ROUTE_MEETING_HOME = "/meeting/home";
    public static final String ROUTE_MEETING_ADD = "/meeting_add/main";
    public static final String ROUTE_MEETING_MY_PUBLISH_LIST = "/meeting_my_publish_list/main";
    public static final String ROUTE_MEETING_MY_PARTAKE_LIST = "/meeting_my_partake_list/main";
    public static final String ROUTE_MEETING_DETAIL = "/meeting_detail/main";
    public static final String ROUTE_MEETING_SIGN_IN = "/meeting_sign_in/main";
    public static final String ROUTE_MEETING_SIGN_IN_LIST = "/meeting_sign_in_list/main";
    public static final String ROUTE_MEETING_QR_SIGN_IN = "/meeting_qr_sign_in/main";

    /**
     * 政策匹配
     */
    public static final String ROUTE_POLICY_MAIN = "/policy_main/company";
    /**
     * This and ROUTE_POLICY_MAIN end in "/company" and differ only in the first segment, while
     * ROUTE_POLICY_MATCHING is "/policy/matching".
     */
    public static final String ROUTE_POLICY_MATCH = "/policy_match/company";
    public static final String ROUTE_POLICY_MATCHING = "/policy/matching";

    /**
     * Begins with "/qr_home", so a prefix test on "/qr/", which matches ROUTE_QR_ORDER_MSG, does
     * not match it.
     */
    public static final String ROUTE_QR_HOME = "/qr_home/main";
    /**
     * 物业系统
     */
    public static final String ROUTE_COMPANY_SYSTEM = "/company_system/main";
    /**
     * 车位管理
     */
    public static final String ROUTE_PARK_SELECTION = "/park/selection";

    /**
     * 智慧门禁
     */
    public static final String ROUTE_DOOR_HOME = "/door/home";
    /**
     * Differs from ROUTE_DOOR_HOME only by "_pic" in the first segment. ROUTE_DOOR_INVITATION and
     * ROUTE_DOOR_MINE_QR_SHOW further down also begin with "/door_".
     */
    public static final String ROUTE_DOOR_PIC = "/door_pic/home";

    /**
     * 账号与安全
     */
    public static final String ROUTE_ACCOUNT_SAFE = "/account/safe";
    public static final String ROUTE_REAL_NAME_RESULT = "/real_name/result";

    /**
     * 物业信息
     */
    public static final String ROUTE_PROPERTY_HOME = "/property_main/home";
    public static final String ROUTE_PROPERTY_PAYMENT = "/payment/home";
    public static final String ROUTE_PROPERTY_HOUSE_PROPERTY = "/house/property";
    //维修申报(物业管家)
    public static final String ROUTE_PROPERTY_APPLY_REPAIRS= "/property_apply/repairs";
    //报修列表
    public static final String ROUTE_PROPERTY_APPLY_RENOVATIONLIST= "/propertyapply/renovationlist";
    /**
     * Begins with "/crowdfunding", while the crowdfunding paths further down use "/crowd_funding",
     * "/crowd_order" and similar. The two spellings share no prefix past "/crowd".
     */
    public static final String ROUTE_CROWD_FUNDING_HOME = "/crowdfunding/home";
    //楼盘资料上传(物业管家)
    public static final String ROUTE_PROPERTY_LISTING_HOSTING="/listing_hosting/mine";
    public static final String ROUTE_PROPERTY_LISTING_HOSTING_ORDER="/listing_hosting_order/mine";
    //装修申报摸本(物业管家)
    public static final String ROUTE_PROPERTY_SELECT_DECORATION="/property_select/decoration";
    //文章发布
    public static final String ROUTE_PROPERTY_ARTICLE_RELEASE="/property_article/release";
    //服务项目记录
    public static final String ROUTE_PROPERTY_SERVICES_PROJECTS="/property_services/projects";
    //装修申请列表
    public static final String ROUTE_PROPERTY_RENOVATIONCARD_RECORD="/property/renovationcard/record";
    //装修详情
    public static final String ROUTE_PROPERTY_RENOVATIONCARD_DETAIL="/property_renovationcard_detail/detail";

    /**
     * Ends in "/mine" like ROUTE_PROPERTY_LISTING_HOSTING and
     * ROUTE_PROPERTY_LISTING_HOSTING_ORDER. The three differ only in the first segment, which
     * grows by "_order" and then "_detail".
     */
    public static final String ROUTE_PROPERTY_LISTING_HOSTING_ORDER_DETAIL="/listing_hosting_order_detail/mine";

    /**
     * 智慧邀约
     */

    public static final String ROUTE_DOOR_INVITATION = "/door_invitation/create";

    public static final String ROUTE_DOOR_MINE_QR_SHOW = "/door_qr_mine_show/home";

    /**
     * 广告位
     */
    public static final String ROUTE_ADVERTISING_HOME = "/advertising/home";
    public static final String ROUTE_ADVERTISING_ORDER = "/advertising_order/home";
    /**
     * Listed with the advertising entries, but "/message/main" shares no segment with them.
     */
    public static final String ROUTE_MSG_HOME = "/message/main";
    /**
     * The detail paths shorten the prefix to "adv_", while the list paths spell out "advertising".
     * A prefix test on "/advertising" matches neither detail path.
     */
    public static final String ROUTE_ADVERTISING_DETAIL = "/adv_detail/home";
    public static final String ROUTE_ADVERTISING_ORDER_DETAIL = "/adv_order_detail/home";

    /**
     * 服务商
     */
    public static final String ROUTE_SERVICE_DETAIL = "/service_detail/home";
    public static final String ROUTE_MY_SERVICE_ORDER_DETAIL = "/my_service_order_detail/home";

    public static final String ROUTE_TRAVEL_TICKET = "/travel_ticket/detail";
    public static final String ROUTE_TRAVEL_USAGE_RECORD = "/travel_usage_record/detail";

    public static final String ROUTE_RECHARGE_ELECTRICITY = "/recharge/electricity";
    public static final String ROUTE_PROPERTY_RECORD = "/property_record/record";
    public static final String ROUTE_PROPERTY_RECORD_DETAIL = "/order_record/record_detail";
    public static final String ROUTE_GOVERNMENT_HOME = "/government/affairs";
    public static final String ROUTE_PERFECT_PERSON_INFO = "/perfect_person/info";
    public static final String ROUTE_VISITOR_COMPANY_APPROVAL_MAIN = "/visitor_company_approval_main/home";
    public static final String ROUTE_VISITOR_COMPANY_MAIN = "/visitor_company_main/home";
    public static final String ROUTE_VISITOR_COMPANY_MAIN_DETAIL = "/visitor_company_main_detail/home";
    public static final String ROUTE_MINE_LUNCHEON = "/ceo_my/luncheon";
    /**
     * Most entries in this run begin with "/ceo_" (ROUTE_MINE_LUNCHEON with "/ceo_my"), but
     * "/select/template" carries no such prefix.
     */
    public static final String ROUTE_SELECT_TEMPLATE = "/select/template";
    public static final String ROUTE_CEO_INVITATION = "/ceo_invitation/detail";
    public static final String ROUTE_CEO_COMMENT = "/ceo_omment/detail";
    public static final String ROUTE_CEO_LUNCHEON_HOME = "/ceo_luncheon_home/main";
    public static final String ROUTE_CEO_ORDER_DETAIL = "/ceo_order/detail";

    public static final String ROUTE_TRAVELS_HOME = "/travels_main/home";
    public static final String ROUTE_TRAVELS_DETAIL = "/travels_detail/mine";
    public static final String ROUTE_TRAVELSORDER_DETAIL = "/travel_sorder/detail";
    /**
     * Ends with a slash, so its second segment is empty. A whole-string comparison must include
     * that slash.
     */
    public static final String ROUTE_TRAVELS_MINE_ACTIVITY = "/travels_mine_activity/";
    public static final String ROUTE_TRAVELS_MINE = "/travels/mine_frm";
    /**
     * 众筹项目
     */
    public static final String ROUTE_CROWD_FUNDING_DETAIL = "/crowd_funding/detail";
    public static final String ROUTE_CROWD_FUNDING_ORDER_DETAIL = "/crowd_order/detail";
    public static final String ROUTE_CROWD_FUNDING_QUERY_LOGISTICS = "/crowd_query_logistics/detail";
    public static final String ROUTE_CROWD_FUNDING_MY_DETAIL = "/crowd_offline/detail";
    public static final String ROUTE_CROWD_FUNDING_MY_DETAIL_ONLINE = "/crowd_online/detail";
    /**
     * Uses "cf" as its first segment, unlike the other crowdfunding paths, which spell out
     * "crowd".
     */
    public static final String ROUTE_CROWD_FUNDING_MINE = "/cf/my_crowdfunding";
    public static final String ROUTE_CROWD_FUNDING_QUERY_LOGISTICS_LIST = "/query_logistics_list/detail";
    public static final String ROUTE_CROWD_MY_PARTICIPATE_HOME = "/crowd_my_participate/home";
    public static final String ROUTE_USER_INFO = "/user/info";


    public static final String ROUTE_REPORTABLE_RECORD = "/reportable/record";
    public static final String ROUTE_SELLER_COMPANY_HISTORY_ORDER = "/seller_company_history_order/home";
    /**
     * 我的店铺
     */
    public static final String ROUTE_SHOP_COMMENT = "/shop_comment/detail";
    /**
     * The two shop detail paths end in "/shop", the list paths end in "/home", and ROUTE_SHOP_MAIN
     * reverses the usual order with "/shop_home/main".
     */
    public static final String ROUTE_SHOP_REFUND_DETAIL = "/shop_refund_detail/shop";
    public static final String ROUTE_SHOP_INFO_DETAIL = "/shop_info_detail/shop";
    public static final String ROUTE_SHOP_MAIN_LIST = "/shop_main_list/home";
    public static final String ROUTE_MY_SHOP_MAIN_LIST = "/my_shop_main_list/home";
    public static final String ROUTE_SHOP_MAIN = "/shop_home/main";

    public static final String ROUTE_DECORATION_HOME = "/decoration/mine";
    /**
     * 组装商户
     */
    public static final String ROUTE_SELLER_BUSINESS_STATUS = "/seller_business/status";
    public static final String ROUTE_SELLER_REFUND_MGT = "/seller_refund_mgt/order";
    public static final String ROUTE_SELLER_COMMODITY_MGMT = "/seller_commodity/mgmt";
    public static final String ROUTE_SELLER_PROMOTION_MGMT = "/seller_promotion/mgmt";
    public static final String ROUTE_SELLER_COMMENT_MGMT = "/seller_comment/mgmt";
    public static final String ROUTE_SELLER_HISTORY_ORDER = "/seller_history/order";
    public static final String ROUTE_SELLER_TAKEOUT_ORDER = "/seller_takeout/order";
    /**
     * The value "/seller_takeout_order/detail" extends the first segment of
     * ROUTE_SELLER_TAKEOUT_ORDER's "/seller_takeout/order".
     */
    public static final String ROUTE_SELLER_PARK_ORDER_DETAIL = "/seller_takeout_order/detail";
    public static final String ROUTE_SELLER_SHOP_INFO = "/seller_shopinfo/info";


    //新版供应商列表
    public static final String ROUTE_SELLER_BUSINESS_SUPPLIERLIST = "/seller_business_supplierList/home";

    //商家入驻
    public static final String ROUTE_SELLER_SUPPLIER_LIST_MGENT = "/seller_supplier_list_mgent/main";
    /**
     * Ends its first segment with "_a". The three constants below share the "/seller_main_" prefix
     * and the "/main" ending with it.
     */
    public static final String ROUTE_SELLER_MAIN_HOME = "/seller_main_home_a/main";
    public static final String ROUTE_SELLER_MAIN_PERSON_FM = "/seller_main_person_fm/main";
    public static final String ROUTE_SELLER_MAIN_STATS_FM = "/seller_main_stats_fm/main";
    public static final String ROUTE_SELLER_MAIN_MSG = "/seller_main_msg/main";

    //商家入驻数据统计
    public static final String ROUTE_SELLER_PARK_SHOP_SELECT = "/seller_park_shop/stats/select";
    /**
     * Like ROUTE_SELLER_PARK_SHOP_SELECT and ROUTE_SELLER_PARK_CEO_SHOP_SELECT, this value has
     * three segments ending "/stats/select". These three are the only values with that ending.
     */
    public static final String ROUTE_SELLER_SOMPANY_SERVER_SELECT = "/seller_company_server/stats/select";
    /**
     * The company seller paths from here down all begin with "/seller_company_" and end with
     * "/home". ROUTE_SELLER_COMPANY_HISTORY_ORDER earlier has the same shape.
     */
    public static final String ROUTE_SELLER_COMPANY_TO_ORDER = "/seller_company_to_order/home";
    public static final String ROUTE_SELLER_COMPANY_SCORE = "/seller_company_score/home";
    public static final String ROUTE_SELLER_COMPANY_SERVICE_PROJECT = "/seller_company_service_project/home";
    public static final String ROUTE_SELLER_COMPANY_SERVICE_DATA = "/seller_company_service_data/home";
    public static final String ROUTE_SELLER_COMPANY_COMMENT = "/seller_company_comment/home";
    public static final String ROUTE_SELLER_COMPANY_ORDER_DETAIL = "/seller_company_order_detail/home";

    /**
     * ceo数据统计
     * */
    public static final String ROUTE_SELLER_CEO_BUSINESS_STATUS = "/seller_ceo_business/status";
    public static final String ROUTE_SELLER_CEO_REFUND_MGT = "/seller_ceo_refund_mgt/order";
    public static final String ROUTE_SELLER_CEO_COMMODITY_MGMT = "/seller_ceo_commodity/mgmt";
    public static final String ROUTE_SELLER_CEO_COMMENT_MGMT = "/seller_ceo_comment/mgmt";
    public static final String ROUTE_SELLER_CEO_HISTORY_ORDER = "/seller_ceo_history/order";
    /**
     * The value "/seller_about/order" leaves out "ceo", though the other entries under this
     * heading include it.
     */
    public static final String ROUTE_SELLER_CEO_ABOUT_ORDER = "/seller_about/order";
    public static final String ROUTE_SELLER_PARK_CEO_SHOP_SELECT = "/seller_park_ceo_shop/stats/select";
    /**
     * 快递
     */
    public static final String ROUTE_SELLER_DELIVER_ORDER = "/seller_distribution/order";
    public static final String ROUTE_SELLER_HISTORY_DEIVERY = "/seller_deivery/history";
    public static final String ROUTE_SELLER_CEO_ORDER_DETAIL = "/seller_ceo_order/detail";
    public static final String ROUTE_SELLER_CEO_SHOP_INFO = "/seller_ceo_shopinfo/info";

    /**
     * Sits under no heading. "/action_fragment/home" begins with "/action_" like most of the
     * activity publishing paths.
     */
    public static final String ROUTE_ACTION_FRAGMENT_HOME = "/action_fragment/home";

}
