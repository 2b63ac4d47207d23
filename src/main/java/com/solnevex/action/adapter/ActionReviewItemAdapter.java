/*
 * Lays out review cards as squares two to a row, sized from the screen width, each with a rounded
 * gray cover image and the action title.
 */
package com.solnevex.action.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solnevex.action.R;
import com.solnevex.action.bean.ActionReview;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionReviewItemAdapter extends CommonAdapter<ActionReview> {

    private int mSize;//图片大小

    public ActionReviewItemAdapter(Context context, int layoutId, List<ActionReview> datas) {
        super(context, layoutId, datas);

        int width = DensityUtils.getScreenWidth(mContext);
        int padding = DensityUtils.dp2px(mContext, 46);
        // Example: a 1080 px screen with 46 dp equal to 138 px gives (1080 - 138) / 2 = 471 px per
        // side.
        mSize = (width - padding) / 2;
    }

    @Override
    protected void convert(ViewHolder holder, ActionReview actionReview, int position) {

        RelativeLayout rlReview = holder.getView(R.id.rl_review);
        ImageView ivReview = holder.getView(R.id.iv_review);

        // The cast needs rl_review to sit directly in a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlReview.getLayoutParams();
        params.width = params.height = mSize;

        GlideUtils.loadImageRoundGray(mContext, actionReview.getCoverImg(), ivReview);
        holder.setText(R.id.tv_review, actionReview.getActionTitle());
    }
}
