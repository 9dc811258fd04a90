// Stand-in for the game's achievements: the seven that the launcher maps.
package com.grillgames.enums;

public enum enumAchievements {
    onEasySongsCompleted, onNormalSongsCompleted, onHardSongsCompleted, onAllSongsWithThreeStarsCompleted,
    onAllSongsWithAllNotesCompleted, onDownloadSongFromInternet, onDownload3SongsFromInternet
}
