/*
 * Starts app-wide setup: after the framework's own onCreate, it hands the application to
 * AppContext.init, then writes a debug log line.
 */
package com.solnevex.shareres;

import android.app.Application;

import com.solnevex.library.AppContext;
import com.solnevex.library.utils.ZLLogger;

public class ShareresApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ZLLogger.debug("ShareresApplication---------------onCreate");
    }
}
