/*
 * Shows one store's goods for a single category as a paged, scrollable list whose floating section
 * header follows the scroll position. The host passes the store, category IDs and prices in the
 * arguments bundle, and sets the app bar, add/subtract, load-success and open-state callbacks
 * through the public setters. Every resume requests page 1 again, and each load-more request asks
 * for the next page. Each page's goods get the selection counts saved on the device merged in,
 * then are appended to the same list the adapter draws from. An item tap opens the good's detail
 * screen, passing the store's prices and, when available, whether it is open.
 */
package com.solnevex.luncheon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.callback.AppBarScrollListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.adapter.StoreFoodAdapter;
import com.solnevex.luncheon.bean.GoodList;
import com.solnevex.luncheon.view.GoodDetailActivity;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodFragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Tag values read from list rows by the scroll listener: HAS_STICKY_VIEW lets the next row
     * push the floating header up, and NONE_STICKY_VIEW resets it. FIRST_STICKY_VIEW is not
     * checked, so a row with that tag leaves the header's offset as it is.
     */
    public static final int   FIRST_STICKY_VIEW = 1;
    public static final int   HAS_STICKY_VIEW   = FIRST_STICKY_VIEW + 1;
    public static final int   NONE_STICKY_VIEW  = HAS_STICKY_VIEW + 1;

    @BindView(R.id.swipe_target)
    RecyclerView              mSwipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    FooterView                mSwipeLoadMoreFooter;

    @BindView(R.id.edit_name)
    SwipeToLoadLayout         mSwipeToLoadLayout;
    private AppBarLayout      mAppBarLayout;

    @BindView(R.id.order_total_rel)
    LinearLayout              mNoContentView;
    private int               mBigTypeID;
    private int               mSmallTypeID;
    private String            mCompanyID;
    /**
     * Page count from the last successful response. It starts at 1, so load-more fetches nothing
     * until a response arrives.
     */
    private int               totalPager   = 1;
    private int               currentPage  = 1;
    private StoreFoodAdapter  mFoodAdapter;
    /**
     * Shared by reference with mFoodAdapter, so appending here and calling notifyDataSetChanged is
     * all it takes to update the list.
     */
    private List<StoreGood>   mStoreGoods  = new ArrayList<>();
    private AddWidget.OnAddSubClick mAddSubClick;
    private double            mStartPrice;
    private double            mDeliveryFee;
    private String            smallTypeName;

    @BindView(R.id.forbidden_user_name)
    TextView                  mEmptyTv;

    @BindView(com.solnevex.luncheon.R.id.feedback_add)
    TextView                  mTvHeader;

    @BindView(R.id.add_car)
    FrameLayout               mStickHeader;
    private LoadSuccess       mLoadSuccess;
    private InOpen            mIsOpen;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.luncheon_convenience_store, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Missing int or double keys read as 0, and missing string keys as null; all of them are
        // sent unchanged in each request.
        mCompanyID = bundle.getString("companyID");
        mBigTypeID = bundle.getInt("bigTypeID");
        mSmallTypeID = bundle.getInt("smallTypeID");
        smallTypeName = bundle.getString("smallTypeName");
        mStartPrice = bundle.getDouble("startPrice");
        mDeliveryFee = bundle.getDouble("deliveryFee");
    }

    @Override
    protected void initData() {
        if (mEmptyTv != null) {
            mEmptyTv.setText("暂无商品");
        }
        // Creates mFoodAdapter, which initWidget dereferences without a null check, so this must
        // run first.
        initContentRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from the first page.
        currentPage = 1;
        getGoodsList();
        if (mSwipeLoadMoreFooter != null) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        }
    }

    @Override
    protected void initWidget(View parentView) {
        // The list positions match mStoreGoods indexes because the adapter draws from that same
        // list.
        mFoodAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps that isFastClick treats as too soon after the last one are dropped, so
                // double taps don't open two detail screens.
                if (!StringUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    intent.putExtra("CompanyID", mStoreGoods.get(position).getCompanyID());
                    intent.putExtra("good_id", mStoreGoods.get(position).getID());
                    intent.putExtra("startPrice", mStartPrice);
                    intent.putExtra("deliveryFee", mDeliveryFee);
                    // "isOpen" is only added when a host has set the callback; otherwise the
                    // detail screen gets no such extra.
                    if (mIsOpen != null) {
                        boolean isOpen = mIsOpen.getIsOpen();
                        intent.putExtra("isOpen", isOpen);
                    }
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
     * 获取商品列表
     */
    private void getGoodsList() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetGoodsList");
        HttpParams params = new HttpParams();
        params.put("companyID", mCompanyID);
        params.put("bigTypeID", mBigTypeID);
        params.put("smallTypeID", mSmallTypeID);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // One request serves both the first load and load-more; currentPage decides which page
        // comes back and whether the list is replaced or appended to.
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                GoodList goodList = JSONObject.parseObject(result.getRepData(), GoodList.class);
                // Page 1 replaces the list, as on every resume; later pages are appended.
                if (currentPage == 1) {
                    mStoreGoods.clear();
                }
                // A pageCount of 0 or a missing body counts as empty: the empty view is shown and
                // nothing is appended. On page 1 this leaves the list cleared.
                if (goodList != null && goodList.getPageCount() > 0) {
                    if (mNoContentView != null) {
                        mNoContentView.setVisibility(View.GONE);
                    }
                    List<StoreGood> storeGoods = goodList.getItems();
                    totalPager = goodList.getPageCount();
                    if (storeGoods != null) {
                        LocationSKUList locSkuList = SharedUtils.getSKULists(mContext, mCompanyID);
                        doSkuCount(storeGoods, locSkuList != null ? locSkuList.getItems() : null);
                    }
                } else {
                    if (mNoContentView != null) {
                        mNoContentView.setVisibility(View.VISIBLE);
                    }
                }
                // Stops whichever spinner started this request, then tells the host the load
                // finished.
                mFoodAdapter.notifyDataSetChanged();

                if (mSwipeToLoadLayout != null) {
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                }
                if (mLoadSuccess != null) {
                    mLoadSuccess.loadSuccess();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Undoes the increment made in onLoadMore, so the failed page is asked for again
                // next time. For example, page 3 fails, currentPage goes back to 2, and the next
                // load-more requests 3 again. Only the load-more spinner is stopped here.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (mSwipeToLoadLayout != null && mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // Connection-level failures go through the same rollback as other errors.
                onError(error);
            }
        });
    }

    /***********
     * 门店sku与本地进行一次对比，有重复则修改selectNum
     ***************/
    private void doSkuCount(List<StoreGood> storeGoods, List<SKUList> locSkuList) {
        // For each locally saved SKU, finds the good with the same product ID, then that good's
        // SKU with the same ID, and copies the saved count onto it. The inner break stops at the
        // first match. Exceptions are caught and printed, so a bad entry never stops the page from
        // being appended with whatever counts were set before it.
        if (locSkuList != null) {
            try {
                for (int i = 0; i < locSkuList.size(); i++) {
                    for (int j = 0; j < storeGoods.size(); j++) {
                        SKUList locSKU = locSkuList.get(i);
                        StoreGood storeGood = storeGoods.get(j);
                        if (locSKU.getProdID() == storeGood.getID()) {
                            List<SKUList> skuList = storeGood.getSKUList();
                            for (int k = 0; k < skuList.size(); k++) {
                                if (locSKU.getID() == skuList.get(k).getID()) {
                                    skuList.get(k).setSelectNum(locSKU.getSelectNum());
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not any local selections exist.
        mStoreGoods.addAll(storeGoods);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // When pages remain, the page number is bumped before the request; onError rolls it back
        // on failure. With totalPager 3 and currentPage 3, the footer is marked as ended instead.
        // A currentPage above totalPager, possible when a reload returns fewer pages, clears the
        // end mark.
        if (currentPage < totalPager) {
            currentPage++;
            getGoodsList();
        } else {
            if (currentPage == totalPager) {
                if (mSwipeLoadMoreFooter != null) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
            } else {
                if (mSwipeLoadMoreFooter != null) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                }
            }

            if (mSwipeToLoadLayout != null) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    private void initContentRv() {
        if (mSwipeTarget != null) {
            setOnScrollListener();
            // The listener registered first updates the header; the second one passes scroll
            // events to the app bar held at this moment.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mSwipeTarget.setLayoutManager(manager);
            // mAddSubClick and mAppBarLayout are read only here, so their setters take effect only
            // if called before this runs.
            mFoodAdapter = new StoreFoodAdapter(mContext, com.solnevex.luncheon.R.layout.shop_item_food, mStoreGoods, mAddSubClick, smallTypeName);
            mSwipeTarget.setAdapter(mFoodAdapter);
            mSwipeTarget.addOnScrollListener(new AppBarScrollListener(mAppBarLayout));
            if (mSwipeToLoadLayout != null) {
                mSwipeToLoadLayout.setOnLoadMoreListener(this);
            }
        }

    }

    /**
     * 设置滚动监听
     */
    private void setOnScrollListener() {
        if (mSwipeTarget != null) {
            mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                //RecyclerView滚动监听
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mStickHeader != null) {
                        mStickHeader.setVisibility(View.VISIBLE);
                        //获取吸顶下方的View，用于更新吸顶标题
                        View stickyInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, 5);
                        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                            if (mTvHeader != null) {
                                mTvHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                            }
                        }
                        //获取吸顶会影响到的View
                        View transInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, mStickHeader.getMeasuredHeight() + 1);
                        if (transInfoView != null && transInfoView.getTag() != null) {
                            // The tag must be an Integer; a tag of any other type makes this cast
                            // throw.
                            int transViewStatus = (int) transInfoView.getTag();
                            int dealtY = transInfoView.getTop() - mStickHeader.getMeasuredHeight();
                            if (transViewStatus == HAS_STICKY_VIEW) {
                                // An incoming section row pushes the header up by the overlap.
                                // With a header 40 tall and the row's top at 30, dealtY is -10.
                                // Once the row's top reaches 0 or less, the header snaps back to
                                // 0.
                                if (transInfoView.getTop() > 0) {
                                    mStickHeader.setTranslationY(dealtY);
                                } else {
                                    mStickHeader.setTranslationY(0);
                                }
                            } else if (transViewStatus == NONE_STICKY_VIEW) {
                                mStickHeader.setTranslationY(0);
                            }
                        }
                    }
                }
            });
        }

    }


    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.mAppBarLayout = appBarLayout;
    }

    public void setOnAddSubClick(AddWidget.OnAddSubClick addSubClick) {
        this.mAddSubClick = addSubClick;
    }

    public void setOnLoadSuccess(LoadSuccess loadSuccess) {
        this.mLoadSuccess = loadSuccess;
    }

    public interface LoadSuccess {
        void loadSuccess();
    }

    /**
     * Read at each item tap, so the detail screen gets the open state current at that moment.
     */
    public void setIsOpen(InOpen isOpen) {
        this.mIsOpen = isOpen;
    }

    public interface InOpen {
        boolean getIsOpen();
    }
}
