/*
 * Runs the base application's startup first, then logs a debug line marking that creation
 * finished.
 */
package com.solnevex.luncheon;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class LuncheonApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        ZLLogger.debug("LuncheonApplication---------------onCreate");

    }
}
