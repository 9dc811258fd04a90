// Stand-in for the BoxIt ad hub, a plain ad service stand-in: a rewarded ad is loaded at Init and
// counts as watched when shown; Google Play calls go to the activity as IGooglePlayServices.
package com.boxit;

import android.app.Activity;
import android.util.Log;

public class BxAds {
    private static Activity activity;
    public static boolean rewardedAdLoaded, bannerShown, bannerTop, loaded, paused, rateAvailable;
    public static int deaths, wins, notificationClears;

    public static void Init(Activity activity, int a, int b, int c, int d, int e) {
        BxAds.activity = activity;
        rewardedAdLoaded = true;
    }

    private static IGooglePlayServices services() { return (IGooglePlayServices) activity; }

    public static void ShowLeaderboard(String leaderboardId) { services().googleServicesShowLeaderboard(leaderboardId); }
    public static void ShowLeaderboards() { services().googleServicesShowLeaderboards(); }
    public static void SubmitScore(String leaderboardId, long score) { services().googleServicesSubmitScore(leaderboardId, score); }
    public static void ShowAchievements() { services().googleServicesShowAchievements(); }
    public static void UnlockAchievement(String achievementId) { services().googleServicesUnlockAchievement(achievementId); }
    public static void ShowGooglePlusOne() { services().googleServicesShowPlusOne(); }
    public static void HideGooglePlusOne() { services().googleServicesHidePlusOne(); }

    public static boolean IsRewardedAdAvailableToShow() { return rewardedAdLoaded; }

    public static void ShowRewardedAd() {
        if (rewardedAdLoaded) ((IBxActivity) activity).adClosedOnRewarded();
    }

    public static void ShowBanner(boolean show) { bannerShown = show; }
    public static void ShowBanner(boolean show, boolean top) { bannerShown = show; bannerTop = top; }

    public static void OnLoaded() { loaded = true; }
    public static void OnDie(int a, int b) { deaths++; }
    public static void OnWin(int a, int b) { wins++; }
    public static void OnResume() { paused = false; }
    public static void OnPause() { paused = true; }
    public static void ClearGameNotifications() { notificationClears++; }
    public static boolean IsRateAvailable() { return rateAvailable; }

    public static void BxLog(String message) { Log.d("BxAds", message); }
}
