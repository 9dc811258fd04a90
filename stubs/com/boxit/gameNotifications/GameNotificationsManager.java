// Stand-in for the ad hub's game notification service: it only notes that it was started.
package com.boxit.gameNotifications;

import android.util.Log;

public class GameNotificationsManager {
    public static int starts;

    public static void InitGameNotificationsService() {
        starts++;
        Log.d("GameNotifications", "service started");
    }
}
