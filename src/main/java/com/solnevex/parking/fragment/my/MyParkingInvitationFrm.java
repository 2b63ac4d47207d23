/*
 * Displays an invitation list in a pull-to-refresh RecyclerView with an empty-view fallback and a
 * button that only shows a coming-soon toast. initWidget sets the layout manager and swipe
 * listeners, initData builds the row adapter and then wraps it, and first visibility, refresh and
 * load-more all go through getDataAll with currentPage set. onSuccess merges a page of items into
 * list, which the adapter shares, and stops the swipe indicators; onError only stops them.
 */
package com.solnevex.parking.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.bean.ShareOrderList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：邀请名单界面
 */
public class MyParkingInvitationFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    public SwipeToLoadLayout swipeToLoadLayout;

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * totalPager comes from the last page result; currentPage is the 1-based page requested next.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private boolean firstVisible;
    /**
     * Shared with myToAllAdapter, so it is cleared and appended in place rather than replaced.
     */
    private List<ShareOrderItem> list = new ArrayList<>();
    /**
     * Created in bindAdapter and wrapped by mEmptyWrapper in initEmptyView.
     */
    MyToAllAdapter myToAllAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.parking.R.layout.my_parking_invitation_layout, null);
    }


    @Override
    @OnClick(R.id.launch_invitation)
    public void limitClick(View view) {
        // Only the launch_invitation view reacts; any other view passed in is ignored.
        if (view.getId() == com.solnevex.parking.R.id.launch_invitation) {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.parking.R.string.coming_soon));
        }
    }

    @Override
    protected void initData() {
        // bindAdapter must come first so initEmptyView wraps a created adapter instead of null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
        getDataAll(true);
    }

    private void initEmptyView() {
        // The RecyclerView is given this wrapper, so onSuccess notifies it rather than the inner
        // adapter.
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);

        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // This fragment receives both pull-down refresh and pull-up load-more events.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void bindAdapter() {
        myToAllAdapter = new MyToAllAdapter(mContext, com.solnevex.parking.R.layout.item_my_parking_invitation, list);

        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    public void onSuccess(ShareOrderList result) {
        if (result != null) {
            // pageCount drives onLoadMore: for example with 4 pages, load-more requests pages 2, 3
            // and 4, then only marks the footer finished.
            totalPager = result.getPageCount();
            List<ShareOrderItem> shareOrderItems = result.getItems();
            // Page 1 replaces earlier rows, so a pull-to-refresh shows only fresh data.
            if (currentPage == 1) {
                list.clear();
            }
            if (shareOrderItems != null && shareOrderItems.size() > 0) {
                list.addAll(shareOrderItems);
            } else {
                // A page with no items marks the empty view visible; rows already in list stay.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // A null result skips this too, leaving any refresh or load-more spinner running.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Same paging rule as the stop-card list: below totalPager the page is increased and
        // fetched, otherwise the footer shows its end (or not, when currentPage already exceeds
        // totalPager) and the spinner stops.
        if (currentPage < totalPager) {
            //加载更多
            currentPage++;
            getDataAll(false);
        } else {
            //数据全部加载完毕
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        currentPage = 1;
        getDataAll(false);
        // Both indicators are stopped right after getDataAll returns, not when a result arrives.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    private void getDataAll(boolean isShowProgress) {
    }


    public class MyToAllAdapter extends CommonAdapter<ShareOrderItem> {

        public MyToAllAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShareOrderItem shareOrderItem, int position) {

        }
    }

}
