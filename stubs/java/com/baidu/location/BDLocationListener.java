/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), for this app: no positioning is done
 * here. LocationClient answers each start() once through its listeners on the main thread, with
 * the location a caller set through setLocationForTest, or else with a result that has no fix
 * (no coordinates, no city), as the SDK does when it cannot locate.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
