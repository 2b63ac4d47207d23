/*
 * Shows a paged, pull-to-refresh list of month-card renewal records for the current park and user.
 * initData builds the adapter and its empty-view wrapper, reads the intent extras and requests
 * page 1. onRefresh resets to page 1, and onLoadMore advances currentPage before calling
 * getMonthCardList. Responses land in onSuccessData, which replaces the list on page 1 and appends
 * on later pages, while onFail stops the spinners and rolls back the page counter after a failed
 * load-more. mFeeRecordLists is shared by the adapter, the item-click handler and the response
 * handler, and tapping a row opens the order detail for that record's order number.
 */
package com.solnevex.parking.view.my;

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
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.RenewalFeeRecord;
import com.solnevex.parking.view.ParkingMonthCardOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkCardRecordDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private String mCarNum;
    private int mMonthCardType;

    /**
     * Fills the rows only; the RecyclerView is given mEmptyWrapper instead, so change
     * notifications go through the wrapper.
     */
    private ParkCardRecordAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Handed to the adapter in bindAdapter and afterwards only cleared and appended in place,
     * never reassigned.
     */
    private List<RenewalFeeRecord> mFeeRecordLists = new ArrayList<>();
    /**
     * One-based page index: onRefresh resets it, onLoadMore advances it, and onFail steps it back.
     */
    private int currentPage = 1;
    /**
     * Total page count from the last successful response; it stays zero until the first response
     * arrives.
     */
    private int totalPager;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_card_record_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.parking.R.string.parking_card_renew_record));
        // Must run before initEmptyView, because the wrapper built there wraps mAdapter.
        bindAdapter();
        initEmptyView();
        mCarNum = getIntent().getStringExtra("car_num");
        mMonthCardType = getIntent().getIntExtra("month_card_type", 0);
        // The extras are read before the request because mMonthCardType decides which companyId is
        // sent.
        getMonthCardList();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // mAdapter is created in bindAdapter during initData, so this listener relies on initData
        // having run first. The click position indexes mFeeRecordLists directly.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intentOrder = new Intent(mActivity, ParkingMonthCardOrderDetailActivity.class);
                intentOrder.putExtra("orderNo", mFeeRecordLists.get(position).getCarMonthcardOrder());
                startActivity(intentOrder);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        int i = v.getId();
        if (i == com.solnevex.parking.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mRecyclerView.setBackgroundResource(com.solnevex.parking.R.color.background);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter = new ParkCardRecordAdapter(this, com.solnevex.parking.R.layout.parking_card_record_item, mFeeRecordLists);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tvEmpty = emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        emptyView.setBackgroundResource(com.solnevex.parking.R.color.white);
        tvEmpty.setText("暂无续费记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and onSuccessData then clears the old rows before
        // adding the new ones.
        currentPage = 1;
        getMonthCardList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. With totalPager 3 and currentPage 3, the counter
        // becomes 4, which is greater than 3, so it is clamped back to 3, the spinner stops and
        // the footer shows the end.
        currentPage++;
        if (currentPage <= totalPager) {
            getMonthCardList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private class ParkCardRecordAdapter extends CommonAdapter<RenewalFeeRecord> {

        private ParkCardRecordAdapter(Context context, int layoutId, List<RenewalFeeRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, RenewalFeeRecord item, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_car_num, StringUtils.getShowCarName(item.getCarNum()));
            // The amount is prefixed with a yen sign before display.
            holder.setText(com.solnevex.parking.R.id.tv_price, "\u00a5" + StringUtils.holdDecimal(item.getCarMonthcardAmount()));
            holder.setText(com.solnevex.parking.R.id.tv_time, DateUtil.format(item.getCreateTime(), DateUtil.PATTERN_MD_HM));
            holder.setText(com.solnevex.parking.R.id.tv_parking_name, item.getAreaName());
        }
    }


    private void getMonthCardList() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardOrder/getParkMonthOrderUserPageList");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("filter", "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("pageNo", currentPage);
        // Type 1 sends the stored park company id, which defaults to "0"; every other type sends
        // -1.
        if (mMonthCardType == 1) {
            String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "0");
            params.put("companyId", companyId);
        } else {
            params.put("companyId", -1);
        }
        params.put("monthcardType", mMonthCardType);
        params.put("carNo", "");
        params.put("userId", LoginUtils.getUserId(this));
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String data = result.getRepData();
                // Only a non-empty payload is parsed into a page result.
                if (StringUtils.isNotEmpty(data)) {
                    Result<RenewalFeeRecord> mItems = ZLJson.page(result.getRepData(), RenewalFeeRecord.class);
                    onSuccessData(mItems);
                }
            }

            @Override
            public void onError(NetBean se) {
                super.onError(se);
                onFail();
            }

            @Override
            public void onNetConned(NetBean se) {
                super.onNetConned(se);
                onFail();
            }
        }, false);
    }

    private void onSuccessData(Result<RenewalFeeRecord> parkingCardListRecord) {
        if (parkingCardListRecord != null) {
            totalPager = parkingCardListRecord.getTotalPage();
            // Clearing only on page 1 lets a refresh replace the rows while later pages append.
            if (currentPage == 1) {
                mFeeRecordLists.clear();
            }

            if (parkingCardListRecord.getRows() != null && parkingCardListRecord.getRows().size() > 0) {
                mFeeRecordLists.addAll(parkingCardListRecord.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // For example, with totalPager 2, loading page 2 shows the end footer.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Notifying the wrapper lets it switch between the empty view and the rows.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    public void onFail() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        // The page is rolled back only for a failed load-more, so the next load-more retries the
        // same page. For example, a move from page 2 to 3 that fails returns to 2.
        if (mSwipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }
}
