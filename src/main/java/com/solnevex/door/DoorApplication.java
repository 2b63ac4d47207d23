/*
 * Application subclass that runs BaseApplication's startup and then logs a debug line when it is
 * created.
 */
package com.solnevex.door;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

/**
 * 描述：门禁的独立还有独立的Application
 */

public class DoorApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("DoorApplication---------------onCreate");
    }
}
