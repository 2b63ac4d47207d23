/*
 * Shows the result screen after a request to join a company is submitted, and lists that company's
 * admins so the user can call one. initData reads the switch, to_main and company_id extras, sets
 * the fixed texts, decides whether login_later shows, then requests the admins. A successful,
 * non-empty reply fills mAuthAdminArrayList and only then reveals and wires the list. limitClick
 * routes the two buttons by the same two flags, so both must be read before any click. Back
 * presses are swallowed, so the buttons are the only way to leave.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.AdminAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyAuthAdmin;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.PermissionUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：企业申请完成
 */
public class JoinCompanyCompleteActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_real_name_more)
    LinearLayout mBack;
    @BindView(R.id.org_img)
    TextView mLoginNow;
    @BindView(R.id.select_topic)
    TextView mLoginLater;
    @BindView(R.id.order_cancel)
    TextView mModifyComplete;
    @BindView(R.id.order_to_pay)
    TextView mModifyCompleteTip;
    @BindView(R.id.detail_two_lin)
    TextView mTvAuthAdmin;
    @BindView(R.id.audit_content)
    RecyclerView mRvAuthAdmin;
    /**
     * Admin rows from the server; the item click handler in showAdminUser indexes this list by
     * adapter position, and rows are only ever appended here, before the adapter is built.
     */
    private List<CompanyAuthAdmin> mAuthAdminArrayList = new ArrayList<>();
    private AdminAdapter mAdminAdapter;
    /**
     * Set from the switch extra; when true it hides login_later and sends login_now to
     * SwitchCompanyActivity, unless mToMain is also true.
     */
    private boolean mSwitch;

    /**
     * Set from the to_main extra; it takes priority over mSwitch both for login_later's visibility
     * and in the login_now branch.
     */
    private boolean mToMain;
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.modify_complete);
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent both flags stay false and mCompanyId stays null, yet the admin request
        // below still runs.
        if (intent != null){
            mModifyComplete.setText(getResources().getString(com.solnevex.company.R.string.submit_success));
            mModifyCompleteTip.setText(com.solnevex.company.R.string.your_apply_msg_success);
            mLoginNow.setText(getResources().getString(com.solnevex.company.R.string.comfirm));
            mSwitch = intent.getBooleanExtra("switch", false);
            mToMain = getIntent().getBooleanExtra("to_main", false);
            mCompanyId = getIntent().getStringExtra("company_id");
            if (mSwitch){
                mLoginLater.setVisibility(View.GONE);
            }else {
                mLoginLater.setVisibility(View.VISIBLE);
            }
            // login_later ends up visible only when both flags are false: with switch=false and
            // to_main=true, the check above makes it VISIBLE and this one hides it again.
            if (mToMain){
                mLoginLater.setVisibility(View.GONE);
            }
        }
        mBack.setVisibility(View.GONE);
        mTitle.setText(getResources().getString(com.solnevex.company.R.string.join_in_company));
        mLoginLater.setText(getResources().getString(com.solnevex.company.R.string.join_in_company));
        // Runs last so the request carries the mCompanyId read above.
        getCompanyAdminUser();
    }

    /**
     * Because super is not called, the back key does nothing here.
     */
    @Override
    public void onBackPressed () {

    }

    @Override
    @OnClick({R.id.login_now, R.id.login_later})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.login_now) {
            // to_main wins: it routes to the main home with main_position set to mine, and this
            // branch does not finish the screen.
            if (mToMain){
                ARouter.getInstance().build("/main/main_home").withString("main_position","mine").navigation();
            }else {
                // Opens company switching on top of this screen; nothing is finished here.
                if (mSwitch){
                    Intent intent = new Intent(this, SwitchCompanyActivity.class);
                    startActivity(intent);
                }else {
                    // Closes both the join form and this result screen, returning to whatever lies
                    // below them.
                    AppManager.finishActivity(JoinCompanyActivity.class);
                    AppManager.finishActivity(JoinCompanyCompleteActivity.class);
                }
            }
        }else if (id == com.solnevex.company.R.id.login_later){
            // RESULT_OK is set before finishing, so a caller that started this screen for a result
            // sees it.
            setResult(RESULT_OK);
            AppManager.finishActivity(JoinCompanyCompleteActivity.class);
        }
    }

    /**
     * Called only after non-empty data has arrived; each call builds a new vertical layout manager
     * and adapter over mAuthAdminArrayList.
     */
    private void showAdminUser(){
        mTvAuthAdmin.setVisibility(View.VISIBLE);
        mRvAuthAdmin.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvAuthAdmin.setLayoutManager(manager);
        mAdminAdapter = new AdminAdapter(this,com.solnevex.company.R.layout.auth_admin_item,mAuthAdminArrayList);
        mRvAuthAdmin.setAdapter(mAdminAdapter);
        mAdminAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mAuthAdminArrayList directly, so a tap passes that admin's
                // contact_phone to PermissionUtils.requestCall.
                PermissionUtils.requestCall(mActivity,mAuthAdminArrayList.get(position).getContact_phone());
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * GET by company_id; on success the repData JSON array is parsed into CompanyAuthAdmin rows.
     */
    private void getCompanyAdminUser() {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetCompanyAdminUsersByID");
        HttpParams params = new HttpParams();
        params.put("company_id",mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                List<CompanyAuthAdmin> companyAuthAdmins = JSONObject.parseArray(result.getRepData(), CompanyAuthAdmin.class);
                // A null or empty parse, for example from [], leaves the admin header and list
                // without being made visible.
                if (companyAuthAdmins != null && companyAuthAdmins.size() > 0) {
                    mAuthAdminArrayList.addAll(companyAuthAdmins);

                    showAdminUser();
                }
            }

        });
    }
}
