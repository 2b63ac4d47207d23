/*
 * Binds SupplierList beans into RecyclerView rows through the CommonAdapter base class. The base
 * class supplies mContext and the row layout given to the constructor, and calls convert with each
 * bound row's ViewHolder. Each call loads the supplier logo, sets the name, and fills a TagLayout
 * with one tag view per service type, so every bind builds a fresh tag adapter.
 */
package com.solnevex.companyservice.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.company.service.R;
import com.solnevex.companyservice.bean.SupplierList;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TagLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CompanyAdapter extends CommonAdapter<SupplierList> {

    public CompanyAdapter(Context context, int layoutId, List<SupplierList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SupplierList item, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideUtils.loadImageRoundGray(mContext, item.getSupplier_logo(), ivIcon);
        TextView tvName = holder.getView(R.id.tv_name);
        // Only an is_oneself value of exactly 2 routes the name through StringUtils.getImageSpan;
        // any other value, including the default 0, shows the plain supplier name.
        if (item.getIs_oneself() == 2) {
            SpannableString spanString = StringUtils.getImageSpan(mContext, item.getSupplier_name());
            tvName.setText(spanString);
        } else {
            tvName.setText(item.getSupplier_name());
        }
        TagLayout tagLayout = holder.getView(R.id.tag_layout);
        // The tags come from the service_type_list string, split into separate entries, so one
        // stored string drives the whole TagLayout.
        List<String> tagList = StringUtils.splitByComma(item.getService_type_list());
        com.zhy.adapter.abslistview.CommonAdapter<String> tagCommonAdapter = new com.zhy.adapter.abslistview.CommonAdapter<String>(mContext, R.layout.sport_tag, tagList) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String item, int position) {
                TextView tvTag = viewHolder.getView(R.id.tag);
                tvTag.setBackgroundResource(R.drawable.gray_shape_frame);
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.res_text));
                tvTag.setTextSize(10.0f);
                tvTag.setText(item);
            }
        };
        tagLayout.setAdapter(tagCommonAdapter, false);
    }
}
