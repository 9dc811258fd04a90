// Stand-in for the Google Play Games API: screens are intents, scores and achievements go to the client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final AchievementsApi Achievements = new AchievementsApi();

    public static class LeaderboardsApi {
        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        /**
         * Keeps the highest score per leaderboard in the client, while the real API sends it to
         * Play Games, where a leaderboard may rank lower scores first.
         */
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = client.bestScores.get(leaderboardId);
            if (best == null || score > best) client.bestScores.put(leaderboardId, score);
        }
    }

    public static class AchievementsApi {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public void unlock(GoogleApiClient client, String achievementId) {
            client.unlocked.add(achievementId);
        }

        public void increment(GoogleApiClient client, String achievementId, int steps) {
            Integer done = client.increments.get(achievementId);
            client.increments.put(achievementId, (done == null ? 0 : done) + steps);
        }
    }
}
