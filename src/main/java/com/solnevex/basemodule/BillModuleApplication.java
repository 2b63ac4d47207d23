/*
 * Application subclass that leaves all setup to BaseApplication and only logs its creation at
 * debug level.
 */
package com.solnevex.basemodule;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class BillModuleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("BillModuleApplication---------------onCreate");
    }
}
