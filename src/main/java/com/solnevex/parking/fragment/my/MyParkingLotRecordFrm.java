/*
 * Shows the current user's parking payment orders for the stored park as tappable cards, and opens
 * the order detail screen for the tapped row. initData builds the adapter and then wraps it in an
 * EmptyWrapper, which becomes the RecyclerView's adapter. Because initEmptyView reads
 * mParkingRecordAdapter, that order of calls is required. The first visibility and each
 * pull-to-refresh call getParkCarOrderPage, whose POST response is passed to onSuccessData.
 * onSuccessData refills mRecordList, the list shared with the adapter, and notifies through the
 * wrapper.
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.bean.ParkCarOrderResp;
import com.solnevex.parking.view.ParkingOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingLotRecordFrm extends ViewPagerFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.template_preview)
    TextView mTvTitle;

    /**
     * Sent as pageNo. It is only ever set to 0 in this class, so each request asks for page 0 with
     * up to 100 rows.
     */
    private int currentPage = 0;
    /**
     * The same instance backs the adapter and the click handler, so it is refilled in place rather
     * than replaced.
     */
    private List<ParkCarOrderResp> mRecordList = new ArrayList<>();
    ParkingRecordAdapter mParkingRecordAdapter;

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.parking_record, null);
    }

    @Override
    protected void initData() {
        bindAdapter();
        /* 初始化无数据空视图 */
        initEmptyView();
    }

    /**
     * Shows the default car's display name in the title, and only when a default car is stored.
     * Otherwise the title's visibility is left unchanged.
     */
    private void initTitle() {
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(getActivity(), "defCar");
        if (defCar != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(StringUtils.getShowCarName(defCar.getCar_name()));
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Passing true asks the first load to show its progress indicator. A refresh passes false
        // instead.
        getParkCarOrderPage(true);
    }

    @Override
    protected void initWidget(View parentView) {

        swipeTarget.setBackgroundResource(R.color.background);
        // The cast requires the RecyclerView's parent to be the SwipeToLoadLayout. The 10 dp
        // bottom margin is converted to pixels for the current screen.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
    }

    private void bindAdapter() {
        mParkingRecordAdapter = new ParkingRecordAdapter(mContext, R.layout.parking_card_record_item, mRecordList);
        mParkingRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside mRecordList are ignored. The order's outTradeNo travels to the
                // detail screen as the "orderNo" extra.
                if (position >= 0 && position < mRecordList.size()) {
                    ParkCarOrderResp parkCarOrderResp = mRecordList.get(position);
                    Intent intent = new Intent(getActivity(), ParkingOrderDetailActivity.class);
                    intent.putExtra("orderNo", parkCarOrderResp.getOutTradeNo());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化EmptyView
     */
    private void initEmptyView() {
        // Must run after bindAdapter, because the wrapper needs the adapter to exist. From here
        // on, notifications go through the wrapper, since it is what the RecyclerView holds.
        mEmptyWrapper = new EmptyWrapper(mParkingRecordAdapter);
        mEmptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // INVISIBLE keeps the view in the layout while hidden. onSuccessData makes it visible when
        // a response has no rows.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(mEmptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Stops whichever indicator is active, either the refresh spinner or the load-more spinner.
     */
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 0 makes the refresh reload the first page. onSuccessData then
        // replaces the list rather than appending to it.
        currentPage = 0;
        getParkCarOrderPage(false);
        // Both indicators are cleared right after the request is issued, not in the response
        // callback.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 获取停车缴费列表信息
     */
    private void getParkCarOrderPage(boolean show) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(mContext);
        // The filters are the stored park id, a fixed payStatus of 1 and a fixed chargeType of -1.
        params.put("eq_parkId", parkId);
        params.put("pageSize", 100);
        params.put("pageNo", currentPage);
        params.put("eq_payStatus", 1);
        params.put("eq_chargeType", -1);
        User user = SharedUtils.getUser(mContext);
        // When no user is stored, eq_createUser is omitted and the query is not narrowed to a
        // creator.
        if (user != null) {
            params.put("eq_createUser", user.getUser_id());
        }
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkCarOrderResp> respResult = ZLJson.page(result.getRepData(), ParkCarOrderResp.class);
                List<ParkCarOrderResp> items = respResult.getRows();
                onSuccessData(items);
            }
        }, show);
    }

    /**
     * Clears and refills the shared list. A null or empty response leaves it empty and shows the
     * empty view. That view is not hidden again here when later rows arrive.
     */
    private void onSuccessData(List<ParkCarOrderResp> items) {
        mRecordList.clear();
        if (items != null && items.size() > 0) {
            mRecordList.addAll(items);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mEmptyWrapper.notifyDataSetChanged();
    }

    /**
     * 停车记录Adapter
     */
    private class ParkingRecordAdapter extends CommonAdapter<ParkCarOrderResp> {

        private ParkingRecordAdapter(Context context, int layoutId, List<ParkCarOrderResp> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ParkCarOrderResp item, int position) {
            holder.setText(R.id.tv_car_num, StringUtils.getShowCarName(item.getCarNo()));
            // totalFee is converted to a long and formatted by holdDecimalByParking, then prefixed
            // with the yuan sign.
            holder.setText(R.id.tv_price, "¥" + StringUtils.holdDecimalByParking(item.getTotalFee().longValue()));
            // createTime is read as PATTERN_YMD_HMS and shown in PATTERN_YMD_HM.
            String time = DateUtil.formatString(item.getCreateTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(R.id.tv_time, time);
            holder.setText(R.id.tv_parking_name, item.getParkName());
        }
    }
}
