// Stand-in for the ad hub's Google Play request codes.
package com.com.bx.googleplayservices;

public class RequestCodes {
    public static final int REQUEST_LEADERBOARDS = 5001;
    public static final int REQUEST_ALL_LEADERBOARDS = 5002;
    public static final int REQUEST_ACHIEVEMENTS = 5003;
}
