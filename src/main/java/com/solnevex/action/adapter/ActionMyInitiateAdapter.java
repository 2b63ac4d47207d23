/*
 * Binds the user's own initiated activities into a RecyclerView list. Each row shows a gray
 * thumbnail, title, address, start time and a status label, plus a row of buttons chosen by the
 * numeric action_status. Delete, cancel and release clicks store the row position in delIndex and
 * send a POST through NetHelper with a result code. The shared Handler maps that code back to the
 * row, then removes it or rewrites its status locally, asks the fragment to refresh, and toasts.
 * Edit copies the item into an ActionAddParams and opens UseTemplateActivity.
 * setIInitiatedActionFragment must be called before any response arrives or the review button is
 * tapped.
 */
package com.solnevex.action.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.view.ActionRegistrationFormActivity;
import com.solnevex.action.view.ActionReviewActivity;
import com.solnevex.action.view.ActionReviewCreateActivity;
import com.solnevex.action.view.reedit.UseTemplateActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.ActionGuest;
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
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ActivityOperation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionMyInitiateAdapter extends CommonAdapter<ActionItem> {

    private RefreshView mRefreshView;

    /**
     * Hosting fragment. The handler calls its notifyDataSetChanged after a row changes, and the
     * review button starts activities for result through it, so it has to be set before either
     * happens.
     */
    private ActionMyInitiateFragment initiatedActionFragment;

    /**
     * Position of the row that the last delete, cancel, release or edit click acted on, with -1
     * meaning no click yet. One field serves every row, so each response is applied to whichever
     * position was clicked most recently before that response arrived.
     */
    private int delIndex = -1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * list edits and toasts below run on that thread. It receives the messages NetHelper sends
     * with the codes passed in deleteStatus, cancelActionStatusUpdate and actionStatusUpdate.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Delete removes the row from the backing list outright, so later positions shift
                // down by one. For example, deleting row 2 of 5 leaves 4 rows, with the old row 3
                // now at position 2.
                case ZLConstants.DELETESTATUS:
                    if (-1 != delIndex) {
                        mDatas.remove(delIndex);
                        initiatedActionFragment.notifyDataSetChanged();
                    }
                    ToastUtils.toast(context.getString(R.string.action_delete_ok));
                    break;
                // Cancel release sets status 1 locally, so the row re-renders as unreleased with
                // release, delete and edit buttons without reloading from the server.
                case ZLConstants.CANCELACTIONSTATUSUPDATE:
                    if (-1 != delIndex) {
                        mDatas.get(delIndex).setAction_status(1);
                        initiatedActionFragment.notifyDataSetChanged();
                    }

                    ToastUtils.toast(context.getString(R.string.action_cancel_release_success));
                    break;
                // Release sets status 0 locally, so the row re-renders with the pending-audit
                // label and only the cancel-release button.
                case ZLConstants.ACTIONSTATUSUPDATE:
                    if (-1 != delIndex) {
                        mDatas.get(delIndex).setAction_status(0);
                        initiatedActionFragment.notifyDataSetChanged();
                    }

                    ToastUtils.toast(context.getString(R.string.action_release_ok));
                    break;
            }
        }
    };
    private Context context;

    /**
     * Keeps its own context reference because the dialogs and updateData use it, while convert and
     * the request methods use the superclass's mContext.
     */
    public ActionMyInitiateAdapter(Context context, int layoutId, List<ActionItem> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setIInitiatedActionFragment(ActionMyInitiateFragment initiatedActionFragment) {
        this.initiatedActionFragment = initiatedActionFragment;
    }

    @Override
    protected void convert(ViewHolder holder, ActionItem actionItem, int position) {

        ImageView head = holder.getView(R.id.item_head);
        // The thumbnail URL is requested at size 300 and loaded in gray into the head view.
        String url = SolneVexConfig.getZLThumbUrl(actionItem.getAction_img(), 300);
        GlideUtils.loadImageViewGray(mContext, url, head);

        holder.setText(R.id.item_title, actionItem.getAction_title());
        holder.setText(R.id.tv_address, actionItem.getAction_address());
        String formatYear = DateUtil.formatYear(actionItem.getAction_starttime());
        holder.setText(R.id.item_time, formatYear);

        TextView tvState = holder.getView(R.id.item_state);
        ActivityOperation operation = holder.getView(R.id.operation);
        int state = actionItem.getAction_status();
        // Status codes map as follows: 0 shows action_pending_audit, 1 and 7 show
        // action_un_release, 2 shows the server-supplied state text as is, and 3 shows
        // action_already_refuse. Any other value leaves the label's text unchanged from its
        // previous binding.
        switch (state) {
            case 0:
                tvState.setText(mContext.getString(R.string.action_pending_audit));
                break;
            case 1:
            case 7:
                tvState.setText(mContext.getString(R.string.action_un_release));
                break;
            case 2:
                String stateStr = actionItem.getAction_stateStr();
                tvState.setText(stateStr);
                break;
            case 3:
                tvState.setText(mContext.getString(R.string.action_already_refuse));
                break;
        }

        // Clears the buttons added when this reused holder was bound to an earlier row, so buttons
        // don't pile up across bindings.
        operation.removeAllViews();
        addEditView(state, operation, actionItem,position);
    }


    /**
     * Adds the buttons for one status. It returns without adding any when the operation view or
     * the item is null, and adds none for statuses other than 0, 1, 7, 2 and 3. Each listener
     * captures this row's item and its position at bind time.
     */
    private void addEditView(int state, ActivityOperation operation, ActionItem actionItem, int position) {
        if (null == operation || null == actionItem) {
            return;
        }
        switch (state) {
            case 0:
                operation.addItem(mContext.getString(R.string.action_cancel_release), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // delIndex is set before the request is sent so that the handler's
                        // response updates this row.
                        delIndex = position;
                        cancelActionStatusUpdate(actionItem);
                    }
                });
                break;
            case 1:
            case 7:
                operation.addItem(mContext.getString(R.string.action_release), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delIndex = position;
                        actionStatusUpdate(actionItem);
                    }
                });

                // Delete asks for confirmation first. delIndex is set only after the user
                // confirms, so dismissing the dialog leaves the previous index in place.
                operation.addItem(mContext.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
                        zlDialog.setTitle(context.getResources().getString(R.string.action_is_delete_action));
                        zlDialog.setConfirm(context.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delIndex = position;
                                deleteStatus(actionItem);
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();
                    }
                });

                operation.addItem(mContext.getString(R.string.edit), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an update_status of 1 opens the template editor; any other value
                        // shows a fixed tip dialog instead.
                        if (actionItem.getUpdate_status() == 1) {
                            delIndex = position;
                            updateData(actionItem);
                        } else {
                            ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderTipDialog();
                            dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                            dialog.show();
                        }
                    }
                });
                // The registration-form button appears only when the signup count is above zero.
                // For example, a signupnum of 0 hides it and 1 shows it.
                if (actionItem.getAction_signupnum() > 0) {
                    operation.addItem(mContext.getString(R.string.action_view_registration_form), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ActionRegistrationFormActivity.class);
                            intent.putExtra("actionId", actionItem.getAction_id());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 2:
                String stateStr = actionItem.getAction_stateStr();
                // For released items, cancel is offered only while the state text exactly matches
                // the action_enrollment string or one fixed literal. Any other wording from the
                // server hides the button.
                if (mContext.getResources().getString(R.string.action_enrollment).equals(stateStr) || "报名结束".equals(stateStr)) {
                    operation.addItem(mContext.getString(R.string.action_cancel_release), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delIndex = position;
                            cancelActionStatusUpdate(actionItem);
                        }
                    });
                }
                // Released items always get the registration-form button, whatever their signup
                // count.
                operation.addItem(mContext.getString(R.string.action_view_registration_form), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ActionRegistrationFormActivity.class);
                        intent.putExtra("actionId", actionItem.getAction_id());
                        mContext.startActivity(intent);
                    }
                });

                // The review button depends on two more exact state literals. When is_review is 0,
                // it opens the create screen for result with request code 16 through the fragment,
                // so the result goes to the fragment. Otherwise it opens the review screen if
                // review_update_status is 1, or shows a tip dialog.
                if ("活动中".equals(actionItem.getAction_stateStr()) || "已结束".equals(actionItem.getAction_stateStr())) {
                    operation.addItem("精彩回顾", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (actionItem.getIs_review() == 0) {
                                Intent i = new Intent(mContext, ActionReviewCreateActivity.class);
                                i.putExtra("action_id", actionItem.getAction_id());
                                i.putExtra("action_title", actionItem.getAction_title());
                                initiatedActionFragment.startActivityForResult(i, 16);
                            } else {
                                if (actionItem.getReview_update_status() == 1){
                                    Intent i = new Intent(mContext, ActionReviewActivity.class);
                                    i.putExtra("action_id", actionItem.getAction_id());
                                    mContext.startActivity(i);
                                }else {
                                    ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderTipDialog();
                                    dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                                    dialog.show();
                                }

                            }

                        }
                    });
                }
                break;
            // Status 3 offers only delete and edit, with the same confirmation and update_status
            // rules as statuses 1 and 7.
            case 3:
                operation.addItem(mContext.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
                        zlDialog.setTitle(context.getResources().getString(R.string.action_is_delete_action));
                        zlDialog.setConfirm(context.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delIndex = position;
                                deleteStatus(actionItem);
                                zlDialog.dismiss();
                            }
                        });
                        zlDialog.show();
                    }
                });
                operation.addItem(mContext.getString(R.string.edit), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (actionItem.getUpdate_status() == 1) {
                            delIndex = position;
                            updateData(actionItem);
                        } else {
                            ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderTipDialog();
                            dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                            dialog.show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts delete_status 0 along with the action id and the stored park id. User_id is added only
     * when a saved user exists; otherwise the request is sent without it. The handler receives the
     * response under DELETESTATUS.
     */
    private void deleteStatus(ActionItem actionBean) {
        String url = SolneVexConfig.getApiUrl("/api/action/DeleteStatus");
        HttpParams params = new HttpParams();
        params.put("delete_status", 0);
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (null != user) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, handler, ZLConstants.DELETESTATUS);
    }

    private void cancelActionStatusUpdate(ActionItem actionBean) {
        String url = SolneVexConfig.getApiUrl("/api/action/CancelActionStatusUpdate");
        HttpParams params = new HttpParams();
        // Sends the item's current status rather than a new one. Once the handler gets
        // CANCELACTIONSTATUSUPDATE, it sets the local status to 1.
        params.put("action_status", actionBean.getAction_status());
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (null != user) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, handler, ZLConstants.CANCELACTIONSTATUSUPDATE);
    }

    /**
     * Takes the same parameters as cancelActionStatusUpdate but posts to the release endpoint
     * under ACTIONSTATUSUPDATE. On the response, the local status becomes 0.
     */
    private void actionStatusUpdate(ActionItem actionBean) {
        String url = SolneVexConfig.getApiUrl("/api/action/ActionStatusUpdate");
        HttpParams params = new HttpParams();
        params.put("action_status", actionBean.getAction_status());
        params.put("action_id", actionBean.getAction_id());
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        if (null != user) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqPost(mContext, url, params, handler, ZLConstants.ACTIONSTATUSUPDATE);
    }

    /**
     * 编辑模板数据处理
     */
    public void updateData(ActionItem actionBean) {
        // Logs the item, then copies its fields one by one into an ActionAddParams. Only fields
        // set here reach the editor screen.
        ZLLogger.msg("actionBean  --> " + actionBean.toString());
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
        // The id is turned into text by appending an empty string, because this setter takes a
        // String.
        params.setAction_id(actionBean.getAction_id() + "");
        params.setAction_status(actionBean.getAction_status());
        params.setUpdate_status(actionBean.getUpdate_status());

        // Guests are converted by ZLJson.list into a list of ActionGuest before being stored on
        // the params.
        params.setAction_guest(ZLJson.list(actionBean.getAction_guest(), ActionGuest.class));


        Intent intent = new Intent(context, UseTemplateActivity.class);
        Bundle b = new Bundle();
        // Stored as a Serializable extra keyed by the class's simple name, so the receiving screen
        // has to read it back under the same key.
        b.putSerializable(ActionAddParams.class.getSimpleName(), params);
        intent.putExtras(b);
        context.startActivity(intent);

    }

    public void setRefreshView(RefreshView refreshView) {
        mRefreshView = refreshView;
    }

    /**
     * Callback a host can supply through setRefreshView.
     */
    public interface RefreshView {
        void refreshView();
    }
}
