/*
 * Checks what launching RockHeroActivity wires into the game, such as the handler, song list and
 * tracking types, Gdx.app's listener, a hidden +1 button and an available ad. Pause, resume and
 * destroy must reach the game, BxAds and the Facebook adapter. Finishing the first load must load
 * BxAds and move from LOADING to MAIN_MENU.
 */
package com.soltarix.guitarkpop;

import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.Gdx;
import com.boxit.BxAds;
import com.innerjoygames.android.integration.facebook.AndroidFacebookAdapter;
import com.innerjoygames.enums.Screens;

import org.junit.Test;

public class StartTest extends LaunchedTest {
    @Test
    public void startWiresTheGameAndForwardsTheLifecycle() {
        launch();
        assertTrue(handler instanceof AndroidActivityHandler);
        assertTrue(game.songListProvider instanceof DummySongListProvider);
        assertTrue(game.trackingHandler instanceof AndroidTrackingHandler);
        assertNotNull(game.achievementsHandler);
        assertNotNull(game.facebook);
        assertSame(game, Gdx.app.getApplicationListener());
        assertSame(activity._mPlusOneMediumButton, activity.findViewById(R.id.plus_one_medium_button));
        assertEquals(View.INVISIBLE, activity._mPlusOneMediumButton.getVisibility());
        assertTrue(game.getAdProvider().isAdAvailable());
        controller.pause();
        assertTrue(game.paused);
        assertTrue(BxAds.paused);
        controller.resume();
        assertFalse(game.paused);
        controller.pause().stop().destroy();
        assertEquals("destroyed", ((AndroidFacebookAdapter) game.facebook).state);
    }

    @Test
    public void firstLoadingShowsTheMainMenu() {
        launch();
        assertEquals(Screens.LOADING, game.actualScreen);
        // Cleared first so the assertion shows that afterFirstLoading sets it.
        BxAds.loaded = false;
        handler.afterFirstLoading();
        assertTrue(BxAds.loaded);
        assertEquals(Screens.MAIN_MENU, game.actualScreen);
    }
}
