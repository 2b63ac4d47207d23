/*
 * Loads a supplier's services into a swipe-to-refresh list that can be filtered by service type
 * tags. The supplier comes from the fragment arguments, and initData builds the adapter and wraps
 * it in an EmptyWrapper. Each onLoadData reads the stored type list and selected type name from
 * SharedUtils and then requests data. getDataAll sends a GET request whose reply goes to
 * onSuccessList, while a failure goes to onErrors; both stop the swipe animations. Tapping a tag
 * stores it as the filter, passes it to the host activity and reloads from page 1.
 */
package com.solnevex.companyservice.fragment;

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

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.ServiceSupportDetailItem;
import com.solnevex.companyservice.bean.ServiceSupportDetailList;
import com.solnevex.companyservice.view.CompanyServiceDetailActivity;
import com.solnevex.companyservice.view.ServiceProviderDetailActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductFrament extends ViewPagerFragment implements OnRefreshListener {

    MyToAllAdapter myToAllAdapter;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Stays true only until the first onLoadData, so only that first request shows the loading
     * indicator; initEmptyView also reads it to choose the empty view's starting visibility.
     */
    private boolean firstVisible = true;
    /**
     * Overwritten with the page count from each successful reply.
     */
    private int totalPager = 1;
    /**
     * onRefresh resets this to 1, and onSuccessList clears the list when it is 1, so a reload
     * replaces rows instead of appending.
     */
    private int currentPage = 1;  // 注意是从1开始


    /**
     * The adapter is built on this same instance, so changing it and then notifying mEmptyWrapper
     * redraws the rows; the click handler also indexes into it.
     */
    private List<ServiceSupportDetailItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private ServiceProviderDetailActivity activity;
    private TopSupplierItem item;
    /**
     * Comma-separated tag names read from SharedUtils; showTag turns them into tag views.
     */
    private String serviceTypeList;
    /**
     * Sent as service_type_name with every request; it defaults to "" from SharedUtils and is
     * replaced when a tag is tapped.
     */
    private String serviceName;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.top_tag)
    LinearLayout mTopTag;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.company.service.R.layout.frm_service_product, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The key is the simple class name of TopSupplierItem; getDataAll calls
        // item.getSupplier_id(), so the arguments must carry this object.
        item = (TopSupplierItem) bundle.getSerializable(TopSupplierItem.class.getSimpleName());
    }

    @Override
    protected void initData() {
        // The host must be ServiceProviderDetailActivity or this cast throws; the click handler
        // and tags call methods on it.
        activity = (ServiceProviderDetailActivity) getActivity();
        // bindAdapter must run first because initEmptyView wraps myToAllAdapter and sets the
        // wrapper on the RecyclerView.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        // Both values are read again on every load, so changes saved elsewhere are picked up
        // before the request.
        serviceTypeList = (String) SharedUtils.get(getActivity(), "service_type_list", "");
        serviceName = (String) SharedUtils.get(getActivity(), "serviceName", "");
        getDataAll(firstVisible, serviceName);
        firstVisible = false;
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);

        myToAllAdapter = new MyToAllAdapter(getActivity(), com.solnevex.company.service.R.layout.item_frm_service_product, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Drops clicks whose position no longer matches a row in list.
                if (position < 0 || position >= list.size()) {
                    return;
                }

                Intent intent = new Intent(mContext, CompanyServiceDetailActivity.class);
                // The supplier id comes from the host activity's item, while the service id comes
                // from the tapped row.
                intent.putExtra("supplierId", activity.getItem().getSupplier_id());
                intent.putExtra("serviceId", list.get(position).getService_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToAllAdapter);
        emptyView = View.inflate(mContext, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // When firstVisible is still true, the empty view starts visible; otherwise it starts
        // hidden until onSuccessList gets an empty page.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 显示服務类型标签
     */
    public void showTag() {
        // If serviceTypeList is "", the tag bar is hidden and nothing is built.
        String tag = serviceTypeList;
        if (!"".equals(tag)) {
            mTopTag.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            List<String> dataList = new ArrayList<>();
            // For "A,B" this gives two tags; if splitting yields nothing, the whole string becomes
            // a single tag.
            List<String> tagList = StringUtils.splitByComma(tag);
            if (tagList.size() > 0) {
                dataList.addAll(tagList);
            } else {
                dataList.add(tag);
            }
            for (int i = 0; i < dataList.size(); i++) {
                // The view is inflated against flowLayout with attachToRoot false, so it gets the
                // FlowLayout's layout params, and addView attaches it afterwards.
                final TextView textView = (TextView) getActivity().getLayoutInflater().inflate(com.solnevex.company.service.R.layout.service_tag_textview, flowLayout, false);
                final String str = dataList.get(i);
                textView.setText(str);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting serviceName before onRefresh makes the new request filter by
                        // this tag and load page 1.
                        serviceName = str;
                        activity.setText(str);
                        textView.setTextColor(getActivity().getResources().getColor(com.solnevex.company.service.R.color.blue));
                        mTopTag.setVisibility(View.GONE);
                        onRefresh();
                    }
                });
                // The tag matching the current filter is shown in blue when the bar is rebuilt.
                if (serviceName.equals(dataList.get(i))) {
                    textView.setTextColor(getActivity().getResources().getColor(com.solnevex.company.service.R.color.blue));
                }
                flowLayout.addView(textView);
            }
        } else {
            mTopTag.setVisibility(View.GONE);
        }
    }

    //显示标签
    public void setVisibilityTag(int open) {
        if (mTopTag != null) {
            // Codes 0 and 2 hide the tag bar, 1 rebuilds and shows it, and any other value changes
            // nothing; the null check skips calls made before the views are bound.
            switch (open) {
                case 0:
                    mTopTag.setVisibility(View.GONE);
                    break;
                case 1:
                    showTag();
                    break;
                case 2:
                    mTopTag.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void onSuccessList(ServiceSupportDetailList mlist) {

        if (mlist != null) {
            // A null reply leaves the list unchanged and the swipe animations running.
            totalPager = mlist.getPageCount();
            List<ServiceSupportDetailItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page on any page number shows the empty view.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // 关闭加载的动画  -- 刷新
            if (null != swipeToLoadLayout && swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            // 关闭加载的动画 -- 加载更多
            if (null != swipeToLoadLayout && swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onErrors() {
        if (null != swipeToLoadLayout && swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (null != swipeToLoadLayout && swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped right away rather than when the reply arrives.
        currentPage = 1;
        getDataAll(false, serviceName);

        if (null != swipeToLoadLayout) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void getDataAll(boolean isShowLoading, String className) {
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierServiceList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // The type filter sent is the serviceName field.
        params.put("supplier_id", item.getSupplier_id());
        params.put("service_type_name", serviceName);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The repData string is parsed by fastjson into the paged list bean.
                ServiceSupportDetailList saList = JSONArray.parseObject(result.getRepData(), ServiceSupportDetailList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // onNetConned is handled like onError, so the swipe animations are stopped here
                // too.
                onErrors();
            }
        }, isShowLoading);
    }

    public class MyToAllAdapter extends CommonAdapter<ServiceSupportDetailItem> {

        public MyToAllAdapter(Context context, int layoutId, List<ServiceSupportDetailItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceSupportDetailItem item, int position) {

            ImageView img = holder.getView(com.solnevex.company.service.R.id.img);
            // Requests a 300-size thumbnail of the service logo.
            String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 300);
            GlideUtils.loadImageViewGray(mContext, url, img);

            // Concatenating with "" means a null name or description is shown as the text "null".
            holder.setText(com.solnevex.company.service.R.id.title, "" + item.getService_name());
            holder.setText(com.solnevex.company.service.R.id.remark, "" + item.getService_desc());
            // A non-numeric amount is shown as given; a numeric one goes through hold2Decimal and
            // gets 元起 appended.
            if(!StringUtils.isNumber(item.getInital_amount())){
                holder.setText(com.solnevex.company.service.R.id.price, item.getInital_amount());
            }else {
                holder.setText(com.solnevex.company.service.R.id.price, StringUtils.hold2Decimal(item.getInital_amount()) + "元起");
            }
        }
    }
}
