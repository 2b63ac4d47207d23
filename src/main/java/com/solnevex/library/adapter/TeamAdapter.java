/*
 * Fills RecyclerView rows for ServiceTeam members: a circular avatar, the user name with an
 * optional service name, and the service slogan. A tap anywhere on the row starts a call request
 * for the member's account through PermissionUtils.
 */
package com.solnevex.library.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.bean.ServiceTeam;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeamAdapter extends CommonAdapter<ServiceTeam> {

    public TeamAdapter(Context context, int layoutId, List<ServiceTeam> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final ServiceTeam item, int position) {
        ImageView vavarIv = (ImageView) viewHolder.getView(R.id.iv_icon);
        //头像
        GlideUtils.loadImageCircle(mContext, item.getUserImg(), vavarIv);
        String name = item.getUserName();
        // getSpService() must not return null here. When its name is non-empty it is appended in
        // full-width brackets, e.g. name "A" and service "B" give "A （B）".
        if (StringUtils.isNotEmpty(item.getSpService().getName())) {
            name += " （" + item.getSpService().getName() + "）";
        }
        viewHolder.setText(R.id.tv_name, name);
        viewHolder.setText(R.id.tv_content, item.getServiceSlogan());
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be constructed with an
                // Activity context.
                PermissionUtils.requestCall((Activity) mContext, item.getUserAccount());
            }
        });
    }


}
