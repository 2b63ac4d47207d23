/*
 * Adapts a list of Label objects into tag views for a tag container, reusing convertView through a
 * holder kept in its tag. The list is shared by reference, so a caller that flips a label's check
 * state and calls notifyDataSetChanged sees the new style, because getView restyles every view on
 * each bind.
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
import com.solnevex.library.bean.Label;

import java.util.List;

/**
 * 标签适配器
 * <p>
 * One tag per Label for a TagLayout, showing its tag name: blue when checked, gray when not.
 * When not clickable, every tag uses the light gray style whatever isCheck is.
 */
public class TagBaseAdapter extends BaseAdapter {

    private Context mContext;
    private List<Label> mList;
    /**
     * Fixed at construction; the two-argument constructor makes tags clickable.
     */
    private boolean mIsClick;

    public TagBaseAdapter(Context context, List<Label> list) {
        this(context, list, true);
    }

    public TagBaseAdapter(Context context, List<Label> list, boolean clickable) {
        mContext = context;
        mList = list;
        mIsClick = clickable;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty one shows no tags.
        return mList.size();
    }

    @Override
    public Label getItem(int position) {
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
            // Inflated with no parent, so the container decides each tag's layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Label label = getItem(position);
        holder.mTag.setText(label.getTag_Name());
        // Every branch sets both background and text color, since a recycled view may still carry
        // another label's style.
        if (mIsClick) {
            if (label.isCheck()) {
                holder.mTag.setBackgroundResource(R.drawable.blue_shape_selector);
                holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.mTag.setBackgroundResource(R.drawable.gray_shape_selector);
                holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            }
        } else {
            holder.mTag.setBackgroundResource(R.drawable.light_gray_shape);
            holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTag;
    }
}
