/*
 * Binds company unit rows in a single-choice dialog. The row whose list index equals the chosen
 * index shows a radio mark and the highlight colour; the other rows are coloured by the unit's
 * position field. Units with position 0 are always bold.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.widget.TextView;

import com.solnevex.company.R;
import com.solnevex.company.bean.CompanyUnit;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 部门选择弹窗列表的适配器
 */
public class CompanyUnitDialogAdapter extends CommonAdapter<CompanyUnit> {


    /**
     * An index into the list, not the unit's position field; -1, or any index outside the list,
     * means no row is marked. Only the constructor sets it.
     */
    private int mCurrentItem = -1;// 当前选中的位置
    public CompanyUnitDialogAdapter(Context context, int layoutId, List<CompanyUnit> datas, int currentItem) {
        super(context, layoutId, datas);
        this.mCurrentItem = currentItem;
    }

    @Override
    protected void convert(ViewHolder holder, CompanyUnit companyUnit, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(companyUnit.getText());


        //设置为普通字体
        TextPaint tp = tvName.getPaint();
        // Reset on every bind because the TextPaint belongs to a recycled view and would otherwise
        // keep a previous row's bold flag.
        tp.setFakeBoldText(false);

        //如果是单位的话,加粗字体
        if(companyUnit.getPosition() == 0){
            tp.setFakeBoldText(true);
        }

        // 说明这一行被选中了
        if (position == mCurrentItem) {
            holder.setVisible(R.id.iv_radio,true);
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.company_dialog_blue));
        }else{
            holder.setVisible(R.id.iv_radio,false);
            // Positions 0 and 1 share the dark colour; any other value, such as 2 or -1, gets
            // grey.
            if(companyUnit.getPosition() == 0){
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.light_black));
            }else if(companyUnit.getPosition() == 1){
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.light_black));
            }else{
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.home_gray));
            }
        }
    }

}
