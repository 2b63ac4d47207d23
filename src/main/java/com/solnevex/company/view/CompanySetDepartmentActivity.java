/*
 * Lets the user pick one department of a company for a user, showing the company's unit tree as an
 * indented single-choice list. initData reads the ids and mode from the launching intent, builds
 * the list, and fetches the tree. The response is flattened depth-first into mCompanyUnits, the
 * same list the adapter renders. Tapping a row records its id in mUnitId and enables confirm. In
 * normal mode, confirm posts the chosen unit and finishes. In "agree" mode, confirm opens the role
 * screen with request code 66, and that screen's result is passed back to this screen's caller
 * with the unit id added.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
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

public class CompanySetDepartmentActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.confirm)
    TextView mTvConfirm;
    @BindView(R.id.title)
    TextView mTvTitle;

    /**
     * Ids come from the launching intent's extras and are sent back unchanged in each request.
     */
    private String mUserId;
    private String mCompanyId;
    /**
     * Currently chosen unit id. It starts from the "unit_id" extra and changes on each row tap,
     * and the adapter compares against it to draw the check mark.
     */
    private String mUnitId;
    /**
     * True when this screen is a step in a longer flow. In that mode, confirm continues to the
     * role screen instead of saving directly.
     */
    private boolean mAgree;
    /**
     * Flattened copy of the unit tree in display order. The adapter holds this same list instance,
     * so it is cleared and refilled in place rather than reassigned.
     */
    private List<CompanyUnit> mCompanyUnits = new ArrayList<>();
    private DepartmentAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_set_department);
    }

    @Override
    protected void initData() {

        // Runs first because it creates mAdapter, which the load callback and the item-click setup
        // both use.
        initRv();

        mUserId = getIntent().getStringExtra("user_id");
        mCompanyId = getIntent().getStringExtra("company_id");
        mUnitId = getIntent().getStringExtra("unit_id");
        mAgree = getIntent().getBooleanExtra("agree", false);

        if (mAgree) {
            mTvTitle.setText("选择部门");
            mTvConfirm.setText("下一步");
        }
        // A unit passed in by the caller counts as already chosen, so confirm is usable without a
        // tap.
        if (StringUtils.isNotEmpty(mUnitId)) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(com.solnevex.company.R.drawable.blue_tick_small_shape_selector);
        }
        getCompanyUnitTree();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes the flattened list, so a tap on a nested row selects that child
                // unit itself. A full refresh moves the check icon from the old row to the new
                // one.
                mUnitId = mCompanyUnits.get(position).getId();
                mAdapter.notifyDataSetChanged();
                mTvConfirm.setEnabled(true);
                mTvConfirm.setBackgroundResource(com.solnevex.company.R.drawable.blue_tick_small_shape_selector);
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
            // Requires a loaded tree, but does not check mUnitId here. The unit id is added to the
            // roles result when it comes back through onActivityResult.
            if (mAgree) {
                if (mCompanyUnits.size() > 0) {
                    Intent intent = new Intent(this, CompanySetRolesActivity.class);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("user_id", mUserId);
                    intent.putExtra("agree", true);
                    // Request code 66 must match the check in onActivityResult.
                    startActivityForResult(intent, 66);
                }
            } else {
                unitsRelated();
            }
        }
    }

    private void getCompanyUnitTree() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit/GetUnitsTree");

        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyId);


        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyUnit> companyUnits = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                // Cleared before flattening so that a pull-to-refresh replaces the rows instead of
                // appending duplicates.
                mCompanyUnits.clear();
                getUnitList(companyUnits, 0);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void unitsRelated() {
        // Nothing is sent until a unit has been chosen, so tapping confirm with no selection does
        // nothing.
        if (mCompanyUnits == null || StringUtils.isEmpty(mUnitId)) {
            return;
        }
        String baseUrl = SolneVexConfig.getApiUrl("/api/company_unit_user/UnitsRelated");

        // Sent as a JSON body whose "units" is a one-element array holding the chosen id,
        // alongside company_id and user_id.
        Map<String, Object> params = new HashMap<>();
        List<String> units = new ArrayList<>();
        units.add(mUnitId);
        params.put("units", units);
        params.put("company_id", mCompanyId);
        params.put("user_id", mUserId);

        NetHelper.reqPostJson(this, baseUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("设置成功！");
                // RESULT_OK with no data tells the caller the assignment was saved.
                setResult(RESULT_OK);
                finish();
            }
        });

    }


    /**
     * Walks the tree depth-first and appends each unit before its children, storing its depth as
     * position. For roots A (child B, grandchild C) and D, the list becomes A/0, B/1, C/2, D/0.
     */
    private void getUnitList(List<CompanyUnit> companyUnits, int position) {
        if (companyUnits != null) {
            for (int i = 0; i < companyUnits.size(); i++) {
                CompanyUnit companyUnit = companyUnits.get(i);
                // A null entry returns from this level immediately, so later siblings at that
                // level are not added.
                if (companyUnit == null) {
                    return;
                }
                companyUnit.setPosition(position);
                mCompanyUnits.add(companyUnit);
                List<CompanyUnit> children = companyUnit.getChildren();
                getUnitList(children, position + 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the reload finishes.
        mSwipeToLoadLayout.setRefreshing(false);

        getCompanyUnitTree();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15));
        mAdapter = new DepartmentAdapter(this, com.solnevex.company.R.layout.company_set_department_item, mCompanyUnits);
        mSwipeTarget.setAdapter(mAdapter);

        // Registers this activity as the pull-to-refresh handler, which reloads the tree.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private class DepartmentAdapter extends CommonAdapter<CompanyUnit> {

        private DepartmentAdapter(Context context, int layoutId, List<CompanyUnit> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyUnit companyUnit, int position) {
            TextView tvName = holder.getView(com.solnevex.company.R.id.tv_name);

            tvName.setText(companyUnit.getText());
            TextPaint tp = tvName.getPaint();
            // Reset first because holders are recycled. Otherwise a bold root row could leave a
            // reused child row bold.
            tp.setFakeBoldText(false);
            if (companyUnit.getPosition() == 0) {
                tp.setFakeBoldText(true);
            }

            // Indent the item according to its depth in the unit tree
            View view = holder.getView(com.solnevex.company.R.id.view);
            // The spacer's width sets the indent, and a new params object is built per bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int size = DensityUtils.dp2px(mContext, 20);
            // Depths 0 and 1 share one step. With size 20dp, depth 0 or 1 gives 20dp, depth 2
            // gives 40dp, and any depth from 3 up gives 60dp.
            if (companyUnit.getPosition() < 2) {
                params.width = size;
            } else if (companyUnit.getPosition() == 2) {
                params.width = size * 2;
            } else {
                params.width = size * 3;
            }

            view.setLayoutParams(params);

            // Only the row whose id equals mUnitId gets the checked icon, so at most one row of a
            // given id appears selected.
            if (StringUtils.isNotEmpty(mUnitId) && mUnitId.equals(companyUnit.getId())) {
                holder.setImageResource(com.solnevex.company.R.id.iv_icon, com.solnevex.company.R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(com.solnevex.company.R.id.iv_icon, com.solnevex.company.R.mipmap.order_radio_not);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires when the role screen, started in agree mode, confirms. Its intent carries the
        // chosen role ids.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            String unitId = data.getStringExtra("unit_id");
            // The unit id is added only if the returned data lacks one. The enriched intent is
            // then handed back to this screen's own caller.
            if (StringUtils.isEmpty(unitId)) {
                data.putExtra("unit_id", mUnitId);
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
