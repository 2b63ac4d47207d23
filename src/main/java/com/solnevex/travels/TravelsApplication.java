/*
 * Application subclass whose onCreate runs the base setup first and then writes one debug log
 * line.
 */
package com.solnevex.travels;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class TravelsApplication extends BaseApplication {
    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("TravelsApplication---------------onCreate");
    }

}
