// Stand-in for the game library's ad provider interface.
package com.innerjoygames.integration;

public interface IAdsProvider {
    void init();
    void onResume();
    void onShow();
    void onHide();
    void onVideoStarted();
    void showVideoReward();
    boolean isAdAvailable();
}
