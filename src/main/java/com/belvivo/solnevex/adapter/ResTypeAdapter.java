/*
 * Renders sport type names as a single-selection list in which the selected row is bold and
 * darker.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.bean.SportType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ResTypeAdapter extends CommonAdapter<SportType> {

    /**
     * Index of the selected row. It starts at the first item and is not bounds-checked, so an
     * out-of-range value leaves no row highlighted.
     */
    private int mPosition = 0;

    public ResTypeAdapter(Context context, int layoutId, List<SportType> datas) {
        super(context, layoutId, datas);
    }

    public void setPosition(int position){
        mPosition = position;
        // Rebinds every row so the previously selected row loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, SportType item, int position) {

        TextView tv = (TextView) holder.getView(R.id.tv_name);
        tv.setText(item.getType_name());
        if (position == mPosition){
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_res_black));
        }else {
            tv.getPaint().setFakeBoldText(false);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.res_text));
        }

    }
}
