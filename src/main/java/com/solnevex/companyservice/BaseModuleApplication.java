/*
 * Runs the base application startup and then logs a debug line marking this module's onCreate.
 */
package com.solnevex.companyservice;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class BaseModuleApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("BaseModuleApplication---------------onCreate");
    }
}
