/*
 * Declares the program's request paths as public static final String constants, plus the plain
 * keys ACTION_ID and ACTION_PREVIEW_TEMPORARY_ID. Every other value begins with a slash and holds
 * no scheme or host. Its first segment picks a service family: bare /api controllers, a
 * /solnevex-system, -ultralight, -iot or -pay prefix, or the /oauth, /gatewayAction, /Gateway or
 * /Alipay root. A GET_ or POST_ name prefix is not tied to any HTTP method here, and several
 * constants hold identical text. Each field is a compile-time constant that javac copies into the
 * classes reading it, so those classes need recompiling after a value changes.
 */
package com.solnevex.library.config;

/**
 * Only static constants are declared and no constructor is written, so Java supplies a public
 * no-argument one and nothing blocks instantiation; callers read the fields through the class
 * name. Each field is final and set from a string literal, so fields with the same text refer to
 * one interned String object and == between them is true, while an edit to one of them leaves the
 * others unchanged.
 */
public class ZLApiUrl {

//    通用
    public static final String GET_USER_DEVICES = "/solnevex-system/api/accessControl/getUserDevicesGroup/";
    /**
     * GET_ELECTRICITY_PRICE, GETPMS_AMMETER_ELECTRICITY_CONSUMPTION, GETPMS_AMMETER_DETAILS and
     * GETMYROOMSAMMETERLIST sit under /api/pms_room_ammeter, while the order constants next to
     * them sit under /api/pms_room_ammeter_batch; moving a path from one group to the other means
     * changing that controller segment too.
     */
    public static final String GET_ELECTRICITY_PRICE = "/api/pms_room_ammeter/get_electricity_price";
    public static final String GETPMS_AMMETER_ELECTRICITY_CONSUMPTION = "/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time";
    /**
     * The batch-controller paths mix cases within a segment, as in pms_ammeter_orderCreate and
     * pms_ammeter_order_pay_Update, and Java string comparison is case sensitive, so any lookup or
     * edit has to keep each letter's case exactly as written.
     */
    public static final String PMS_AMMETER_ORDERCREATE = "/api/pms_room_ammeter_batch/pms_ammeter_orderCreate";
    public static final String PMS_AMMETER_ORDER_PAY_UPDATE = "/api/pms_room_ammeter_batch/pms_ammeter_order_pay_Update";
    public static final String PMS_AMMETER_ORDER_CANCEL_UPDATE = "/api/pms_room_ammeter_batch/pms_ammeter_order_cancel_Update";
    public static final String PMS_AMMETER_ORDER_MYORDER_TOLIST = "/api/pms_room_ammeter_batch/pms_ammeter_order_myorder_ToList";
    /**
     * Order details and meter details come from different controllers: this path reads from
     * /api/pms_room_ammeter_batch, GETPMS_AMMETER_DETAILS reads from /api/pms_room_ammeter, and
     * their last segments differ only by the word order.
     */
    public static final String GETPMS_AMMETER_ORDERDETAILS="/api/pms_room_ammeter_batch/Getpms_ammeter_orderDetails"; // 获取详情
    public static final String GETPMS_AMMETER_DETAILS="/api/pms_room_ammeter/Getpms_ammeter_Details"; // 获取详情

    /**
     * No other constant in the class uses /api/Help, so this path follows none of the controller
     * groups around it.
     */
    public static final String GET_SERVERTIMESTAMP = "/api/Help/GetServerTimeStamp";

    /**
     * Belongs to the /api/action controller together with ACTIONSIGNUPCREATE and DELETESIGNUP, but
     * its last segment begins in lower case while theirs begin in upper case; the constant keeps
     * that exact spelling.
     */
    public static final String ISEXISTSIGNUP = "/api/action/isExistSignup";//判断是否存在报名记录

    /**
     * Construction-permit paths sit under /api/VisitorConstructionApply, and
     * VISITORCONSTRUCTIONAPPLYCREATE at the end of the class uses the same controller, so a change
     * to that controller's route means editing three constants.
     */
    public static final  String GETLICENCEDETAILSASYNC="/api/VisitorConstructionApply/GetLicenceDetailsAsync";//施工证详情
    public static final  String GETPAGINGCONSTRUCTIONDATA="/api/VisitorConstructionApply/GetPagingConstructionData";//分页获取施工证数据

    //     支付
    public static final String GET_PAYCONFIG = "/Gateway/PayConfig";


    /**
     * GETUSERINVOICE and GETUSERINVOICELIST hold the same text, /api/RegisterUser/GetUserInvoice.
     * They are separate constants, so changing one leaves code that uses the other on the old
     * path.
     */
    public static final String GETUSERINVOICE="/api/RegisterUser/GetUserInvoice";//我的开票信息列表
    public static final String GETUSERINVOICELIST="/api/RegisterUser/GetUserInvoice";//获取我的发票抬头列表
    public static final String APPENDINVOICE="/api/RegisterUser/AppendInvoice";//添加开票信息
    public static final String UPDATEINVOICE="/api/RegisterUser/UpdateInvoice";//修改开票信息
    public static final String DELETEUSERINVOICE="/api/RegisterUser/DeleteUserInvoice";//删除开票信息
    public static final String EXISTUSERBYACCOUNT="/api/RegisterUser/ExistUserByaccount";//验证用户账号是否存在
    /**
     * Uses /api/Visitor with a capital V, as do GETVISITORAPPLYAUDITCOUNT and
     * GET_GETVISITORAPPLYPAGELIST. POST_VISITORAPPLYUPDATESTUTAS, POST_VISITORAPPLYUPDATEPYSTUTAS
     * and GET_GETAPPLYMODELBYID use /api/visitor instead. Each constant keeps its own casing, so
     * text comparisons see two different prefixes.
     */
    public static final String GET_GETVISITORGOALTOLIST="/api/Visitor/GetVisitorGoalToList";//获取访客流程类型列表
    /**
     * Likes, like queries and comments on news go to /api/NewsInfoUserOp, as do
     * DELETE_PUBLIC_NEWS_INFOCOMMENT and GETNEWSINFOCOMMENTPAGELIST, whereas GETNEWS,
     * GETNEWSINFOPAGE and GETSTICKYNEWS read from /api/NewsInfo.
     */
    public static final String ADDNEWSINFOASSENT="/api/NewsInfoUserOp/AddAssent";//添加资讯点赞
    public static final String QUERYNEWSINFOASSENT="/api/NewsInfoUserOp/QueryAssent";//查询是否参与资讯点赞
    public static final String ADDNEWSINFOCOMMENT="/api/NewsInfoUserOp/AddComment";//添加资讯评论
    /**
     * Topic paths are split between /api/Topic, which holds the topics themselves, and
     * /api/TopicUserOp, which holds comments and likes. GET_TOPICLISTBYNAME alone spells the
     * controller /api/topic in lower case.
     */
    public static final String MYTOPICPAGE="/api/Topic/MyTopicPage";//我的话题分页列表
    /**
     * Company users are reached through several distinct paths: this one and COMPANYUSERLIST use
     * company_user_ segments under /api/ParkCompany, GET_GETCOMPANYUSERLIST ends in
     * GetCompanyUserList under the same controller, and GETCOMPANYUSERS sits under the separate
     * /api/company_user controller.
     */
    public static final String COMPANYUSERADD="/api/ParkCompany/company_user_Add";//添加企业用户
    public static final String COMPANYUSERLIST="/api/ParkCompany/company_user_List";//企业用户列表
    /**
     * The CEO_ constants point at /api/ShoppingCEO, not at /api/Shopping. CEO_GOODSDETAILS and
     * GETSHOPPING_GOODSDETAILS share the last segment Getshopping_goodsDetails, and
     * CEO_CREATECOMMENT and POST_CREATECOMMENT share CreateComment, yet each pair reaches two
     * different controllers.
     */
    public static final String CEO_GETUSERSHOPPINGMALL="/api/ShoppingCEO/GetUserShoppingMall";//获取当前用户商城信息
    public static final String CEO_GOODSDETAILS="/api/ShoppingCEO/Getshopping_goodsDetails";//商品信息
    public static final String CEO_CREATECOMMENT="/api/ShoppingCEO/CreateComment";//创建商品评论
    /**
     * Shares its last segment with SHOPPING_ORDER_STATUSTOLIST, which sits under /api/Shopping
     * instead of /api/ShoppingCEO. SHOPPING_ORDER_STATUS_DICT_TOLIST is a third segment with _dict
     * added, and it is a separate route.
     */
    public static final String CEO_ORDER_STATUSTOLIST="/api/ShoppingCEO/shopping_order_statusToList";//订单状态列表
    /**
     * Takeaway status updates appear under several controllers. This one uses /api/ShoppingCEO,
     * and SHOPPING_TAKEAWAY_ORDER_STATUS_UPDATE keeps the same last segment under /api/Shopping.
     * POST_SELLER_SHOPPING_TAKEAWAY_ORDERUPDATE_STATUS uses /api/ShoppingOrderManager, and
     * POST_SELLER_CEO_UPDATESHOPPINGCEOTAKEAWAYORDERSTATUS uses /api/ShoppingCEOOrderMananger,
     * each with a segment of its own.
     */
    public static final String CEO_ORDER_STATUS_UPDATE="/api/ShoppingCEO/shopping_takeaway_order_Status_Update";//修改商品订单状态
    /**
     * GETCEOFOOTPRINT and GETPAGE_FOOTPRINT both sit under /api/ShoppingCEO. The second is the
     * paged segment GetPageFootPrint rather than the single read GetCEOFootPrint.
     */
    public static final String GETCEOFOOTPRINT="/api/ShoppingCEO/GetCEOFootPrint";//获取足迹信息
    public static final String GETPAGE_FOOTPRINT="/api/ShoppingCEO/GetPageFootPrint";//分页获取足迹信息
    /**
     * This path reads a company's admin users from /api/ParkCompany, while
     * GETCOMPANYADMINUSERSBYID reads them by id from the /api/company_role_user controller; the
     * two are distinct routes.
     */
    public static final String COMPANY_ADMIN_USER_LIST="/api/ParkCompany/company_admin_user_List";//获取企业管理员列表
    public static final String ADDTOPIC="/api/Topic/AddTopic";//发布话题
    public static final String DELETETOPIC="/api/Topic/DeleteTopic";//删除话题
    public static final String GETTOPICDETAILS="/api/Topic/GettopicDetails";//话题详情
    public static final String GETTOPICPAGE="/api/Topic/GetPage";//话题分页列表
    public static final String GETTOPICTYPELIST="/api/Topic/GetTopictypeList";//话题类型列表
    public static final String GETTOPICGETCOMMENTPAGELIST="/api/TopicUserOp/GetCommentPageList";//根据话题获取评论列表
    public static final String ADDTOPICCOMMENT="/api/TopicUserOp/AddComment";//话题留言添加
    public static final String DELETETOPICCOMMENT="/api/TopicUserOp/Delete_topiccomment";//话题留言删除
    public static final String ADDTOPICASSENT="/api/TopicUserOp/AddAssent";//话题点赞
    public static final String QUERYTOPICASSENT="/api/TopicUserOp/QueryAssent";//查询是否已点赞
    /**
     * CHECKUSERPWD, INITPWD and UPDATEUSERPWD all use /api/RegisterUser with three distinct last
     * segments, so a change to password handling touches three separate constants.
     */
    public static final String CHECKUSERPWD="/api/RegisterUser/CheckUserPwd";//验证用户名密码是否正确
    public static final String INITPWD="/api/RegisterUser/InitPwd";//重置密码
    /**
     * Besides this constant, ADDORDERLIST, GETORDERMODEL and GETMYORDERPAGE also point at
     * /solnevex-ultralight/api/parkAdvertOrder, even though their names carry no advert word, so
     * they are not general order endpoints.
     */
    public static final String UPDATESTATUSORDER="/solnevex-ultralight/api/parkAdvertOrder/updateStatusOrder";//更新广告订单状态
    /**
     * There are two logout paths. This one sits under /oauth beside TOKEN_URL and WE_TOKEN_URL,
     * and APPLOGINOUT_GATEWAY sits under /gatewayAction. The strings differ, so moving a caller
     * from one to the other changes the route it reaches.
     */
    public static final String APPLOGINOUT="/oauth/logout";//app登出
    public static final String USERTAGTOLIST="/api/RegisterUser/usertagToList";//获取用户标签
    public static final String UPDATEPERSONALLABEL="/api/RegisterUser/system_register_userUpdate_Hobby_Description";//修改个人标签
    /**
     * General messages live under /api/MessageNotice, as in GET_MSG_NO_READ, UPDATE_MSG_READ,
     * UPDATE_ALL_MSG_READ and UPDATEMESSAGELIST. The seller message constants use
     * /api/ShoppingManager with last segments of the same form.
     */
    public static final String GETMESSAGENOTICEPAGE="/api/MessageNotice/page";//获取我的消息列表
    public static final String GETUSERMESSAGEABSTRACT="/api/MessageNotice/GetUserMessageAbstract";//获取我的消息摘要
    /**
     * DELUSERFAMILYMEMBER, ADDUSERFAMILYMEMBER and GETUSERFAMILYMEMBERALL share
     * /solnevex-ultralight/api/userFamilyMember, so a change to that controller's route affects
     * all three.
     */
    public static final String DELUSERFAMILYMEMBER="/solnevex-ultralight/api/userFamilyMember/delUserFamilyMember";//删除家庭成员
    public static final String ADDUSERFAMILYMEMBER="/solnevex-ultralight/api/userFamilyMember/addUserFamilyMember";//新增家庭成员
    public static final String GETUSERFAMILYMEMBERALL="/solnevex-ultralight/api/userFamilyMember/getUserFamilyMemberAll";//获取家庭成员信息
    /**
     * Records sit under /solnevex-system/api/policyDeclarationRecord, which also holds
     * GETPOLICYDECLARATIONRECORDPAGE. GETPOLICYDECLARATIONPAGE and GETPOLICYDECLARATIONMODEL use
     * the neighbouring policyDeclaration controller instead.
     */
    public static final String ADDPOLICYDECLARATIONRECORD="/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord";//新增政策申报记录
    public static final String APPLOGINOUT_GATEWAY="/gatewayAction/logout";//app退出登陆
    /**
     * WXBOUND, AUTH_WX_URL and WXUNBOUND use /gatewayAction, whereas BINDWEIXIN, BINDWECHAT,
     * UNBINDWEIXIN and EXITSBYWEIXIN use /api/RegisterUser. BindWeiXin and BindWechat are two
     * separate segments there, not one path spelled two ways.
     */
    public static final String WXBOUND="/gatewayAction/wxBound";//微信绑定手机
    public static final String AUTH_WX_URL="/gatewayAction/authWx";//微信登陆
    public static final String WXUNBOUND="/gatewayAction/wxUnBound";//微信解绑
    /**
     * Seven constants share /gatewayAction: the logout, the two bound paths, the two auth paths,
     * this device log and SENDSMSCODE.
     */
    public static final String LOG_DEVICE="/gatewayAction/logDevice";//记录登录设备
    /**
     * Shares the last segment getModel with GETQRGETMODEL, but that path is /api/QR/getModel while
     * this one sits under /solnevex-system/api/park.
     */
    public static final String GETPARKMODEL="/solnevex-system/api/park/getModel";//获取园区信息
    /**
     * Sits under /api/Ali, a prefix distinct from the /Alipay root held by GET_TRADEREQUEST; the
     * two paths share no leading segment.
     */
    public static final String CREDITANTIFRAUDVERIFY="/api/Ali/CreditAntifraudVerify";//支付宝信用认证
    public static final String REGISTER="/api/RegisterUser/Register";//注册
    public static final String BINDWEIXIN="/api/RegisterUser/BindWeiXin";//微信绑定手机接口
    public static final String EXITSBYWEIXIN="/api/RegisterUser/ExitsByWeiXin";//判断微信是否绑定手机接口
    public static final String AUTH_URL="/gatewayAction/auth";
    /**
     * Policy applications are split across services. This path is under /api/ccwdata,
     * GETCCWPOLICYAPPLYPAGE and GETCCWPOLICYMATCHPAGE use /solnevex-system/api/userCcwPolicy, and
     * GETCCWPOLICYMATCHDATA uses /solnevex-ultralight/api/ccwPolicyMatch.
     */
    public static final String CCPOLICYAPPLY="/api/ccwdata/CcPolicyApply";//政策申报
    /**
     * GET_USER_DEVICES shares this /solnevex-system/api/accessControl controller. Unlike its
     * neighbours, that path ends in a slash, so any segment appended to it must not begin with
     * one, or the joined string would contain a double slash.
     */
    public static final String OPEN_DOOR="/solnevex-system/api/accessControl/openDoor";//开门

