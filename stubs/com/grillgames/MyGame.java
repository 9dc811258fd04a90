// Stand-in for the hosted game: it keeps the launcher's IActivityHandler, through which tests play its part.
package com.grillgames;

import com.innerjoygames.BaseGame;
import com.innerjoygames.integration.IActivityHandler;

public class MyGame extends BaseGame {
    private final IActivityHandler activityHandler;

    public MyGame(String name, IActivityHandler activityHandler, String language, int width, int height,
                  float scale, Class<?> config) {
        this.activityHandler = activityHandler;
    }

    public IActivityHandler getActivityHandler() { return activityHandler; }
}
