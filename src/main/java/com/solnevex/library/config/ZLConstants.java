/*
 * Holds the program's fixed values as public static final fields. These are int codes that tag
 * requests, results and events, String keys and status texts, and small numeric limits. The class
 * has no methods and no state that changes. Every field is set from a literal, so each is a
 * compile-time constant that Java copies into the classes reading it, and a changed value reaches
 * those classes only when they are recompiled. The int values repeat across groups, so a number
 * identifies a request or result only together with the group it is used in.
 */
package com.solnevex.library.config;

public class ZLConstants {

    /**
     * The page size is kept as text, not as an int, so numeric use needs a conversion:
     * Integer.parseInt(PAGESIZE) gives 10.
     */
    public static final String PAGESIZE = "10";
    /*待分类常量定义*/
    public static final int REQUEST_1 = 1;
    public static final int REQUEST_2 = 2;
    public static final int REQUEST_BACK = 666;
    /**
     * EVENT_CAMERA_SEARCH_10000 has the same value as DELAYTIME_LOADING at the end of the class,
     * although the two belong to unrelated groups.
     */
    public static final int EVENT_CAMERA_SEARCH_10000 = 10000;

    /**
     * 权限管理
     */

    public static final int REQUEST_READ_CONTACTS = 3;
    public static final int REQUEST_CODE_CHOOSE = 4;
    public static final int REQUEST_CAMERA = 5;
    public static final int REQUEST_ALBUM_OK = 6;
    public static final int REQUEST_ADDRESS_OK = 7;
    public static final int REQUEST_LOCATION_OK = 8;
    public static final int REQUEST_COMPANY_OK = 9;

    //认证信息请求返回标识
    public static final int REQUEST_RESET_COMPANY = 13;
    /**
     * REQUEST_REFRESH, REQUEST_LOGIN_RESET_COMPANY and TRIPSALEORDERCREATE all equal 66. A
     * received 66 matches each of them, so the outcomes can be told apart only by where the code
     * is checked.
     */
    public static final int REQUEST_REFRESH = 66;
    public static final int REQUEST_UPLOAD_FILE = 10501;
    //登录再次登录成功请求返回登出标识
    public static final int REQUEST_LOGIN_RESET_COMPANY = 66;
    public static final int REQUEST_LOGIN_OUT = 10688;
    /**
     * The refresh codes 80 to 84 are also GETPAGEBYGOODSNAME, GETADMODEL,
     * GETSHOPPING_TAKEAWAY_ORDERDETAILS, SHOPPING_PROMOTIONTOLIST and
     * GETPAGE_SHOPPING_TAKEAWAY_ORDERBYORDER_STATUS.
     */
    public static final int REQUEST_REFRESH_MSG = 80;
    public static final int REQUEST_REFRESH_POLICY = 12301;
    public static final int REQUEST_REFRESH_PARK = 81;
    public static final int REQUEST_REFRESH_INSPECT_TICKET = 82;
    public static final int REQUEST_REFRESH_UP_APK = 83;//刷新检查新版本更新
    public static final int REQUEST_REFRESH_UP_FINGERAUTH = 84;//刷新检查是否有指纹认证
    public static final int LOGIN_SUCCESS = 1998;
    //刷新检查事件
    public static final int INSPECT_TICKET = 384;
    public static final int MAXTIME = 90; // 验证码倒计时秒数
    public static final String PARK_ID = "park_id";
    public static final int REQUEST_UPDATETIME = 0;
    public static final String MAXDATE = "9999-12-31";
    public static final int REQUEST_SHOWBOTTOM = 1;

    /**
     * CODE is the int 0, which is also the value of REQUEST_UPDATETIME and DELETETOPICCOMMENT. The
     * key RESULT_CODE below is a String, so the two are never equal to each other without a
     * conversion.
     */
    public static final int CODE = 0;
    public static final String RESULT_CODE = "code";
    public static final String RESULT_MESSAGE = "message";
    public static final String RESULT_DATA = "data";
    // 文件上传