    /**
     * Addresses are deleted through DeleteRange on /api/Shopping_AddressManager.
     * SHOPPING_ADDRESSTOLIST, SHOPPING_ADDRESSCREATE and SHOPPING_ADDRESSUPDATE use the same
     * controller with segments that follow a different shopping_address pattern.
     */
    public static final String DELETE_ADDRESS="/api/Shopping_AddressManager/DeleteRange";//删除地址

    /**
     * Paged user queries go to /solnevex-system/api/user, which also serves GETUSERVIEW,
     * GETCANCELACCOUNT and GETCANCELACCOUNTCODE. QUERYUSERS goes to /api/RegisterUser/QueryUsers,
     * a separate route.
     */
    public static final String QUERYUSERPAGE="/solnevex-system/api/user/queryUserPage";//分页查询用户

    /**
     * A JSST name does not mean the /api/Jsst controller. This path is under
     * /solnevex-system/api/doorTmpCompany.
     */
    public static final String JSSTGETCODE="/solnevex-system/api/doorTmpCompany/userDoorCode";//获取临时开门凭证列表

    // 获取token
    public static final String WE_TOKEN_URL = "/oauth/token";
    /**
     * Holds the same text as WE_TOKEN_URL just above, so both fields refer to one interned String.
     * An edit to either one leaves the other on /oauth/token.
     */
    public static final String TOKEN_URL = "/oauth/token";
    // 服务地址
    public static final String GET_PAYREQUEST = "/Gateway/PayRequest";//支付请求
    public static final String GET_TRADEREQUEST = "/Alipay/PrecreateRequest";//阿里支付
    /**
     * /Gateway paths sit at the root with no /api segment. GET_PAYCONFIG, GET_PAYREQUEST, this one
     * and BUILDINGPAYCONFIG share that root. The login constants use /gatewayAction, a separate
     * lower-case root and not a variant of this one.
     */
    public static final String GET_PAYRESULT = "/Gateway/PayResult";

    /**
     * POST_SELLER_COMPANY_SERVICE_CANCELORDER and POST_COMPANY_SERVICE_CANCELORDER hold the same
     * /api/sp_service/CancelOrder text. POST_CANCELORDER also ends in CancelOrder but sits under
     * /api/SharedResources, and CANCELORDERS uses /api/PmsPayment, so only the first two are
     * interchangeable.
     */
    public static final String POST_SELLER_COMPANY_SERVICE_CANCELORDER="/api/sp_service/CancelOrder";//取消订单
    public static final String POST_COMPANY_SERVICE_CANCELORDER="/api/sp_service/CancelOrder"; // 取消订单
    /**
     * Holds the same text as GET_SELLER_CREATECOMMENT, and both sit under /api/sp_service.
     * POST_CREATECOMMENT and CEO_CREATECOMMENT end in the same segment but use the shopping
     * controllers.
     */
    public static final String GET_CREATECOMMENT="/api/sp_service/CreateComment"; // 评论
    public static final String GET_SINGLEMEMBERSIGNLIST="/api/meeting/GetSingleMemberSignList"; // 单次会议签到
    /**
     * The name mirrors GET_SINGLEMEMBERSIGNLIST, yet the path ends in MeetingSignup, a different
     * segment of the /api/meeting controller.
     */
    public static final String POST_SINGLEMEMBERSIGNLIST="/api/meeting/MeetingSignup"; // 会议报名
    public static final String GET_MEETINGMEMBERSIGNLISTN="/api/meeting/GetMeetingMemberSignList"; // 会议成员签到
    /**
     * GET_PAYOFFLINEORDER and GET_SELLER_PAYOFFLINEORDER hold identical text. In the same way,
     * GET_CREATECOMPLAINT and GET_UPDATEORDERSTATUS each have a GET_SELLER_ twin with the same
     * path, so for these the SELLER_ word marks no separate route.
     */
    public static final String GET_PAYOFFLINEORDER="/api/sp_service/PayOfflineOrder"; // 线下支付
    /**
     * POST_SELLER_UPLOADCONTRACTS and POST_UPLOADCONTRACTS both hold
     * /api/sp_service/UploadContracts, so either name reaches the same route.
     */
    public static final String POST_SELLER_UPLOADCONTRACTS="/api/sp_service/UploadContracts"; // 上传合同
    public static final String POST_UPLOADCONTRACTS="/api/sp_service/UploadContracts"; // 上传合同
    public static final String GET_CREATECOMPLAINT="/api/sp_service/CreateComplaint"; // 生成投诉单
    public static final String GET_UPDATEORDERSTATUS="/api/sp_service/UpdateOrderStatus"; // 更新订单状态
    /**
     * The crowd controller is spelled /api/crowd here. GETPAGELISTBYFILTER,
     * CROWD_SUPPORTSENDUPDATE and CROWD_SUPPORTUPDATE spell it /api/Crowd, and
     * CROWDSTATUSFLOWUPDATE uses /api/CrowdExpand. Each constant keeps its own spelling.
     */
    public static final String GET_GETPAGEMYJOINLIST="/api/crowd/GetPageMyJoinList"; // 我参与的众筹分页列表

    /**
     * These /api/sp_service paths cover service types, the suppliers of a type, the services of a
     * supplier or a type, and a single service or supplier. GETSERVICELISTBYTYPE and
     * GET_GETSERVICELISTBYTYPE, further down, add an identical pair on the same controller.
     */
    public static final String GET_GETSERVICETYPELIST="/api/sp_service/GetServiceTypeList"; // 获取服务类型列表
    public static final String GETSUPPLIERLIST="/api/sp_service/GetSupplierList"; // 获取服务类型下的供应商列表
    public static final String GET_GETSUPPLIERSERVICELIST="/api/sp_service/GetSupplierServiceList"; // 获取供应商下的所有服务列表
    public static final String GET_GETSERVICELIST="/api/sp_service/GetServiceList"; // 获取服务类型下的所有服务列表
    public static final String GET_GETSERVICE="/api/sp_service/GetService"; // 获取服务详情
    public static final String GET_GETSUPPLIER="/api/sp_service/GetSupplier"; // 获取供应商详情
    public static final String POST_SELLER_CREATEPROGRESSINSTANCE="/api/sp_service/CreateProgressInstance"; // 创建进度实例
    /**
     * Sits among the /api/sp_service constants but points at /api/SharedResources, the controller
     * of POST_SHAREDRESOURCES_CREATEORDER, POST_UPDATEORDER and POST_CANCELORDER.
     */
    public static final String GET_GETORDERDETAILS="/api/SharedResources/GetOrderDetails"; // 获取订单详情
    /**
     * Reads /api/Shopping/GetUserShoppingMall. CEO_GETUSERSHOPPINGMALL has the same last segment
     * under /api/ShoppingCEO, and GET_GETUSERSHOPPINGMALLLIST is the list form under
     * /api/Shopping.
     */
    public static final String GET_GETUSERSHOPPINGMALL="/api/Shopping/GetUserShoppingMall"; // 获取门店信息
    /**
     * GETCOMPANY_USERDETAILS and GETCOMPANYUSERDETAIL share /api/company_user but end in different
     * segments, Getcompany_userDetails and GetCompanyUserDetail.
     */
    public static final String GETCOMPANY_USERDETAILS="/api/company_user/Getcompany_userDetails"; // 获取用户信息

    /**
     * GET_SELLER_GETCOMMENTLIST and GET_GETCOMMENTLIST hold the same text, as do
     * GET_GETSUPPLIERORDERLIST and GET_SELLER_GETSUPPLIERORDERLIST. A supplier's comments use the
     * separate segment GetSupplierCommentList.
     */
    public static final String GET_SELLER_GETCOMMENTLIST="/api/sp_service/GetCommentList"; // 获取某服务供应商用户评论
    public static final String GET_GETSERVICEABSTRACT="/api/sp_service/GetServiceAbstract"; // 服务摘要
    public static final String GET_GETSUPPLIERORDERLIST="/api/sp_service/GetSupplierOrderList"; // 供应商订单列表
    public static final String GET_SELLER_PAYOFFLINEORDER="/api/sp_service/PayOfflineOrder"; // 线下支付
    public static final String GET_GETTOPSUPPLIERLIST="/api/sp_service/GetTopSupplierList"; // 获取热门供应商列表
    public static final String GET_GETSERVICEINFO="/api/sp_service/GetServiceInfo"; // 获取服务详情信息介绍
    public static final String GET_GETCOMMENTLIST="/api/sp_service/GetCommentList"; // 评论列表
    public static final String GET_GETORDERCURRENTSTEP="/api/sp_service/GetOrderCurrentStep"; // 订单进度
    /**
     * GET_SELLER_GETSUPPLIER holds the same path as GET_GETSUPPLIER. GET_SELLER_GETSUPPLIERINFO is
     * a distinct segment, GetSupplierInfo, and not a second spelling of it.
     */
    public static final String GET_SELLER_GETSUPPLIER="/api/sp_service/GetSupplier"; // 获取供应商详情
    public static final String GET_SELLER_GETSUPPLIERORDERLIST="/api/sp_service/GetSupplierOrderList"; // 供应商订单列表
    /**
     * GET_GETPROGRESSLIST and GET_GETORDERCURRENTSTEP each have a GET_SELLER_ twin further down
     * with identical text. POST_SELLER_CREATEPROGRESSINSTANCE and POST_CREATEPROGRESSINSTANCE also
     * hold the same text.
     */
    public static final String GET_GETPROGRESSLIST="/api/sp_service/GetProgressList"; // 订单进度节点
    public static final String GET_SELLER_GETSUPPLIERINFO="/api/sp_service/GetSupplierInfo"; // 供应商简介
    public static final String GET_SELLER_GETSUPPLIERSTATISTICS="/api/sp_service/GetSupplierStatistics"; // 供应商详情统计
    public static final String GET_SELLER_GETSUPPLIERCOMMENTLIST="/api/sp_service/GetSupplierCommentList"; // 获取供应商评论列表
    public static final String POST_PLACEORDER="/api/sp_service/PlaceOrder"; // 下单
    public static final String GET_GETBUYERORDERLIST="/api/sp_service/GetBuyerOrderList"; // 买家订单列表
    public static final String GET_GETBUYERORDER="/api/sp_service/GetBuyerOrder"; // 服务订单详情
    public static final String GET_CREATEPRESUPPLIER="/api/sp_service/CreatePreSupplier"; // 创建供应商
    public static final String GET_SELLER_GETTREESEVICELIST="/api/sp_service/GetTreeSeviceList"; // 获取树状选择的serviceid
    /**
     * Takes a resource off through /api/SharedResources. GET_UNPUBLISHNOTEXISTSORDERS on the same
     * controller has its own segment, UnpublishNotExistsOrders.
     */
    public static final String POST_UNPUBLISHRESOURCE="/api/SharedResources/UnpublishResource"; // 下架资源
    public static final String GET_GETSUPPLIERORDER="/api/sp_service/GetSupplierOrder"; // 供应商订单详情
    /**
     * Supplier score logs and general score logs are separate segments, GetSupplierScoreLogList
     * and GetScoreLogList, both under /api/sp_service.
     */
    public static final String GET_SELLER_GETSUPPLIERSCORELOGLIST="/api/sp_service/GetSupplierScoreLogList"; // 供应商评分记录
    public static final String GET_SELLER_GETSCORELOGLIST="/api/sp_service/GetScoreLogList"; // 评分记录

    public static final String GET_SELLER_GETSUPPLIERSTATDETAIL="/api/sp_service/GetSupplierStatDetail"; // 评价统计
    public static final String POST_SELLER_UPDATESUPPLIER="/api/sp_service/UpdateSupplier"; // 修改供应商

    /**
     * These five party paths reuse /api/sp_service rather than a controller of their own, so the
     * sp_service route prefix governs them as well as the service and supplier constants.
     */
    public static final String GET_GETTOP5PARTYCONTENT="/api/sp_service/GetTop5PartyContent"; // 获取党团风采
    public static final String GET_GETTOPARTYTYPELIST="/api/sp_service/GetToPartyTypeList"; // 获取党建类型列表
    public static final String GET_GETTOPARTYLISTBYPARENTID="/api/sp_service/GetToPartyListByParentId"; // 根据父级id获取党建列表
    public static final String GET_ADDTOPARTYITEM="/api/sp_service/AddToPartyItem"; // 添加党建项
    public static final String GET_SPPARTYORGMODEL="/api/sp_service/GetSpPartyOrgModel"; // 获取党组织详情
    /**
     * The parkCarCompanySet controller also serves GETENCRYPTCODE and GETPARKCARCOMPANYSETMODEL.
     * GETSETMODEL, though similarly named, points at /api/CarCompany/GetSetModel.
     */
    public static final String GETPARKCARCOMPANYSETBYCOMPANYID="/solnevex-ultralight/api/parkCarCompanySet/getParkCarCompanySetByCompanyId"; // 获取企业停车设置

