/*
 * Shows the processing log of one workflow instance as a vertical timeline in which the first
 * entry is highlighted. The instance serial number and park id come from the arguments. initData
 * builds the adapter over list and then requests the log once; a non-empty reply is appended to
 * list and the adapter is notified. Each row is formatted in convert, which splits the audit time
 * into a date line and a time line, and hides the handler, result and comment lines for a finished
 * node of type 9.
 */
package com.solnevex.property.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.solnevex.property.bean.AuditRecordItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PropertyAuditRecordFragment extends BaseFragment {

    @BindView(R.id.iv_tip)
    RecyclerView mRecyclerView;

    /**
     * Both are read in initBundle and sent unchanged as request parameters; they stay null when no
     * arguments were given.
     */
    private String mInstanceSn;
    private String mParkId;
    private CommonAdapter<AuditRecordItem> mCommonAdapter;
    /**
     * Backing list of mCommonAdapter; only getDataAll fills it, and it appends.
     */
    private List<AuditRecordItem> list = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated against the container but not attached to it, as a fragment's root view must
        // be.
        return inflater.inflate(com.solnevex.property.R.layout.activity_property_audit_record, container, false);
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mInstanceSn = bundle.getString("instance_sn");
            mParkId = bundle.getString("park_id");
        }
    }

    @Override
    protected void initData() {
        bindAdapter();
        getDataAll();
    }

    public void bindAdapter() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not take part in a parent's nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        // Ring sizes are converted from dp once here and captured by the adapter: 9 dp for the
        // first row and 7 dp for all others.
        final int dim_9 = DensityUtils.dp2px(mContext, 9);
        final int dim_7 = DensityUtils.dp2px(mContext, 7);
        mCommonAdapter = new CommonAdapter<AuditRecordItem>(mContext, com.solnevex.property.R.layout.item_audit_record, list) {
            @Override
            protected void convert(ViewHolder holder, AuditRecordItem item, int position) {
                StringBuilder builder = new StringBuilder();
                String timeStr = item.getAudit_time();   //时间
                // The last five characters are taken as the time of day, and the rest is split
                // with "-" as separator; pieces 1 and 2 form the first line, so a value shaped
                // YYYY-MM-DD hh:mm gives MM-DD and then hh:mm. The value must be at least five
                // characters long.
                if (timeStr != null && !"".equals(timeStr)) {
                    String startStr = timeStr.substring(0, timeStr.length() - 5);
                    List<String> arr = StringUtils.splitByComma(startStr.trim(), "-");
                    String endStr = timeStr.substring(timeStr.length() - 5, timeStr.length());
                    // With fewer than three pieces nothing is appended, and the time text ends up
                    // empty.
                    if (arr.size() >= 3) {
                        builder.append(arr.get(1)).append("-").append(arr.get(2)).append("\n");  //月 -日 \n 时-分
                        builder.append(endStr);
                    }
                    holder.setText(com.solnevex.property.R.id.time, builder.toString());
                } else {
                    TextView tvTime = holder.getView(com.solnevex.property.R.id.time);
                    tvTime.setText("");
                }
                holder.setText(com.solnevex.property.R.id.node_name, item.getNode_name());    //节点名称
                // Visibility is set both ways because row views are recycled and may still hold
                // another item's state.
                if (item.isIs_finished() && item.getNode_type() == 9) {
                    holder.setVisible(com.solnevex.property.R.id.audit_user, false);
                    holder.setVisible(com.solnevex.property.R.id.audit_result, false);
                    holder.setVisible(com.solnevex.property.R.id.audit_comments, false);
                } else {
                    holder.setVisible(com.solnevex.property.R.id.audit_user, true);
                    holder.setVisible(com.solnevex.property.R.id.audit_result, true);
                    holder.setVisible(com.solnevex.property.R.id.audit_comments, true);
                }
                holder.setText(com.solnevex.property.R.id.audit_user, "处理人：" + item.getAudit_user()); //处理人
                holder.setText(com.solnevex.property.R.id.audit_result, "处理结果：" + item.getAudit_result()); //处理结果
                String auditComments = item.getAudit_comments();
                // An empty comment hides its line after the block above; a non-empty one only sets
                // text, so it stays hidden for a finished type-9 node.
                if ("".equals(auditComments)) {
                    holder.setVisible(com.solnevex.property.R.id.audit_comments, false);
                } else {
                    holder.setText(com.solnevex.property.R.id.audit_comments, "处理意见：" + auditComments);     //处理意见
                }

                ImageView ring = holder.getView(com.solnevex.property.R.id.ring);
                // Position 0 gets the orange ring, orange time text and the larger ring; layout
                // params are replaced on every bind so that a recycled view always takes the size
                // its position needs.
                if (position == 0) {
                    ring.setImageResource(com.solnevex.property.R.drawable.orange_ring);  //选中
                    holder.setTextColorRes(com.solnevex.property.R.id.time, com.solnevex.property.R.color.new_dark_orange);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9, dim_9);
                    ring.setLayoutParams(layoutParams);
                } else {
                    holder.setTextColorRes(com.solnevex.property.R.id.time, com.solnevex.property.R.color.gray);
                    ring.setImageResource(com.solnevex.property.R.drawable.gray_ring);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_7, dim_7);
                    ring.setLayoutParams(layoutParams);
                }

            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    /**
     * Called once from initData with the stored park id and serial number; the true flag goes
     * unchanged to reqGet as its last argument.
     */
    private void getDataAll() {
        String url = SolneVexConfig.getApiUrl("/api/WfProcess/GetInstLogging");
        HttpParams params = new HttpParams();
        params.put("park_id", mParkId);
        params.put("instance_sn", mInstanceSn);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                List<AuditRecordItem> items = JSONObject.parseArray(result.getRepData(), AuditRecordItem.class);
                // Items are appended without clearing, and a null or empty reply leaves the list
                // as it is; only onSuccess is overridden, so failures fall back to HttpCallback's
                // own handling.
                if (items != null && items.size() > 0) {
                    list.addAll(items);
                    mCommonAdapter.notifyDataSetChanged();
                }

            }
        }, true);

    }


}
