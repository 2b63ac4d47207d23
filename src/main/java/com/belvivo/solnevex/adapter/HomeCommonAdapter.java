/*
 * Shows each company mode as a clickable icon. The image comes from the mode's extend3 value, and
 * a tap hands the mode to the shared activity router.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * ===============Description===================
 * 主页常用paas
 */
public class HomeCommonAdapter extends CommonAdapter<CompanyMode> {

    public HomeCommonAdapter(Context context, int layoutId, List<CompanyMode> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CompanyMode config, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtils.loadImageViewGray(mContext, config.getExtend3(), iv);
        // config is final so this anonymous listener can capture it; each bind installs a fresh
        // listener for the current item, replacing the one left on a recycled view.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityTool.skipToActivity(mContext, config);
            }
        });
    }

}
