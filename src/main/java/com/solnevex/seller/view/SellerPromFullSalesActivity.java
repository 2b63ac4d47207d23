/*
 * Shows the seller's full-reduction promotions in a pull-to-refresh list. Each row has a status
 * label and a delete button, and tapping a row opens SellerPromFullSalesAddActivity with that
 * item. SellerPromFullSaleslPre fetches the data and reports back through onSuccess or onError,
 * which fill the shared list or stop the spinners. The field list is the same object the adapter
 * renders, so onSuccess changes it in place and then notifies the wrapping EmptyWrapper. initData
 * must run bindAdapter before initEmptyView, because the wrapper is built around
 * modelCommonAdapter.
 */
package com.solnevex.seller.view;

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
import com.solnevex.seller.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerPromFullSalesList;
import com.solnevex.seller.presenter.SellerPromFullSaleslPre;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerPromFullSalesActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Paging state for onLoadMore: with both at their start value of 1, a load-more request
     * fetches nothing and marks the footer as ended; onRefresh resets currentPage to 1.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * The same instance is passed to ModelCommonAdapter and read by the item click handler, so it
     * must be changed in place and never reassigned.
     */
    private List<SellerPromFullSalesList> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    private View emptyView;
    private SellerPromFullSaleslPre promFullSaleslPre;
    /**
     * Passed to getData on the first onResume only; it is cleared right after, so every later
     * resume passes false.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_full_sales);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.seller_prom_full_sales_prom));
        more.setVisibility(View.GONE);
        promFullSaleslPre = new SellerPromFullSaleslPre(this);
        // Must come before initEmptyView, which wraps modelCommonAdapter and would otherwise wrap
        // null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add or edit screen shows the current
        // list.
        promFullSaleslPre.getData(load);
        load = false;
    }

    @OnClick({R.id.back, R.id.add_prom})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.add_prom) {
            addClass();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Created here but not attached; initEmptyView gives the RecyclerView the EmptyWrapper
        // around it instead.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_full_sales_item, list);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        //设置空布局大小为父视图宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts hidden so the "no data" text does not show before the first result arrives;
        // onSuccess makes it visible when the result is empty.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView talks to the wrapper, so data changes must be announced through
        // mEmptyWrapper, not the inner adapter.
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerPromFullSalesActivity.this, SellerPromFullSalesAddActivity.class);
                // The tapped bean goes along as an extra keyed by its simple class name, so the
                // receiving screen can look it up under the same key.
                intent.putExtra(SellerPromFullSalesList.class.getSimpleName(), list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * A null result is handled like a failure. An empty result shows the empty view.
     */
    public void onSuccess(List<SellerPromFullSalesList> mlist) {
        if (mlist != null) {
            // Replaces the rows instead of appending: a result of 5 items followed by one of 3
            // leaves 3 rows.
            list.clear();
            if (mlist.size() > 0) {
                list.addAll(mlist);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // The same callback ends both a pull-to-refresh and a load-more, so whichever
            // indicator is running is stopped.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onError();
        }


    }


    /**
     * Keeps the rows already shown and only stops the refresh or load-more indicator.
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
    public void onLoadMore() {
        // With currentPage 1 and totalPager 3, currentPage becomes 2 and a new request is made.
        // When the two are equal, the footer is marked as ended and the load-more spinner is
        // stopped.
        if (currentPage < totalPager) {
            currentPage++;
            promFullSaleslPre.getData(false);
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
        // Returns to the first page and clears the footer's end mark, so load-more can run again
        // after the refresh.
        currentPage = 1;
        promFullSaleslPre.getData(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void addClass() {
        Intent intent = new Intent(this, SellerPromFullSalesAddActivity.class);
        startActivity(intent);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerPromFullSalesList> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerPromFullSalesList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerPromFullSalesList item, int position) {


            // Rows are reused, so both labels are first reset to lightgray before the status
            // switch sets them for this item.
            holder.setTextColor(R.id.prom_full_cut, getResources().getColor(R.color.lightgray));
            holder.setTextColor(R.id.prom_full_cut_type, getResources().getColor(R.color.lightgray));
            // Only a support type of 1 gets the first label; any other value gets the second.
            if (item.getSupportType() == 1) {
                holder.setText(R.id.reduce_price, "1、新用户首单");
            } else {
                holder.setText(R.id.reduce_price, "1、全部订单");
            }
            if (item.getIsSupportDiscount() == 1) {
                // One text block holds the special-price line and, on a new line, the validity
                // range from getStartDate to getEndDate.
                String str = "2、支持特价商品" + "\n" + "有效期：" + item.getStartDate() + "至" + item.getEndDate();
                holder.setText(R.id.reduce_date, str);
            } else {
                String str = "2、不支持特价商品" + "\n" + "有效期：" + item.getStartDate() + "至" + item.getEndDate();
                holder.setText(R.id.reduce_date,
                        str);
            }
            holder.setText(R.id.prom_full_cut, item.getActivityName());
            // The status is compared as a string. Only status 2 turns both labels black; 0, 1 and
            // 3 keep them lightgray, and each value picks its own status string.
            switch ("" + item.getActivityStatus()) {
                case "0":
                    holder.setTextColor(R.id.prom_full_cut_type, getResources()
                            .getColor(R.color.lightgray));
                    holder.setText(R.id.prom_full_cut_type, getResources()
                            .getString(R.string.seller_prom_full_cut_type_zero));
                    break;
                case "1":
                    holder.setTextColor(R.id.prom_full_cut, getResources()
                            .getColor(R.color.lightgray));
                    holder.setTextColor(R.id.prom_full_cut_type, getResources()
                            .getColor(R.color.lightgray));
                    holder.setText(R.id.prom_full_cut_type, getResources()
                            .getString(R.string.seller_prom_full_cut_type_one));
                    break;
                case "2":
                    holder.setTextColor(R.id.prom_full_cut, getResources()
                            .getColor(R.color.black));
                    holder.setTextColor(R.id.prom_full_cut_type, getResources()
                            .getColor(R.color.black));
                    holder.setText(R.id.prom_full_cut_type, getResources()
                            .getString(R.string.seller_prom_full_cut_type_two));
                    break;
                case "3":
                    holder.setTextColor(R.id.prom_full_cut, getResources()
                            .getColor(R.color.lightgray));
                    holder.setTextColor(R.id.prom_full_cut_type, getResources()
                            .getColor(R.color.lightgray));
                    holder.setText(R.id.prom_full_cut_type, getResources()
                            .getString(R.string.seller_prom_full_cut_type_three));
                    break;
            }
            holder.setOnClickListener(R.id.prom_full_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is final, so each row's button deletes the item bound to that row,
                    // by its ID.
                    promFullSaleslPre.delete(item.getID());
                }
            });

        }

    }
}
