/*
 * Application subclass that, on creation, runs the base startup, logs a debug line, then stores
 * itself in an instance field.
 */
package com.solnevex.readilyphoto;

import com.solnevex.library.BaseApplication;
import com.solnevex.library.utils.ZLLogger;

public class ReadilyPhotoApplication extends BaseApplication {

	private ReadilyPhotoApplication sBaseApplication;
	
	
	@Override
	public void onCreate() {
		// Base startup runs before this class's own steps.
		super.onCreate();
		ZLLogger.debug("ReadilyPhotoApplication---------------onCreate");
		sBaseApplication = this;
	}
}
