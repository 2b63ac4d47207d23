/*
 * Binds text rows, each paired by position with an image resource, and shows a badge only on the
 * first row when enabled.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvivo.solnevex.R;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MinePersonAdapter extends CommonAdapter<String> {
    /**
     * Parallel to the data list, so it needs at least as many entries as there are rows.
     */
    private List<Integer> mResIds;

    private boolean mHasNum;

    public MinePersonAdapter(Context context, int layoutId, List<String> datas, List<Integer> resIds) {
        super(context, layoutId, datas);
        this.mResIds = resIds;
    }

    @Override
    protected void convert(ViewHolder holder, String content, int position) {
        ImageView head = (ImageView) holder.getView(R.id.head);
        holder.setText(R.id.content, content);
        GlideUtils.loadImageRoundGray(mContext, mResIds.get(position), head);

        if (mHasNum && position == 0) {
            holder.setVisible(R.id.shortcut_num, true);
        }else {
            holder.setVisible(R.id.shortcut_num, false);
        }
    }

    /**
     * Takes effect on the next bind; this method does not notify the adapter, so callers must
     * refresh the list themselves.
     */
    public void setHasNum(boolean hasNum) {
        this.mHasNum = hasNum;
    }
}
