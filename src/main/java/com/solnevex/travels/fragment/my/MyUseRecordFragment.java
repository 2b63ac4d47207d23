/*
 * Shows the user's use records as a paged, pull-to-refresh list. The first page is loaded when the
 * fragment first becomes visible. onRefresh resets to page 1 and onLoadMore advances currentPage
 * until it reaches the page count from the last response. onSuccessData and onErrorData update the
 * list and stop the swipe indicators. Rows only display data, with no click actions and no event
 * subscriptions.
 */
package com.solnevex.travels.fragment.my;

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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.bean.MyUseRecord;
import com.solnevex.travels.bean.MyUseRecordList;
import com.solnevex.travels.model.MyTravelsAllFrmModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyUseRecordFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    private MyUseRecordAdapter myUseRecordAdapter;
    /**
     * Page count from the last successful response. Starting at 1 means a pull-up before any data
     * marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page that getDataAll requests. onRefresh resets it, onLoadMore raises it, and
     * onErrorData rolls it back after a failed load-more.
     */
    private int currentPage = 1;
    private List<MyUseRecord> list = new ArrayList<>();
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.activity_my_use_record_fragment, container, false);
    }

    @Override
    protected void initWidget(View parentView) {
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        // The cast requires the RecyclerView to sit directly inside a SwipeToLoadLayout, because
        // the 10dp bottom margin is set on those params.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget
                .getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext,10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // bindAdapter has to run before initEmptyView, which wraps myUseRecordAdapter.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getDataAll(true);
    }

    private void bindAdapter() {
        myUseRecordAdapter = new MyUseRecordAdapter(mContext, com.solnevex.travels.R.layout.my_travels_use_record, list);
    }

    /**
     * The placeholder starts INVISIBLE and only onSuccessData reveals it, after an empty page. Its
     * text comes from the no_data string resource.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myUseRecordAdapter);
        emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(mContext.getResources().getString(com.solnevex.travels.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    class MyUseRecordAdapter extends CommonAdapter<MyUseRecord> {
        public MyUseRecordAdapter(Context context, int layoutId, List<MyUseRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, MyUseRecord item, int position) {
            // Status 0 hides the refund marker and shows the creation time. Any other status shows
            // the marker and the update time instead.
            if (item.getStatus() == 0) {
                viewHolder.setVisible(com.solnevex.travels.R.id.refund_ticket, false);
                viewHolder.setText(com.solnevex.travels.R.id.create_time, item.getCreate_time());
            } else {
                viewHolder.setVisible(com.solnevex.travels.R.id.refund_ticket, true);
                viewHolder.setText(com.solnevex.travels.R.id.create_time, item.getUpdate_time());
            }
            viewHolder.setText(com.solnevex.travels.R.id.way_name, item.getWay_name() + "次票");
            viewHolder.setText(com.solnevex.travels.R.id.way_price_num, item.getWay_price_num() + "");
        }
    }

    /**
     * A null parse result changes nothing. Page 1 replaces the list and later pages append to it.
     * For example, after pages 1 and 2 with 10 rows each the list holds 20, and a refresh that
     * returns 5 rows leaves 5.
     */
    public void onSuccessData(MyUseRecordList myUseRecordList) {
        if (myUseRecordList != null) {
            totalPager = myUseRecordList.getPageCount();
            List<MyUseRecord> items = myUseRecordList.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // Reveals the placeholder, which EmptyWrapper displays only while the list has no
                // rows.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Called for both server errors and connection failures. A failed load-more steps currentPage
     * back, say from 4 to 3, so the next pull-up retries page 4. A failed refresh leaves
     * currentPage at 1.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 4: at page 3, page 4 is fetched; at page 4 the footer is marked as
        // ended. If the response reported fewer pages than currentPage, the end mark is cleared
        // instead.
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
        // Page 1 makes onSuccessData clear the old rows. Clearing the footer's end mark lets
        // load-more run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Fetches currentPage for the stored park id and forwards showDialog as the model's last
     * argument. fastjson parses the repData into MyUseRecordList.
     */
    public void getDataAll(boolean showDialog) {
        String parkId = SharedUtils.getParkId(getActivity());
        new MyTravelsAllFrmModel().getUseRecordDataAll(getActivity(), currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyUseRecordList object = JSONObject.parseObject(result.getRepData(), MyUseRecordList.class);
                onSuccessData(object);
            }

            @Override
            public void onError(NetBean error) {
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorData();
            }
        }, showDialog);
    }

}
