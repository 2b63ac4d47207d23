/*
 * Sorts CompanyMode items by ascending getIndex; for example, indexes 3, 1, 2 come out as 1, 2, 3.
 */
package com.belvivo.solnevex.utils;

import com.solnevex.library.bean.CompanyMode;

import java.util.Comparator;

/**
 * 首页便民服务排序：按 HomeFragment.setHomeIcon 给每项设置的 index 从小到大排列。
 */
public class CommonComparator implements Comparator<CompanyMode> {

    @Override
    public int compare(CompanyMode o1, CompanyMode o2) {
        // Integer.compare cannot overflow the way subtracting two ints can.
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }
}
