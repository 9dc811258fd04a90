// Stand-in for the game library's base game: it keeps what the launcher tells it, for tests to read.
package com.innerjoygames;

import com.badlogic.gdx.Game;
import com.grillgames.game.external.AbstractSongListProvider;
import com.innerjoygames.android.file.AndroidFileDiscover;
import com.innerjoygames.android.music.AndroidMusicMetadata;
import com.innerjoygames.enums.Screens;
import com.innerjoygames.integration.IAdsProvider;
import com.innerjoygames.integration.achievements.AchievementsHandler;
import com.innerjoygames.integration.social.FacebookIntegration;
import com.innerjoygames.tracking.TrackingHandler;

import java.util.ArrayList;
import java.util.List;

public class BaseGame extends Game {
    public static BaseGame instance;

    public Screens actualScreen = Screens.LOADING;
    public final List<Object> events = new ArrayList<Object>();
    public boolean showingAd, oldBackKey, paused;
    public int coins, adDisplayEnds, rewardedVideoFails, backKeyPresses;
    public AndroidFileDiscover fileDiscover;
    public TrackingHandler trackingHandler;
    public AchievementsHandler achievementsHandler;
    public AndroidMusicMetadata musicMetadata;
    public FacebookIntegration facebook;
    public AbstractSongListProvider songListProvider;
    private IAdsProvider adProvider;

    public BaseGame() {
        instance = this;
    }

    @Override public void create() { }
    @Override public void pause() { paused = true; super.pause(); }
    @Override public void resume() { paused = false; super.resume(); }

    public boolean isOnGame() { return actualScreen == Screens.GAME; }
    public void showMainMenu() { actualScreen = Screens.MAIN_MENU; }
    public void setShowingAd(boolean showingAd) { this.showingAd = showingAd; }
    public void onAdDisplayEnd() { adDisplayEnds++; showingAd = false; }
    public void addCoinsFromRewardedVideo() { coins += 50; }
    public void showMessageRewardedVideoFail() { rewardedVideoFails++; }
    public void publish(Object event) { events.add(event); }
    public void onBackKeyPressed() { backKeyPresses++; }
    public void useOldBackKey(boolean oldBackKey) { this.oldBackKey = oldBackKey; }

    public void setFileDiscover(AndroidFileDiscover fileDiscover) { this.fileDiscover = fileDiscover; }
    public void setTrackingHandler(TrackingHandler trackingHandler) { this.trackingHandler = trackingHandler; }
    public void setAchievementsHandler(AchievementsHandler achievementsHandler) { this.achievementsHandler = achievementsHandler; }
    public void setMusicMetadataHandler(AndroidMusicMetadata musicMetadata) { this.musicMetadata = musicMetadata; }
    public void setFacebookAdapter(FacebookIntegration facebook) { this.facebook = facebook; }
    public void setSongListProvider(AbstractSongListProvider songListProvider) { this.songListProvider = songListProvider; }
    public void setAdProvider(IAdsProvider adProvider) { this.adProvider = adProvider; }
    public IAdsProvider getAdProvider() { return adProvider; }
}
