/*
 * Builds and sends the seller app's service-order HTTP requests: the supplier lookup, the paged
 * order list, cancelling, changing status, comments, complaints and confirming offline payment.
 * Each static method resolves a URL with SolneVexConfig.getApiUrl, fills HttpParams from its
 * arguments and SellerSpHelper preferences, and hands everything to NetHelper.reqGet or reqPost
 * with the caller's HttpCallback. The cancel, status and payment methods first show a ZLBaseDialog
 * and send nothing until the user confirms. Inside those listeners a MsgToBean carried by the
 * hosting Activity's intent, when present, overrides the park, order and company values that would
 * otherwise come from arguments and preferences.
 */
package com.solnevex.seller.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

/**
 * Stateless holder of static request helpers; every value comes from parameters, stored
 * preferences or the current Activity intent at call time.
 */
public class SupplierNetRequest {

    /**
     * Requests the supplier record for the company stored as a ParkEntRoleList in preferences,
     * scoped to the stored park_id.
     */
    public static void getSupplier(Context context, HttpCallback httpCallback, boolean isFirstLoad) {
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        // Without a stored company the method only toasts and returns, so the callback is never
        // invoked and callers get no error through it.
        if (parkEntRoleList == null) {
            ToastUtils.toast("获取企业信息失败");
            return;
        }
        // The stored park_id falls back to "1" when the key is absent; every helper here that
        // reads this key uses the same default.
        String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("company_id", parkEntRoleList.getCompany_id());
        // isFirstLoad is forwarded unchanged as NetHelper.reqGet's last argument.
        NetHelper.reqGet(context, url, params, httpCallback, isFirstLoad);
    }

    /**
     * 获取服务商订单列表
     *
     * @param currentPage
     * @param status
     * @param beginTime
     * @param endTime
     * @param keyWord
     * @param httpCallback
     */
    public static void getDataAll(Context context, int currentPage, String status, String beginTime, String endTime, String keyWord, HttpCallback httpCallback, boolean show) {
        ParkEntRoleList userFromPreferences = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        // Unlike most helpers, park_id for the list comes from the stored
        // CeoShoppingParkEntRoleList object rather than the "park_id" preference key.
        CeoShoppingParkEntRoleList parkFromPreferences = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierOrderList");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // The "" + prefix turns every value into a String, so a null begin time, end time or
        // keyword is sent as the text "null".
        params.put("park_id", "" + parkFromPreferences.getPark_id());
        params.put("company_id", "" + userFromPreferences.getCompany_id());
        params.put("order_status", status);
        params.put("start_time", "" + beginTime);
        params.put("end_time", "" + endTime);
        params.put("key_word", "" + keyWord);
        NetHelper.reqGet(context, url, params, httpCallback, show);
    }

    /**
     * 取消订单
     *
     * @param isOnline
     * @param context
     * @param orderNo
     * @param httpCallback
     */


