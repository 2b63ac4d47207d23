/*
 * Binds the activities the user has joined into a RecyclerView list. Each row shows a rounded gray
 * thumbnail, title, address, start time and the server's state text, and its buttons are chosen by
 * comparing that text with string resources. Every row gets a button opening
 * ActionAttendanceActivity with the action id as a string. Rows in the in-activity or enrollment
 * state whose user has already signed up also get a cancel-sign-up button, which needs
 * confirmation. Cancelling sends a GET through NetHelper, and the handler then toasts and calls
 * the RefreshAction callback, so setRefreshActionCallBack has to be called before any cancel
 * response arrives.
 */
package com.solnevex.action.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.view.ActionAttendanceActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ActivityOperation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionMyJoinAdapter extends CommonAdapter<ActionItem> {

    /**
     * Host callback that the handler invokes after a DELETESIGNUP message so the list can be
     * reloaded.
     */
    private RefreshAction mRefreshAction;
    private RefreshView mRefreshView;

    public ActionMyJoinAdapter(Context context, int layoutId, List<ActionItem> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder holder, final ActionItem actionItem, int position) {
        ImageView head = holder.getView(R.id.item_head);
        String url = SolneVexConfig.getZLThumbUrl(actionItem.getAction_img(), 300);
        GlideUtils.loadImageRoundGray(mContext, url, head);

        holder.setText(R.id.item_title, actionItem.getAction_title());

        holder.setText(R.id.tv_address, actionItem.getAction_address());
        String formatYear = DateUtil.formatYear(actionItem.getAction_starttime());
        holder.setText(R.id.item_time, formatYear);

        TextView tvState = holder.getView(R.id.item_state);

        // The label always shows the raw state text, with no mapping from a numeric status.
        String stateStr = actionItem.getAction_stateStr();
        tvState.setText(stateStr);

        boolean isAlreadySign = actionItem.isIs_already_sign();
        ActivityOperation operation = holder.getView(R.id.operation);
        // Clears buttons left from an earlier binding of this reused holder, so they don't
        // accumulate.
        operation.removeAllViews();

        // The state text is matched exactly against string resources. Text that matches none of
        // them falls to the last branch, which offers only the attendance button.
        if (mContext.getResources().getString(R.string.action_already_over).equals(stateStr)) {
            operation.addItem(mContext.getString(R.string.action_view_registration), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActionAttendanceActivity.class);
                    // The id is passed as a String extra by appending an empty string, so the
                    // receiving screen reads it as text.
                    intent.putExtra("actionId", actionItem.getAction_id() + "");
                    mContext.startActivity(intent);
                }
            });
        } else if (mContext.getResources().getString(R.string.action_in_activity).equals(stateStr)) {
            // Cancel sign-up appears only when the user is already signed up, and the request goes
            // out only after the user confirms in the dialog.
            if (isAlreadySign) {
                operation.addItem(mContext.getString(R.string.action_cancel_sign_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
                        zlDialog.setTitle(mContext.getResources().getString(R.string.action_is_cancel_sign_up));
                        zlDialog.setConfirm(mContext.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteSignup(actionItem);
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();
                    }
                });
            }
            operation.addItem(mContext.getString(R.string.action_view_registration), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActionAttendanceActivity.class);
                    intent.putExtra("actionId", actionItem.getAction_id() + "");
                    mContext.startActivity(intent);
                }
            });

        } else if (mContext.getResources().getString(R.string.action_enrollment).equals(stateStr)) {
            // The enrollment state offers the same buttons as the in-activity state.
            if (isAlreadySign) {
                operation.addItem(mContext.getString(R.string.action_cancel_sign_up), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
                        zlDialog.setTitle(mContext.getResources().getString(R.string.action_is_cancel_sign_up));
                        zlDialog.setConfirm(mContext.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteSignup(actionItem);
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();
                    }
                });
            }
            operation.addItem(mContext.getString(R.string.action_view_registration), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActionAttendanceActivity.class);
                    intent.putExtra("actionId", actionItem.getAction_id() + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            operation.addItem(mContext.getString(R.string.action_view_registration), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActionAttendanceActivity.class);
                    intent.putExtra("actionId", actionItem.getAction_id() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void setRefreshView(RefreshView refreshView) {
        mRefreshView = refreshView;
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread. It acts only on
     * DELETESIGNUP and ignores other codes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.DELETESIGNUP:
                    ToastUtils.toast("取消报名成功！");
                    // Refreshes through the host callback instead of editing the list, since this
                    // adapter keeps no row index.
                    mRefreshAction.refreshAction();
                    break;
            }
        }
    };

    /**
     * Sends the action id, the stored park id and, when a saved user exists, User_id as a GET
     * request. The handler receives the response under DELETESIGNUP.
     */
    private void deleteSignup(ActionItem actionBean) {
        String url = SolneVexConfig.getApiUrl("/api/action/DeleteSignup");
        HttpParams params = new HttpParams();
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);

        User user = SharedUtils.getUser(mContext);
        if (null != user) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.DELETESIGNUP);
    }

    /**
     * Callback a host can supply through setRefreshView.
     */
    public interface RefreshView {
        void refreshView();
    }

    public void setRefreshActionCallBack(RefreshAction refreshAction) {
        mRefreshAction = refreshAction;
    }


    /**
     * Callback the handler calls after a sign-up is cancelled, so the host can reload its data.
     */
    public interface RefreshAction {
        void refreshAction();
    }
}
