/*
 * Searches the orders of one crowd-funding campaign by free text and shows them as a paged list
 * with pull-to-refresh and load-more. Nothing loads until the keyboard search action or a refresh
 * sets the page to 1 and calls getCrowList. Load-more advances the page while it stays within the
 * last reported page count. onSuccessData replaces the list for page 1, appends for later pages,
 * and updates the footer, the empty view and the loading indicators. Tapping an order opens the
 * shipping screen or the detail screen, depending on its returns_status.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class LogisticsSearchActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.created_user_name)
    EditText mEtSearch;

    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.relative_title)
    SwipeToLoadLayout mSwipeToLoadLayout;


    /**
     * Shared with SearchAdapter, so it is cleared and appended in place.
     */
    private List<OrderItem> mOrderItems = new ArrayList<>();
    private SearchAdapter mAdapter;
    /**
     * Page count from the latest response; 0 until one arrives.
     */
    private int totalPager;
    /**
     * 1-based page to request next; reset to 1 for every new search or refresh.
     */
    private int currentPage = 1;
    private int mCrowId;

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.logistics_search);
    }


    @Override
    protected void initData() {
        // Read under crow_id, the key LogisticsReturnGoodsActivity puts; -1 when absent.
        mCrowId = getIntent().getIntExtra("crow_id",-1);
        // initRv must run first: it creates mAdapter, which initEmptyView then wraps and attaches.
        initRv();
        initEmptyView();
    }
    private void initRv() {
        mSwipeTarget.setBackgroundResource(com.solnevex.crowdfunding.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));
        // The adapter is not attached here; the RecyclerView receives it wrapped in mEmptyWrapper.
        mAdapter = new SearchAdapter(this,com.solnevex.crowdfunding.R.layout.logistics_search_item,mOrderItems);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<OrderList>(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.crowdfunding.R.layout.search_no_result, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mEmptyView.setLayoutParams(params);
        // Hidden until a response returns no items, so the no-result layout does not show before
        // the first search.
        mEmptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action triggers a query and returning true consumes it; other
                // actions fall through with false.
                if (actionId ==EditorInfo.IME_ACTION_SEARCH){
                    KeyBoardUtils.closeKeybord(mEtSearch, mActivity);
                    // 搜索操作
                    currentPage = 1;
                    getCrowList();
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions index mOrderItems directly, the list the adapter renders.
                OrderItem orderItem = mOrderItems.get(position);
                int status = orderItem.getReturns_status();
                // returns_status 0 opens the shipping screen and any other value opens the detail
                // screen, the same choice LogisticsReturnGoodsActivity makes by tab.
                if (status == 0){
                    Intent intent = new Intent(mActivity,LogisticsPassGoodActivity.class);
                    intent.putExtra("order_item",orderItem);
                    startActivityForResult(intent,66);
                }
                else{
                    Intent intent = new Intent(mActivity,LogisticsPassGoodDetailActivity.class);
                    intent.putExtra("order_item",orderItem);
                    startActivityForResult(intent,66);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Requests page currentPage of ZLConstants.PAGESIZE items matching the current search text;
     * onSuccessData relies on currentPage still holding the page that was requested.
     */
    public void getCrowList(){
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", mEtSearch.getText().toString());
        params.put("crowd_id", mCrowId);
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/Crowd/GetPageListByFilter");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                OrderList orderList = JSONObject.parseObject(netBean.getRepData(),OrderList.class);
                onSuccessData(orderList);
            }
        },true);
    }

    /**
     * A null result changes nothing, leaving the list and the loading indicators as they were.
     */
    private void onSuccessData(OrderList orderList){
        if (orderList != null){
            totalPager = orderList.getPageCount();
            // Page 1 replaces the list; later pages append.
            if (currentPage == 1) {
                mOrderItems.clear();
            }
            if (orderList.getItems() != null && orderList.getItems().size() > 0){
                mOrderItems.addAll(orderList.getItems());
            }
            else{
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setRefreshing(false);
            // For example, with pageCount 3, loading page 3 marks the footer as at its end.
            if (currentPage == totalPager){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        }
    }


    @Override
    @OnClick(com.solnevex.crowdfunding.R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.crowdfunding.R.id.back) {
            finish();
        }
    }
    @Override
    public void onRefresh() {
        // Resets paging and clears the footer's end state so load-more can run again after a new
        // first page.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCrowList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first, then checked: with totalPager 2 and currentPage 2, the next
        // call computes 3, restores 2, stops the spinner and marks the end.
        currentPage++;
        if (currentPage <= totalPager){
            getCrowList();
        }
        else{
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
    /**
     * Binds one order row: the consignee name, the bought quantity, and a time that is pay_time
     * for returns_status 0 and sendout_time otherwise.
     */
    private class SearchAdapter extends CommonAdapter<OrderItem> {

        private SearchAdapter(Context context, int layoutId, List<OrderItem> items) {
            super(context, layoutId, items);
        }

        @Override
        protected void convert(ViewHolder holder, OrderItem item, int position) {
            holder.setText(com.solnevex.crowdfunding.R.id.name, item.getConsignee());
            // Appending an empty string turns the quantity into text for setText.
            holder.setText(com.solnevex.crowdfunding.R.id.num, item.getBuy_num()+"");
            int status = item.getReturns_status();
            if (status == 0){
                holder.setText(com.solnevex.crowdfunding.R.id.time, item.getPay_time());
            }
            else{
                holder.setText(com.solnevex.crowdfunding.R.id.time, item.getSendout_time());

            }
        }

    }
}
