/*
 * Searches policy declarations by the keyword in the search box plus up to four filters read from
 * the intent, and pages the results into a list. The user can then apply for a policy on behalf of
 * one of their audited companies. Search taps, pull-to-refresh and load-more all go through
 * getPolicyDeclarationPage, which posts the text and filters to the gateway and merges the
 * returned page into mPolicyItems. Nothing is loaded until one of those three happens. Tapping
 * apply on a row calls applyPolicy, which remembers the row in mItem, loads the company list when
 * it is empty, and opens a dialog. Choosing a company there posts the application through
 * addPolicyDeclarationRecord.
 */
package com.solnevex.company.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.solnevex.company.adapter.ApexPolicyItemAdapter;
import com.solnevex.company.bean.PolicyDeclaration;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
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

/**
 * desc:政策搜索页面
 */
public class CompanyPolicySearchActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, ApexPolicyItemAdapter.ApplyPolicyInterface,
        ZLBaseDialog.CompanyClickListener {

    @BindView(R.id.applicants_num)
    EditText mEtSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private ApexPolicyItemAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared with mAdapter, which renders this same list. Rows change only in the callback of
     * getPolicyDeclarationPage.
     */
    private List<PolicyDeclaration> mPolicyItems = new ArrayList<>();
    private int currentPage = 1;
    private int totalPager;//总页数
    /**
     * The four filters are read from the intent in initData. Each one is added to the request only
     * when it is not empty.
     */
    private String competentDepartment = "";
    private String competentDepartmentSubset = "";
    private String industryClassification = "";
    private String policySubject = "";
    private View mEmptyView;
    /**
     * Holds the companies offered in the apply dialog. getCompanyList fills it and later
     * applyPolicy calls reuse it. Positions reported by the dialog index into this list.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();
    /**
     * Holds the policy whose apply button was tapped last. addPolicyDeclarationRecord sends
     * nothing while it is null.
     */
    private PolicyDeclaration mItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_policy_search);
    }

    @Override
    protected void initData() {
        super.initData();
        // initRv must create mAdapter before initEmptyView wraps it. Swapping the two calls would
        // wrap a null adapter.
        initRv();
        initEmptyView();
        competentDepartment = getIntent().getStringExtra("competentDepartment");
        competentDepartmentSubset = getIntent().getStringExtra("competentDepartmentSubset");
        industryClassification = getIntent().getStringExtra("industryClassification");
        policySubject = getIntent().getStringExtra("policySubject");
    }

    private void initRv() {
        //recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        //适配器
        mAdapter = new ApexPolicyItemAdapter(this, com.solnevex.company.R.layout.policy_item, mPolicyItems);
        mAdapter.setApplyPolicyInterface(this);

        //刷新和加载监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        //EmptyWrapper 包装
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);

        //初始化emptyView
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        // Stays hidden until a response arrives with no rows.
        mEmptyView.setVisibility(View.INVISIBLE);
        tvEmpty.setText("暂无政策");

        //EmptyWrapper 设置EmptyView
        mEmptyWrapper.setEmptyView(mEmptyView);
        //recyclerView设置Adapter
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    @OnClick({R.id.back, R.id.search_tv})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        if (i == com.solnevex.company.R.id.back) {
            finish();
        } else if (i == com.solnevex.company.R.id.search_tv) {
            // A new search starts again from page one. It also clears the footer's end state so
            // load-more can run for the new results.
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getPolicyDeclarationPage();
        }
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getPolicyDeclarationPage();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 5 and currentPage 2, page 3 is requested. At currentPage 5 the
        // increment gives 6, which is set back to 5, and the footer is marked ended without any
        // request.
        currentPage++;
        if (currentPage <= totalPager) {
            getPolicyDeclarationPage();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getPolicyDeclarationPage() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclaration/getPolicyDeclarationPage");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", SharedUtils.getParkId(this));
        // pageNo counts from 1. It starts at 1 and returns to 1 on each search tap or refresh.
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        if (StringUtils.isNotEmpty(competentDepartment)) {
            params.put("competentDepartment", competentDepartment);
        }
        if (StringUtils.isNotEmpty(competentDepartmentSubset)) {
            params.put("competentDepartmentSubset", competentDepartmentSubset);
        }
        if (StringUtils.isNotEmpty(industryClassification)) {
            // Industry and subject are sent as one-element lists. For example, policySubject "A"
            // goes out as ["A"] under policySubjectList.
            params.put("industryClassificationList", Collections.singletonList(industryClassification));
        }
        if (StringUtils.isNotEmpty(policySubject)) {
            params.put("policySubjectList", Collections.singletonList(policySubject));
        }
        // The keyword is sent on every request, including as an empty string.
        params.put("filter", mEtSearch.getText().toString());
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both spinners are stopped before the body is checked, so they end even when
                // repData is empty and nothing is parsed.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                if (currentPage == totalPager) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
                if (!StringUtils.isEmpty(result.getRepData())) {
                    Result<PolicyDeclaration> recordResult = ZLJson.page(result.getRepData(), PolicyDeclaration.class);
                    if (recordResult != null) {
                        totalPager = recordResult.getTotalPage();

                        // Page one replaces the list. Later pages are appended after the rows
                        // already shown.
                        if (currentPage == 1) {
                            mPolicyItems.clear();
                        }
                        // A page with no rows marks load-more as ended and shows the empty view.
                        if (recordResult.getRows() != null && recordResult.getRows().size() > 0) {
                            mPolicyItems.addAll(recordResult.getRows());
                            mEmptyView.setVisibility(View.GONE);
                        } else {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        // The wrapper is notified rather than mAdapter so that it can switch
                        // between the rows and the empty view.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the
                // failed page again. The guard keeps currentPage from going below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        }, true);
    }

    @Override
    public void applyPolicy(PolicyDeclaration item) {
        mItem = item;
        // An empty company list triggers a fetch, which opens the dialog itself once it succeeds.
        // A list that is already filled opens the dialog at once without a request.
        if (StringUtils.isEmpty(mCompanyList)) {
            getCompanyList();
        } else {
            showDialog();
        }
    }

    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(this);
        // park_id is passed in the query string, so params stays empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                // Cleared before filtering so that a repeat fetch does not duplicate companies.
                mCompanyList.clear();
                if (companyStates != null && companyStates.size() > 0) {
                    //审核通过的公司
                    for (int i = 0; i < companyStates.size(); i++) {
                        CompanyState companyState = companyStates.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result();
                        String auditResult = companyState.getAuditing_result();
                        // A company is kept only when getPark_company_map_auditing_result and
                        // getAuditing_result both return "1".
                        if ("1".equals(auditingResult) && "1".equals(auditResult)) {
                            mCompanyList.add(companyState);
                        }
                    }
                }
                if (StringUtils.isNotEmpty(mCompanyList)) {
                    showDialog();
                } else {
                    // When no company passes, no dialog opens and the list stays empty, so the
                    // next apply tap fetches again.
                    ToastUtils.toast("你还没有企业，无法发起申请！");
                }
            }
        });
    }

    private void showDialog() {
        // A new dialog is built on each call. It gets the current mCompanyList, with this activity
        // as its click listener.
        ZLBaseDialog dialog = new ZLBaseDialog(CompanyPolicySearchActivity.this);
        dialog.builderApplyPolicy();
        dialog.setCompanyList(mCompanyList);
        dialog.setCompanyClickListener(this);
        dialog.show();
    }

    @Override
    public void onCompanyClickListener(int mPosition, String applyName, String applyTel) {
        // mPosition indexes mCompanyList, the same list the dialog was given, so the chosen row
        // maps to the matching company.
        CompanyState companyState = mCompanyList.get(mPosition);
        addPolicyDeclarationRecord(companyState, applyName, applyTel);
    }

    private void addPolicyDeclarationRecord(CompanyState companyState, String applyName, String applyTel) {
        if (mItem != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord");
            Map<String, Object> params = new HashMap<>();
            // The request joins the remembered policy id with the chosen company's id and name,
            // the name and phone entered in the dialog, and the current park.
            params.put("policyId", mItem.getId());
            params.put("applyName", applyName);
            params.put("applyTel", applyTel);
            params.put("companyId", companyState.getCompany_id());
            params.put("companyName", companyState.getCompany_name());
            params.put("parkId", SharedUtils.getParkId(this));
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("预约成功！");
                }
            });
        }
    }
}
