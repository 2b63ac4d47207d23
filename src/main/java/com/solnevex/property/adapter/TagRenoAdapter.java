/*
 * Adds no behaviour of its own: the context and Label list go to TagBaseAdapter with true as the
 * third argument.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.bean.Label;

import java.util.List;

/**
 * 装修内容标签：可点选的 Label 标签（选中蓝色，未选灰色），即 TagBaseAdapter
 */
public class TagRenoAdapter extends TagBaseAdapter {

    public TagRenoAdapter(Context context, List<Label> list) {
        super(context, list, true);
    }
}
