/*
 * Collects a policy declaration for the policy id passed in the launching intent. It pre-fills the
 * contact name and phone from the stored user, fetches the account's own company, and lets the
 * user pick another company from a drop-down of park companies that match the typed name. The
 * selected flag and mCompanyId tie the text watcher, the company lookups and the drop-down
 * together: text set by the code keeps the chosen id, while typing resets it to "0" and starts a
 * new search. On confirm, doEmpty() checks the form and applyCCPolicy() posts it; on success this
 * screen is replaced by the result screen.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.R2;
import com.solnevex.company.bean.CompanyBean;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业政策申报
 */

public class CompanyPolicyReservationActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    private String mId; //政策id
    private CompanyAdapter mCompanyAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Backing list shared by reference with CompanyAdapter; search results replace its contents in
     * place, and the adapter is then notified.
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();
    /**
     * Company id sent with the declaration; "0" means the name was typed rather than taken from a
     * lookup or the list.
     */
    private String mCompanyId = "0";
    /**
     * Set just before the code writes into mEtCompanyName, so the text watcher skips that one
     * change and leaves mCompanyId as chosen; the watcher then clears it again.
     */
    private boolean selected;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_policy_reservation);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("政策申报");
        // Policy id read from the intent extra "id"; it is sent as MainID and is null if the extra
        // is absent.
        mId = getIntent().getStringExtra("id");
        User user = SharedUtils.getUser(this);
        // Without a stored user nothing is pre-filled and the own-company lookup is skipped, so
        // mCompanyId stays "0" until the user picks a company from the list.
        if (user != null) {
            mEtName.setText(user.getUser_name());
            mEtName.setSelection(mEtName.length());
            mEtTel.setText(user.getUser_account());
            mEtTel.setSelection(mEtTel.length());
            getCompanyInfo();
        }
    }

    @Override
    protected void initWidget() {
        mEtCompanyName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: picking "A Co" sets selected, setText fires this callback, selected
                // goes back to false and the id from the list survives. The next typed letter
                // lands in the else branch, resets the id to "0" and searches again. A change that
                // empties the field closes the drop-down instead.
                if (selected) {
                    selected = false;
                } else {
                    mCompanyId = "0";
                    if (s.length() > 0) {
                        getCompanyByParkId();
                    } else {
                        dismissPop();

                    }
                }
            }
        });
    }

    /**
     * 获取当前账户企业信息
     */
    private void getCompanyInfo() {
        // Reads the park-scoped company id; an empty value means the account has no company, and
        // no request is made.
        String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        if (!StringUtils.isEmpty(companyId)) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id",companyId);
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ParkCompanyInfo companyInfo = JSONObject.parseObject(result.getRepData(), ParkCompanyInfo.class);
                    if (companyInfo != null) {
                        // Flagged before setText so the watcher does not treat the filled-in name
                        // as typing, reset mCompanyId or open a search.
                        selected = true;
                        mEtCompanyName.setText(companyInfo.getCompanyName());
                        mEtCompanyName.setSelection(mEtCompanyName.length());
                        mCompanyId = companyInfo.getCompanyId();
                    }
                }
            });
        }
    }

    /**
     * 申报政策
     */
    private void applyCCPolicy() {
        // All fields are read at send time; company_id is whatever mCompanyId holds, either a
        // looked-up id or "0".
        String url = SolneVexConfig.getApiUrl("/api/ccwdata/CcPolicyApply");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("MainID", mId);
        params.put("company_name", mEtCompanyName.getText().toString());
        params.put("linkman", mEtName.getText().toString());
        params.put("telephone", mEtTel.getText().toString());
        params.put("company_id", mCompanyId);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The form finishes before the result screen starts, so going back from the result
                // screen does not return to this form.
                finish();
                startActivity(new Intent(mActivity, CompanyPolicyReservationResultActivity.class));
            }
        });
    }

    /**
     * Handles both the back button and the confirm button, telling them apart by the view id.
     */
    @OnClick({R2.id.back, R2.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.tv_confirm) {
            // doEmpty() returns true when validation fails, so the request goes out only for a
            // complete form.
            if (!doEmpty()) {
                applyCCPolicy();
            }
        }
    }

    /**
     * 申报前的表单验证
     */
    private boolean doEmpty() {
        // Checks run in order and stop at the first failure, so only one toast appears per tap. A
        // phone number that fails StringUtils.isChinaPhoneLegal also blocks submission, with no
        // toast from this method.
        if (mEtCompanyName.length() == 0) {
            ToastUtils.toast("请输入完整的企业名称");
            return true;
        } else if (mEtName.length() == 0) {
            ToastUtils.toast("请输入联系人姓名");
            return true;
        } else if (mEtTel.length() == 0) {
            ToastUtils.toast("请输入联系人电话");
            return true;
        } else if (!StringUtils.isChinaPhoneLegal(mEtTel.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * 显示搜索列表弹窗
     */
    private void showPopupWindow() {
        // The popup, its RecyclerView and its adapter are built on the first search result only;
        // later results reuse them and just refresh the adapter over the updated mCompanyList.
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(this).inflate(com.solnevex.company.R.layout.company_search_list, null);
            mPopupWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //防止遮挡键盘
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Not focusable, so with INPUT_METHOD_NEEDED the keyboard keeps typing into the name
            // field while the list is open. Outside touches close it.
            mPopupWindow.setFocusable(false);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);

            RecyclerView rvContent = (RecyclerView) topView.findViewById(com.solnevex.company.R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            rvContent.addItemDecoration(new ZLDividerItemDecoration(this));
            mCompanyAdapter = new CompanyAdapter(this, com.solnevex.company.R.layout.company_search_item, mCompanyList);
            rvContent.setAdapter(mCompanyAdapter);
        } else {
            mCompanyAdapter.notifyDataSetChanged();
        }
        // showAsDropDown anchors the list under the company name field; a popup that is already
        // visible stays in place and only its content changes.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mEtCompanyName);
        }
        // The item listener is set again on every call. It reads mCompanyList at click time, and
        // the bounds check ignores positions that no longer exist after the list was refilled.
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position >= 0 && position < mCompanyList.size()) {
                    // Closes the list and sets selected before setText, so the watcher keeps the
                    // picked company id assigned right after it.
                    dismissPop();
                    selected = true;
                    mEtCompanyName.setText(mCompanyList.get(position).getCompany_name());
                    mEtCompanyName.setSelection(mEtCompanyName.length());
                    mCompanyId = mCompanyList.get(position).getCompany_id();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 获取当前园区下的其他企业
     */
    private void getCompanyByParkId() {
        // Guards against a blank name; the watcher already calls this only for non-empty text.
        if (!StringUtils.isEmpty(mEtCompanyName.getText().toString())) {
            String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyList");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(CompanyPolicyReservationActivity.this);
            params.put("park_id", parkId);
            params.put("filter", mEtCompanyName.getText().toString());
            NetHelper.reqGet(CompanyPolicyReservationActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    // A null or empty result still clears the old list and still shows the popup,
                    // which then lists nothing.
                    List<CompanyBean> companyBeen = JSONObject.parseArray(res.getRepData(), CompanyBean.class);
                    mCompanyList.clear();
                    if (companyBeen != null && companyBeen.size() > 0) {
                        mCompanyList.addAll(companyBeen);
                    }
                    showPopupWindow();
                }
            }, false);
        }
    }

    /**
     * 关闭PopupWindow
     */
    private void dismissPop() {
        // Does nothing when the popup was never created or is already hidden, so it can be called
        // before any search.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 搜索列表适配器
     */
    private class CompanyAdapter extends CommonAdapter<CompanyBean> {

        /**
         * Passes the shared mCompanyList straight to CommonAdapter, which renders it with the
         * company_search_item layout.
         */
        private CompanyAdapter(Context context, int layoutId, List<CompanyBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyBean companyBean, int position) {
            holder.setText(com.solnevex.company.R.id.tv_name, companyBean.getCompany_name());
        }
    }

}
