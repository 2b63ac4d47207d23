/*
 * Lists the policy items passed in the launching Intent under "policyList" and lets the user open
 * one. initData sets the title, builds the RecyclerView with a PolicyResultAdapter over
 * mPolicyItems, wraps that adapter in an EmptyWrapper that carries the empty view, and then fills
 * the list. initWidget attaches the row click listener through mAdapter, so it must run after
 * initRv has created the adapter. Tapping a row opens CompanyPolicyDetailActivity with the item's
 * PEID. Tapping an enabled reservation label opens CompanyPolicyReservationActivity, but only for
 * a logged-in user.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.company.bean.PolicyItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class CompanyMatchingResultActivity extends BaseActivity {

    @BindView(R.id.activity_action_type)
    RecyclerView            mRvResult;
    @BindView(R.id.action_type)
    LinearLayout            mLlResult;
    @BindView(R.id.title)
    TextView                mTitle;
    @BindView(R.id.relativeLayout3)
    TextView                mTvCount;

    private EmptyWrapper mEmptyWrapper;
    private View         mEmptyView;

    /**
     * This list is handed to the adapter in initRv and afterwards only cleared and refilled, never
     * reassigned.
     */
    private List<PolicyItem> mPolicyItems = new ArrayList<>();
    private PolicyResultAdapter    mAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_matching_result);
    }

    @Override
    protected void initData() {
        mTitle.setText("匹配结果");

        initRv();

        initEmptyView();

        setData();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap whose position falls outside mPolicyItems is ignored rather than risking
                // IndexOutOfBoundsException.
                if (position >= 0 && position < mPolicyItems.size()){
                    PolicyItem item = mPolicyItems.get(position);
                    Intent intent = new Intent(mActivity,CompanyPolicyDetailActivity.class);
                    intent.putExtra("id",item.getPEID());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setData() {
        // A missing extra yields null, which skips the whole block: the empty view stays INVISIBLE
        // and the header keeps its layout visibility.
        List<PolicyItem> data = (List<PolicyItem>) getIntent().getSerializableExtra("policyList");

        if (data != null) {
            mPolicyItems.clear();

            // With three items, for example, the list gets three entries, the empty view is
            // hidden, the result header is shown and the count reads "3". An empty list only shows
            // the empty view.
            if (data.size() > 0) {
                mPolicyItems.addAll(data);
                mEmptyView.setVisibility(View.GONE);
                mLlResult.setVisibility(View.VISIBLE);
                mTvCount.setText(""+mPolicyItems.size());
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // The wrapper is notified rather than mAdapter because the wrapper is the adapter
            // attached to the RecyclerView.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({com.solnevex.company.R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.R.id.back) {
            this.finish();
        }
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvResult.setLayoutManager(linearLayoutManager);
        mRvResult.addItemDecoration(new ZLDividerItemDecoration(this, 12, 12));
        // The adapter is only built here; initEmptyView wraps it and attaches it, so it must be
        // called after this method.
        mAdapter = new PolicyResultAdapter(this, com.solnevex.company.R.layout.company_policy_item, mPolicyItems);
    }

    // 初始化 空布局
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        // The empty view starts INVISIBLE so nothing shows before setData decides between VISIBLE
        // and GONE.
        mEmptyView.setVisibility(View.INVISIBLE);
        tvEmpty.setText("暂无政策");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mRvResult.setAdapter(mEmptyWrapper);
    }

    private class PolicyResultAdapter extends CommonAdapter<PolicyItem> {

        private PolicyResultAdapter(Context context, int layoutId, List<PolicyItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final PolicyItem item, int position) {
            holder.setText(com.solnevex.company.R.id.tv_name, item.getPEName());
            holder.setText(com.solnevex.company.R.id.tv_department,"受理部门：" + item.getDeptFullName());
            // When the start time contains the marker text used in the label, only that marker is
            // shown. Otherwise start and end are joined, so "A" and "B" become "A - B".
            if (item.getStartTime().contains("待定")) {
                holder.setText(com.solnevex.company.R.id.tv_time,"申报时间：待定");
            } else {
                String date = item.getStartTime() + " - " + item.getEndTime();
                holder.setText(com.solnevex.company.R.id.tv_time,"申报时间：" + date);
            }

            // Rows are recycled, so the label is reset to hidden and disabled on each bind;
            // without this, a reused row would keep the previous item's button.
            TextView tvReservation = holder.getView(com.solnevex.company.R.id.tv_reservation);
            tvReservation.setVisibility(View.GONE);
            tvReservation.setEnabled(false);

            holder.setText(com.solnevex.company.R.id.tv_state, item.getSeStatusDesc());

            // Only seStatus 1 gets the active background and may show the label. With applyStatus
            // 0 the label is an enabled booking button, with 1 it is a visible but disabled label,
            // and any other value leaves it hidden.
            if (item.getSeStatus() == 1) {
                holder.setBackgroundRes(com.solnevex.company.R.id.tv_state, com.solnevex.company.R.drawable.black_small_shape);

                switch (item.getApplyStatus()) {
                    case 0:
                        tvReservation.setText("预约\n申报");
                        tvReservation.setEnabled(true);
                        tvReservation.setVisibility(View.VISIBLE);
                        tvReservation.setBackgroundResource(com.solnevex.company.R.drawable.blue_big_shape_selector);
                        break;
                    case 1:
                        tvReservation.setText("已申报");
                        tvReservation.setVisibility(View.VISIBLE);
                        tvReservation.setBackgroundResource(com.solnevex.company.R.drawable.blue_light_big_shape);
                        break;
                }
            } else {
                holder.setBackgroundRes(com.solnevex.company.R.id.tv_state, com.solnevex.company.R.drawable.black_enable_small_shape);
            }

            // The listener is set on every row, but a disabled view does not deliver clicks, so
            // only the applyStatus 0 case reaches it. If the user is not logged in, no screen is
            // started here.
            holder.setOnClickListener(com.solnevex.company.R.id.tv_reservation, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, CompanyPolicyReservationActivity.class);
                        intent.putExtra("id", item.getPEID());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
