// Stand-in for the game library's achievement set: an action under each achievement name.
package com.innerjoygames.integration.achievements;

import java.util.HashMap;
import java.util.Map;

public class AchievementSet {
    private final Map<String, Runnable> actions = new HashMap<String, Runnable>();

    public void register(String name, Runnable action) {
        actions.put(name, action);
    }

    public void run(String name) {
        Runnable action = actions.get(name);
        if (action != null) action.run();
    }
}
