/*
 * Shows where a company's verification stands, using the CompanyState passed in the launching
 * intent. The status is resolved in two stages: the park-level audit result first, and only when
 * that is approved the company-level result. While the company-level review is pending, the
 * company's admin users are fetched and listed, and tapping one starts a call to that admin's
 * phone. After a park-level rejection the user can reopen the company editor, and a successful
 * edit closes this screen.
 */
package com.solnevex.company.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.AdminAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyAuthAdmin;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyAuthStateActivity extends BaseActivity {
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.auth_state)
    TextView mAuthState;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.fail_cause)
    TextView mFailCause;
    @BindView(R.id.re_edit)
    TextView mReEdit;
    @BindView(R.id.image)
    ImageView mIvImg;
    @BindView(R.id.tv_auth_admin)
    TextView mTvAuthAdmin;
    @BindView(R.id.rv_auth_admin)
    RecyclerView mRvAuthAdmin;
    /**
     * Status passed in as the "companyState" extra; it stays null when the extra is missing, and
     * then every display and edit step below is skipped.
     */
    private CompanyState mCompanyState;
    /**
     * Backs the admin list adapter and is filled only by getCompanyAdminUser, so the adapter and
     * the click handler read the same instance.
     */
    private List<CompanyAuthAdmin> mAuthAdminArrayList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.company_state);
    }

    @Override
    protected void initData() {
        mMore.setText("切换企业");
        mMore.setTextColor(ContextCompat.getColorStateList(this, R.color.light_black_text_selector));
        // The cast succeeds on null, so a missing extra leaves mCompanyState null rather than
        // failing here.
        mCompanyState = (CompanyState) getIntent().getSerializableExtra("companyState");
        initCompanyState();
    }

    private void initCompanyState() {
        if (mCompanyState != null) {
            mTitle.setText(mCompanyState.getCompany_short_name());
            String parkCompanyMapAuditingResult = mCompanyState.getPark_company_map_auditing_result();
            // Park-level result "2" is the only branch that reveals the re-edit button; the
            // company-level rejection below shows its cause but no button.
            if ("2".equals(parkCompanyMapAuditingResult)) {
                mAuthState.setText("审核失败");
                mIvImg.setImageResource(R.mipmap.detail_state_fail);
                mFailCause.setText(mCompanyState.getPark_company_disqualification_cause());
                mFailCause.setVisibility(View.VISIBLE);
                mReEdit.setVisibility(View.VISIBLE);
            } else if ("0".equals(parkCompanyMapAuditingResult)) {
                mAuthState.setText("园区审核中");
            } else if ("1".equals(parkCompanyMapAuditingResult)) {
                String auditingResult = mCompanyState.getAuditing_result();
                if ("2".equals(auditingResult)) {
                    mAuthState.setText("审核失败");
                    mIvImg.setImageResource(R.mipmap.detail_state_fail);
                    mFailCause.setText(mCompanyState.getDisqualification_cause());
                    mFailCause.setVisibility(View.VISIBLE);
                } else if ("0".equals(auditingResult)) {
                    mAuthState.setText("企业审核中");
                    getCompanyAdminUser();
                }
            }
            // The full name is set in every non-null case, while the title bar carries the short
            // name.
            mCompanyName.setText(mCompanyState.getCompany_name());
        }
    }

    /**
     * Called only after a non-empty admin response, so the header and list stay as the layout has
     * them when no admins come back.
     */
    private void showAdminUser() {
        mTvAuthAdmin.setVisibility(View.VISIBLE);
        mRvAuthAdmin.setVisibility(View.VISIBLE);
        //设置recyclerView列表格式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAuthAdmin.setLayoutManager(linearLayoutManager);
        //设置适配器
        AdminAdapter authAdminAdapter = new AdminAdapter(this, R.layout.auth_admin_item, mAuthAdminArrayList);
        mRvAuthAdmin.setAdapter(authAdminAdapter);
        authAdminAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mAuthAdminArrayList directly because the adapter is built on
                // that same list without a wrapper.
                PermissionUtils.requestCall(mActivity, mAuthAdminArrayList.get(position).getContact_phone());
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Fetches admins by company_id with a GET request; parsed rows are appended to the shared
     * list, and the list is shown only if at least one row arrives, so an empty or null array
     * changes nothing.
     */
    private void getCompanyAdminUser() {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/GetCompanyAdminUsersByID");
        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyState.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyAuthAdmin> companyAuthAdminArrayList = JSONObject.parseArray(result.getRepData(), CompanyAuthAdmin.class);
                if (companyAuthAdminArrayList != null && companyAuthAdminArrayList.size() > 0) {
                    mAuthAdminArrayList.addAll(companyAuthAdminArrayList);
                    showAdminUser();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.re_edit})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.more) {
            Intent intent = new Intent(this, SwitchCompanyActivity.class);
            startActivity(intent);
        } else if (i == R.id.re_edit) {
            // The editor needs both the company id and the park relation id; with no status there
            // is nothing to pass, so the click is ignored.
            if (mCompanyState != null) {
                Intent intent = new Intent(mActivity, CreateCompanyActivity.class);
                intent.putExtra("companyId", mCompanyState.getCompany_id());
                intent.putExtra("relation_id", mCompanyState.getPark_companyrelation_id());
                startActivityForResult(intent, ZLConstants.REQUEST_RESET_COMPANY);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor started above closes this screen; a cancelled edit
        // leaves the current status in view.
        if (ZLConstants.REQUEST_RESET_COMPANY == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        }
    }
}