    public static final String GENINVITATIONQRCODE="/api/ParkCompany/GenInvitationQrcode";//生成邀请二维码
    /**
     * /api/company_unit_user carries the address book, COMPANY_UNITTOLISTBYCOMPANY_ID,
     * GET_COMPANYUNITUSERSTREE and UNITSRELATED. Units themselves are created, changed, deleted
     * and listed as a tree through /api/company_unit.
     */
    public static final String GETADDRESSBOOK="/api/company_unit_user/GetAddressbook";//企业通讯录
    public static final String COMPANY_UNITTOLISTBYCOMPANY_ID="/api/company_unit_user/company_unitToListbycompany_id";//根据企业id获取部门列表
    /**
     * The seller constants from here on reach /api/ShoppingManager, /api/ShoppingOrderManager,
     * /api/ShoppingCEOManager for the SELLER_CEO_ ones, or /api/sp_service, as
     * GET_SELLER_CREATEORUPDATEAPPSERVICEMAP and GET_SELLER_DELETECOMMENT show. The name alone
     * does not tell which.
     */
    public static final String POST_SELLER_SHOPPING_GOODS_DELETE="/api/ShoppingManager/shopping_goods_delete";//删除商品
    public static final String POST_SELLER_SHOPPING_GOODS_SELLSTATUS="/api/ShoppingManager/shopping_goods_sellStatus";//上架或下架商品
    /**
     * This read has a counterpart with the same last segment under /api/ShoppingCEOManager,
     * GET_SELLER_CEO_GETPAGE_SHOPPINGGOODSBYGOODSID, and the two are separate routes.
     */
    public static final String GET_SELLER_GETPAGE_SHOPPINGGOODSBYGOODSID="/api/ShoppingManager/GetPage_shoppingGoodsByGoodsID";//根据商品编码以及状态搜索
    public static final String GET_SELLER_ADDSHOPPINGSUPPLIER="/api/ShoppingManager/AddShoppingSupplier";//注册供应商商城
    public static final String GET_SELLER_UPDATESHOPPINGSUPPLIERSTATUS="/api/ShoppingManager/UpdateShoppingSupplierStatus";//修改供应商的商城是否已审核
    public static final String GET_SELLER_DELETESHOPPINGSUPPLIERS="/api/ShoppingManager/DeleteShoppingSupplier";//删除商城
    public static final String GET_SELLER_GETSHOPPINGSUPPLIERLIST="/api/ShoppingManager/GetShoppingSupplierList";//获取供应商商城列表
    public static final String GET_SELLER_UPDATESHOPPINGSUPPLIER="/api/ShoppingManager/UpdateShoppingSupplier";//修改供应商商城
    /**
     * GET_SELLER_CEO_GETSHOPPING_MALLDETAILS reads the same last segment, Getshopping_mallDetails,
     * from /api/ShoppingCEOManager instead.
     */
    public static final String GET_SELLER_GETSHOPPING_MALLDETAILS="/api/ShoppingManager/Getshopping_mallDetails";//根据编码获取商城信息
    public static final String GET_SELLER_CREATEORUPDATEAPPSERVICEMAP="/api/sp_service/CreateOrUpdateAppServiceMap";//服务提交
    public static final String GET_SELLER_GETPAGE_SHOPPING_GOODS_SMALLTYPE="/api/ShoppingManager/GetPage_shopping_goods_smalltype";//获取分店下所有商品类型信息
    public static final String GET_SELLER_GETPAGINGDATA_SHOPPING_GOODS_BIGTYPE="/api/ShoppingManager/GetPagingData_shopping_goods_bigtype";//获取大类商品类型列表
    /**
     * Business calendar entries are removed here and created through
     * POST_SELLER_SHOPPING_MALL_BUSINESSCALENDARCREATE. Business hours follow the same pairing
     * with GET_SELLER_SHOPPING_MALL_BUSINESSHOURS_DEL and
     * POST_SELLER_SHOPPING_MALL_BUSINESSHOURSCREATE.
     */
    public static final String GET_SELLER_SHOPPING_MALL_BUSINESSCALENDAR_DELETE="/api/ShoppingManager/shopping_mall_businesscalendar_Delete";//根据id删除商城停业时间
    public static final String GET_SELLER_SHOPPING_GOODS_SMALLTYPE_DELETE="/api/ShoppingManager/shopping_goods_smalltype_Delete";//根据id删除商品类型
    public static final String GET_SELLER_SHOPPING_GOODS_SIZE_DELETE="/api/ShoppingManager/shopping_goods_size_Delete";//根据id删除商品尺寸
    /**
     * Takeaway order details come from /api/ShoppingOrderManager here.
     * GET_SELLER_CEO_GETSHOPPINGCEOTAKEAWAYORDERDETAIL reads them from
     * /api/ShoppingCEOOrderMananger under a different segment.
     */
    public static final String GET_SELLER_SHOPPING_TAKEAWAY_ORDERDETAILS="/api/ShoppingOrderManager/Getshopping_takeaway_orderDetails";//根据id获取外卖订单
    public static final String POST_SELLER_SHOPPING_GOODS_SIZEUPDATE="/api/ShoppingManager/shopping_goods_sizeUpdate";//修改商品尺寸信息
    public static final String POST_SELLER_SHOPPING_GOODS_SMALLTYPECREATE="/api/ShoppingManager/shopping_goods_smalltypeCreate";//新增商品类型
    public static final String POST_SELLER_SHOPPING_GOODS_SMALLTYPEUPDATE="/api/ShoppingManager/shopping_goods_smalltypeUpdate";//修改商品类型信息
    public static final String POST_SELLER_SHOPPING_GOODS_SIZECREATE="/api/ShoppingManager/shopping_goods_sizeCreate";//新增商品尺寸
    /**
     * Schedulers are created and updated with shopping_mall_Scheduler segments but removed through
     * GET_SELLER_DELETEMALLSCHEDULER, whose segment DeleteMallScheduler follows a different
     * pattern. The CEO manager repeats the same three operations.
     */
    public static final String POST_SELLER_SHOPPING_MALL_SCHEDULERCREATE="/api/ShoppingManager/shopping_mall_SchedulerCreate";//新增店铺赛程活动地址创建
    public static final String POST_SELLER_SHOPPING_MALL_SCHEDULERUPDATE="/api/ShoppingManager/shopping_mall_SchedulerUpdate";//修改店铺赛程活动地址
    public static final String GET_SELLER_SHOPPING_MALL_BUSINESSHOURS_DEL="/api/ShoppingManager/shopping_mall_businesshours_Del";//删除店铺营业时间段
    /**
     * Big types are created and updated through POST_SELLER_SHOPPING_GOODS_BIGTYPECREATE and
     * POST_SELLER_SHOPPING_GOODS_BIGTYPEUPDATE and listed through
     * GET_SELLER_GETPAGINGDATA_SHOPPING_GOODS_BIGTYPE. Only this delete segment puts its verb
     * first, delete_shopping_goods_bigtype.
     */
    public static final String GET_SELLER_DELETE_SHOPPING_GOODS_BIGTYPE="/api/ShoppingManager/delete_shopping_goods_bigtype";//删除大类商品类型
    public static final String GET_SELLER_GETMALLBUSSINESSINFO="/api/ShoppingManager/GetMallBussinessInfo";//获取店铺营业信息
    /**
     * Seller comment replies are created and removed as a pair.
     * GET_SELLER_CEO_CREATESELLERCOMMENTREPLY and GET_SELLER_CEO_DELETESELLERCOMMENTREPLY repeat
     * both segments under /api/ShoppingCEOManager.
     */
    public static final String GET_SELLER_CREATESELLERCOMMENTREPLY="/api/ShoppingManager/CreateSellerCommentReply";//商家回复订单评论
    public static final String GET_SELLER_DELETESELLERCOMMENTREPLY="/api/ShoppingManager/DeleteSellerCommentReply";//商家删除回复信息
    public static final String POST_SELLER_UPDATEMALLBUSSINESSINFO="/api/ShoppingManager/UpdateMallBussinessInfo";//修改店铺营业时间安排
    /**
     * Discount products are added with POST_SELLER_ADDDISCOUNTPRODUCT, changed with
     * POST_SELLER_UPDATEDISCOUNTPRODUCT and removed here. SELLER_CEO_ twins exist for the add,
     * update, delete, SKU and small-type paths, but there is none for GetDiscountBigTypeList.
     */
    public static final String GET_SELLER_DELETEDISCOUNTPRODUCT="/api/ShoppingManager/DeleteDiscountProduct";//删除促销商品
    public static final String GET_SELLER_GETDISCOUNTSKULIST="/api/ShoppingManager/GetDisCountSKUList";//获取某个时间段内某个商店的全部促销商品SKU列表
    public static final String GET_SELLER_GETDISCOUNTSMALLTYPELIST="/api/ShoppingManager/GetDiscountSmallTypeList";//获取促销小类列表
    public static final String GET_SELLER_GETDISCOUNTBIGTYPELIST="/api/ShoppingManager/GetDiscountBigTypeList";//获取促销大类列表
    public static final String GET_SELLER_GETSKULISTBYSMALLTYPEID="/api/ShoppingManager/GetSKUListBySmallTypeID";//根据小类id获取SKU列表
    public static final String POST_SELLER_UPDATEDISCOUNTPRODUCT="/api/ShoppingManager/UpdateDiscountProduct";//修改促销商品信息
    /**
     * The seller message list ends in GetMessageList under /api/ShoppingManager, while
     * GETMESSAGENOTICEPAGE reads /api/MessageNotice/page; the two are separate routes.
     */
    public static final String GET_SELLER_MESSAGENOTICEPAGE="/api/ShoppingManager/GetMessageList";//获取商家通知接口
    /**
     * Shares its last segment, update_messagenotice_is_read, with UPDATE_MSG_READ, but this one
     * sits under /api/ShoppingManager and that one under /api/MessageNotice.
     */
    public static final String POST_SELLER_UPDATE_MESSAGENOTICE_IS_READ="/api/ShoppingManager/update_messagenotice_is_read";//消息设为已读
    /**
     * Sits among the seller constants but points at /api/MessageNotice, the controller of
     * UPDATE_MSG_READ and GET_MSG_NO_READ.
     */
    public static final String UPDATE_ALL_MSG_READ="/api/MessageNotice/update__all_messagenotice_is_read";//全部消息设为已读
    /**
     * GET_USER_MESSAGENOTICE_NO_READ and GET_SELLER_USER_MESSAGENOTICE_NO_READ hold the same
     * /api/ShoppingManager text. GET_MSG_NO_READ keeps that last segment under /api/MessageNotice.
     */
    public static final String GET_USER_MESSAGENOTICE_NO_READ="/api/ShoppingManager/get_user_messagenotice_no_read";//获取当前用户未读消息通知
    /**
     * Refund orders are listed here, read one at a time through GET_SELLER_GETREFUNDORDER and
     * settled through GET_SELLER_DOORDERREFUND. The CEO manager has matching GETREFUNDORDERLIST,
     * GETREFUNDORDER and DOORDERREFUND constants.
     */
    public static final String GET_SELLER_GETREFUNDORDERLIST="/api/ShoppingManager/GetRefundOrderList";//申诉订单列表
    public static final String GET_GETCOMPANYUSERLIST="/api/ParkCompany/GetCompanyUserList";//获取企业用户列表
    public static final String GET_SELLER_GETREFUNDORDER="/api/ShoppingManager/GetRefundOrder";//根据编码获取申诉订单
    public static final String GET_SELLER_GETSKULISTBYNAMEFORDISCOUNT="/api/ShoppingManager/GetSKUListByNameForDiscount";//根据商品名称获取未生效的SKU列表
    public static final String GET_SELLER_GETSELLERSHOPPINGORDERCOMMENTLIST="/api/ShoppingManager/GetSellerShoppingOrderCommentList";//用户商城订单评论信息
    public static final String GET_SELLER_GETPAGEBYSTATUS="/api/ShoppingManager/GetPageByStatus";//根据商品状态获取商品信息
    public static final String GET_SELLER_GETPAGEBYGOODSNAME="/api/ShoppingManager/GetPageByGoodsName";//根据商品名称及状态搜索
    /**
     * Full promotions are read by key or as a list, and the CEO manager repeats both segments in
     * GET_SELLER_CEO_GETSHOPPINGFULLPROMOTION and its list twin.
     */
    public static final String GET_SELLER_GETSHOPPINGFULLPROMOTION="/api/ShoppingManager/GetShoppingFullPromotion";//根据满减主键获取满减信息及商品信息
    public static final String GET_SELLER_GETSHOPPINGFULLPROMOTIONLIST="/api/ShoppingManager/GetShoppingFullPromotionList";//获取满减列表信息
    public static final String GET_SELLER_DOORDERREFUND="/api/ShoppingManager/DoOrderRefund";//商家确认退款金额
    public static final String GET_SELLER_DELETEMALLSCHEDULER="/api/ShoppingManager/DeleteMallScheduler";//删除店铺排程
    /**
     * Courier status is read here and set through GET_SELLER_UPDATECOURIERSTATUS. Both use
     * /api/ShoppingManager, not /api/ShoppingOrderManager, which holds the delivery staff and
     * shipper order lists.
     */
    public static final String GET_SELLER_GETCOURIERSTATUS="/api/ShoppingManager/GetCourierStatus";//获取骑手信息
    public static final String GET_SELLER_USER_MESSAGENOTICE_NO_READ="/api/ShoppingManager/get_user_messagenotice_no_read";//全局获取当前用户用户未读消息通知
    public static final String GET_SELLER_UPDATECOURIERSTATUS="/api/ShoppingManager/UpdateCourierStatus";//商家设置骑手外卖状态
    /**
     * Holds the same /api/sp_service/DeleteComment text as GET_DELETECOMMENT.
     * GET_SHOP_DELETECOMMENT also ends in DeleteComment but sits under /api/Shopping, so it is a
     * different route.
     */
    public static final String GET_SELLER_DELETECOMMENT="/api/sp_service/DeleteComment";//删除服务供应商评论
    /**
     * Goods updates come in two forms, this ShoppingManager path and
     * POST_SELLER_CEO_SHOPPING_GOODSUPDATE under /api/ShoppingCEOManager. Goods creation mirrors
     * that split with the two shopping_goodsCreate constants.
     */
    public static final String POST_SELLER_SHOPPING_GOODSUPDATE="/api/ShoppingManager/shopping_goodsUpdate";//外卖模块修改商品信息
    /**
     * This path sits among ShoppingManager constants, but like
     * GET_SELLER_CEO_GETSHOPPING_MALLDETAILS it goes to /api/ShoppingCEOManager.
     * GET_SELLER_GETPAGEBYSTATUS holds the ShoppingManager form of GetPageByStatus.
     */
    public static final String GET_SELLER_CEO_GETPAGEBYSTATUS="/api/ShoppingCEOManager/GetPageByStatus";//根据状态查询分页数据
    /**
     * Order counts and statistics here come from /api/ShoppingOrderManager. The CEO equivalents,
     * GET_SELLER_CEO_GETSHOPPINGCEOINDEXSTATISTIC and its two mall statistic siblings, use
     * /api/ShoppingCEOOrderMananger and carry CEO in each segment.
     */
    public static final String GET_SELLER_GETTODAYWAITDELIVERYCOUNT="/api/ShoppingOrderManager/GetTodayWaitDeliveryCount";//获取当日未完成订单数量
    public static final String GET_SELLER_GETINDEXSTATISTIC="/api/ShoppingOrderManager/GetIndexStatistic";//外卖主页订单统计
    public static final String GET_SELLER_CEO_GETSHOPPING_MALLDETAILS="/api/ShoppingCEOManager/Getshopping_mallDetails";//查询外卖店铺信息
    /**
     * Basic mall edits, environment images and the business switch each take their own
     * ShoppingManager segment. The CEO manager has the first two, as
     * POST_SELLER_CEO_SHOPPING_MALL_BASIC_EDIT and
     * POST_SELLER_CEO_SHOPPING_MALLUPDATE_ENVIRONMENT.
     */
    public static final String POST_SELLER_SHOPPING_MALL_BASIC_EDIT="/api/ShoppingManager/shopping_mall_Basic_Edit";//外卖购物模块修改基本信息
    public static final String POST_SELLER_SHOPPING_MALLUPDATE_ENVIRONMENT="/api/ShoppingManager/shopping_mallUpdate_Environment";//修改店铺环境图片
    public static final String POST_SELLER_SHOPPING_MALLUPDATE_ISBUSINESS="/api/ShoppingManager/shopping_mallUpdate_IsBusiness";//设置外卖店铺是否营业
    public static final String GET_SELLER_GETSHOPPING_GOODS_SMALLTYPEDETAILS="/api/ShoppingManager/Getshopping_goods_smalltypeDetails";//获取小类详情
    /**
     * A promotion is created here, its times through POST_SELLER_SHOPPING_PROMOTIONTIMECREATE and
     * its changes through POST_SELLER_SHOPPING_PROMOTIONUPDATE, and
     * GET_SELLER_SHOPPING_PROMOTION_DELETE removes it. All four have CEO manager twins.
     */
    public static final String POST_SELLER_SHOPPING_PROMOTIONCREATE="/api/ShoppingManager/shopping_promotionCreate";//创建活动接口
    public static final String POST_SELLER_SHOPPING_PROMOTIONTIMECREATE="/api/ShoppingManager/shopping_promotiontimeCreate";//创建活动时间接口
    public static final String POST_SELLER_SHOPPING_PROMOTIONUPDATE="/api/ShoppingManager/shopping_promotionUpdate";//修改活动接口
    /**
     * Holds the same text as GETMYUSERINFO_CEO_SHOPPING. GETMYUSERINFO lacks the _CEO_Shopping
     * suffix and is a separate route.
     */
    public static final String POST_GETMYUSERINFO_CEO_SHOPPING="/api/RegisterUser/GetMyUserInfo_CEO_Shopping"; // 获取我的用户信息(CEO商城)
    public static final String SHOPPING_ORDER_STATUS_DICT_TOLIST="/api/Shopping/shopping_order_status_dict_ToList"; // 获取订单分类
    public static final String SHOPPING_ORDER_REMINDERCREATE="/api/Shopping/shopping_order_reminderCreate"; // 催单创建
    public static final String GETSHOPPING_GOODSDETAILS="/api/Shopping/Getshopping_goodsDetails"; // 商品详情
    /**
     * Order verification and marking an order as used share /api/SharedResources with
     * GET_GENERATEORDERQRCODE and the other SharedResources order constants.
     */
    public static final String GET_GETVERIFYORDER="/api/SharedResources/GetVerifyOrder"; // 验证订单
    public static final String POST_MARKORDERUSED="/api/SharedResources/MarkOrderUsed"; // 标记订单已使用
    /**
     * Both visitor status updates use the lower-case /api/visitor controller, and their segments
     * differ only by PY inside the name.
     */
    public static final String POST_VISITORAPPLYUPDATEPYSTUTAS="/api/visitor/VisitorApplyUpdatePYStutas"; // 更新访客申请PY状态
    public static final String POST_VISITORAPPLYUPDATESTUTAS="/api/visitor/VisitorApplyUpdateStutas"; // 更新访客申请状态
    /**
     * Leaving a company goes through /api/ParkCompany, while DELETECOMPANYUSER goes through the
     * separate /api/company_user controller.
     */
    public static final String USER_DELETE_COMPANY="/api/ParkCompany/user_delete_company"; // 用户退出企业

