/*
 * Orders ParkBean objects by ascending getDoubleDistance, so equal distances compare as 0 and the
 * smaller distance sorts first.
 */
package com.solnevex.park.widget;

import com.solnevex.library.bean.ParkBean;

import java.util.Comparator;

public class ParkComparator implements Comparator<ParkBean> {

    @Override
    public int compare(ParkBean parkBean1, ParkBean parkBean2) {
        return parkBean1.getDoubleDistance() == parkBean2.getDoubleDistance() ? 0 : parkBean1.getDoubleDistance() > parkBean2.getDoubleDistance() ? 1 : -1;
    }
}
