/*
 * Hosts the libGDX game MyGame inside a Google Play Games activity and connects it to Android
 * services. onCreate builds the game, wires its handlers, Facebook adapter and rewarded-ad
 * provider, adds the game view and then a hidden +1 button overlay; a failure during game setup
 * finishes the activity. Leaderboard and achievement calls from the game run at once when signed
 * in. Otherwise they set pending flags that onSignInSucceeded consumes and onSignInFailed clears.
 * Activity results, back presses and storage-permission results are routed back into the game,
 * with back keys and permission results posted to the libGDX render thread.
 */
package com.soltarix.guitarkpop;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boxit.BxAds;
import com.boxit.IBxActivity;
import com.boxit.IGooglePlayServices;
import com.boxit.gameNotifications.GameNotificationsManager;
import com.com.bx.googleplayservices.RequestCodes;
import com.com.bx.googleplayservices.Utils;
import com.crashlytics.android.Crashlytics;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.grillgames.MyGame;
import com.grillgames.game.rockhero.CustomConfig;
import com.innerjoygames.BaseGame;
import com.innerjoygames.android.file.AndroidFileDiscover;
import com.innerjoygames.android.integration.facebook.AndroidFacebookAdapter;
import com.innerjoygames.android.music.AndroidMusicMetadata;
import com.innerjoygames.enums.Screens;
import com.innerjoygames.event.LocalSongAddedEvent;
import com.innerjoygames.game.DummyGdxGame;
import com.innerjoygames.integration.IAdsProvider;
import com.innerjoygames.integration.achievements.AchievementsHandler;
import com.innerjoygames.integration.social.FacebookIntegration;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Locale;

public class RockHeroActivity extends BaseGameActivity  implements IGooglePlayServices, IBxActivity {
    /**
     * Passed to the game in onCreate and read in onBackPressed; while true, back presses are
     * posted to the render thread instead of being handled directly.
     */
    private final boolean USE_OLD_BACK_KEY = true;
    /**
     * Set only when write permission is requested without a precheck dialog; the next permission
     * result uses it once and then clears it.
     */
    private RequestPermissionCallback onPermissionRequestCallback;
    /**
     * Holds the most recent permission or message dialog. It gets permission results when no
     * callback is pending, and showDialog dismisses it before replacing it.
     */
    private PermissionRequestDialog permissionDialog;
    private static final int PLUS_ONE_REQUEST_CODE  = 0;
    // The PlusOneButton object
    public PlusOneButton _mPlusOneMediumButton;

    // The URL to +1.  Must be a valid URL.
    String URL = "https://market.android.com/details?id=com.soltarix.guitarkpop";
    /**
     * Stays false until googleServicesShowPlusOne runs; SetGooglePlusOne reads it once during
     * creation, so the button starts hidden.
     */
    public boolean _googlePlayPlusOneVisible = false;

    /**
     * Created in onCreate before the game, which receives it in its constructor; it gets the first
     * chance to handle every activity result.
     */
    private AndroidActivityHandler activityHandler;
    /**
     * Assigned only after the game is built, so a failed onCreate leaves it null, which onDestroy
     * checks for.
     */
    private FacebookIntegration facebook;
    /**
     * Path from the last activity result that carried a RESULT_PATH extra; it becomes a local
     * song.
     */
    private String filePath;

