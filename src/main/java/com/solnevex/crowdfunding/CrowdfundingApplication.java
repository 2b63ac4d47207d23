/*
 * Application class that runs the shared base start-up and then writes one debug log line.
 */
package com.solnevex.crowdfunding;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class CrowdfundingApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("CrowdfundingApplication---------------onCreate");
    }
}
