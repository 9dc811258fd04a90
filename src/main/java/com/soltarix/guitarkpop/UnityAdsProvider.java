/*
 * Adapts Unity Ads to the game's IAdsProvider interface and listens for its video events. init
 * must run first, and onResume rebinds the SDK to the activity. A finished rewarded video either
 * grants coins or shows a failure message through the activity's game.
 */
package com.soltarix.guitarkpop;

import com.badlogic.gdx.Gdx;
import com.innerjoygames.android.activity.AbstractGameActivity;
import com.innerjoygames.integration.IAdsProvider;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityAdsProvider implements IAdsProvider, IUnityAdsListener {
    private static final String TAG = "UnityAdsProvider";

    private AbstractGameActivity activityContext;
    private boolean debug;
    private String id;

    public UnityAdsProvider(AbstractGameActivity activityContext, String id, boolean debug) {
        this.activityContext = activityContext;
        this.id = id;
        this.debug = debug;
    }

    @Override
    public void init() {
        UnityAds.init(activityContext, id, this);
        // Debug and test modes are switched on only after init, and only when the constructor was
        // asked for debug.
        if (debug) {
            UnityAds.setDebugMode(true);
            UnityAds.setTestMode(true);
        }
    }

    @Override
    public void onResume() {
        UnityAds.changeActivity(activityContext);
    }

    @Override
    public void onShow() {
        Gdx.app.log(TAG, "Showing Unity Ads.");
    }

    @Override
    public void onHide() {
    }

    @Override
    public void showVideoReward() {
        // Does nothing when no ad can be shown, so callers need not check availability first.
        if (isAdAvailable())
            UnityAds.show();
    }

    @Override
    public boolean isAdAvailable() {
        boolean result = (UnityAds.canShow() && UnityAds.isSupported());
        Gdx.app.log(TAG, "Ads available:" + result);
        return result;
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onFetchCompleted() {
    }

    @Override
    public void onFetchFailed() {
    }

    @Override
    public void onVideoCompleted(String itemKey, boolean skipped) {
        // Completions without an item key are ignored; a skipped video shows a failure message
        // instead of granting coins.
        if (itemKey != null) {
            if (!skipped) activityContext.getGame().addCoinsFromRewardedVideo();
            else
                activityContext.getGame().showMessageRewardedVideoFail();
        }
    }
}
