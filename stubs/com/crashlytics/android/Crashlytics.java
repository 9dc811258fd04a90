// Stand-in for the Crashlytics crash service, a plain stand-in: reports and keys are kept and logged.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    public static final List<Throwable> exceptions = new ArrayList<Throwable>();
    public static final List<String> logs = new ArrayList<String>();
    public static final Map<String, Object> keys = new HashMap<String, Object>();

    /**
     * Keeps the throwable in a list and writes it to logcat, while the real Crashlytics records it
     * as a non-fatal report for its service.
     */
    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.e(TAG, "exception", throwable);
    }

    public static void log(int priority, String tag, String message) {
        logs.add(tag + ": " + message);
        Log.println(Math.max(priority, Log.VERBOSE), tag, message);
    }

    private static void setKey(String key, Object value) {
        keys.put(key, value);
        Log.d(TAG, key + " = " + value);
    }

    public static void setString(String key, String value) { setKey(key, value); }
    public static void setInt(String key, int value) { setKey(key, value); }
    public static void setFloat(String key, float value) { setKey(key, value); }
    public static void setBool(String key, boolean value) { setKey(key, value); }
    public static void setDouble(String key, double value) { setKey(key, value); }
}
