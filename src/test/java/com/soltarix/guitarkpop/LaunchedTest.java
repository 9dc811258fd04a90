/*
 * Base for the Robolectric tests: launch runs RockHeroActivity through create, start and resume
 * and exposes the activity, its MyGame and the game's activity handler to subclasses; idle runs
 * work posted to the main looper, which tests call before checking posted toasts, dialogs or
 * callbacks.
 */
package com.soltarix.guitarkpop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.grillgames.MyGame;
import com.innerjoygames.integration.IActivityHandler;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches RockHeroActivity as the host does; tests then play the game's part through its handler. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedTest {
    protected ActivityController<RockHeroActivity> controller;
    protected RockHeroActivity activity;
    protected MyGame game;
    protected IActivityHandler handler;

    protected void launch() {
        controller = Robolectric.buildActivity(RockHeroActivity.class).setup();
        activity = controller.get();
        game = (MyGame) activity.getGame();
        handler = game.getActivityHandler();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
