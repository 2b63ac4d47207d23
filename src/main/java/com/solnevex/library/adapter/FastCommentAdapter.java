/*
 * Feeds a list of comment strings to a tag container, one view per string, and reuses recycled
 * views through a holder stored in the view's tag. The list is held by reference, so changes show
 * after notifyDataSetChanged.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.library.R;

import java.util.List;

/**
 * 快捷评论标签
 * <p>
 * One gray tag per ready-made comment, in list order, for a TagLayout.
 */
public class FastCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public FastCommentAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list throws here; pass an empty list for no tags.
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters on tag_view's root are dropped and
            // the container applies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTag.setText(getItem(position));
        // Style is set on every bind, not only at inflation, so a recycled view always ends up
        // gray.
        holder.mTag.setBackgroundResource(R.drawable.gray_shape_selector);
        holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        return convertView;
    }

    static class ViewHolder {
        TextView mTag;
    }
}
