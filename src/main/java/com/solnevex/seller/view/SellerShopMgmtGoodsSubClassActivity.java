/*
 * Shows a paged, pull-to-refresh list of goods subclasses for the big type ID in the launching
 * intent, and hands the tapped subclass back to the caller as the activity result. initData
 * attaches the RecyclerView through an EmptyWrapper around the item adapter, then requests page 1.
 * onRefresh and onLoadMore change currentPage before calling getDataAll, and each response ends in
 * onSuccessResult or onErrorResult. Those handlers share currentPage, totalPager and list with the
 * gesture callbacks, and they are where the refresh and load-more spinners are stopped.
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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.solnevex.seller.model.SellerShopMgmtTwoModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 商品子分类
 */
public class SellerShopMgmtGoodsSubClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Placeholder held by mEmptyWrapper; it starts INVISIBLE and is made visible only when a
     * successful response carries no items.
     */
    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;

    /**
     * Page count from the last successful response; because it starts at 1, a load-more before any
     * response ends without sending a request.
     */
    private int totalPager = 1;
    /**
     * One-based page that is requested next or was last requested; load-more raises it before the
     * call, and onErrorResult lowers it again if that call fails.
     */
    private int currentPage = 1;

    /**
     * Backing list shared by the adapter and the item click handler, so a clicked position maps
     * straight to an entry here.
     */
    private List<SellerShopMgmtTwoItem> list = new ArrayList<>();
    /**
     * Passed unchanged to every page request; getStringExtra yields null if the launching intent
     * lacks the extra.
     */
    private String bigTypeID = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_class);
    }

    @Override
    protected void initData() {

        bigTypeID = getIntent().getStringExtra("bigTypeID");
        title.setText(getString(R.string.seller_shop_mgmt_class_goods_subclass));

        // bindAdapter must run before initEmptyView, which wraps modelCommonAdapter and would
        // otherwise wrap null; the first request is sent only after the adapter is attached.
        bindAdapter();
        initEmptyView();

        getDataAll(true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {

        switch (v.getId()) {

            case R.id.back:

                // Back runs the base click handling first, then closes without setting a result on
                // this path.
                super.limitClick(v);

                finish();

                break;

            default:
                break;
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter holds this same list instance, so later clear and addAll calls appear once
        // mEmptyWrapper is notified.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_mgmt_goods_class_item, list);

    }

    /**
     * 设置emptyView
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        emptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelCommonAdapter, is the RecyclerView's adapter, which is why data
        // changes are announced through mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                Intent intent = new Intent();
                // Returns the tapped item keyed by its class's simple name, with result code 88;
                // the caller must read it with the same key.
                intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), ( Serializable ) list.get(position));
                setResult(88, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 请求 currentPage 页的数据
     */
    public void getDataAll(boolean showLoadingFlag) {
        // A new model is built for each call; showLoadingFlag is true from initData and false from
        // the refresh and load-more gestures. Both error callbacks end in onErrorResult.
        SellerShopMgmtTwoModel model = new SellerShopMgmtTwoModel(SellerShopMgmtGoodsSubClassActivity.this);
        model.getData(bigTypeID, currentPage, new HttpCallback() {
                    @Override
                    public void onSuccess( NetBean result) {
                        // Parses the response's repData into the page object. A null page only
                        // stops the spinners in onSuccessResult.
                        SellerShopMgmtTwoList shopMgmtTwoList = JSONObject.parseObject(result.getRepData(), SellerShopMgmtTwoList.class);
                        onSuccessResult(shopMgmtTwoList);
                    }

                    @Override
                    public void onError( NetBean error) {
                        super.onError(error);
                        onErrorResult();
                    }

                    @Override
                    public void onNetConned( NetBean error) {
                        super.onNetConned(error);
                        onErrorResult();
                    }

                }
                , showLoadingFlag
        );
    }


    public void onSuccessResult(SellerShopMgmtTwoList mlist) {

        if (mlist != null) {

            totalPager = mlist.getPageCount();
            List<SellerShopMgmtTwoItem> items = mlist.getItems();

            // Page 1 replaces the list, which covers both the first load and a pull-to-refresh;
            // later pages append.
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page shows the placeholder but leaves rows that were already loaded in
                // place.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onErrorResult();
        }
    }


    /**
     * Stops whichever spinner is running. If a load-more of page 3 fails, currentPage drops from 3
     * to 2, so the next pull asks for page 3 again.
     */
    public void onErrorResult() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage -= 1;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // Example: with currentPage 2 and totalPager 3, page 3 is requested. With currentPage 3
        // and totalPager 3, the footer is marked as ended and the spinner stops without a request.
        if (currentPage < totalPager) {
            currentPage += 1;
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
        // Resetting to page 1 makes onSuccessResult clear the list, and clearing the footer's end
        // mark lets load-more work again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtTwoItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtTwoItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerShopMgmtTwoItem shopMgmtTwoItem, int position) {
            // Each row shows only the item's small type name, in the goods_class view.
            holder.setText(R.id.goods_class, shopMgmtTwoItem.getSmallTypeName());
        }

    }


}
