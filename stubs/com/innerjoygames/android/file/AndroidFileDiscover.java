// Stand-in for the game library's Android file discovery, handed to the game.
package com.innerjoygames.android.file;

public class AndroidFileDiscover {
}
