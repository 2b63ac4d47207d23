/*
 * Lets a seller search their goods by keyword and manage each result from a paged list with
 * pull-to-refresh and pull-up loading. A search tap, a pull-down or a return from an edit screen
 * resets currentPage to 1 and calls scan, which reads the search box and requests that page.
 * Pull-up requests the next page while currentPage is below totalPager. Results come back through
 * onSuccess or onError, which fill or keep the shared list and stop whichever swipe spinner is
 * running. Each row, drawn by the inner adapter, offers edit, delete and shelf-status actions that
 * send their own requests and then rerun the search.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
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
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtStatusItem;
import com.solnevex.seller.bean.SellerShopMgmtStatusList;
import com.solnevex.seller.interfaces.IShopMgmtFrm;
import com.solnevex.seller.model.SellerShopMgmtStatusModel;
import com.solnevex.seller.presenter.SellerShopMgmtStatusAllPre;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtScanActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, IShopMgmtFrm<SellerShopMgmtStatusList> {
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * The RecyclerView holds this wrapper, not modelCommonAdapter, so data changes must be
     * notified through it for the empty view to show or hide.
     */
    private EmptyWrapper mEmptyWrapper;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    /**
     * Page count from the latest response. It starts at 1, so before any result arrives a pull-up
     * treats page 1 as the last page.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll. Reassigning the field would leave the adapter showing the old list.
     */
    private List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    private String scanStr = "";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_scan);
    }

    @Override
    protected void initData() {
        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);
        // bindAdapter must run before initEmptyView, because the wrapper is built around
        // modelCommonAdapter and would otherwise wrap null.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not attached to the RecyclerView here. initEmptyView attaches it inside
        // the EmptyWrapper.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_frm_shop_mgmt_status_shelves_item, list);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无商品，输入关键字搜索试试吧!");
        // The wrapper shows this view in place of rows whenever the list is empty.
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.back_iv, R.id.tv_search})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back_iv) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            // Resetting to page 1 makes onSuccess replace the list rather than append to it.
            currentPage = 1;
            // Passes true for isShow. Refresh and load-more pass false because the swipe layout
            // already shows its own spinner.
            scan(true);
        }
    }

    // Requests the page in currentPage for the text in the search field
    private void scan(boolean isShow) {
        // The box is read on every call, so refresh, load-more and post-edit reloads use whatever
        // text is there now, not the text of the last search.
        scanStr = etSearch.getText().toString().trim();
        // Blank or whitespace-only input only shows a toast. No request is sent, so onError is
        // called directly to stop any spinner.
        if ("".equals(scanStr)) {
            ToastUtils.toast(getResources().getString(R.string.toast_conent_not_null));
            // During a load-more, onError also undoes the page increment that onLoadMore made
            // before calling scan.
            onError();
        } else {
            mSellerShopMgmtStatusAllPre.getScanData(scanStr, currentPage, isShow);
        }
    }

    @Override
    public Activity getAcitivtyContext() {
        return this;
    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        if (mlist != null) {
            // Page count is refreshed from every response, so onLoadMore's bound follows the
            // latest search.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtStatusItem> items = mlist.getItems();
            // Page 1 replaces the list and later pages append. For example, pages 1 and 2 with 10
            // items each leave 20 rows, while a new search resets to 10.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // On page 1 the list was already cleared, so an empty result also brings up the
                // empty view.
                ToastUtils.toast(getResources().getString(R.string.toast_scan_null));
            }
            // Notifying the wrapper lets it switch between the rows and the empty view.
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
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Only a failed load-more rolls the page back. For example, if the request for page 3
            // fails, currentPage returns to 2, so the next pull-up asks for page 3 again.
            currentPage--;
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, currentPage becomes 3 and page 3 is requested.
        // Another pull-up then takes the else branch.
        if (currentPage < totalPager) {
            currentPage++;
            scan(false);
        } else {
            // Reaching exactly the last page marks the footer as ended. Any other case clears that
            // mark.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is sent in this branch, so the spinner must be stopped here or it would
            // keep running.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        scan(false);
        // Clears the end mark so that pull-up can load pages again after the refreshed results
        // arrive.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    /**
     * Binds one goods row and wires its four action areas. Every action either opens a screen with
     * request code 1 or sends a request that calls onRefresh on success.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtStatusItem item, final int position) {
            ImageView imgBg = viewHolder.getView(R.id.shop_img);
            // The image field may hold several comma-separated paths, and only the first one is
            // shown as a 300 thumbnail. If splitting yields nothing, the raw value is passed
            // instead.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(R.id.shop_name, item.getGoodsName());
            viewHolder.setText(R.id.shop_spec, item.getGoodsSize());
            viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            viewHolder.setText(R.id.shop_num, getResources().getString(R.string.seller_shop_mgmt_class_stock) + item.getGoodsNum());
            // Status 1 rows show the action that the toggle handler below sends "0" for. Every
            // other status shows the action that sends "1".
            if (item.getStatus() == 1) {
                viewHolder.setImageResource(R.id.status_img, R.mipmap.seller_shop_mgmt_shelves_click);
                viewHolder.setText(R.id.status_name, "上架");
            } else {
                viewHolder.setImageResource(R.id.status_img, R.mipmap.seller_shop_mgmt_re_click);
                viewHolder.setText(R.id.status_name, "下架");
            }
            viewHolder.setOnClickListener(R.id.shop_ed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerShopMgmtScanActivity.this, SellerCEOMgmtGoodsUpActivity.class);
                    // The goods id is sent as a string extra.
                    intent.putExtra("goodsID", "" + item.getGoodsID());
                    // Request code 1 makes onActivityResult rerun the search when the opened
                    // screen closes.
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerShopMgmtScanActivity.this, SellerShopMgmtGoodsAddNormActivity.class);
                    // The whole item is passed under its class's simple name as the key, so the
                    // receiving screen must read it with that same key.
                    intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtScanActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("您确定删除该商品？");
                    zlDialog.show();
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            zlDialog.dismiss();
                            // The request sends the item's size id, not its goods id, under the
                            // "ID" parameter.
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_size_Delete");
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("ID", "" + item.getGoodsSizeID());
                            NetHelper.reqGet(SellerShopMgmtScanActivity.this, url, httpParams, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(SellerShopMgmtScanActivity.this.getResources().getString(R.string.toast_delete_success));
                                    // onRefresh reloads page 1 using the text currently in the
                                    // search box.
                                    SellerShopMgmtScanActivity.this.onRefresh();
                                }
                            }, true);
                        }
                    });
                }
            });
            viewHolder.setOnClickListener(R.id.item_to_shelves_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus() == 1) {
                        // Zero or negative stock only changes the dialog's warning title. Both
                        // branches send the same "0" request.
                        if (item.getGoodsNum() <= 0) {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtScanActivity.this).builderSelectTipDialog();
                            zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                            zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    new SellerShopMgmtStatusModel(SellerShopMgmtScanActivity.this).sellGoodsInfo("" + item.getGoodsSizeID(), "0", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已上架");
                                            SellerShopMgmtScanActivity.this.onRefresh();
                                        }
                                    });
                                }
                            });
                            zlDialog.show();
                        } else {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtScanActivity.this).builderSelectTipDialog();
                            zlDialog.setTitle("您确定要上架该商品？");
                            zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    new SellerShopMgmtStatusModel(SellerShopMgmtScanActivity.this).sellGoodsInfo("" + item.getGoodsSizeID(), "0", new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已上架");
                                            SellerShopMgmtScanActivity.this.onRefresh();
                                        }
                                    });
                                }
                            });
                            zlDialog.show();
                        }
                    } else {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtScanActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("您确定要下架该商品？");
                        zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                // Items whose status is not 1 send "1" to the same endpoint.
                                new SellerShopMgmtStatusModel(SellerShopMgmtScanActivity.this).sellGoodsInfo("" + item.getGoodsSizeID(), "1", new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("已下架");
                                        SellerShopMgmtScanActivity.this.onRefresh();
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
        // Any result code, including a cancel, reloads page 1 of the current search.
        if (requestCode == 1) {
            currentPage = 1;
            scan(false);
        }
    }
}
