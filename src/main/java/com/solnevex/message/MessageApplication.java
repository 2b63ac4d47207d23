/*
 * Application subclass that runs the base application's setup, then logs a debug line on creation.
 */
package com.solnevex.message;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class MessageApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("BaseModuleApplication---------------onCreate");
    }

}
