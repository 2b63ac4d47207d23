/*
 * Shows each Dict entry as a name with one of three fixed icons.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.bean.Dict;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.property.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述:空置类型适配器
 */
public class HouseTypeItemAdapter extends CommonAdapter<Dict> {
    private int[] mResIds= {
            R.mipmap.industry_building,
            R.mipmap.single_family_headquarters,
            R.mipmap.industrial_plant
    };

    public HouseTypeItemAdapter(Context context, int layoutId, List<Dict> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Dict item, int position) {
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        holder.setText(R.id.tv_name, item.getValue_name());
        // The icon depends only on the position and cycles through mResIds: position 4 gives 4 % 3
        // = 1, the second icon. Adding icons to the array changes the cycle without other edits.
        GlideUtils.loadImageViewLoading(mContext, mResIds[position % mResIds.length], iv_icon);
    }
}
