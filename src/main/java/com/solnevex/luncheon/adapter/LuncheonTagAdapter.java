/*
 * Serves the caller's SKU list by position. getView reuses a passed-in tag_view through its
 * ViewHolder and restyles it from the item's check flag on every call.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.luncheon.R;

import java.util.List;

/**
 * 商品规格标签适配器
 * <p>
 * One tag per SKU for a TagLayout, showing its GoodsSize: blue when the SKU is checked, gray when
 * not. The list is the caller's; after changing the checked flags the caller calls
 * notifyDataSetChanged and the TagLayout rebuilds its tags.
 */
public class LuncheonTagAdapter extends BaseAdapter {

    private Context mContext;
    private List<SKUList> mList;

    public LuncheonTagAdapter(Context context, List<SKUList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Reads the caller's list live, so additions or removals show on the next rebuild.
        return mList.size();
    }

    @Override
    public SKUList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout_ attributes on tag_view's root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            holder = new ViewHolder();
            holder.mTag = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SKUList skuList = getItem(position);
        holder.mTag.setText(skuList.getGoodsSize());
        // Both branches set the background and the text color, because a reused view may still
        // carry the other state. For example, a view last drawn checked would otherwise stay blue.
        if (skuList.isCheck()) {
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
