/*
 * Shows the seller's top-level categories as a paged list with pull-to-refresh and load-more, and
 * opens the screens that view, add or edit them. initData creates the presenter around this
 * fragment, and getDataAll asks it for currentPage. The IShopMgmtFrm callbacks onSuccess and
 * onError then merge the result into the shared list and stop the swipe indicators. onRefresh
 * restarts at page 1 and onLoadMore moves forward while pages remain. The adapter sits inside an
 * EmptyWrapper so an empty list shows a prompt, each row's more button toggles a delete/edit
 * strip, and coming back from the add or edit screen reloads from page 1.
 */
package com.solnevex.seller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtClassItem;
import com.solnevex.seller.bean.SellerShopMgmtClassList;
import com.solnevex.seller.interfaces.IShopMgmtFrm;
import com.solnevex.seller.presenter.SellerShopMgmtClassAllPre;
import com.solnevex.seller.view.SellerShopMgmtClassAddActivity;
import com.solnevex.seller.view.SellerShopMgmtTwoActivity;
import com.solnevex.seller.widget.SellerActivityOperation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtClassFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtClassList> {

    /**
     * Page count from the last successful response. It starts at 1, so onLoadMore cannot ask for
     * page 2 before any data has arrived.
     */
    private int totalPager = 1;
    /**
     * 1-based page most recently requested. When it is 1, onSuccess replaces the rows instead of
     * appending.
     */
    private int currentPage = 1;

    /**
     * Backing list that the adapter holds by reference, so onSuccess changes what is shown by
     * mutating it. Item clicks read it by adapter position.
     */
    private List<SellerShopMgmtClassItem> list = new ArrayList<>();

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Prompt view for an empty result. It stays INVISIBLE until a response comes back with no
     * items.
     */
    private View emptyView;

    // Whether an item's operation menu is currently expanded
    private boolean flag = false;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_class, null);
    }

    @Override
    protected void initData() {

        // getDataAll and the row actions use this presenter, so no load may run before initData.
        mSellerShopMgmtClassAllPre = new SellerShopMgmtClassAllPre(this);

        bindAdapter();
        initEmptyView();
    }

    @OnClick({R.id.shop_mgmt_class_add_large})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.shop_mgmt_class_add_large) {
            addClass();
        }
    }

    @Override
    public void onLoadData() {
        // The first load passes true for show, while refresh and load-more pass false.
        getDataAll(true);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is only built here. initEmptyView wraps it and attaches it, so bindAdapter
        // must run first.
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_class_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv)).setText("您还没有添加分类，点击底部按钮'添加大类'进行添加");
        emptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(emptyView);

        // The wrapper, not modelCommonAdapter, is the RecyclerView's adapter, so change
        // notifications go through mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);


        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SellerShopMgmtTwoActivity.class);
                // ID and name are sent as strings by appending "". The whole item is also saved to
                // shared preferences under its class's simple name for the next screen.
                intent.putExtra("bigTypeID", list.get(position).getID() + "");
                intent.putExtra("name", list.get(position).getBigTypeName() + "");
                SellerSpHelper.saveObjectToSP(getActivity(), list.get(position), SellerShopMgmtClassItem.class.getSimpleName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }


    private SellerShopMgmtClassAllPre mSellerShopMgmtClassAllPre;

    public void getDataAll(boolean show) {
        mSellerShopMgmtClassAllPre.getData(currentPage, show);

    }

    @Override
    public void onSuccess(SellerShopMgmtClassList sellerShopMgmtClassList) {
        if (sellerShopMgmtClassList != null) {
            totalPager = sellerShopMgmtClassList.getPageCount();
            List<SellerShopMgmtClassItem> items = sellerShopMgmtClassList.getItems();
            // Page 1 replaces what is held, for example after a refresh, while page 2 or later is
            // appended to the rows already loaded.
            if (currentPage == 1) {
                list.clear();
            }
            // An empty page leaves the list as it is and reveals the prompt. Nothing here hides
            // the prompt again.
            if (items != null && items.size() > 0) {
                list.addAll(items);

            } else {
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

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onError() {
        // On failure the indicators stop and the list is left unchanged; a failed load-more
        // steps currentPage back so the same page is requested again.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // With totalPager 3, currentPage 2 becomes 3 and that page is requested. At 3 the footer
        // is marked as the end and the spinner stops without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // currentPage can only pass totalPager if a later response reports fewer pages. In
            // that case the end marker is cleared.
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
        // The reset must come before the request so the reply is treated as page 1 and replaces
        // the list.
        currentPage = 1;
        getDataAll(false);
        // Clears the end-of-list marker so that load-more can fetch again after the reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtClassItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtClassItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final SellerShopMgmtClassItem item, final int position) {

            ImageView imgBg = (ImageView) holder.getView(com.solnevex.seller.R.id.item_head);
            // The image field may hold several comma-separated values, and only the first one is
            // used, at thumbnail size 300. When the split gives nothing, the raw value is passed
            // on as is.
            List<String> strings = StringUtils.splitByComma(item.getBigTypeImg());
            if (strings.size() >= 1) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);

                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getBigTypeImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }


            holder.setText(com.solnevex.seller.R.id.item_title, item.getBigTypeName());
            holder.setText(com.solnevex.seller.R.id.item_time, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_subcategory) + item.getSmallTypeCount());


            final SellerActivityOperation operation = (SellerActivityOperation) holder.getView(com.solnevex.seller.R.id.operation);
            final ImageView ivMore = (ImageView) holder.getView(com.solnevex.seller.R.id.more);
            // Rows are recycled, so each bind collapses the strip, resets the icon and drops the
            // old items, so a reused row does not show another row's menu.
            operation.setVisibility(View.GONE);
            ivMore.setImageResource(com.solnevex.seller.R.mipmap.more);
            operation.removeAllViews();
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation.removeAllViews();
                    // flag belongs to the fragment rather than to a row, so this toggle reads and
                    // writes one state for all rows.
                    if (flag) {
                        flag = false;
                        operation.setVisibility(View.GONE);
                        ivMore.setImageResource(com.solnevex.seller.R.mipmap.more);
                    } else {

                        // The listener dispatches on the clicked view's id. Delete sends the
                        // item's ID as a string to the presenter, and edit opens the add screen
                        // with the item serialized under its class's simple name, using request
                        // code 1.
                        operation.addItem(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == com.solnevex.seller.R.id.shop_mgmt_class_delete) {
                                    mSellerShopMgmtClassAllPre.delete(item.getID() + "");
                                } else if (v.getId() == com.solnevex.seller.R.id.shop_mgmt_class_edit) {
                                    Intent intent = new Intent(getActivity(), SellerShopMgmtClassAddActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(SellerShopMgmtClassItem.class.getSimpleName(), item);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1);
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

    private void addClass() {
        Intent intent = new Intent(getActivity(), SellerShopMgmtClassAddActivity.class);
        // Uses the same request code as edit. onActivityResult does not tell the two apart.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any request or result code, including a cancelled screen.
        onRefresh();
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloads from page 1, replacing the rows already held.
        onRefresh();
    }
}
