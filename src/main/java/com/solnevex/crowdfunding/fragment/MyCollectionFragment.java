/*
 * Lists the user's collected crowdfunding items in a list with pull-to-refresh and load-more, and
 * opens the detail screen for a tapped item. initData creates a presenter with this fragment and
 * builds the item adapter. It wraps that adapter so an empty list shows an empty-state view, then
 * asks the presenter for data. Refresh and load-more gestures are forwarded to the presenter. The
 * fragment exposes its item list and a notify method that refreshes through the wrapper.
 */
package com.solnevex.crowdfunding.fragment;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.adapter.CrowFundingListAdapter;
import com.solnevex.crowdfunding.presenter.MyCollectionFrmPresenter;
import com.solnevex.crowdfunding.view.CrowdFundingDetailActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    public
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    public
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    public
    @BindView(R.id.relative_title)
    SwipeToLoadLayout mSwipeLayout;

    /**
     * getDataList returns this same instance, not a copy, and bindAdapter builds the adapter from
     * it.
     */
    public List<CrowdItem> mCrowdItems = new ArrayList<>();
    private CrowFundingListAdapter crowFundingListAdapter;

    private MyCollectionFrmPresenter myCollectionFrmPresenter;
    /**
     * Wraps crowFundingListAdapter and is the adapter actually set on the RecyclerView.
     * Notifications go through it so the empty view can appear or disappear.
     */
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.refresh_layout_clip, null);
    }


    @Override
    protected void initData() {
        // bindAdapter must run before initEmptyView, which wraps the adapter, and both must run
        // before getDataAll starts the first load. initWidget also dereferences
        // crowFundingListAdapter, so it depends on bindAdapter having run.
        myCollectionFrmPresenter = new MyCollectionFrmPresenter(this);
        bindAdapter();
        initEmptyView();

        myCollectionFrmPresenter.getDataAll();
    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(crowFundingListAdapter);
        View empty = View.inflate(mContext, com.solnevex.crowdfunding.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions lets the empty view fill the list area.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(para);
        TextView tv = (TextView) empty.findViewById(com.solnevex.crowdfunding.R.id.empty_tv);
        tv.setText("暂无收藏");
        mEmptyWrapper.setEmptyView(empty);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // The fragment itself is both the refresh listener and the load-more listener, and it
        // forwards each event to the presenter.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);
        crowFundingListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mCrowdItems directly. Any exception, such as one from a stale
                // position, is printed and the tap is ignored.
                try {
                    Intent intent = new Intent(mContext, CrowdFundingDetailActivity.class);
                    intent.putExtra("crowd_id", mCrowdItems.get(position).getCrowd_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        crowFundingListAdapter = new CrowFundingListAdapter(mContext, com.solnevex.crowdfunding.R.layout.crowd_funding_item, mCrowdItems);
        crowFundingListAdapter.setItemTypeVisible(false);
    }

    @Override
    public void onLoadMore() {
        myCollectionFrmPresenter.onLoadMore();
    }

    @Override
    public void onRefresh() {
        myCollectionFrmPresenter.onRefresh();
    }

    public void notifyDataSetChanged() {
        // Goes through the wrapper rather than the inner adapter, so the wrapper decides again
        // between the items and the empty view.
        mEmptyWrapper.notifyDataSetChanged();
    }

    public List<CrowdItem> getDataList() {
        // Returns the live list, so changes made through it show once notifyDataSetChanged is
        // called.
        return this.mCrowdItems;
    }

}
