/*
 * Meets the tracking interface by writing each screen, timing and event call to the libGDX log.
 * Nothing is sent anywhere and nothing is kept between calls. Messages are built by string
 * concatenation, so a null argument shows up as the text null.
 */
package com.soltarix.guitarkpop;

import com.badlogic.gdx.Gdx;
import com.innerjoygames.tracking.TrackingHandler;

public class AndroidTrackingHandler implements TrackingHandler {

	@Override
	public void trackScreen(String screen) {
		Gdx.app.log("Entering ScreenHandler", screen);
	}

	@Override
	public void trackTiming(String category, long millis) {
		Gdx.app.log("Timing", "Category:" + category + " Length:" + millis+" ms");
		
	}

	@Override
	public void trackTiming(String category, long millis, String label,
			String name) {
		Gdx.app.log("Timing", "Category:" + category + " Length:" + millis+" ms " + "Label:" + label + " Name:" + name);
	}

	@Override
	public void trackEvent(String category, String action, String label,
			String value) {
		Gdx.app.log("EventOcurred","Category:"+category+" Event:"+action+" Label:"+label+" Value:"+value);
	}

	@Override
	public void trackEvent(String category, String action) {
		Gdx.app.log("EventOcurred", "Category:" + category + " Event:"
				+ action);		
	}

}
