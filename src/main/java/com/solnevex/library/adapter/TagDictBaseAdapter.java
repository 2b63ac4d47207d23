/*
 * Renders a list of Dict entries as tag chips. getView inflates tag_view only when there is no row
 * to reuse, and keeps the row's TextView in a ViewHolder stored as the row's tag. It then sets the
 * entry's value_name and style. With mIsClick on, each chip's look follows its Dict's isCheck
 * flag; with it off, every chip gets one fixed light gray style.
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
import com.solnevex.library.bean.Dict;

import java.util.List;

public class TagDictBaseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read on every getCount and getItem call, so an empty list shows no rows and a position past
     * its end throws.
     */
    public List<Dict> mList;

    private boolean mIsClick;

    /**
     * Defaults mIsClick to true, the selectable styling.
     */
    public TagDictBaseAdapter(Context context, List<Dict> list) {
        this(context, list, true);
    }

    public TagDictBaseAdapter(Context context, List<Dict> list, boolean isClick) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is nothing to reuse, so the holder is built once here;
        // reused rows recover it from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_view, null);
            viewHolder = new ViewHolder();
            viewHolder.mTag = (TextView) convertView.findViewById(R.id.tag);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Dict dict = getItem(position);
        viewHolder.mTag.setText(dict.getValue_name());
        // Example: with mIsClick true, a checked Dict gets the blue background and white text, and
        // an unchecked one gets the gray background and gray text. With mIsClick false, both get
        // the light gray background and gray text.
        if (mIsClick) {
            if (dict.isCheck()) {
                viewHolder.mTag.setBackgroundResource(R.drawable.blue_shape_selector);
                viewHolder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                viewHolder.mTag.setBackgroundResource(R.drawable.gray_shape_selector);
                viewHolder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            }
        } else {
            viewHolder.mTag.setBackgroundResource(R.drawable.light_gray_shape);
            viewHolder.mTag.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }


        return convertView;
    }



    static class ViewHolder {
        TextView mTag;
    }
}
