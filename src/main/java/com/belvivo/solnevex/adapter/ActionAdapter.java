/*
 * Binds action items into fixed-width cards for a horizontal row. Each card is the screen width
 * minus 40dp, with 10dp between cards and 20dp at both outer edges. It shows a title, an address,
 * a formatted start time and a rounded image.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionAdapter extends CommonAdapter<ActionItem> {
    /**
     * Screen width in pixels, read once at construction; every card width is derived from it.
     */
    private int mScreenWidth;

    public ActionAdapter(Context context, int layoutId, List<ActionItem> datas) {
        super(context, layoutId, datas);
        mScreenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(ViewHolder holder, ActionItem item, int position) {
        // Example: on a 1080px screen at density 3, the card width is 1080 - 120 = 960px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth - DensityUtils.dp2px(mContext, 40f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(mContext, 10f);
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 20f);
        } else if (position == getItemCount() - 1) {
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 20f);
        }
        holder.getConvertView().setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, item.getAction_title());
        holder.setText(R.id.tv_content,item.getAction_address());
        String time = DateUtil.formatYear(item.getAction_starttime());
        holder.setText(R.id.tv_time,time);

        ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtils.loadImageRoundGray(mContext, item.getAction_img(), icon);
    }

}
