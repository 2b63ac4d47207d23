/*
 * Binds SpSupplierServiceResp beans into RecyclerView rows through the CommonAdapter base class,
 * which calls convert for each bound position with that row's ViewHolder. Each call loads the
 * supplier logo into iv_icon, sets the company name, and attaches a newly built list adapter to
 * tag_layout. The tags come straight from the bean's tag list rather than being split from a
 * string.
 */
package com.solnevex.companyservice.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.company.service.R;
import com.solnevex.companyservice.bean.SpSupplierServiceResp;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TagLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceCompanyAdapter extends CommonAdapter<SpSupplierServiceResp> {

    public ServiceCompanyAdapter(Context context, int layoutId, List<SpSupplierServiceResp> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpSupplierServiceResp item, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideUtils.loadImageRoundGray(mContext, item.getSupplierLogo(), ivIcon);
        TextView tvName = holder.getView(R.id.tv_name);
        // The image-span form of the name is used only when getIsOneself() returns 2; every other
        // value falls back to the plain company name.
        if (item.getIsOneself() == 2) {
            SpannableString spanString = StringUtils.getImageSpan(mContext, item.getCompanyName());
            tvName.setText(spanString);
        } else {
            tvName.setText(item.getCompanyName());
        }
        TagLayout tagLayout = holder.getView(R.id.tag_layout);
        List<String> tagList = item.getTagList();
        // The list from getTagList is handed to the tag adapter as is; each of its strings becomes
        // one sport_tag view with a gray frame, res_text colour and 10sp text.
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
