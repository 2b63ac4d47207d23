/*
 * Supplies tag views for an adapter-backed container from BaseLabel items, reusing inflated views
 * through a ViewHolder stored in each view's tag. In clickable mode each tag is styled by its
 * check state; otherwise every tag gets one light grey style.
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
import com.solnevex.library.bean.BaseLabel;

import java.util.List;

public class TagBaseLabelAdapter extends BaseAdapter {

    private Context mContext;
    public List<BaseLabel> mList;
    private boolean mIsClick;

    public TagBaseLabelAdapter(Context mContext, List<BaseLabel> mList) {
        // The two-argument form turns clickable styling on.
        this(mContext, mList, true);
    }
    
    public TagBaseLabelAdapter(Context mContext, List<BaseLabel> mList, boolean clickable) {
        this.mContext = mContext;
        this.mList = mList;
        this.mIsClick = clickable;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BaseLabel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated with no parent and its TextView is cached in the tag. A recycled
        // view reuses the cached holder and skips findViewById.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseLabel baseLabel = getItem(position);
        holder.mTag.setText(baseLabel.getName());
        // Every branch sets both background and text colour, because a recycled view still carries
        // the styling of the label it showed before.
        if (mIsClick) {
            // Checked labels get the blue selector with white text, and unchecked ones the grey
            // selector with grey text. The style follows isCheck when getView runs, so a change
            // appears once the view is rebound.
            if (baseLabel.isCheck()){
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

    static class ViewHolder{
        TextView mTag;
    }
}
