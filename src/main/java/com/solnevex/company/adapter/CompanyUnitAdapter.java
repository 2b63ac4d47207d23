/*
 * Shows an editable list of company units; each row has edit and delete actions that send requests
 * to the server. Row style comes from each item's position field: 0 is bold with no delete icon, 1
 * gets a spacer above, 0 and 1 use 15sp dark text, 2 and up use 13sp grey text with a top line,
 * and values above 2 are indented 10dp. Edit opens a name dialog that leads to an update request.
 * Delete asks for confirmation, then sends a delete request. After either succeeds, the registered
 * CompanyUnitRefresh is told to reload, because the adapter never changes its own data.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.R;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 显示部门编辑页面列表的适配器
 */
public class CompanyUnitAdapter extends CommonAdapter<CompanyUnit> {


    /**
     * Sent as company_id with every update and delete request; fixed for the adapter's life.
     */
    private final String mCompanyId;
    /**
     * Optional; when null, a successful edit or delete only shows a toast and the list stays as it
     * is.
     */
    private CompanyUnitRefresh mUnitRefresh;

    public CompanyUnitAdapter(Context context, int layoutId, List<CompanyUnit> datas, String companyId) {
        super(context, layoutId, datas);
        this.mCompanyId = companyId;
    }


    @Override
    protected void convert(ViewHolder holder, final CompanyUnit companyUnit, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(companyUnit.getText());
        //设置为普通字体
        TextPaint tp = tvName.getPaint();
        // The shared paint is reset to normal weight, and both views to their defaults, before the
        // position checks, because a recycled row may still have a position 0 row's bold text or
        // hidden delete icon.
        tp.setFakeBoldText(false);
        holder.setVisible(R.id.top_view, false);
        holder.setVisible(R.id.iv_del, true);


        //如果是单位的话,加粗字体
        if (companyUnit.getPosition() == 0) {
            tp.setFakeBoldText(true);
            holder.setVisible(R.id.iv_del, false);
        }
        //线上有一个空白
        if (companyUnit.getPosition() == 1) {
            holder.setVisible(R.id.top_view, true);
        }

        // New params with width 0 and weight 1 let the name fill the rest of the row; for the
        // margin, position 3 gets a 10dp left margin, while position 2 or lower gets 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        if (companyUnit.getPosition() > 2) {
            params.leftMargin = DensityUtils.dp2px(mContext, 10);
        } else {
            params.leftMargin = 0;
        }

        tvName.setLayoutParams(params);
        // Positions 0 and 1 use the 15sp dark style with no top line; 2 and higher use the 13sp
        // grey style with the line.
        if (companyUnit.getPosition() < 2) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            holder.setVisible(R.id.top_line, false);
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.home_gray));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.setVisible(R.id.top_line, true);
        }

        // Listeners are set on every bind and capture this row's unit, so a tap acts on the item
        // the row shows now.
        holder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(companyUnit);
            }
        });

        holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog(companyUnit.getId());
            }
        });

    }


    /**
     * 点击了编辑按钮。。输入框有提示，带入的数据
     *
     * @param companyUnit
     */
    private void showDialog(final CompanyUnit companyUnit) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderEditTipDialog("请输入部门名称");
        zlDialog.setTitle("编辑部门名称");
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and leaves the dialog open; only a non-empty name
                // closes it and sends the update.
                String name = zlDialog.getEditText().getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.toast("请输入部门名称！");
                    return;
                }

                zlDialog.dismiss();
                updateCompanyUnit(companyUnit, name);
            }
        });

        zlDialog.show();
    }

    /**
     * 删除部门的提示
     *
     * @param id
     */
    private void showDelDialog(final String id) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderNotificationTipDialog();
        zlDialog.setTitle("确定要删除该部门吗？");
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt closes before the request is sent; the list changes only through the
                // refresh callback after success.
                zlDialog.dismiss();
                delCompanyUnit(id);
            }
        });

        zlDialog.show();
    }


    /**
     * 删除部门
     *
     * @param unit_id
     */
    private void delCompanyUnit(String unit_id) {
        // Delete puts its parameters in the query string of the URL and posts a null body, while
        // update sends its parameters as the post body.
        String url = SolneVexConfig.getApiUrl("/api/company_unit/DeleteCompanyUnit");
        HttpParams params = new HttpParams();
        params.put("unit_id", unit_id);
        params.put("company_id", mCompanyId);
        url += StringUtils.getParamsUrl(params);
        NetHelper.reqPost(mContext, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("删除部门成功！");
                // Only onSuccess is overridden, so the refresh runs only after a successful
                // delete.
                if (mUnitRefresh != null) mUnitRefresh.refresh();
            }
        });
    }

    /**
     * @param companyUnit 修改部门
     * @param name
     */
    private void updateCompanyUnit(CompanyUnit companyUnit, String name) {
        // A null unit sends nothing.
        if (companyUnit != null) {
            String url = SolneVexConfig.getApiUrl("/api/company_unit/UpdateCompanyUnit");
            HttpParams params = new HttpParams();
            params.put("unit_id", companyUnit.getId());
            params.put("unit_name", name);
            // The unit's current parentId is sent along with the new name and the unit id.
            params.put("parentid", companyUnit.getParentId());
            params.put("company_id", mCompanyId);

            NetHelper.reqPost(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("更新部门成功！");

                    if (mUnitRefresh != null) mUnitRefresh.refresh();
                }
            });
        }
    }


    /**
     * @Describe 刷新部门列表
     */
    public interface CompanyUnitRefresh {
        void refresh();
    }

    /**
     * Replaces any earlier listener; null turns the refresh after edit or delete off.
     */
    public void setCompanyUnitRefresh(CompanyUnitRefresh unitRefresh) {
        this.mUnitRefresh = unitRefresh;
    }
}
