/*
 * Shows one policy declaration, fetched by the id in the launching intent, and lets a logged-in
 * user apply for it on behalf of a company. At start the file list is wired to its adapter. The
 * detail request then fills the header views, renders the HTML body in the web view and refills
 * the shared file list. Tapping confirm loads the user's approved companies, opens a
 * company-picker dialog, and the dialog's callback posts an application record built from the
 * loaded policy and the chosen company. Each attached file can be downloaded once the storage
 * permission is granted.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.PolicyDeclaration;
import com.solnevex.company.bean.PolicyDeclarationFile;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLWebView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApexCompanyPolicyDetailActivity extends BaseActivity implements ZLBaseDialog.CompanyClickListener {
    /**
     * Taken from the "id" intent extra; it is the only parameter of the detail request.
     */
    private String mId;
    /**
     * Set only by a successful detail response and null until then; while it is null, both the
     * detail rendering and the application request do nothing.
     */
    private PolicyDeclaration mPolicyDeclaration;
    /**
     * Cache of companies that passed both audit checks. Only getCompanyList fills it, later
     * confirm taps reuse it, and the dialog's selected position indexes into it.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_update)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvDepartment;
    @BindView(R.id.tv_position)
    TextView mTvTheme;
    @BindView(R.id.ll_type)
    TextView mTvName;
    @BindView(R.id.tv_org)
    ZLWebView mWebView;
    @BindView(R.id.rl_icon)
    RecyclerView mRvContent;
    private PolicyDetailAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<PolicyDeclarationFile> mFileList = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.apex_company_policy_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("政策详情");
        mId = getIntent().getStringExtra("id");
        // The adapter must exist before the request is sent, because initDetail calls
        // notifyDataSetChanged on it when the response arrives.
        initRv();
        getPolicyDeclarationModel();
    }

    @OnClick({R.id.back, R.id.tv_confirm})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if(v.getId() ==com.solnevex.company.R.id.back){
            finish();
        }else if (v.getId() == com.solnevex.company.R.id.tv_confirm) {
            // The application flow runs only when LoginUtils.isLogin returns true; otherwise the
            // tap goes no further here.
            if (LoginUtils.isLogin(this)) {
                applyPolicy();
            }
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mAdapter = new PolicyDetailAdapter(this, com.solnevex.company.R.layout.apex_policy_file_item, mFileList);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * 获取政策详情
     */
    private void getPolicyDeclarationModel() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclaration/getPolicyDeclarationModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        // Only the success path is handled. repData is parsed into a PolicyDeclaration, and a null
        // parse result leaves the screen unchanged because initDetail checks for null.
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mPolicyDeclaration = JSONObject.parseObject(result.getRepData(), PolicyDeclaration.class);
                initDetail();
            }
        });
    }

    /**
     * 展示数据
     */
    private void initDetail() {
        if (mPolicyDeclaration != null) {
            mTvName.setText(mPolicyDeclaration.getPolicyName());
            // Builds "<publish date>发布 | <deadline>截止" from applyTime and stopTime, both formatted
            // with DateUtil.PATTERN_YMD.
            mTvTime.setText(String.format("%s发布 | %s截止",
                    DateUtil.format(mPolicyDeclaration.getApplyTime(), DateUtil.PATTERN_YMD),
                    DateUtil.format(mPolicyDeclaration.getStopTime(), DateUtil.PATTERN_YMD)));
            // The department and its subset are joined with a slash after the label.
            mTvDepartment.setText(String.format("主管部门：%s/%s",
                    mPolicyDeclaration.getCompetentDepartment(),
                    mPolicyDeclaration.getCompetentDepartmentSubset()));
            List<String> policySubjectList = mPolicyDeclaration.getPolicySubjectList();
            // StringUtils.arrayToString flattens the subject list into one string.
            mTvTheme.setText(String.format("政策主题：%s", StringUtils.arrayToString(policySubjectList)));

            mWebView.loadlocalHtml(mPolicyDeclaration.getPolicyContent());

            // Clearing first means a repeated response never appends duplicates. If policyFile
            // parses to null or to an empty list, the list stays empty and the adapter is still
            // notified, so no file rows show.
            mFileList.clear();
            String policyFile = mPolicyDeclaration.getPolicyFile();
            List<PolicyDeclarationFile> fileList = JSONObject.parseArray(policyFile, PolicyDeclarationFile.class);
            if (StringUtils.isNotEmpty(fileList)) {
                mFileList.addAll(fileList);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 申请政策
     */
    public void applyPolicy() {
        // With an empty cache, the tap fetches companies first; once the cache is filled, later
        // taps open the dialog directly. A fetch that yields no approved company leaves the cache
        // empty, so the next tap fetches again.
        if (StringUtils.isEmpty(mCompanyList)) {
            getCompanyList();
        } else {
            showDialog();
        }
    }

    /**
     * 获取园区下的企业信息  验证成功
     */
    private void getCompanyList() {
        String parkId = SharedUtils.getParkId(this);
        // The park id goes in the query string, and the HttpParams body is sent empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                // Cleared before filtering, so each fetch replaces the cache rather than merging
                // into it.
                mCompanyList.clear();
                if (companyStates != null && companyStates.size() > 0) {
                    for (int i = 0; i < companyStates.size(); i++) {
                        CompanyState companyState = companyStates.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result(); //企业入驻的审核状态
                        String auditResult = companyState.getAuditing_result(); //企业用户的审核状态

                        // A company is kept only when both statuses are the string "1". For
                        // example, one with park-entry status "1" but user status "0" is dropped;
                        // a null status is dropped too, because equals is called on the literal.
                        if ("1".equals(auditingResult) && "1".equals(auditResult)) {
                            mCompanyList.add(companyState);
                        }
                    }
                }
                // Only a non-empty filtered list opens the dialog; otherwise a toast tells the
                // user they have no company.
                if (StringUtils.isNotEmpty(mCompanyList)) {
                    showDialog();
                } else {
                    ToastUtils.toast("你还没有企业，无法发起申请！");
                }
            }
        });
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        // A new dialog is built on every call. It is handed the cached list and reports the pick
        // back to this activity through onCompanyClickListener.
        ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderApplyPolicy();
        dialog.setCompanyList(mCompanyList);
        dialog.setCompanyClickListener(this);
        dialog.show();
    }

    @Override
    public void onCompanyClickListener(int mPosition, String applyName, String applyTel) {
        // mPosition is used directly as an index into mCompanyList, so this depends on the dialog
        // listing the companies in the order of the list it was given.
        CompanyState companyState = mCompanyList.get(mPosition);
        addPolicyDeclarationRecord(companyState, applyName, applyTel);
    }

    /**
     * 添加政策申报记录
     */
    private void addPolicyDeclarationRecord(CompanyState companyState, String applyName, String applyTel) {
        // Without a loaded policy there is no policyId to send, so the application is skipped
        // without any message.
        if (mPolicyDeclaration != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord");
            Map<String, Object> params = new HashMap<>();
            params.put("policyId", mPolicyDeclaration.getId());
            params.put("applyName", applyName);
            params.put("applyTel", applyTel);
            params.put("companyId", companyState.getCompany_id());
            params.put("companyName", companyState.getCompany_name());
            // The park id is read again from shared preferences at submit time.
            params.put("parkId", SharedUtils.getParkId(this));
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("预约成功！");
                }
            });
        }
    }

    /**
     * 文件列表适配器
     */
    private class PolicyDetailAdapter extends CommonAdapter<PolicyDeclarationFile> {

        private PolicyDetailAdapter(Context context, int layoutId, List<PolicyDeclarationFile> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PolicyDeclarationFile item, int position) {
            holder.setText(com.solnevex.company.R.id.tv_name,item.getName());

            // The listener captures the final item, so each row downloads its own file.
            holder.setOnClickListener(com.solnevex.company.R.id.tv_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
                        @Override
                        public void onSuccess() {
                            // Runs only after the storage permission is granted. The file is saved
                            // into the SDCardUtils.PROPERTY_FILE directory under the item's
                            // display name.
                            NetHelper.downloadFile(mContext,item.getUrl(), SDCardUtils.PROPERTY_FILE.getAbsolutePath(),item.getName());
                        }
                    });
                }
            });

        }
    }
}
