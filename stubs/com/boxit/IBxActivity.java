// Stand-in for the ad hub's callbacks to its activity.
package com.boxit;

public interface IBxActivity {
    void adClosed();
    void adClosedOnLoaded();
    void adClosedOnRewarded();
}
