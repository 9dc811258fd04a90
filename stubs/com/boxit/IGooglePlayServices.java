// Stand-in for the ad hub's interface to the activity's Google Play Games services.
package com.boxit;

public interface IGooglePlayServices {
    boolean isGoogleServicesSignedIn();
    void googleServicesShowLeaderboard(String leaderboardId);
    void googleServicesShowLeaderboards();
    void googleServicesSubmitScore(String leaderboardId, long score);
    void googleServicesShowAchievements();
    void googleServicesUnlockAchievement(String achievementId);
    void googleServicesUnlockIncrementalAchievement(String achievementId, int increment);
    void googleServicesSignIn();
    void googleServicesShowPlusOne();
    void googleServicesHidePlusOne();
}
