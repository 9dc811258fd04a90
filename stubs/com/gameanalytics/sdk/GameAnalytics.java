// Stand-in for the GameAnalytics SDK: it keeps its configuration.
package com.gameanalytics.sdk;

import android.app.Activity;

public class GameAnalytics {
    public static String build, gameKey;
    public static String[] currencies;

    public static void configureBuild(String build) { GameAnalytics.build = build; }

    public static void configureAvailableResourceCurrencies(String... currencies) { GameAnalytics.currencies = currencies; }

    /**
     * Stores the key only; the real SDK starts tracking.
     */
    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) { GameAnalytics.gameKey = gameKey; }
}
