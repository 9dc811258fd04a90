// Stand-in for the Unity Ads SDK, a plain ad service stand-in: init fetches an ad, show plays it to the end.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
    public static final String REWARD_ITEM_KEY = "rewarded";
    private static IUnityAdsListener listener;
    private static boolean fetched;
    public static boolean debugMode, testMode;
    public static Activity activity;

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.listener = listener;
        fetched = true;
        listener.onFetchCompleted();
    }

    public static boolean canShow() { return fetched; }

    public static boolean isSupported() { return true; }

    /**
     * Fires all callbacks at once, never skipped, while real Unity Ads calls them as the video
     * plays.
     */
    public static boolean show() {
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(REWARD_ITEM_KEY, false);
        listener.onHide();
        return true;
    }

    public static void setDebugMode(boolean debugMode) { UnityAds.debugMode = debugMode; }

    public static void setTestMode(boolean testMode) { UnityAds.testMode = testMode; }

    public static void changeActivity(Activity activity) { UnityAds.activity = activity; }
}
