/*
 * Shows a seller's goods that are currently on shelves as a paged list with pull-to-refresh and
 * load-more, and lets the seller edit, delete or take each item off the shelves. A presenter built
 * with this fragment fetches one page at a time for currentPage, and the results come back through
 * onSuccess or onError, which either replace the list (page 1) or append to it and then stop any
 * running refresh or load-more spinner. The row adapter wraps the shared list inside an
 * EmptyWrapper, so every list change is announced through the wrapper. Row actions end by calling
 * onRefresh, directly or through onActivityResult, so the list reloads from page 1.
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

public class SellerShopMgmtStatusShelvesFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    /**
     * Bound to share_address; this is the swipe container whose refresh and load-more callbacks
     * drive paging.
     */
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    /**
     * Page count reported by the last successful response; onLoadMore compares currentPage against
     * it.
     */
    private int totalPager = 1;
    /**
     * One-based page index that the next request asks for.
     */
    private int currentPage = 1;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Passed to the adapter as its data; it is cleared and appended to in place rather than
     * replaced, so the adapter keeps seeing the same rows.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<SellerShopMgmtStatusItem>();
    /**
     * Starts true so only the first onLoadData request asks for the loading indicator; getDataAll
     * sets it false after any request.
     */
    private boolean load = true;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_shelves, null);
    }

    @Override
    protected void initData() {
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        // Must run before initEmptyView, which wraps the adapter created here.
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // Restarting at page 1 makes onSuccess clear the old rows instead of appending.
        currentPage = 1;
        getDataAll(load);
    }

    private void bindAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);//加载监听
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_shelves_item, list);
    }

    private void initEmptyView() {
        // The RecyclerView gets this wrapper rather than the raw adapter, which is why onSuccess
        // notifies the wrapper.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden at first so the empty message is not shown before a response reports no items.
        emptyView.setVisibility(View.INVISIBLE);
        ((TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv)).setText("没有已上架商品，请前去商品分类中添加吧");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void getDataAll(boolean show) {
        mSellerShopMgmtStatusAllPre.getShelvesData(currentPage, show);
        load = false;
    }

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        // A null response is handled as a failure.
        if (mlist != null) {
            // Refreshed on every response so a shrinking or growing page count is picked up by the
            // next load-more.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items!=null&&items.size() > 0) {

                list.addAll(items);
            }else {
                // Shown whenever a response brings no items, including on a later page; nothing
                // here hides it again.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Runs even for an empty page so a cleared page-1 list is redrawn.
            mEmptyWrapper.notifyDataSetChanged();
            //如果是刷新状态就改变状态
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            //如果是加载数据 修改加载状态
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        } else {
            onError();
        }
    }

    @Override
    public void onError() {
        //如果是刷新状态就改变状态
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        //如果是加载数据 修改加载状态
        if (swipeToLoadLayout.isLoadingMore()) {
            // Rolls the page back after a failed load-more so the next attempt asks for the same
            // page again; for example, if page 3 fails, currentPage goes back to 2 and the next
            // onLoadMore requests 3 again.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 4 and currentPage 2, page 3 is requested; at 4 of 4 no request is sent.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // Reached when no request is sent. For example, if the server reports 0 pages,
            // currentPage 1 is greater than totalPager, so the end marker is cleared instead of
            // set.
            if (currentPage==totalPager){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);//已经加载完成
            }else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request went out, so no callback would stop the spinner; it is stopped here
            // instead.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Clears any end-of-list marker so load-more works again after the reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);//刷新重置
    }

    @Override
    public void notifyDataSetChanged() {
        // Refetches currentPage without resetting it. Page 1 replaces the rows; a later page is
        // appended to what is already listed.
        getDataAll(false);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerShopMgmtStatusItem item, int position) {
            ImageView imgBg = holder.getView(com.solnevex.seller.R.id.shop_img);
            // The image field may hold several comma-separated paths; only the first one is shown.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                // Falls back to the raw field when the split gives no entries, and still requests
                // a 300-sized thumbnail.
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }

            // Every row gets the same status label, since this list holds only goods that are on
            // shelves.
            holder.setText(com.solnevex.seller.R.id.status_name, "下架");
            holder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            holder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize() + "");
            holder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            holder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock)+item.getGoodsNum());
            holder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerShopMgmtGoodsUpActivity.class);
                    // Sends the goods ID as a string; request code 1 makes onActivityResult reload
                    // the list.
                    intent.putExtra("goodsID", item.getGoodsID() + "");
                    startActivityForResult(intent, 1);
                }
            });
            holder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    // The whole item is sent under its class's simple name as the key; the result
                    // again comes back with request code 1.
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            holder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for confirmation; the request is sent only from the confirm
                    // button.
                    ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            //删除
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_size_Delete");
                            HttpParams params = new HttpParams();
                            // Deletes by the goods size ID, not the goods ID, so only this row's
                            // size entry is targeted.
                            params.put("ID", item.getGoodsSizeID() + "");
                            NetHelper.reqGet(getActivity(), url, params, new HttpCallback(){
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(getActivity().getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                                    // Reloads from page 1 so the deleted row disappears and paging
                                    // starts over.
                                    SellerShopMgmtStatusShelvesFrm.this.onRefresh();
                                }
                            }, true);
                        }
                    });
                    zlDialog.show();
                }
            });
            holder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle("您确定要下架该商品？");
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            SellerShopMgmtStatusModel sellerShopMgmtStatusModel = new SellerShopMgmtStatusModel(getActivity());
                            // Takes the item off the shelves by its size ID with the value "1"; on
                            // success the list reloads so the item leaves this shelved list.
                            sellerShopMgmtStatusModel.sellGoodsInfo(item.getGoodsSizeID() + "", "1", new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("已下架");
                                    SellerShopMgmtStatusShelvesFrm.this.onRefresh();
                                }
                            });
                        }
                    });
                    zlDialog.show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both row actions that open another screen use request code 1, so either one returning
        // triggers a reload, whatever the result code.
        if (requestCode == 1) {
            onRefresh();
        }
    }
}
