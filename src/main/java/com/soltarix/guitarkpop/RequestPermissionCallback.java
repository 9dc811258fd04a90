/*
 * Turns the system's answer to the storage request into one of two caller-supplied actions. For
 * REQUEST_WRITE_STORAGE, a granted first result runs onAccept, and a denied first result or an
 * empty array runs onCancel. Results for any other request code are ignored.
 */
package com.soltarix.guitarkpop;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class RequestPermissionCallback implements
		ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * Both actions must be non-null, because whichever branch is taken runs its action without a
	 * check.
	 */
	private Runnable onAccept;
	private Runnable onCancel;
		
	public RequestPermissionCallback(Runnable onAccept, Runnable onCancel){
		this.onAccept = onAccept;
		this.onCancel = onCancel;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
		case PermissionRequestDialog.REQUEST_WRITE_STORAGE: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// permission was granted
					this.onAccept.run();
				}

			} else {
				// permission denied
				this.onCancel.run();
			}
			return;
		}
		}
	}
	
    
	

}
