/*
 * Shows a searchable, paged list of special-price goods for the seller's company and lets each row
 * be edited or deleted. A search tap, pull-to-refresh, load-more, a finished delete or a return
 * from the edit screen all go through scan, which reads the keyword and calls getDataAll. Each
 * response reaches onDataSuccess or onDataError, which update the shared list and
 * currentPage/totalPager and stop the swipe indicators. The adapter must exist before
 * initEmptyView wraps it, and the RecyclerView is fed through that wrapper.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSUKShopItem;
import com.solnevex.seller.bean.SellerSUKShopList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销-特价商品-扫描
 */

public class SellerPromScanSpecialGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Wraps modelCommonAdapter so the no_content_view layout shows while list is empty; changes
     * are announced through this wrapper, not the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Page count from the last successful response; onLoadMore compares currentPage against it.
     */
    private int totalPager = 1;
    /**
     * One-based page sent as currentPage; it is reset to 1 for a new search and moved back by
     * onDataError when a load-more fails.
     */
    private int currentPage = 1;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Backing list shared by the adapter, the row click listener and onDataSuccess, which clears
     * or appends to it in place.
     */
    private List<SellerSUKShopItem> list = new ArrayList<>();
    /**
     * Keyword sent as GoodsName, taken from the search box by scan on each call.
     */
    private String scanStr = "";
    /**
     * Passed as the last reqGet argument and then set to false, so only the first list request of
     * this activity passes true.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_scan_prom_special_goods);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first: initEmptyView wraps modelCommonAdapter, which would still be
        // null otherwise.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_special_goods_item, list);
        modelCommonAdapter.setOnItemClickListener(new ItemClickListener());

    }

    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder viewHolder, final SellerSUKShopItem item, final int position) {
            ImageView img = viewHolder.getView(R.id.shop_img);
            // Goods images come as one comma-separated string; only the first entry is shown as a
            // 300 thumbnail, and if splitting yields nothing the raw string is passed instead.
            List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
            if (imgList.size() > 0) {
                String mlogo = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, mlogo, img);
            } else {
                String mlogo = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, mlogo, img);
            }
            viewHolder.setText(R.id.shop_name, item.getGoodsName());
            viewHolder.setText(R.id.shop_spec, item.getGoodsSize());
            viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            viewHolder.setText(R.id.shop_num, "库存："+item.getGoodsNum());

            // The edit button and a tap on the row both open the edit screen with this item under
            // request code 1, so onActivityResult handles both.
            viewHolder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerPromScanSpecialGoodsActivity.this, SellerSetAddSpanecialGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            });

            viewHolder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerPromScanSpecialGoodsActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("确定要删除么 ？");
                    zlDialog.show();
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();

                            // Company ID comes from the ParkEntRoleList saved in preferences;
                            // park_id falls back to "1" when none is stored.
                            ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerPromScanSpecialGoodsActivity.this, ParkEntRoleList.class.getSimpleName());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DeleteDiscountProduct");
                            String park_id = (String) SellerSpHelper.get(SellerPromScanSpecialGoodsActivity.this, "park_id", "1");
                            HttpParams params = new HttpParams();
                            params.put("park_id", park_id);
                            params.put("CompanyID", object.getCompany_id() + "");//企业ID
                            params.put("DiscountID", item.getDiscountID() + "");
                            NetHelper.reqGet(SellerPromScanSpecialGoodsActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    // After a delete the list is fetched again with the current
                                    // keyword from page 1. If the search box is now empty,
                                    // scan only shows a toast.
                                    scan(true);
                                }
                            }, true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the item at the tapped position in list to the edit screen; long presses are not
     * consumed.
     */
    class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            Intent intent = new Intent(SellerPromScanSpecialGoodsActivity.this, SellerSetAddSpanecialGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), list.get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            return false;
        }
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View empty = View.inflate(this, R.layout.no_content_view, null);
        // Match-parent params let the empty view fill the RecyclerView rather than shrink to its
        // content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(lp);
        TextView tv = (TextView) empty.findViewById(R.id.empty_tv);
        tv.setText("暂无特价商品，请输入关键字搜搜看吧！");
        mEmptyWrapper.setEmptyView(empty);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.back_iv, R.id.tv_search})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back_iv) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            scan(true);
        }
    }

    /**
     * Reads the keyword from the box on every call. A blank or whitespace-only entry shows a toast
     * and stops the indicators: no request is sent.
     */
    private void scan(boolean is) {
        scanStr = etSearch.getText().toString().trim();
        if ("".equals(scanStr)) {
            ToastUtils.toast(this.getResources().getString(R.string.toast_conent_not_null));
            onDataError();
        } else {
            // Only a true argument resets to page 1; onLoadMore passes false so its already
            // incremented page is kept.
            if (is) {
                currentPage = 1;
            }
            // The argument of getDataAll is not read, so false here has no effect on the request.
            getDataAll(false);
        }
    }

    /**
     * Requests one page of discounted SKUs filtered by scanStr for the stored company; a null
     * result on success is ignored and leaves the indicators running.
     */
    public void getDataAll(boolean is) {
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetDisCountSKUList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", object.getCompany_id() + "");//企业ID
        params.put("GoodsName", scanStr);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    // This local list is the parsed response, not the adapter's backing field.
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(), SellerSUKShopList.class);
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }
        }, load);
        load = false;
    }

    public void onDataSuccess(SellerSUKShopList mlist) {
        if (mlist != null) {
            // Page 1 clears the old rows so a new search replaces them; later pages append. An
            // empty page still notifies, which shows the empty view when nothing is left.
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onDataError();
        }
    }

    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment made in onLoadMore, so a failed page 2 puts currentPage back to
            // 1 and the next load-more asks for page 2 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, pages 1 and 2 fetch the next page; at page 3 the footer is marked as
        // ended. If the server reported 0 pages while currentPage is 1, the footer is not marked
        // ended.
        if (currentPage < totalPager) {
            currentPage++;
            scan(false);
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
        // Equivalent to scan(true); the footer end mark is cleared so load-more works again after
        // a refresh.
        currentPage = 1;
        scan(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from the edit screen is passed on to this activity's caller and this
        // screen closes; any other result, including a cancel, reloads from page 1.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        } else {
            scan(true);
        }
    }
}
