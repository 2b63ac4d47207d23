/*
 * Shows the stored user's listing-hosting viewing orders as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a row is tapped. initData builds the RecyclerView and
 * its adapter, wraps that adapter in an EmptyWrapper that becomes the list's adapter, then
 * requests page 1. initRv must run before initEmptyView because the wrapper needs mOrderAdapter.
 * Refresh and load-more change currentPage and call getOrderList, whose callback goes to
 * onSuccessData or onFail; these replace or extend mHouseList and stop the SwipeToLoadLayout
 * spinners. currentPage and totalPager are shared by all of these steps and decide when the footer
 * shows that no pages remain.
 */
package com.solnevex.property.view.house;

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
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ListingHostingItem;
import com.solnevex.library.bean.ListingHostingOrderList;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 上架托管订单
 */
@Route(path = "/listing_hosting_order/mine")
public class ListingHostingOrderActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.swipe_target) RecyclerView mSwipeTarget;
    @BindView(R.id.action_comment_txt_detail) SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer) FooterView mSwipeLoadMoreFooter;

    /**
     * Backing list shared by reference with HouseOrderAdapter; it is cleared and appended in
     * place, never replaced, so the adapter keeps rendering this same list.
     */
    private List<ListingHostingItem> mHouseList=new ArrayList<>();
    private HouseOrderAdapter mOrderAdapter;
    /**
     * The RecyclerView's adapter; change notifications go through it, not mOrderAdapter, so it can
     * switch between rows and the empty view.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * 1-based page sent as pageIndex; onRefresh resets it to 1, onLoadMore advances it, and onFail
     * steps it back after a failed load-more.
     */
    private int currentPage=1;
    /**
     * Page count from the last successful response; starting at 1 means a load-more before any
     * response stops at page 1 instead of requesting page 2.
     */
    private int totalPager=1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.property_listing_hosting_order_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("我的订单");
        initRv();
        initEmptyView();

        // Fills the order_lin container through PersonOrderPresenter, using the order entries from
        // PersonOrderConfig.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.property.R.id.order_lin),
                6, PersonOrderConfig.getOrderList(mActivity));

        getOrderList();
    }

    @Override
    protected void initWidget() {
        //条目点击事件
        mOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a position outside mHouseList, for example while the list has
                // zero rows and the empty view is showing.
                if(position >= 0 && position<mHouseList.size()){
                    ListingHostingItem item = mHouseList.get(position);
                    if(item!=null) {
                        Intent intent = new Intent(mActivity,ListingHostingOrderDetailActivity.class);
                        // The detail screen reads this with getIntExtra("orderId", -1), so the key
                        // must stay the same on both sides.
                        intent.putExtra("orderId", item.getRent_subscribe_apply_id());
                        startActivity(intent);
                    }
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initRv(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);

        // The adapter holds mHouseList itself, so later changes to that list appear on the next
        // notify.
        mOrderAdapter = new HouseOrderAdapter(this, com.solnevex.property.R.layout.property_house_order_item, mHouseList);

        //上拉加载 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper<>(mOrderAdapter);

        View emptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        TextView empty_tv = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        empty_tv.setText("暂无数据");

        mEmptyWrapper.setEmptyView(emptyView);
        // Setting the wrapper here, rather than mOrderAdapter, is what lets the empty view appear
        // when mHouseList has no rows.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.back} )
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    /**
     * 订单列表
     */
    private void getOrderList(){

        String url = SolneVexConfig.getApiUrl("/api/rent_subscribe/GetRentSubscribeApplyPageList");
        HttpParams params = new HttpParams();
        // Sends whatever currentPage holds, so callers set it first; for example, onLoadMore from
        // page 2 sends pageIndex 3.
        params.put("pageIndex",currentPage);
        User user=SharedUtils.getUser(this);
        // Without a stored user, the subscribe_user_id filter is left out of the request.
        if(user!=null) {
            params.put("subscribe_user_id", user.getUser_id());
        }
        params.put("pageSize",ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // Each callback path ends in onSuccessData or onFail, and these are what stop the refresh
        // or load-more spinner.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netReqModel) {
                // repData is parsed with fastjson into the page wrapper; a null result is handled
                // as a failure in onSuccessData.
                ListingHostingOrderList orderList = JSONObject.parseObject(netReqModel.getRepData(), ListingHostingOrderList.class);
                onSuccessData(orderList);
            }

            @Override
            public void onError(NetBean netReqModel) {
                onFail();
            }

            @Override
            public void onNetConned(NetBean netReqModel) {
                onFail();
            }
        });
    }

    public void onSuccessData(ListingHostingOrderList orderList){
        if(orderList!=null){
            // Refreshed on every page, so later load-more checks use the server's latest page
            // count.
            totalPager=orderList.getPageCount();
            List<ListingHostingItem> list = orderList.getItems();

            // Page 1 replaces the rows, for the first load or a refresh, and later pages append.
            // After three loaded pages, a refresh sets currentPage to 1, so all earlier rows are
            // cleared before the new page is added.
            if(currentPage == 1){
                mHouseList.clear();
            }
            if(list!=null && list.size()>0){
                mHouseList.addAll(list);
            }
            // Notifies through the wrapper so it can choose between the rows and the empty view.
            mEmptyWrapper.notifyDataSetChanged();

            if(mSwipeToLoadLayout.isRefreshing()){
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if(mSwipeToLoadLayout.isLoadingMore()){
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // Marks the footer as finished on the last page: pageCount 3 with currentPage 3 ends
            // it, while pageCount 3 with currentPage 2 leaves load-more open.
            if(currentPage == totalPager){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        }else{
            // A null parse result is handled the same way as a network error.
            onFail();
        }
    }

    /**
     * Errors and connection failures stop the spinners and keep the rows. A failed load-more steps
     * currentPage back, so the next load-more asks for the same page again.
     */
    public void onFail(){
        if(mSwipeToLoadLayout.isRefreshing()){
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if(mSwipeToLoadLayout.isLoadingMore()){
            currentPage--;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 and reopens the footer, in case an earlier load had
        // reached the end.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getOrderList();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Increments first, then checks. With totalPager 3 and currentPage 3, the increment gives
        // 4, which is past the end, so currentPage returns to 3 and the spinner stops without a
        // request.
        currentPage++;
        if(currentPage<=totalPager){
            getOrderList();
        }else{
            currentPage=totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * Binds one property_house_order_item row per ListingHostingItem in mHouseList, showing each
     * field as the server returned it, with no formatting.
     */
    private class HouseOrderAdapter extends CommonAdapter<ListingHostingItem> {

        private HouseOrderAdapter(Context context, int layoutId, List<ListingHostingItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ListingHostingItem item, int position) {

            holder.setText(com.solnevex.property.R.id.tv_name, item.getSubscribe_user_name());
            holder.setText(com.solnevex.property.R.id.tv_tel, item.getSubscribe_user_tel());
            holder.setText(com.solnevex.property.R.id.tv_type, item.getRent_house_name());
            holder.setText(com.solnevex.property.R.id.tv_create_time, item.getCreate_time());
            holder.setText(com.solnevex.property.R.id.tv_time, item.getLook_house_time());
        }
    }
}
