/*
 * Shows a paged, pull-to-refresh list of refund share orders and opens a payment-detail screen
 * when a row is tapped. The swipe layout calls onRefresh and onLoadMore, which set currentPage and
 * ask the presenter for that page. onSuccess and onError receive the outcome and update the shared
 * list, the page count and the layout's indicators. The list is drawn by MyToCollectAdapter inside
 * an EmptyWrapper, so a "no refund" placeholder can appear when there are no rows. initData must
 * run before the first fetch, since it creates the presenter and the adapters.
 */
package com.solnevex.shareres.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.shareres.presenter.MyShareReFundFrmPresenter;
import com.solnevex.shareres.view.ByDayOfflinePayActivity;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByTimeOfflinePayActivity;
import com.solnevex.shareres.view.ByTimeOnlinePayActivity;
import com.solnevex.shareres.view.MyShareresActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的共享 退款
 * MyShareReFundFragment
 */
public class MyShareReFundFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.iv_code)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Set to true only in onFragmentFirstVisible. initEmptyView reads it to pick the placeholder's
     * starting visibility, so while it is false the placeholder starts INVISIBLE.
     */
    private boolean firstVisible;

    /**
     * Page count from the latest successful response. Both this and currentPage start at 1, so a
     * load-more before any response fetches nothing.
     */
    private int totalPager = 1;
    /**
     * 1-based number of the page last requested; it moves up in onLoadMore, back down in onError
     * and back to 1 in onRefresh.
     */
    private int currentPage = 1;

    /**
     * Rows on screen. The same object is handed to the adapter and read by index in the click
     * handler, so it is changed in place with clear and addAll rather than replaced.
     */
    private List<ShareOrderItem> list = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private MyToCollectAdapter myToCollectAdapter;
    /**
     * Category read from the hosting MyShareresActivity in initData.
     */
    public int catelog;
    private MyShareresActivity myShareresActivity;
    private MyShareReFundFrmPresenter myShareReFundFrmPresenter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.shareres.R.layout.refresh_layout, null);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundColor(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.background));

        // Registers this fragment so a pull-down calls onRefresh and a pull-up calls onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        myShareReFundFrmPresenter = new MyShareReFundFrmPresenter(this);
        // bindAdapter must run before initEmptyView, because the EmptyWrapper is built around
        // myToCollectAdapter; in the other order it would wrap null.
        bindAdapter();
        initEmptyView();

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        myShareresActivity = (MyShareresActivity) getActivity();
        catelog = myShareresActivity.getCatelog();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;

        // The first fetch asks for page 1 with the flag true; refresh and load-more pass false.
        getDataAll(true);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToCollectAdapter);
        emptyView = View.inflate(mContext, com.solnevex.shareres.R.layout.no_content_view, null);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The placeholder stays INVISIBLE until the fragment has been shown, so the empty message
        // does not appear before any data has arrived. onSuccess makes it visible when a response
        // has no items.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = emptyView.findViewById(com.solnevex.shareres.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.shareres.R.string.no_refund));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void bindAdapter() {
        myToCollectAdapter = new MyToCollectAdapter(mContext, com.solnevex.shareres.R.layout.share_list_item, list);

        myToCollectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the fragment's own list, which is the same object handed to the
                // adapter.
                ShareOrderItem shareOrderItem = list.get(position);
                Intent intent = null;

                int rent_mode = shareOrderItem.getRent_mode();
                //1按天支付，2，按小时支付
                if (rent_mode == 1) {
                    // rent_mode 1 picks a by-day screen and any other value a by-time one.
                    // payment_type 0 picks the offline screen and any other value the online one.
                    // For example, rent_mode 2 with payment_type 1 opens ByTimeOnlinePayActivity.
                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByDayOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByDayOnlinePayActivity.class);
                    }
                } else {

                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByTimeOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByTimeOnlinePayActivity.class);
                    }
                }
                if (intent != null) {
                    // The detail screen receives the order id, the rent mode and a fragment marker
                    // of 1, and is started with request code 2.
                    intent.putExtra("orderId", shareOrderItem.getOrder_id());
                    intent.putExtra("rentMode", rent_mode);
                    intent.putExtra("fragment", 1);
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    /**
     * Shows a toast for statuses 0, 1 and 5; any other status does nothing.
     */
    public void onClick(ShareOrderItem orderItem) {
        switch (orderItem.getStatus()) {
            case 0:
                ToastUtils.toast("付款");
                break;
            case 1:
                ToastUtils.toast("取消预约");
                break;
            case 5:
                ToastUtils.toast("已退款");
                break;
        }
    }

    public void onSuccess(ShareOrderList mlist) {
        // A null response changes nothing, and the refresh and load-more indicators are left as
        // they are.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<ShareOrderItem> items = mlist.getItems();
            // The list is emptied only when page 1 arrives, so during a refresh the old rows stay
            // on screen until the reply comes. Later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page makes the placeholder visible; the wrapper decides whether it is
                // actually drawn.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked because this one callback serves refresh and load-more.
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
            // A failed load-more steps the page back, so the next pull retries the same page. For
            // example, page 2 of 3 advances to 3, fails, and returns to 2. A failed refresh leaves
            // currentPage at 1.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is fetched only while pages remain. Otherwise the footer shows the end
        // mark when currentPage equals totalPager and clears it when currentPage is larger, such
        // as page 1 against a page count of 0. The loading state is stopped here because no
        // request is made.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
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
        // Resetting to page 1 makes onSuccess replace the list. Clearing the footer's end mark
        // lets paging continue after the reload.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean b) {
        // Depends on initData having created the presenter; the flag is passed through unchanged.
        myShareReFundFrmPresenter.getDataAll(currentPage,b);
    }

    /**
     * Row adapter for share_list_item over the shared list; taps reach the listener set in
     * bindAdapter.
     */
    public class MyToCollectAdapter extends CommonAdapter<ShareOrderItem> {

        public MyToCollectAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, final ShareOrderItem shareOrderItem, int position) {

        }
    }
}
