/*
 * Shows one page at a time of the seller's removed goods in a pull-to-refresh, load-more list and
 * lets each entry be edited, deleted or put back on sale. Pages are requested through the
 * presenter created with this fragment. Results come back through onSuccess or onError, which
 * merge them into the shared list that the adapter renders. currentPage, totalPager and list are
 * shared between the paging callbacks and the adapter. Each successful delete or re-listing, and
 * each return from an edit screen launched with request code 1, triggers onRefresh so the list
 * restarts from page 1.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtStatusItem;
import com.solnevex.seller.bean.SellerShopMgmtStatusList;
import com.solnevex.seller.interfaces.IShopMgmtFrm;
import com.solnevex.seller.model.SellerShopMgmtStatusModel;
import com.solnevex.seller.presenter.SellerShopMgmtStatusAllPre;
import com.solnevex.seller.view.SellerCEOMgmtGoodsAddNormActivity;
import com.solnevex.seller.view.SellerShopMgmtGoodsUpActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtStatusRemovedFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {

    /**
     * Page count reported by the last successful response; onLoadMore compares currentPage against
     * it to decide whether another page exists.
     */
    private int totalPager = 1;
    /**
     * One-based page to request next. Refresh resets it to 1, load-more advances it, and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter by reference, so clearing or appending here followed by a
     * wrapper notify is what updates the screen.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    /**
     * True only until the first getDataAll call, so only the first onLoadData passes true to the
     * presenter; later calls pass false.
     */
    private boolean load = true;
    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_removed, null);
    }

    @Override
    protected void initData() {
        // Order matters: the presenter must exist before any load, and bindAdapter must create
        // modelCommonAdapter before initEmptyView wraps it.
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // Every page-load from the pager starts again at page 1, and onSuccess then replaces the
        // list instead of appending to it.
        currentPage = 1;
        getDataAll(load);

    }

    /**
     * Wrapper actually set on the RecyclerView; data changes must be notified through it rather
     * than through modelCommonAdapter.
     */
    private EmptyWrapper mEmptyWrapper;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The fragment itself receives pull-down (onRefresh) and pull-up (onLoadMore) gestures.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter shares the list field, so no copy of the data is kept.
        modelCommonAdapter =
                new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_removed_item, list);
    }

    /**
     * 为空时的view视图显示
     */
    private void initEmptyView() {
        // The wrapper shows emptyView in place of rows when the wrapped adapter has no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        // Kept invisible so nothing flashes before data arrives; onSuccess makes it visible when a
        // page comes back empty.
        emptyView.setVisibility(View.INVISIBLE);
        ((TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv)).setText("没有已下架商品");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }

    /**
     * The parameter shadows the field: the caller's flag goes to the presenter, and then the field
     * is cleared for later onLoadData calls.
     */
    public void getDataAll(boolean load) {
        mSellerShopMgmtStatusAllPre.getRemovedData(currentPage, load);
        this.load = false;
    }

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        // A null result is handled as a failure, so the refresh or load-more indicator stops.
        if (mlist != null) {
            // Updated before merging so that the next onLoadMore sees the server's latest page
            // count.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            // Page 1 replaces the content, while any later page is appended to what is already
            // shown.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty or null item list shows the empty-state view; the list stays cleared if
                // this was page 1.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Both indicators are stopped only after the data is merged, so a spinner never ends
            // over stale rows.
            mEmptyWrapper.notifyDataSetChanged();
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

    @Override
    public void onError() {
        // Failure stops the indicators. The list and totalPager stay as they were, and a failed
        // load-more steps currentPage back so the same page is requested again.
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

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerShopMgmtStatusItem item, int i) {
            final ImageView imgBg = viewHolder.getView(com.solnevex.seller.R.id.shop_img);

            // goodsImg may hold several comma-separated paths; the first one is shown as a
            // 300-size thumbnail in grey.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            String url;
            if (strings.size() > 0) {
                url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                // When splitting yields nothing, the raw goodsImg value is passed on unchanged.
                url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }

            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, "" + item.getGoodsSize());
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            // Stock is shown as the localized stock label directly followed by the number, for
            // example the label then 12.
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());
            viewHolder.setText(com.solnevex.seller.R.id.status_name, "上架");
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This editor receives only the goods ID as a string; its result comes back
                    // through onActivityResult with request code 1.
                    Intent intent = new Intent(getActivity(), SellerShopMgmtGoodsUpActivity.class);
                    intent.putExtra("goodsID", "" + item.getGoodsID());
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    // This editor receives the whole item, keyed by the item class's simple name,
                    // which the receiving screen must use to read it.
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_size_Delete");
                            HttpParams params = new HttpParams();
                            // Deletion targets the size entry (goodsSizeID), not the goods ID
                            // passed to the editors.
                            params.put("ID", "" + item.getGoodsSizeID());
                            NetHelper.reqGet(getActivity(), url, params,
                                    new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {

                                            ToastUtils.toast(getActivity().getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                                            // The list reloads only when the request succeeds; on
                                            // failure no refresh happens here.
                                            SellerShopMgmtStatusRemovedFrm.this.onRefresh();
                                        }
                                    }, true);

                        }
                    });

                    zlDialog.show();


                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {//上架
                @Override
                public void onClick(View view) {

                    // Both branches send the same request; they differ only in the confirmation
                    // text, which warns when stock is zero or below.
                    if (item.getGoodsNum() > 0) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("您确定要上架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                // Re-listing is keyed by goodsSizeID, just like deletion, and is
                                // followed by a toast and a refresh on success.
                                new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(
                                        item.getGoodsSizeID() + "", "0", new HttpCallback() {

                                            @Override
                                            public void onSuccess(NetBean result) {

                                                ToastUtils.toast("已上架");
                                                SellerShopMgmtStatusRemovedFrm.this.onRefresh();
                                            }

                                        });

                            }
                        });

                        zlDialog.show();
                    } else {

                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        // Reached when goodsNum is 0 or less, so the seller must confirm putting
                        // an out-of-stock item back on sale.
                        zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(
                                        item.getGoodsSizeID() + "", "0", new HttpCallback() {

                                            @Override
                                            public void onSuccess(NetBean result) {

                                                ToastUtils.toast("已上架");
                                                SellerShopMgmtStatusRemovedFrm.this.onRefresh();
                                            }

                                        });

                            }
                        });

                        zlDialog.show();

                    }

                }
            });
        }
    }

    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @Override
    public void onLoadMore() {

        // Example: with totalPager 3 and currentPage 2, page 3 is requested; the indicator is
        // stopped later in onSuccess or onError.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);

        } else {
            // currentPage equal to totalPager means the last page is loaded and the end marker is
            // shown; a higher value, such as currentPage 1 after a response with page count 0,
            // leaves the marker off.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made in this branch, so the load-more spinner has to be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Clears any end marker from earlier paging, since page 1 may lead to more pages again.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-requests currentPage without resetting it; on page 2, for example, the returned items
        // are appended rather than replacing the list.
        getDataAll(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both edit screens use request code 1; resultCode is not checked, so returning from them
        // always reloads from page 1.
        if (requestCode == 1) {
            onRefresh();
        }
    }
}
