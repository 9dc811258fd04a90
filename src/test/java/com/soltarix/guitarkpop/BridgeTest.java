/*
 * Exercises the game-side bridge, the IActivityHandler taken from the game after launch, across
 * ads, rating, sharing, toasts, device queries, crash reporting, tracking and shutdown. Each test
 * starts from a freshly launched activity through the @Before hook. It then drives the handler and
 * checks effects recorded on static fields of library test doubles (BxAds, UnityAds, Crashlytics),
 * on Robolectric shadows, or on counters kept by the game. Several tests write those static fields
 * directly to force a branch, such as BxAds.rewardedAdLoaded or BxAds.rateAvailable.
 */
package com.soltarix.guitarkpop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.boxit.BxAds;
import com.crashlytics.android.Crashlytics;
import com.innerjoygames.enums.Screens;
import com.innerjoygames.integration.ICrashlytics;
import com.unity3d.ads.android.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Hashtable;
import java.util.List;

public class BridgeTest extends LaunchedTest {
    @Before
    public void start() {
        launch();
    }

    /**
     * The market intents are read from the application's shadow, not the activity's, so rate and
     * Play Store checks look here.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rewardedVideoAddsCoinsOnlyWhenAnAdIsLoaded() {
        // An ad is loaded after launch, so the first call yields 50 coins; once rewardedAdLoaded
        // is cleared the provider reports no ad and the second call leaves 50.
        handler.showCoinOfferVideoAd();
        assertEquals(50, game.coins);
        BxAds.rewardedAdLoaded = false;
        assertFalse(game.getAdProvider().isAdAvailable());
        handler.showCoinOfferVideoAd();
        assertEquals(50, game.coins);
    }

    @Test
    public void unityAdsProviderRewardsCompletedVideosOnly() {
        // init turns on debug and test mode only when the provider is built with true.
        UnityAds.debugMode = false;
        new UnityAdsProvider(activity, "game-id", false).init();
        assertFalse(UnityAds.debugMode);
        UnityAdsProvider provider = new UnityAdsProvider(activity, "game-id", true);
        provider.init();
        assertTrue(UnityAds.debugMode && UnityAds.testMode);
        // Clearing the activity first shows that onResume hands it to UnityAds again.
        UnityAds.activity = null;
        provider.onResume();
        assertSame(activity, UnityAds.activity);
        provider.showVideoReward();
        assertEquals(50, game.coins);
        // Coins stay at 50 across both callbacks, while the skipped one with a null placement is
        // counted once in rewardedVideoFails.
        provider.onVideoCompleted("rewarded", true);
        provider.onVideoCompleted(null, false);
        assertEquals(50, game.coins);
        assertEquals(1, game.rewardedVideoFails);
    }

    @Test
    public void bannerGoesOnTopDuringGameplayAndLevelEndsReachBxAds() {
        // The banner sits at the bottom outside gameplay and moves to the top once actualScreen is
        // GAME.
        handler.showBanner(false);
        assertTrue(BxAds.bannerShown);
        assertFalse(BxAds.bannerTop);
        game.actualScreen = Screens.GAME;
        handler.showBanner(false);
        assertTrue(BxAds.bannerTop);
        handler.hideBanner();
        assertFalse(BxAds.bannerShown);
        int deaths = BxAds.deaths, wins = BxAds.wins;
        // Game over and level win each add one to their BxAds counter and to the game's
        // adDisplayEnds, giving 2.
        handler.onGameOver();
        handler.onLevelWin();
        assertEquals(deaths + 1, BxAds.deaths);
        assertEquals(wins + 1, BxAds.wins);
        assertEquals(2, game.adDisplayEnds);
    }

    @Test
    public void rateOpensTheMarketOrToastsWithoutOne() {
        handler.submitRate(5, "great");
        Intent market = nextStarted();
        assertEquals("market://details?id=com.soltarix.guitarkpop", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        handler.openGooglePlaystore();
        assertEquals(market.getDataString(), nextStarted().getDataString());
        // shouldIShowPopupRate follows BxAds.rateAvailable.
        assertFalse(handler.shouldIShowPopupRate());
        BxAds.rateAvailable = true;
        assertTrue(handler.shouldIShowPopupRate());
        BxAds.rateAvailable = false;
        // checkActivities(true) makes starting an activity that nothing resolves throw, which
        // drives submitRate into its "Couldn't launch the market" toast; idle lets the posted
        // toast show.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handler.submitRate(4);
        idle();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGamesFlagsTheAdAndOpensTheBrowser() {
        // More games flags showingAd on the game and opens an https page with ACTION_VIEW from the
        // activity.
        handler.onMoreGamesClick();
        assertTrue(game.showingAd);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void shareTextsComeFromStringsAndCommentsGoByMail() {
        assertEquals(activity.getString(R.string.facebook_fan_page), handler.getLikeLink());
        assertEquals(activity.getString(R.string.facebook_share_game_message), handler.getShareMessage());
        assertEquals(activity.getString(R.string.facebook_share_game_link), handler.getShareGameLink());
        // sendComment builds a mailto intent to the rate_comment_destination string, with subject
        // and body as extras.
        handler.sendComment("Feedback", "More songs");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.rate_comment_destination), mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More songs", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newToastCancelsThePreviousOne() {
        handler.showToast("first");
        // Both toasts are posted, so idle runs them; the first shown toast must end up cancelled
        // when the second appears.
        handler.showToast("second");
        idle();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        assertTrue(shadowOf(shown.get(0)).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateReachesTheVibrator() {
        handler.vibrate(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void deviceFacts() {
        assertEquals(Runtime.getRuntime().availableProcessors(), handler.getCores());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertArrayEquals(new int[]{metrics.widthPixels, metrics.heightPixels}, handler.getResolution());
        assertTrue(handler.isConnectedToInternet());
        // A null active network counts as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(handler.isConnectedToInternet());
        // Resetting the UI flags and forcing landscape first shows that onResume itself restores
        // sensor portrait and hides the navigation bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        handler.onResume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void crashReportsKeepExceptionsMessagesAndKeyTypes() {
        ICrashlytics crashlytics = handler.getCrashlytics();
        Exception failure = new IllegalStateException("song missing");
        // Each setKey overload must keep its value's type, so 3 comes back as an Integer and 1.5f
        // as a Float; report joins tag and message as "Songs: loaded 3".
        crashlytics.logException(failure);
        crashlytics.report("Songs", "loaded 3");
        crashlytics.setKey("name", "rock");
        crashlytics.setKey("level", 3);
        crashlytics.setKey("speed", 1.5f);
        crashlytics.setKey("online", true);
        crashlytics.setKey("ratio", 0.25d);
        assertTrue(Crashlytics.exceptions.contains(failure));
        assertTrue(Crashlytics.logs.contains("Songs: loaded 3"));
        assertEquals("rock", Crashlytics.keys.get("name"));
        assertEquals(3, Crashlytics.keys.get("level"));
        assertEquals(1.5f, Crashlytics.keys.get("speed"));
        assertEquals(true, Crashlytics.keys.get("online"));
        assertEquals(0.25d, Crashlytics.keys.get("ratio"));
    }

    @Test
    public void trackingLogsOnlyAtInfoLevel() {
        ShadowLog.clear();
        // The log level left by launch suppresses info messages, so nothing is logged until it is
        // raised to LOG_INFO.
        game.trackingHandler.trackScreen("MainMenu");
        assertTrue(ShadowLog.getLogsForTag("Entering ScreenHandler").isEmpty());
        Gdx.app.setLogLevel(Application.LOG_INFO);
        game.trackingHandler.trackScreen("MainMenu");
        game.trackingHandler.trackTiming("load", 20, "songs", "all");
        game.trackingHandler.trackEvent("song", "play");
        assertEquals("MainMenu", ShadowLog.getLogsForTag("Entering ScreenHandler").get(0).msg);
        assertEquals("Category:load Length:20 ms Label:songs Name:all", ShadowLog.getLogsForTag("Timing").get(0).msg);
        assertEquals("Category:song Event:play", ShadowLog.getLogsForTag("EventOcurred").get(0).msg);
    }

    @Test
    public void songListIsOfflineAndUserDataKeepsTheVersion() {
        // The dummy song list provider reports offline, refuses server checks and has no user
        // data; RockUserData stores the version it is given as a string.
        assertFalse(game.songListProvider.isConnectedToInternet());
        assertFalse(game.songListProvider.isAllowedToCheckServer(new Hashtable<String, String>()));
        assertTrue(game.songListProvider.getUserData().isEmpty());
        assertEquals("3", new RockUserData(activity, 3).getData().get("version"));
    }

    @Test
    public void exitFinishesTheActivityAndDestroyDropsIt() {
        handler.onExit();
        assertTrue(activity.isFinishing());
        // The test expects a device query to throw NullPointerException once onDestroy has run.
        handler.onDestroy();
        try {
            handler.getCores();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