    public static final int REQUEST_UPLOADSUCCESS = 102;
    public static final int REQUEST_UPLOADERROR = 103;
    public static final int REQUEST_UPLOADCANCEL = 104;
    public static final int REQUEST_REFRESHTOPICLIST = 10;

    public static final int RESULT_REFRESHTOPICLIST = 11;

    public static final int RESULT_RELEASE_TOPIC = 12;

    public static final int ERROR = 911;

    public static final int REQUEST_RECORD_AUDIO = 22;
    /**
     * The hex literal 0X33 is 51, the same value as CROWDSUPPORTRETURNSUPDATE.
     */
    public static final int REQUEST_VIDEO = 0X33;

    public static final int NICK_NAME_MAX_LEN = 10;    //固定输入昵称长度

    public static final int MAXIMGCOUNT = 6;

    public static final int INTRODUCTION_MAX_LEN = 30;    //固定介绍长度

    public static final int REQUEST_PICK_IMG = 1082;    //选择图片完成请求标识

    /*String Result var start*/
    public static final String POST_SVSE_ACTION_SUCCESS = "203";   //  POST INFO success
    public static final String POST_ADD_ACTION_SUCCESS  = "202";   //  POST INFO success
    public static final String POST_SVSE_ACTION_ERROR   = "205";   //  failed
    public static final String POST_ADD_ACTION_ERROR    = "204";   //  failed
    public static final String POST_SVSE_ACTION_TITLE_ERROR = "206";
    /*String Result var end*/

    public static final int GETACTIONTYPELIST = 2;
    public static final int GETALLPARK = 3;
    public static final int GETCOMPANYBYPARKID = 4;
    public static final int COMPANYUSERADD = 5;
    public static final int COMPANYUSERLIST = 6;
    public static final int CHECKUSERPWD = 7;
    public static final int GETVERIFICATIONCODE = 8;
    public static final int UPDATEUSERACCOUNT = 9;
    public static final int UPDATEUSERPWD = 11;
    public static final int GETMYJOINACTIONPAGELIST = 12;
    public static final int GETMYRELEASEACTIONPAGELIST = 13;
    public static final int ACTIONSIGNUPCREATE = 14;
    public static final int GETACTIONSIGNUPLIST = 15;
    public static final int CANCELACTIONSTATUSUPDATE = 16;
    public static final int ACTIONSTATUSUPDATE = 17;
    public static final int MYTOPICPAGE = 28;
    public static final int DELETETOPIC = 29;
    public static final int UPDATEEMAIL = 30;
    public static final int UPDATEEMAILAPPCONFIRM = 31;
    public static final int CHECKANDROIDAPPVERSION = 32;
    public static final int DELETESIGNUP = 33;
    public static final int GETAPPENVIRONMENTDETAILS = 34;
    public static final int GETTOPICTYPELIST = 35;
    public static final int REGISTER = 36;
    public static final int QUERYNEWSINFOASSENT = 37;
    public static final int GETSTICKYMODELLIST = 38;
    public static final int GETPAGELIST = 39;
    public static final int GETDYNAMICLIST = 40;
    public static final int CROWDLEVELJOINCROWDTOLIST = 41;
    public static final int CROWDDYNAMICCREATE = 42;
    public static final int CROWDLEVELCREATE = 43;
    public static final int ISEXISTSIGNUP = 44;
    public static final int EXITSBYWEIXIN = 45;
    public static final int EXISTUSERBYACCOUNT = 46;
    public static final int BINDWEIXIN = 47;
    public static final int UNBINDWEIXIN = 48;
    public static final int GETNEWSINFOCOMMENTPAGELIST = 49;
    public static final int GETPAGESUPPORTBYLEVELIDLIST = 50;
    public static final int CROWDSUPPORTRETURNSUPDATE = 51;
    public static final int GETEARNESTMONEYMODEL = 52;
    public static final int CROWDEARNESTMONEYAPPLYCREATE = 53;
    public static final int SHAREDRESOURCESGETTYPES = 54;
    public static final int SHAREDRESOURCES_GETRESOURCES = 55;
    public static final int SHAREDRESOURCES_GETDETAILS = 56;
    public static final int GETITEMNOTAVAILABLE = 57;
    public static final int GET_GETITEMPRICES = 58;
    public static final int SHAREDRESOURCES_CREATEORDER = 59;
    public static final int GETITEMTOTALAMOUNT = 60;
    public static final int GETORDERDETAILS = 61;
    public static final int GETTRIPWAYPAGELIST = 62;
    public static final int GETTRIPWAYAPPLYPAGELIST = 63;
    /**
     * GETITEMTOTALAMOUNT_MIN has the value 63, like GETTRIPWAYAPPLYPAGELIST, and
     * GETITEMTOTALAMOUNT_MAX has 62, like GETTRIPWAYPAGELIST.
     */
    public static final int GETITEMTOTALAMOUNT_MIN = 63;
    public static final int GETITEMTOTALAMOUNT_MAX = 62;
    public static final int GETTRIPWAYAPPLYMODEL = 64;
    public static final int GETTRIPWAYNOTICE = 65;
    public static final int TRIPSALEORDERCREATE = 66;
    public static final int TRIPRECORDCREATE = 67;
    public static final int GETWAYMODEL = 68;
    public static final int GETALLSTATIONLIST = 69;
    public static final int TRIPWAYTIMETOLIST = 70;
    public static final int GETTRIPSALEORDERMODEL = 71;
    public static final int GETCOMMENTPAGELIST = 72;
    public static final int NEWSINFOPAGE = 376;
    public static final int ADDACTIONREVIEW = 377;
    public static final int GETALLMODULES = 202;
    public static final int INITPWD = 10;
    public static final int USERTAGTOLIST1 = 26;
    public static final int USERTAGTOLIST2 = 27;


