/*
 * Shows a paged, pull-to-refresh list of services under one category and opens a detail page when
 * an item is tapped. initData reads the category id and title from the intent, then builds the
 * adapter and the empty-state wrapper, and then asks for page 1. getDataAll sends the GET request,
 * and its callback passes the reply to onSuccessList or onErrors. Those two methods share
 * currentPage, totalPager and list with onLoadMore and onRefresh. Rows are bound by ModelAdapter,
 * which sits inside an EmptyWrapper so a no-content view shows while the list is empty.
 */
package com.solnevex.companyservice.view;

import android.content.Context;
import android.content.Intent;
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
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.ServiceSupportDetailItem;
import com.solnevex.companyservice.bean.ServiceSupportDetailList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc  ：工商税务服务
 */
@Route(path = "/service_item/home")
public class BusinessTaxActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.participants_txt)
    TextView more;
    private ModelAdapter modelAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Both start at 1, so a load-more before any reply finds currentPage equal to totalPager and
     * only marks the footer as ended; each reply then overwrites totalPager.
     */
    private int totalPager = 1, currentPage = 1;
    /**
     * The adapter holds this same list object, so it is only cleared and appended to, never
     * replaced.
     */
    private List<ServiceSupportDetailItem> list =new ArrayList<>();
    /**
     * Sent to the server as parent_id; it is 0 when the intent carries no service_id.
     */
    private int mServiceId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_business_tax);
    }

    @Override
    protected void initData() {
        mServiceId = getIntent().getIntExtra("service_id",0);
        String service_name = getIntent().getStringExtra("service_name");
        mTitle.setText(service_name);
        more.setVisibility(View.VISIBLE);
        more.setText("帮助文档");
        // Order matters: bindAdapter creates modelAdapter, which initEmptyView then wraps, and the
        // first request goes out last so emptyView exists before onSuccessList can use it.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }


    /**
     * Also calls the base limitClick first, then picks the action by the clicked view's id.
     */
    @OnClick({com.solnevex.company.service.R.id.back,com.solnevex.company.service.R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.more) {
            //帮助文档
            String serviceHelp = SolneVexConfig.getAgreementUrl("service_help");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", serviceHelp);
            intent.putExtra("title", "企业服务帮助文档");
            startActivity(intent);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelAdapter = new ModelAdapter(this, com.solnevex.company.service.R.layout.item_business_tax, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(BusinessTaxActivity.this,CompanyWebActivity.class);
                // The item is cast to Serializable to fit in the intent, so a non-serializable
                // item type would throw here; service_id is passed as a string built by
                // concatenation.
                intent.putExtra(ServiceSupportDetailItem.class.getSimpleName(),(Serializable)list.get(position));
                intent.putExtra("service_id",list.get(position).getService_id()+"");
                intent.putExtra("flag",false);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper, not modelAdapter, is set on the RecyclerView, so later changes are
        // announced through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(modelAdapter);
        emptyView = View.inflate(this, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    //处理返回的列表数据
    public void onSuccessList(ServiceSupportDetailList mlist) {
        if (mlist != null) {
            // The page count from every reply bounds onLoadMore, so it follows the server even
            // when the total changes between pages.
            totalPager = mlist.getPageCount();
            List<ServiceSupportDetailItem> items = mlist.getItems();
            // Page 1 means the first load or a refresh, so the old rows are replaced; any later
            // page is appended.
            if (currentPage == 1) {
                list.clear();
            }
            if(items!=null&&items.size()>0){
                list.addAll(items);
            }else{
                // Only an empty or missing items array takes this branch; the rows already in list
                // stay on screen.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are stopped here whichever gesture started the request.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }

    }

    /**
     * Used for both request errors and onNetConned. It stops the indicators and, after a failed
     * load-more, steps currentPage back so that page is asked for again; list keeps its values.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // With totalPager 3, a load-more at page 2 asks for page 3, and one at page 3 marks the
        // footer as ended; if a reply sets totalPager to 0, page 1 is above it and the end mark is
        // cleared instead.
        if (currentPage < totalPager) {
            currentPage++;
            // currentPage is raised before the request; onErrors lowers it again if that request
            // fails.
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {//没有更多了
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is sent on this path, so the spinner has to be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply clear the list in onSuccessList, and clearing the end
        // mark lets load-more run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Reads currentPage when called, so callers set the page first; b goes straight to
     * NetHelper.reqGet: true for the first load, false for refresh and load-more.
     */
    private void getDataAll(boolean b) {
        String parkId = SharedUtils.getParkId(this);
        String urlList = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceList");
        HttpParams paramsList = new HttpParams();
        paramsList.put("park_id", parkId);//园区ID
        paramsList.put("currentPage",currentPage);//当前页
        paramsList.put("pageSize",ZLConstants.PAGESIZE);//每页的记录数
        paramsList.put("parent_id",mServiceId);//分类ID
        NetHelper.reqGet(this, urlList, paramsList, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's repData string is parsed with fastjson into the page object holding
                // items and pageCount.
                ServiceSupportDetailList saList = JSONArray.parseObject(result.getRepData(), ServiceSupportDetailList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both the error callback and onNetConned route to onErrors.
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        },b);
    }

    /**
     * Binds each service into the item_business_tax row layout.
     */
    private class ModelAdapter extends CommonAdapter<ServiceSupportDetailItem> {

        private ModelAdapter(Context context, int layoutId, List<ServiceSupportDetailItem> datas) {
            super(context, layoutId, datas);
        }

        /**
         * The price comes from inital_amount: a non-numeric value is shown as is, and a numeric
         * one goes through StringUtils.hold2Decimal with "元起" added.
         */
        @Override
        protected void convert(ViewHolder holder, final ServiceSupportDetailItem item, int position) {
            ImageView img = holder.getView(com.solnevex.company.service.R.id.img);
            // The logo URL is turned into a thumbnail URL with the size argument 300, then loaded
            // through GlideUtils.
            String thumbUrl = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 300);
            GlideUtils.loadImageViewGray(mContext,thumbUrl,img);
            // Concatenating with an empty string makes a null name or description show as the text
            // "null".
            holder.setText(com.solnevex.company.service.R.id.title, item.getService_name()+"");
            holder.setText(com.solnevex.company.service.R.id.remark, item.getService_desc()+"");
            // 配置的初始费用为数字表示的价格，其它为表示服务价格的其它文字信息描述
            if(!StringUtils.isNumber(item.getInital_amount())){
                //非数字
                holder.setText(com.solnevex.company.service.R.id.price,item.getInital_amount());
            }else{
                //根据创建的配置费用判断所展示的文字
                holder.setText(com.solnevex.company.service.R.id.price,StringUtils.hold2Decimal(item.getInital_amount())+"元起");
            }

        }

    }
}
