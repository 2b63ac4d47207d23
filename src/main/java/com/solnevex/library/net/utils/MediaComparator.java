/*
 * Orders MultiMedia items by ascending index, so a list sorted with it matches the selection
 * order.
 */
package com.solnevex.library.net.utils;

import com.solnevex.library.bean.MultiMedia;

import java.util.Comparator;

/**
 * 多文件上传完成后按原始位置（index）升序排列，恢复用户选择时的顺序。
 */
public class MediaComparator implements Comparator<MultiMedia> {

    @Override
    public int compare(MultiMedia o1, MultiMedia o2) {
        // Integer.compare cannot overflow, which subtracting two indexes could; equal indexes
        // compare as 0.
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }
}
