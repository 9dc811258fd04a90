package com.soltarix.guitarkpop;

import static org.junit.Assert.*;

import android.view.View;

import com.boxit.BxAds;
import com.grillgames.MyGame;
import com.innerjoygames.enums.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startWiresTheGameAndForwardsTheLifecycle() {
        ActivityController<RockHeroActivity> controller = Robolectric.buildActivity(RockHeroActivity.class).setup();
        RockHeroActivity activity = controller.get();
        MyGame game = (MyGame) activity.getGame();
        assertTrue(game.getActivityHandler() instanceof AndroidActivityHandler);
        assertTrue(game.songListProvider instanceof DummySongListProvider);
        assertTrue(game.trackingHandler instanceof AndroidTrackingHandler);
        assertNotNull(game.achievementsHandler);
        assertSame(game, com.badlogic.gdx.Gdx.app.getApplicationListener());
        assertSame(activity._mPlusOneMediumButton, activity.findViewById(R.id.plus_one_medium_button));
        assertEquals(View.INVISIBLE, activity._mPlusOneMediumButton.getVisibility());
        assertTrue(game.getAdProvider().isAdAvailable());
        controller.pause();
        assertTrue(game.paused);
        assertTrue(BxAds.paused);
        controller.resume();
        assertFalse(game.paused);
        assertEquals(Screens.LOADING, game.actualScreen);
        game.getActivityHandler().afterFirstLoading();
        assertTrue(BxAds.loaded);
        assertEquals(Screens.MAIN_MENU, game.actualScreen);
        controller.pause().stop().destroy();
    }
}
