/*
 * Application subclass that runs the base class startup, then writes one debug log line on
 * creation.
 */
package com.solnevex.party;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class BaseModuleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug( "BaseModuleApplication---------------onCreate");
    }
}
