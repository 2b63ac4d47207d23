/*
 * Lays out RecyclerView items in a list through the plain LinearLayoutManager behaviour; the class
 * adds only a constructor that takes a Context.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView inside a scrolling parent. With a wrap_content
 * RecyclerView it measures every item, so the list takes its full length and the parent scrolls.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        // LinearLayoutManager 默认按内容测量（auto measure），wrap_content 时会测量全部条目
        super(context);
    }
}
