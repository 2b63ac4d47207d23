/*
 * Lets a seller pick one of two order types for a promotion and hands the choice back to the
 * caller as an intent extra with result code 22. The promotion extra sets the mode. Without it,
 * tapping a row returns the choice at once. With it, taps only move the checkmark, and the save
 * button posts the choice to the server before returning it. initData builds the two rows and then
 * wires the adapter. limitClick handles the back and save buttons. The swipe-refresh path ends in
 * onDataError, which stops the refresh spinner.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerPromFullSalesList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerPromSelectOrderActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    private List<BeanItem> list = new ArrayList<>();
    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Promotion read from the intent under its class's simple name. When it is non-null the screen
     * is in edit mode, and the result waits for a successful server update.
     */
    private SellerPromFullSalesList mItem;
    /**
     * True only until the first getDataAll call, which passes it as the final reqGet argument and
     * then clears it.
     */
    private boolean load = true;
    private String scanText = "";
    /**
     * Id of the chosen order type, "0" or "1". It is read from, and returned in, an intent extra
     * keyed by this class's simple name.
     */
    private String selectOrderId = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_select_order);
    }

    @Override
    protected void initData() {
        title.setText("订单类型");
        // Decides the save button's visibility just below, so it must be read before the button is
        // set up.
        mItem = (SellerPromFullSalesList) getIntent().getSerializableExtra(SellerPromFullSalesList.class.getSimpleName());
        if (mItem != null) {
            more.setVisibility(View.VISIBLE);
            more.setText(getResources().getString(com.solnevex.seller.R.string.save));
        } else {
            more.setVisibility(View.GONE);
        }
        selectOrderId = getIntent().getStringExtra(SellerPromSelectOrderActivity.class.getSimpleName());
        list.add(new BeanItem("0", "全部订单", false));
        list.add(new BeanItem("1", "新用户首单", false));
        // Pre-checks the row whose id equals the incoming extra. A null or unmatched extra leaves
        // both rows unchecked, because equals against null is false.
        if (!"".equals(selectOrderId)) {
            for (BeanItem item : list) {
                if (item.getPosition().equals(selectOrderId)) {
                    item.setOpen(true);
                }
            }
        }
        // Order matters: initEmptyView wraps modelCommonAdapter, which bindAdapter creates, so
        // swapping these calls would wrap null.
        bindAdapter();
        initEmptyView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    public void limitClick(final View v) {
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
            super.limitClick(v);
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            if (mItem != null) {
                // Reads the stored role list. With no role list saved, the save tap does nothing.
                ParkEntRoleList roleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,
                        ParkEntRoleList.class.getSimpleName());
                if (roleList != null) {
                    String URL = "";
                    // Mall type 0 posts to the CEO manager endpoint; any other value posts to the
                    // shopping manager endpoint.
                    if (roleList.getMallType() == 0) {
                        URL = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                    } else {
                        URL = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                    }
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("CompanyID", "" + roleList.getCompany_id(), new boolean[0]);
                    httpParams.put("ID", "" + mItem.getID(), new boolean[0]);
                    // SupportType carries the last tapped id, or the id passed in if nothing was
                    // tapped.
                    httpParams.put("SupportType", "" + selectOrderId, new boolean[0]);
                    NetHelper.reqPost(this, URL, httpParams, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean response) {
                            ToastUtils.toast(SellerPromSelectOrderActivity.this.getString(com.solnevex.seller.R.string.toast_update_success));
                            // Returns the id that was just saved with result code 22, the same
                            // shape the picker-mode tap returns.
                            SellerPromSelectOrderActivity.this.setResult(22, SellerPromSelectOrderActivity.this.getIntent().putExtra(SellerPromSelectOrderActivity.class.getSimpleName(), selectOrderId));
                            SellerPromSelectOrderActivity.this.finish();
                        }
                    }, true);
                }
            }
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter is only created here. initEmptyView wraps it and attaches the wrapper to the
        // RecyclerView.
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_select_order_item, list);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView in place of rows whenever list has no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        this.emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.emptyView.setLayoutParams(layoutParams);
        TextView emptyText = (TextView) this.emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyText.setText(getResources().getString(com.solnevex.seller.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every checkmark first, so at most one row stays selected.
                for (BeanItem item : list) {
                    item.setOpen(false);
                }
                list.get(position).setOpen(true);
                // The row index doubles as the id because the rows were added as "0" then "1". For
                // example, tapping the second row gives position 1, so selectOrderId is "1",
                // matching that BeanItem.
                selectOrderId = position + "";
                // In picker mode (no promotion) the tap returns the result at once; in edit mode
                // it only redraws and waits for save.
                if (mItem == null) {
                    SellerPromSelectOrderActivity.this.setResult(22, SellerPromSelectOrderActivity.this.getIntent().putExtra(SellerPromSelectOrderActivity.class.getSimpleName(), selectOrderId));
                    SellerPromSelectOrderActivity.this.finish();
                } else {
                    // Notifies the wrapper rather than the inner adapter, since the wrapper is the
                    // adapter attached to the RecyclerView.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }


    /**
     * 获取数据
     */
    public void getDataAll(final boolean show) {
        ParkEntRoleList roleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,
                ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList ceoRoleList = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,
                CeoShoppingParkEntRoleList.class.getSimpleName());
        // Sends the park id, company id and scanText as query parameters, all read from stored
        // preferences or fields at call time.
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierAppServiceList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("park_id", "" + ceoRoleList.getPark_id(), new boolean[0]);
        httpParams.put("company_id", "" + roleList.getCompany_id(), new boolean[0]);
        httpParams.put("service_type_name", "" + scanText, new boolean[0]);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean response) {

            }

            @Override
            public void onError(NetBean response) {
                super.onError(response);
                // Network errors and lost-connection callbacks both end here, so the swipe
                // spinners never stay stuck.
                onDataError();
            }

            @Override
            public void onNetConned(NetBean response) {
                super.onNetConned(response);
                onDataError();
            }
        }, this.load);
        this.load = false;

    }

    /**
     * 网络不通错误
     *
     */
    public void onDataError() {
        // Each spinner is reset only if it is running, whether it was started by pull-to-refresh
        // or load-more.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout on pull-down.
        getDataAll(false);
    }

    class ModelCommonAdapter extends CommonAdapter<BeanItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<BeanItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BeanItem item, final int position) {
            holder.setText(com.solnevex.seller.R.id.day, item.getName());
            // Rows are rebound on every notify, so the checkmark follows each item's Open flag.
            // Resource 0 clears the image.
            if (item.isOpen()) {
                //选中
                holder.setImageResource(com.solnevex.seller.R.id.open_img, com.solnevex.seller.R.mipmap.select);
            } else {
                //没选中
                holder.setImageResource(com.solnevex.seller.R.id.open_img, 0);
            }
        }
    }

    /**
     * One order-type row. position is the id string sent as SupportType and returned to the
     * caller, and Open marks the checked row.
     */
    class BeanItem {
        String position;
        String name;
        boolean Open;

        public BeanItem(String position, String name, boolean open) {
            this.position = position;
            this.name = name;
            Open = open;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOpen() {
            return Open;
        }

        public void setOpen(boolean open) {
            Open = open;
        }
    }
}
