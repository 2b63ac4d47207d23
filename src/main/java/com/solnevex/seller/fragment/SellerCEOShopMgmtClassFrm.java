/*
 * Shows the shop manager a paged, pull-to-refresh list of the shop's goods categories, fetched
 * from the server with the company id saved in shared preferences. onLoadData, onRefresh and
 * onLoadMore all go through getDataAll, whose callbacks end in onSuccessData or onErrorData; these
 * share currentPage and totalPager and stop the swipe spinners. The list backs the adapter, which
 * is wrapped in an EmptyWrapper so an empty-state view can be shown. Tapping a row opens that
 * category's goods screen, and a per-row menu offers edit and delete; adding, editing or deleting
 * ends in a refresh back to page 1.
 */
package com.solnevex.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.solnevex.seller.view.SellerCEOMgmtGoodsActivity;
import com.solnevex.seller.view.SellerCEOMgmtTwoAddActivity;
import com.solnevex.seller.view.SellerCEOMgmtTwoReActivity;
import com.solnevex.seller.widget.SellerActivityOperation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 掌柜端 店铺管理-分类
 */
public class SellerCEOShopMgmtClassFrm extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled in by the companion _ViewBinding class when the view is bound, and set back to null
     * by its unbind.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response treats page 1 as the last page.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent to the server. onLoadMore raises it before the request,
     * onErrorData lowers it again when a load-more fails, and onRefresh resets it to 1.
     */
    private int currentPage = 1;

    @BindView(R.id.shop_mgmt_class_add_large)
    public Button shopMgmtClassAddLarge;

    /**
     * The same list instance is handed to ModelCommonAdapter, so changing it and then notifying
     * mEmptyWrapper updates the rows. Item-click positions index straight into it.
     */
    private List<SellerShopMgmtTwoItem> list = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;
    /**
     * True only until the first onLoadData call, so only that first fetch passes show=true to
     * NetHelper.
     */
    private boolean load = true;
    /**
     * Starts INVISIBLE and is made visible only when a response carries no items.
     */
    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.seller_frm_shop_mgmt_class, null);
    }

    @Override
    protected void initData() {
        shopMgmtClassAddLarge.setText("添加分类");
        // bindAdapter must run first: initEmptyView wraps modelCommonAdapter, which would still be
        // null if the order were reversed.
        bindAdapter();
        initEmptyView();
    }


    //监听回调
    @Override
    @OnClick({R.id.shop_mgmt_class_add_large})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.shop_mgmt_class_add_large) {
            addClass();
        }
    }

    @Override
    public void onLoadData() {
        getDataAll(load);
        load = false;
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(getActivity(), R.layout.seller_shop_mgmt_two_item, list);
    }

    private void initEmptyView() {
        // The RecyclerView is given this wrapper rather than the inner adapter, so every data
        // change must be announced through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        emptyView.setLayoutParams(params);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("您还没有添加分类，点击底部按钮'添加分类'进行添加");
        emptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SellerCEOMgmtGoodsActivity.class);
                // The chosen category goes both into the intent as a Serializable extra and into
                // shared preferences, under the same key: the item class's simple name.
                intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), (Serializable) list.get(position));
                SellerSpHelper.saveObjectToSP(getActivity(), list.get(position), SellerShopMgmtTwoItem.class.getSimpleName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    /**
     * A page-1 result replaces the list and a later page appends to it. For example, pageCount 3
     * with currentPage 2 and 10 items sets totalPager to 3 and grows the list by 10. A null result
     * is handled like a failed request.
     */
    public void onSuccessData(SellerShopMgmtTwoList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtTwoItem> items = mlist.getItems();

            if (currentPage == 1) {
                list.clear();
            }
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
        } else {
            onErrorData();
        }
    }

    /**
     * Stops whichever spinner is running. If a load-more failed, the page is stepped back so the
     * next swipe retries it: onLoadMore raised currentPage from 2 to 3, the request fails, and it
     * returns to 2.
     */
    public void onErrorData() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                --currentPage;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3: at page 2 it moves to 3 and fetches. At page 3 it marks the footer as
        // ended and stops the spinner without a request. A currentPage above totalPager clears the
        // end mark instead.
        if (currentPage < totalPager) {
            ++currentPage;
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
        // Clearing the footer's end mark lets load-more be offered again after a refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void addClass() {
        Intent intent = new Intent(getActivity(), SellerCEOMgmtTwoAddActivity.class);
        // Adding and editing both use request code 1, and onActivityResult does not check it.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on any return, whatever the request code, result code or data.
        onRefresh();
    }

    /**
     * Binds each category's name and goods count. The "more" icon toggles an operation panel
     * holding delete and edit actions.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtTwoItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtTwoItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerShopMgmtTwoItem item, int position) {
            holder.setText(R.id.item_title, item.getSmallTypeName());
            holder.setText(R.id.item_time, "商品数：" + item.getGoodsCount());

            final SellerActivityOperation operation = holder.getView(R.id.operation);
            final ImageView ivMore = holder.getView(R.id.more);
            // Rows are recycled, so each bind first resets the panel to hidden and empty and
            // restores the closed icon.
            operation.setVisibility(View.GONE);
            ivMore.setImageResource(R.mipmap.more);
            operation.removeAllViews();
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation.removeAllViews();
                    // flag is one fragment-level field, not kept per row. It records whether the
                    // last tap on any row's icon opened a panel, and every row's tap reads it and
                    // flips it.
                    if (flag) {
                        flag = false;
                        operation.setVisibility(View.GONE);
                        ivMore.setImageResource(R.mipmap.more);
                    } else {
                        // The listener handed to the panel dispatches on the clicked view's id:
                        // the delete id goes to delete(item) and the edit id goes to edit(item).
                        operation.addItem(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.shop_mgmt_class_delete) {
                                    delete(item);
                                } else if (v.getId() == R.id.shop_mgmt_class_edit) {
                                    edit(item);
                                }
                            }
                        });
                        flag = true;
                        operation.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.more_close);
                    }
                }
            });
        }
    }

    private boolean flag = false;
    private ModelCommonAdapter modelCommonAdapter;

    /**
     * If no ParkEntRoleList is saved in preferences, no request is sent and neither callback runs.
     * show is passed straight through to NetHelper.reqGet.
     */
    public void getDataAll(boolean show) {

        Object o = SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());

        if (o != null) {
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) o;
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetPageShoppingCEOGoodsType");
            HttpParams params = new HttpParams();
            params.put("currentPage", currentPage + "");
            // Paging values are sent as request parameters: currentPage as a string and pageSize
            // from ZLConstants.PAGESIZE. The company id is taken from the saved role record.
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("companyID", parkEntRoleList.getCompany_id() + "");

            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // A null result is silently ignored. Otherwise repData is parsed with fastjson
                    // into the paged list type.
                    if (result != null) {
                        SellerShopMgmtTwoList shopMgmtClassList = JSONObject.parseObject(result.getRepData(), SellerShopMgmtTwoList.class);
                        onSuccessData(shopMgmtClassList);
                    }
                }

                @Override
                public void onError(NetBean error) {
                    onErrorData();
                }

                // A network-connection failure is treated the same way as a server error.
                @Override
                public void onNetConned(NetBean error) {
                    onErrorData();
                }
            }, show);
        }
    }

    /**
     * Asks for confirmation first. On confirm, the dialog closes at once without waiting for the
     * delete request; only success is handled, with a toast and a refresh.
     */
    public void delete(final SellerShopMgmtTwoItem item) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog(R.string.seller_dialog_shop_mgmt_bottom_title, R.string.seller_dialog_shop_mgmt_sub_class_tip_title);
        zlDialog.show();
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smalltypeDelete(item.getID() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(getActivity().getResources().getString(R.string.toast_delete_success));
                        onRefresh();
                    }
                });
                zlDialog.dismiss();
            }
        });
    }

    /**
     * Opens the edit screen with the item as an extra. Request code 1 means the list refreshes on
     * return.
     */
    public void edit(SellerShopMgmtTwoItem item) {
        Intent intent = new Intent(getActivity(), SellerCEOMgmtTwoReActivity.class);
        intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), item);
        startActivityForResult(intent, 1);
    }

    /**
     * Sends only the category ID, but still needs a saved ParkEntRoleList; without one, nothing is
     * sent. Passes show=true to NetHelper.
     */
    public void smalltypeDelete(String smalltypeid, HttpCallback httpCallback) {
        Object o = SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
        if (o != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DeleteShoppingCEOGoodsType");
            HttpParams params = new HttpParams();
            params.put("ID", smalltypeid);

            NetHelper.reqGet(getActivity(), url, params, httpCallback, true);
        }
    }
}
