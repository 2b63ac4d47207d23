/*
 * Replacement for hongyang's base-adapter library (com.zhy.adapter.recyclerview), written for this
 * app: one kind of row of a MultiItemTypeAdapter.
 */
package com.zhy.adapter.recyclerview.base;

/**
 * One row type: the layout it inflates, which items it shows, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
