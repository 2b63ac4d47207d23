/*
 * Lets the user tick any number of a company's roles for a user. The role list is fetched per
 * company. Roles passed in through "roles_list" are re-marked as selected after every load by
 * matching role ids. Taps toggle a selected flag stored on each Role object, and confirm collects
 * the ids of flagged roles in list order. In "agree" mode those ids are returned to the caller
 * under "roles". Otherwise they are posted to the server and the screen finishes with RESULT_OK.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Role;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySetRolesActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;


    private String mCompanyId;
    private String mUserId;
    /**
     * Shared with the adapter as the same instance, so loads clear and refill it in place.
     */
    private List<Role> mRoles = new ArrayList<>();
    /**
     * Caller-supplied preselection. It is never changed by taps, so it is the only selection a
     * reload restores.
     */
    private List<Role> mCheckRoles = new ArrayList<>();
    private RolesAdapter mAdapter;
    private boolean mAgree;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_set_roles);
    }

    @Override
    protected void initData() {
        mUserId = getIntent().getStringExtra("user_id");
        mCompanyId = getIntent().getStringExtra("company_id");

        List<Role> locRole = (List<Role>) getIntent().getSerializableExtra("roles_list");
        mAgree = getIntent().getBooleanExtra("agree", false);

        if (locRole != null && locRole.size() > 0) {
            // Copied before the first load so the load callback can mark these roles.
            mCheckRoles.addAll(locRole);
        }
        // The adapter must exist before getCompanyRoles, whose callback notifies it.
        initRecyclerView();
        getCompanyRoles();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Role role = mRoles.get(position);
                // Selection lives on the Role object itself, so it survives scrolling but not a
                // reload, which replaces the objects.
                role.setSelect(!role.isSelect());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.confirm) {
            // Built in both modes. It may be empty, and an empty list is still returned or sent.
            List<Integer> hasRole = isHasRole();
            if (mAgree) {
                Intent intent = new Intent();
                // The list is cast to Serializable to go into the intent. The department screen
                // reads this extra through the result data it forwards.
                intent.putExtra("roles", (Serializable) hasRole);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                unitsRelated(hasRole);
            }
        }
    }

    private void getCompanyRoles() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyRoles");

        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // New objects replace the old ones, so toggles made since the last load are
                // dropped. Only mCheckRoles is reapplied.
                mRoles.clear();
                List<Role> roles = JSONObject.parseArray(result.getRepData(), Role.class);
                if (roles != null && roles.size() > 0) {
                    mRoles.addAll(roles);
                }
                // Pre-select the roles that were passed in
                for (Role roleCheck : mCheckRoles) {
                    if (roleCheck != null) {
                        for (Role role : mRoles) {
                            if (role != null && role.getRole_id() == roleCheck.getRole_id()) {
                                role.setSelect(true);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void unitsRelated(List<Integer> role) {
        String url = SolneVexConfig.getApiUrl("/api/company_role_user/RolesRelated");

        Map<String, Object> params = new HashMap<>();
        // The request is sent as JSON with the role ids as an array plus company_id and user_id.
        params.put("roles", role);
        params.put("company_id", mCompanyId);
        params.put("user_id", mUserId);

        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("设置成功！");
                // RESULT_OK without data tells the caller the roles were saved.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Returns the ids of ticked roles in display order. A null entry ends the scan, so roles after
     * it are not counted.
     */
    private List<Integer> isHasRole() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mRoles.size(); i++) {
            Role role = mRoles.get(i);
            if (role == null) {
                break;
            }
            if (role.isSelect()) {
                list.add(role.getRole_id());
            }
        }
        return list;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15));
        mSwipeTarget.setLayoutManager(manager);
        mAdapter = new RolesAdapter(this, com.solnevex.company.R.layout.company_roles_item, mRoles);

        mSwipeTarget.setAdapter(mAdapter);

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner immediately and reloads, which also resets ticks to the passed-in
        // preselection.
        mSwipeToLoadLayout.setRefreshing(false);

        getCompanyRoles();
    }

    private class RolesAdapter extends CommonAdapter<Role> {

        private RolesAdapter(Context context, int layoutId, List<Role> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Role role, int position) {
            holder.setText(com.solnevex.company.R.id.tv_name, role.getRole_name());
            holder.setText(com.solnevex.company.R.id.tv_desc, role.getRole_desc());
            // The icon reflects only the Role's own flag, so the list must be refreshed after each
            // toggle.
            if (role.isSelect()) {
                holder.setImageResource(com.solnevex.company.R.id.iv_select, com.solnevex.company.R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(com.solnevex.company.R.id.iv_select, com.solnevex.company.R.mipmap.order_radio_not);
            }
        }
    }
}
