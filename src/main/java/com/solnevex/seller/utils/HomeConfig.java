package com.solnevex.seller.utils;

/**
 * Home page entry codes. Seller entries use 1 to 16 and enterprise entries use 17 to 24; 9 is not
 * assigned. Entries are matched by value, so every code must stay unique.
 */
public class HomeConfig {

    //卖家服务端首页编码
    public static int TAKEOUT_ORDER = 1;//外卖订单
    public static int DELIVER_ORDER = 2;//配送中的订单
    public static int COMMODITY_MGMT = 3;//商品管理
    public static int BUSINESS_STATUS = 4;//营业状态
    public static int SHOP_INFO = 5;//商铺信息
    public static int PROMOTION_MGMT = 6;//促销管理
    public static int COMMENT_MGMT = 7;//评论管理
    public static int HISTORY_ORDER = 8;//历史订单

    public static int COMPANY_TO_ORDER = 10;//企业待处理的订单/执行订单
    public static int COMPANY_SERVICE_MGMT = 11;//企业服务商库存管理
    public static int COMPANY_COMMENT = 12;//企业服务商的用户评论
    public static int COMPANY_SCORE = 13;//企业服务商的商品评分
    public static int COMPANY_SERVICE_DATA = 14;//企业服务商的服务数据
    public static int COMPANY_HISTORY_ORDER = 15;//企业服务商的历史订单

    public static int REFUND_MGT = 16;//退款管理

    //企业服务端的首页编码
    public static int CEO_ABOUT_ORDER = 17;//待执行订单
    public static int CEO_COMMODITY_MGMT = 18;//商品管理
    public static int CEO_BUSINESS_STATUS = 19;//营业状态
    public static int CEO_SHOP_INFO = 20;//商铺信息
    public static int CEO_PROMOTION_MGMT = 21;//促销管理
    public static int CEO_COMMENT_MGMT = 22;//评论管理
    public static int CEO_HISTORY_ORDER = 23;//历史订单
    public static int CEO_REFUND_MGT = 24;//退款管理
}
