/*
 * Adds nothing to TagSpAdapter; the context and string list are passed straight to its
 * constructor.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import java.util.List;

/**
 * 房源列表项的特色标签：与 TagSpAdapter 相同的纯文字标签
 */
public class LabelAdapter extends TagSpAdapter {

    public LabelAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
