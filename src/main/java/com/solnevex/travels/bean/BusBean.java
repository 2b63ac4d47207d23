/*
 * Carries one bus entry's name and its two-point line string; everything else comes from BaseBus.
 */
package com.solnevex.travels.bean;

import com.solnevex.library.bean.BaseBus;

/**
 * 园区班车（发车列表 /api/Trip/trip_busPageList 的一项）。
 * longitude holds the two line points joined by '-' ("a-b"); the bus line web page is opened
 * with them and trip_bus_name.
 */
public class BusBean extends BaseBus {

    private String trip_bus_name;//班车名称
    private String longitude;//线路两端，以"-"相连

    public String getTrip_bus_name() {
        return trip_bus_name;
    }

    public void setTrip_bus_name(String trip_bus_name) {
        this.trip_bus_name = trip_bus_name;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Stored as given, with no check that it holds exactly one '-'.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
