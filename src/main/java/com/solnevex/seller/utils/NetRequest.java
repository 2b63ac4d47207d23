/*
 * Static helpers that build requests to the sp_service endpoints. Most of them read park_id from
 * SellerSpHelper, falling back to "1", and some also read the company id from a stored
 * ParkEntRoleList object. They then fill HttpParams and send the request through NetHelper.reqGet
 * or reqPost, which delivers the result to the caller's HttpCallback. Actions that change an order
 * (cancel, status update, confirming payment) first show a ZLBaseDialog and send the request only
 * from its confirm click. They read preferences at click time, not at call time. The class keeps
 * no state of its own.
 */
package com.solnevex.seller.utils;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

public class NetRequest {
    /**
     * 查询服务商
     */
    public static void getSupplier(Context context, HttpCallback back, boolean isShow) {
        // The role object is stored under its simple class name and cast back on read.
        ParkEntRoleList userData = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("company_id", "" + userData.getCompany_id());
        NetHelper.reqGet(context, url, params, back, isShow);
    }


    public static void getDataAll(Context context, int currentPage, String orderStatus, String start_time,
                                  String end_time, String phone, HttpCallback back, boolean isShow) {
        ParkEntRoleList parkUserData = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        // The park id for this list comes from the stored CeoShoppingParkEntRoleList, not from the
        // "park_id" preference the other helpers use. The company id still comes from
        // ParkEntRoleList, so both objects are read.
        CeoShoppingParkEntRoleList CEOParkUserData = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierOrderList");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", "" + CEOParkUserData.getPark_id());//园区id
        params.put("company_id", "" + parkUserData.getCompany_id());//服务商id

        // orderStatus is put as given. The fields below are concatenated with "", so a null
        // start_time, end_time or phone is sent as the text "null".
        params.put("order_status", orderStatus);
        params.put("start_time", "" + start_time);
        params.put("end_time", "" + end_time);
        params.put("key_word", "" + phone);//电话号码
        NetHelper.reqGet(context, url, params, back, isShow);
    }


    /**
     * 取消订单
     */
    public static void reqCancelOrder(int status, Context context, String orderNo,
                                      HttpCallback back) {
        // Status 0 selects one dialog text and any other value selects the second. Both confirm
        // handlers send the same CancelOrder request.
        if (status == 0) {
            ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("温馨提示", "是否取消该订单", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the preference read and the request.
                    dialog.dismiss();
                    // park_id is read when confirm is clicked, so a value stored after the dialog
                    // opened is the one sent.
                    String parkId = (String) SellerSpHelper.get(context, "park_id", "1");

                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    params.put("park_id", parkId);
                    params.put("order_no", "" + orderNo);
                    NetHelper.reqGet(context, url, params, back, true);
                }
            });
            dialog.show();
        } else {
            // Any nonzero status, for example 1 or 5, lands here, and only the wording shown to
            // the user differs.
            ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("取消订单", "订单取消后请找服务商线下退款，谢谢！", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    String parkId = (String) SellerSpHelper.get(context, "park_id", "1");

                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    params.put("park_id", parkId);
                    params.put("order_no", "" + orderNo);
                    NetHelper.reqGet(context, url, params, back, true);
                }
            });
            dialog.show();
        }


    }

    /**
     * 更新状态
     */

    public static void reqUpdateOrderStatus(Context context, String orderNo, int status,
                                            HttpCallback back) {

        // Status 4 uses an edit-text dialog, because the typed text is sent as refuse_cause. All
        // other statuses get a plain confirm dialog.
        if (status == 4) {//拒绝
            final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderEditTipDialog();
            zlDialog.setTitle("拒绝原因");
            zlDialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = zlDialog.getEditText().getText().toString();
                    // Empty input shows a toast and returns with the dialog still open, so no
                    // request is sent until text is entered.
                    if (s == null || "".equals(s)) {
                        ToastUtils.toast("内容不能为空");
                        return;
                    }
                    String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                    SellerSpHelper.getUserFromPreferences(context);

                    ParkEntRoleList userData = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
                    HttpParams params = new HttpParams();
                    params.put("park_id", parkId);
                    params.put("order_no", "" + orderNo);
                    params.put("status", "" + status);
                    params.put("company_id", "" + userData.getCompany_id());
                    params.put("refuse_cause", "" + s);
                    NetHelper.reqGet(context, url, params, back, true);
                    // Here the dialog closes only after the request is started, the reverse of the
                    // order in the confirm branch below.
                    zlDialog.dismiss();
                }
            });
            zlDialog.show();
        } else {
            // Only statuses 2 and 3 set a title and message. For example, status 5 shows a dialog
            // with empty texts, and confirming still sends status "5".
            String title = "";
            String msg = "";
            if (status == 3) {//服务完成
                title = "服务完成";
                msg = "请在完成服务目标，客户认可服务结果后，点击确认";
            } else if (status == 2) {//服务受理
                title = "服务受理";
                msg = "请在确认受理后，及时联系客户";
            }
            ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog(title, msg, 0);
            dialog.setConfirm(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                    ParkEntRoleList userData = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());

                    HttpParams params = new HttpParams();
                    params.put("park_id", parkId);
                    params.put("order_no", "" + orderNo);
                    params.put("status", "" + status);
                    params.put("company_id", "" + userData.getCompany_id());
                    // refuse_cause is always sent, as an empty string outside the status-4 path.
                    params.put("refuse_cause", "");
                    NetHelper.reqGet(context, url, params, back, true);
                }
            });
            dialog.show();
        }

    }

    /**
     * 创建订单评论
     */
    public static void reqComment(Context context, HttpParams params, HttpCallback back) {
        // The caller builds every parameter, park_id included, and the request goes out as a POST.
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComment");
        NetHelper.reqPost(context, url, params, back, true);
    }

    /**
     * 创建订单投诉
     */
    public static void reqCreateComplaint(Context context, String orderN, String complaintDesc, HttpCallback back) {
        // Unlike the order-status calls, this POST sends no company_id, only the park, the order
        // number and the description.
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComplaint");
        String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("order_no", "" + orderN);
        params.put("complaint_desc", "" + complaintDesc);
        NetHelper.reqPost(context, url, params, back, true);
    }

    /**
     * 删除评论
     */
    public static void redDeleteComment(Context context, String comment_id, HttpCallback back) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/DeleteComment");
        String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        // comment_id is put unchanged, not concatenated with "" as other ids are.
        params.put("comment_id", comment_id);
        NetHelper.reqGet(context, url, params, back, true);
    }

    /**
     * 确定收款
     */
    public static void reqPayOfflineOrder(Context context, String order_no, HttpCallback back) {
        // The company id and park id are read only when confirm is clicked, so closing the dialog
        // any other way sends nothing.
        ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("确认收款", "是否确定收款！", 0);
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                String parkId = (String) SellerSpHelper.get(context, "park_id", "1");
                ParkEntRoleList userData = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
                String url = SolneVexConfig.getApiUrl("/api/sp_service/PayOfflineOrder");
                HttpParams params = new HttpParams();
                params.put("park_id", parkId);
                params.put("company_id", "" + userData.getCompany_id());
                params.put("order_no", order_no);
                NetHelper.reqGet(context, url, params, back, true);
            }
        });
        dialog.show();

    }

}
