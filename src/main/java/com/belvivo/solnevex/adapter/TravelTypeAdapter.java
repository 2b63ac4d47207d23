/*
 * Left-hand type list for the travel home screen; it highlights one selected row in bold, darker
 * text and shows the rest in the regular style.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description : 出差首页 机票 住宿 火车 巴士 左侧列表
 */

public class TravelTypeAdapter extends CommonAdapter<String> {
    /**
     * Selected row index, initially the first row; change it through setPosition so that the rows
     * rebind.
     */
    private int mPosition = 0;

    public TravelTypeAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public void setPosition(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_name);
        tv.setText(item);
        // Both branches set the bold flag and the colour explicitly, because a recycled view keeps
        // the previous row's style.
        if (position == mPosition){
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_res_black));
        }else {
            tv.getPaint().setFakeBoldText(false);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.res_text));
        }

    }
}
