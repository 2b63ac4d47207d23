/*
 * Application entry point that runs the shared BaseApplication setup, then logs one debug line on
 * creation.
 */
package com.solnevex.company;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class CompanyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("CompanyApplication---------------onCreate");
    }

}
