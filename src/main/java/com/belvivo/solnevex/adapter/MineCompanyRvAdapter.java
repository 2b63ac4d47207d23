/*
 * Binds shortcut tiles with a label, an icon taken from a local resource or a thumbnail URL, and a
 * badge. Three titles get numeric badges: one uses the item's own count and two use counts passed
 * to the constructor. Other tiles show an unnumbered badge only when the item is flagged as new.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineCompanyRvAdapter extends CommonAdapter<CompanyMode> {
    /**
     * Badge count for the ent_personnel tile; it is fixed at construction and has no setter.
     */
    private int mHasMsg;

    /**
     * Badge count for the Visitors_approval tile, fixed at construction.
     */
    private int mHasVisMsg;

    public MineCompanyRvAdapter(Context context, int layoutId, List<CompanyMode> datas, int hasMsg, int hasVisMsg) {
        super(context, layoutId, datas);
        mHasMsg = hasMsg;
        mHasVisMsg = hasVisMsg;
    }

    @Override
    protected void convert(ViewHolder holder, CompanyMode mode, int position) {
        holder.setText(R.id.shortcut_tv, mode.getText());
        ImageView iv = (ImageView) holder.getView(R.id.shortcut_iv);

        // A resource id of 0 means there is no local icon, so the remote icon path is used
        // instead.
        if (mode.getResIcon() == 0){
            String url = SolneVexConfig.getZLThumbUrl(mode.getIcon(), 100);
            GlideUtils.loadImageViewGray(mContext, url, iv);
        }else {
            GlideUtils.loadImageViewGray(mContext, mode.getResIcon(), iv);
        }

        TextView tvNum = (TextView) holder.getView(R.id.shortcut_num);
        int num = mode.getNum();
        // Badges cap at "99": a count of 150 shows 99 and 7 shows 7, while 0 or a negative count
        // hides and clears the badge.
        if ("ent_shopping".equals(mode.getTitle())) {
            if (num <= 0) {
                tvNum.setVisibility(View.GONE);
                tvNum.setText("");
            } else {
                tvNum.setVisibility(View.VISIBLE);
                if (num > 99) {
                    tvNum.setText("99");
                } else {
                    tvNum.setText(num + "");
                }
            }
        }else if ("Visitors_approval".equals(mode.getTitle())){
            if (mHasVisMsg <= 0){
                tvNum.setVisibility(View.GONE);
                tvNum.setText("");
            }else {
                tvNum.setVisibility(View.VISIBLE);
                if (mHasVisMsg > 99) {
                    tvNum.setText("99");
                } else {
                    tvNum.setText(mHasVisMsg + "");
                }
            }
        }else if ("ent_personnel".equals(mode.getTitle())) {
            if (mHasMsg <= 0){
                tvNum.setVisibility(View.GONE);
                tvNum.setText("");
            }else {
                tvNum.setVisibility(View.VISIBLE);
                if (mHasMsg > 99) {
                    tvNum.setText("99");
                } else {
                    tvNum.setText(mHasMsg + "");
                }
            }
        } else {
            // Other tiles only toggle visibility; their badge text stays as the layout or an
            // earlier bind of a recycled view left it.
            if (mode.getIs_having_new() == 1) {
                tvNum.setVisibility(View.VISIBLE);
            } else {
                tvNum.setVisibility(View.GONE);
            }
        }
    }
}
