// Stand-in for the game library's placeholder game, set before the real one is built.
package com.innerjoygames.game;

import com.innerjoygames.BaseGame;

public class DummyGdxGame extends BaseGame {
}
