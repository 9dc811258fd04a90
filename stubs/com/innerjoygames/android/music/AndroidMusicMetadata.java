// Stand-in for the game library's Android music metadata reader, handed to the game.
package com.innerjoygames.android.music;

public class AndroidMusicMetadata {
}
