/*
 * Orders CarStation objects by getTime(), so a sort with it puts the smallest time first.
 */
package com.solnevex.travels.utils;

import com.solnevex.travels.bean.CarStation;

import java.util.Comparator;

public class CarComparator implements Comparator<CarStation> {
    @Override
    public int compare(CarStation o1, CarStation o2) {
        // Compares explicitly instead of subtracting, so the result is only -1, 0 or 1 and a large
        // time gap cannot overflow it.
        return o1.getTime() == o2.getTime() ? 0 :
                o1.getTime() > o2.getTime() ? 1 : -1;
    }
}
