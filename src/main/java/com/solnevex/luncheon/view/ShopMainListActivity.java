/*
 * Lists the shops of the user's current park page by page, with pull-to-refresh and load-more
 * provided by SwipeToLoadLayout. initData sets the title, builds a row adapter wrapped in an
 * EmptyWrapper and requests the first page. getDataAll sends a GET with the park id, currentPage
 * and page size. A success is parsed into ShopMainList and passed to onSuccessList, which replaces
 * the rows on page 1 and appends them otherwise. Failures go to onErrors, which stops the
 * indicators and undoes a load-more page step. Tapping a row, or getting back exactly one shop,
 * opens ConvenienceStoreActivity with that shop's CompanyID.
 */
package com.solnevex.luncheon.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.bean.FullActItem;
import com.solnevex.luncheon.bean.ShopMainItem;
import com.solnevex.luncheon.bean.ShopMainList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺主列表
 */
@Route(path = "/shop_main_list/home")
public class ShopMainListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.edit_name)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter; //加载更多尾巴
    /**
     * Made visible in initData. Its id is not one of those limitClick handles.
     */
    @BindView(R.id.radio_ok)
    TextView more;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Placeholder shown through mEmptyWrapper when there are no shops. Its text is set once in
     * initEmptyView.
     */
    private View emptyView;

    /**
     * Both counters are 1-based. totalPager is overwritten by each successful response's page
     * count, and currentPage is the page sent in the next request.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    /**
     * The same list instance is given to ModelAdapter. Rows change only by changing this list and
     * then notifying mEmptyWrapper.
     */
    private List<ShopMainItem> list = new ArrayList<>();

    private ModelAdapter modelAdapter;
    private EmptyWrapper mEmptyWrapper;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.activity_shop_main_list);
    }

    @Override
    protected void initData() {
        // The title is read from SharedUtils under "mine_takeout", with a fixed fallback if
        // nothing is stored.
        String title = SharedUtils.getModelTitle(this, "mine_takeout","示例驿站");
        mTitle.setText(title);
        more.setVisibility(View.VISIBLE);
        // bindAdapter must run before initEmptyView, because the wrapper wraps modelAdapter. Only
        // this first load asks for the loading indicator.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelAdapter = new ModelAdapter(ShopMainListActivity.this, com.solnevex.luncheon.R.layout.item_shop_main_list, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ShopMainListActivity.this, ConvenienceStoreActivity.class);
                // The click position indexes list directly, because rows are drawn from that same
                // list.
                intent.putExtra("CompanyID", list.get(position).getCompanyID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The RecyclerView gets this wrapper, not modelAdapter. The wrapper shows emptyView when
        // the inner adapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        this.emptyView = View.inflate(this, com.solnevex.luncheon.R.layout.no_content_view, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);
        TextView emptyTv = (TextView) this.emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        emptyTv.setText("暂无店铺");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null response changes nothing. Otherwise totalPager is updated, page 1 clears the old
     * rows, and any items are appended.
     */
    public void onSuccessList(ShopMainList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<ShopMainItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
                // This checks the size of the whole list. A list with exactly one shop skips the
                // list: that store opens directly and this screen finishes.
                if (list.size() == 1) {
                    Intent intent = new Intent(this, ConvenienceStoreActivity.class);
                    // list.size() can be 1 here only if the list was empty before this append, so
                    // items.get(0) is that single shop.
                    intent.putExtra("CompanyID", items.get(0).getCompanyID());
                    startActivity(intent);
                    finish();
                }
            } else {

                // With no items the rows stay as they were, which is already empty after a page 1
                // clear.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Whichever gesture started this request, refresh or load-more, has its indicator
            // stopped here.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // This undoes the increment from onLoadMore so the next attempt asks for the same
            // page. For example, if page 3 fails, currentPage returns to 2 and the next load-more
            // requests 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, pages 2 and 3 are fetched. At currentPage 3 no request is
        // made, the footer is marked as the end and the spinner stops.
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
        // Resetting to page 1 makes onSuccessList replace the rows instead of appending. The pull
        // indicator is the feedback, so showLoading is false.
        currentPage = 1;
        getDataAll(false);
        // Clears the end marker so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * 获取网络数据
     */
    private void getDataAll(boolean showLoading) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetUserShoppingMallList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);//获取当前园区
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(ShopMainListActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson maps the response's repData text onto ShopMainList.
                ShopMainList saList = JSONArray.parseObject(result.getRepData(), ShopMainList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, showLoading);
    }

    /**
     * Fills one item_shop_main_list row per ShopMainItem.
     */
    class ModelAdapter extends CommonAdapter<ShopMainItem> {

        public ModelAdapter(Context context, int layoutId,
                            List<ShopMainItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShopMainItem bean, final int position) {
            ImageView shopImg = holder.getView(com.solnevex.luncheon.R.id.img);
            GlideUtils.loadImageViewLineGrayFitCenter(mContext, bean.getSigns(), shopImg);
            holder.setText(com.solnevex.luncheon.R.id.title, bean.getNameOfStore());
            // A start price of zero or less shows a fixed zero label. Any other price is formatted
            // by StringUtils.hold2Decimal between "¥" and "起送".
            if (bean.getStartprice() <= 0) {
                holder.setText(com.solnevex.luncheon.R.id.start_price, "¥0起送");
            } else {
                holder.setText(com.solnevex.luncheon.R.id.start_price, "¥" + StringUtils.hold2Decimal(bean.getStartprice()) + "起送");
            }
            double mDeliveryFee = bean.getDeliveryFee();
            if (mDeliveryFee <= 0) {
                holder.setText(com.solnevex.luncheon.R.id.distribution_fee, "免配送费");
            } else {
                holder.setText(com.solnevex.luncheon.R.id.distribution_fee, "配送费" + StringUtils.hold2Decimal(mDeliveryFee) + "元");
            }

            TextView atRest = holder.getView(com.solnevex.luncheon.R.id.at_rest);
            // Only the value 0 shows the at-rest label. Every other value hides it.
            if (bean.getIsBusinessHours() == 0) {
                atRest.setVisibility(View.VISIBLE);
            } else {
                atRest.setVisibility(View.GONE);
            }
            // This expects getFullActList to be non-null. For two activities named A and B the
            // buffer holds "A;B;" and the substring drops the last ";" to give "A;B". The size
            // check guarantees the buffer is not empty before the trim.
            StringBuffer fullActBuffer = new StringBuffer();
            if (bean.getFullActList().size() > 0) {
                holder.getView(com.solnevex.luncheon.R.id.text_lin).setVisibility(View.VISIBLE);
                for (FullActItem fullActItem : bean.getFullActList()) {
                    fullActBuffer.append(fullActItem.getActivityName()).append(";");
                }
                String mFullAct = fullActBuffer.toString().substring(0, fullActBuffer.length() - 1);
                holder.setText(com.solnevex.luncheon.R.id.text, mFullAct);
            } else {
                holder.getView(com.solnevex.luncheon.R.id.text_lin).setVisibility(View.GONE);
            }
        }
    }
}
