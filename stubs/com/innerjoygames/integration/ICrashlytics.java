// Stand-in for the game library's crash-report interface.
package com.innerjoygames.integration;

public interface ICrashlytics {
    void logException(Exception excep);
    void report(String tag, String message);
    void setKey(String key, String value);
    void setKey(String key, int value);
    void setKey(String key, float value);
    void setKey(String key, boolean value);
    void setKey(String key, double value);
}
