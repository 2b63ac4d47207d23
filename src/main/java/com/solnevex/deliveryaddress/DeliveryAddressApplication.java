/*
 * Application class that runs the base setup first, then logs a debug line on creation.
 */
package com.solnevex.deliveryaddress;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class DeliveryAddressApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLLogger.debug("DeliveryAddressApplication---------------onCreate");
    }

}
