/*
 * Shows each service support item only as its logo, loaded from the item's logo URL into the icon
 * view; no text or click handling is bound here.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvivo.solnevex.R;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceAdapter extends CommonAdapter<ServiceSupport> {

    public ServiceAdapter(Context context, int layoutId, List<ServiceSupport> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ServiceSupport item, int position) {
        ImageView iv_icon = (ImageView)holder.getView(R.id.iv_icon);

        // Calls loadImageView rather than the Gray-suffixed loaders the other adapters use.
        GlideUtils.loadImageView(mContext, item.getService_logo_url(), iv_icon);
    }
}
