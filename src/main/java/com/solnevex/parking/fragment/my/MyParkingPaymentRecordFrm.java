/*
 * Shows the user's parking month-card payment records as a paged list with pull-to-refresh and
 * load-more. Page 1 is requested when the base fragment reports first visibility. Refresh and
 * load-more also go through getMonthCardList, whose callback parses the page and hands it to
 * onSuccessData to replace or extend mRecordList. The list and currentPage/totalPager are state
 * shared by these paths, and the adapter is wrapped in an EmptyWrapper so a placeholder appears
 * while the list is empty. Tapping a row opens the order detail screen for that record's order
 * number.
 */
package com.solnevex.parking.fragment.my;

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
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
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

public class MyParkingPaymentRecordFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Backing list shared by the adapter and the click handler; it is cleared by page-1 responses,
     * appended to by later pages, and shown through mEmptyWrapper.
     */
    private List<RenewalFeeRecord> mRecordList = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    private ParkingRecordAdapter mParkingRecordAdapter;
    private View emptyView;
    /**
     * totalPager is the page count from the last successful response and stays 0 until one
     * arrives; currentPage is 1-based and is the value sent as pageNo.
     */
    private int totalPager, currentPage = 1;
    /**
     * Read from the bundle. A value of 1 makes the request send the stored park company id, and
     * any other value sends companyId "-1"; the value is also sent as monthcardType.
     */
    private int mMonthCardType;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, final Bundle bundle) {
        return inflater.inflate(com.solnevex.parking.R.layout.refresh_layout, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mMonthCardType = bundle.getInt("month_card_type");
        }
    }

    @Override
    protected void initData() {
        // bindAdapter must run first because initEmptyView wraps mParkingRecordAdapter; reversing
        // the calls would wrap a null adapter.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is tied to first visibility rather than to view creation; currentPage is still 1
        // here, so the first page is fetched.
        getMonthCardList();
    }

    @Override
    protected void initWidget(View parentView) {
        mSwipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget
                .getLayoutParams();
        // Adds a 10dp margin above and below the list; the cast requires getLayoutParams to return
        // SwipeToLoadLayout.LayoutParams, otherwise it throws ClassCastException.
        layoutParams.topMargin = DensityUtils.dp2px(mContext, 10);
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        mParkingRecordAdapter = new ParkingRecordAdapter(mContext, com.solnevex.parking.R.layout.parking_card_payment_record_item, mRecordList);
        mParkingRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Ignores positions outside mRecordList, for example a click arriving after a
                // refresh cleared the list, which would otherwise throw from get().
                if (position < 0 || position >= mRecordList.size()) {
                    return;
                }
                Intent intentOrder = new Intent(mContext, ParkingMonthCardOrderDetailActivity.class);
                // The detail screen receives the record's month-card order number under the
                // "orderNo" extra.
                intentOrder.putExtra("orderNo", mRecordList.get(position).getCarMonthcardOrder());
                startActivity(intentOrder);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化无数据缺省图
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mParkingRecordAdapter);
        emptyView = View.inflate(mContext, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        // The wrapper shows this view instead of rows whenever the wrapped adapter has no items,
        // so change notifications must go to mEmptyWrapper.
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Stops whichever indicator is active, with the same steps as onFail.
     */
    public void onError() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onSuccessData clear the list before adding the new rows.
        currentPage = 1;
        getMonthCardList();
        // Both indicators are turned off as soon as the request is issued rather than when the
        // response arrives, so the callbacks' own checks then find nothing running.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Worked example: with totalPager 3 and currentPage 3, the increment gives 4, which
        // exceeds 3. The page is then put back to 3 and the footer is marked ended instead of
        // sending a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getMonthCardList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }


    /**
     * 获取停车月卡列表
     */
    private void getMonthCardList() {
        // 初始化url
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardOrder/getParkMonthOrderUserPageList");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("parkId", parkId);
        params.put("filter", "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("pageNo", currentPage);
        if (mMonthCardType == 1) {
            // The company id comes from the stored park user and defaults to "0" when none is
            // saved.
            String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "0");
            params.put("companyId", companyId);
        } else {
            params.put("companyId", "-1");
        }
        params.put("monthcardType", mMonthCardType);
        params.put("carNo", "");
        params.put("userId", LoginUtils.getUserId(getActivity()));
        // Page this request was issued for. The failure handlers compare it with currentPage, so a
        // failed load-more is undone only if no refresh or further load-more has changed the page
        // since. For example, if page 3 fails while currentPage is still 3, it drops back to 2.
        final int requestPage = currentPage;
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                String data = result.getRepData();
                // An empty body leaves the list and page counters unchanged; only the indicators
                // are stopped.
                if (StringUtils.isNotEmpty(data)) {
                    Result<RenewalFeeRecord> mItems = ZLJson.page(result.getRepData(), RenewalFeeRecord.class);
                    onSuccessData(mItems);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks stop the indicators and step a failed load-more page back,
                // so the same page is requested again next time.
                if (currentPage == requestPage && requestPage > 1) {
                    currentPage--;
                }
                // The outer-class qualifier makes the call go to the fragment's onFail.
                MyParkingPaymentRecordFrm.this.onFail();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (currentPage == requestPage && requestPage > 1) {
                    currentPage--;
                }
                MyParkingPaymentRecordFrm.this.onFail();
            }
        }, false);
    }

    /**
     * 列表请求成功
     *
     * @param result
     */
    private void onSuccessData(Result<RenewalFeeRecord> result) {
        if (result != null) {
            // totalPager is taken from every response, so load-more bounds follow the latest
            // count.
            totalPager = result.getTotalPage();
            if (currentPage == 1) {
                // A page-1 response replaces the list; later pages are appended.
                mRecordList.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mRecordList.addAll(result.getRows());
            } else {
                // No rows means there is nothing more to load, so the footer is marked ended.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Example: with totalPager 2, the response for page 2 marks the footer ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Notifying the wrapper rather than the inner adapter lets it switch between rows and
            // the empty view.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 请求失败
     */
    public void onFail() {
        // Called by both failure callbacks after any page rollback. It only stops the indicators
        // and leaves the list as it was.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 缴费记录对应的adapter
     */
    private class ParkingRecordAdapter extends CommonAdapter<RenewalFeeRecord> {

        private ParkingRecordAdapter(Context context, int layoutId, List<RenewalFeeRecord> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, RenewalFeeRecord item, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_car_num, StringUtils.getShowCarName(item.getCarNum()));
            // The amount is prefixed with a currency sign and formatted by
            // StringUtils.holdDecimal.
            holder.setText(com.solnevex.parking.R.id.tv_price, "¥" + StringUtils.holdDecimal(item.getCarMonthcardAmount()));
            // The creation time is formatted with DateUtil.PATTERN_MD_HM.
            holder.setText(com.solnevex.parking.R.id.tv_time, DateUtil.format(item.getCreateTime(), DateUtil.PATTERN_MD_HM));
            holder.setText(com.solnevex.parking.R.id.tv_parking_name, item.getAreaName());
        }
    }
}
