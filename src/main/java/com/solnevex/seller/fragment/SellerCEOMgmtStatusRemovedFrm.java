/*
 * Shows a paged, pull-to-refresh and load-more list of goods that are off the shelf. Page requests
 * go through SellerShopMgmtStatusAllPre with the current page number. Results come back through
 * the IShopMgmtFrm callbacks onSuccess and onError, which fill the shared list read by the row
 * adapter and then notify the EmptyWrapper around it. Each row offers two edit screens, delete and
 * put-on-shelf. Delete and shelving call the server directly and then reload from page 1. Both
 * edit screens are started with request code 1, so returning from either one also reloads.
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
import com.solnevex.seller.view.SellerCEOMgmtGoodsUpActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家管理-CEO端-商品管理-已下架
 */
public class SellerCEOMgmtStatusRemovedFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {

    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response arrives only marks the footer as ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * This same list object is handed to ModelCommonAdapter, and onSuccess clears and appends to
     * it in place rather than swapping in a new list.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * True only until the first request, because getDataAll clears it. Only the first onLoadData
     * passes show = true to the presenter, and every later load passes false.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_removed, null);
    }

    @Override
    protected void initData() {
        // Created with this fragment as the target of onSuccess and onError; getDataAll calls it,
        // so it must exist before the first load.
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        // Order matters: bindAdapter creates modelCommonAdapter, and initEmptyView then wraps that
        // adapter in the EmptyWrapper.
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // Every load from the pager starts again at page 1, so onSuccess replaces the list instead
        // of appending to it.
        currentPage = 1;
        getDataAll(load);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is only built here, not attached; initEmptyView sets the EmptyWrapper around
        // it as the RecyclerView's adapter.
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_removed_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts invisible so the empty message does not appear before the first response;
        // onSuccess makes it visible when a page returns no items.
        emptyView.setVisibility(View.INVISIBLE);
        ((TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv)).setText("没有已下架商品");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtStatusItem item, int position) {
            ImageView imgBg = (ImageView) viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            // The image field holds a comma-separated string, and only its first entry is used:
            // "a.jpg,b.jpg" loads a thumbnail of "a.jpg" with 300 as the size argument. If
            // splitting yields nothing, the raw string is passed on as it is.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            // Concatenating with "" turns the size value into text whatever its type; if it is an
            // object and is null, the text shown is "null".
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize() + "");
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            // Shows the stock as a string resource label followed directly by the raw count.
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());

            viewHolder.setText(com.solnevex.seller.R.id.status_name, "上架");
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsUpActivity.class);
                    // goodsID is sent as a String extra, so the started screen has to read it back
                    // as a String.
                    intent.putExtra("goodsID", "" + item.getGoodsID());
                    // Request code 1 sends the return to onActivityResult, which reloads the list.
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    // The whole row item is passed as an extra keyed by its simple class name;
                    // putExtra accepts it only because it is Serializable or Parcelable.
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_size_Delete");
                            HttpParams params = new HttpParams();
                            // Delete sends the row's size ID, not the goods ID that the edit
                            // action above uses.
                            params.put("ID", "" + item.getGoodsSizeID());
                            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(getActivity().getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                                    // Reloads from page 1 and resets the footer, so the deleted
                                    // row drops out of the list.
                                    SellerCEOMgmtStatusRemovedFrm.this.onRefresh();
                                }
                            }, true);
                        }
                    });
                    zlDialog.show();
                }
            });

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stock of zero or below changes only the dialog wording. Both branches send
                    // the same sellGoodsInfo request with the size ID and "0", then reload on
                    // success.
                    if (item.getGoodsNum() <= 0) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("已上架");
                                        SellerCEOMgmtStatusRemovedFrm.this.onRefresh();
                                    }
                                });
                            }
                        });
                        zlDialog.show();
                    } else {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("您确定要上架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("已上架");
                                        SellerCEOMgmtStatusRemovedFrm.this.onRefresh();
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

    public void getDataAll(boolean show) {
        // Requests whatever page currentPage holds at call time, so callers set or change
        // currentPage before calling.
        mSellerShopMgmtStatusAllPre.getRemovedData(currentPage, show);
        load = false;
    }

    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        if (mlist != null) {
            // totalPager is updated from every non-null response, whether page 1 or a later page,
            // and onLoadMore then uses it to decide whether another page exists.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            // A page-1 response replaces the list, and any later page appends to it: pages 1 and 2
            // with 10 items each leave 20 rows.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty or missing item list shows the empty view, and rows already in the list
                // are kept.
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified instead of the inner adapter, so it can switch between the
            // empty view and the rows.
            mEmptyWrapper.notifyDataSetChanged();
            // Both spinners are checked because this one path answers both refresh and load-more
            // requests.
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        } else {
            // A null response is handled the same way as a failed request.
            onError();
        }
    }

    @Override
    public void onError() {
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            // Rolls back the page that onLoadMore advanced to, so the next load-more asks for it
            // again: a failed load of page 3 leaves currentPage at 2.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // More pages remain only while currentPage is below totalPager. With totalPager 3, the
        // first two swipes fetch pages 2 and 3, and the third reaches the else branch.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // The footer is marked as ended only when the last page is reached exactly. If
            // currentPage has run past totalPager, for example a response reporting 0 pages while
            // on page 1, the end flag is cleared instead.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this branch, so no callback would stop the spinner; it has to
            // be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Clears any end-of-list state set by onLoadMore, so load-more can run again after the
        // reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Reloads from page 1, so the list is cleared instead of appended to.
     */
    @Override
    public void notifyDataSetChanged() {
        // 请求全部的商品
        currentPage = 1;
        // Unlike onRefresh, this leaves the footer's end flag as it was.
        getDataAll(false);
    }

    /**
     * 页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, which both edit screens use, triggers a refresh, and it refreshes
        // for any resultCode, including a cancelled return.
        if (requestCode == 1) {
            // 刷新列表
            onRefresh();
        }
    }
}
