/*
 * Shows a fixed list of PolicyItem objects passed in through the fragment arguments, with a
 * placeholder when the list is empty, and opens the detail screen for a tapped item. newInstance
 * stores the list in a Bundle, and initBundle reads it back. initData builds the adapter and
 * installs it wrapped in an EmptyWrapper. initWidget attaches the click handler to mAdapter, so it
 * relies on initData having created the adapter first.
 */
package com.solnevex.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.company.adapter.PolicyItemAdapter;
import com.solnevex.company.bean.PolicyItem;
import com.solnevex.company.view.CompanyPolicyDetailActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyPolicyItemBusinessFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the list and initBundle reads it back.
     */
    private static final String BUNDLE_NAME = "cylb_list";
    @BindView(R.id.rv_item)
    RecyclerView mSwipeTarget;
    /**
     * Starts empty and is replaced by the argument list when one is present.
     */
    private List<PolicyItem> mPolicyItems = new ArrayList<>();

    private PolicyItemAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.company_yellow_pager_item, container, false);
    }

    public static CompanyPolicyItemBusinessFragment newInstance(List<PolicyItem> list) {
        CompanyPolicyItemBusinessFragment fragment = new CompanyPolicyItemBusinessFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed List to be Serializable, e.g. an ArrayList; any other List
        // type throws ClassCastException here.
        bundle.putSerializable(BUNDLE_NAME, (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments the empty default list stays in place.
        if (bundle != null) {
            mPolicyItems = (List<PolicyItem>) bundle.getSerializable(BUNDLE_NAME);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initWidget(View view) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside mPolicyItems so the get below cannot throw.
                if (position < 0 || position >= mPolicyItems.size())
                    return;

                PolicyItem policyItem = mPolicyItems.get(position);
                Intent intent = new Intent(mContext, CompanyPolicyDetailActivity.class);
                // The detail screen receives the item's main ID under the extra "id".
                intent.putExtra("id", policyItem.getMainID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(mContext, 20, 20));
        // The adapter is not attached here; initEmptyView installs it on the RecyclerView through
        // the wrapper.
        mAdapter = new PolicyItemAdapter(mContext, com.solnevex.company.R.layout.company_policy_item, mPolicyItems);
    }

    private void initEmptyView() {
        // The wrapper shows mEmptyView in place of rows while the adapter has no items.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
        // Full width and height so the placeholder fills the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        mEmptyView.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无政策");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }
}
