/*
 * Shows the company-service home screen: an advert banner, a three-column grid of service
 * categories and a vertical list of top suppliers. initData binds both adapters first and only
 * then fires the category and supplier requests, because their callbacks fill the shared lists
 * serviceSupportList and list and notify the adapters that hold them. Pull-to-refresh repeats the
 * same three loads. Tapping a category, a supplier row or a supplier image opens another activity,
 * passing either the grid position or the supplier id as an extra.
 */
package com.solnevex.companyservice.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.companyservice.bean.TopSupplierList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FlowLayout;
import com.solnevex.library.widget.SolneVexAdvBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/company_service/home")
public class CompanyServiceHomeActivity extends BaseActivity implements OnRefreshListener {


    
    @BindView(R.id.title)
    TextView mTitle;
    
    @BindView(R.id.select_more)
    ImageView mIvMore;
    
    @BindView(R.id.provided_level)
    SolneVexAdvBanner mBanner;
    
    @BindView(R.id.account_level)
    SwipeToLoadLayout mSwipeToLoadLayout;
    
    @BindView(R.id.pwd_more)
    RecyclerView mInfoRv;
    
    @BindView(R.id.phone_more)
    RecyclerView serviceSupportRv;
    
    private ModelAdapter modelAdapter;
    private CommonAdapter<ServiceSupport> serviceSupportAdapter;
    /**
     * Backing list for modelAdapter, held by reference, so the clear and addAll calls in the
     * supplier callback change what the list shows.
     */
    private List<TopSupplierItem> list = new ArrayList<>();
    private List<ServiceSupport> serviceSupportList = new ArrayList<>();
    /**
     * The RecyclerView gets this wrapper rather than modelAdapter, so supplier list updates are
     * announced through mEmptyWrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    //    总页数
    private int totalPager = 1;
    /**
     * Nothing in this class changes currentPage from 1, so each supplier response replaces list
     * instead of adding to it.
     */
    private int currentPage = 1;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_company_service_home);
    }

    @Override
    protected void initData() {
        /* 获取标题内容 */
        String title = SharedUtils.getModelTitle(this, "business_service", getString(com.solnevex.company.service.R.string.company_service_home));
        mTitle.setText(title);
        
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.company.service.R.mipmap.company_service_click);
        // Both adapters and the empty wrapper must exist before reqData and getTopSupplierList
        // run, since their callbacks notify serviceSupportAdapter and mEmptyWrapper directly.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindAdapter();
        bindServiceSupportAdapter();
        reqData();
        setZLBanner();
        getTopSupplierList();
    }

    @Override
    @OnClick({2131755260, 2131755379, 2131755232})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        }else if (v.getId() == com.solnevex.company.service.R.id.iv_more) {
            if (LoginUtils.isLogin(this)){
                ARouter.getInstance().build("/my_company_purchase/home").navigation();
            }
        }else if (v.getId() == com.solnevex.company.service.R.id.apply_service_provider){
            Intent intent=new Intent(this, ApplyServiceProviderActivity.class);
            startActivity(intent);
        }
    }


    private void bindServiceSupportAdapter() {
        // Three columns per row, so seven categories fill three rows, with one cell in the last
        // row.
        serviceSupportRv.setLayoutManager(new GridLayoutManager(this,3));
        serviceSupportAdapter = new CommonAdapter<ServiceSupport>(this, com.solnevex.company.service.R.layout.item_service_support, serviceSupportList) {
            @Override
            protected void convert(ViewHolder holder, final ServiceSupport s, int positions) {
                holder.setText(com.solnevex.company.service.R.id.title,s.getService_name());
            }
        };
        serviceSupportRv.setAdapter(serviceSupportAdapter);

        serviceSupportAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(CompanyServiceHomeActivity.this,ServiceHomeActivity.class);
                // Sends the grid index, not a service id, so the receiver depends on
                // serviceSupportList keeping the server's order.
                intent.putExtra("position",position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 设置banner
     */
    private void setZLBanner() {
        // The banner gets its endpoint and the advert code sp_service_advert before setup is
        // called, which runs last.
        String url = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        mBanner.setUrl(url);
        mBanner.setAdvertCode("sp_service_advert");
        mBanner.setup();
    }
    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInfoRv.setLayoutManager(layoutManager);
        modelAdapter = new ModelAdapter(this, com.solnevex.company.service.R.layout.item_company_service_home, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(CompanyServiceHomeActivity.this, ServiceProviderDetailActivity.class);
                // Prepending an empty string turns the supplier id into a String extra, whatever
                // type getSupplier_id returns.
                intent.putExtra("supplier_id",""+list.get(position).getSupplier_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        initEmptyView();
    }

    private void initEmptyView() {
        // The wrapper shows emptyView in place of the rows when modelAdapter has no items.
        mEmptyWrapper = new EmptyWrapper(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The placeholder starts invisible so it does not appear before the first supplier
        // response. The callback makes it visible only when a response has no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        LinearLayout llNoContent =  emptyView.findViewById(com.solnevex.company.service.R.id.ll_no_content);
        llNoContent.setBackgroundResource(com.solnevex.company.service.R.color.white);
        tvEmpty.setText("暂无数据");
        mEmptyWrapper.setEmptyView(emptyView);
        mInfoRv.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator right away instead of waiting for the three requests to
        // finish.
        mSwipeToLoadLayout.setRefreshing(false);
        reqData();
        setZLBanner();
        getTopSupplierList();
    }
    private void reqData() {
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        // The empty boolean array passes no replace flag to OkGo's HttpParams.put, so its default
        // applies. The same pattern is used for every parameter here.
        params.put("park_id", park_id, new boolean[0]);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/sp_service/GetServiceTypeList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ServiceSupport> mList = JSONArray.parseArray(result.getRepData(), ServiceSupport.class);
                // Categories are replaced only when the response holds at least one. A null or
                // empty result leaves the previous grid as it was.
                if (mList != null && mList.size() > 0) {
                    serviceSupportList.clear();
                    serviceSupportList.addAll(mList);
                    serviceSupportAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getTopSupplierList() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetTopSupplierList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId, new boolean[0]);
        // Always asks for page 1 with up to 20 suppliers.
        params.put("currentPage", 1, new boolean[0]);
        params.put("pageSize", 20, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TopSupplierList mList = JSONArray.parseObject(result.getRepData(), TopSupplierList.class);
                if (mList != null) {
                    totalPager = mList.getPageCount();
                    List<TopSupplierItem> items = mList.getItems();
                    // Since currentPage is 1, the old rows are cleared before the new ones are
                    // checked. If a refresh returns 0 items, list ends up empty, emptyView becomes
                    // visible and the wrapper shows the placeholder.
                    if (currentPage == 1) {
                        list.clear();
                    }
                    if (items != null && items.size() > 0) {
                        list.addAll(items);
                        mEmptyWrapper.notifyDataSetChanged();
                    }else {
                        emptyView.setVisibility(View.VISIBLE);
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }
            }
        });

    }


    /**
     * 适配器
     */
    private class ModelAdapter extends CommonAdapter<TopSupplierItem> {

        private ModelAdapter(Context context, int layoutId, List<TopSupplierItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final TopSupplierItem item, int position) {
            holder.setText(com.solnevex.company.service.R.id.name, item.getSupplier_name());
            ImageView head = (ImageView) holder.getView(com.solnevex.company.service.R.id.img);
            GlideUtils.loadImageViewLineGrayFitCenter(mContext, item.getSupplier_logo(), head);
            ImageView supplierImagesView = (ImageView) holder.getView(com.solnevex.company.service.R.id.supplier_images);
            String imgs = item.getSupplier_images();
            // When there are several comma-separated images, only the first is shown. For example,
            // "a.jpg,b.jpg" gives "a.jpg". If the split yields nothing, the whole string is used.
            // The URL then goes through getZLThumbUrl with 800.
            if (!"".equals(imgs)) {
                List<String> imgList = StringUtils.splitByComma(imgs);
                String supplierImage;
                if (imgList.size() > 0) {
                    supplierImage = imgList.get(0);
                } else {
                    supplierImage = imgs;
                }
                String url = SolneVexConfig.getZLThumbUrl(supplierImage, 800);
                GlideUtils.loadImageViewGray(mContext, url, supplierImagesView);
            } else {
                // Clearing the drawable stops a recycled holder from keeping the previous
                // supplier's image.
                supplierImagesView.setImageDrawable(null);
            }

            String tag = item.getService_type_list();
            FlowLayout flowLayout = (FlowLayout) holder.getView(com.solnevex.company.service.R.id.flow_layout);
            // Holders are reused, so old tags must be removed first. Otherwise each bind would add
            // more tags to the ones already shown.
            flowLayout.removeAllViews();
            if (!"".equals(tag)) {
                flowLayout.setVisibility(View.VISIBLE);
                List<String> dataList = new ArrayList<>();
                List<String> tagList = StringUtils.splitByComma(tag);
                if (tagList.size() > 0) {
                    dataList.addAll(tagList);
                } else {
                    dataList.add(tag);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    // Inflated with attachToRoot false and then added explicitly, so each tag gets
                    // the flow layout's parameters once.
                    TextView textView = (TextView) getLayoutInflater().inflate(com.solnevex.company.service.R.layout.tag_textview, flowLayout, false);
                    textView.setText(dataList.get(i));
                    flowLayout.addView(textView);
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }
            // Tapping the cover image opens the same detail screen as tapping the row.
            supplierImagesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompanyServiceHomeActivity.this, ServiceProviderDetailActivity.class);
                    intent.putExtra("supplier_id", "" + item.getSupplier_id());
                    startActivity(intent);
                }
            });
        }
    }



}
