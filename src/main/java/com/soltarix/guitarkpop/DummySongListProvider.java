/*
 * Offline song-list provider. It passes its constructor arguments to the base class but never
 * updates the list. It reports no connection, refuses every server check, and returns a new empty
 * user-data table on each call.
 */
package com.soltarix.guitarkpop;

import com.grillgames.game.external.AbstractSongListProvider;

import java.util.Hashtable;

public class DummySongListProvider extends AbstractSongListProvider {

	public DummySongListProvider(String saveSongsDir, int versionNumber,
			String tabsServerUrl) {
		super(saveSongsDir, versionNumber, tabsServerUrl);
	}

	@Override
	public Hashtable<String, String> getUserData() {
		return new Hashtable<String, String>();
	}

	@Override
	public void updateSongList() {
		
	}

	@Override
	public boolean isConnectedToInternet() {
		return false;
	}

	@Override
	public boolean isAllowedToCheckServer(Hashtable<String, String> serverValues) {
		return false;
	}

}
