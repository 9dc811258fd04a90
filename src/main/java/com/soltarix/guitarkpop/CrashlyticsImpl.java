/*
 * Forwards the game's ICrashlytics calls one-to-one to the static Crashlytics API. Exceptions are
 * logged as non-fatal, reports go to the log, and each setKey overload maps to the matching typed
 * custom-key setter.
 */
package com.soltarix.guitarkpop;

import com.crashlytics.android.Crashlytics;
import com.innerjoygames.integration.ICrashlytics;

public class CrashlyticsImpl implements ICrashlytics{

	@Override
	public void logException(Exception excep) {
		Crashlytics.logException(excep);
	}

	@Override
	public void report(String tag, String message) {
		// Every report is logged with priority 0.
		Crashlytics.log(0, tag, message);
	}

	@Override
	public void setKey(String key, String value) {
		Crashlytics.setString(key, value);
	}

	@Override
	public void setKey(String key, int value) {
		Crashlytics.setInt(key, value);		
	}

	@Override
	public void setKey(String key, float value) {
		Crashlytics.setFloat(key, value);		
	}

	@Override
	public void setKey(String key, boolean value) {
		Crashlytics.setBool(key, value);
		
	}

	@Override
	public void setKey(String key, double value) {
		Crashlytics.setDouble(key, value);
		
	}

}
