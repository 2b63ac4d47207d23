/*
 * Shows the user's month-card stop requests as a paged, pull-to-refresh list and lets a pending
 * request be cancelled after a confirm dialog. initBundle reads the card type, initData builds the
 * row adapter and the empty-view wrapper, and the first time the fragment becomes visible page 1
 * is fetched with a progress dialog. Refresh and load-more only move currentPage and call
 * getUserPageList, whose callback stops the swipe indicators and passes the parsed page to
 * onSuccessData, which rewrites mStopCards in place. currentPage and totalPager are shared between
 * these paths, and a failed request rolls currentPage back.
 */
package com.solnevex.parking.fragment.my;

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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.bean.StopCard;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingCardStopFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private MultiItemTypeAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Total page count from the last response; starting at 1 makes a load-more before any response
     * treat page 1 as the last page.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request next; onLoadMore raises it before the call and the error path lowers
     * it again.
     */
    private int currentPage = 1;
    /**
     * Same list instance the adapter renders, so it is only cleared and appended, never replaced.
     */
    private List<StopCard> mStopCards = new ArrayList<>();
    /**
     * Sent as the request's type; stays -1 when no bundle arrives, and any non-zero value makes
     * the request use the stored company id.
     */
    private int mMonthCardType = -1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.parking.R.layout.refresh_layout, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // getInt gives 0 when the key is absent, so a bundle without it yields type 0 rather
            // than the -1 default.
            mMonthCardType = bundle.getInt("month_card_type");
        }
    }


    @Override
    protected void initData() {
        // bindAdapter must run first: initEmptyView wraps mAdapter, which would still be null
        // otherwise.
        bindAdapter();

        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Only the first load shows the progress dialog; refresh and load-more rely on the swipe
        // indicators.
        getUserPageList(true);
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        // The cast requires the list's direct parent to be a SwipeToLoadLayout, otherwise it
        // throws ClassCastException.
        SwipeToLoadLayout.LayoutParams params = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        params.bottomMargin = DensityUtils.dp2px(mContext, 10.0F);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        mAdapter = new ParkingCarItemDelegate(mContext, com.solnevex.parking.R.layout.parking_card_stop_item, mStopCards);

    }

    private void initEmptyView() {
        // The RecyclerView gets the wrapper, not mAdapter, so it can show the no-data view while
        // the list is empty; changes must therefore be announced through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);

        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessData(Result<StopCard> result) {
        if (result != null) {
            // For example, with totalPage 3 and currentPage 3, the check below marks the footer as
            // at its end after the rows are added.
            totalPager = result.getTotalPage();
            if (currentPage == 1) {
                mStopCards.clear();
            }
            // Either an empty page or reaching the last page marks the footer as finished; both
            // can fire on the same response.
            if (result.getRows() != null && result.getRows().size() > 0) {
                mStopCards.addAll(result.getRows());
            } else {
                //数据全部加载完毕
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            if (currentPage == totalPager) {
                //数据全部加载完毕
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Only stops the indicators.
     */
    public void onError() {
        // Leaves mStopCards and the shown rows unchanged; only the refresh and load-more spinners
        // are stopped.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: currentPage 2 of 3 requests page 3; at 3 of 3 no request is sent and the footer
        // shows its end. The inner else only runs when currentPage exceeds totalPager, such as
        // after a response reporting 0 pages.
        if (currentPage < totalPager) {
            //加载更多
            currentPage++;
            getUserPageList(false);
        } else {
            //数据全部加载完毕
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // The load-more spinner must be stopped here because no request callback will do it.
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        currentPage = 1;
        // No progress dialog because the pull-down header already shows activity; a failure leaves
        // currentPage at 1.
        getUserPageList(false);
    }

    /**
     * 获取报停列表
     */
    private void getUserPageList(boolean isShowProgress) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardStop/getMyParkMonthCardStopPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // companyId defaults to 1 and is overwritten below for every type except 0 with the stored
        // park company id, itself defaulting to 0.
        params.put("companyId", "1");
        params.put("userId", LoginUtils.getUserId(getActivity()));
        params.put("type", mMonthCardType);
        if (mMonthCardType != 0) {
            String companyId = (String) SharedUtils.getWithParkUser(mContext,
                    "park_company_id", "0");
            params.put("companyId", companyId);
        }
        params.put("parkId", SharedUtils.getParkId(mContext));
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean res) {
                // Indicators are stopped before the page is parsed and applied, so onSuccessData
                // need not touch them.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                Result<StopCard> result = ZLJson.page(res.getRepData(), StopCard.class);
                onSuccessData(result);

            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Undoes onLoadMore's increment so the next load-more retries the same page; page
                // 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                MyParkingCardStopFrm.this.onError();
            }
        }, isShowProgress);

    }

    /**
     * 取消报停
     */
    private void cancel(int id) {
        // Sets the chosen stop record's stopStatus to 6 and, on success, reloads from page 1 so
        // the row shows its new state; a failure is left to HttpCallback's default handling.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardStop/updateParkMonthCardStopStatus");
        final Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("stopStatus", 6);
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                onRefresh();
            }
        }, true);
    }

    /**
     * Fills one stop-request row: car name, area, application time and stop period, then a status
     * colour and a cancel button.
     */
    private class ParkingCarItemDelegate extends CommonAdapter<StopCard> {

        private ParkingCarItemDelegate(Context context, int layoutId, List<StopCard> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final StopCard stopCard, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_name, StringUtils.getShowCarName(stopCard.getCarNo()));
            holder.setText(com.solnevex.parking.R.id.tv_parking_name, stopCard.getAreaName());
            holder.setText(com.solnevex.parking.R.id.tv_time, "申请时间：" + DateUtil.format(stopCard.getCreateTime(), DateUtil.PATTERN_YMD_HMS));
            holder.setText(com.solnevex.parking.R.id.tv_stop_time, "报停时间："
                    + DateUtil.format(stopCard.getStopBeginTime(), DateUtil.PATTERN_YMD)
                    + " - "
                    + DateUtil.format(stopCard.getStopEndTime(), DateUtil.PATTERN_YMD));

            int stopStatus = stopCard.getStopStatus();
            // Rows are recycled, so colour and cancel visibility are reset before the switch;
            // without this a reused status-1 row would keep its orange text and cancel button.
            holder.setVisible(com.solnevex.parking.R.id.tv_cancel, false);
            holder.setTextColorRes(com.solnevex.parking.R.id.tv_state, com.solnevex.parking.R.color.black);
            holder.setText(com.solnevex.parking.R.id.tv_state, stopCard.getStopStatusDesc());
            // Only status 1 shows cancel; statuses 1 to 4 each get a colour and any other value
            // stays black.
            switch (stopStatus) {
                case 1:
                    holder.setTextColorRes(com.solnevex.parking.R.id.tv_state, com.solnevex.parking.R.color.orange);
                    holder.setVisible(com.solnevex.parking.R.id.tv_cancel, true);
                    break;
                case 2:
                    holder.setTextColorRes(com.solnevex.parking.R.id.tv_state, com.solnevex.parking.R.color.red_1);
                    break;
                case 3:
                    holder.setTextColorRes(com.solnevex.parking.R.id.tv_state, com.solnevex.parking.R.color.blue);
                    break;
                case 4:
                    holder.setTextColorRes(com.solnevex.parking.R.id.tv_state, com.solnevex.parking.R.color.car_green);
                    break;
            }

            // The listener is reattached on every bind so it captures this row's stopCard, not the
            // one the recycled holder showed before.
            holder.setOnClickListener(com.solnevex.parking.R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final ZLBaseDialog dialog = new ZLBaseDialog(mContext);
                    dialog.builderTipDialog();
                    dialog.setTitle("是否取消报停？");

                    dialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The dialog is closed first, then the cancel request runs with a
                            // progress dialog.
                            cancel(stopCard.getId());
                        }
                    });
                    dialog.show();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another screen returning RESULT_OK for REQUEST_REFRESH reloads the list from page 1.
        if (requestCode == ZLConstants.REQUEST_REFRESH
                && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }

    }
}
