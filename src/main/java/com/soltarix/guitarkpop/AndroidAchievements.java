/*
 * Builds the table of achievement handlers that the game fires by name. build() creates an
 * AchievementSet and registers one Runnable per enumAchievements constant, keyed by that
 * constant's name(). When a handler runs, it posts a second Runnable to the activity's UI thread.
 * That runnable logs the event and passes a fixed achievement id to BxAds.UnlockAchievement. The
 * activity given to the constructor is captured by every handler, so it must stay usable whenever
 * a handler fires.
 */
package com.soltarix.guitarkpop;

import com.badlogic.gdx.Gdx;
import com.boxit.BxAds;
import com.grillgames.enums.enumAchievements;
import com.innerjoygames.android.activity.AbstractGameActivity;
import com.innerjoygames.integration.achievements.AchievementSet;
import com.innerjoygames.integration.achievements.AchievementSetRecipe;

public class AndroidAchievements implements AchievementSetRecipe {

	/**
	 * Activity that every handler built in build() posts its unlock to.
	 */
	private final AbstractGameActivity activity;
	public AndroidAchievements(AbstractGameActivity main){
		this.activity = main;
	}
	
    @Override
    public AchievementSet build() {
        AchievementSet set = new AchievementSet();
        // The key is the constant's name(), so renaming an enum constant changes the key the game
        // must use to fire this handler. The outer run() does no work of its own; it only moves
        // the unlock onto the UI thread.
        set.register(enumAchievements.onEasySongsCompleted.name(), new Runnable() {
            @Override
            public void run() {
            	// runOnUiThread runs the unlock at once if the caller is already on the UI thread;
            	// otherwise it runs later, after this run() has returned.
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "All Easy songs completed.");
			            	BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_1");
					}
				});
                
            }
        });

        set.register(enumAchievements.onNormalSongsCompleted.name(), new Runnable() {
            @Override
            public void run() {                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "All Normal songs completed.");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_2");
					}
				});
                
            }
        });
        
        set.register(enumAchievements.onHardSongsCompleted.name(), new Runnable() {
            @Override
            public void run() {
                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "All Hard songs completed.");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_3");
					}
				});
                
            }
        });
        
        set.register(enumAchievements.onAllSongsWithThreeStarsCompleted.name(), new Runnable() {
            @Override
            public void run() {
                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "All Songs completed with Three Stars.");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_4");
					}
				});
            	
            }
        });
        
        set.register(enumAchievements.onAllSongsWithAllNotesCompleted.name(), new Runnable() {
            @Override
            public void run() {
                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "All Songs completed with 100%.");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_5");
					}
				});
            }
        });
        
        set.register(enumAchievements.onDownloadSongFromInternet.name(), new Runnable() {
            @Override
            public void run() {
                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "Buy & Downloaded First Song from Internet!");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_6");
					}
				});
            }
        });
        
        // This count-based achievement has its own key and id, separate from the single-download
        // one above. Nothing here counts downloads; the caller decides when to fire it.
        set.register(enumAchievements.onDownload3SongsFromInternet.name(), new Runnable() {
            @Override
            public void run() {
                
            	activity.runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Gdx.app.log("Achievement", "Buy & Downloaded 3 Songs from Internet!");
			            BxAds.UnlockAchievement("YOUR_ACHIEVEMENT_ID_7");
					}
				});
            }
        });
        

        // Each call builds a new set holding seven handlers.
        return set;
    }
}
