/*
 * Shows a pull-to-refresh, paged list of policy declarations for the current park and lets a user
 * apply for one on behalf of an approved company. Refresh resets currentPage to 1 and load-more
 * advances it; both then call getPolicyDeclarationPage, whose callback records totalPager and
 * fills mData, the list handed to the adapter. Applying takes three steps. The adapter calls
 * applyPolicy, which stores the item and fetches the user's companies. A dialog then lists the
 * approved ones, and its click callback posts the declaration record for the chosen company.
 */
package com.solnevex.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.company.view.CompanyPolicyMainActivity;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政策申报-政策申请Fragment
 */
public class CompanyPolicyFragment extends BaseTitleFragment implements OnRefreshListener, ZLBaseDialog.CompanyClickListener,
        ApexPolicyItemAdapter.ApplyPolicyInterface,
        OnLoadMoreListener {

    @BindView(R.id.ll_icon_img7)
    LinearLayout mLlNetworkAnomaly;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.add_card)
    TextView mTvAll;

    /**
     * Holds only the companies that passed the audit filter in getCompanyList; the dialog gets
     * this list and its click position is used to index it.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();

    /**
     * 1-based page number sent as pageNo; onLoadMore raises it before requesting, and the error
     * callbacks lower it again if that load fails.
     */
    private int currentPage = 1;//当前页数
    /**
     * Passed to the adapter at construction; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<PolicyDeclaration> mData = new ArrayList<>();//数据源
    private ApexPolicyItemAdapter mAdapter;
    /**
     * Policy picked by the last applyPolicy call; addPolicyDeclarationRecord sends nothing while
     * it is null.
     */
    private PolicyDeclaration mItem;
    /**
     * Total page count from the last successful page response; it is 0 until the first response
     * arrives, and onLoadMore compares against it.
     */
    private int totalPager;

    public static CompanyPolicyFragment newInstance() {
        return new CompanyPolicyFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.layout_company_policy_apex, container, false);
    }

    @Override
    protected void initData() {
        // Listeners and the adapter are set up before autoRefresh, because that starts the first
        // load through the swipe layout rather than by calling onRefresh directly.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initRv();
        autoRefresh();
    }

    private void autoRefresh() {
        // Posted to the view's queue so setRefreshing runs after the layout has been attached.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        mAdapter = new ApexPolicyItemAdapter(mContext, com.solnevex.company.R.layout.policy_item, mData);
        mAdapter.setApplyPolicyInterface(this);
        mSwipeTarget.setAdapter(mAdapter);
    }

    /**
     * mPosition indexes mCompanyList, the same list given to the dialog in showDialog, so the
     * chosen row maps to one company.
     */
    @Override public void onCompanyClickListener(int mPosition, String applyName, String applyTel) {
        CompanyState companyState = mCompanyList.get(mPosition);
        addPolicyDeclarationRecord(companyState, applyName, applyTel);
    }

    @Override public void applyPolicy(PolicyDeclaration item) {
        // Stored first because the company request is asynchronous and addPolicyDeclarationRecord
        // reads mItem only after the dialog click.
        this.mItem = item;
        getCompanyList();
    }

    private void showDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(mContext);
        dialog.builderApplyPolicy();
        dialog.setCompanyList(mCompanyList);
        dialog.setCompanyClickListener(this);
        dialog.show();
    }

    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(mContext);
        // park_id travels in the query string; the HttpParams body stays empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;

        HttpParams params = new HttpParams();
        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);

                // Cleared before filtering so each apply shows only companies from the latest
                // response.
                mCompanyList.clear();
                if (companyStates != null && companyStates.size() > 0) {

                    for (int i = 0; i < companyStates.size(); i++) {
                        CompanyState companyState = companyStates.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result();
                        String auditResult = companyState.getAuditing_result();
                        // A company is offered only when both audit fields equal "1"; e.g. values
                        // "1" and "0" leave it out, and a null field also fails because equals is
                        // called on the literal.
                        if ("1".equals(auditingResult) && "1".equals(auditResult)) {
                            mCompanyList.add(companyState);
                        }
                    }
                }
                // If no company passed the filter, a toast is shown in place of the dialog.
                if (StringUtils.isNotEmpty(mCompanyList)) {
                    showDialog();
                } else {
                    ToastUtils.toast("你还没有企业，无法发起申请！");
                }
            }
        });
    }

    /** 条件、分页获取政策申报分页数据列表 */
    private void getPolicyDeclarationPage() {
        // Without a token no request is sent; only the active spinner is stopped so the swipe
        // layout does not stay busy.
        if (LoginUtils.isEmptyToken(mContext)) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclaration/getPolicyDeclarationPage");
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", currentPage);//页码
            params.put("pageSize", ZLConstants.PAGESIZE);//每页记录数
            params.put("parkId", SharedUtils.getParkId(mContext));//园区ID

            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Whichever spinner started this load is stopped before the response is
                    // parsed.
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                    Result<PolicyDeclaration> respResult = ZLJson.page(result.getRepData(), PolicyDeclaration.class);

                    totalPager = respResult.getTotalPage();
                    // Page 1 replaces the list and later pages append to it, so a late first-page
                    // response cannot duplicate rows.
                    if (currentPage == 1) {
                        mData.clear();
                    }
                    if (respResult.getRows() != null && respResult.getRows().size() > 0) {
                        mData.addAll(respResult.getRows());
                    }

                    // E.g. with totalPager 3, the response for page 3 marks the footer as ended;
                    // onRefresh clears that flag again.
                    if (currentPage == totalPager) {//最后一页显示footview没有更多了
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }

                    mAdapter.notifyDataSetChanged();
                }

                @Override public void onError(NetBean error) {
                    super.onError(error);
                    // Refresh is stopped unconditionally, while the page is stepped back only when
                    // a load-more was running.
                    mSwipeToLoadLayout.setRefreshing(false);
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Undoes the increment from onLoadMore so a retry asks for the same page;
                        // a failure while loading page 3 leaves currentPage at 2.
                        currentPage--;
                    }
                }

                @Override public void onNetConned(NetBean error) {
                    // Same cleanup and page rollback as onError, for the connection callback.
                    super.onNetConned(error);
                    mSwipeToLoadLayout.setRefreshing(false);
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                        currentPage--;
                    }
                }
            });
        }
    }

    /** 新增政策申报 */
    private void addPolicyDeclarationRecord(CompanyState companyState, String applyName, String applyTel) {
        // Without a policy chosen through applyPolicy the request is skipped entirely.
        if (mItem != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord");
            Map<String, Object> params = new HashMap<>();
            // The record links the chosen policy, the contact details typed in the dialog and the
            // selected company, all scoped to the current park.
            params.put("policyId", mItem.getId());
            params.put("applyName", applyName);
            params.put("applyTel", applyTel);
            params.put("companyId", companyState.getCompany_id());
            params.put("companyName", companyState.getCompany_name());
            params.put("parkId", SharedUtils.getParkId(mContext));
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("预约成功！");
                }
            });
        }
    }

    //下拉刷新
    @Override public void onRefresh() {
        // When offline, the error panel is shown and the spinner stopped, leaving mData and
        // currentPage as they were.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetworkAnomaly.setVisibility(View.GONE);
            // List, page number and footer end flag are all reset before fetching, so the new
            // first page starts from a clean state.
            mData.clear();//清空数据集
            mAdapter.notifyDataSetChanged();
            currentPage = 1;//页码置为1
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getPolicyDeclarationPage();//获取数据
        } else {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.company.R.string.network_failed));
            mLlNetworkAnomaly.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    //上拉加载
    @Override public void onLoadMore() {
        // Incremented before the check, e.g. totalPager 3 and currentPage 3 gives 4, which exceeds
        // 3, so the page is set back to 3, the footer is marked ended and no request is sent.
        currentPage++;//页码自增一
        if (currentPage <= totalPager) { //当前页数不大于总页数，说明有更多数据
            getPolicyDeclarationPage();
        } else { //当前页数大于总页数，说明没有更多数据
            currentPage = totalPager;//重置当前页数
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * re_load retries the refresh; tv_all opens CompanyPolicyMainActivity only when LoginUtils
     * reports a login.
     */
    @OnClick({ R.id.re_load, R.id.tv_all }) @Override public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.re_load) {
            onRefresh();
        } else if (view.getId() == com.solnevex.company.R.id.tv_all) {
            if (LoginUtils.isLogin(mContext)) {
                Intent intent = new Intent(mContext, CompanyPolicyMainActivity.class);
                startActivity(intent);
            }
        }
    }
}
