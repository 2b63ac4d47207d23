/*
 * Lets a user search one company's registered users by keyword, shows the results as a paged list,
 * and lets a listed applicant be added as staff. A search action or pull-to-refresh resets to page
 * 1 and calls queryUsers, and load-more advances currentPage. queryUsers replaces the list on page
 * 1, appends on later pages, and records the page count that bounds later loads. Tapping an item's
 * add button stores that user's ids and opens CompanySetDepartmentActivity for request 66. An OK
 * result makes auditingCompanyUsers post the approval with the returned roles and unit, then
 * refresh.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solnevex.company.bean.Staff;
import com.solnevex.company.bean.StaffList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.applicants_num)
    EditText mEtSearch;
    @BindView(R.id.sign_num)
    LinearLayout mLLNoContent;
    @BindView(R.id.form_rv)
    TextView mTvTip;

    /**
     * The adapter wraps mStaffs itself, so the screen is updated by changing that list and then
     * calling notifyDataSetChanged.
     */
    private EnterpriseListAdapter mAdapter;
    private List<Staff> mStaffs = new ArrayList<>();
    private String mCompanyId;
    private String mCompanyName;
    /**
     * mRelationId and mUserId hold the user picked in the list until the department screen
     * returns; auditingCompanyUsers reads them, so they must be set before request 66 is started.
     */
    private int mRelationId;
    private String mUserId;
    /**
     * Page count from the last response; it stays 0 until the first successful query.
     */
    private int totalPager;
    /**
     * Pages are counted from 1, and this value is sent as currentPage in each query.
     */
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_enterprise_search);
    }

    @Override
    @OnClick({2131755240, 2131755363})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.company.R.id.back_iv) {
            finish();
        } else if (i == com.solnevex.company.R.id.tv_msg) {
            Intent intent = new Intent(this, SMSInvitationActivity.class);
            intent.putExtra("company_name", mCompanyName);
            startActivity(intent);
        }
    }

    @Override
    protected void initWidget() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // event is null for soft-keyboard actions, so the Enter-key check is guarded;
                // either path starts a fresh search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A new keyword starts over at page 1 and reopens the footer, so load-more
                    // works again after an earlier end.
                    currentPage = 1;
                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    queryUsers();
                    // Returning true consumes the action; any other action returns false and keeps
                    // its default handling.
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras stay null if the starting Intent lacks them; mCompanyId goes into every
        // query and approval request.
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        initRecyclerView();
        KeyBoardUtils.closeKeybord(mEtSearch, this);
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // The item layout must contain every id that convert looks up.
        mAdapter = new EnterpriseListAdapter(this, com.solnevex.company.R.layout.company_enterprise_item, mStaffs);
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // With no connection, the refresh spinner is stopped here because no query runs that would
        // stop it.
        if (NetUtils.isNetworkConnected(this)) {
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            queryUsers();
        } else {
            ToastUtils.toast(getResources().getString(com.solnevex.company.R.string.network_failed));
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            // Example: with totalPager 3 and currentPage 3, currentPage becomes 4, fails the
            // check, and is set back to 3, so it still names the last page loaded.
            ++currentPage;
            if (currentPage <= totalPager) {
                queryUsers();
            } else {
                currentPage = totalPager;
                // No request is sent, so the spinner is stopped here and the footer is marked as
                // ended.
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        } else {
            ToastUtils.toast(getResources().getString(com.solnevex.company.R.string.network_failed));
        }
    }

    private void queryUsers() {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/QueryUsers");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // The keyword is read from the box at request time, so load-more pages use whatever text
        // the box holds now.
        params.put("keyword", mEtSearch.getText().toString());
        params.put("company_id", mCompanyId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // The list, the empty view and both spinners are updated only when the response
                // parses to a non-null StaffList.
                StaffList staffList = JSONObject.parseObject(result.getRepData(), StaffList.class);
                if (staffList != null) {
                    // Refreshed on each response, so a new search with fewer matches narrows the
                    // bound that onLoadMore checks.
                    totalPager = staffList.getPageCount();
                    // Page 1 replaces the list; later pages append to it.
                    if (currentPage == 1) {
                        mStaffs.clear();
                    }
                    // An empty page ends loading and shows the empty view with a not-found
                    // message, both as a toast and in mTvTip; a non-empty page hides the empty
                    // view.
                    if (staffList.getItems() != null && staffList.getItems().size() > 0) {
                        mStaffs.addAll(staffList.getItems());

                        mLLNoContent.setVisibility(View.GONE);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        mLLNoContent.setVisibility(View.VISIBLE);
                        ToastUtils.toast("该用户不存在");
                        mTvTip.setText("该用户不存在");
                    }
                    mAdapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    // Example: with pageCount 2, the response for page 2 marks the footer ended,
                    // so no further load is offered.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is the request code used when an item's add button opens
        // CompanySetDepartmentActivity.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            auditingCompanyUsers(data);
        }
    }

    private void auditingCompanyUsers(Intent data) {
        if (data != null) {

            // The department screen returns the chosen roles as a serialized List<Integer> and the
            // unit as a string.
            List<Integer> hasRole = (List<Integer>) data.getSerializableExtra("roles");
            String unitId = data.getStringExtra("unit_id");

            String url = SolneVexConfig.getApiUrl("/api/company_user/AuditingCompanyUsers");

            Map<String, Object> params = new HashMap<>();
            params.put("company_id", mCompanyId);
            // The result value is always 1 on this path, which runs only after the department
            // screen was opened with agree set to true.
            params.put("auditing_result", 1);
            // user_id and relation_id come from the item tapped before the department screen
            // opened.
            params.put("user_id", mUserId);
            params.put("unit_id", unitId);
            params.put("roles", hasRole);
            params.put("relation_id",mRelationId);
            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("添加员工成功！");
                    // Reloads from page 1, so the list is replaced rather than appended to.
                    onRefresh();

                }
            }, true);
        }
    }

    private class EnterpriseListAdapter extends CommonAdapter<Staff> {

        private EnterpriseListAdapter(Context context, int layoutId, List<Staff> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final Staff staff, int position) {

            int status = staff.getStatus(); //审批结果：0:申请，1:已添加，2：待审核
            switch (status) {
                case 0:
                    holder.setVisible(com.solnevex.company.R.id.tv_add, true);
                    holder.setVisible(com.solnevex.company.R.id.tv_result, false);
                    break;
                case 1:
                    holder.setVisible(com.solnevex.company.R.id.tv_add, false);
                    holder.setVisible(com.solnevex.company.R.id.tv_result, true);
                    holder.setText(com.solnevex.company.R.id.tv_result, "已添加");
                    break;

                case 2:
                    holder.setVisible(com.solnevex.company.R.id.tv_add, false);
                    holder.setVisible(com.solnevex.company.R.id.tv_result, true);
                    holder.setText(com.solnevex.company.R.id.tv_result, "待审核");
                    break;

                // Any other status hides both views and blanks the result text.
                default:
                    holder.setVisible(com.solnevex.company.R.id.tv_add, false);
                    holder.setVisible(com.solnevex.company.R.id.tv_result, false);
                    holder.setText(com.solnevex.company.R.id.tv_result, "");
                    break;
            }

            if(status==0){
                holder.setVisible(com.solnevex.company.R.id.tv_add, true);
                holder.setVisible(com.solnevex.company.R.id.tv_result, false);
            }

            ImageView head = holder.getView(com.solnevex.company.R.id.iv_head);
            String url = SolneVexConfig.getZLThumbUrl(staff.getPhoto(), 100);
            GlideUtils.loadImageRoundIcon(mContext, url, head);
            holder.setText(com.solnevex.company.R.id.tv_name, staff.getNickname());
            holder.setText(com.solnevex.company.R.id.tv_tel, staff.getUser_account());

            // The listener captures this row's staff and checks its status again at click time, so
            // only a status-0 applicant is sent to the department screen.
            holder.setOnClickListener(com.solnevex.company.R.id.tv_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(staff.getStatus()==0){
                    // Stored on the activity because the result arrives in onActivityResult, where
                    // this row is no longer in scope.
                    mUserId = staff.getUser_id();
                        mRelationId=staff.getRelation_id();

                    Intent intent = new Intent(mContext, CompanySetDepartmentActivity.class);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("user_id", mUserId);
                    intent.putExtra("agree", true);
                    startActivityForResult(intent, 66);

                }}
            });
        }
    }
}
