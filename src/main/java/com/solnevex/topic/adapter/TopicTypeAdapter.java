/*
 * Shows category names in a selector row, drawing the category whose info_id equals the selected
 * infoType in the highlight color and all others in gray.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.solnevex.library.bean.TopicCategory;
import com.solnevex.topic.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 顶部话题类型的适配器
 */

public class TopicTypeAdapter extends CommonAdapter<TopicCategory> {

    /**
     * -1 means nothing is selected, so every category is gray; setInfoType only stores the value,
     * so colors change when rows are bound again.
     */
    private int infoType = -1;

    public TopicTypeAdapter(Context context, int layoutId, List<TopicCategory> datas) {
        super(context, layoutId, datas);
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    protected void convert(ViewHolder holder, TopicCategory item, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_type);
        // Displays the category's info_type text, while the selection match below uses its
        // info_id.
        textView.setText(item.getInfo_type());

        if (infoType == -1) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else {
            if (infoType == item.getInfo_id()) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.tick_text));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            }
        }
    }
}