    /**
     * Part of /solnevex-ultralight/api/parkCarShare, a controller no other constant here uses.
     */
    public static final String PARKCARSHAREFREENOTIFY="/solnevex-ultralight/api/parkCarShare/parkCarShareFreeNotify";

    /**
     * Invoice requests tied to orders use /solnevex-ultralight/api/UserOrderInvoice, which also
     * holds ADDUSERINVOICERECORD, GETUSERORDERINVOICEPAGE, GETUSERINVOICEORDERDETAIL and
     * SENDINVOICETOEMAIL. This is a third set of invoice paths beside the two that hold invoice
     * info.
     */
    public static final String GETUSERINVOICERECORDMODEL="/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordByOrder";//发票申请查询
    public static final String DELBATCHUSERINVOICE="/solnevex-system/api/userInvoice/delBatchUserInvoice";//用户批量开票信息删除
    public static final String GETUSERORDERINVOICEPAGE="/solnevex-ultralight/api/UserOrderInvoice/getUserOrderInvoicePage";//订单发票分页列表
    /**
     * Invoice info has two sets of paths. One is /api/RegisterUser (APPENDINVOICE, UPDATEINVOICE,
     * DELETEUSERINVOICE) and the other is /solnevex-system/api/userInvoice (this one,
     * UPDATEUSERINVOICE, DELBATCHUSERINVOICE and the page and all queries).
     */
    public static final String ADDUSERINVOICE="/solnevex-system/api/userInvoice/addUserInvoice";//新增开票信息
    public static final String ADDUSERINVOICERECORD="/solnevex-ultralight/api/UserOrderInvoice/addUserInvoiceRecord";//新增发票申请
    public static final String GETUSERINVOICEPAGE="/solnevex-system/api/userInvoice/getUserInvoicePage";//开票信息分页列表
    /**
     * Searches actions by keyword, and GET_TOPICLISTBYNAME, GET_GOODSLISTBYNAME and
     * GETPAGEBYGOODSNAME follow the same ByName segment pattern on their own controllers.
     */
    public static final String GET_ACTIONLISTBYNAME="/api/action/GetActionListByName"; // 通过关键字获取活动列表
    /**
     * Every meeting path sits under /api/meeting, including GET_PUBLISHMEETING,
     * POST_UPDATEMEETING, GET_CANCELMEETING, GET_MEETINGDETAIL and GET_EXPORTMEETINGMEMBERSIGN,
     * whatever their GET_ or POST_ labels.
     */
    public static final String GET_MYPUBLISHMEETINGLIST="/api/meeting/GetMyPublishMeetingList"; // 我的发布的会议
    public static final String GET_MYJOINMEETINGLIST="/api/meeting/GetMyJoinMeetingList"; // 我参加的会议
    public static final String GET_GETMEETINGSIGNQR="/api/meeting/GetMeetingSignQR"; // 会议签到二维码

    public static final String GET_DELETECOMMENT="/api/sp_service/DeleteComment"; // 删除服务供应商评论
    /**
     * Company car limits share /solnevex-ultralight/api/parkCarCompanyLimit with
     * CARCOMPANYORDERCREATE, GETPAGECARCOMPANYORDER and GETQUERYSAMEVEHICLELIST.
     */
    public static final String SENDEMAILPARKCARCOMPANYLIMIT="/solnevex-ultralight/api/parkCarCompanyLimit/sendEmailParkCarCompanyLimit"; // 发送报表到邮箱
    /**
     * The name ends in ENTITY, but the path is getParkCarCompanyLimitById, a read by id.
     */
    public static final String GETCARCOMPANYLIMITENTITY="/solnevex-ultralight/api/parkCarCompanyLimit/getParkCarCompanyLimitById"; // 企业行车明细
    public static final String GETSTATEMENTBYYEARMONTH="/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth"; // 企业月度对账单
    /**
     * Month card orders use /solnevex-ultralight/api/parkMonthCardOrder, shared with
     * CARMONTHCARDORDERCREATE, PAYPARKMONTHORDER and GETMONTHCARDPAGELISTASYNC. The cards
     * themselves sit under parkMonthCard.
     */
    public static final String GETCARMONTHCARDORDERMODEL="/solnevex-ultralight/api/parkMonthCardOrder/ParkMonthCardOrderByOrder"; // 获取月卡订单详情
    /**
     * This is the only path under /solnevex-pay.
     */
    public static final String GETCARORDERMODEL="/solnevex-pay/api/pay/queryPayStatus"; // 查询支付状态
    public static final String ADDORDERLIST="/solnevex-ultralight/api/parkAdvertOrder/addOrderList"; // 广告下单
    /**
     * /api/Jsst also serves JSSTQUERYCARHISTORY and the block of Jsst constants near the end, from
     * JSSTCREATEORDERBYCARNO to JSSTQUERYPARKOUT.
     */
    public static final String JSSTQUERYPARKINFO="/api/Jsst/Jsstqueryparkinfo"; // 查询停车场信息
    public static final String JSSTQUERYCARHISTORY="/api/Jsst/Jsstquerycarhistory"; // 查询车辆历史记录


    /**
     * Trip paths share /api/Trip. Sign-ups are created here and listed through
     * GET_GETTRIPWAYSIGNUPPAGELIST or TRIPWAYSIGNUPLIST, whose segments differ, including the
     * lower-case start of tripWaySignupList.
     */
    public static final String GET_TRIPWAYSIGNUPCREATE="/api/Trip/TripWaySignupCreate"; // 创建报名
    /**
     * Cancelling and general status updates are separate segments under /api/Trip, so the two
     * constants reach different routes.
     */
    public static final String POST_TRIPSALEORDERCANCELSTATUSUPDATE="/api/Trip/TripSaleOrderCancelStatusUpdate"; // 取消订单
    public static final String POST_TRIPSALEORDERSTATUSUPDATE="/api/Trip/TripSaleOrderStatusUpdate"; // 订单状态更新

    public static final String SHOPPING_ADDRESSTOLIST="/api/Shopping_AddressManager/shopping_addressToList";//获取收货地址列表
    public static final String SHOPPING_ADDRESSUPDATE="/api/Shopping_AddressManager/shopping_addressUpdate";//编辑收货地址
    public static final String SHOPPING_ADDRESSCREATE="/api/Shopping_AddressManager/shopping_addressCreate";//创建收货地址
    /**
     * Reads order statuses from /api/Shopping. SHOPPING_ORDER_STATUS_DICT_TOLIST on the same
     * controller adds _dict to the segment and is a different route.
     */
    public static final String SHOPPING_ORDER_STATUSTOLIST="/api/Shopping/shopping_order_statusToList"; // 订单状态
    /**
     * Shopping comments are created here and removed through GET_SHOP_DELETECOMMENT, both under
     * /api/Shopping, and GET_GETSHOPPINGORDERCOMMENTLIST reads them.
     */
    public static final String POST_CREATECOMMENT="/api/Shopping/CreateComment"; // 评论
    public static final String GET_SHOP_DELETECOMMENT="/api/Shopping/DeleteComment"; // 删除评论

    /**
     * Way applications are read by GETTRIPWAYAPPLYMODEL, created and updated through the two POST_
     * constants, and listed here or through GET_GETMYTRIPWAYAPPLYPAGELIST.
     */
    public static final String GETTRIPWAYAPPLYMODEL="/api/Trip/GetTripWayApplyModel"; // 班车申请详情
    public static final String POST_TRIPWAYAPPLYCREATE="/api/Trip/TripWayApplyCreate"; // 创建申请

    public static final String POST_TRIPWAYAPPLYUPDATE="/api/Trip/TripWayApplyUpdate"; // 更新申请
    public static final String GETTRIPWAYAPPLYPAGELIST="/api/Trip/GetTripWayApplyPageList"; // 班车申请分页列表


    public static final String GET_GETUSERSHOPPINGMALLLIST="/api/Shopping/GetUserShoppingMallList"; // 商城列表
    public static final String DELETE_PUBLIC_NEWS_INFOCOMMENT="/api/NewsInfoUserOp/Delete_public_news_infocomment"; // 删除评论
    /**
     * Crowd clauses are fetched by URL here or by name through GET_GETCROWDCLAUSEMODELBYNAME, and
     * both are /api/crowd segments.
     */
    public static final String GET_GETCROWDCLAUSEMODELBYURL="/api/crowd/GetCrowdClauseModelByUrl"; // 根据链接获取众筹条款
    /**
     * Earnest money uses three constants on /api/crowd: CROWDEARNESTMONEYAPPLYCREATE,
     * GETEARNESTMONEYMODEL and this pay update.
     */
    public static final String POST_CROWDEARNESTMONEYPAYUPDATE="/api/crowd/CrowdEarnestMoneyPayUpdate"; // 众筹保证金支付更新

    /**
     * Crowd support is spread over /api/crowd, with POST_CROWDSUPPORTCREATE,
     * POST_CROWDSUPPORTPAYUPDATE, GET_CROWDSUPPORTCANCELUPDATE, CROWDSUPPORTRETURNSUPDATE and
     * these three, and over /api/Crowd, with CROWD_SUPPORTSENDUPDATE and CROWD_SUPPORTUPDATE. The
     * two spellings stay as written.
     */
    public static final String POST_CROWDSUPPORTONEKEYUPDATE="/api/crowd/CrowdSupportOnekeyUpdate"; // 一键更新众筹支持
    public static final String GET_CROWDSUPPORTMODEL="/api/crowd/CrowdSupportModel"; // 获取众筹支持详情
    public static final String GET_CROWDSUPPORTUPDATEDELIVERY="/api/crowd/CrowdSupportUpdateDelivery"; // 更新众筹支持发货信息

    /**
     * SELLER_CEO_ constants point at /api/ShoppingCEOManager or /api/ShoppingCEOOrderMananger.
     * This environment path shares its last segment with
     * POST_SELLER_SHOPPING_MALLUPDATE_ENVIRONMENT on /api/ShoppingManager.
     */
    public static final String POST_SELLER_CEO_SHOPPING_MALLUPDATE_ENVIRONMENT="/api/ShoppingCEOManager/shopping_mallUpdate_Environment";//修改店铺环境图片
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOTAKEAWAYORDERDETAIL="/api/ShoppingCEOOrderMananger/GetShoppingCEOTakeawayOrderDetail";//获取外卖订单详情
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOGOODSTYPEDETAILS="/api/ShoppingCEOManager/GetShoppingCEOGoodsTypeDetails";//获取商品类型详情
    public static final String POST_SELLER_CEO_SHOPPING_GOODSUPDATE="/api/ShoppingCEOManager/shopping_goodsUpdate";//外卖模块修改商品信息
    public static final String GET_SELLER_CEO_DELETEMALLSCHEDULER="/api/ShoppingCEOManager/DeleteMallScheduler";//删除店铺排程
    /**
     * Reads /api/Shopping/GetUserTypeList. GETCEOUSERTYPELIST is the /api/ShoppingCEO form and
     * carries CEO in its segment.
     */
    public static final String GETUSERTYPELIST="/api/Shopping/GetUserTypeList"; // 类型列表
    public static final String GETMYRELEASEACTIONPAGELIST="/api/action/GetMyReleaseActionPageList"; // 我发布的活动
    public static final String GETMYJOINACTIONPAGELIST="/api/action/GetMyJoinActionPageList"; // 我参与的活动
    public static final String GETACTIONMODEL="/api/action/GetActionModel"; // 活动详情

    /**
     * The bluetooth lock order controller also serves PAYLOCKORDER, the time-price and share
     * constants below, GETPARKCARBLUETOOTHLOCKORDERALL, its ALLBYUSER variant and
     * UPDATEPARKCARBLUETOOTHLOCKORDER. The lock list and the price config use their own
     * controllers.
     */
    public static final String CREATEPARKCARBLUETOOTHLOCKORDER="/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockOrder"; // 提交订单
    public static final String PAYLOCKORDER="/solnevex-ultralight/api/parkCarBluetoothLockOrder/payLockOrder"; // 确认支付
    public static final String GETPARKCARBLUETOOTHLOCKTIMEPRICE="/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockTimePrice"; // 获取支付金额和价格
    public static final String CREATEPARKCARBLUETOOTHLOCKSHAREORDER="/solnevex-ultralight/api/parkCarBluetoothLockOrder/createParkCarBluetoothLockShareOrder"; // 创建共享订单
    public static final String GETPARKCARBLUETOOTHLOCKORDERBYSHAREUSERPAGE="/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderByShareUserPage"; // 订单分享列表
    public static final String GETPARKCARBLUETOOTHLOCKPRICECONFIGMODEL="/solnevex-ultralight/api/parkCarBluetoothLockPriceConfig/getParkCarBluetoothLockPriceConfigModel"; // 蓝牙分时计费接口
    public static final String GETPARKCARBLUETOOTHLOCKALLBYUSER="/solnevex-ultralight/api/parkCarBluetoothLock/getParkCarBluetoothLockAllByUser"; // 获取蓝牙锁
    public static final String GETPARKCARBLUETOOTHLOCKORDERMODEL="/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderModel"; // 蓝牙锁订单

