// Stand-in for the Google Play Games sign-in helper activity, a plain sign-in stand-in: a sign-in
// succeeds when clients were requested and fails when none were.
package com.google.example.games.basegameutils;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.innerjoygames.android.activity.AbstractGameActivity;

public abstract class BaseGameActivity extends AbstractGameActivity {
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private int requestedClients;
    private boolean debugLog, signedIn;

    public void setRequestedClients(int requestedClients) { this.requestedClients = requestedClients; }

    public void enableDebugLog(boolean enabled) { debugLog = enabled; }

    public boolean isSignedIn() { return signedIn; }

    public GoogleApiClient getApiClient() { return apiClient; }

    public void beginUserInitiatedSignIn() {
        if (debugLog) Log.d("BaseGameActivity", "sign-in with clients " + requestedClients);
        signedIn = requestedClients != 0;
        if (signedIn) onSignInSucceeded();
        else onSignInFailed();
    }

    public void enableGPG() { }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
