/*
 * Shows one tab of a paged policy list, filtered by this tab's policy type and by choices read
 * from the host activity, and lets the user apply for a policy on behalf of a company. The factory
 * stores the type in the arguments and initBundle reads it back. initData wires a RecyclerView
 * adapter wrapped in an EmptyWrapper, and onLoadData fetches page 1. Refresh, load-more and a
 * refresh event all go through getPageCCDataList, which replaces or appends rows. Applying keeps
 * the chosen policy in mItem, fetches the user's audited companies when none are cached, shows a
 * picker dialog, and posts the application for the picked company.
 */
package com.solnevex.company.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.ApexPolicyItemAdapter;
import com.solnevex.company.bean.PolicyDeclaration;
import com.solnevex.company.view.CompanyPolicyMainActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more, apply-button and company-picker listener, so every callback
 * shares the paging counters and cached lists below.
 */
public class CompanyPolicyItemFragment extends ViewPagerFragment implements
        OnRefreshListener,
        OnLoadMoreListener,
        ApexPolicyItemAdapter.ApplyPolicyInterface,
        ZLBaseDialog.CompanyClickListener {

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Taken from the "type" argument; when non-empty it is sent as a one-element policySubjectList
     * filter.
     */
    private String mPolicyType;

    /**
     * Passed to the adapter and never reassigned; responses clear or append to it in place, and
     * the empty wrapper is then notified.
     */
    private List<PolicyDeclaration> mPolicyItems = new ArrayList<>();
    private ApexPolicyItemAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    /**
     * One-based page counter; onLoadMore raises it before requesting, and failed requests lower it
     * again.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a response arrives, so a load-more before then goes from page 2 to 0 and ends
     * loading.
     */
    private int totalPager;

    /**
     * Holds only companies whose two audit fields both equal "1"; dialog positions index into this
     * list.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();
    /**
     * Policy awaiting application, set by applyPolicy and read when a company is picked.
     */
    private PolicyDeclaration mItem;

    public static CompanyPolicyItemFragment newInstance(String type) {
        CompanyPolicyItemFragment blankFragment = new CompanyPolicyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        blankFragment.setArguments(bundle);
        return blankFragment;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mPolicyType = bundle.getString("type");
        }
    }

    @Override
    protected void initWidget(View view) {

    }

    /**
     * bindAdapter must run first because initEmptyView wraps mAdapter and installs the wrapper on
     * the RecyclerView.
     */
    @Override
    protected void initData() {
        super.initData();
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Passes true to the request helper, while pull-to-refresh and load-more pass false.
        getPageCCDataList(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only a visible tab is subscribed, so a refresh event reloads just the tab on screen. The
        // isRegistered checks matter because EventBus throws when an object is registered twice.
        if (isVisible) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * 绑定Adapter
     */
    private void bindAdapter() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLayoutManager);
        mAdapter = new ApexPolicyItemAdapter(mContext, com.solnevex.company.R.layout.policy_item, mPolicyItems);
        mAdapter.setApplyPolicyInterface(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    //创建一个emptyView实体类，用于显示自定义状态view
    private void initEmptyView() {
        // The wrapper, not mAdapter, becomes the RecyclerView adapter, so change notifications go
        // to the wrapper.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        //创建一个emptyView实体类，用于显示自定义状态view
        mEmptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //必须要对生成的view实体类设置layoutParams
        mEmptyView.setLayoutParams(layoutParams);
        //不能让emptyView显示，否则会直接显示出来
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView emptyTv = mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        emptyTv.setText("暂无政策");
        //给adapter设置empryView
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 政策列表
     *
     * @param show
     */
    private void getPageCCDataList(boolean show) {
        // Without a host activity nothing is sent and the spinners are left as they are.
        if (getActivity() != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclaration/getPolicyDeclarationPage");
            Map<String, Object> params = new HashMap<>();
            // Filters are added only under CompanyPolicyMainActivity, and each one only when
            // non-empty. Other hosts send just park and paging fields.
            if (getActivity() instanceof CompanyPolicyMainActivity) {
                CompanyPolicyMainActivity mainActivity = (CompanyPolicyMainActivity) getActivity();
                String competentDepartment = mainActivity.getCompetentDepartment();
                String competentDepartmentSubset = mainActivity.getCompetentDepartmentSubset();
                String industryClass = mainActivity.getIndustryClassification();
                if (StringUtils.isNotEmpty(competentDepartment)) {
                    params.put("competentDepartment", competentDepartment);
                }
                if (StringUtils.isNotEmpty(competentDepartmentSubset)) {
                    params.put("competentDepartmentSubset", competentDepartmentSubset);
                }
                if (StringUtils.isNotEmpty(industryClass)) {
                    // The server takes lists here, so the single value is wrapped in a one-element
                    // list.
                    params.put("industryClassificationList", Collections.singletonList(industryClass));
                }
                if (StringUtils.isNotEmpty(mPolicyType)) {
                    params.put("policySubjectList", Collections.singletonList(mPolicyType));
                }
            }
            params.put("parkId", SharedUtils.getParkId(mContext));
            params.put("pageNo", currentPage);
            params.put("pageSize", ZLConstants.PAGESIZE);
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);

                    // Compares against totalPager from the previous response, before this one
                    // updates it. With totalPager 3, loading page 3 marks the end. On the first
                    // load totalPager is still 0, so nothing is marked.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                    // An empty payload stops the spinners but leaves the list and empty view
                    // unchanged.
                    if (StringUtils.isEmpty(result.getRepData())) {
                        return;
                    }

                    Result<PolicyDeclaration> recordResult = ZLJson.page(result.getRepData(), PolicyDeclaration.class);
                    if (recordResult != null) {
                        totalPager = recordResult.getTotalPage();
                        // Page 1 replaces the list, which covers refresh and the refresh event.
                        // Later pages append.
                        if (currentPage == 1) {
                            mPolicyItems.clear();
                        }
                        // A page with no rows also marks the end of loading and shows the empty
                        // view.
                        if (recordResult.getRows() != null && recordResult.getRows().size() > 0) {
                            mPolicyItems.addAll(recordResult.getRows());
                            mEmptyView.setVisibility(View.GONE);
                        } else {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(NetBean error) {
                    super.onError(error);
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. For example, if page 3 fails, the counter goes back to 2 and the
                    // next load-more requests 3. Page 1 is never lowered.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }

                @Override
                public void onNetConned(NetBean error) {
                    // Treated the same as onError: spinners stop and the page counter is rolled
                    // back.
                    super.onNetConned(error);
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            }, show);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the end marker so load-more works again after a refresh.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getPageCCDataList(false);
    }

    @Override
    public void onLoadMore() {
        // Increments first, then checks. With totalPager 3 and currentPage 3, it becomes 4,
        // exceeds 3, is clamped back to 3, and the footer shows the end without any request.
        currentPage++;
        if (currentPage <= totalPager) {
            getPageCCDataList(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Runs on the main thread, so touching views here is fine. It reloads from page 1 with
        // show set to true, as the first load does.
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_POLICY) {
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getPageCCDataList(true);
        }
    }

    @Override
    public void applyPolicy(PolicyDeclaration item) {
        // Stored so addPolicyDeclarationRecord knows which policy the picked company is applying
        // for.
        mItem = item;
        // The company list is fetched only when the cache is empty. If no company passes the audit
        // filter, the cache stays empty and every apply fetches again.
        if (StringUtils.isEmpty(mCompanyList)) {
            getCompanyList();
        } else {
            showDialog();
        }
    }

    /**
     * 获取企业信息
     */
    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(mContext);
        // The park id goes in the query string, and the post body params are left empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                // Cleared before refilling so repeated fetches do not duplicate entries.
                mCompanyList.clear();
                if (companyStates != null && companyStates.size() > 0) {
                    for (int i = 0; i < companyStates.size(); i++) {
                        CompanyState companyState = companyStates.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result();
                        String auditResult = companyState.getAuditing_result();
                        // A company is kept only when both its park-mapping audit result and its
                        // own audit result are "1".
                        if ("1".equals(auditingResult) && "1".equals(auditResult)) {
                            mCompanyList.add(companyState);
                        }
                    }
                }
                // The picker opens only when at least one company qualified; otherwise the user
                // gets a toast and nothing is sent.
                if (StringUtils.isNotEmpty(mCompanyList)) {
                    showDialog();
                } else {
                    ToastUtils.toast("你还没有企业，无法发起申请！");
                }
            }
        });
    }

    /**
     * 选择申请企业
     */
    private void showDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(mContext);
        dialog.builderApplyPolicy();
        // The dialog receives mCompanyList itself, which is why a clicked position can be used
        // directly as an index into it.
        dialog.setCompanyList(mCompanyList);
        dialog.setCompanyClickListener(this);
        dialog.show();
    }

    @Override
    public void onCompanyClickListener(int mPosition, String applyName, String applyTel) {
        // mPosition is an index into mCompanyList, the same list given to the dialog in
        // showDialog.
        CompanyState companyState = mCompanyList.get(mPosition);
        addPolicyDeclarationRecord(companyState, applyName, applyTel);
    }

    /**
     * 政策项目申请
     * @param companyState
     * @param applyName
     * @param applyTel
     */
    private void addPolicyDeclarationRecord(CompanyState companyState, String applyName, String applyTel) {
        // If no policy was chosen, picking a company sends nothing.
        if (mItem != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord");
            Map<String, Object> params = new HashMap<>();
            params.put("policyId", mItem.getId());
            params.put("applyName", applyName);
            params.put("applyTel", applyTel);
            params.put("companyId", companyState.getCompany_id());
            params.put("companyName", companyState.getCompany_name());
            params.put("parkId", SharedUtils.getParkId(mContext));
            // Only success is handled here; on failure no success toast is shown, and any other
            // handling is left to the HttpCallback base class.
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("预约成功！");
                }
            });
        }
    }
}