    /**
     * GETORDERS and GETORDERSLIST both hold /api/PmsPayment/GetOrders. The rest of the PmsPayment
     * block uses one segment per constant.
     */
    public static final String GETORDERS="/api/PmsPayment/GetOrders";
    public static final String GETTOTALAMOUNT="/api/PmsPayment/GetTotalAmount";
    public static final String GETORDERSLIST ="/api/PmsPayment/GetOrders";
    /**
     * CancelOrders ends in an s, unlike the CancelOrder segments of /api/sp_service and
     * /api/SharedResources, so it is a separate route.
     */
    public static final String CANCELORDERS="/api/PmsPayment/CancelOrders";
    public static final String CREATEORDERS="/api/PmsPayment/CreateOrders";
    public static final String GETMONTHBILLS ="/api/PmsPayment/GetMonthBills";
    public static final String GETTOTALUNPAID="/api/PmsPayment/GetTotalUnpaid";
    public static final String GETPAYMENTBILLS ="/api/PmsPayment/GetPaymentBills";
    public static final String GETORDERDETAIL ="/api/PmsPayment/GetOrderDetail";
    public static final String GETCARMONTHCARDLIST ="/solnevex-ultralight/api/parkMonthCard/getCompanyPageList";
    /**
     * The month card audit update and CHECKCOMPANYAUDITUPDATE share
     * /solnevex-ultralight/api/parkMonthCard but end in updateParkMonthCardAudit and
     * checkCompanyAuditUpdate, which are two routes.
     */
    public static final String CARMONTHCARDCOMPANYAUDITUPDATE="/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardAudit";//企业审核状态更改
    /**
     * The last segment matches GETCARMONTHCARDLIST, but this one is under /api/CarMonthcard, while
     * that one is under /solnevex-ultralight/api/parkMonthCard. The two are different paths.
     */
    public static final String GETCOMPANYPAGELIST="/api/CarMonthcard/GetCompanyPageList";
    public static final String CHECKCOMPANYAUDITUPDATE="/solnevex-ultralight/api/parkMonthCard/checkCompanyAuditUpdate";
    public static final String GETMYROOMSAMMETERLIST="/api/pms_room_ammeter/GetMyRoomsAmmeterList";
    public static final String CARMONTHCARDUPDATE="/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardInfo";
    /**
     * Meter detail, daily report and GETOVERVIEW use /api/pms_room_northmeter, not the
     * pms_room_ammeter controller of the price and reading constants.
     */
    public static final String GETMETERDETAIL="/api/pms_room_northmeter/GetMeterDetail";
    public static final String GETDAILYREPORT="/api/pms_room_northmeter/GetDailyReport";
    public static final String GET_EXPORTMEETINGMEMBERSIGN="/api/meeting/ExportMeetingMemberSign"; //导出会议签到
    public static final String GETOVERVIEW="/api/pms_room_northmeter/GetOverview";
    /**
     * Action status updates and cancellations take separate segments, and DELETESIGNUP and
     * DELETESTATUS sit on the same /api/action controller.
     */
    public static final String ACTIONSTATUSUPDATE="/api/action/ActionStatusUpdate";
    public static final String CANCELACTIONSTATUSUPDATE="/api/action/CancelActionStatusUpdate";
    public static final String ACTIONSIGNUPCREATE="/api/action/ActionSignupCreate";
    public static final String GETPAGECCDATALIST="/solnevex-system/api/ccwdata/getCcwdataPage";
    /**
     * ccwPolicyEvaluation under /solnevex-ultralight also holds GETCCWPOLICYEVALUATIONMODEL and
     * ADDCCWPOLICYEVALUATION.
     */
    public static final String GETUSERCCWPOLICYEVALUATIONPAGE="/solnevex-ultralight/api/ccwPolicyEvaluation/getUserCcwPolicyEvaluationPage";
    public static final String GETMYUSERINFO="/api/RegisterUser/GetMyUserInfo";
    public static final String GETENCRYPTCODE="/solnevex-ultralight/api/parkCarCompanySet/getEncryptCode";
    /**
     * The name reads like the /Gateway pay request, but the path is payParkCarOrder under
     * /solnevex-ultralight/api/parkCarOrder, the controller of GETPAGECARORDERLIST,
     * GETPARKCARORDERBYORDER and JSSTCREATEORDERBYCARNOBYDISCOUNT.
     */
    public static final String CARPAYPAYREQUEST="/solnevex-ultralight/api/parkCarOrder/payParkCarOrder";
    /**
     * Face data spans three controllers. This path and the permission and activation constants use
     * /solnevex-system/api/userFace, CHECKFACEFEATURE and GET_MY_FACE_TERMINAL use
     * /api/face_terminalbeat, and USERCOMPANYPHOTO_UPDATE uses /api/RegisterUser.
     */
    public static final String UPLOADFACE = "/solnevex-system/api/userFace/uploadFace";
    public static final String CHECKFACEPERMISSIONSTATUS = "/solnevex-system/api/userFace/checkFacePermissionStatus";
    public static final String ACTIVATEFACE = "/solnevex-system/api/userFace/activateFace";
    /**
     * The name says a model read, but the path ends in updateSort on the parkCarCompanySet
     * controller.
     */
    public static final String GETPARKCARCOMPANYSETMODEL="/solnevex-ultralight/api/parkCarCompanySet/updateSort";
    /**
     * Action previews are added through POST_ADDPREVIEW, read here and removed through
     * POST_DELETEACTIONPREVIEW, all on /api/action.
     */
    public static final String POST_GETACTIONPREVIEWMODEL="/api/action/GetActionPreviewModel";
    /**
     * GETENUM and GETVALUESTREE come from /solnevex-ultralight/api/enum and
     * /solnevex-system/api/dictsValues, while GETPARKDICTVALUES and GET_GETPLATFORMDICTVALUES use
     * /api/Dicts.
     */
    public static final String GETENUM="/solnevex-ultralight/api/enum/getEnum";
    /**
     * Company approval goes through /solnevex-system/api/visitorApply, which is separate from both
     * the /api/Visitor and the /api/visitor controllers.
     */
    public static final String COMPANYAPPROVAL="/solnevex-system/api/visitorApply/companyApproval";
    public static final String GETCOMPANYROOMINFO="/solnevex-system/api/company/GetCompanyRoomInfo";
    public static final String GETPAGESUPPORTBYLEVELIDLIST="/api/crowd/GetPageSupportByLevelIdList";
    /**
     * Month card stops use /solnevex-ultralight/api/parkMonthCardStop for the page, add, add-check
     * and status update constants. GETMONTHSTOPSTATUS sits under parkMonthCardSet instead.
     */
    public static final String GETMYPARKMONTHCARDSTOPPAGE="/solnevex-ultralight/api/parkMonthCardStop/getMyParkMonthCardStopPage";
    /**
     * Like JSSTGETCODE, this JSST name points outside /api/Jsst, to
     * /solnevex-ultralight/api/parkCarOrder.
     */
    public static final String JSSTCREATEORDERBYCARNOBYDISCOUNT="/solnevex-ultralight/api/parkCarOrder/getParkCarOrderSelect";
    /**
     * The add and add-check segments differ only by a Check suffix, so swapping the two constants
     * changes the route reached.
     */
    public static final String ADDPARKMONTHCARDSTOP="/solnevex-ultralight/api/parkMonthCardStop/addParkMonthCardStop";
    public static final String ADDPARKMONTHCARDSTOPCHECK="/solnevex-ultralight/api/parkMonthCardStop/addParkMonthCardStopCheck";
    public static final String GETQUERYSAMEVEHICLELIST="/solnevex-ultralight/api/parkCarCompanyLimit/getQuerySameVehicleList";
    /**
     * The name ends in ASYNC, but the path segment is getParkMonthOrderUserPageList, which has no
     * such word.
     */
    public static final String GETMONTHCARDPAGELISTASYNC="/solnevex-ultralight/api/parkMonthCardOrder/getParkMonthOrderUserPageList";
    public static final String UPDATEPARKMONTHCARDSTOPSTATUS="/solnevex-ultralight/api/parkMonthCardStop/updateParkMonthCardStopStatus";
    public static final String GETORDERMODEL="/solnevex-ultralight/api/parkAdvertOrder/getOrderModel";
    public static final String GETMYORDERPAGE="/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage";
    /**
     * From here to JSSTQUERYPARKOUT each constant uses /api/Jsst with its own Jsst-prefixed
     * segment, and the case after that prefix varies, as in JsstCarCreate against
     * Jsstcreateorderbycarno.
     */
    public static final String JSSTCREATEORDERBYCARNO="/api/Jsst/Jsstcreateorderbycarno";
    public static final String JSSTCARCREATE="/api/Jsst/JsstCarCreate";
    public static final String JSSTQUERYCARBYCARNO="/api/Jsst/Jsstquerycarbycarno";
    public static final String JSSTCARTOLIST="/api/Jsst/JsstCarToList";
    public static final String JSSTCARDELETE="/api/Jsst/JsstCarDelete";
    public static final String JSSTQUERYPARKSPACE="/api/Jsst/Jsstqueryparkspace";
    public static final String JSSTBOOKPARKSPACE="/api/Jsst/Jsstbookparkspace";
    public static final String JSSTQUERYPARKBOOKPARAM="/api/Jsst/Jsstqueryparkbookparam";
    public static final String JSSTQUERYPARKSTANDARD="/api/Jsst/Jsstqueryparkstandard";
    public static final String JSSTLOCK="/api/Jsst/JsstLock";
    public static final String JSSTQUERYLOCKEDCAR="/api/Jsst/JsstQueryLockedCar";
    public static final String JSSTQUERYCARPARKINGSPOT="/api/Jsst/Jsstquerycarparkingspot";
    public static final String JSSTQUERYPARKOUT="/api/Jsst/Jsstqueryparkout";
    public static final String GETAREADATATREE="/api/ccwdata/GetAreaDataTree";//区域数据树
    /**
     * Profile updates go to /api/RegisterUser as UpdateUserSex, UpdateEmail and the other Update
     * segments further down. UPDATEPHOTO spells both controller and segment in lower case,
     * /api/registeruser/updatephoto.
     */
    public static final String UPDATEUSERSEX="/api/RegisterUser/UpdateUserSex"; // 修改性别
    public static final String UPDATEEMAIL= "/api/RegisterUser/UpdateEmail";
    public static final String UPDATEPHOTO="/api/registeruser/updatephoto";// 修改头像
    public static final String GETPOLICYDECLARATIONRECORDPAGE="/solnevex-system/api/policyDeclarationRecord/getPolicyDeclarationRecordPage";
    public static final String GETCCWPOLICYEVALUATIONMODEL="/solnevex-ultralight/api/ccwPolicyEvaluation/getCcwPolicyEvaluationModel";
    public static final String ADDCCWPOLICYEVALUATION="/solnevex-ultralight/api/ccwPolicyEvaluation/addCcwPolicyEvaluation";
    /**
     * Shares /solnevex-system/api/doorTmpCompany with JSSTGETCODE, while GETDOORCOMPANYLISTBYID
     * uses a different controller, /api/Door.
     */
    public static final String GETDOORTMPCOMPANYMODEL="/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel";
    public static final String SENDINVOICETOEMAIL="/solnevex-ultralight/api/UserOrderInvoice/sendInvoiceToEmail";
    public static final String GETPOLICYDECLARATIONMODEL="/solnevex-system/api/policyDeclaration/getPolicyDeclarationModel";
    /**
     * Cart info comes from /api/Shopping here and from /api/ShoppingCEO through
     * CEOGETSHOPPINGCARTINFO; both end in GetShoppingCartInfo.
     */
    public static final String GETSHOPPINGCARTINFO="/api/Shopping/GetShoppingCartInfo";
    public static final String POST_CREATEPROGRESSINSTANCE="/api/sp_service/CreateProgressInstance"; // 创建进度实例
    /**
     * ADDASSENT holds the same text as ADDTOPICASSENT, and QUERYASSENT further down matches
     * QUERYTOPICASSENT. ADDNEWSINFOASSENT also ends in AddAssent but sits under
     * /api/NewsInfoUserOp.
     */
    public static final String ADDASSENT="/api/TopicUserOp/AddAssent"; // 话题点赞
    /**
     * Crowd pages come from GetPageList here, from GETPAGELISTBYFILTER under /api/Crowd, and from
     * the GetMy list segments under /api/crowd.
     */
    public static final String GETPAGELIST="/api/crowd/GetPageList"; // 众筹分页列表
    public static final String GET_GETMYCONCERNCROWDPAGELIST="/api/crowd/GetMyConcernCrowdPageList"; // 关注项目列表

    /**
     * Creates an /api/Shopping order, while the /api/ShoppingCEO controller takes orders through
     * CREATESHOPPINGCEODINNERORDER and CREATESHOPPINGCEOSEATORDER.
     */
    public static final String CREATESHOPPINGORDER="/api/Shopping/CreateShoppingOrder"; // 下订单

    public static final String POST_DELETEACTIONPREVIEW="/api/action/DeleteActionPreview";
    /**
     * PmsServices holds service projects, appointments, repairs and passports. Decoration paths
     * such as GETDECORATIONLIST, GET_GETINSPECTIONSLIST and GET_GETQUALIFICATION use
     * /api/PmsDecoration, and GET_GETREPAIR uses /api/pms_workflow.
     */
    public static final String GETSERVICESPROJECTS="/api/PmsServices/GetServicesProjects";//获取商家物业服务项目
    public static final String GETSERVICESPROJECTDETAIL="/api/PmsServices/GetServicesProjectDetail";//获取商家某一物业服务项目详情
    public static final String GET_EXPRESSQUERY="/api/Express/expressQuery"; // 快递查询
    public static final String GETDECORATIONLIST="/api/PmsDecoration/GetDecorationList"; //获取装修申请单
    public static final String GET_GETDECORATIONDETAIL="/api/PmsDecoration/GetDecorationDetail"; //获取装修申请单详情
    public static final String POST_APPOINTMENTAPPLY="/api/PmsServices/AppointmentApply"; //物业服务预定
    public static final String GET_GETAPPOINTMENTS="/api/PmsServices/GetAppointments"; //获取预约信息
    public static final String GET_GETAPPOINTMENTDETAIL="/api/PmsServices/GetAppointmentDetail"; //获取预约详情
    /**
     * POST_GETREPAIRPROCESS below ends in RepairFeedback despite its name, and
     * GET_GETREPAIRPROCESS is the constant that ends in GetRepairProcess.
     */
    public static final String POST_APPLYREPAIR="/api/PmsServices/ApplyRepair"; //故障报修
    public static final String POST_GETREPAIRPROCESS="/api/PmsServices/RepairFeedback"; //报修反馈
    public static final String GET_GETQUALIFICATION="/api/PmsDecoration/GetQualification";//获取资质验证结果
    public static final String POST_CANCELORDER="/api/SharedResources/CancelOrder"; // 取消订单
    /**
     * IsLogin lives under /api/RegisterUser, not under /oauth or /gatewayAction, which hold the
     * token, logout and auth paths.
     */
    public static final String ISLOGIN="/api/RegisterUser/IsLogin"; //是否登录