    /**
     * The value 22 is also REQUEST_RECORD_AUDIO and REQUEST_NUM. DELETETOPICCOMMENT uses 0, the
     * same as CODE and REQUEST_UPDATETIME.
     */
    public static final int GETACTIONCOMMENTPAGELIST = 22;
    public static final int ADDACTIONCOMMENT = 23;
    public static final int DELETETOPICCOMMENT = 0;
    public static final int DELETE_PUBLIC_NEWS_INFOCOMMENT = 24;
    public static final int ADDNEWSINFOASSENT = 25;

    public static final int ADDASSENT = 21;
    public static final int QUERYASSENT = 20;
    public static final int GETTOPICPAGE = 19;
    public static final int DELETESTATUS = 18;
    public static final int CHECKFACEFEATURE = 372;

    public static final int GETCOMPANYUSERS = 369;
    public static final int GETCOMPANYUSERDETAIL = 370;
    public static final int AUDITINGCOMPANYUSERS = 371;
    public static final int VISITORCONSTRUCTIONAPPLYCREATE = 375;

    public static final int UPDATESTATUS = 379;

    public static final int DELETE_ADDRESS = 103;//删除快递地址
    public static final int SYSTEM_REGISTER_USERCREATE_CONTACT = 362; //注册提交联系方式
    public static final int GETLISTAREA = 361; //获取地区地址列表
    public static final int GETLISTCITY = 360; //获取城市地址列表
    public static final int GETLISTPROVINCE = 359; //获取省级地址列表
    public static final int APPENDPARKCOMPANY = 358;
    public static final int GETDICTSVALUES = 357; //获取某个字典的数据集合
    public static final int GET_ELECTRICITY_PRICE = 356;
    public static final int GETPMS_AMMETER_ORDERDETAILS = 355;

    public static final int JSSTCARCREATE = 347;
    public static final int JSSTCARTOLIST = 348;
    public static final int GETSTICKYNEWS = 346;
    public static final int GETADDRESSBOOK = 345;//获取通讯录集合

