/*
 * Bridges the platform-neutral game core to Android through IActivityHandler. Each method forwards
 * to the held AbstractGameActivity, an Android system service or BxAds, covering exits, vibration,
 * toasts, store links, file picking, permissions, banners, leaderboards and achievements. The
 * leaderboard, achievement and score-submit calls first check isConnectedToInternet() and do
 * nothing when offline. The permission and dialog calls cast the activity to RockHeroActivity, so
 * they need that subclass. onDestroy() clears the activity, and every activity-using method
 * depends on it being set.
 */
package com.soltarix.guitarkpop;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.boxit.BxAds;
import com.innerjoygames.BaseGame;
import com.innerjoygames.android.activity.AbstractGameActivity;
import com.innerjoygames.android.net.Utils;
import com.innerjoygames.integration.IActivityHandler;
import com.innerjoygames.integration.ICrashlytics;

public class AndroidActivityHandler implements IActivityHandler {
	private static final String TAG="AndroidActivityHandler";
	/**
	 * One id is used both to show and to submit scores, so both always target the same board.
	 */
	private String leaderboardId="YOUR_LEADERBOARD_ID";
	private AbstractGameActivity activity;
	/**
	 * Read and written only inside the UI-thread runnable in showToast, so only one thread ever
	 * touches it.
	 */
	private Toast lastToast=null;
	private ICrashlytics crashlyticsImpl;
	/**
	 * Stays null until setPlusOneButtonView is called. Until then the position and scale setters
	 * do nothing.
	 */
	private RelativeLayout plusOneButtonView;
	
	
	public AndroidActivityHandler(AbstractGameActivity androidActivity){
		this.activity = androidActivity;
		// Created once per handler; getCrashlytics returns this same instance.
		this.crashlyticsImpl = new CrashlyticsImpl();
	}
	
    
	

	@Override
	public void onExit() {
		Gdx.app.log("Activity", "Saliendo desde la actividad de android!");
		Gdx.app.exit();
	}



	@Override
	public void vibrate(long timeInMilis) {
		// The vibrator service is looked up on every call, and the duration is passed through in
		// milliseconds.
		Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(timeInMilis);
	}	
	
	@Override
	public void onMesageClick() {
		
	}
	
	@Override
	public void onMoreGamesClick() {
		BaseGame.instance.setShowingAd(true);	    
		Intent browserIntent =  new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
		activity.startActivity(browserIntent);
	}
	

    
    @Override
    public void showScoreLoop(int score)
    {
    	// The score argument is not used. This only opens the leaderboard, and only when online.
    	if (isConnectedToInternet()){
    		BxAds.ShowLeaderboard(leaderboardId);
    	}
    }
    
    
    
	@Override
	public void submitScoreIfConnected(int score) {
		if(isConnectedToInternet()){
			// The toast is shown before the submit call, so it appears whether or not the
			// submission later succeeds.
			showToast(activity.getString(R.string.score_submitted));
			BxAds.SubmitScore(leaderboardId,score);
		}
	}



