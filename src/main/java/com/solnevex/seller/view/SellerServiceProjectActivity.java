/*
 * Shows one supplier company's service projects in a park as a pull-to-refresh list that can be
 * filtered by service type, with rows that open a web page, an edit screen or a delete prompt.
 * initData reads park_id and company_id from the launching intent and fetches the supplier's
 * comma-separated service-type string. Every onResume reloads the list and passes true as the
 * request's show flag only on the first load. The selected type in scanText is shared by the list
 * request, the tag highlighting and the title. The open flag tracks whether the tag panel and its
 * dimmed backdrop are shown, and only setBackgroundAlpha changes it.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerPayList;
import com.solnevex.seller.bean.SellerServiceProject;
import com.solnevex.seller.bean.SellerTopSupplierItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/seller_company_service_project/home")
public class SellerServiceProjectActivity extends BaseActivity implements OnRefreshListener {
    @BindView(com.solnevex.apex.R.id.address_del)
    RecyclerView subSwipeTarget;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Both ids come from the launching intent in initData and go into every request; they stay
     * null if the intent lacks them.
     */
    private String mParkId;
    private String mCompanyId;
    /**
     * Wraps modelCommonAdapter so the no-content view appears when list is empty; list changes are
     * notified through this wrapper because it is the adapter attached to swipeTarget.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Backing list shared by modelCommonAdapter, the row click handler and the row binder;
     * getDataAll clears and refills it in place so the adapter keeps the same reference.
     */
    private List<SellerServiceProject> list = new ArrayList<>();
    private View emptyView;
    @BindView(com.solnevex.apex.R.id.admission_time)
    TextView more;
    @BindView(com.solnevex.apex.R.id.title)
    TextView title;
    @BindView(com.solnevex.apex.R.id.ll_head)
    LinearLayout mTopTag;
    @BindView(com.solnevex.apex.R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(com.solnevex.apex.R.id.ll_day_first)
    LinearLayout historyLin;
    @BindView(R.id.ll_company)
    ImageView tabSelecctImg;
    /**
     * Stays empty until GetSupplier succeeds with a service type list; onRefresh retries the fetch
     * while it is empty, and showTag hides the panel while it is empty.
     */
    private String serviceTypeList = "";
    /**
     * True only until the first getDataAll call, so only the first onResume load passes true as
     * the show flag.
     */
    private boolean load = true;
    /**
     * True while the tag panel is closed, so the next select_order_lin click opens it.
     */
    private boolean open = true;
    /**
     * Selected service type, sent as service_type_name and compared with each tag to highlight it;
     * starts empty.
     */
    private String scanText = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_service_project);
    }

    /**
     * Back finishes before delegating to the base handler; more opens SellerArticleReleaseActivity
     * with no extras, unlike row edit, which passes the project; select_order_lin toggles the tag
     * panel according to open.
     */
    @Override
    @OnClick({R.id.back, R.id.more, R.id.select_order_lin})
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
            super.limitClick(view);
        } else if (view.getId() == R.id.more) {
            Intent intent = new Intent(this, SellerArticleReleaseActivity.class);

            this.startActivity(intent);
        } else if (view.getId() == R.id.select_order_lin) {
            // Opening applies alpha 100 first, which sets open to false, and then fills the panel;
            // closing passes 0, which hides the panel and sets open back to true.
            if (open) {
                setBackgroundAlpha(100);
                showTag();
            } else {
                setBackgroundAlpha(0);
                swipeTarget.setFocusable(true);
            }
        }
    }

    @Override
    protected void initData() {
        // Fixed title; picking a tag in initAddPics replaces it with the tag text.
        title.setText("服务项目");
        more.setVisibility(View.VISIBLE);
        // bindAdapter must run before initEmptyView, which wraps modelCommonAdapter; in the other
        // order the wrapper would be built around a null adapter.
        bindAdapter();
        initEmptyView();
        // The ids are read before getSupplier, which sends them.
        mParkId = getIntent().getStringExtra("park_id");
        mCompanyId = getIntent().getStringExtra("company_id");
        getSupplier();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects changes made in screens opened from here;
        // load is true only the first time.
        getDataAll(load);
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter holds the same list object that getDataAll refills.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_service_project_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelCommonAdapter, is attached to the RecyclerView.
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerServiceProjectActivity.this, WebViewActivity.class);
                // Builds a hash-route path from the park id, the clicked project's service_id and
                // ish5=1, which getWeiXinUrl turns into the full address; position indexes list
                // directly because the click comes from the inner adapter.
                String url = "/index.html#/SpService/AccountDetail?pid=" + mParkId + "&sid=" + list.get(position).getService_id() + "&ish5=1";
                String mUrl = SolneVexConfig.getWeiXinUrl(url);
                intent.putExtra("url", mUrl);
                intent.putExtra("title", list.get(position).getService_name());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });


    }


    /**
     * Fetches the company's projects filtered by scanText and replaces the contents of list with
     * them; a null or empty result clears the list, and the wrapper then shows the empty view.
     * load is cleared as soon as the request is issued, not when it completes.
     */
    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierAppServiceList");
        HttpParams params = new HttpParams();
        params.put("park_id", mParkId);
        params.put("company_id", mCompanyId);
        // An empty scanText is sent as an empty value.
        params.put("service_type_name", "" + scanText);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<SellerServiceProject> sellerServiceProjects = JSONArray.parseArray(result.getRepData(), SellerServiceProject.class);
                if (sellerServiceProjects != null && sellerServiceProjects.size() > 0) {
                    list.clear();
                    list.addAll(sellerServiceProjects);
                } else {
                    list.clear();
                }
                mEmptyWrapper.notifyDataSetChanged();
                // Success also ends any running refresh or load-more animation, as the error paths
                // do.
                onDataError();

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
        }, show);
        // Later calls from onResume pass false.
        load = false;
    }


    /**
     * Keeps only service_type_list from the supplier info; a null object or field leaves
     * serviceTypeList as it was, so an empty value makes the next onRefresh request it again.
     */
    public void getSupplier() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        HttpParams params = new HttpParams();
        params.put("park_id", mParkId);
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SellerTopSupplierItem sellerTopSupplierItem = JSONObject.parseObject(result.getRepData(), SellerTopSupplierItem.class);
                if (sellerTopSupplierItem != null && sellerTopSupplierItem.getService_type_list() != null) {
                    serviceTypeList = sellerTopSupplierItem.getService_type_list();
                }
            }
        });
    }


    /**
     * Stops whichever of the refresh or load-more animations is running; getDataAll calls it from
     * each of its three callbacks.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        getDataAll(false);
        if ("".equals(serviceTypeList)) {
            getSupplier();
        }
    }

    /**
     * An empty serviceTypeList hides the panel; otherwise the string is split on commas, and if
     * splitting yields no items the whole string becomes a single tag.
     */
    public void showTag() {
        String tag = serviceTypeList;
        if (!"".equals(tag)) {
            mTopTag.setVisibility(View.VISIBLE);
            List<String> dataList = new ArrayList<>();
            List<String> tagList = StringUtils.splitByComma(tag);
            if (tagList.size() > 0) {
                dataList.addAll(tagList);
            } else {
                dataList.add(tag);
            }
            initAddPics(dataList);
        } else {
            mTopTag.setVisibility(View.GONE);
        }

    }

    //初始化服务类型标签列表
    private void initAddPics(List<String> dataList) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four tags per row; the adapter is rebuilt each time the panel opens, so the highlighting
        // follows the current scanText.
        subSwipeTarget.setLayoutManager(new GridLayoutManager(this, 4));
        subSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        subSwipeTarget.setAdapter(new CommonAdapter<String>(this, R.layout.seller_tag_textview, dataList) {
            @Override
            protected void convert(ViewHolder holder, final String s, int position) {
                final TextView textView = holder.getView(R.id.tag_txt);
                // Only the tag equal to the current selection gets the white-on-blue style; all
                // the others are gray.
                if (scanText.equals(s)) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackground(getResources().getDrawable(R.drawable.blue_shape_selector));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.gray));
                    textView.setBackground(getResources().getDrawable(R.drawable.default_groud_gray));
                }
                textView.setText(s);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the choice, shows it as the title, closes the panel with alpha 0,
                        // and reloads through onRefresh so the list request carries the new
                        // service_type_name.
                        scanText = s;
                        title.setText(scanText);
                        textView.setTextColor(getResources().getColor(R.color.blue));
                        setBackgroundAlpha(0);
                        onRefresh();
                    }
                });
            }
        });
    }

    /**
     * Only 100 counts as open; any other value closes the panel. Alpha uses the drawable 0–255
     * scale, so 100 dims the backdrop to about 39% black and 0 makes it fully transparent.
     */
    public void setBackgroundAlpha(int bgAlpha) {
        if (bgAlpha == 100) {
            open = false;
            tabSelecctImg.setImageResource(R.mipmap.pull_bounce);
            historyLin.setClickable(true);
            // Tapping the dimmed backdrop closes the panel.
            historyLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBackgroundAlpha(0);
                }
            });
        } else {
            mTopTag.setVisibility(View.GONE);
            open = true;
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            historyLin.setClickable(false);
        }
        // The color is set in both branches, so getBackground() returns the drawable just set
        // before its alpha is changed.
        historyLin.setBackgroundColor(getResources().getColor(R.color.black));
        historyLin.getBackground().setAlpha(bgAlpha);
    }

    /**
     * Inner class, so rows can start activities and use mParkId and getDataAll of this activity.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerServiceProject> {


        public ModelCommonAdapter(Context context, int layoutId, List<SellerServiceProject> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerServiceProject item, final int position) {

            viewHolder.setText(R.id.title, item.getService_name());
            StringBuffer buffer = new StringBuffer();
            // list.get(position) is the same entry as item, because the adapter was built on list.
            List<SellerPayList> sellerPayList = list.get(position).getPay_list();
            for (int i = 0; i < sellerPayList.size(); i++) {
                // Each pay entry adds one line of name/￥amount, with the amount formatted by
                // hold2Decimal and followed by a newline, so two entries give two lines.
                buffer.append(sellerPayList.get(i).getService_pay_dict_value_name() + "/￥" + StringUtils.hold2Decimal(sellerPayList.get(i).getAmount())).append("\n").append("");
            }
            // Pay type 0 shows a fixed text instead of prices, even though the price text is still
            // built; any other value shows the price lines.
            if (item.getPay_type() == 0) {
                viewHolder.setText(R.id.content, "线下面谈");
            } else {
                viewHolder.setText(R.id.content, buffer.toString());
            }


            viewHolder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerServiceProjectActivity.this, SellerArticleReleaseActivity.class);
                    // Passes the whole project under its simple class name as the key.
                    intent.putExtra(SellerServiceProject.class.getSimpleName(), item);
                    startActivity(intent);
                }
            });

            viewHolder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm dismisses the dialog and calls DeleteSupplierServiceMap with the
                    // park id and the row's supplier_sevice_id; success shows a toast and reloads
                    // with the show flag off.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerServiceProjectActivity.this)
                            .builderSelectTipDialog();
                    zlDialog.setTitle("是否删除该服务？");

                    zlDialog.show();
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            String url = SolneVexConfig.getApiUrl("/api/sp_service/DeleteSupplierServiceMap");
                            HttpParams params = new HttpParams();
                            params.put("park_id", mParkId);
                            params.put("supplier_sevice_id", ""+item.getSupplier_sevice_id());
                            NetHelper.reqGet(SellerServiceProjectActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                        ToastUtils.toast("删除成功");
                                        getDataAll(false);
                                }

                            },true);
                        }
                    });
                }
            });

        }
    }
}