    public static final int PMS_AMMETER_ORDERCREATE = 351; //创建我的预约缴费
    public static final int PMS_AMMETER_ORDER_MYORDER_TOLIST = 352;
    public static final int PMS_AMMETER_ORDER_CANCEL_UPDATE = 353; // 取消缴费
    public static final int PMS_AMMETER_ORDER_PAY_UPDATE = 354; // 支付缴费

    //信用
    public static final int CREDITANTIFRAUDVERIFY = 342;

    public static final int GETPARK_COMPANYDETAILS = 341; //按照园区+公司查询

    //广告列表
    public static final int GETADVERTLIST_BANNER = 333; //获取广告列表Banner
    public static final int GETADVERTLIST_WINDOW = 334; //获取广告列表Window

    public static final int GETMYROOMSAMMETERLIST = 349;

    public static final int GETBUILDINGSTOLIST = 366;//获取楼栋列表

    public static final int GETPMS_AMMETER_DETAILS = 350;
    public static final int GETPMS_AMMETER_ELECTRICITY_CONSUMPTION = 367;

    public static final int COMPANY_UNITTOLISTBYCOMPANY_ID = 343; //按照公司编号查询所有非公共的部门左列表
    public static final int GET_PMS_BASE_ROOMS = 368;

    public static final int TRIP_BUSPAGELIST = 364; //通勤巴士分页参数
    public static final int TRIP_TEAMWORKTOLIST = 365; //拼车单位分页参数
    public static final int GETPARKCOMPANYPAGINGDATA = 363; //分页查询园区公司列表

    //审批相关接口
    public static final int GENERATEQR = 380;
    public static final int GETMODELBYACTIONID = 378;
    public static final int GETQRGETMODEL = 381;
    public static final int COUNTERSIGN = 382;
    public static final int GETTOPICDETAILS = 383;//获取话题详情
    //验票
    public static final int VERIFY_RES = 385;

    public static final int USERCOMPANYPHOTO_UPDATE = 374;

    //我的工位
    public static final int GETSERVICESPROJECTS = 111; // 获取工位
    public static final int GETSERVICESPROJECTDETAIL = 112;
    public static final int GETMODULETREE = 113;

    //挂单相关接口
    public static final int GETPAGE_SHOPPING_TAKEAWAY_ORDERBYORDER_STATUS = 84;

    public static final int ACTIONGETPAGE = 1;

    /**
     * The two ownership pairs use 1 and 2 in opposite orders: company is 1 here but 2 in the
     * ELECT_TYPE pair. A value from one pair therefore needs mapping before it can stand for the
     * other, for example OWNERTYPE_COMPANY (1) equals ELECT_TYPE_PERSON.
     */
    public static final int OWNERTYPE_PERSON = 2;
    public static final int OWNERTYPE_COMPANY = 1;

    public static final int ELECT_TYPE_COMPANY = 2;
    public static final int ELECT_TYPE_PERSON = 1;

    /**
     * The codes 14 through 21 in this part of the class repeat the identifiers ACTIONSIGNUPCREATE,
     * GETACTIONSIGNUPLIST, CANCELACTIONSTATUSUPDATE, ACTIONSTATUSUPDATE, DELETESTATUS,
     * GETTOPICPAGE, QUERYASSENT and ADDASSENT, in that order of value.
     */
    public static final int REQUEST_POSITIVE_CAMERA = 14;
    public static final int REQUEST_CODE_POSITIVE_CHOOSE = 15;

    /**
     * The logo and license codes 71 to 74 also belong to GETTRIPSALEORDERMODEL,
     * GETCOMMENTPAGELIST, GETSHOPPING_MALLDETAILS and SHOPPING_GOODS_NEWARRIVALS.
     */
    public static final int REQUEST_CODE_LOGO_PHOTO = 71;
    public static final int REQUEST_CODE_LOGO_GALLERY = 72;

    public static final int REQUEST_CODE_LICENSE_PHOTO = 73;
    public static final int REQUEST_CODE_LICENSE_GALLERY = 74;

    public static final int REQUEST_CODE_ADD_GEAR = 16;

