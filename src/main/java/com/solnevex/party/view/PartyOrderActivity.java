/*
 * Lists party-fee payment orders in a pull-to-refresh list and opens a detail screen on tap.
 * initData adds three entries to list, and bindPartyAdapter puts PartyTopicAdapter inside an
 * EmptyWrapper on swipeTarget. The adapter reads only each row's position, not the entry, to pick
 * the status and buttons it shows. Refresh and load-more share currentPage and totalPager:
 * onRefresh goes back to page 1, onLoadMore advances only while pages remain, and both call
 * getDataAll. onErrors stops whichever swipe indicator is running.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建服务---缴费订单
 */
public class PartyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.reply_or_delete)
    public SwipeToLoadLayout swipeToLoadLayout;
    private PartyOrderActivity.PartyTopicAdapter mPartyTopicAdapter;
    private EmptyWrapper mPartyTopicEmpty;
    /**
     * Number of pages known to exist. With its start value of 1, a load-more on page 1 finds no
     * further page.
     */
    private int totalPager = 1;
    /**
     * Page last requested, starting at 1. onRefresh resets it and onLoadMore increments it.
     */
    private int currentPage = 1;
    /**
     * The number of entries sets the row count; PartyTopicAdapter never reads an entry's value.
     */
    private List<String> list = new ArrayList<>();
    private boolean load = true;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_order);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_order_pay));
        mSwipeRefreshHeader.setTextColor(com.solnevex.party.R.color.white);
        mSwipeLoadMoreFooter.setTextColor(com.solnevex.party.R.color.white);
        // Each added entry becomes one order row, and row positions 0 to 2 map to the three
        // statuses in PartyTopicAdapter.convert.
        list.add("");
        list.add("");
        list.add("");
        bindPartyAdapter();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // intent stays null for back, so only the iv_more branch, which builds an intent for
        // PartyManageActivity, reaches startActivity.
        Intent intent = null;
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.party.R.id.iv_more) {
            intent = new Intent(PartyOrderActivity.this, PartyManageActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindPartyAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mPartyTopicAdapter = new PartyTopicAdapter(this, com.solnevex.party.R.layout.item_party_order, list);
        mPartyTopicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row opens the same detail screen with no extras, so the clicked position
                // is not passed on.
                Intent intent = new Intent(PartyOrderActivity.this, PartyOrderDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The empty wrapper wraps mPartyTopicAdapter, so it can only be built after the adapter
        // exists.
        initPartyTopicEmptyView();
    }

    //设置缺省界面
    private void initPartyTopicEmptyView() {
        mPartyTopicEmpty = new EmptyWrapper(mPartyTopicAdapter);
        View emptyView = View.inflate(this, com.solnevex.party.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText(getString(com.solnevex.party.R.string.no_data));
        mPartyTopicEmpty.setEmptyView(emptyView);
        // swipeTarget holds the wrapper rather than the inner adapter. When list has no entries,
        // the no_data view fills the list area because of the MATCH_PARENT params.
        swipeTarget.setAdapter(mPartyTopicEmpty);
    }

    /**
     * Pull-to-refresh restarts at page 1 and clears the footer's end-of-list state, so load-more
     * can run again.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, currentPage becomes 3 and a fetch runs.
        // With currentPage 3, the else branch marks the footer as ended and stops the indicator
        // without fetching.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No fetch runs on this path, so the loading indicator is stopped right away.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Stops the refresh or load-more indicator, each only if it is active, so it works whichever
     * gesture started the request.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void getDataAll(boolean show) {
    }

    public class PartyTopicAdapter extends CommonAdapter<String> {

        public PartyTopicAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            // Row text is fixed and identical for all rows; only position changes the output.
            holder.setText(com.solnevex.party.R.id.order_id, "订单号：TA20170502000001");
            holder.setText(com.solnevex.party.R.id.order_create_time, "下单时间：2018-03-02 10:00:00");
            holder.setText(com.solnevex.party.R.id.order_pay_amount, "缴费金额：￥80.00");
            LinearLayout mOrderGrop = (LinearLayout) holder.getView(com.solnevex.party.R.id.ll_order_grop);
            // The button group is hidden on every bind before the switch, because a recycled row
            // from position 0 would otherwise keep it visible.
            mOrderGrop.setVisibility(View.GONE);
            // Position 0 is pending, with cancel and pay buttons that each show a toast; 1 is paid
            // and 2 is cancelled. A row at position 3 or higher gets no order_type text from this
            // method.
            switch (position) { //订单状态：0 待支付 1已支付 2已取消
                case 0:
                    holder.setText(com.solnevex.party.R.id.order_type, "待支付");
                    mOrderGrop.setVisibility(View.VISIBLE);
                    holder.setOnClickListener(com.solnevex.party.R.id.order_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.toast("取消订单");
                        }
                    });
                    holder.setOnClickListener(com.solnevex.party.R.id.order_to_pay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.toast("去支付");
                        }
                    });
                    break;
                case 1:
                    holder.setText(com.solnevex.party.R.id.order_type, "已支付");
                    break;
                case 2:
                    holder.setText(com.solnevex.party.R.id.order_type, "已取消");
                    break;
            }
        }
    }
}
