/*
 * Shows topic categories as image tiles with a publish tile first. refreshData puts a blank
 * TopicCategory at index 0, ahead of the server categories. convert draws index 0 as a larger tile
 * with a local icon and draws the others as thumbnails with titles. A tap on index 0 opens the
 * publish route when logged in; a tap on any other tile opens TopicTypeListActivity for that
 * category.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.topic.R;
import com.solnevex.topic.view.TopicTypeListActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TopicCategoryAdapter extends CommonAdapter<TopicCategory> {
    public TopicCategoryAdapter(Context context, int layoutId, List<TopicCategory> categories) {
        super(context, layoutId, categories);
    }

    /**
     * The placeholder at index 0 makes real categories start at position 1; an empty input still
     * leaves the single publish tile.
     */
    public void refreshData(List<TopicCategory> categories) {
        mDatas.clear();
        mDatas.add(new TopicCategory());
        mDatas.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final TopicCategory category, final int position) {
        ImageView imgBg = holder.getView(R.id.img_bg);
        // add is the 84dp size of the publish tile; look is the 76dp size of the category tiles.
        int add = DensityUtils.dp2px(mContext, 84);
        int look = DensityUtils.dp2px(mContext, 76);

        // These params are changed in place, so every branch sets size and both margins to undo
        // values left from a recycled row.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        if(position == 0){
            params.height = add;
            params.width = add;
            params.leftMargin = DensityUtils.dp2px(mContext, 20);
            params.rightMargin = DensityUtils.dp2px(mContext, 3);
            holder.setText(R.id.title, "");

            imgBg.setImageResource(R.mipmap.live_publish_topic);
        }else{
            params.leftMargin = 0;
            // The last tile gets a 20dp right margin and the inner tiles 10dp, mirroring the 20dp
            // left margin of tile 0; e.g. with three items, tile 1 gets 10dp and tile 2 gets 20dp.
            if(position == (getItemCount() - 1)){
                params.height = look;
                params.width = look;
                params.rightMargin = DensityUtils.dp2px(mContext, 20);
            }else{
                params.height = look;
                params.width = look;
                params.rightMargin = DensityUtils.dp2px(mContext, 10);
            }
            holder.setText(R.id.title, category.getInfo_type());
            String url = SolneVexConfig.getZLThumbUrl(category.getInfo_Url(),  300);
            GlideUtils.loadImageRoundGray(mContext, url, imgBg);
        }

        holder.setOnClickListener(R.id.img_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == 0){
                    // Navigation to publishing happens only when isLogin returns true.
                    if(LoginUtils.isLogin(mContext)){
                        //跳转到选择类型添加文章的页面
                        ARouter.getInstance().build("/public/topic").navigation();
                    }
                } else{
                    Intent intent = new Intent(mContext, TopicTypeListActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped category is passed as a Serializable under the "category" key.
                    bundle.putSerializable("category", category);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