    public static final int RESULT_CODE_COLLECT = 17;

    public static final int RESULT_CODE_PAY = 18;

    public static final int REQUEST_9999 = 9999;

    public static final int REQUEST_REMARK = 20;

    public static final int REQUEST_NAME = 21;

    public static final int REQUEST_NUM = 22;

    public static final int REQUEST_PHONE = 19;

    public static final int REQUEST_CODE_RESULT = 998; //固定回调返回值

    /**
     * MAXIMGCOUNT_3, MAXIMGCOUNT (6) and MAXIMGCOUNT_10 are separate constants. Changing one
     * leaves the others and any code reading them unchanged.
     */
    public static final int MAXIMGCOUNT_3 = 3; //最大图片选择数量

    public static final int MAXIMGCOUNT_10 = 10;

    public static final int RESULT_COLSE_PAY = 188;

    /**
     * 用户刷新图片
     */
    public static final int READILY_PHOTO_REFRESH = 668;

    // 用户删除公司
    public static final int USER_DELETE_COMPANY = 389;

    /**
     * NAME_MAX_LEN equals NICK_NAME_MAX_LEN and MAXIMGCOUNT_10 only by value. Each holds its own
     * 10, so editing one does not move the others.
     */
    public static final int NAME_MAX_LEN = 10;
    public static final int SHOPPING_ADDRESSTOLIST = 101;//购物车快递地址
    public static final int SHOPPING_ADDRESSCREATE = 102;//购物车创建快递地址
    public static final int SHOPPING_ADDRESSUPDATE = 104;//购物车更新快递地址
    /**
     * The shopping identifiers 73 to 90 interleave with older codes. For instance, 90 is also
     * MAXTIME and 86 to 88 are used only here.
     */
    public static final int GETPAGE_FOOTPRINT = 87; //足迹
    public static final int SHOPPING_PROMOTIONTOLIST = 83; //获取促销商品列表
    public static final int GETPAGE_MY_CEO_ORDER = 86;
    public static final int SHOPPING_ORDER_STATUS_DICT_TOLIST = 85;
    public static final int VERIFYCEO = 88;
    public static final int SHOPPING_TAKEAWAY_ORDER_STATUS_UPDATE = 89;
    public static final int SHOPPING_ORDER_STATUSTOLIST = 90;
    public static final int GETPAGEBYGOODSNAME = 80;
    public static final int GETADMODEL = 81;
    public static final int GET_SHOPPING_SMALLTYPE_GOODS_SIZE = 76;/*子集产品规格的返回*/

    public static final int INSTALL_APK_REQUESTCODE = 399;

    public static final int SHOPPING_RESERVATION_ORDERCREATE = 77;/*下单*/
    /**
     * The values 1566 and 1577, like INSTALL_APK_REQUESTCODE (399), occur nowhere else in the
     * class. A check against any one of them cannot match another constant.
     */
    public static final int DOWNLOAD_APK = 1566; // 下载

    public static final int DOWNLOAD_APK_SUCCESS = 1577; // 成功下载Apk

    public static final int GETSHOPPING_GOODSDETAILS = 78;/*获取购物车里的商品详情*/

    public static final int SHOPPING_TAKEAWAY_ORDER_CREATE_TAKEAWAY = 79;/*带走下单和外卖下单*/

    public static final int GETSHOPPING_MALLDETAILS = 73;/*获取商家商城并且拿到本地存入sp*/

    public static final int SHOPPING_GOODS_BIGTYPETOLIST = 75;

    public static final int SHOPPING_GOODS_NEWARRIVALS = 74;

    public static final int GETSHOPPING_TAKEAWAY_ORDERDETAILS = 82;//获取订单详情

    /**
     * Neither delay states a unit, so each takes the unit of the call that receives it.
     * DELAYTIME_LOADING (10000) is two and a half times DELAYTIME (4000).
     */
    public static final int DELAYTIME = 4000; // 滚动时间

    public static final int DELAYTIME_LOADING = 10000;
}
