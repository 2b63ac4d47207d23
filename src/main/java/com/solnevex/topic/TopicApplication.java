/*
 * Application class for the topic module; it delegates startup to BaseApplication and then logs a
 * debug line.
 */
package com.solnevex.topic;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class TopicApplication extends BaseApplication {

    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("TopicApplication---------------onCreate");
    }

}
