/*
 * Application subclass that runs the base startup first, then logs a debug line; it also carries a
 * public third-party config field.
 */
package com.solnevex.action;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class ActionApplication extends BaseApplication {

    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("ActionApplication---------------onCreate");
    }
}
