/*
 * Shows the seller's sold-out goods as a paged list with pull-to-refresh and load-more, and lets
 * each row be edited, deleted, or moved on or off the shelf. initData must run before onLoadData,
 * because it creates the presenter, the adapter and the empty view that the later calls use.
 * onLoadData and onRefresh reset to page 1 and ask the presenter for data. The presenter answers
 * through onSuccess or onError, which either replace or extend the shared list and then close the
 * open spinner. Row actions either open an editor with request code 1 or call the server directly,
 * and each success path ends in onRefresh so the list is reloaded from page 1.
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

// 店铺管理 - 售罄
public class SellerShopMgmtStatusSellOutFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener,IShopMgmtFrm<SellerShopMgmtStatusList> {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * This layout is bound from the view whose id is share_address. It owns both the refresh
     * spinner and the load-more spinner, which onSuccess and onError close.
     */
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * The RecyclerView is given this wrapper, not the plain adapter, so every change to the list
     * must be announced through mEmptyWrapper for rows and the empty view to update.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    /**
     * Holds the page count from the last good response. It starts at 1, so a load-more before any
     * reply sees currentPage == totalPager and fetches nothing.
     */
    private int totalPager = 1;
    /**
     * Pages are 1-based. A value of 1 tells onSuccess to replace the list instead of appending to
     * it.
     */
    private int currentPage = 1;
    /**
     * The adapter reads this same list object, so it is only ever cleared or appended in place and
     * never reassigned.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    /**
     * True only until the first getDataAll, so only the very first onLoadData passes true as the
     * presenter's show flag.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_sellout, null);
    }

    @Override
    protected void initData() {
        // The presenter is given this fragment as its IShopMgmtFrm and reports back through
        // onSuccess, onError and getAcitivtyContext. bindAdapter must run before initEmptyView,
        // because the wrapper wraps modelCommonAdapter.
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // Returning to page 1 makes the coming reply replace whatever rows were already shown.
        currentPage = 1;
        getDataAll(load);
    }

    /**
     * The RecyclerView gets no adapter here; initEmptyView sets it after wrapping this one.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_sellout_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view starts hidden so it does not flash before the first reply. Only onSuccess
        // makes it visible, when a reply brings no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tv_empty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tv_empty.setText("您的商品暂时都没有售罄");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void getDataAll(boolean show) {
        // Requests whatever currentPage holds at the time, so callers set the page before calling
        // this.
        mSellerShopMgmtStatusAllPre.getSellOutData(currentPage,show);
        load = false;
    }

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        if (mlist != null) {
            // The page count is taken from every good reply, so onLoadMore compares against the
            // server's latest figure.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            // Page 1 comes from onLoadData or from onRefresh, so it replaces the list. Later
            // pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            // For example, if page 1 returns an empty item list, the old rows are cleared above
            // and the empty view is shown.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            //刷新以及返回数据后关闭刷新
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null reply is handled the same way as a failed request.
            onError();
        }
    }

    @Override
    public void onError() {
        // The list is left as it was; this ends whichever spinner started the request, and a
        // failed load-more steps the page back so it is fetched again.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Example: loading page 3 fails, so currentPage drops back to 2 and the next pull-up
            // asks for page 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, the page becomes 3 and is fetched. A later
        // pull-up at page 3 marks the footer as at the end and closes the spinner without a
        // request.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {//到底
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached when currentPage is above totalPager, for instance after a newer reply
                // reports fewer pages; the end mark is then cleared.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Clears the end mark that onLoadMore may have set, so loading more works again after a
        // fresh first page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    public void notifyDataSetChanged() {
        // Fetches currentPage again without resetting it. When that page is above 1, onSuccess
        // appends its rows rather than replacing the list.
        getDataAll(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both editor screens are opened with request code 1. resultCode is not checked, so
        // returning from either editor reloads the list from page 1.
        if(requestCode == 1)
            onRefresh();
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtStatusItem item, int position) {
            String url;
            ImageView imgBg = viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            // goodsImg may hold several comma-separated images. The thumbnail, at size 300, is
            // built from the first one; if the split yields nothing, the raw string is used.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() > 0) {
                url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize() + "");
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            // The stock line is the localized label string followed directly by the goods count.
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerShopMgmtGoodsUpActivity.class);
                    // The goods ID is sent as a String, made by concatenating it with an empty
                    // string.
                    intent.putExtra("goodsID", item.getGoodsID() + "");
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    // The whole item is sent under the key of its class's simple name, so this
                    // putExtra overload needs the item to be Parcelable or Serializable.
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
                        public void onClick(View view) {
                            zlDialog.dismiss();
                            // The delete request is sent as a GET, keyed by goodsSizeID rather
                            // than goodsID. Only a success is handled here, and it shows a toast
                            // and reloads from page 1.
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_size_Delete");
                            HttpParams params = new HttpParams();
                            params.put("ID", item.getGoodsSizeID() + "");
                            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(getActivity().getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                                    onRefresh();
                                }
                            }, true);
                        }
                    });
                    zlDialog.show();
                }
            });
            // Status 1 shows the put-on-shelf icon and label. Any other value shows the
            // take-off-shelf pair.
            if (item.getStatus() == 1) {//上架
                viewHolder.setImageResource(com.solnevex.seller.R.id.status_img, com.solnevex.seller.R.mipmap.seller_shop_mgmt_shelves_click);
                viewHolder.setText(com.solnevex.seller.R.id.status_name, "上架");
            } else {
                viewHolder.setImageResource(com.solnevex.seller.R.id.status_img, com.solnevex.seller.R.mipmap.seller_shop_mgmt_re_click);
                viewHolder.setText(com.solnevex.seller.R.id.status_name, "下架");
            }
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For status 1, both branches send "0" for the same goodsSizeID and differ
                    // only in the dialog title, which warns when the stock is 0 or below. For any
                    // other status, "1" is sent instead.
                    if (item.getStatus() == 1) {
                        if (item.getGoodsNum() <= 0) {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                            zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    // A new model is built for each confirmed click, using the
                                    // host activity as its context.
                                    SellerShopMgmtStatusModel modlel = new SellerShopMgmtStatusModel(getActivity());
                                    modlel.sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已上架");
                                            onRefresh();
                                        }
                                    });
                                }
                            });
                            zlDialog.show();
                        } else {//上架
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("您确定要上架该商品？");
                            zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    SellerShopMgmtStatusModel modlel = new SellerShopMgmtStatusModel(getActivity());
                                    modlel.sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已上架");
                                            onRefresh();
                                        }
                                    });
                                }
                            });
                            zlDialog.show();
                        }
                    } else {//下架
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("您确定要下架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                SellerShopMgmtStatusModel modlel = new SellerShopMgmtStatusModel(getActivity());
                                modlel.sellGoodsInfo(item.getGoodsSizeID() + "", "1", new HttpCallback() {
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
                }
            });
        }
    }
}
