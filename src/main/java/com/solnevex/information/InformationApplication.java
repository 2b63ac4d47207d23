/*
 * Application subclass that adds only a debug log line to the base application's startup.
 */
package com.solnevex.information;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class InformationApplication extends BaseApplication {

    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("InformationApplication---------------onCreate");
    }

}