    /**
     * Set by onSignInSucceeded and cleared by onSignInFailed; isGoogleServicesSignedIn needs it
     * together with the base class sign-in state.
     */
    public boolean _googlePlayConnected = false;
    /**
     * Pending requests made while signed out, replayed by onSignInSucceeded; a leaderboard id left
     * at "" means all leaderboards were asked for.
     */
    public boolean _googlePlayLeaderboardRequested = false;
    public boolean _googlePlayAchievementsRequested = false;
    public String _googlePlayLeaderboardRequestedId = "";
    boolean GPGsignedIn = false;
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    /**
     * A placeholder game is set at construction. onCreate replaces it with MyGame, and the
     * activity finishes if building MyGame throws.
     */
    public RockHeroActivity(){
        super();
        this.setGame(new DummyGdxGame());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        GameAnalytics.configureBuild("android 1.0.0");
        GameAnalytics.configureAvailableResourceCurrencies("coins");
        GameAnalytics.initializeWithGameKey(this, "YOUR_GAME_KEY", "YOUR_SECRET_KEY");
        MultiDex.install(getApplicationContext());
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useGLSurfaceView20API18 = true;
        config.useImmersiveMode = true;
        config.hideStatusBar = true;

        // Built first because MyGame takes it in its constructor and onActivityResult consults it
        // later.
        activityHandler = new AndroidActivityHandler(RockHeroActivity.this);
        // Any exception here is logged and the activity finishes, as it cannot run without the game.
        try{

            MyGame game = new MyGame("guitarrockhero",activityHandler, Locale.getDefault().getLanguage(),480, 800,0.8f, CustomConfig.class);
            game.setFileDiscover(new AndroidFileDiscover());
            game.setTrackingHandler(new AndroidTrackingHandler());
            game.useOldBackKey(USE_OLD_BACK_KEY);
            game.setAchievementsHandler(new AchievementsHandler(new AndroidAchievements(this)));
            game.setMusicMetadataHandler(new AndroidMusicMetadata());

            // Must come before initializeView, which builds the render view from getGame(); called
            // any later, the view would wrap the placeholder DummyGdxGame.
            this.setGame(game);

            // Given the saved state first, then kept in the field so lifecycle callbacks, activity
            // results and state saving reach it.
            AndroidFacebookAdapter facebook = new AndroidFacebookAdapter(this);
            facebook.onCreate(savedInstanceState);
            game.setFacebookAdapter(facebook);
            this.facebook = facebook;
            initializeView(savedInstanceState, config);

            game.setSongListProvider(new DummySongListProvider("RockData",0,""));
            // Only the rewarded video path does anything: showing an ad and checking availability
            // delegate to BxAds, and the other hooks are empty. The reward itself arrives through
            // adClosedOnRewarded.
            game.setAdProvider(new IAdsProvider() {
                @Override public void init(){}
                @Override public void onResume(){}
                @Override public void onShow(){}
                @Override public void onHide(){}
                @Override public void onVideoStarted(){ }

                @Override
                public void showVideoReward() {
                    BxAds.BxLog("RockHeroActivity - showVideoReward()");
                    BxAds.ShowRewardedAd();
                }

                @Override
                public boolean isAdAvailable() {
                    BxAds.BxLog("RockHeroActivity - isAdAvailable(): " + BxAds.IsRewardedAdAvailableToShow());
                    return BxAds.IsRewardedAdAvailableToShow();
                }
            });

            // From here on libGDX logs only errors.
            Gdx.app.setLogLevel(Application.LOG_ERROR);
            printKeyHash(this);
        }
        catch (Exception e){
            Log.e("Error initializing: ", e.toString());
            finish();
            return;
        }

        // The availability check runs before canUseServices is consulted, both here and in the
        // sign-in methods.
        Utils.checkAvaiability(this);

        if(Utils.canUseServices()){
            // Request all Google Play clients
            setRequestedClients(7);
        }

        enableDebugLog(true);
        BxAds.Init(this,1,2,0,0,0);
        // Remove all the notification messages present
		NotificationManager notificationManager = (NotificationManager)
        getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Runs after initializeView, so the +1 overlay is added on top of the game view.
        SetGooglePlusOne();
    }
    //
    //###### This method is used to set the google plus one #################
    void SetGooglePlusOne(){


        // Create a RelativeLayout in which to embed the +1 button.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Setup the RelativeLayout's LayoutParams.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the overlay to the top-left corner; the same params are used for the inflated view
        // and for the overlay holding it.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate our UI from its XML layout description.
        View contentView = inflater.inflate(R.layout.fragment_main, null);

        relativeLayout.addView(contentView, relativeLayoutParams);

        // The button is part of the window only after this call, so the findViewById lookup has to
        // come after it.
        addContentView(relativeLayout, relativeLayoutParams);


        // Find the PlusOneButton
        _mPlusOneMediumButton = findViewById(R.id.plus_one_medium_button);
        // Initialize the +1 button and keep it hidden unless requested.
        _mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        if(!_googlePlayPlusOneVisible)
        {
            _mPlusOneMediumButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Wraps the libGDX view in a RelativeLayout that fills the window and keeps the screen on
     * while it is shown.
     */
    private void initializeView(Bundle savedInstanceState, AndroidApplicationConfiguration config) {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setKeepScreenOn(true);

        View gameView = initializeForView(getGame(), config);
        layout.addView(gameView);

        addContentView(layout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout plusOneLayout = new RelativeLayout(this);
        View plusOneButton = null;
        if(plusOneButton!=null) {
            plusOneLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            plusOneLayout.addView(plusOneButton);
            activityHandler.setPlusOneButtonView(plusOneLayout);
            layout.addView(plusOneLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGame().resume();
        activityHandler.onResume();
        facebook.onResume();
        // The +1 button is initialized again on each resume, as the show and hide methods also do.
        _mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        BxAds.OnResume();
        // Pairs with onPause, which starts the game notifications service each time the player
        // leaves.
        BxAds.ClearGameNotifications();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGame().pause();
        facebook.onPause();
        BxAds.OnPause();
        GameNotificationsManager.InitGameNotificationsService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        facebook.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(facebook!=null){
            facebook.onDestroy();
        }
    }

    @Override
    public void adClosed() {

    }

    @Override
    public void adClosedOnLoaded() {
        BxAds.BxLog("RockHeroActivity - adClosedOnLoaded()");
    }

    @Override
    public void adClosedOnRewarded() {
        // Grants the game its rewarded-video coins.
        getGame().addCoinsFromRewardedVideo();
    }

    /**
     * True only when the base class reports a sign-in and onSignInSucceeded has run since the last
     * failure.
     */
    @Override
    public boolean isGoogleServicesSignedIn() {
        BxAds.BxLog("isGoogleServicesSignedIn() - this.isSignedIn():" +this.isSignedIn() + " - _googlePlayConnected: " + _googlePlayConnected);
        if(this.isSignedIn() && _googlePlayConnected){
            return true;
        }else{
            return false;
        }
    }

    /**
     * When signed out, the id is stored so onSignInSucceeded can open this leaderboard after
     * sign-in. If services cannot be used, the request stays pending without a sign-in attempt.
     */
    @Override
    public void googleServicesShowLeaderboard(String leaderboardId) {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesShowLeaderboard()");

        if(isGoogleServicesSignedIn()){
            this.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), leaderboardId), RequestCodes.REQUEST_LEADERBOARDS);
        }
        else{
           _googlePlayLeaderboardRequested = true;
           _googlePlayLeaderboardRequestedId = leaderboardId;
           if(Utils.canUseServices()){
            	beginUserInitiatedSignIn();
           }
        }

    }

    /**
     * Works like googleServicesShowLeaderboard but leaves the stored id untouched; while it is
     * still "", onSignInSucceeded opens the list of all leaderboards.
     */
    @Override
    public void googleServicesShowLeaderboards() {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesShowLeaderboards()");

        if(isGoogleServicesSignedIn()){
            this.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RequestCodes.REQUEST_ALL_LEADERBOARDS);
        }
        else{
            _googlePlayLeaderboardRequested = true;
            if(Utils.canUseServices()){
            	beginUserInitiatedSignIn();
            }
        }
    }

    /**
     * When signed out, the score is dropped rather than queued, and only a sign-in is started.
     */
    @Override
    public void googleServicesSubmitScore(String leaderboardId, long score) {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesSubmitScore()");
        if(isGoogleServicesSignedIn()) {
            Games.Leaderboards.submitScore(getApiClient(), leaderboardId, score);
        }else
        {
        	googleServicesSignIn();
        }
    }

    /**
     * When signed out, flags the request and starts sign-in; googleServicesSignIn itself checks
     * canUseServices.
     */
    @Override
    public void googleServicesShowAchievements() {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesShowAchievements()");
        if (isGoogleServicesSignedIn()) {
            this.startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RequestCodes.REQUEST_ACHIEVEMENTS);
        }
        else{
            _googlePlayAchievementsRequested = true;
            googleServicesSignIn();
        }
    }

