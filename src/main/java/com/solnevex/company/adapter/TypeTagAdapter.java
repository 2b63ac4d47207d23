/*
 * Supplies tag views for an AdapterView from a list of Dict entries, each shown as text with its
 * value_name. In clickable mode a tag's look follows its check flag: blue with white text when
 * checked, gray otherwise. In non-clickable mode every tag gets a light-gray style with gray text.
 * Views are reused through a holder stored in each view's tag.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.company.R;
import com.solnevex.library.bean.Dict;

import java.util.List;

/**
 * 类型标签 adapter
 */
public class TypeTagAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is public and kept by reference, so callers can change entries or check flags and
     * then call notifyDataSetChanged for the views to follow.
     */
    public List<Dict> mList;
    /**
     * This flag defaults to true through the two-argument constructor and only selects the
     * styling; this adapter sets no click handling.
     */
    private boolean mIsClick;

    public TypeTagAdapter(Context context, List<Dict> list) {
        this(context, list, true);
    }

    public TypeTagAdapter(Context context, List<Dict> list, boolean isClick) {
        mContext = context;
        mList = list;
        mIsClick = isClick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Dict getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID does not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The view is inflated without a parent, so the layout params of the tag layout's root
            // are not applied. The holder caches the TextView so reused views skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Dict dict = getItem(position);
        holder.mTag.setText(dict.getValue_name());
        if (mIsClick) {
            if (dict.isCheck()) {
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

    /**
     * Only the tag TextView is cached per view.
     */
    static class ViewHolder {
        TextView mTag;
    }

}
