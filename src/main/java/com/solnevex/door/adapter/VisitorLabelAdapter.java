/*
 * Supplies one tag view per VisitorLable from a list held by reference. Each view is recycled
 * through convertView, with a ViewHolder kept in the view's tag. Styling is read from the item's
 * isCheck on every getView, so after a flag changes the caller must notify the adapter to restyle
 * the tags.
 */
package com.solnevex.door.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.door.R;
import com.solnevex.door.bean.VisitorLable;

import java.util.List;

/**
 * 访问目的标签适配器（TagLayout 使用），选中的标签为蓝底白字，其余为灰框灰字
 */
public class VisitorLabelAdapter extends BaseAdapter {

    private Context mContext;
    private List<VisitorLable> mList;

    public VisitorLabelAdapter(Context context, List<VisitorLable> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public VisitorLable getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout parameters declared on tag_view's root are dropped
            // and the container's defaults apply.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VisitorLable label = getItem(position);
        holder.mTag.setText(label.getVisitor_goal());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's style.
        if (label.isCheck()) {
            holder.mTag.setBackgroundResource(R.drawable.blue_shape_selector);
            holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.mTag.setBackgroundResource(R.drawable.gray_shape_selector);
            holder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTag;
    }
}
