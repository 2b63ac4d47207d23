/*
 * Lists the current user's parking-space share orders in a paged list with pull-to-refresh.
 * initData wires the RecyclerView and the SwipeToLoadLayout listeners, wraps the adapter in an
 * EmptyWrapper and then requests page 1. Refresh and load-more send the same request with a
 * different page number. Each successful reply stops the spinners, sets currentPage to the page
 * that was requested and passes the rows to onSuccessData, which replaces the list on page 1 and
 * appends on later pages. mShareItems is the list the adapter draws from, and bindAdapter must run
 * before initEmptyView because the wrapper takes mAdapter.
 */
package com.solnevex.parking.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BLUtils;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.MyShareOrderItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingShareFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Total page count from the last reply. It starts at 1, so a load-more before any reply only
     * marks the end of the list.
     */
    private int totalPager = 1; //总页数
    /**
     * 1-based number of the last page loaded; only onRefresh and successful replies change it.
     */
    private int currentPage = 1; //当前页
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private ParkingSpaceAdapter mAdapter;

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    /**
     * The same list object is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<MyShareOrderItem> mShareItems = new ArrayList<>();


    @Override
    protected void initData() {
        bindAdapter();
        initEmptyView();
        getBluetoothLockOrder(true);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.parking_card_share, container, false);
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter = new ParkingSpaceAdapter(mContext, R.layout.parking_card_share_item, mShareItems);
    }

    /**
     * 空数据
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        // The empty view starts invisible so that "no data" does not show before the first reply;
        // onSuccessData makes it visible when a page comes back empty.
        mEmptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(mEmptyView);
        // The RecyclerView gets the wrapper rather than mAdapter, so change notifications go
        // through mEmptyWrapper.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * @param result
     * @desc 成功回调数据
     */
    public void onSuccessData(Result<MyShareOrderItem> result) {
        // A null result changes nothing, not even totalPager.
        if (result != null) {
            totalPager = result.getTotalPage();
            // Page 1 replaces the list, so a refresh does not append copies of rows it already
            // shows.
            if (currentPage == 1) {
                mShareItems.clear();
            }

            if (result.getRows() != null && result.getRows().size() > 0) {
                mShareItems.addAll(result.getRows());
            } else {
                // An empty page marks the footer as ended. For example, a reply with totalPage 0
                // on page 1 never matches the check below, so this branch is what stops further
                // loading.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // For example, with totalPage 3 the reply for page 3 sets the end flag, so load-more
            // stops requesting.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 获取失败
     */
    public void onError() {
        // Only the spinners stop; the list and currentPage stay as they were, so a retry requests
        // the same page again.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With currentPage 2 and totalPager 5, this requests page 3. The counter moves only when
        // the reply arrives.
        if (currentPage < totalPager) {
            currentPage++;
            getBluetoothLockOrder(false);
            currentPage--;
        } else {
            // Reached when currentPage is at or past totalPager. It can be past after a reply with
            // totalPage 0, and in that case the end flag is cleared rather than set.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is sent on this path, so the load-more spinner has to be stopped here.
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccessData clear the list when the reply arrives.
        currentPage = 1;
        getBluetoothLockOrder(false);
    }


    /**
     * 获取分享我的车位列表
     */
    private void getBluetoothLockOrder(boolean showProgress) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarBluetoothLockOrder/getParkCarBluetoothLockOrderByShareUserPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        // The page is captured before onLoadMore decrements currentPage, so the callback knows
        // which page it received.
        final int requestedPage = currentPage;
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("eq_parkId", SharedUtils.getParkId(mContext));
        // The order type and status filters are fixed, and the user id is added only when a user
        // is stored; otherwise the query goes out without it.
        params.put("eq_orderType", 1);
        params.put("eq_orderTypeStatus", 0);
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("eq_useUserId", user.getUser_id());
        }


        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                Result<MyShareOrderItem> data = ZLJson.page(res.getRepData(), MyShareOrderItem.class);
                // Setting the page here rather than in onLoadMore leaves currentPage unchanged
                // when a request fails.
                currentPage = requestedPage;
                onSuccessData(data);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                MyParkingShareFragment.this.onError();
            }
        }, showProgress);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A REQUEST_REFRESH result with RESULT_OK reloads the list from page 1.
        if (requestCode == ZLConstants.REQUEST_REFRESH) {
            if (Activity.RESULT_OK == resultCode) {
                onRefresh();
            }
        }
    }

    private class ParkingSpaceAdapter extends CommonAdapter<MyShareOrderItem> {
        private ParkingSpaceAdapter(Context context, int layoutId, List<MyShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final MyShareOrderItem item, int position) {
            TextView tvRenewals = (TextView) holder.getView(R.id.tv_renewals);
            // Both times are reformatted from the date-time pattern with seconds to the shorter
            // one without seconds.
            String startTime = DateUtil.formatString(item.getSubscribeStartTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            String endTime = DateUtil.formatString(item.getSubscribeEndTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(R.id.tv_time, startTime + ' ' + "-" + ' ' + endTime);
            // An isDelay of 1 marks the order as expired: the name gets an expired suffix and the
            // renew button is hidden. Any other value shows the button.
            if (item.getIsDelay() == 1) {
                tvRenewals.setVisibility(View.GONE);
                holder.setText(R.id.tv_name, item.getCarCarportName() + "(已过期)");
            } else {
                tvRenewals.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_name, item.getCarCarportName());
            }
            // A new listener is set on every bind, so a recycled row acts on the item it now
            // shows.
            tvRenewals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Renewal runs only after location permission is granted, and the item's sn is
                    // set as the Bluetooth MAC before downBL is called.
                    PermissionUtils.requestLocation(getActivity(), new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            BLUtils.getManager().setBleMac(item.getSn());
                            BLUtils.getManager().downBL();
                        }
                    });
                }
            });
        }
    }

}
