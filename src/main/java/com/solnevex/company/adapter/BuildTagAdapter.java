/*
 * Supplies building-name tags to an adapter view from a BuildBean list. Inflated tag views are
 * reused through a ViewHolder kept in each view's tag. In clickable mode each tag is drawn blue or
 * grey by the bean's check flag; otherwise every tag gets one light grey style, whatever the flag.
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
import com.solnevex.company.bean.BuildBean;

import java.util.List;

/**
 * 用来切换楼栋
 */
public class BuildTagAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Public, and read directly by getCount and getItem, so outside changes show up once the
     * adapter is notified; a null list makes getCount throw.
     */
    public List<BuildBean> mList;
    /**
     * The two-argument constructor sets this to true.
     */
    private boolean mIsClick;

    public BuildTagAdapter(Context context, List<BuildBean> list) {
        this(context, list, true);
    }

    public BuildTagAdapter(Context context, List<BuildBean> list, boolean isClick) {
        super();
        mContext = context;
        mList = list;
        mIsClick = isClick;
    }

    static class ViewHolder {
        TextView mTag;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BuildBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means no parent layout params are applied to the
            // tag_view root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BuildBean buildbean = getItem(position);
        holder.mTag.setText(buildbean.getBuilding_name());

        // Every branch sets both background and text colour, so a recycled view never keeps
        // another tag's selected look.
        if (mIsClick) {
            if (buildbean.isCheck()) {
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

}
