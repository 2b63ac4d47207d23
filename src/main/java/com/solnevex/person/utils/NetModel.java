/*
 * Builds and sends the personal-center network requests. Each method assembles HttpParams or a
 * Map, resolves an endpoint through SolneVexConfig and passes both to NetHelper with the caller's
 * HttpCallback, so results come back only through that callback. The park id and user id come
 * either from arguments or from SharedUtils at call time. The user id is added only when a stored
 * user exists. deleteTopic, cancelShareresPayOrder and cancelStatusBusUpdate send nothing until
 * their dialog's confirm button is tapped. updateData sends no request at all; it opens an editing
 * screen through ARouter with a copy of the action's fields.
 */
package com.solnevex.person.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.person.R;

import java.util.HashMap;
import java.util.Map;

public class NetModel {

    /**
     * 众筹数据
     */
    public void getCrowdFundingData(Context context, int page, String parkId, int status, HttpCallback hostCallback, boolean isShow) {
        // Paging uses currentPage with the shared ZLConstants.PAGESIZE, so the caller moves
        // through results by passing page. An empty filter is sent instead of being left out, and
        // status is forwarded unchanged.
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", "");
        params.put("park_id", parkId);
        params.put("status", status);
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/crowd/GetPageMyJoinList"), params, hostCallback, isShow);
    }

    /**
     * 出行数据
     */
    public void getBusTravelsData(Context context, int page, String parkId, HttpCallback hostCallback, boolean isShow) {
        // Same currentPage/pageSize pair as the crowdfunding query, but no status or filter key is
        // sent.
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripSaleOrderPageList"), params, hostCallback, isShow);
    }

    /**
     * 资源数据
     */
    public void getListingHostingData(Context context, int page, String parkId, HttpCallback hostCallback, boolean isShow) {
        // Unlike most queries here, paging uses the key pageIndex with a fixed pageSize of 1, so
        // each call asks for a single record. Passing page 3 requests the third record, not the
        // third block of ZLConstants.PAGESIZE.
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("pageIndex", page);
        params.put("pageSize", 1);
        // subscribe_user_id is added only when SharedUtils returns a stored user. With no user,
        // the request goes out without that key.
        User user = SharedUtils.getUser(context);
        if (user != null) {
            params.put("subscribe_user_id", user.getUser_id());
        }
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/rent_subscribe/GetRentSubscribeApplyPageList"), params, hostCallback, isShow);
    }

    /**
     * 广告数据
     */
    public void getAdvData(Context context, HttpCallback hostCallback, boolean isShow) {
        // Uses a plain Map and the pageNo/parkId spelling instead of HttpParams, because
        // reqPostGateway is called with a Map. Only page 1 with one item is asked for, and the
        // park id is read from SharedUtils rather than passed in.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        params.put("parkId", SharedUtils.getParkId(context));
        // The path is resolved with getZLGatewayUrl rather than getApiUrl, and it is the only
        // request in this class sent through reqPostGateway.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertOrder/getMyOrderPage");
        NetHelper.reqPostGateway(context, url, params, hostCallback, isShow);
    }

    /**
     * 午餐会数据
     */
    public void getLuncheonCeoData(Context context, int page, String parkId, int status, HttpCallback hostCallback, boolean isShow) {
        // Keys here are camelCase (parkId, orderStatus), while the shop query below sends parkid
        // and Order_Status. Each method keeps the key spelling its own endpoint is called with, so
        // the keys cannot be shared between methods.
        HttpParams params = new HttpParams();
        params.put("parkId", parkId);
        params.put("orderStatus", status);
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetShoppingCEOOrderlist"), params, hostCallback, isShow);
    }


