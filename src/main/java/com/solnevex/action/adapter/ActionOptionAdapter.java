/*
 * Binds each string in the list to the content text view of one RecyclerView row built from the
 * given layout, with no other per-row state or click handling.
 */
package com.solnevex.action.adapter;

import android.content.Context;

import com.solnevex.action.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ActionOptionAdapter extends CommonAdapter<String> {

    public ActionOptionAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.content, s);
    }
}
