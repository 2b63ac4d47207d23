/*
 * Backs a TagLayout with a string list. getCount and getItem read the list by position, and
 * getView fills a tag_view TextView with that string and a light gray background.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.property.R;

import java.util.List;

/**
 * 房源特色标签适配器
 * <p>
 * One plain tag per string for a TagLayout. A null list shows no tags.
 */
public class TagSpAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public TagSpAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change if the list is edited.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; its text and background are set again below on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
        }
        TextView tag = (TextView) convertView.findViewById(R.id.tag);
        tag.setText(getItem(position));
        tag.setBackgroundResource(R.drawable.light_gray_shape);
        return convertView;
    }
}
