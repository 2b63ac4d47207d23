/*
 * Renders policy declaration rows: a pinned badge, the title, the handling department, the
 * deadline, and an apply button whose look depends on the policy status. Tapping the apply button
 * passes the item to a registered ApplyPolicyInterface, but only while the status is 0. Tapping
 * elsewhere on the row opens ApexCompanyPolicyDetailActivity with the policy id as the "id" extra.
 * The callback is optional; without it, apply taps do nothing.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.solnevex.company.R;
import com.solnevex.company.bean.PolicyDeclaration;
import com.solnevex.company.view.ApexCompanyPolicyDetailActivity;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.utils.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Describe 企业中心--政策列表的item
 */
public class ApexPolicyItemAdapter extends CommonAdapter<PolicyDeclaration> {

    /**
     * Null until setApplyPolicyInterface is called; every apply tap checks it.
     */
    private ApplyPolicyInterface mPolicyInterface;

    public ApexPolicyItemAdapter(Context context, int layoutId, List<PolicyDeclaration> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PolicyDeclaration item, int position) {

        // Both branches set visibility so a recycled row does not keep an earlier item's badge;
        // only isTop equal to 1 shows it.
        if (item.getIsTop() == 1) {
            holder.setVisible(R.id.tv_top,true);
        }else{
            holder.setVisible(R.id.tv_top,false);
        }
        holder.setText(R.id.tv_title,item.getPolicyName());
        // Department and sub-department are joined with a slash, so A and B show as 受理部门：A/B.
        holder.setText(R.id.tv_organize,String.format("受理部门：%s/%s",item.getCompetentDepartment(),item.getCompetentDepartmentSubset()));
        holder.setText(R.id.tv_time,String.format("截止时间：%s",DateUtil.format(item.getStopTime(),DateUtil.PATTERN_YMD)));

        //申报
        holder.setOnClickListener(R.id.tv_apply, new OnClickDoubleEvent() {
            @Override
            public void singleClick(View v) {
               // The listener is set again on every bind and captures this row's item; status 0 is
               // the only value that lets the tap reach the callback.
               if (item.getPolicyStatus() == 0) {
                   //未截至 才可以申报
                   if (mPolicyInterface != null) mPolicyInterface.applyPolicy(item);
               }
            }
        });

        TextView tvApply = holder.getView(R.id.tv_apply);
        // Only status 1 gets the grey closed style with 已截止; any other status value gets the blue
        // 申报 style.
        if (item.getPolicyStatus() == 1) {
            tvApply.setText("已截止");
            tvApply.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvApply.setBackgroundResource(R.drawable.gray_big_shape);
        }else{
            tvApply.setText("申报");
            tvApply.setTextColor(ContextCompat.getColor(mContext,R.color.a_blue));
            tvApply.setBackgroundResource(R.drawable.blue_big_radius_frame_apex_selector);
        }

        //跳转到详情页面

        holder.getConvertView().setOnClickListener(new OnClickDoubleEvent() {
            @Override
            public void singleClick(View v) {
                // The listener is reinstalled on each bind, so it always opens the item the row
                // currently shows.
                Intent intent = new Intent(mContext, ApexCompanyPolicyDetailActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 申报政策的接口回调
     */
    public interface ApplyPolicyInterface{

        /**
         * 申报政策
         * @param policy
         */
        void applyPolicy(PolicyDeclaration policy);
    }

    /**
     * Replaces any earlier callback; passing null makes apply taps do nothing again.
     */
    public void setApplyPolicyInterface(ApplyPolicyInterface policyInterface){
        this.mPolicyInterface  = policyInterface;
    }
}
