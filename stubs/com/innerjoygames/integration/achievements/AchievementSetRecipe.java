// Stand-in for the game library's recipe that builds an achievement set.
package com.innerjoygames.integration.achievements;

public interface AchievementSetRecipe {
    AchievementSet build();
}
