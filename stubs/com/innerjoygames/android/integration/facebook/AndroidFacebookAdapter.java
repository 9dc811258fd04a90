// Stand-in for the game library's adapter to the Facebook SDK: it keeps the request of the last
// activity result that reached it in the saved bundle and reads it back.
package com.innerjoygames.android.integration.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.innerjoygames.integration.social.FacebookIntegration;

public class AndroidFacebookAdapter implements FacebookIntegration {
    private static final String PENDING_REQUEST = "facebook_pending_request";
    public int pendingRequest = -1;
    public String state = "created";

    public AndroidFacebookAdapter(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) pendingRequest = savedInstanceState.getInt(PENDING_REQUEST, -1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        pendingRequest = requestCode;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PENDING_REQUEST, pendingRequest);
    }

    @Override public void onResume() { state = "resumed"; }
    @Override public void onPause() { state = "paused"; }
    @Override public void onStop() { state = "stopped"; }
    @Override public void onDestroy() { state = "destroyed"; }
}
