/*
 * Shows a storage-permission request or a one-button confirmation as a DialogFragment, then runs
 * caller-supplied actions on the outcome. onCreateDialog picks the form from
 * obtainAndroidPermission. In the request form, Allow asks the system for write and read external
 * storage under REQUEST_WRITE_STORAGE, and Cancel runs the cancel action. In the confirmation
 * form, the single button runs the accept action. When a result for that code reaches
 * onRequestPermissionsResult, it runs the accept or cancel action and dismisses. Both actions
 * start as a shared no-op and can be replaced with setActions before the dialog is shown.
 */
package com.soltarix.guitarkpop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PermissionRequestDialog extends DialogFragment {
	/**
	 * The request code shared with RequestPermissionCallback. Results under any other code are
	 * ignored by both classes.
	 */
	public static final int REQUEST_WRITE_STORAGE = 112;
	
	private final Activity activity;
	private final String message;
	private final boolean obtainAndroidPermission;
	private final String title;
	private boolean precheck = true;
	
	/**
	 * Default for both actions, so constructors that take no actions still leave them runnable.
	 */
	private Runnable EmptyAction = new Runnable() {
		
		@Override
		public void run() {
			
		}
	};
	
	private Runnable onAcceptAction=EmptyAction;
	private Runnable onCancelAction=EmptyAction;
	
	/**
	 * Used when the system recreates the fragment. Its message and actions are gone, so it shows
	 * an empty confirmation whose button only dismisses it.
	 */
	public PermissionRequestDialog(){
		this(null, "", "", false);
	}
	
	public PermissionRequestDialog(Activity activity, Runnable onAccept, Runnable onCancel){
		this.activity = activity;
		this.message="";
		this.title = "";
		this.obtainAndroidPermission=true;
		this.onAcceptAction=onAccept;
		this.onCancelAction=onCancel;
		// The system request is made right here in the constructor, through the given activity,
		// before any dialog is shown.
		this.obtainExternalWritePermission();
	}
	
	public PermissionRequestDialog(Activity activity, String message, boolean obtainAndroidPermission){		
		this.message = message;
		this.obtainAndroidPermission = obtainAndroidPermission;
		// The title is read from a string resource, so activity must not be null in this
		// constructor.
		this.title = activity.getString(R.string.permission_request_title);
		this.activity = activity;
	}
	
	public PermissionRequestDialog(Activity activity, String title, String message, boolean obtainAndroidPermission){		
		this.message = message;
		this.obtainAndroidPermission = obtainAndroidPermission;
		this.title = title;
		this.activity = activity;
	}
	
	public void setActions(Runnable onAccept, Runnable onCancel){
		this.onAcceptAction=onAccept;
		this.onCancelAction=onCancel;
	}
	
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return (this.obtainAndroidPermission?buildPermissionRequestDialog():buildConfirmationDialog());	
	}

	private Dialog buildPermissionRequestDialog() {
		// Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(
        		getActivity(),
		        android.R.style.Theme_DeviceDefault_Dialog
		);
		builder.setMessage(message)
		       .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // Allow does not dismiss. The dialog stays open until a permission result
		        	   // arrives and closes it.
		        	   obtainExternalWritePermission();
		           }
		       })
		       .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {		        	   
		        	   onCancelAction.run();
		        	   dismiss();
		           }
		       })
		       .setTitle(title)
		       .setIcon(R.drawable.ic_icon)
		       .setCancelable(false)
		       ;
		    
		// Create the AlertDialog object and return it
		return builder.create();
	}
	
	private Dialog buildConfirmationDialog(){
		// Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(
        		getActivity(),
		        android.R.style.Theme_DeviceDefault_Dialog
		);
		builder.setMessage(message)
		       .setNeutralButton(R.string.com_facebook_dialogloginactivity_ok_button, new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					onAcceptAction.run();
		        	dismiss();
					
				} 
		       })
		       .setTitle(title)
		       .setIcon(R.drawable.ic_icon)
		       .setCancelable(false);
		    
		// Create the AlertDialog object and return it
		return builder.create();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}
	
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_WRITE_STORAGE:{
				// Only the first result, which is write storage, is checked. For example,
				// {GRANTED, DENIED} still runs the accept action, and an empty array runs the
				// cancel action.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {										
						onAcceptAction.run();			
						dismiss();
						
					} 
				}
				else
				{
					onCancelAction.run();	        	   
					dismiss();
				}
			}
			default:
				break;			
		}
	}
    
    
	
	
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void obtainExternalWritePermission(){
		// Write and read are requested together under one code. Write comes first in the array,
		// and that first entry is the one the result handlers inspect.
		ActivityCompat.requestPermissions(
    		activity,
    		new String[] {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE
		},
		REQUEST_WRITE_STORAGE);
	}
    

}
