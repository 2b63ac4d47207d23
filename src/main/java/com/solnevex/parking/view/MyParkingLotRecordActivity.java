/*
 * Shows parking orders for the current park, filtered by the stored user when there is one, and
 * opens an order's detail screen on tap. initWidget sets up the list and the refresh listener;
 * initData builds the adapter and its EmptyWrapper, then requests the first page with the show
 * flag on. Every response replaces mRecordList, so only one page of up to 100 orders is held at a
 * time. Refresh requests that same page again without the flag. Load-more has no listener here,
 * and currentPage is only ever set to 0.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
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
import com.solnevex.parking.bean.ParkCarOrderResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyParkingLotRecordActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout swipeToLoadLayout;

    private int currentPage = 0;


    private View emptyView;

    private EmptyWrapper mEmptyWrapper;

    /**
     * The same instance is given to the adapter, and the click listener reads it by position.
     */
    private List<ParkCarOrderResp> mRecordList = new ArrayList<>();
    ParkingRecordAdapter mParkingRecordAdapter;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_record_layout);
    }


    @Override
    protected void initData() {
        mTitle.setText("停车记录");
        bindAdapter();
        initEmptyView();
        getParkCarOrderPage(true);
    }

    @Override
    protected void initWidget() {
        swipeTarget.setBackgroundResource(com.solnevex.parking.R.color.background);
        // The cast assumes swipeTarget sits directly in a SwipeToLoadLayout; the margin is changed
        // on the existing params object, adding 10 dp below the list.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);

    }

    @OnClick(com.solnevex.parking.R.id.back)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mParkingRecordAdapter = new ParkingRecordAdapter(this, com.solnevex.parking.R.layout.parking_card_record_item, mRecordList);
        mParkingRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check keeps get from throwing when the position does not map to a
                // loaded record.
                if (position >= 0 && position < mRecordList.size()) {
                    ParkCarOrderResp parkCarOrderResp = mRecordList.get(position);
                    Intent intent = new Intent(mActivity, ParkingOrderDetailActivity.class);
                    // The detail screen receives the order's out trade number under the "orderNo"
                    // extra.
                    intent.putExtra("orderNo", parkCarOrderResp.getOutTradeNo());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    private void initEmptyView() {
        // Needs mParkingRecordAdapter from bindAdapter, which is why initData calls the two in
        // that order.
        mEmptyWrapper = new EmptyWrapper<>(mParkingRecordAdapter);
        emptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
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
    public void onRefresh() {
        currentPage = 0;
        getParkCarOrderPage(false);
        // The spinners are stopped right after the request is sent rather than when the reply
        // arrives.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * show is passed through to NetHelper.reqPostGateway; initData passes true and onRefresh
     * passes false.
     */
    private void getParkCarOrderPage(boolean show) {
        final String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        // Filters by the park from SharedUtils with payStatus 1 and chargeType -1, and asks for at
        // most 100 rows per request.
        params.put("eq_parkId", parkId);
        params.put("pageSize", 100);
        params.put("pageNo", currentPage);
        params.put("eq_payStatus", 1);
        params.put("eq_chargeType", -1);
        User user = SharedUtils.getUser(this);
        // Without a stored user no creator filter is sent, so the query is not narrowed to one
        // user.
        if (user != null) {
            params.put("eq_createUser", user.getUser_id());
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // ZLJson.page parses the page wrapper; only its rows are used.
                Result<ParkCarOrderResp> respResult = ZLJson.page(result.getRepData(), ParkCarOrderResp.class);
                List<ParkCarOrderResp> items = respResult.getRows();
                onSuccessData(items);

            }
        }, show);
    }

    /**
     * Replaces rather than appends, since only one page is ever requested; a null or empty list
     * leaves mRecordList empty, so the wrapper shows the no-data view.
     */
    private void onSuccessData(List<ParkCarOrderResp> items) {
        mRecordList.clear();
        if (items != null && items.size() > 0) {
            mRecordList.addAll(items);
        }

        mEmptyWrapper.notifyDataSetChanged();
    }

    private class ParkingRecordAdapter extends CommonAdapter<ParkCarOrderResp> {


        private ParkingRecordAdapter(Context context, int layoutId, List<ParkCarOrderResp> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ParkCarOrderResp parkCarOrderResp, int position) {
            holder.setText(com.solnevex.parking.R.id.tv_car_num, StringUtils.getShowCarName(parkCarOrderResp.getCarNo()));
            // totalFee is cut to a long and formatted by holdDecimalByParking before the currency
            // sign is put in front.
            holder.setText(com.solnevex.parking.R.id.tv_price, "¥" + StringUtils.holdDecimalByParking(parkCarOrderResp.getTotalFee().longValue()));
            // The createTime text is parsed with PATTERN_YMD_HMS and rewritten as PATTERN_YMD_HM.
            String time = DateUtil.formatString(parkCarOrderResp.getCreateTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(com.solnevex.parking.R.id.tv_time, time);
            holder.setText(com.solnevex.parking.R.id.tv_parking_name, parkCarOrderResp.getParkName());

        }
    }

}
