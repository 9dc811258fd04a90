// Stand-in for the game library's bridge to its host: what the game asks of the Android launcher.
package com.innerjoygames.integration;

public interface IActivityHandler {
    void onExit();
    void vibrate(long timeInMilis);
    void onMesageClick();
    void onMoreGamesClick();
    void showScoreLoop(int score);
    void submitScoreIfConnected(int score);
    void showToast(String msg);
    void onAchievementsPressed();
    void onLeaderBoardsPressed();
    void onRateClick();
    void showFileDialog();
    void showBanner(boolean top);
    void hideBanner();
    void afterFirstLoading();
    void showMainMenuContent();
    int getCores();
    void hideNavigationButtons();
    void onGameOver();
    void onLevelWin();
    void showPlusOne();
    void hidePlusOne();
    String getLikeLink();
    String getShareMessage();
    String getShareGameLink();
    void screenChanged(String scr);
    void screenChanged(String scr, String popupId, boolean isBack);
    void submitRate(int rate);
    void submitRate(int rate, String comment);
    void showCoinOfferVideoAd();
    boolean isConnectedToInternet();
    void onResume();
    void onDestroy();
    boolean hasWritePermission();
    void requestPermissions(String message, Runnable onAccept, Runnable onCancel, boolean precheck);
    void showDialog(String title, String message, Runnable onAccept);
    int[] getResolution();
    void setPlusOneButtonX(float x);
    void setPlusOneButtonScale(float scale);
    void sendComment(String title, String content);
    void cantAccessExternalStorage();
    ICrashlytics getCrashlytics();
    void openGooglePlaystore();
    boolean shouldIShowPopupRate();
}
