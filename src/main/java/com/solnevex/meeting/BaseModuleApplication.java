/*
 * Application subclass that runs the base application's startup and then writes one debug log
 * line.
 */
package com.solnevex.meeting;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class BaseModuleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("BaseModuleApplication---------------onCreate");
    }
}
