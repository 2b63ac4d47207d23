/*
 * Application subclass whose onCreate runs the base setup and then writes one debug log line; it
 * also holds a public ThirdPartyConfigTn field.
 */
package com.solnevex.water;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class WaterApplication extends BaseApplication {
    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("ElectricApplication---------------onCreate");
    }

}