    public static void reqCancelOrder(int isOnline, Context context, String orderNo, HttpCallback httpCallback) {
        // Declared final so the anonymous confirm listener can call dismiss on it.
        final ZLBaseDialog dialog;
        // isOnline 0 picks a plain confirmation; any other value shows the offline-refund wording,
        // while the request built on confirm is the same in both branches.
        if (isOnline == 0) {
            dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("温馨提示", "是否取消该订单", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    Activity activity = (Activity) context;
                    // The cast requires the context passed in to be an Activity; the intent extra
                    // is looked up under MsgToBean's simple class name.
                    MsgToBean mMsgToBean = (MsgToBean) activity.getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                    if (mMsgToBean != null) {
                        String mParkId = mMsgToBean.getPark_id();
                        // This local shadows the orderNo parameter, so when the intent carries a
                        // MsgToBean the caller's order number is ignored.
                        String orderNo = mMsgToBean.getOrder_no();
                        params.put("park_id", mParkId);
                        params.put("order_no", "" + orderNo);
                    } else {
                        params.put("park_id", park_id);
                        params.put("order_no", "" + orderNo);
                    }
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });

        } else {
            dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("取消订单", "订单取消后请找服务商线下退款，谢谢！", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    Activity activity = (Activity) context;
                    MsgToBean mMsgToBean = (MsgToBean) activity.getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                    if (mMsgToBean != null) {
                        String mParkId = mMsgToBean.getPark_id();
                        String orderNo = mMsgToBean.getOrder_no();
                        params.put("park_id", mParkId);
                        params.put("order_no", "" + orderNo);
                    } else {
                        params.put("park_id", park_id);
                        params.put("order_no", "" + orderNo);
                    }
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });

        }
        // The dialog is only shown here; the cancel request is sent later, from the confirm click.
        dialog.show();

    }

    /**
     * 修改订单状态
     *
     * @param context
     * @param orderNo
     * @param status
     * @param httpCallback
     */
    public static void reqUpdateOrderStatus(Context context, String orderNo, int status, HttpCallback httpCallback) {

        // Status 4 is a refusal and needs a typed reason, so it uses an edit dialog instead of a
        // confirmation dialog.
        if (status == 4) {     //拒绝原因

            final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderEditTipDialog();

            zlDialog.setTitle("拒绝原因");
            zlDialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String reason = zlDialog.getEditText().getText().toString();
                    // An empty reason keeps the dialog open and shows a toast; only a non-empty
                    // reason sends the request and then dismisses.
                    if (reason != null && !"".equals (reason)) {
                        String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
                        String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                        SellerSpHelper.getUserFromPreferences(context);
                        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());


                        HttpParams params = new HttpParams();
                        Activity activity = (Activity) context;
                        MsgToBean mMsgToBean = (MsgToBean) activity.getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                        // Intent data wins: park_id, order_no and company_id all come from the
                        // MsgToBean, and the stored ParkEntRoleList is unused on this path.
                        if (mMsgToBean != null) {
                            String mParkId = mMsgToBean.getPark_id();
                            String orderNo = mMsgToBean.getOrder_no();
                            String mCompanyId = mMsgToBean.getCompany_id() + "";
                            params.put("park_id", mParkId);
                            params.put("order_no", "" + orderNo);
                            params.put("company_id", mCompanyId);
                        } else {
                            params.put("park_id", park_id);
                            params.put("order_no", "" + orderNo);
                            params.put("company_id", "" + parkEntRoleList.getCompany_id());
                        }

                        params.put("status", "" + status);
                        // The reason typed by the user goes to refuse_cause; the non-refusal
                        // branch sends an empty string for the same key.
                        params.put("refuse_cause", "" + reason);
                        NetHelper.reqGet(context, url, params, httpCallback, true);
                        zlDialog.dismiss();
                    } else {
                        ToastUtils.toast("内容不能为空");
                    }
                }
            });
            zlDialog.show();

        } else {
            final ZLBaseDialog dialog;
            // Status 3 and 2 get their own title and message; any other status shows the dialog
            // with both left empty but still sends the update on confirm.
            String title = "";
            String msg = "";
            if (status == 3) {
                title = "服务完成";
                msg = "请在完成服务目标，客户认可服务结果后，点击确认";
            } else if (status == 2) {
                title = "服务受理";
                msg = "请在确认受理后，及时联系客户";
            }
            dialog = new ZLBaseDialog(context).builderSelectSubTipDialog(title, msg, 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                    // Read on every confirm, but only used when no MsgToBean is present, to supply
                    // company_id.
                    ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
                    HttpParams params = new HttpParams();
                    Activity activity = (Activity) context;
                    MsgToBean mMsgToBean = (MsgToBean) activity.getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                    if (mMsgToBean != null) {
                        String mParkId = mMsgToBean.getPark_id();
                        String orderNo = mMsgToBean.getOrder_no();
                        String mCompanyId = mMsgToBean.getCompany_id() + "";
                        params.put("park_id", mParkId);
                        params.put("order_no", "" + orderNo);
                        params.put("company_id", mCompanyId);
                    } else {
                        params.put("park_id", park_id);
                        params.put("order_no", "" + orderNo);

                        params.put("company_id", "" + parkEntRoleList.getCompany_id());
                    }
                    // For example status 3 is sent as "3" together with an empty refuse_cause.
                    params.put("status", "" + status);
                    params.put("refuse_cause", "");
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });
            dialog.show();
        }

    }

    /**
     * 创建订单评论
     *
     * @param context
     * @param params
     * @param httpCallback
     */
    public static void reqComment(Context context, HttpParams params, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComment");
        // The caller builds the whole parameter set; this helper only picks the URL and sends it
        // as a POST with the last NetHelper argument fixed to true.
        NetHelper.reqPost(context, url, params, httpCallback, true);


    }

    /**
     * 创建订单投诉
     *
     * @param context
     * @param orderNo
     * @param complaintDesc
     * @param httpCallback
     */
    public static void reqCreateComplaint(Context context, String orderNo, String complaintDesc, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComplaint");
        // Sent as a POST with park_id taken from preferences only; this path never consults the
        // Activity intent.
        String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_no", "" + orderNo);
        params.put("complaint_desc", "" + complaintDesc);
        NetHelper.reqPost(context, url, params, httpCallback, true);
    }

    /**
     * 删除评价
     *
     * @param context
     * @param comment_id
     * @param httpCallback
     */
    public static void redDeleteComment(Context context, String comment_id, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/DeleteComment");
        String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("comment_id", comment_id);
        // The comment id is put unprefixed, so it is not coerced to a String the way order numbers
        // are elsewhere.
        NetHelper.reqGet(context, url, params, httpCallback, true);
    }

    /**
     * 确认收款
     */
    public static void reqPayOfflineOrder(Context context, String order_no, HttpCallback httpCallback) {
        // The payment confirmation is sent only after the user confirms this dialog.
        final ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("确认收款", "是否确定收款！", 0);
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String park_id = (String) SellerSpHelper.get(context, "park_id", "1");
                ParkEntRoleList userFromPreferences = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
                String url = SolneVexConfig.getApiUrl("/api/sp_service/PayOfflineOrder");
                HttpParams params = new HttpParams();
                Activity activity = (Activity) context;
                MsgToBean mMsgToBean = (MsgToBean) activity.getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                // Same precedence as the other dialog helpers: a MsgToBean in the intent replaces
                // the park, order and company values.
                if (mMsgToBean != null) {
                    String mParkId = mMsgToBean.getPark_id();
                    String orderNo = mMsgToBean.getOrder_no();
                    String mCompanyId = mMsgToBean.getCompany_id() + "";
                    params.put("park_id", mParkId);
                    params.put("order_no", "" + orderNo);
                    params.put("company_id", mCompanyId);
                } else {
                    params.put("park_id", park_id);
                    params.put("company_id", "" + userFromPreferences.getCompany_id());
                    // Here the order number parameter is put without the "" + prefix, unlike the
                    // other fallbacks.
                    params.put("order_no", order_no);
                }
                NetHelper.reqGet(context, url, params, httpCallback, true);
            }
        });
        // Showing the dialog is the method's only immediate effect; reqGet runs from the listener
        // after confirmation.
        dialog.show();


    }


}
