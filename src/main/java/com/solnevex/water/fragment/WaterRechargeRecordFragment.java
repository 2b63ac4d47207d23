/*
 * Shows a paged, pull-to-refresh list of the user's recharge orders and lets the user cancel or
 * pay unpaid ones. Every request goes through NetHelper with mHandler as the target. The handler's
 * switch on msg.what turns list responses into rows, and turns cancel or pay results into a reload
 * of page 1. Paging state lives in currentPage and totalPager, which onRefresh, onLoadMore,
 * onResume and the handler all read and write. initData builds the adapter, wraps it in an
 * EmptyWrapper and attaches it, so it must run before initWidget and before any response arrives.
 */
package com.solnevex.water.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.water.bean.WaterRecordBean;
import com.solnevex.water.bean.WaterRecordList;
import com.solnevex.water.view.WaterOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener; both are registered on the SwipeToLoadLayout in
 * initData.
 */
public class WaterRechargeRecordFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.call_iv)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Backing rows for RecordAdapter. The handler clears this list on page 1, appends later pages
     * and then notifies mEmptyWrapper, so adapter positions index straight into it.
     */
    private List<WaterRecordBean> mWaterRecordBeen = new ArrayList<>();
    /**
     * One-based page number sent with each list request. It is reset to 1 by refresh, resume and a
     * successful cancel or pay, and advanced by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Page count from the most recent list response; it stays zero until the first response
     * arrives.
     */
    private int totalPager;
    private RecordAdapter mCommonAdapter;
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.water.R.layout.water_recharge_record, container, false);
    }

    /**
     * Receives each network result keyed by the what code passed to NetHelper, and updates rows,
     * spinners and paging state from it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case ZLConstants.PMS_AMMETER_ORDER_MYORDER_TOLIST:
                    // The list response arrives as a JSON string in obj and is parsed with
                    // fastjson into WaterRecordList. A null parse result leaves the rows and
                    // spinners unchanged.
                    String data = (String) msg.obj;
                    WaterRecordList waterRecordList = JSONObject.parseObject(data, WaterRecordList.class);
                    if (null != waterRecordList) {
                        // Page 1 replaces the rows, so a refresh or resume never duplicates
                        // entries already shown.
                        if (currentPage == 1) {
                            mWaterRecordBeen.clear();
                        }
                        if (null != waterRecordList.getItems() && waterRecordList.getItems().size() > 0) {
                            mWaterRecordBeen.addAll(waterRecordList.getItems());
                        } else {
                            // An empty or missing item list means there is nothing beyond what is
                            // loaded, so the footer is marked as finished.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // This compares against the page count stored by the previous response.
                        // The count from this response is stored just after and is what onLoadMore
                        // checks next.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        totalPager = waterRecordList.getPageCount();
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
                // On ERROR only the spinners stop, and currentPage keeps the page that was
                // requested.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                case ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE:
                    ToastUtils.toast("订单取消成功！");
                    // After a cancel succeeds, page 1 is reloaded with a dialog so the row's new
                    // status shows.
                    currentPage = 1;
                    ammeterOrderList(true);

                    break;
                case ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE:
                    ToastUtils.toast("订单支付成功！");
                    currentPage = 1;
                    ammeterOrderList(true);
                    break;
                default:
                    // For any other code, a page that was being loaded is given back. For example,
                    // if page 3 fails, currentPage returns to 2 so the next pull asks for page 3
                    // again.
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        currentPage--;
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected void initData() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setBackgroundResource(com.solnevex.water.R.color.background);
        // The cast expects the RecyclerView's layout params to be SwipeToLoadLayout's. The 10 dp
        // bottom margin is converted to pixels for the current density.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        mCommonAdapter = new RecordAdapter(mContext, com.solnevex.water.R.layout.water_recharge_record_item, mWaterRecordBeen);

        // Attaches the EmptyWrapper rather than the bare adapter, so the empty layout shows while
        // mWaterRecordBeen has no items.
        initEmptyView();
    }

    @Override
    protected void initWidget(View parentView) {

        // Relies on mCommonAdapter having been built in initData. The clicked position indexes
        // mWaterRecordBeen and opens the detail screen with that order number under the aorder_no
        // extra.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, WaterOrderDetailActivity.class);
                intent.putExtra("aorder_no", mWaterRecordBeen.get(position).getAorder_no());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 without a dialog each time the fragment resumes, for example after
        // returning from the detail screen.
        currentPage = 1;
        ammeterOrderList(false);
    }

    private void initEmptyView() {

        //无数据适配
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        //设置空布局
        View emptyView = View.inflate(mContext, com.solnevex.water.R.layout.no_content_view, null);
        // Match-parent params let the empty layout fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.water.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.water.R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Binds one WaterRecordBean to each row inflated from water_recharge_record_item.
     */
    private class RecordAdapter extends CommonAdapter<WaterRecordBean> {

        private RecordAdapter(Context context, int layoutId, List<WaterRecordBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final WaterRecordBean waterRecordBean, int position) {
            holder.setText(com.solnevex.water.R.id.order_title, waterRecordBean.getRooms_details_name());

            // Each status sets all four row sections, so a recycled holder never keeps another
            // status's layout. Status 0 (unpaid) shows the bottom action bar, 1 (paid) shows pay
            // time and pay type, and 2 (cancelled) shows the cancel time. Other values match no
            // case and keep whatever the holder last showed.
            switch (waterRecordBean.getOrder_status()) {
                case 0:
                    holder.setText(com.solnevex.water.R.id.order_state, "未付款");
                    holder.setText(com.solnevex.water.R.id.order_pay_time, "待支付");
                    holder.setVisible(com.solnevex.water.R.id.ll_cancle_time, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_bom, true);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_time, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_type, false);
                    break;
                case 1:
                    holder.setText(com.solnevex.water.R.id.order_state, "已付款");
                    holder.setText(com.solnevex.water.R.id.order_pay_time, waterRecordBean.getPay_time());
                    holder.setVisible(com.solnevex.water.R.id.ll_cancle_time, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_bom, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_time, true);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_type, true);
                    break;
                case 2:
                    holder.setText(com.solnevex.water.R.id.order_state, "已取消");
                    holder.setText(com.solnevex.water.R.id.order_pay_time, "已取消");
                    holder.setVisible(com.solnevex.water.R.id.ll_cancle_time, true);
                    holder.setVisible(com.solnevex.water.R.id.ll_bom, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_time, false);
                    holder.setVisible(com.solnevex.water.R.id.ll_pay_type, false);
                    break;
            }
            // These texts are set for every status; the visibility chosen above decides which of
            // them the user sees.
            holder.setText(com.solnevex.water.R.id.order_cancle_time, waterRecordBean.getCancel_time());
            holder.setText(com.solnevex.water.R.id.order_num, waterRecordBean.getAorder_no());
            holder.setText(com.solnevex.water.R.id.order_create_time, waterRecordBean.getCreate_time());
            // Pay types 0, 1 and 2 get their own labels, and any other value gets the generic
            // label.
            switch (waterRecordBean.getPay_type()) {
                case 0:
                    holder.setText(com.solnevex.water.R.id.order_pay_type, "支付宝支付");
                    break;
                case 1:
                    holder.setText(com.solnevex.water.R.id.order_pay_type, "微信支付");
                    break;
                case 2:
                    holder.setText(com.solnevex.water.R.id.order_pay_type, "银联支付");
                    break;
                default:
                    holder.setText(com.solnevex.water.R.id.order_pay_type, "其他方式支付");
                    break;
            }
            // Concatenating with an empty string turns total_fee into its text form.
            holder.setText(com.solnevex.water.R.id.order_price, waterRecordBean.getTotal_fee() + "");

            // The listeners are set again on each bind, so a recycled row acts on the bean it
            // currently shows.
            holder.setOnClickListener(com.solnevex.water.R.id.order_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancelOrder(waterRecordBean);
                }
            });
            holder.setOnClickListener(com.solnevex.water.R.id.order_payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    payOrder(waterRecordBean);
                }
            });
        }


    }

    /**
     * 请求订单列表
     */
    private void ammeterOrderList(boolean isDialog) {
        // Requests the page held in currentPage with ZLConstants.PAGESIZE rows. The result comes
        // back to mHandler as PMS_AMMETER_ORDER_MYORDER_TOLIST, and isDialog is passed through to
        // NetHelper.
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_myorder_ToList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_MYORDER_TOLIST, isDialog);
    }

    private void cancelOrder(final WaterRecordBean waterRecordBean) {
        // Asks for confirmation first. Only the confirm button sends the request, with
        // order_status 2, the value that convert shows as cancelled.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
        zlDialog.setTitle(mContext.getResources().getString(com.solnevex.water.R.string.is_cancel_order));
        zlDialog.setConfirm(mContext.getResources().getString(com.solnevex.water.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_cancel_Update");
                HttpParams params = new HttpParams();
                params.put("order_status", "2");
                params.put("aorder_no", waterRecordBean.getAorder_no());
                NetHelper.reqPost(mContext, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE, true);
                // The dialog closes right after the request is issued; the outcome arrives later
                // through mHandler.
                zlDialog.dismiss();
            }
        });
        zlDialog.show();
    }

    private void payOrder(final WaterRecordBean waterRecordBean) {


        // Posts straight away with no confirmation, sending order_status 1 (shown as paid) and
        // pay_type 0, the first labelled pay type in convert.
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_pay_Update");
        HttpParams params = new HttpParams();
        params.put("order_status", "1");
        params.put("aorder_no", waterRecordBean.getAorder_no());
        params.put("pay_type", "0");
        NetHelper.reqPost(mContext, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE, true);

    }


    @Override
    public void onRefresh() {
        // Starts over at page 1 and clears the footer's end state so that load more works again.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        ammeterOrderList(false);
    }

    @Override
    public void onLoadMore() {
        mEmptyWrapper.notifyDataSetChanged();
        // Advances first and checks afterwards. With totalPager 3 and currentPage 3, the step to 4
        // fails the check, so currentPage goes back to 3, the spinner stops and the footer shows
        // the end.
        currentPage++;
        if (currentPage <= totalPager) {
            ammeterOrderList(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
}
