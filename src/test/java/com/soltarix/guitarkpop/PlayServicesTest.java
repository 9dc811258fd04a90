/*
 * Checks the Google Play games bridge: sign-in, leaderboards, achievements, score submission and
 * the +1 button. Tests that need play services install a package named com.google.android.gms into
 * the shadow package manager before launching; without it nothing signs in. Screens open through
 * startActivityForResult, so the checks read the next started-for-result intent and compare its
 * request code with RequestCodes.
 */
package com.soltarix.guitarkpop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.com.bx.googleplayservices.RequestCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.grillgames.enums.enumAchievements;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PlayServicesTest extends LaunchedTest {
    /**
     * The install has to come before launch, which is what builds the activity.
     */
    private void launchWithPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
        launch();
    }

    private void assertOpened(String action, int requestCode) {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, opened.intent.getAction());
        assertEquals(requestCode, opened.requestCode);
    }

    @Test
    public void leaderboardOpensAfterSignInAndScoresReachIt() {
        launchWithPlayServices();
        handler.showScoreLoop(120);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("YOUR_LEADERBOARD_ID", opened.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertEquals(RequestCodes.REQUEST_LEADERBOARDS, opened.requestCode);
        handler.submitScoreIfConnected(120);
        idle();
        assertEquals(activity.getString(R.string.score_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals(Long.valueOf(120), activity.getApiClient().bestScores.get("YOUR_LEADERBOARD_ID"));
        handler.onLeaderBoardsPressed();
        assertOpened("com.google.android.gms.games.VIEW_LEADERBOARDS", RequestCodes.REQUEST_ALL_LEADERBOARDS);
    }

    @Test
    public void scoreSubmittedSignedOutOnlySignsIn() {
        launchWithPlayServices();
        handler.submitScoreIfConnected(50);
        assertTrue(activity.getApiClient().bestScores.isEmpty());
        assertTrue(activity.isGoogleServicesSignedIn());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void offlineLeaderboardsScoresAndAchievementsDoNothing() {
        launchWithPlayServices();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        handler.showScoreLoop(10);
        handler.onLeaderBoardsPressed();
        handler.onAchievementsPressed();
        handler.submitScoreIfConnected(10);
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isGoogleServicesSignedIn());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void everyReportedAchievementIsUnlockedOnceSignedIn() {
        launchWithPlayServices();
        handler.onAchievementsPressed();
        assertOpened("com.google.android.gms.games.VIEW_ACHIEVEMENTS", RequestCodes.REQUEST_ACHIEVEMENTS);
        GoogleApiClient client = activity.getApiClient();
        for (enumAchievements achievement : enumAchievements.values()) {
            game.achievementsHandler.unlock(achievement);
            assertTrue(client.unlocked.contains("YOUR_ACHIEVEMENT_ID_" + (achievement.ordinal() + 1)));
        }
        assertEquals(7, client.unlocked.size());
        activity.googleServicesUnlockIncrementalAchievement("YOUR_ACHIEVEMENT_ID_8", 2);
        activity.googleServicesUnlockIncrementalAchievement("YOUR_ACHIEVEMENT_ID_8", 3);
        assertEquals(Integer.valueOf(5), client.increments.get("YOUR_ACHIEVEMENT_ID_8"));
    }

    @Test
    public void withoutPlayServicesNothingSignsInAndNothingIsRecorded() {
        launch();
        game.achievementsHandler.unlock(enumAchievements.onEasySongsCompleted);
        activity.googleServicesUnlockIncrementalAchievement("YOUR_ACHIEVEMENT_ID_8", 2);
        handler.onAchievementsPressed();
        assertFalse(activity.isGoogleServicesSignedIn());
        assertTrue(activity.getApiClient().unlocked.isEmpty());
        assertTrue(activity.getApiClient().increments.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void signInOpensEachPendingScreenOnce() {
        launch();
        activity.googleServicesShowLeaderboards();
        activity.googleServicesShowAchievements();
        activity.onSignInSucceeded();
        assertOpened("com.google.android.gms.games.VIEW_LEADERBOARDS", RequestCodes.REQUEST_ALL_LEADERBOARDS);
        activity.onSignInSucceeded();
        assertOpened("com.google.android.gms.games.VIEW_ACHIEVEMENTS", RequestCodes.REQUEST_ACHIEVEMENTS);
        activity.onSignInSucceeded();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void failedSignInClearsPendingRequests() {
        launch();
        activity.googleServicesShowLeaderboard("board");
        activity.googleServicesShowAchievements();
        activity.beginUserInitiatedSignIn();
        assertFalse(activity.isGoogleServicesSignedIn());
        activity.onSignInSucceeded();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void plusOneButtonShowsAndHidesAndIgnoresPlacementWithoutAView() {
        launch();
        View button = activity.findViewById(R.id.plus_one_medium_button);
        handler.showPlusOne();
        assertEquals(View.VISIBLE, button.getVisibility());
        handler.hidePlusOne();
        assertEquals(View.INVISIBLE, button.getVisibility());
        handler.setPlusOneButtonX(40f);
        handler.setPlusOneButtonScale(2f);
        assertEquals(0f, button.getX(), 0f);
        assertEquals(1f, button.getScaleX(), 0f);
    }
}
