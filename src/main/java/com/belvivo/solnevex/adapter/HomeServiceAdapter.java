/*
 * Binds home service entries in one of two skins, chosen by a theme flag from LoginUtils. The
 * festive skin uses local icons indexed by position at 49dp. Otherwise icons are 32dp and load
 * from thumbnail URLs, and the last cell becomes a fixed "all" entry with a local icon.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeServiceAdapter extends CommonAdapter<CompanyMode> {

    private Context context;

    // 春节背景
    private int[] mResIds = {R.mipmap.icon_2, R.mipmap.icon_0, R.mipmap.icon_2, R.mipmap.icon_2,
            R.mipmap.icon_newyear_1, R.mipmap.icon_newyear_2, R.mipmap.icon_newyear_3, R.mipmap.icon_newyear_4};

    /**
     * Icon sizes in pixels, converted once in the constructor.
     */
    private int mDp32;
    private int mDp49;

    public HomeServiceAdapter(Context context, int layoutId, List<CompanyMode> datas) {
        super(context, layoutId, datas);
        this.context = context;
        mDp32 = DensityUtils.dp2px(context, 32f);
        mDp49 = DensityUtils.dp2px(context, 49f);
    }

    @Override
    protected void convert(ViewHolder holder, CompanyMode mode, int position) {
        ImageView head = (ImageView) holder.getView(R.id.head);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) head.getLayoutParams();
        // 是否是春节皮肤
        if (LoginUtils.isSwitchingThemes()) {
            holder.setText(R.id.content, mode.getText());
            // Position indexes mResIds directly, so with this skin the list must hold at most
            // eight items or the lookup throws ArrayIndexOutOfBoundsException.
            head.setImageResource(mResIds[position]);

            layoutParams.height = mDp49;
            layoutParams.weight = mDp49;
        } else {
            layoutParams.weight = layoutParams.height = mDp32;

            int resId = R.mipmap.all_service;
            // The last position ignores the mode's own text and icon and always shows the "all"
            // label with the local all-services icon.
            if (position == (getItemCount() - 1)) {
                holder.setText(R.id.content, "全部");
                head.setImageResource(resId);
            } else {
                // Asks the config helper for a size-100 thumbnail URL of the mode's icon.
                String url = SolneVexConfig.getZLThumbUrl(mode.getIcon(), 100);
                GlideUtils.loadImageViewGray(mContext, url, head);

                holder.setText(R.id.content, mode.getText());
            }
        }
    }
}