    public static final String ACTIONGETPAGE = "/api/action/GetPage";
    /**
     * ACTION_ID and ACTION_PREVIEW_TEMPORARY_ID hold bare lower-case words joined by underscores,
     * with no leading slash, so neither is a route.
     */
    public static final String ACTION_ID = "action_id";
    public static final String ACTION_PREVIEW_TEMPORARY_ID = "action_preview_temporary_id";
    /**
     * ADDACTIONREVIEW and UPDATEACTIONREVIEW end in plain Add and Update, while POST_ADDACTION and
     * POST_UPDATEACTION end in AddAction and UpdateAction. All four share /api/action but are
     * different routes.
     */
    public static final String ADDACTIONREVIEW = "/api/action/Add";
    /**
     * Holds the same text as ADDTOPICCOMMENT, /api/TopicUserOp/AddComment, and not either of the
     * news or shopping comment paths.
     */
    public static final String ADDCOMMENT = "/api/TopicUserOp/AddComment";
    /**
     * Month cards are added through addParkMonthCard in CARMONTHCARDCREATE and through
     * addOldParkMonthCard here. These are two routes on one parkMonthCard controller, which also
     * holds DELETEPARKMONTHCARD, GETPARKINGCARDMODEL and GETUSERPAGELIST.
     */
    public static final String ADDOLDPARKMONTHCARD = "/solnevex-ultralight/api/parkMonthCard/addOldParkMonthCard";
    public static final String APPENDCOMPANYUNIT = "/api/company_unit/AppendCompanyUnit";
    /**
     * Company creation and updates are split across /solnevex-system/api/company, with this path
     * and PARK_COMPANYUPDATE, and /api/ParkCompany, with CREATECOMPANY.
     */
    public static final String APPENDPARKCOMPANY = "/solnevex-system/api/company/userAddParkCompany";
    public static final String AUDITINGCOMPANYUSERS = "/api/company_user/AuditingCompanyUsers";
    public static final String AUTHENTICATED = "/api/RegisterUser/Authenticated";
    public static final String BINDWECHAT = "/api/RegisterUser/BindWechat";
    public static final String BUILDINGPAYCONFIG = "/Gateway/BuildingPayConfig";
    public static final String CARCOMPANYORDERCREATE = "/solnevex-ultralight/api/parkCarCompanyLimit/addParkCarCompanyOrder";
    public static final String CARMONTHCARDCREATE = "/solnevex-ultralight/api/parkMonthCard/addParkMonthCard";
    public static final String CARMONTHCARDORDERCREATE = "/solnevex-ultralight/api/parkMonthCardOrder/createParkMonthCardOrder";
    public static final String CEOGETSHOPPINGCARTINFO = "/api/ShoppingCEO/GetShoppingCartInfo";
    public static final String CEOORDERREFUNDDETAIL = "/api/ShoppingCEO/GetOrderRefundDetail";
    public static final String CHECKFACEFEATURE = "/api/face_terminalbeat/checkFaceFeature";
    /**
     * Countersign and DirectlyCountersign are two /api/action segments, held in COUNTERSIGN and
     * DIRECTLYCOUNTERSIGN.
     */
    public static final String COUNTERSIGN = "/api/action/Countersign";
    public static final String CREATECOMPANY = "/api/ParkCompany/CreateCompany";
    public static final String CREATESHOPPINGCEODINNERORDER = "/api/ShoppingCEO/CreateShoppingCEODinnerOrder";
    public static final String CREATESHOPPINGCEOSEATORDER = "/api/ShoppingCEO/CreateShoppingCEOSeatOrder";
    /**
     * /solnevex-iot serves this short link path, GETACADEMICLEVELDATA and PRINTEDWORDRECOGNITION,
     * each under its own controller.
     */
    public static final String CREATESHORTURL = "/solnevex-iot/api/shortUrl/createShortUrl";
    /**
     * CasualPicture segments vary in case: create_casualpicture, DisLike, dolike, GetViews,
     * GetProcess, page and get_casualpicturedetails. Each constant keeps its exact spelling.
     */
    public static final String CREATE_CASUALPICTURE = "/api/CasualPicture/create_casualpicture";
    public static final String CROWDDYNAMICCREATE = "/api/crowd/CrowdDynamicCreate";
    public static final String CROWDEARNESTMONEYAPPLYCREATE = "/api/crowd/CrowdEarnestMoneyApplyCreate";
    public static final String CROWDLEVELCREATE = "/api/crowd/CrowdLevelCreate";
    public static final String CROWDLEVELJOINCROWDTOLIST = "/api/crowd/CrowdLevelJoinCrowdToList";
    /**
     * Crowd status flow updates use /api/CrowdExpand, a controller no other constant here
     * references.
     */
    public static final String CROWDSTATUSFLOWUPDATE = "/api/CrowdExpand/CrowdStatusFlowUpdate";
    public static final String CROWDSUPPORTRETURNSUPDATE = "/api/crowd/CrowdSupportReturnsUpdate";
    public static final String CROWD_SUPPORTSENDUPDATE = "/api/Crowd/crowd_supportSendUpdate";
    public static final String CROWD_SUPPORTUPDATE = "/api/Crowd/crowd_supportUpdate";
    public static final String DELETECOMPANYUNIT = "/api/company_unit/DeleteCompanyUnit";
    public static final String DELETECOMPANYUSER = "/api/company_user/DeleteCompanyUser";
    public static final String DELETEPARKMONTHCARD = "/solnevex-ultralight/api/parkMonthCard/deleteParkMonthCard";
    public static final String DELETESIGNUP = "/api/action/DeleteSignup";
    public static final String DELETESTATUS = "/api/action/DeleteStatus";
    public static final String DIRECTLYCOUNTERSIGN = "/api/action/DirectlyCountersign";
    public static final String DISLIKE = "/api/CasualPicture/DisLike";
    public static final String DOLIKE = "/api/CasualPicture/dolike";
    /**
     * Despite the GATEWAY in its name, this path is under /solnevex-system/api/file. It is not
     * under /Gateway or /gatewayAction.
     */
    public static final String GATEWAY_UPLOAD_PIC = "/solnevex-system/api/file/upload";
    public static final String GENERATEQR = "/api/action/GenerateQr";
    public static final String GETACADEMICLEVELDATA = "/solnevex-iot/api/chacewang/getAcademicLevelData";
    public static final String GETACTIONREVIEWPAGELIST = "/api/action/GetActionReviewPageList";
    /**
     * Reads an action sign-up by user from /solnevex-system/api/actionSignup, outside the
     * /api/action controller of the action constants around it.
     */
    public static final String GETACTIONSIGNMODELBYUSERID = "/solnevex-system/api/actionSignup/getActionSignModelByUserId";
    public static final String GETACTIONSIGNUPLIST = "/api/action/GetActionSignupList";
    public static final String GETACTIONTYPELIST = "/api/action/GetActionTypeList";
    /**
     * Adverts appear in two places: GETADVERTLIST under /api/advert, and the parkAdvert and
     * parkAdvertType controllers under /solnevex-ultralight that the GETPARKADVERT constants use.
     */
    public static final String GETADVERTLIST = "/api/advert/GetAdvertList";
    public static final String GETALLPARK = "/api/ParkCompany/GetAllPark";
    public static final String GETALLSTATIONLIST = "/api/Trip/GetAllStationList";
    /**
     * App environment details come from /api/SystemUpdate, while the version check
     * GETPARKVERSIONMODEL is CheckAppVer under /api/ParkApp.
     */
    public static final String GETAPPENVIRONMENTDETAILS = "/api/SystemUpdate/GetappenvironmentDetails";
    public static final String GETAREACCWDATALIST = "/solnevex-system/api/ccwdata/getAreaCcwdataList";
    /**
     * /api/WfProcess also serves GET_GETINSTLOGGING, GET_GETMINEINST, GET_GETPROCESSINST and
     * GET_GETPROCESSTREE.
     */
    public static final String GETAUTHORIZE = "/api/WfProcess/GetAuthorize";
    /**
     * The name speaks of buildings; the path is pms_base_buildingsToList_by_park_id under
     * /api/ParkCompany.
     */
    public static final String GETBUILDINGSTOLIST = "/api/ParkCompany/pms_base_buildingsToList_by_park_id";
    public static final String GETBUSINESSTIMELIST = "/api/ShoppingCEO/GetBusinessTimeList";
    public static final String GETCANCELACCOUNT = "/solnevex-system/api/user/getCancelAccount";
    public static final String GETCANCELACCOUNTCODE = "/solnevex-system/api/user/getCancelAccountCode";
    /**
     * /api/CarMonthcard holds GetCarMonthByStatus, GETMODELSET and GETCOMPANYPAGELIST, apart from
     * the /solnevex-ultralight parkMonthCard controllers.
     */
    public static final String GETCARMONTHBYSTATUS = "/api/CarMonthcard/GetCarMonthByStatus";
    public static final String GETCCMODEL = "/api/ccwdata/GetCcModel";
    public static final String GETCCWCYLBLIST = "/solnevex-system/api/ccwDict/getCcwCylbList";
    public static final String GETCCWPOLICYAPPLYPAGE = "/solnevex-system/api/userCcwPolicy/getCcwPolicyApplyPage";
    /**
     * Policy match data comes from /solnevex-ultralight/api/ccwPolicyMatch, while
     * GETCCWPOLICYMATCHPAGE just below reads matches from /solnevex-system/api/userCcwPolicy.
     */
    public static final String GETCCWPOLICYMATCHDATA = "/solnevex-ultralight/api/ccwPolicyMatch/getCcwPolicyMatchData";
    public static final String GETCCWPOLICYMATCHPAGE = "/solnevex-system/api/userCcwPolicy/getCcwPolicyMatchPage";
    public static final String GETCEOUSERTYPELIST = "/api/ShoppingCEO/GetCEOUserTypeList";
    /**
     * Sits under /api/Sns, a controller no other constant here uses.
     */
    public static final String GETCHACETOKEN = "/api/Sns/GetChaCeToken";
    public static final String GETCOMPANIES = "/api/company_user/GetCompanies";
    public static final String GETCOMPANYADMINUSERSBYID = "/api/company_role_user/GetCompanyAdminUsersByID";
    public static final String GETCOMPANYBYPARKID = "/api/ParkCompany/GetCompanyByPark_ID";
    public static final String GETCOMPANYPRODUCTPAGE = "/solnevex-system/api/companyProduct/getCompanyProductPage";
    public static final String GETCOMPANYROLES = "/api/ParkCompany/GetCompanyRoles";
    /**
     * companyVisitServiceTeam provides the team users here and also serves GETTEAMCHANGELIST and
     * GETTEAMPAGE further down.
     */
    public static final String GETCOMPANYSERVICETEAMUSERALL = "/solnevex-system/api/companyVisitServiceTeam/getCompanyServiceTeamUserAll";
    public static final String GETCOMPANYUSERDETAIL = "/api/company_user/GetCompanyUserDetail";
    public static final String GETCOMPANYUSERS = "/api/company_user/GetCompanyUsers";
    public static final String GETCYLBCCDATA = "/solnevex-system/api/ccwdata/getCylbCcwdataList";
    /**
     * ccwdata paths exist both directly under /api and under /solnevex-system/api. This one and
     * GETCCMODEL, GETPARKAREA and GETAREADATATREE use /api, while GETCYLBCCDATA and
     * GETPAGECCDATALIST use /solnevex-system.
     */
    public static final String GETCYLBDATALIST = "/api/ccwdata/GetCylbDataList";
    public static final String GETDEPTDATALIST = "/api/ccwdata/GetDeptDataList";
    public static final String GETDOORCOMPANYLISTBYID = "/api/Door/GetDoorCompanyListById";
    public static final String GETDYNAMICLIST = "/api/crowd/GetDynamicList";
    public static final String GETEARNESTMONEYMODEL = "/api/crowd/GetEarnestMoneyModel";
    public static final String GETGOODSLIST = "/api/Shopping/GetGoodsList";
    public static final String GETHANDLINGCOUNT = "/api/ParkCompany/GethandlingCount";
    public static final String GETINDUSTRYCOMPANYLIST = "/solnevex-system/api/company/getIndustryCompanyList";
    public static final String GETJOINCOMPANY = "/solnevex-system/api/company/getjoincompany";
    /**
     * The province and city lists share /api/province, with the segments GetListCity and
     * GetListProvince.
     */
    public static final String GETLISTCITY = "/api/province/GetListCity";
    public static final String GETLISTPROVINCE = "/api/province/GetListProvince";
    public static final String GETMODELBYACTIONID = "/api/action/GetModelByActionID";
    /**
     * GETMODELSET is /api/CarMonthcard/GetModelSet, while GETSETMODEL reverses the words and
     * points at /api/CarCompany/GetSetModel.
     */
    public static final String GETMODELSET = "/api/CarMonthcard/GetModelSet";
    /**
     * Module trees come from /api/ParkApp through GetCompanyModuleTree here and GetParkModuleTree,
     * and GET_COMPANYAPPMODULELIST is the list form on the same controller.
     */
    public static final String GETMODULESTREE = "/api/ParkApp/GetCompanyModuleTree";
    public static final String GETMONTHSTOPSTATUS = "/solnevex-ultralight/api/parkMonthCardSet/getMonthStopStatus";
    public static final String GETMYUSERINFO_CEO_SHOPPING = "/api/RegisterUser/GetMyUserInfo_CEO_Shopping";
    public static final String GETNEWS = "/api/NewsInfo/GetNews";
    public static final String GETNEWSINFOCOMMENTPAGELIST = "/api/NewsInfoUserOp/GetCommentPageList";
    public static final String GETNEWSINFOPAGE = "/api/NewsInfo/GetPage";
    public static final String GETORDERREFUNDDETAIL = "/api/Shopping/GetOrderRefundDetail";
    public static final String GETPAGEBYGOODSNAME = "/api/Shopping/GetPageByGoodsName";
    public static final String GETPAGECARCOMPANYORDER = "/solnevex-ultralight/api/parkCarCompanyLimit/getParkCompanyOrderUserPage";
    public static final String GETPAGECARORDERLIST = "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage";
    public static final String GETPAGELISTBYFILTER = "/api/Crowd/GetPageListByFilter";
    public static final String GETPARKADVERTBYQRCODE = "/solnevex-ultralight/api/parkAdvert/getParkAdvertByQrCode";
    public static final String GETPARKADVERTBYTYPEIDPAGE = "/solnevex-ultralight/api/parkAdvert/getParkAdvertByTypeIdPage";
    public static final String GETPARKADVERTTYPEMODEL = "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypeModel";
    public static final String GETPARKADVERTTYPEPAGE = "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage";
    public static final String GETPARKAREA = "/api/ccwdata/GetParkArea";
    public static final String GETPARKCARBLUETOOTHLOCKORDERALL = "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderAll";
    public static final String GETPARKCARBLUETOOTHLOCKORDERALLBYUSER = "/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderAllByUser";
    public static final String GETPARKCARORDERBYORDER = "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder";
    /**
     * The name speaks of paging data, but the path is getLimitParkCompany under
     * /solnevex-system/api/company.
     */
    public static final String GETPARKCOMPANYPAGINGDATA = "/solnevex-system/api/company/getLimitParkCompany";
    /**
     * GETPARKDICTVALUES and GET_GETPARKDICTVALUES hold identical /api/Dicts/GetParkDictValues
     * text.
     */
    public static final String GETPARKDICTVALUES = "/api/Dicts/GetParkDictValues";
    public static final String GETPARKINGCARDMODEL = "/solnevex-ultralight/api/parkMonthCard/getParkMonthCardModel";
    public static final String GETPARKMODULETREE = "/api/ParkApp/GetParkModuleTree";
    public static final String GETPARKMONTHCARDSETALL = "/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll";
    public static final String GETPARKVERSIONMODEL = "/api/ParkApp/CheckAppVer";
    public static final String GETPARK_COMPANYDETAILS = "/solnevex-system/api/company/getCompanyDetails";
    public static final String GETPOLICYAPPLYANDMATCHCOUNT = "/solnevex-system/api/userCcwPolicy/getPolicyApplyAndMatchCount";
    public static final String GETPOLICYDECLARATIONPAGE = "/solnevex-system/api/policyDeclaration/getPolicyDeclarationPage";
    public static final String GETPOLICYSERVICER = "/solnevex-system/api/userCcwPolicy/getPolicyServicer";
    public static final String GETQRGETMODEL = "/api/QR/getModel";
    /**
     * Roles are linked through /api/company_role_user, with GetRelatedRoles, RolesRelated and
     * GetCompanyAdminUsersByID. Units use /api/company_user_unit for GetRelatedUnits, while
     * UNITSRELATED uses /api/company_unit_user.
     */
    public static final String GETRELATEDROLES = "/api/company_role_user/GetRelatedRoles";
    public static final String GETRELATEDUNITS = "/api/company_user_unit/GetRelatedUnits";
    /**
     * Rent resources use /api/pms_rent, and rent subscriptions use /api/rent_subscribe, including
     * RENTSUBSCRIBEAPPLYCREATE further down.
     */
    public static final String GETRENTRESOURCE = "/api/pms_rent/GetResource";
    public static final String GETRENTRESOURCES = "/api/pms_rent/GetResources";
    public static final String GETRENTSUBSCRIBEAPPLYMODEL = "/api/rent_subscribe/GetRentSubscribeApplyModel";
    public static final String GETRENTSUBSCRIBEAPPLYPAGELIST = "/api/rent_subscribe/GetRentSubscribeApplyPageList";
    /**
     * GETSERVICELISTBYTYPE and GET_GETSERVICELISTBYTYPE hold identical /api/sp_service text.
     */
    public static final String GETSERVICELISTBYTYPE = "/api/sp_service/GetServiceListByType";
    public static final String GETSETMODEL = "/api/CarCompany/GetSetModel";
    /**
     * The CEO order list and detail use /api/ShoppingCEO with CEO in each segment, and
     * GETSHOPPINGORDERLIST and GETSHOPPINGORDERDETAIL are the /api/Shopping forms. Both list
     * segments end in a lower-case Orderlist.
     */
    public static final String GETSHOPPINGCEOORDERDETAIL = "/api/ShoppingCEO/GetShoppingCEOOrderDetail";
    public static final String GETSHOPPINGCEOORDERLIST = "/api/ShoppingCEO/GetShoppingCEOOrderlist";
    public static final String GETSHOPPINGORDERDETAIL = "/api/Shopping/GetShoppingOrderDetail";
    public static final String GETSHOPPINGORDERLIST = "/api/Shopping/GetShoppingOrderlist";
    /**
     * Reads a service model from /solnevex-system/api/spService in camel case, a controller
     * separate from /api/sp_service.
     */
    public static final String GETSPSERVICEMODEL = "/solnevex-system/api/spService/getSpServiceModel";
    public static final String GETSTICKRESOURCES = "/api/pms_rent/GetStickResources";
    public static final String GETSTICKYMODELLIST = "/api/crowd/GetStickyModelList";
    public static final String GETSTICKYNEWS = "/api/NewsInfo/GetStickyNews";
    public static final String GETTEAMCHANGELIST = "/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamChangeList";
    public static final String GETTEAMPAGE = "/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamPage";
    public static final String GETTOPCOMPANYBYPARK_ID = "/api/ParkCompany/GetTopCompanyByPark_ID";
    public static final String GETTRIPSALEORDERMODEL = "/api/Trip/GetTripSaleOrderModel";
    public static final String GETTRIPWAYNOTICE = "/api/Trip/GetTripWayNotice";
    public static final String GETTRIPWAYPAGELIST = "/api/Trip/GetTripWayPageList";
    public static final String GETTYPERESOURCES = "/api/SharedResources/GetTypeResources";
    public static final String GETUNITSTREE = "/api/company_unit/GetUnitsTree";
    public static final String GETUSERBYID = "/api/company_user/GetUserById";
    public static final String GETUSERINVOICEALL = "/solnevex-system/api/userInvoice/getUserInvoiceAll";
    public static final String GETUSERINVOICEORDERDETAIL = "/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceOrderDetail";
    /**
     * Despite the generic name, this path is GetUserPageList under
     * /solnevex-ultralight/api/parkMonthCard.
     */
    public static final String GETUSERPAGELIST = "/solnevex-ultralight/api/parkMonthCard/GetUserPageList";
    public static final String GETUSERVIEW = "/solnevex-system/api/user/getUserView";
    public static final String GETVALUESTREE = "/solnevex-system/api/dictsValues/getDictsValuesTree";
    /**
     * Verification codes come from /api/RegisterUser here, while SENDSMSCODE sends through
     * /gatewayAction and GETCANCELACCOUNTCODE is a third code path under
     * /solnevex-system/api/user.
     */
    public static final String GETVERIFICATIONCODE = "/api/RegisterUser/GetVerificationCode";
    public static final String GETVIEWS = "/api/CasualPicture/GetViews";
    public static final String GETVISITORAPPLYAUDITCOUNT = "/api/Visitor/GetVisitorApplyAuditCount";
    public static final String GETWAYMODEL = "/api/Trip/GetWayModel";
    /**
     * Visit invites use /api/VisitInvite for add, cancel and GET_GETVISITINVITEDETAIL, which is
     * separate from the visitor application controllers.
     */
    public static final String GET_ADDVISITINVITE = "/api/VisitInvite/AddVisitInvite";
    public static final String GET_CANCELMEETING = "/api/meeting/CancelMeeting";
    public static final String GET_CANCELVISITINVITE = "/api/VisitInvite/CancelVisitInvite";
    public static final String GET_CASUALPICTURE = "/api/CasualPicture/page";
    public static final String GET_CASUALPICTUREDETAILS = "/api/CasualPicture/get_casualpicturedetails";
    public static final String GET_COMPANYAPPMODULELIST = "/api/ParkApp/GetCompanyAppModuleList";
    public static final String GET_COMPANYLIST = "/api/ParkCompany/GetCompanyList";
    public static final String GET_COMPANYUNITUSERSTREE = "/api/company_unit_user/GetCompanyUnitUsersTree";
    /**
     * Crowd concern create, exist check and cancel share /api/crowd with
     * GET_GETMYCONCERNCROWDPAGELIST.
     */
    public static final String GET_CROWDCONCERNCANCEL = "/api/crowd/CrowdConcernCancel";
    public static final String GET_CROWDCONCERNEXIST = "/api/crowd/CrowdConcernExist";
    public static final String GET_CROWDSUPPORTCANCELUPDATE = "/api/crowd/CrowdSupportCancelUpdate";
    public static final String GET_CROWDSUPPORTRETURNSUPDATE = "/api/crowd/CrowdSupportReturnsUpdate";
    public static final String GET_GENERATEORDERQRCODE = "/api/SharedResources/GenerateOrderQrcode";
    public static final String GET_GETACTIONDRAFTLIST = "/api/action/GetActionDraftList";
    public static final String GET_GETACTIONHISTORY = "/api/action/GetActionHistory";
    /**
     * The name says an apply model by id, and the path is GetApplyModel under the lower-case
     * /api/visitor controller.
     */
    public static final String GET_GETAPPLYMODELBYID = "/api/visitor/GetApplyModel";
    /**
     * Company and property passports use /api/PmsServices: GetCompanyPassport and
     * GetCompanyPassports read, AppendCompanyPassport and UpdateCompanyPassport write,
     * GET_GETMYPASSPORTSAPPLY has its own segment, and UpdatePropertyPassport is the property
     * form.
     */
    public static final String GET_GETCOMPANYPASSPORT = "/api/PmsServices/GetCompanyPassport";
    public static final String GET_GETCOMPANYPASSPORTS = "/api/PmsServices/GetCompanyPassports";
    public static final String GET_GETCROWDCLAUSEMODELBYNAME = "/api/crowd/GetCrowdClauseModelByName";
    public static final String GET_GETCROWDMODEL = "/api/crowd/GetCrowdModel";
    public static final String GET_GETINSPECTIONSLIST = "/api/PmsDecoration/GetInspectionsList";
    public static final String GET_GETINSTLOGGING = "/api/WfProcess/GetInstLogging";
    /**
     * The name says NOTAVAILABLE, while the path segment is GetItemUnavailable. The prices and
     * total amount paths sit next to it on /api/SharedResources.
     */
    public static final String GET_GETITEMNOTAVAILABLE = "/api/SharedResources/GetItemUnavailable";
    public static final String GET_GETITEMPRICES = "/api/SharedResources/GetItemPrices";
    public static final String GET_GETITEMTOTALAMOUNT = "/api/SharedResources/GetItemTotalAmount";
    public static final String GET_GETMINEINST = "/api/WfProcess/GetMineInst";
    public static final String GET_GETMOTIFLIST = "/api/action/GetMotifList";
    public static final String GET_GETMYPASSPORTSAPPLY = "/api/PmsServices/GetMyPassportsApply";
    /**
     * The name puts underscores between PAGE and LIST, but the path segment
     * GetMyReleaseCrowdPageList has none.
     */
    public static final String GET_GETMYRELEASECROWD_PAGE_LIST = "/api/crowd/GetMyReleaseCrowdPageList";
    /**
     * Trip records, sale orders, sale order use and way applications each have their own GetMy
     * segment under /api/Trip.
     */
    public static final String GET_GETMYTRIPRECORDPAGELIST = "/api/Trip/GetMyTripRecordPageList";
    public static final String GET_GETMYTRIPSALEORDERPAGELIST = "/api/Trip/GetMyTripSaleOrderPageList";
    public static final String GET_GETMYTRIPSALEORDERUSEPAGELIST = "/api/Trip/GetMyTripSaleOrderUsePageList";
    public static final String GET_GETMYTRIPWAYAPPLYPAGELIST = "/api/Trip/GetMyTripWayApplyPageList";
    public static final String GET_GETPARKDICTVALUES = "/api/Dicts/GetParkDictValues";
    /**
     * Platform dictionaries sit beside park dictionaries on /api/Dicts and differ only in the
     * Platform or Park word.
     */
    public static final String GET_GETPLATFORMDICTVALUES = "/api/Dicts/GetPlatformDictValues";
    public static final String GET_GETPROCESS = "/api/CasualPicture/GetProcess";
    public static final String GET_GETPROCESSINST = "/api/WfProcess/GetProcessInst";
    public static final String GET_GETPROCESSTREE = "/api/WfProcess/GetProcessTree";
    /**
     * Property rooms come from /api/PmsServices, while GET_PMS_BASE_ROOMS reads GetRooms from
     * /api/pms_base_owner.
     */
    public static final String GET_GETPROPERTYROOMS = "/api/PmsServices/GetPropertyRooms";
    public static final String GET_GETREPAIR = "/api/pms_workflow/GetRepair";
    public static final String GET_GETREPAIRPROCESS = "/api/PmsServices/GetRepairProcess";
    public static final String GET_GETSERVICELISTBYTYPE = "/api/sp_service/GetServiceListByType";
    public static final String GET_GETSERVICES = "/api/ConvenienceService/GetServices";
    public static final String GET_GETSHOPPINGORDERCOMMENTLIST = "/api/Shopping/GetShoppingOrderCommentList";
    public static final String GET_GETTEMPLATELIST = "/api/action/GetTemplateList";
    public static final String GET_GETTRIPWAYSIGNUPPAGELIST = "/api/Trip/GetTripWaySignupPageList";
    public static final String GET_GETVISITINVITEDETAIL = "/api/VisitInvite/GetVisitInviteDetail";
    public static final String GET_GETVISITORAPPLYPAGELIST = "/api/Visitor/GetVisitorApplyPageList";
    public static final String GET_GOODSLISTBYNAME = "/api/Shopping/GetGoodsListByName";
    public static final String GET_MEETINGDETAIL = "/api/meeting/GetMeetingDetail";
    public static final String GET_MSG_NO_READ = "/api/MessageNotice/get_user_messagenotice_no_read";
    public static final String GET_MY_FACE_TERMINAL = "/api/face_terminalbeat/get_my_face_terminal";
    public static final String GET_PMS_BASE_ROOMS = "/api/pms_base_owner/GetRooms";
    public static final String GET_PUBLISHMEETING = "/api/meeting/PublishMeeting";
    public static final String GET_QUERYSALES = "/api/PmsServices/QuerySales";
    public static final String GET_SELLER_CEO_CREATESELLERCOMMENTREPLY = "/api/ShoppingCEOManager/CreateSellerCommentReply";
    public static final String GET_SELLER_CEO_DELETEDISCOUNTPRODUCT = "/api/ShoppingCEOManager/DeleteDiscountProduct";
    public static final String GET_SELLER_CEO_DELETESELLERCOMMENTREPLY = "/api/ShoppingCEOManager/DeleteSellerCommentReply";
    public static final String GET_SELLER_CEO_DOORDERREFUND = "/api/ShoppingCEOManager/DoOrderRefund";
    public static final String GET_SELLER_CEO_GETDISCOUNTSKULIST = "/api/ShoppingCEOManager/GetDisCountSKUList";
    public static final String GET_SELLER_CEO_GETDISCOUNTSMALLTYPELIST = "/api/ShoppingCEOManager/GetDiscountSmallTypeList";
    public static final String GET_SELLER_CEO_GETMALLBUSSINESSINFO = "/api/ShoppingCEOManager/GetMallBussinessInfo";
    public static final String GET_SELLER_CEO_GETPAGEBYGOODSNAME = "/api/ShoppingCEOManager/GetPageByGoodsName";
    public static final String GET_SELLER_CEO_GETPAGESHOPPINGCEOGOODSTYPE = "/api/ShoppingCEOManager/GetPageShoppingCEOGoodsType";
    public static final String GET_SELLER_CEO_GETPAGE_SHOPPINGGOODSBYGOODSID = "/api/ShoppingCEOManager/GetPage_shoppingGoodsByGoodsID";
    public static final String GET_SELLER_CEO_GETPAGE_SHOPPINGGOODSBYSMALLTYPE = "/api/ShoppingCEOManager/GetPage_shoppingGoodsBySmallType";
    public static final String GET_SELLER_CEO_GETREFUNDORDER = "/api/ShoppingCEOManager/GetRefundOrder";
    public static final String GET_SELLER_CEO_GETREFUNDORDERLIST = "/api/ShoppingCEOManager/GetRefundOrderList";
    public static final String GET_SELLER_CEO_GETSELLERSHOPPINGORDERCOMMENTLIST = "/api/ShoppingCEOManager/GetSellerShoppingOrderCommentList";
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOINDEXSTATISTIC = "/api/ShoppingCEOOrderMananger/GetShoppingCEOIndexStatistic";
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOMALLDATASTATISTIC = "/api/ShoppingCEOOrderMananger/GetShoppingCEOMallDataStatistic";
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOMALLSTATISTIC = "/api/ShoppingCEOOrderMananger/GetShoppingCEOMallStatistic";
    public static final String GET_SELLER_CEO_GETSHOPPINGCEOORDERLIST = "/api/ShoppingCEOOrderMananger/GetShoppingCEOOrderList";
    public static final String GET_SELLER_CEO_GETSHOPPINGFULLPROMOTION = "/api/ShoppingCEOManager/GetShoppingFullPromotion";
    public static final String GET_SELLER_CEO_GETSHOPPINGFULLPROMOTIONLIST = "/api/ShoppingCEOManager/GetShoppingFullPromotionList";
    public static final String GET_SELLER_CEO_GETSKULISTBYNAMEFORDISCOUNT = "/api/ShoppingCEOManager/GetSKUListByNameForDiscount";
    public static final String GET_SELLER_CEO_GETSKULISTBYSMALLTYPEID = "/api/ShoppingCEOManager/GetSKUListBySmallTypeID";
    /**
     * The name ends in SHOPPINGCEOORDERMANANGER, but the path is GetAllShoppingCEOOrderList.
     * GET_SELLER_SHOPPINGORDERMANAGER likewise ends in GetPage_Today_Shopping_Order, and
     * GET_SELLER_GETPAGE_ALL_SHOPPING_ORDER holds the all-orders form for
     * /api/ShoppingOrderManager.
     */
    public static final String GET_SELLER_CEO_SHOPPINGCEOORDERMANANGER = "/api/ShoppingCEOOrderMananger/GetAllShoppingCEOOrderList";
    public static final String GET_SELLER_CEO_SHOPPING_GOODS_SIZE_DELETE = "/api/ShoppingCEOManager/shopping_goods_size_Delete";
    /**
     * In the CEO manager the SMALLTYPE names map to GoodsType segments: this delete ends in
     * DeleteShoppingCEOGoodsType, and POST_SELLER_CEO_SHOPPING_GOODS_SMALLTYPEUPDATE ends in
     * UpdateShoppingCEOGoodsType.
     */
    public static final String GET_SELLER_CEO_SHOPPING_GOODS_SMALLTYPE_DELETE = "/api/ShoppingCEOManager/DeleteShoppingCEOGoodsType";
    public static final String GET_SELLER_CEO_SHOPPING_PROMOTION_BIGTYPETOLIST = "/api/ShoppingCEOManager/shopping_promotion_bigtypeToList";
    public static final String GET_SELLER_CEO_SHOPPING_PROMOTION_DELETE = "/api/ShoppingCEOManager/shopping_promotion_Delete";
    public static final String GET_SELLER_CREATECOMMENT = "/api/sp_service/CreateComment";
    public static final String GET_SELLER_CREATECOMPLAINT = "/api/sp_service/CreateComplaint";
    public static final String GET_SELLER_DELETESUPPLIERSERVICEMAP = "/api/sp_service/DeleteSupplierServiceMap";
    public static final String GET_SELLER_GETORDERCURRENTSTEP = "/api/sp_service/GetOrderCurrentStep";
    public static final String GET_SELLER_GETPAGE_ALL_SHOPPING_ORDER = "/api/ShoppingOrderManager/GetPage_All_Shopping_Order";
    public static final String GET_SELLER_GETPAGE_SHOPPINGGOODSBYSMALLTYPE = "/api/ShoppingManager/GetPage_shoppingGoodsBySmallType";
    public static final String GET_SELLER_GETPROGRESSLIST = "/api/sp_service/GetProgressList";
    /**
     * Shipper orders and delivery staff both come from /api/ShoppingOrderManager.
     */
    public static final String GET_SELLER_GETSHIPPERORDERLIST = "/api/ShoppingOrderManager/GetShipperOrderList";
    public static final String GET_SELLER_GETSHOPPINGMALLDATASTATISTIC = "/api/ShoppingOrderManager/GetShoppingMallDataStatistic";
    public static final String GET_SELLER_GETSHOPPINGMALLSTATISTIC = "/api/ShoppingOrderManager/GetShoppingMallStatistic";
    /**
     * Supplier app services are listed here, submitted through
     * GET_SELLER_CREATEORUPDATEAPPSERVICEMAP and removed through
     * GET_SELLER_DELETESUPPLIERSERVICEMAP, all under /api/sp_service.
     */
    public static final String GET_SELLER_GETSUPPLIERAPPSERVICELIST = "/api/sp_service/GetSupplierAppServiceList";
    public static final String GET_SELLER_GETSUPPLIERORDER = "/api/sp_service/GetSupplierOrder";
    public static final String GET_SELLER_SHOPPINGORDERMANAGER = "/api/ShoppingOrderManager/GetPage_Today_Shopping_Order";
    public static final String GET_SELLER_SHOPPING_PROMOTION_BIGTYPETOLIST = "/api/ShoppingManager/shopping_promotion_bigtypeToList";
    public static final String GET_SELLER_SHOPPING_PROMOTION_DELETE = "/api/ShoppingManager/shopping_promotion_Delete";
    public static final String GET_SELLER_SYSTEM_REGISTER_USER_DELIVERYSTAFF = "/api/ShoppingOrderManager/Get_system_register_user_deliverystaff";
    public static final String GET_SELLER_UPDATEORDERSTATUS = "/api/sp_service/UpdateOrderStatus";
    public static final String GET_SHAREDRESOURCESGETTYPES = "/api/SharedResources/GetTypes";
    public static final String GET_SHAREDRESOURCES_GETDETAILS = "/api/SharedResources/GetDetails";
    public static final String GET_SHAREDRESOURCES_GETMINE = "/api/SharedResources/GetMine";
    public static final String GET_SHAREDRESOURCES_GETORDERS = "/api/SharedResources/GetOrders";
    public static final String GET_SHAREDRESOURCES_GETRESOURCES = "/api/SharedResources/GetResources";
    public static final String GET_TOPICLISTBYNAME = "/api/topic/GetTopicListByName";
    public static final String GET_UNPUBLISHNOTEXISTSORDERS = "/api/SharedResources/UnpublishNotExistsOrders";
    public static final String ISCEOMEMEBER = "/api/ShoppingCEO/IsCEOMemeber";
    public static final String PARK_COMPANYUPDATE = "/solnevex-system/api/company/userUpdateParkCompany";
    public static final String PAYPARKMONTHORDER = "/solnevex-ultralight/api/parkMonthCardOrder/payParkMonthOrder";
    public static final String POST_ADDACTION = "/api/action/AddAction";
    public static final String POST_ADDPREVIEW = "/api/action/AddPreview";
    public static final String POST_APPENDCOMPANYPASSPORT = "/api/PmsServices/AppendCompanyPassport";
    public static final String POST_CROWDCONCERNCREATE = "/api/crowd/CrowdConcernCreate";
    public static final String POST_CROWDSUPPORTCREATE = "/api/crowd/CrowdSupportCreate";
    public static final String POST_CROWDSUPPORTPAYUPDATE = "/api/crowd/CrowdSupportPayUpdate";
    public static final String POST_SELLER_ADDDISCOUNTPRODUCT = "/api/ShoppingManager/AddDiscountProduct";
    public static final String POST_SELLER_CEO_ADDDISCOUNTPRODUCT = "/api/ShoppingCEOManager/AddDiscountProduct";
    public static final String POST_SELLER_CEO_CREATESHOPPINGCEOGOODSTYPE = "/api/ShoppingCEOManager/CreateShoppingCEOGoodsType";
    public static final String POST_SELLER_CEO_SHOPPING_GOODSCREATE = "/api/ShoppingCEOManager/shopping_goodsCreate";
    public static final String POST_SELLER_CEO_SHOPPING_GOODS_DELETE = "/api/ShoppingCEOManager/shopping_goods_delete";
    public static final String POST_SELLER_CEO_SHOPPING_GOODS_SELLSTATUS = "/api/ShoppingCEOManager/shopping_goods_sellStatus";
    public static final String POST_SELLER_CEO_SHOPPING_GOODS_SIZECREATE = "/api/ShoppingCEOManager/shopping_goods_sizeCreate";
    public static final String POST_SELLER_CEO_SHOPPING_GOODS_SIZEUPDATE = "/api/ShoppingCEOManager/shopping_goods_sizeUpdate";
    public static final String POST_SELLER_CEO_SHOPPING_GOODS_SMALLTYPEUPDATE = "/api/ShoppingCEOManager/UpdateShoppingCEOGoodsType";
    public static final String POST_SELLER_CEO_SHOPPING_MALL_BASIC_EDIT = "/api/ShoppingCEOManager/shopping_mall_Basic_Edit";
    public static final String POST_SELLER_CEO_SHOPPING_MALL_SCHEDULERCREATE = "/api/ShoppingCEOManager/shopping_mall_SchedulerCreate";
    public static final String POST_SELLER_CEO_SHOPPING_MALL_SCHEDULERUPDATE = "/api/ShoppingCEOManager/shopping_mall_SchedulerUpdate";
    public static final String POST_SELLER_CEO_SHOPPING_PROMOTIONCREATE = "/api/ShoppingCEOManager/shopping_promotionCreate";
    public static final String POST_SELLER_CEO_SHOPPING_PROMOTIONTIMECREATE = "/api/ShoppingCEOManager/shopping_promotiontimeCreate";
    public static final String POST_SELLER_CEO_SHOPPING_PROMOTIONUPDATE = "/api/ShoppingCEOManager/shopping_promotionUpdate";
    public static final String POST_SELLER_CEO_UPDATEDISCOUNTPRODUCT = "/api/ShoppingCEOManager/UpdateDiscountProduct";
    public static final String POST_SELLER_CEO_UPDATEMALLBUSSINESSINFO = "/api/ShoppingCEOManager/UpdateMallBussinessInfo";
    public static final String POST_SELLER_CEO_UPDATESHOPPINGCEOTAKEAWAYORDERSTATUS = "/api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus";
    public static final String POST_SELLER_SHOPPING_GOODSCREATE = "/api/ShoppingManager/shopping_goodsCreate";
    public static final String POST_SELLER_SHOPPING_GOODS_BIGTYPECREATE = "/api/ShoppingManager/shopping_goods_bigtypeCreate";
    public static final String POST_SELLER_SHOPPING_GOODS_BIGTYPEUPDATE = "/api/ShoppingManager/shopping_goods_bigtypeUpdate";
    public static final String POST_SELLER_SHOPPING_MALL_BUSINESSCALENDARCREATE = "/api/ShoppingManager/shopping_mall_businesscalendarCreate";
    public static final String POST_SELLER_SHOPPING_MALL_BUSINESSHOURSCREATE = "/api/ShoppingManager/shopping_mall_businesshoursCreate";
    public static final String POST_SELLER_SHOPPING_TAKEAWAY_ORDERUPDATE_STATUS = "/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status";
    public static final String POST_SHAREDRESOURCES_CREATEORDER = "/api/SharedResources/CreateOrder";
    /**
     * Trip records are created here and given a QR code through TRIPRECORDQRCODE, and
     * GET_GETMYTRIPRECORDPAGELIST is the paged list on the same controller.
     */
    public static final String POST_TRIPRECORDCREATE = "/api/Trip/TripRecordCreate";
    public static final String POST_UPDATEACTION = "/api/action/UpdateAction";
    public static final String POST_UPDATECOMPANYPASSPORT = "/api/PmsServices/UpdateCompanyPassport";
    public static final String POST_UPDATEMEETING = "/api/meeting/UpdateMeeting";
    public static final String POST_UPDATEORDER = "/api/SharedResources/UpdateOrder";
    public static final String POST_UPDATEPROPERTYPASSPORT = "/api/PmsServices/UpdatePropertyPassport";
    public static final String PRINTEDWORDRECOGNITION = "/solnevex-iot/api/aliyun/printedWordRecognition";
    public static final String QUERYASSENT = "/api/TopicUserOp/QueryAssent";
    public static final String QUERYUSERS = "/api/RegisterUser/QueryUsers";
    public static final String RENTSUBSCRIBEAPPLYCREATE = "/api/rent_subscribe/RentSubscribeApplyCreate";
    public static final String ROLESRELATED = "/api/company_role_user/RolesRelated";
    public static final String SENDSMSCODE = "/gatewayAction/sendSmsCode";
    public static final String SHOPPING_TAKEAWAY_ORDER_STATUS_UPDATE = "/api/Shopping/shopping_takeaway_order_Status_Update";
    /**
     * Creates a contact on /api/ParkCompany, with a segment that starts with system_register_user,
     * the same start as UPDATEPERSONALLABEL under /api/RegisterUser.
     */
    public static final String SYSTEM_REGISTER_USERCREATE_CONTACT = "/api/ParkCompany/system_register_userCreate_Contact";
    public static final String TRIPRECORDQRCODE = "/api/Trip/TripRecordQrCode";
    /**
     * Sale orders are created here, read through GETTRIPSALEORDERMODEL, and cancelled or updated
     * through the two POST_ status constants.
     */
    public static final String TRIPSALEORDERCREATE = "/api/Trip/TripSaleOrderCreate";
    public static final String TRIPWAYSIGNUPLIST = "/api/Trip/tripWaySignupList";
    public static final String TRIPWAYTIMETOLIST = "/api/Trip/TripWayTimeToList";
    /**
     * Both segments here start in lower case, trip_busPageList and trip_teamworkToList, while
     * TripWayTimeToList just above starts in upper case.
     */
    public static final String TRIP_BUSPAGELIST = "/api/Trip/trip_busPageList";
    public static final String TRIP_TEAMWORKTOLIST = "/api/Trip/trip_teamworkToList";
    public static final String UNBINDWEIXIN = "/api/RegisterUser/UnBindWeiXin";
    public static final String UNITSRELATED = "/api/company_unit_user/UnitsRelated";
    public static final String UPDATEACTIONREVIEW = "/api/action/Update";
    /**
     * UpdateAllowsColleague and UpdateAllowstrangers are separate segments, and their case differs
     * after Allows.
     */
    public static final String UPDATEALLOWSCOLLEAGUE = "/api/RegisterUser/UpdateAllowsColleague";
    public static final String UPDATEALLOWSTRANGERS = "/api/RegisterUser/UpdateAllowstrangers";
    public static final String UPDATECOMPANYUNIT = "/api/company_unit/UpdateCompanyUnit";
    public static final String UPDATECOMPANYUSER = "/api/company_user/UpdateCompanyUser";
    /**
     * Email changes have two segments on /api/RegisterUser, UpdateEmail in UPDATEEMAIL and
     * UpdateEmailAppConfirm here.
     */
    public static final String UPDATEEMAILAPPCONFIRM = "/api/RegisterUser/UpdateEmailAppConfirm";
    public static final String UPDATEMESSAGELIST = "/api/MessageNotice/UpdateMessageList";
    public static final String UPDATENICKNAME = "/api/RegisterUser/UpdateNickName";
    public static final String UPDATEPARKCARBLUETOOTHLOCKORDER = "/solnevex-ultralight/api/parkCarBluetoothLockOrder/updateParkCarBluetoothLockOrder";
    public static final String UPDATESTATUS = "/api/action/UpdateStatus";
    /**
     * The RegisterUser update segments vary in form: UpdateUser_account uses an underscore,
     * UpdateUserdesc has a lower-case tail, and UpdateBirthday drops the User word that its
     * constant name carries.
     */
    public static final String UPDATEUSERACCOUNT = "/api/RegisterUser/UpdateUser_account";
    public static final String UPDATEUSERBIRTHDAY = "/api/RegisterUser/UpdateBirthday";
    public static final String UPDATEUSERDESC = "/api/RegisterUser/UpdateUserdesc";
    public static final String UPDATEUSERINVOICE = "/solnevex-system/api/userInvoice/updateUserInvoice";
    public static final String UPDATEUSERNAME = "/api/RegisterUser/UpdateUserName";
    public static final String UPDATEUSERPWD = "/api/RegisterUser/UpdateUserPwd";
    public static final String UPDATE_MSG_READ = "/api/MessageNotice/update_messagenotice_is_read";
    public static final String USERCOMPANYPHOTO_UPDATE = "/api/RegisterUser/UpdateFacePhoto";
    public static final String VISITORCONSTRUCTIONAPPLYCREATE = "/api/VisitorConstructionApply/VisitorConstructionApplyCreate";

}