    /**
     * 共享资源数据
     */
    public void getShareresData(Context context, int page, String parkId, int status, HttpCallback hostCallback, boolean isShow) {
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        params.put("status", status);
        // catelog is fixed to the string "0", the same value getMyShareLaunchData sends, so both
        // shared-resource lists query with the same catelog.
        params.put("catelog", "0");
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrders");
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 商店数据
     */
    public void getLuncheonShopData(Context context, int page, String parkId, int status, HttpCallback hostCallback, boolean isShow) {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetShoppingOrderlist");
        HttpParams params = new HttpParams();
        params.put("parkid", parkId);
        params.put("Order_Status", status);
        // page is turned into text before being put, so page 2 is added as "2" rather than as an
        // int.
        params.put("currentPage", page + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 共享资源发布
     */
    public void getMyShareLaunchData(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // The park id is read from SharedUtils on every call rather than taken as a parameter, so
        // the list follows whichever park is stored at that moment.
        String park_id = SharedUtils.getParkId(context);

        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("catelog", "0");
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/SharedResources/GetMine"), params, hostCallback, isShow);
    }


    /**
     * 话题发布
     */
    public void getMyTopicData(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // Paged by the caller's page with the shared page size; only the stored park id narrows
        // the topic list.
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/Topic/MyTopicPage");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 活动、培训、会议商业类型
     */
    public void getMyActionData(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // Sends an empty filter and the caller's page. User_id is included only if a user is
        // stored, the same guarded pattern used by the action queries and updates below.
        String url = SolneVexConfig.getApiUrl("/api/action/GetMyReleaseActionPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(context);
        params.put("park_id", park_id);
        params.put("filter", "");
        User user = SharedUtils.getUser(context);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 众筹发布
     */
    public void getMyCrowdLaunchData(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // Carries no status or filter, only the caller's page, the shared page size and the stored
        // park id.
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetMyReleaseCrowdPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 家装备案记录
     */
    public void getPropertyRecord(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // Same parameter set as the crowdfunding release list, aimed at the WfProcess endpoint.
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/WfProcess/GetMineInst");
        HttpParams params = new HttpParams();
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 物品放行记录
     */
    public void getArtivleRecord(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        // Key order differs from the previous methods, but the parameters are the same three:
        // park_id, currentPage and pageSize.
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetMyPassportsApply");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 装修施工记录
     */
    public void getRenovationCardRecord(Context context, int page, HttpCallback hostCallback, boolean isShow) {
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/VisitorConstructionApply/GetPagingConstructionData");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("currentPage", page);
        // The audit_stconstruction_typeatus key carries the fixed string "2", sent alongside an
        // empty filter.
        params.put("audit_stconstruction_typeatus", "2");
        params.put("filter", "");
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 最新的活动数据
     */
    public void getActionData(Context context, HttpCallback hostCallback, boolean isShow) {

        // Takes no page argument: the first page of three items with action_type_id 0 is
        // requested, so every call asks for the same first three.
        String url = SolneVexConfig.getApiUrl("/api/action/GetPage");
        HttpParams params = new HttpParams();
        params.put("filter", "");
        params.put("action_type_id", 0);
        params.put("currentPage", 1);
        params.put("pageSize", 3);
        String parkId = SharedUtils.getParkId(context);
        params.put("park_id", parkId);
        User user = SharedUtils.getUser(context);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqGet(context, url, params, hostCallback, isShow);

    }

    /**
     * 路线众筹
     */
    public void getRouteRaiseDataAll(Context context, HttpCallback hostCallback, boolean isShow) {
        // Takes no page argument, so currentPage is fixed at 1 with ZLConstants.PAGESIZE and a
        // caller gets only the first page. The meeting, carpool and joined-action methods below do
        // the same.
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripWayApplyPageList"), params, hostCallback, isShow);
    }

    /**
     * 发布的会议的课程
     */
    public void getPublishMeetingeDataAll(Context context, HttpCallback hostCallback, boolean isShow) {
        String park_id = SharedUtils.getParkId(context);
        // The published and joined meeting queries send identical parameters and differ only in
        // endpoint path.
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMyPublishMeetingList");
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 参加的会议的课程
     */
    public void getPartakeMeetingeDataAll(Context context, HttpCallback hostCallback, boolean isShow) {
        String park_id = SharedUtils.getParkId(context);
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMyJoinMeetingList");
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        NetHelper.reqGet(context, url, params, hostCallback, isShow);
    }

    /**
     * 拼车出行
     */
    public void getTripWaySignupPageList(Context context, HttpCallback hostCallback, boolean isShow) {
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        // Sends an empty filter, like the route crowdfunding query, and hits the Trip endpoint for
        // signups.
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/Trip/GetTripWaySignupPageList"), params, hostCallback, isShow);
    }

    /**
     * 加入的活动
     */
    public void getMyJoinActionPageList(Context mContext, HttpCallback hostCallback, boolean isShow) {
        String url = SolneVexConfig.getApiUrl("/api/action/GetMyJoinActionPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("filter", "");
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        // Has no isShow parameter and calls the four-argument reqGet overload, so NetHelper's own
        // behaviour for the missing flag applies.
        NetHelper.reqGet(mContext, url, params, hostCallback);
    }


    /**
     * 删除话题
     */
    public static void deleteTopic(final Context context, final String id, final HttpCallback hostCallback) {
        // Static, so callers need no NetModel instance. The user is read once when the dialog is
        // built, not when confirm is tapped; if it was null then, created_userid is left out of
        // the request.
        final User user = SharedUtils.getUser(context);
        final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
        zlDialog.setTitle("确定删除该话题吗？");
        zlDialog.setConfirm(context.getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is built only inside this confirm listener, so showing the dialog by
                // itself sends nothing.
                String url = SolneVexConfig.getApiUrl("/api/Topic/DeleteTopic");
                HttpParams params = new HttpParams();
                params.put("info_id", id);
                if (user != null) {
                    params.put("created_userid", user.getUser_id());
                }
                // Posts with isShow true first, then dismisses the dialog. cancelShareresPayOrder
                // and cancelStatusBusUpdate do these two steps in the reverse order.
                NetHelper.reqPost(context, url, params, hostCallback, true);
                zlDialog.dismiss();
            }
        });
        zlDialog.show();
    }

    /**
     * 结束活动
     */
    public void cancelActionStatusUpdate(Context mContext, ActionItem actionBean, HttpCallback hostCallback) {
        // action_status is taken from actionBean as it stands; this method does not change it.
        // actionStatusUpdate below builds the same parameters and differs only in the endpoint
        // path.
        String url = SolneVexConfig.getApiUrl("/api/action/CancelActionStatusUpdate");
        HttpParams params = new HttpParams();
        params.put("action_status", actionBean.getAction_status());
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, hostCallback, true);
    }

    /**
     * 撤销
     */
    public void actionStatusUpdate(Context mContext, ActionItem actionBean, HttpCallback hostCallback) {
        String url = SolneVexConfig.getApiUrl("/api/action/ActionStatusUpdate");
        HttpParams params = new HttpParams();
        params.put("action_status", actionBean.getAction_status());
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, hostCallback, true);
    }

    /**
     * 删除活动
     */
    public void deleteStatus(Context mContext, ActionItem actionBean, HttpCallback hostCallback) {
        String url = SolneVexConfig.getApiUrl("/api/action/DeleteStatus");
        HttpParams params = new HttpParams();
        // delete_status is fixed at 0 rather than read from the bean. The action id, park id and,
        // when present, user id are sent with it.
        params.put("delete_status", 0);
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, hostCallback, true);
    }

    /**
     * 更新活动
     */
    public void updateData(Context mContext, ActionItem actionBean) {
        // actionBean must be non-null: toString() runs before any field is read, so a null bean
        // throws here.
        ZLLogger.msg("actionBean  --> " + actionBean.toString());
        // Copies the editable fields into a new ActionAddParams one at a time. Any ActionAddParams
        // field not set here reaches the editor screen at its default value.
        ActionAddParams params = new ActionAddParams();
        params.setAction_img(actionBean.getAction_img());
        params.setAction_num(actionBean.getAction_num());
        params.setSceneid_bigint(actionBean.getSceneid_bigint());
        params.setAction_details(actionBean.getAction_details());
        params.setAction_longitude(actionBean.getAction_longitude());
        params.setAction_address(actionBean.getAction_address());
        params.setAction_flow(actionBean.getAction_flow());
        params.setAction_starttime(actionBean.getAction_starttime());
        params.setAction_endtime(actionBean.getAction_endtime());
        params.setSignup_end_time(actionBean.getSignup_end_time());
        params.setCreate_user(actionBean.getCreate_user());
        params.setAction_type_ids(actionBean.getAction_type_ids());
        params.setPark_id(actionBean.getPark_id());
        params.setUser_id(actionBean.getUser_id());
        params.setJson_str(actionBean.getJson_str());
        params.setAction_title(actionBean.getAction_title());
        // The id is converted to text with + "", so 57 is handed over as "57".
        params.setAction_id(actionBean.getAction_id() + "");
        params.setAction_status(actionBean.getAction_status());
        params.setUpdate_status(actionBean.getUpdate_status());
        // The bean's action_guest value is converted through ZLJson.list into ActionGuest items
        // before being set.
        params.setAction_guest(ZLJson.list(actionBean.getAction_guest(), ActionGuest.class));

        // mContext is cast to Activity, so any other Context type throws ClassCastException. The
        // screen is opened with request code 11, which the calling Activity receives back in
        // onActivityResult.
        ARouter.getInstance().build("/action_usetemplate/detail")
                .withSerializable(ActionAddParams.class.getSimpleName(), params)
                .navigation((Activity) mContext, 11);
    }

    /**
     * 下架没有订单的共享资源
     */
    public static void unpublishNotExistsOrders(Context context, String id, HttpCallback hostCallback) {
        // Static like deleteTopic and sent as a GET with isShow true. unpublishResource below
        // posts to a sibling endpoint without the flag, and neither asks for confirmation.
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("resource_id", id);
        params.put("park_id", park_id);
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/SharedResources/UnpublishNotExistsOrders"), params, hostCallback, true);
    }

    /**
     * 下架共享资源
     */
    public void unpublishResource(Context context, String id, HttpCallback hostCallback) {
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("resource_id", id);
        params.put("park_id", park_id);
        NetHelper.reqPost(context, SolneVexConfig.getApiUrl("/api/SharedResources/UnpublishResource"), params, hostCallback);
    }

    /**
     * 更新订单状态
     */
    public void updateCEOOrderStatus(Context context, String orderID, int status, HttpCallback hostCallback) {
        // orderID and status are sent as OrderID and Order_Status. updateShopOrderStatus sends the
        // same two keys to the Shopping path instead of the ShoppingCEO path.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", orderID);
        NetHelper.reqPost(context, url, params, hostCallback, true);
    }

    /**
     * 更新订单状态
     */
    public void updateShopOrderStatus(Context context, String orderID, int status, HttpCallback hostCallback) {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", orderID);
        NetHelper.reqPost(context, url, params, hostCallback, true);
    }

    /**
     * 取消共享资源未支付订单
     */
    public void cancelShareresPayOrder(final Context context, final String order_id, final HttpCallback httpCallback) {
        // The park id is captured when the dialog is built, so a park change while the dialog is
        // open does not alter the request.
        final String parkId = SharedUtils.getParkId(context);
        final ZLBaseDialog delDialog = new ZLBaseDialog(context).builderSelectTipDialog();
        delDialog.setTitle(context.getResources().getString(R.string.is_colse_order));
        delDialog.setConfirm(context.getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before posting, and the four-argument reqPost is used,
                // so no isShow flag is passed.
                delDialog.dismiss();
                String url = SolneVexConfig.getApiUrl("/api/SharedResources/CancelOrder");
                HttpParams params = new HttpParams();
                params.put("park_id", parkId);
                params.put("order_id", order_id);
                NetHelper.reqPost(context, url, params, httpCallback);
            }
        });
        delDialog.show();
    }

    /**
     * 取消出行订单
     */
    public void cancelStatusBusUpdate(final Context context, final TripSaleOrderItem item, final HttpCallback httpCallback) {
        // The park id is captured when the dialog opens, but item's getters run only on confirm,
        // so any item fields changed in between are the ones sent.
        final String parkId = SharedUtils.getParkId(context);
        final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
        zlDialog.setTitle(context.getString(R.string.is_colse_order));
        zlDialog.setConfirm(context.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                HttpParams params = new HttpParams();
                params.put("pay_order", item.getPay_order());
                params.put("park_id", parkId);
                // pay_way is always "1" for this cancellation, while pay_order and sale_order_id
                // come from the item.
                params.put("pay_way", "1");
                params.put("sale_order_id", item.getSale_order_id());

                NetHelper.reqPost(context, SolneVexConfig.getApiUrl("/api/Trip/TripSaleOrderCancelStatusUpdate"), params, httpCallback, true);
            }
        });
        zlDialog.show();
    }
}