    /**
     * Ignored while signed out; nothing is retried after a later sign-in.
     */
    @Override
    public void googleServicesUnlockAchievement(String achievementId) {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesUnlockAchievement()");

        if(isGoogleServicesSignedIn()) {
            Games.Achievements.unlock(getApiClient(), achievementId);
        }

    }

    /**
     * Same rule as unlocking: while signed out the increment is lost.
     */
    @Override
    public void googleServicesUnlockIncrementalAchievement(String achievementId, int increment) {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesUnlockIncrementalAchievement()");

        if(isGoogleServicesSignedIn()) {
            Games.Achievements.increment(getApiClient(), achievementId, increment);
        }

    }

    @Override
    public void googleServicesSignIn() {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesSignIn()");
        if(Utils.canUseServices()) {
            BxAds.BxLog("googleServicesSignIn() - Can use Utils services");
            beginUserInitiatedSignIn();
        }
    }

    /**
     * Show and hide both initialize the button again, then set the flag and the visibility.
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    @Override
    public void googleServicesShowPlusOne() {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesShowPlusOne()");
        _mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        _googlePlayPlusOneVisible = true;
        _mPlusOneMediumButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void googleServicesHidePlusOne() {
        Gdx.app.log("RockHero","RockHeroActivity - googleServicesHidePlusOne()");
        _mPlusOneMediumButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        _googlePlayPlusOneVisible = false;
        _mPlusOneMediumButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Drops every pending request, so a later successful sign-in opens nothing, and then calls
     * enableGPG.
     */
    @Override
    public void onSignInFailed(){
        Gdx.app.log("RockHero","RockHeroActivity - onSignInFailed()");

        this._googlePlayConnected = false;
        this._googlePlayLeaderboardRequested = false;
        this._googlePlayAchievementsRequested = false;
        this._googlePlayLeaderboardRequestedId = "";
        this.enableGPG();

    }
    /**
     * A leaderboard request wins over an achievements one, so only one screen opens per sign-in. A
     * pending achievements flag stays set if a leaderboard was also requested. Example: a stored
     * id "lb1" opens that board, while an id still at "" opens the list of all boards.
     */
    @Override
    public void onSignInSucceeded(){
        Gdx.app.log("RockHero","RockHeroActivity - onSignInSucceeded()");
        _googlePlayConnected = true;

        // Show the screen that was requested before signing in
        if(_googlePlayLeaderboardRequested){
            if(_googlePlayLeaderboardRequestedId!=""){
                this.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), _googlePlayLeaderboardRequestedId), RequestCodes.REQUEST_LEADERBOARDS);
            }
            else{
                this.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RequestCodes.REQUEST_ALL_LEADERBOARDS);
            }

            _googlePlayLeaderboardRequested = false;
            _googlePlayLeaderboardRequestedId = "";
        }
        else if (this._googlePlayAchievementsRequested){
            this.startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RequestCodes.REQUEST_ACHIEVEMENTS);
            _googlePlayAchievementsRequested = false;
        }


    }
    @Override
    public void enableGPG(){
        // Only logs and defers to the base class; onSignInFailed calls it after clearing the
        // pending state.
        Log.v("RockHero","BaseGameActivity - enableGPG()");
        super.enableGPG();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler gets the result first. Only when it returns false is the result passed to
        // the Facebook adapter and checked for a RESULT_PATH extra naming a chosen song file.
        if(!activityHandler.onActivityResult(requestCode,resultCode,data)){
            if(facebook!=null){
                if(facebook instanceof AndroidFacebookAdapter){
                    ((AndroidFacebookAdapter)facebook).onActivityResult(requestCode,resultCode,data);
                }
            }
            if(resultCode == RESULT_OK && data!= null){
                filePath = data.getStringExtra("RESULT_PATH");
                if(filePath!=null){
                    File f= new File(filePath);
                    // Song name is the file name, cut to 64 characters
                    String name = f.getName().substring(0, (f.getName().length()<64)?f.getName().length():64);
                    // Example: /music/song.mp3 gives the name song.mp3, with the extension kept; a
                    // 70-character file name keeps only its first 64 characters.
                    LocalSongAddedEvent songEvent = new LocalSongAddedEvent(name,filePath, 0);
                    getGame().publish(songEvent);

                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        BaseGame game = getGame();
        // Ignored on the LOADING and GAME screens. Elsewhere, with USE_OLD_BACK_KEY true, the
        // game's handler runs on the libGDX render thread through postRunnable rather than on the
        // UI thread.
        if(game.actualScreen!= Screens.LOADING && game.actualScreen!=Screens.GAME) {
            if (USE_OLD_BACK_KEY) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        getGame().onBackKeyPressed();
                    }
                });
            } else {
                getGame().onBackKeyPressed();
            }
        }
    }

    /**
     * Both onSaveInstanceState overloads go through here, so the Facebook adapter saves its state
     * whichever one the system calls, and always before the superclass does.
     */
    private void saveInstanceState(Bundle state) {
        if (facebook!=null) {
            if (facebook instanceof AndroidFacebookAdapter) {
                ((AndroidFacebookAdapter) facebook).onSaveInstanceState(state);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        saveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public boolean hasWritePermission() {
        // Below Android 6.0 (API 23) permissions are granted at install, so only newer versions
        // are checked at runtime.
        return  Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void checkPermissions(String message, final Runnable onAccept, final Runnable onCancel, boolean precheck) {

            // Runs onAccept at once when write access is already held. Otherwise the activity is
            // set not to finish on outside touches and a request begins.
            if(!hasWritePermission()){
                this.setFinishOnTouchOutside(false);
                requestPermission(message,onAccept, onCancel, precheck);
            }
            else{
                onAccept.run();
            }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void requestPermission(final String message,final Runnable onAccept,final Runnable onCancel, final boolean precheck){
        // Without precheck, the system dialog appears at once and its result returns through
        // onRequestPermissionsResult to the stored callback. With precheck, an explanatory dialog
        // shows the message first and its buttons run onAccept or onCancel; no callback is stored,
        // so results then go to that dialog.
        if(!precheck) {
            onPermissionRequestCallback = new RequestPermissionCallback(onAccept, onCancel);
            // Read permission is asked together with write, under the code that
            // RequestPermissionCallback matches.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionRequestDialog.REQUEST_WRITE_STORAGE);

        }else{
                permissionDialog = new PermissionRequestDialog(this,message,true);
                permissionDialog.setActions(new Runnable() {
                    @Override
                    public void run() {
                        onAccept.run();
                    }
                }, new Runnable(){

                    @Override
                    public void run() {
                        onCancel.run();
                    }
                });

                permissionDialog.show(getFragmentManager(), "REQUEST_PERMISSION");
        }

    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showDialog(String title, String message, final Runnable onAccept){
        // Replaces any open dialog instead of stacking a second one, and the new dialog has no
        // cancel action. It is stored in permissionDialog, so later permission results reach it
        // when no callback is pending.
        if(permissionDialog!=null){
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        permissionDialog = new PermissionRequestDialog(this,title,message,false);
        permissionDialog.setActions(onAccept, null);
        permissionDialog.show(getFragmentManager(), "REQUEST_PERMISSION");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // The system delivers this on the UI thread. The work is posted to the render thread,
        // where the stored callback is used once and cleared, or else the current dialog handles
        // the result.
        Gdx.app.log("RockHeroActivity", "Requesting permission popup");
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (onPermissionRequestCallback != null) {
                    Gdx.app.log("RockHeroActivity", "Calling onRequestPermissionResult.");
                    onPermissionRequestCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    onPermissionRequestCallback = null;
                } else if (permissionDialog != null) {
                    permissionDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        });

    }
}
