/*
 * Feeds a list of strings to an adapter-driven container as simple tag labels, one tag_view per
 * entry. getCount and getItem read the caller's list directly. getView fills either a recycled
 * view or a newly inflated one with the string at that position.
 */
package com.solnevex.companyservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.company.service.R;

import java.util.List;

/**
 * 服务商服务类型标签
 * <p>
 * One plain, not clickable tag per string for a TagLayout. The caller's list is used as is, so
 * changes to it show after notifyDataSetChanged.
 */
public class CompanyLabelAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must not be null, because getCount calls size() on it.
     */
    private List<String> mList;

    public CompanyLabelAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when entries before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the view comes back unattached and the container adds
            // it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
        }
        TextView tag = (TextView) convertView.findViewById(R.id.tag);
        tag.setText(getItem(position));
        // Set on every call, so a recycled view always ends up with the gray background whatever
        // it had before.
        tag.setBackgroundResource(R.drawable.light_gray_shape);
        return convertView;
    }
}
