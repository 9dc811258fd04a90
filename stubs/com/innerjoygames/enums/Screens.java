// Stand-in for the game library's screens: the three the launcher checks.
package com.innerjoygames.enums;

public enum Screens { LOADING, MAIN_MENU, GAME }
