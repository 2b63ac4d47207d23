/*
 * Application entry point that runs BaseApplication's startup and then logs a debug line; it adds
 * no setup of its own.
 */
package com.solnevex.electric;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;
import com.solnevex.library.utils.ZLLogger;

public class ElectricApplication extends BaseApplication {

  public ThirdPartyConfigTn mBaseConfig;

  @Override
  public void onCreate() {
    super.onCreate();

    ZLLogger.debug("ElectricApplication---------------onCreate");
  }

}
