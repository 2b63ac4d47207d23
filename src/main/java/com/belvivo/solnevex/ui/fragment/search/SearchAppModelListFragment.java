/*
 * Lists the app modules of the user's company in the current park that match a search term, and
 * opens the one tapped. search stores the term in mFilter and calls getDataAll, which sends the
 * filter, the stored company id and the park id to the module list endpoint. The parsed AppModel
 * list replaces the contents of mCompanyModeList and the EmptyWrapper is notified. A tap copies
 * the module's fields into a CompanyMode and picks a destination by module code. Some codes first
 * fetch company details from the gateway, one may route to the company record screen, and every
 * other code goes through ActivityTool.skipToActivity.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.bean.AppModel;
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAppModelListFragment extends SearchBaseFragment implements OnRefreshListener, HomeSearchActivity.SearchFilter {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    /**
     * This wrapper around dataCommonAdapter is what the RecyclerView holds, so list changes are
     * notified here.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Holds AppModel rows despite its name; it is shared by reference with dataCommonAdapter and
     * refilled in place.
     */
    private List<AppModel> mCompanyModeList = new ArrayList<>();
    private DataCommonAdapter dataCommonAdapter;
    private View emptyView;
    /**
     * Empty at first, so search("") sends no request until a different term arrives.
     */
    private String mFilter="";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_without_foot, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        // Order matters: initEmptyView wraps dataCommonAdapter, which bindAdapter creates, and the
        // click listener in initWidget also needs that adapter.
        bindAdapter();
        initEmptyView();
    }

    private void getDataAll(boolean loadingState){
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        // The company id stored for the park user, read with "0" as the default; it is sent on
        // every list request.
        String mCompanyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id","0");
        // The filter parameter is added only for a non-empty term.
        if(!StringUtils.isEmpty(mFilter)){
            params.put("filter",mFilter);
        }
        params.put("company_id",mCompanyId);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/ParkApp/GetCompanyAppModuleList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<AppModel> mList = null;
                try {
                    mList = JSONObject.parseArray(netBean.getRepData(), AppModel.class);
                    onSuccessData(mList);
                } catch (Exception e) {
                    // A parse failure, unlike a failed request, empties the list and notifies the
                    // wrapper, so the empty view replaces the old rows; the refresh indicator is
                    // left as it was.
                    mCompanyModeList.clear();
                    mEmptyWrapper.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean netBean) {
                // Server or network failures only stop the refresh spinner and keep the current
                // rows.
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean netBean) {
                onErrorData();
            }
        }, loadingState);
    }

    @Override
    protected void initWidget(View view) {
        dataCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The CompanyMode handed to every destination carries the module name as text,
                // related id as value, module code as title, image path as icon, module id as id
                // and the H5 url as extend1.
                CompanyMode companyMode = new CompanyMode();
                companyMode.setText(mCompanyModeList.get(position).getModule_name());
                companyMode.setValue(mCompanyModeList.get(position).getRelated_id());
                companyMode.setTitle(mCompanyModeList.get(position).getModule_code());
                companyMode.setIcon(mCompanyModeList.get(position).getImg_path());
                companyMode.setId(mCompanyModeList.get(position).getModule_id());
                companyMode.setExtend1(mCompanyModeList.get(position).getApp_h5url());
                String mModuleCode = mCompanyModeList.get(position).getModule_code();
                String mCompanyId = (String) SharedUtils.getWithParkUser(getActivity(), "park_company_id", "0");

                // The codes ent_ammeter, ent_personnel and address_book need company details
                // first, so for them navigation happens later in getCompanyInfo's success
                // callback; every other code navigates right away.
                switch (mModuleCode) {
                    case "ent_ammeter":
                        getCompanyInfo(companyMode);
                        break;
                    case "ent_personnel":
                        getCompanyInfo(companyMode);
                        break;
                    case "address_book":
                        getCompanyInfo(companyMode);
                        break;
                    // For pms_granted, an empty module name or one without "审批" falls back to
                    // skipToActivity as the default case does. A name containing it opens the
                    // "/company/record" route with the park id and the stored company id.
                    case "pms_granted": {
                        String mName = mCompanyModeList.get(position).getModule_name();
                        if (StringUtils.isEmpty(mName)) {
                            ActivityTool.skipToActivity(getActivity(), companyMode);
                            break;
                        }
                        if (mName.contains("审批")) {
                            String park_id = SharedUtils.getParkId(getActivity());
                            ARouter.getInstance().build("/company/record")
                                    .withString("park_id", park_id)
                                    .withString("company_id", "" + mCompanyId)
                                    .navigation();
                        } else {
                            ActivityTool.skipToActivity(getActivity(), companyMode);
                        }
                        break;
                    }
                    default:
                        ActivityTool.skipToActivity(getActivity(), companyMode);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh gestures reach this fragment's onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        // Created here but attached to the RecyclerView only through mEmptyWrapper in
        // initEmptyView.
        dataCommonAdapter = new DataCommonAdapter(mContext, R.layout.search_app_model_list_item, mCompanyModeList);
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper<>(dataCommonAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = ((TextView) emptyView.findViewById(R.id.empty_tv));
        TextView tvTitle = ((TextView) emptyView.findViewById(R.id.empty_title));
        tvTitle.setText("没有搜索到应用");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * A null list changes nothing and leaves the refresh indicator alone. Otherwise the list is
     * replaced, e.g. 5 modules give 5 rows and 0 modules make the wrapper show emptyView.
     */
    public void onSuccessData(List<AppModel> mList) {
        if (mList != null) {
            mCompanyModeList.clear();
            if (mList.size() > 0) {
                mCompanyModeList.addAll(mList);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        }
    }

    public void onErrorData() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped immediately rather than when the response arrives; the request
        // runs with loadingState false.
        mSwipeLayout.setRefreshing(false);
        getDataAll(false);
    }

    @Override
    public void search(String filter) {
        // Identical terms are skipped, so repeated search calls with the same text cause a single
        // request.
        if(!mFilter.equals(filter)){
            mFilter = filter;
            getDataAll(false);
        }
    }

    //网关企业详情获取
    private void getCompanyInfo(CompanyMode companyMode) {
        // The id sent comes from the stored preference, not from companyMode; companyMode is only
        // passed on to skipToCompanyActivity with the parsed details.
        String companyId = (String) SharedUtils.getWithParkUser(mContext,"park_company_id", "0");
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
        Map<String, Object> params = new HashMap<>();
        params.put("id", companyId);
        // Only onSuccess is overridden, so a failed call opens no screen from here; this request
        // passes loadingState true, unlike the list requests.
        NetHelper.reqPostGateway(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ParkCompanyInfo mCompanyInfo = JSONObject.parseObject(netBean.getRepData(), ParkCompanyInfo.class);
                // If parsing yields null, no screen is opened for the tapped module.
                if (mCompanyInfo != null) {
                    ActivityTool.skipToCompanyActivity(getActivity(), companyMode, mCompanyInfo);
                }
            }
        }, true);
    }

    private class DataCommonAdapter extends CommonAdapter<AppModel> {

        private DataCommonAdapter(Context context, int layoutId, List<AppModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AppModel item, int position) {
            ImageView mIcon = holder.getView(R.id.icon);
            String url = SolneVexConfig.getZLThumbUrl(item.getImg_path(), 100);
            GlideUtils.loadImageViewGray(mContext, url, mIcon);
            TextView tvTitle = holder.getView(R.id.title);
            // With a term set, occurrences of mFilter in the module name are coloured
            // company_dialog_blue; otherwise the plain name is shown.
            if (StringUtils.isNotEmpty(mFilter)) {
                SpannableStringBuilder builder = StringUtils.setTvDifferentColor(ContextCompat.getColor(mContext, R.color.company_dialog_blue), item.getModule_name(), mFilter);
                tvTitle.setText(builder);
            } else {
                tvTitle.setText(item.getModule_name());
            }
        }
    }
}
