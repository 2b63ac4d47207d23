/*
 * Shows the seller's sold-out goods as a paged, pull-to-refresh list, with edit, delete and
 * shelf-status actions on each row. initData builds the presenter, the row adapter and its
 * empty-view wrapper. onLoadData, onRefresh and onLoadMore set currentPage and call getDataAll,
 * which asks the presenter for that page. Results come back through the IShopMgmtFrm methods:
 * onSuccess replaces or extends the shared list and stops the swipe indicators, and onError stops
 * them and undoes a failed page step. Each row action that changes a goods record ends in
 * onRefresh, either after its network call succeeds or through onActivityResult when an edit
 * screen returns with request code 1.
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
 * @name 卖家当老板的状态切换(商店管理)[售罄的商品]
 */

public class SellerCEOMgmtStatusSellOutFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {

    /**
     * Built in initData with this fragment as its IShopMgmtFrm. getDataAll is its only caller
     * here, passing the page number and the show flag.
     */
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * The RecyclerView gets this wrapper, not modelCommonAdapter, so onSuccess notifies through
     * the wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response finds currentPage equal to totalPager and marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based number of the page last requested. onSuccess reads it to choose between clearing and
     * appending, and onError steps it back after a failed load-more.
     */
    private int currentPage = 1;

    /**
     * onSuccess changes this list in place rather than replacing it, because this same object was
     * handed to the adapter's constructor.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<SellerShopMgmtStatusItem>();
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Stays true only until the first getDataAll call. Only the first onLoadData therefore
     * requests with show set to true; every later request passes false.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Inflated with no parent, so the view is attached later by the fragment base class, not
        // here.
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_sellout, null);
    }

    @Override
    protected void initData() {
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);

        // bindAdapter must run before initEmptyView, which wraps modelCommonAdapter; in the other
        // order the wrapper would be given a null adapter.
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // Resetting to page 1 makes onSuccess clear the old rows instead of appending to them.
        currentPage = 1;
        getDataAll(load);
    }

    //实例化适配器
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelCommonAdapter = new ModelCommonAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status_sellout_item, list);
    }

    //初始化假使图
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(mContext, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts invisible so the empty message does not flash before the first response;
        // onSuccess shows it when a page brings no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView emptyTv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTv.setText("您的商品暂时都没有售罄");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    public void getDataAll(boolean show) {
        mSellerShopMgmtStatusAllPre.getSellOutData(currentPage, show);
        // Cleared after the first request so that later onLoadData calls no longer pass true.
        load = false;
    }

    //当前的一个context
    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        // A null result is treated as a failure and sent to onError, so the refresh or load-more
        // indicator still stops.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            // Page 1 means a refresh or onLoadData, so the old rows are dropped; later pages are
            // appended.
            if (currentPage == 1)
                list.clear();

            // An empty page leaves the list untouched; after a page-1 clear this leaves it empty,
            // so the empty view is shown.
            if (items != null && items.size() > 0)
                list.addAll(items);
            else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Only the indicator that started this request is running, so each one is stopped only
            // if it is active.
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
            // Undoes the increment made in onLoadMore. For example, if page 2 fails, currentPage
            // returns to 1 and the next load-more asks for page 2 again. The floor of 1 keeps it
            // from dropping to 0.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, currentPage 2 moves to 3 and fetches it. At 3 the else
        // branch marks the footer as ended and stops the spinner without a request.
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
        currentPage = 1;
        getDataAll(false);
        // Clears the end mark that onLoadMore may have set, so loading more works again once the
        // list is reloaded.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);

    }

    //更新数据
    @Override
    public void notifyDataSetChanged() {
        // Reloads from page 1 rather than only redrawing the rows that are already loaded.
        onRefresh();
    }


    /**
     * Binds one sold-out item to a row and wires that row's edit, delete and shelf-status buttons.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtStatusItem item, int position) {
            ImageView imgBg = viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            // The image field may hold several comma-separated entries; the first is shown as a
            // 300 thumbnail. If splitting yields nothing, the raw field is used as is.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            // The size value is turned into a string by concatenation, since setText is given a
            // String here.
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize() + "");
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());

            // Rows are recycled, so the listeners are set again on every bind and each one
            // captures the item of the current bind.
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsUpActivity.class);
                    // The edit screen gets only the goods id, as a string. Request code 1 makes
                    // onActivityResult reload when it returns.
                    intent.putExtra("goodsID", item.getGoodsID() + "");
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsAddNormActivity.class);
                    // This screen gets the whole item, under the item class's simple name as the
                    // key, and uses the same request code 1.
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });

            //删除
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            // Deletion uses the goods size id, not the goods id. Only success is
                            // handled here: it shows a toast and reloads page 1.
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_size_Delete");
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

            // The icon and label are chosen from status alone: status 1 gets one pair, and any
            // other value gets the other.
            if (item.getStatus() == 1) {
                viewHolder.setImageResource(com.solnevex.seller.R.id.status_img, com.solnevex.seller.R.mipmap.seller_shop_mgmt_shelves_click);
                viewHolder.setText(com.solnevex.seller.R.id.status_name, "上架");
            } else {
                viewHolder.setImageResource(com.solnevex.seller.R.id.status_img, com.solnevex.seller.R.mipmap.seller_shop_mgmt_re_click);
                viewHolder.setText(com.solnevex.seller.R.id.status_name, "下架");
            }
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both stock branches send "0" to sellGoodsInfo and reload on success. They
                    // differ only in the dialog title, which warns when stock is 0 or less.
                    if (item.getStatus() == 1) {
                        //(待上架)
                        if (item.getGoodsNum() <= 0) {
                            ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                            zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已上架");
                                            onRefresh();
                                        }
                                    });
                                }
                            });
                            zlDialog.show();
                        } else {
                            ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("您确定要上架该商品？");
                            zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    new SellerShopMgmtStatusModel(getActivity()).sellGoodsInfo(item.getGoodsSizeID() + "", "0", new HttpCallback() {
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
                    } else {
                        //0已上架
                        ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                        zlDialog.setTitle("您确定要下架该商品？");
                        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                // Any status other than 1 sends "1" to sellGoodsInfo instead.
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
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so returning from either edit screen reloads the list even if
        // nothing was saved.
        if (requestCode == 1) {
            onRefresh();
        }
    }
}
