// Stand-in for the game library's Facebook interface: the lifecycle calls the launcher forwards.
package com.innerjoygames.integration.social;

public interface FacebookIntegration {
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
