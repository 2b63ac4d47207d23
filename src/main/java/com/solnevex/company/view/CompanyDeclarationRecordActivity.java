/*
 * Lists the current company's policy declaration records page by page, with pull-to-refresh and
 * load-more, and shows the park's assigned service contact with a call shortcut. initData sets up
 * the list, an empty-state view and the company name, then sends two gateway requests: one for the
 * service contact and one for the first page of records. currentPage, totalPager and mPolicyItems
 * are shared between the refresh, load-more and response handlers: refresh resets to page 1,
 * load-more advances the page only while it stays within totalPager, and a failed load-more steps
 * it back. Tapping a record opens its policy detail by policy id.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.DeclarationRecordAdapter;
import com.solnevex.company.bean.PolicyDeclarationRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PolicyService;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业应用---申报记录
 */
@Route(path = "/declaration/record")
public class CompanyDeclarationRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.nested_scroll)
    ImageView mIvManager;
    @BindView(R.id.ll_type)
    TextView mTvName;
    @BindView(R.id.action_pic)
    TextView mTvPosition;
    @BindView(R.id.action_detail_pre)
    TextView mTvContent;
    @BindView(R.id.tv_tip)
    RelativeLayout mRlCallFree;
    @BindView(R.id.iv_tip)
    TextView mTvCompany;
    /**
     * 1-based page number sent as pageNo; it is advanced before a load-more request is sent.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response; zero until one arrives.
     */
    private int totalPager;
    /**
     * Backs both the adapter and the click handler, so adapter positions index it directly.
     */
    private List<PolicyDeclarationRecord> mPolicyItems = new ArrayList<>();
    private DeclarationRecordAdapter mAdapter;
    /**
     * Wraps mAdapter and is the adapter actually attached to the list, so data changes are
     * announced through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    /**
     * Filled from the service contact response and passed to PermissionUtils.requestCall; the call
     * click does nothing while it is empty.
     */
    private String mUserAccount;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_declaration_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("申报记录");
        // initRv must run before initEmptyView, which wraps the mAdapter that initRv creates.
        initRv();
        initEmptyView();
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.search);
        initManager();
        //园区服务人员
        getPolicyService();
        getEvaluationList();
    }

    @Override
    protected void initWidget() {
        // Dereferences mAdapter, so it relies on initRv having run first.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check keeps a click from reading a position outside the loaded
                // records.
                if (position >= 0 && position < mPolicyItems.size()) {
                    PolicyDeclarationRecord policyItem = mPolicyItems.get(position);
                    Intent intent = new Intent(mActivity, ApexCompanyPolicyDetailActivity.class);
                    intent.putExtra("id", policyItem.getPolicyId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.rl_call_free})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_more) { //搜索
            Intent intent = new Intent(this, CompanyPolicySearchActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_call_free) {
            // Guarded because mUserAccount is set only once the service contact response arrives.
            if (StringUtils.isNotEmpty(mUserAccount)) {
                PermissionUtils.requestCall(this, mUserAccount);
            }
        }
    }

    private void initRv() {
        //设置recyclerView列表格式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 20));
        // The adapter is created here but attached to the list only through the empty wrapper in
        // initEmptyView.
        mAdapter = new DeclarationRecordAdapter(this, R.layout.company_policy_item, mPolicyItems);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 初始化数据为空时的界面
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        // Inflated with no parent, so the layout params are set explicitly to fill the list.
        mEmptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(linearLayoutParams);
        //先将emptyview设置为invisible后面再更改
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = mEmptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        //加载无数据时的界面
        mEmptyWrapper.setEmptyView(mEmptyView);
        //设置适配器
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onSuccessData clear the old records before adding the fresh ones.
        currentPage = 1;
        getEvaluationList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check: with totalPager 3 and currentPage 3 it becomes 4,
        // fails the check, is set back to 3, and the footer is marked finished without a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getEvaluationList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 加载数据
     *
     * @param pageBeen
     */
    private void onSuccessData(Result<PolicyDeclarationRecord> pageBeen) {
        // A null page leaves the list, totalPager and the footer as they are.
        if (pageBeen != null) {
            // totalPager is refreshed on every response, so onLoadMore compares against the latest
            // count.
            totalPager = pageBeen.getTotalPage();
            if (currentPage == 1) {
                mPolicyItems.clear();
            }
            if (pageBeen.getRows() != null && pageBeen.getRows().size() > 0) {
                mPolicyItems.addAll(pageBeen.getRows());
            } else {
                // A page with no rows ends loading and makes the empty view visible.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Example: with totalPager 2, the response for page 2 marks the footer finished, so
            // the next load-more stops at the check in onLoadMore.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Notifies the wrapper rather than mAdapter because the wrapper is the adapter
            // attached to the list.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 申报记录列表
     */
    private void getEvaluationList() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclarationRecord/getPolicyDeclarationRecordPage");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", SharedUtils.getCompanyId(this));
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both indicators are stopped before parsing, so they end even when the body is
                // empty.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                // An empty body leaves the list and page counters unchanged.
                if (StringUtils.isNotEmpty(result.getRepData())) {
                    Result<PolicyDeclarationRecord> recordPolicys = ZLJson.page(result.getRepData(), PolicyDeclarationRecord.class);
                    onSuccessData(recordPolicys);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure both indicators are cleared, and a failed load-more keeps its page.
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // Example: a failed request for page 3 returns currentPage to 2, so the next
                    // load-more asks for page 3 again.
                    currentPage--;
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // Handled the same way as onError, so indicators stop and a load-more page step is
                // undone here too.
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                    currentPage--;
                }
            }
        });
    }

    /**
     * 企业名称
     */
    private void initManager() {
        // With no "companyName" extra this is null and the name view is shown empty.
        String companyName = getIntent().getStringExtra("companyName");
        mTvCompany.setVisibility(View.VISIBLE);
        mTvCompany.setText(companyName);
    }

    /**
     * 园区管家
     */
    private void getPolicyService() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userCcwPolicy/getPolicyServicer");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", SharedUtils.getCompanyId(this));
        params.put("parkId", SharedUtils.getParkId(this));
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result leaves the contact block and the call row as the layout
                // defines them.
                PolicyService policyService = JSONObject.parseObject(result.getRepData(), PolicyService.class);
                if (policyService != null) {
                    GlideUtils.loadImageCircle(mActivity, policyService.getPhoto(), mIvManager);
                    mTvName.setText(policyService.getUserName());
                    if (StringUtils.isNotEmpty(policyService.getPosition())) {
                        // The " | " separator is added only when there is a position to follow the
                        // name.
                        mTvPosition.setText(" | " + policyService.getPosition());
                    }
                    mTvContent.setText(policyService.getServiceGuideContent());
                    mUserAccount = policyService.getUserAccount();
                    // The call row becomes visible only after mUserAccount has been set from this
                    // response.
                    mRlCallFree.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
