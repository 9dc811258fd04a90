// Stand-in for the game's song list source; the launcher's DummySongListProvider fills it in.
package com.grillgames.game.external;

import java.util.Hashtable;

public abstract class AbstractSongListProvider {
    protected final String saveSongsDir;
    protected final int versionNumber;
    protected final String tabsServerUrl;

    public AbstractSongListProvider(String saveSongsDir, int versionNumber, String tabsServerUrl) {
        this.saveSongsDir = saveSongsDir;
        this.versionNumber = versionNumber;
        this.tabsServerUrl = tabsServerUrl;
    }

    public abstract Hashtable<String, String> getUserData();

    public abstract void updateSongList();

    public abstract boolean isConnectedToInternet();

    public abstract boolean isAllowedToCheckServer(Hashtable<String, String> serverValues);
}
