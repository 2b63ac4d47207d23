/*
 * Lets the user create a department under a chosen parent unit of one company. On start it reads
 * the company id from the launching intent, fetches the company's unit tree and flattens it
 * depth-first into mCompanyUnits, storing each unit's depth through setPosition. Choosing a parent
 * in the dialog stores that unit's index in the flat list, and every name edit or parent choice
 * re-checks whether Save is enabled. Save posts the name, remark, parent id and company id, and on
 * success returns RESULT_OK to the caller and closes.
 */
package com.solnevex.company.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.R;
import com.solnevex.company.R2;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.company.utils.ZLCompanyDialog;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能:组织架构管理 - 添加部门
 */

public class CompanyUnitAddActivity extends BaseActivity {

    @BindView(R2.id.save)
    TextView mTvSave;
    @BindView(R2.id.tv_department)
    TextView mTvDepartment;

    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_remark)
    EditText mEtRemark;

    /**
     * Index into mCompanyUnits of the chosen parent unit. -1 means none is chosen yet, and
     * setConfirm keeps Save disabled in that state.
     */
    private int currentItem = -1;
    /**
     * Flat, depth-first copy of the unit tree. The dialog shows this list, and the positions it
     * reports are indexes into it.
     */
    private List<CompanyUnit> mCompanyUnits = new ArrayList<>();
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(R.layout.company_unit_add);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("company_id");
        getCompanyUnitTree();
    }

    @Override
    protected void initWidget() {
        // Re-checks Save on every change to the name, so clearing the field disables Save again.
        mEtName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setConfirm();
            }
        });
    }

    private void setConfirm() {
        // Both conditions must hold. For example, the name "Sales" with currentItem still -1
        // leaves Save disabled. The remark is not checked, so it may be empty.
        if (mEtName.getText().length() > 0 && currentItem != -1) {
            mTvSave.setBackgroundResource(R.drawable.blue_tick_small_shape_selector);
            mTvSave.setEnabled(true);
        } else {
            mTvSave.setBackgroundResource(R.drawable.blue_enable_small_shape);
            mTvSave.setEnabled(false);
        }
    }

    /**
     * 添加部门
     */
    private void addCompanyUnitTree() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit/AppendCompanyUnit");
        HttpParams params = new HttpParams();
        params.put("unit_name", mEtName.getText().toString());
        // currentItem is never -1 here, because setConfirm only enables Save after a parent has
        // been chosen.
        String id = mCompanyUnits.get(currentItem).getId();
        params.put("parentid", id);
        params.put("company_id", mCompanyId);
        params.put("unit_desc", mEtRemark.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("添加部门成功！");
                setResult(RESULT_OK);
                finish();
            }
        });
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
                // repData holds a JSON array of top-level units. The list is cleared first so that
                // a repeated fetch does not append duplicates.
                List<CompanyUnit> companyUnits = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                mCompanyUnits.clear();
                getUnitList(companyUnits, 0);
            }
        });
    }

    /**
     * Pre-order recursion: each unit is added before its children, and children get a depth one
     * higher. For example, roots A (children B, C) and D become [A@0, B@1, C@1, D@0]. A null child
     * list ends that branch.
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

    private void showDialog() {
        final ZLCompanyDialog dialog = new ZLCompanyDialog(this);
        // The dialog receives the flat list and the current index. A clicked position is read back
        // as an index into mCompanyUnits.
        dialog.builderUnitDialog(mCompanyUnits, currentItem, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                dialog.dismiss();

                // Storing the index before setConfirm runs lets Save turn on as soon as a name has
                // also been entered.
                currentItem = position;
                mTvDepartment.setText(mCompanyUnits.get(position).getText());

                setConfirm();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        dialog.show();
    }


    /**
     * One handler serves the back, save and department-row clicks. The base class's limitClick
     * runs first.
     */
    @Override
    @OnClick({R2.id.back, R2.id.save, R2.id.ll_department})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.save) {
            addCompanyUnitTree();
        } else if (view.getId() == R.id.ll_department) {
            showDialog();
        }
    }
}
