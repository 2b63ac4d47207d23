/*
 * Shows the seller's on-shelf goods as a paged list with pull-to-refresh and load-more. initData
 * creates the presenter, builds the row adapter over the shared list and wraps it in an
 * EmptyWrapper with a placeholder view. onLoadData, onRefresh and onLoadMore set currentPage and
 * pass it to the presenter, which is given this fragment as its IShopMgmtFrm; onSuccess and
 * onError merge pages into list and stop the swipe indicators. Each row can open two edit screens
 * with request code 1, and onActivityResult reloads page 1 for that code. Row actions for delete
 * and take-off-shelf run behind a confirm dialog and reload page 1 after a successful request.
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

public class SellerCEOMgmtStatusShelvesFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * totalPager is copied from the page count of the last successful response; currentPage is the
     * page last requested, reset to 1 on reload and stepped back when a load-more fails.
     */
    private int totalPager = 1, currentPage = 1;
    /**
     * This same instance is handed to ModelCommonAdapter, so onSuccess edits it in place and then
     * notifies mEmptyWrapper to redraw.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * True only until the first getDataAll call, so only the first onLoadData passes true as
     * isShow; every later request passes false.
     */
    private boolean load = true;
    /**
     * Starts INVISIBLE and is made visible when a response has no items; no code here hides it
     * again.
     */
    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_shelves, null);
    }

    @Override
    protected void initData() {
        // getDataAll calls this presenter directly, so it has to exist before any load is
        // requested.
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        bindAdapter();
        initEmptyView();
    }


    @Override
    public void onLoadData() {
        currentPage = 1;
        getDataAll(load);
    }

    /**
     * Attaches no adapter to the RecyclerView; initEmptyView wraps modelCommonAdapter and sets the
     * wrapper instead, so this method must run first or the wrapper would wrap null.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_shelves_item, list);
    }

    private void initEmptyView() {
        // EmptyWrapper shows emptyView in place of the rows while the wrapped adapter has no
        // items, so the placeholder appears only when list is empty.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions lets the placeholder fill the list area rather than wrap
        // its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView textView = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        textView.setText("没有已上架商品，请前去商品分类中添加吧");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * 获取商品信息
     */
    public void getDataAll(boolean isShow) {
        // Requests whatever page currentPage holds, so callers set it first: 1 for a reload, one
        // more for load-more.
        mSellerShopMgmtStatusAllPre.getShelvesData(currentPage, isShow);
        load = false;
    }

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }


    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> itemList = mlist.getItems();
            // Page 1 replaces the list, whether from onLoadData or a refresh. Later pages
            // append to it.
            if (currentPage == 1) {
                list.clear();
            }
            // A null or empty item list makes emptyView visible even on pages after the first, but
            // the wrapper displays it only if list is still empty.
            if (itemList != null && itemList.size() > 0) {
                list.addAll(itemList);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked because the same callback answers a refresh, a load-more
            // and the first load.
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
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // The guard keeps currentPage from dropping below 1.
            if (currentPage > 1) {
                currentPage -= 1;
            }
        }
    }

    @Override
    public void onLoadMore() {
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
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    public void notifyDataSetChanged() {
        // This reloads from page 1, replacing the list.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both edit screens opened from a row use request code 1. resultCode is not checked, so
        // returning from them by any route reloads the list.
        if (requestCode == 1) {
            onRefresh();
        }
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtStatusItem item, int position) {
            ImageView imgBg = (ImageView) viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            // The first comma-separated entry is the thumbnail; if splitting yields no entries,
            // the raw image string is passed to getZLThumbUrl unchanged.
            List<String> strs = StringUtils.splitByComma(item.getGoodsImg());
            if (strs.size() > 0) {
                String imgUrl = SolneVexConfig.getZLThumbUrl(strs.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, imgUrl, imgBg);
            } else {
                String imgUrl = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, imgUrl, imgBg);
            }

            // Every row gets the same fixed status label, because this list holds only on-shelf
            // goods.
            viewHolder.setText(com.solnevex.seller.R.id.status_name, "下架");
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            // Concatenating with an empty string turns the size into text whatever its type.
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, "" + item.getGoodsSize());
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            // Stock text is the localized label followed directly by the count, with nothing in
            // between.
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the goods edit screen keyed by goodsID, passed as a string extra.
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsUpActivity.class);
                    intent.putExtra("goodsID", item.getGoodsID() + "");
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole item as an extra keyed by its class simple name, so the
                    // receiving screen must read it with that same key.
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request is sent only from the confirm button; dismissing the
                    // dialog sends nothing.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_size_Delete");
                            HttpParams httpParams = new HttpParams();
                            // Deletion targets the goods-size record, so the ID sent is
                            // getGoodsSizeID rather than the goods ID.
                            httpParams.put("ID", item.getGoodsSizeID() + "");
                            NetHelper.reqGet(getActivity(), url, httpParams, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(getActivity().getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                                    // Reloads page 1 so the deleted row drops out and the page
                                    // count is refreshed.
                                    onRefresh();
                                }
                            }, true);
                        }
                    });
                    zlDialog.show();
                }
            });

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle("您确定要下架该商品？");
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            // Sends the goods-size ID through SellerShopMgmtStatusModel; on
                            // success the goods leave this list, so page 1 is reloaded.
                            new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(item.getGoodsSizeID() + "", "1", new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("已下架");
                                    onRefresh();
                                }
                            });
                        }
                    });
                    zlDialog.show();
                }
            });
        }
    }

}