	@Override
	public void showToast(final String message) {
		// Captured before posting, so the toast is built with the application context rather than
		// the activity.
		final Context context = activity
				.getApplicationContext();
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Cancelling the previous toast stops rapid messages from queueing behind each
				// other. On the first call there is nothing to cancel.
				if (lastToast != null) {
					lastToast.cancel();
				}

				Toast currentToast = Toast.makeText(context,
						message, Toast.LENGTH_SHORT);
				currentToast.show();
				lastToast = currentToast;
			}
		});
	}



	
	@Override
	public void onAchievementsPressed() {
		if (isConnectedToInternet()){
			BxAds.ShowAchievements();
		}
	}



	@Override
	public void onLeaderBoardsPressed() {
		if (isConnectedToInternet()){
			BxAds.ShowLeaderboards();
		}
	}


	
	@Override
	public void onRateClick() {
		final String appPackageName = activity
				.getApplicationContext().getPackageName();
		// NEW_TASK is needed because the intent is started from the application context, not from
		// an activity. If no app can handle the market URI, a toast is shown instead.
		Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.getApplicationContext().startActivity(
					goToMarket);
		} catch (ActivityNotFoundException e) {
			showToast("Couldn't launch the market");
		}
	}
	

	@Override
    public void showFileDialog() {
        // Opens FileDialog at the external storage root, with directory selection allowed and
        // files filtered to mp3 in either letter case. The result goes to the activity under
        // request code 1, not to this handler.
        Intent intent = new Intent(activity.getBaseContext(), FileDialog.class);
        
        intent.putExtra("START_PATH", Environment.getExternalStorageDirectory().getPath());
                
        //can user select directories or not
        intent.putExtra("CAN_SELECT_DIR", true);
                
        //file filter
        intent.putExtra("FORMAT_FILTER", new String[] { "mp3" , "MP3"});
                
        activity.startActivityForResult(intent, 1);
    }
	
	public boolean isDuringGameplay(){
		return activity.getGame().isOnGame();
	}
	
	
	@Override
	public void showBanner(boolean top) {
		Gdx.app.log(TAG, "showBanner("+String.valueOf(top)+").");
		// During gameplay, the banner always takes the top form whatever top says. Otherwise top
		// picks the second argument: for example, showBanner(false) in a menu calls
		// ShowBanner(true,false).
		if(isDuringGameplay()){
			BxAds.ShowBanner(true,true);	
		}
		else{
			if (top){				
				BxAds.ShowBanner(true,true);
			}
			else{
				BxAds.ShowBanner(true,false);
			}	
			
		}
		
		
	}

	@Override
	public void hideBanner() {
		Gdx.app.log(TAG, "hideBanner() called.");
		BxAds.ShowBanner(false);
	}

	@Override
	public void afterFirstLoading() {
		Gdx.app.log(TAG, "Game finished loading...");
		// BxAds is told that loading is finished before the main menu is shown.
		BxAds.OnLoaded();
		
		
		this.showMainMenuContent();
	}


	@Override
	public void showMainMenuContent(){
		Gdx.app.log(TAG, "Showing MainMenu");
		activity.getGame().showMainMenu();
	}

	@Override
	public int getCores() {
		return activity.getNumCores();
	}

	@Override
	public void hideNavigationButtons() {
		activity.hideNavigationButtons();
		
	}




	@Override
	public void onGameOver(){
		Gdx.app.log("DEBUG", "On game Over called");
		// Game over and level win both report to BxAds and then call onAdDisplayEnd in the same
		// call. The game is therefore told the ad display ended right after the report.
		BxAds.OnDie(1, 1);
		activity.getGame().onAdDisplayEnd();		
	}
	

	@Override
	public void onLevelWin() {
		Gdx.app.log("DEBUG", "On level win called");
		BxAds.OnWin(1, 1);
		activity.getGame().onAdDisplayEnd();
	}
	
	@Override
	public void showPlusOne() {
		// The plus-one calls are posted to the UI thread, so the game can call them from its
		// render thread.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BxAds.ShowGooglePlusOne();
			}
		});
		
		
	}




	@Override
	public void hidePlusOne() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BxAds.HideGooglePlusOne();
			}
		});
		
		
	}


	@Override
	public String getLikeLink() {
		return activity.getString(R.string.facebook_fan_page);
	}




	@Override
	public String getShareMessage() {
		return activity.getString(R.string.facebook_share_game_message);
	}




	@Override
	public String getShareGameLink() {
		return activity.getString(R.string.facebook_share_game_link);
	}


	
	@Override
	public void screenChanged(String scr) {
		

		
	}


	@Override
	public void screenChanged(String scr, String popupId, boolean isBack) {
		
	}


	
	
	@Override
	public void submitRate(int rate) {
		Gdx.app.log("User rating", "User rated app with "+rate+" stars.");
		// The rating is only logged. Both overloads end by opening the store page.
		onRateClick();
	}
	
	@Override
	public void submitRate(int rate, String comment) {
		Gdx.app.log("User rating", "User rated app with "+rate+" stars. Comment was:"+comment);
		onRateClick();
	}




	@Override
	public void showCoinOfferVideoAd() {
		Gdx.app.log("Coin offer ad", "Showing video ad for coin offer");
		activity.getGame().getAdProvider().showVideoReward();
	}


	@Override
	public boolean isConnectedToInternet(){
		return Utils.isConnectedToInternet(activity.getApplicationContext());		
	}




	@Override
	public void onResume() {
		// Orientation and hidden navigation buttons are set again on every resume.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		activity.hideNavigationButtons();
		if(!isConnectedToInternet()){
		}		
	}
	
	/**
	 * This is not an interface override, and it always reports the result as not handled.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

	@Override
	public void onDestroy() {
		// This must be the last call on the handler, since every other method that uses the
		// activity dereferences this field.
		activity = null;
	}




	@Override
	public boolean hasWritePermission() {
		// Needs the activity to be a RockHeroActivity; any other AbstractGameActivity subclass
		// makes this cast throw ClassCastException.
		return ((RockHeroActivity)activity).hasWritePermission();		
	}




	@Override
	public void requestPermissions(String message, Runnable onAccept, Runnable onCancel, boolean precheck) {
		((RockHeroActivity)activity).checkPermissions(message, onAccept, onCancel, precheck);
	}




	@Override
	public void showDialog(String title, String message, Runnable onAccept) {
		((RockHeroActivity)activity).showDialog(title, message, onAccept);
	}




	@Override
	public int[] getResolution() {
		// Fills the metrics from the default display through the window manager. It returns
		// {width, height} in pixels.
		DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
	
	
	
	//GooglePlus connection
	
	public void setPlusOneButtonView(RelativeLayout plusOneButtonView){
		BxAds.BxLog("AndroidActivityHandler setPlusOneButtonView");
		this.plusOneButtonView = plusOneButtonView;
	}

	@Override
	public void setPlusOneButtonX(float x) {
		// Ignored until setPlusOneButtonView has supplied the view.
		if(plusOneButtonView!=null){
			plusOneButtonView.setX(x);
		}
	}

	@Override
	public void setPlusOneButtonScale(float scale) {
		if(plusOneButtonView!=null){
			// The same factor is applied on both axes, so the view keeps its aspect ratio.
			plusOneButtonView.setScaleX(scale);
			plusOneButtonView.setScaleY(scale);
		}
	}
	
	@Override
	public void sendComment(String title, String content) {
		activity.sendEmail(activity.getString(R.string.rate_comment_destination),title,content);
	}
	
	@Override
	public void cantAccessExternalStorage() {
	}




	@Override
	public ICrashlytics getCrashlytics() {
		return this.crashlyticsImpl;
	}



	@Override
	public void openGooglePlaystore() {
		activity.openPlaystore();
		
	}



	@Override
	public boolean shouldIShowPopupRate() {
		return BxAds.IsRateAvailable();
	}
}
