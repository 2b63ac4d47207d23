/*
 * Binds each activity to a list row: cover thumbnail, title, address, formatted start time and a
 * state label. The label's background is chosen by matching the state text against two string
 * resources and one literal, falling back to a default shape for any other text.
 */
package com.solnevex.action.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.action.R;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionItemAdapter extends CommonAdapter<ActionItem> {

    public ActionItemAdapter(Context context, int layoutId, List<ActionItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ActionItem actionItem, int position) {
        ImageView head = viewHolder.getView(R.id.item_head);
        // The cover image is requested as a size-800 thumbnail.
        String url = SolneVexConfig.getZLThumbUrl(actionItem.getAction_img(), 800);
        GlideUtils.loadImageRoundGray(mContext, url, head);
        //标题
        TextView tvTitle = viewHolder.getView(R.id.item_title);
        tvTitle.setText(actionItem.getAction_title());
        //地址
        viewHolder.setText(R.id.tv_address, actionItem.getAction_address());
        //时间
        String formatYear = DateUtil.formatYear(actionItem.getAction_starttime());
        viewHolder.setText(R.id.item_time, formatYear);

        TextView tvState = viewHolder.getView(R.id.item_state);
        String stateStr = actionItem.getAction_stateStr();
        tvState.setText(stateStr);
        // Checks run in order: ended text gives gray, in-progress text gives green, the
        // sign-up-closed literal gives its own shape, and anything else, including null, gets the
        // default shape because equals(null) is false.
        if (mContext.getResources().getString(R.string.action_already_over).equals(stateStr)) {
            tvState.setBackgroundResource(R.drawable.gray_left_top_right_bom_shape);
        } else if (mContext.getResources().getString(R.string.action_in_activity).equals(stateStr)) {
            tvState.setBackgroundResource(R.drawable.green_left_top_right_bom_shape);
        } else if ("报名结束".equals(stateStr)) {
            tvState.setBackgroundResource(R.drawable.unover_right_bom_shape);
        } else {
            tvState.setBackgroundResource(R.drawable.good_thing_shape);
        }
    }
}
