// Stand-in for the ad hub's Google Play services check: usable when the services package is installed.
package com.com.bx.googleplayservices;

import android.app.Activity;
import android.content.pm.PackageManager;

public class Utils {
    private static boolean available;

    public static void checkAvaiability(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            available = true;
        } catch (PackageManager.NameNotFoundException e) {
            available = false;
        }
    }

    public static boolean canUseServices() {
        return available;
    }
}
