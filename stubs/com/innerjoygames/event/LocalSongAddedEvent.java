// Stand-in for the game library's event for a song picked from the device.
package com.innerjoygames.event;

public class LocalSongAddedEvent {
    public final String name;
    public final String path;
    public final int source;

    public LocalSongAddedEvent(String name, String path, int source) {
        this.name = name;
        this.path = path;
        this.source = source;
    }
}
