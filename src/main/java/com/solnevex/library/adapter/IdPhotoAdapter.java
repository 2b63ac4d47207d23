/*
 * Binds each image path to a 300-size thumbnail in a recycler row. type 0 uses loadImageViewGray
 * and any other type uses loadImageRoundGray. The delete icon is always hidden.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IdPhotoAdapter extends CommonAdapter<String> {
    /**
     * Display mode, 0 by default. Rows already bound keep their image until they are rebound, so
     * set it before the list is shown.
     */
    private int type = 0;

    public IdPhotoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, String string, int position) {
        ImageView idPhoto = holder.getView(R.id.id_photo);
        ImageView imgDel = holder.getView(R.id.img_del);
        if (type == 0) {
            String url = SolneVexConfig.getZLThumbUrl(string, SolneVexConfig.IMG_300);
            GlideUtils.loadImageViewGray(mContext, url, idPhoto);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(string, SolneVexConfig.IMG_300);
            GlideUtils.loadImageRoundGray(mContext, url, idPhoto);
        }
        imgDel.setVisibility(View.INVISIBLE);
    }

}
