// Stand-in for the game's configuration class, handed to MyGame.
package com.grillgames.game.rockhero;

public class CustomConfig {
}
