/*
 * Application subclass that runs BaseApplication startup, then logs a debug line marking its own
 * onCreate.
 */
package com.solnevex.property;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class PropertyModuleApplication extends BaseApplication{

	@Override
	public void onCreate() {
		super.onCreate();
		ZLLogger.debug("PropertyModuleApplication---------------onCreate");

	}
}
