// Stand-in for the game library's achievements handler: the game reports an achievement here.
package com.innerjoygames.integration.achievements;

public class AchievementsHandler {
    private final AchievementSet set;

    public AchievementsHandler(AchievementSetRecipe recipe) {
        this.set = recipe.build();
    }

    public void unlock(Enum<?> achievement) {
        set.run(achievement.name());
    }
}
