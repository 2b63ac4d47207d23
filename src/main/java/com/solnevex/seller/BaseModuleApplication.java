/*
 * Runs BaseApplication's onCreate first and then writes one debug line through ZLLogger when the
 * application starts.
 */
package com.solnevex.seller;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

/**
 * 还需要在Manifest中手动配置
 */

public class BaseModuleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("BaseModuleApplication---------------onCreate");
    }

}
