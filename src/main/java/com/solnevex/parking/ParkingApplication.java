/*
 * Application subclass that runs BaseApplication's startup through super.onCreate, then writes one
 * debug log line.
 */
package com.solnevex.parking;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class ParkingApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("ParkingApplication---------------onCreate");
    }
}
