/*
 * Shows one company's units as a flat list in tree order and opens the add screen from the "新增"
 * header button. The tree is fetched and flattened depth-first, the same way the add screen does
 * it, into mCompanyUnits. That same list instance is shared with CompanyUnitAdapter, so it is
 * refilled in place and the adapter is then notified. isRefresh records that something changed,
 * whether a unit was added through the add screen or the adapter reported a change through
 * refresh. Leaving by the back button or by system back then returns RESULT_OK to the caller.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.R;
import com.solnevex.company.R2;
import com.solnevex.company.adapter.CompanyUnitAdapter;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能:组织架构管理
 */

public class CompanyUnitListActivity extends BaseActivity implements OnRefreshListener, CompanyUnitAdapter.CompanyUnitRefresh {

    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R2.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    private CompanyUnitAdapter mAdapter;
    /**
     * The adapter holds this same instance, so it must be cleared and refilled rather than
     * reassigned.
     */
    private List<CompanyUnit> mCompanyUnits = new ArrayList<>();
    private String mCompanyId;
    /**
     * Set once any change has happened and never reset. It decides whether leaving returns
     * RESULT_OK.
     */
    private boolean isRefresh;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_unit_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("组织架构管理");
        mMore.setText("新增");
        mMore.setTextColor(ContextCompat.getColor(this, R.color.light_black_text_selector));

        mCompanyId = getIntent().getStringExtra("company_id");
        // initRv must run before the fetch, because the fetch callback uses mAdapter.
        initRv();
        getCompanyUnitTree();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        mAdapter = new CompanyUnitAdapter(this, R.layout.company_unit_item, mCompanyUnits, mCompanyId);
        mAdapter.setCompanyUnitRefresh(this);
        mSwipeTarget.setAdapter(mAdapter);
        // A pull gesture calls onRefresh on this activity.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, and the reload then runs without the pull indicator.
        mSwipeToLoadLayout.setRefreshing(false);
        getCompanyUnitTree();
    }

    /**
     * description:获取组织树列表
     */
    private void getCompanyUnitTree() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit/GetUnitsTree");
        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyUnit> companyUnits = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                // The list is cleared before flattening so that each reload replaces its contents
                // instead of appending to them.
                mCompanyUnits.clear();
                getUnitList(companyUnits, 0);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pre-order flattening: parents come before their children, and each unit's depth is stored
     * through setPosition. For example, roots A (child B) and C give [A@0, B@1, C@0].
     */
    private void getUnitList(List<CompanyUnit> companyUnits, int position) {
        if (companyUnits != null) {
            for (int i = 0; i < companyUnits.size(); i++) {
                CompanyUnit companyUnit = companyUnits.get(i);
                companyUnit.setPosition(position);
                mCompanyUnits.add(companyUnit);
                List<CompanyUnit> children = companyUnit.getChildren();
                getUnitList(children, position + 1);
            }
        }
    }


    @Override
    @OnClick({R2.id.back, R2.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            // Mirrors onBackPressed, so both ways of leaving report a change the same way.
            if (isRefresh) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (view.getId() == R.id.more) {
            Intent intent = new Intent(mActivity, CompanyUnitAddActivity.class);
            intent.putExtra("company_id", mCompanyId);
            // Request code 66 is the value that onActivityResult checks.
            startActivityForResult(intent, 66);
        }
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports a successful add. A cancel leaves the list and
        // isRefresh unchanged.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            isRefresh = true;
            onRefresh();
        }
    }

    /**
     * Called by the adapter through CompanyUnitRefresh. It marks the list as changed and reloads
     * it.
     */
    @Override
    public void refresh() {
        isRefresh = true;
        onRefresh();
    }
}
