/*
 * Application class that runs the base application's startup first and then writes a debug log
 * line marking creation.
 */
package com.solnevex.person;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class PersonApplication extends BaseApplication {
    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();

        ZLLogger.debug("PersonApplication---------------onCreate");
    }
}
