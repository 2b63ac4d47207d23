/*
 * Shows a paged list of small types under one big type ID and lets the seller open, add, edit or
 * delete them. initData connects the RecyclerView through a CommonAdapter wrapped in an
 * EmptyWrapper, then asks SellerShopMgmtTwoPre for page 1, and the presenter answers through
 * onSuccess or onError. currentPage and totalPager are shared by onRefresh, onLoadMore and those
 * callbacks. A refresh resets to page 1, load-more moves one page forward, and a failed load-more
 * steps back one page. onRestart refreshes, so the list is reloaded when the seller comes back
 * from the add or goods screens.
 */
package com.solnevex.seller.view;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.solnevex.seller.presenter.SellerShopMgmtTwoPre;
import com.solnevex.seller.widget.SellerActivityOperation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtTwoActivity extends BaseActivity implements
        OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.ll_unband_wechat)
    ImageView backIv;
    @BindView(R.id.radio_no)
    TextView backText;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.tv_title)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Renders the rows, but the RecyclerView holds mEmptyWrapper around it, so change
     * notifications go to the wrapper.
     */
    private ModelCommonAdapter modelCommonAdapter;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    private SellerShopMgmtTwoPre mSellerShopMgmtTwoPre;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page count from the last successful response. Starting at 1 means a load-more before any
     * response only marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page last requested. A failed load-more moves it back.
     */
    private int currentPage = 1;
    private View emptyView;
    /**
     * The adapter was built over this same instance, so the list is changed in place with clear
     * and addAll and never reassigned.
     */
    private List<SellerShopMgmtTwoItem> list = new ArrayList<>();
    /**
     * One activity-wide toggle that every row's more button reads and flips. True means a row's
     * operation panel was last opened.
     */
    private boolean flag = false;
    /**
     * Read from the "bigTypeID" extra and sent with every page request. It is passed on to the add
     * screen under the differently cased key "BigTypeID".
     */
    private String bigTypeID = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_two);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_min));
        more.setVisibility(View.GONE);
        Intent intent = getIntent();
        bigTypeID = intent.getStringExtra("bigTypeID");
        // Concatenating with "" shows a missing name extra as the text "null" rather than passing
        // null to setText.
        title.setText(intent.getStringExtra("name")+"");
        mSellerShopMgmtTwoPre = new SellerShopMgmtTwoPre(this);
        // The order matters: initEmptyView wraps the adapter that bindAdapter creates, and the
        // first request is made only after the wrapper and emptyView exist for the callbacks to
        // use.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }


    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.shop_mgmt_class_add_large})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes this screen, and the large add control opens the creation form.
        if (view.getId()==com.solnevex.seller.R.id.back){
              this.finish();
        }else if (view.getId()==com.solnevex.seller.R.id.shop_mgmt_class_add_large){
            addClass();
        }
    }

    /**
     * Sets up the layout manager, the swipe listeners and the inner adapter. The adapter is
     * attached to the RecyclerView only in initEmptyView, through the wrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this,com.solnevex.seller.R.layout.seller_shop_mgmt_two_item, list);

    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<SellerShopMgmtTwoItem>(modelCommonAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view starts hidden so it does not show before the first response. onSuccess
        // makes it visible when a page comes back with no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.seller.R.string.no_data)+",请点击下方按钮进行添加");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        //item点击
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerShopMgmtTwoActivity.this,SellerShopMgmtGoodsActivity.class);
                intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(),((Serializable)list.get(position)));
                SellerSpHelper.saveObjectToSP(SellerShopMgmtTwoActivity.this,list.get(position),SellerShopMgmtTwoItem.class.getSimpleName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

        });

    }

    /**
     * Requests currentPage for bigTypeID. show is passed on to the presenter: true for the first
     * load in initData, false for refresh and load-more.
     */
    public void getDataAll(boolean show) {
        mSellerShopMgmtTwoPre.getData(bigTypeID,currentPage,show);
    }

    /**
     * Called by the presenter. Page 1 replaces the list and later pages append. A null response
     * leaves the list as it is and is handled as a failure.
     */
    public void onSuccess(SellerShopMgmtTwoList mlist) {
        if (mlist != null) {
            // totalPager is taken from each response, so a refresh can shrink or grow the page
            // range.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtTwoItem> items = mlist.getItems();
            // Only page 1 clears, so a refresh replaces the rows and a load-more appends. For
            // example, page 2 of 3 adds its items after page 1's.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            // The wrapper is notified because it, not modelCommonAdapter, is the adapter attached
            // to the RecyclerView.
            mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever indicator started this request, refresh or load-more.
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

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Rolls back the page that load-more moved forward, so the next pull asks for it
            // again. For example, at page 2 a load-more sets 3, the request fails, and currentPage
            // goes back to 2. A failed refresh leaves it at 1.
            if (currentPage > 1) {
                currentPage -= 1;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, this requests page 3. At page 3 the else branch
        // marks the footer as ended and stops the spinner.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            // currentPage can only exceed totalPager when a response reported fewer pages, such as
            // 0 for an empty result. In that case the footer is not marked as ended.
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
        // Resets to page 1 before requesting, so onSuccess clears the old rows. Clearing the
        // footer's end marker lets load-more work again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    private void addClass() {
        Intent intent = new Intent(this,SellerShopMgmtTwoAddActivity.class);
        // The key "BigTypeID" matches what SellerShopMgmtTwoAddActivity reads.
        intent.putExtra("BigTypeID",bigTypeID);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 on return. The add screen finishes itself after a successful create, so
        // the new entry appears here.
        onRefresh();
    }

    /**
     * A non-static inner class, so rows can reach the activity's flag and presenter.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtTwoItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtTwoItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerShopMgmtTwoItem item, final int position) {
            holder.setText(com.solnevex.seller.R.id.item_title,item.getSmallTypeName());
            holder.setText(com.solnevex.seller.R.id.item_time,getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_ification)+item.getGoodsCount());
            final SellerActivityOperation operation = holder.getView(com.solnevex.seller.R.id.operation);
            final ImageView ivMore = holder.getView(com.solnevex.seller.R.id.more);

            // Rows are recycled, so each bind first closes the operation panel, resets the icon
            // and removes the panel's children. Without this, a reused row could keep the previous
            // item's open panel.
            operation.setVisibility(View.GONE);
            ivMore.setImageResource(com.solnevex.seller.R.mipmap.more);
            operation.removeAllViews();

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel is cleared before either branch, so repeated opening never stacks
                    // duplicate entries.
                    operation.removeAllViews();
                    if (flag){
                        flag = false;
                        operation.setVisibility(View.GONE);
                        ivMore.setImageResource(com.solnevex.seller.R.mipmap.more);
                    }else {
                        // item is captured per bind, so delete and edit go to the presenter with
                        // the item this row showed when it was last bound.
                        operation.addItem(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId()==com.solnevex.seller.R.id.shop_mgmt_class_delete){
                                    mSellerShopMgmtTwoPre.delete(item);
                                }else if (v.getId()==com.solnevex.seller.R.id.shop_mgmt_class_edit){
                                    mSellerShopMgmtTwoPre.edit(item);
                                }
                            }
                        });
                        flag = true;
                        operation.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(com.solnevex.seller.R.mipmap.more_close);
                    }

                }
            });
        }
    }
}
