/*
 * Static helpers that send the service-order API calls: cancel, status change, offline payment
 * confirmation, comment create and delete, and complaint creation. The order actions first build a
 * ZLBaseDialog and send the request only from its confirm listener. The method therefore returns
 * as soon as the dialog is shown, and the result reaches the caller later through its
 * HttpCallback. Every request that adds park_id reads it from SharedUtils at send time. The status
 * and payment calls also add the park_company_id stored for the park user.
 */
package com.solnevex.companyservice.utils;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

/**
 * Holds no state; each method reads what it needs from the Context, SharedUtils and its own
 * arguments.
 */
public class NetRequest {

    /**
     * 申请取消订单
     *
     * @param type 为 0 时显示普通确认提示，否则提示线下退款
     * @param context
     * @param orderNo
     * @param httpCallback
     */
    public static void reqCancelOrder(int type, final Context context, final String orderNo,
                                      final HttpCallback httpCallback) {
        // Both branches send the same CancelOrder request with park_id and order_no. type only
        // picks which prompt the user confirms, so any non-zero value gets the offline-refund
        // wording.
        if (type == 0) {
            final ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("温馨提示", "是否取消该订单", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the request goes out, so the outcome is left
                    // entirely to httpCallback.
                    dialog.dismiss();
                    // park_id is read on confirm, not when the dialog was built, so it reflects
                    // the park saved at click time.
                    String park_id = SharedUtils.getParkId(context);
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    params.put("park_id", park_id);
                    params.put("order_no", orderNo);
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });
            dialog.show();
        } else {
            // Same request as the branch above; only the title and message differ.
            final ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("取消订单", "订单取消后请找服务商线下退款，谢谢！", 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String park_id = SharedUtils.getParkId(context);
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/CancelOrder");
                    HttpParams params = new HttpParams();
                    params.put("park_id", park_id);
                    params.put("order_no", orderNo);
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });

            dialog.show();
        }

    }


    /**
     * 改变订单状态
     *
     * @param context
     * @param orderNo
     * @param status
     * @param httpCallback
     */
    public static void reqUpdateOrderStatus(final Context context, final String orderNo, final int status, final HttpCallback httpCallback) {
        // Status 4 asks for a reason in an edit dialog and sends it as refuse_cause. Every other
        // status gets a plain confirm prompt and an empty refuse_cause.
        if (status == 4) {
            final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderEditTipDialog();
            zlDialog.setTitle("拒绝原因");
            zlDialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String reason = zlDialog.getEditText().getText().toString();
                    // Only an exactly empty string is rejected, so a reason made of spaces passes.
                    // On rejection the dialog stays open for another try.
                    if (reason == null || "".equals(reason)) {
                        ToastUtils.toast("内容不能为空");
                        return;
                    }

                    String park_id = SharedUtils.getParkId(context);
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                    // If no company id is stored, the click sends nothing. Because dismiss comes
                    // last in this branch, the dialog also stays open.
                    String companyId = (String) SharedUtils.getWithParkUser(context, "park_company_id", "");
                    if (companyId == null || "".equals(companyId))
                        return;

                    HttpParams params = new HttpParams();
                    params.put("park_id", park_id);
                    params.put("order_no", orderNo);
                    params.put("status", status);
                    params.put("company_id", companyId);

                    params.put("refuse_cause", reason);
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                    // Dismissing only after the request is sent keeps the dialog up on both early
                    // returns above.
                    zlDialog.dismiss();
                }
            });

            zlDialog.show();
        } else {
            // Only statuses 3 and 2 fill in a title and message; any other value shows the prompt
            // with both left as empty strings.
            String title = "";
            String msg = "";
            if (status == 3) {
                title = "服务完成";
                msg = "请在完成服务目标，客户认可服务结果后，点击确认";
            } else if (status == 2) {
                title = "服务受理";
                msg = "请在确认受理后，及时联系客户";
            }

            final ZLBaseDialog dialog = new ZLBaseDialog(context).
                    builderSelectSubTipDialog(title, msg, 0);
            dialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the dialog closes first, so a missing company id below ends the action
                    // with the prompt gone and no request sent.
                    dialog.dismiss();
                    String park_id = SharedUtils.getParkId(context);
                    String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateOrderStatus");
                    String companyId = (String) SharedUtils.getWithParkUser(context, "park_company_id", "");
                    if (companyId == null || "".equals(companyId))
                        return;

                    HttpParams params = new HttpParams();
                    params.put("park_id", park_id);
                    params.put("order_no", orderNo);
                    params.put("status", status);
                    params.put("company_id", companyId);
                    // Non-reject statuses still send the refuse_cause key, with an empty value.
                    params.put("refuse_cause", "");
                    NetHelper.reqGet(context, url, params, httpCallback, true);
                }
            });
            dialog.show();
        }


    }

    /**
     * The caller builds every parameter, including park_id; nothing is added here before the POST.
     */
    public static void reqComment(final Context context, HttpParams params, final HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComment");
        NetHelper.reqPost(context, url, params, httpCallback, true);
    }


    public static void reqCreateComplaint(Context context, String orderNo, String complaintDesc, final HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateComplaint");
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // Appending an empty string turns a null orderNo or complaintDesc into the text "null"
        // instead of passing null to HttpParams.
        params.put("order_no", orderNo + "");
        params.put("complaint_desc", complaintDesc + "");
        NetHelper.reqPost(context, url, params, httpCallback, true);
    }

    /**
     * Sends the delete as a GET straight away, with no confirm dialog, so any prompt is up to the
     * caller.
     */
    public static void redDeleteComment(Context context, String comment_id, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/DeleteComment");
        String park_id = SharedUtils.getParkId(context);
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("comment_id", comment_id);
        NetHelper.reqGet(context, url, params, httpCallback, true);
    }


    /**
     * 确认线下收款.
     *
     * @param context      上下文对象.
     * @param order_no     订单编号.
     * @param httpCallback 请求回调.
     */
    public static void reqPayOfflineOrder(final Context context, final String order_no, final HttpCallback
            httpCallback) {
        // Confirming sends park_id, the stored park_company_id and order_no to PayOfflineOrder.
        final ZLBaseDialog dialog = new ZLBaseDialog(context).builderSelectSubTipDialog("确认收款", "是否确定收款！", 0);
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String park_id = SharedUtils.getParkId(context);
                String companyId = (String) SharedUtils.getWithParkUser(context, "park_company_id", "");
                String url = SolneVexConfig.getApiUrl("/api/sp_service/PayOfflineOrder");
                HttpParams params = new HttpParams();
                params.put("park_id", park_id);
                params.put("company_id", companyId);
                params.put("order_no", order_no);
                NetHelper.reqGet(context, url, params, httpCallback, true);
            }
        });
        dialog.show();

    }
}
