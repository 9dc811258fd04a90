// Stand-in for the game library's tracking interface.
package com.innerjoygames.tracking;

public interface TrackingHandler {
    void trackScreen(String screen);
    void trackTiming(String category, long millis);
    void trackTiming(String category, long millis, String label, String name);
    void trackEvent(String category, String action, String label, String value);
    void trackEvent(String category, String action);
}
