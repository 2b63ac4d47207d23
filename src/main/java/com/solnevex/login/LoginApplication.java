/*
 * Application entry for the login module; onCreate adds nothing to BaseApplication's own startup.
 */
package com.solnevex.login;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.config.ThirdPartyConfigTn;

public class LoginApplication  extends BaseApplication{

    public ThirdPartyConfigTn mBaseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
