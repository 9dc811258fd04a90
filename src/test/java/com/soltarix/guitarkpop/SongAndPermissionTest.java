/*
 * Covers choosing a local song with FileDialog, the storage permission flow, message dialogs, the
 * back key and Facebook state across recreation. The picker runs for real:
 * pickerFromShowFileDialog captures the intent that showFileDialog starts and builds FileDialog
 * from it. returnToActivity feeds the picker's result back into RockHeroActivity, which publishes
 * a LocalSongAddedEvent on the game. The accept and cancel runnables record their names in ran, so
 * the order and count of callbacks can be checked as one string.
 */
package com.soltarix.guitarkpop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ListView;

import com.innerjoygames.android.integration.facebook.AndroidFacebookAdapter;
import com.innerjoygames.enums.Screens;
import com.innerjoygames.event.LocalSongAddedEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongAndPermissionTest extends LaunchedTest {
    private final List<String> ran = new ArrayList<String>();
    private final Runnable accept = new Runnable() { public void run() { ran.add("accept"); } };
    private final Runnable cancel = new Runnable() { public void run() { ran.add("cancel"); } };

    @Before
    public void start() {
        launch();
    }

    private FileDialog pickerFromShowFileDialog() {
        handler.showFileDialog();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileDialog.class.getName(), started.intent.getComponent().getClassName());
        // Building from the captured intent keeps the extras showFileDialog chose, such as the
        // start folder and the filter.
        return Robolectric.buildActivity(FileDialog.class, started.intent).setup().get();
    }

    private void returnToActivity(FileDialog picker) {
        ShadowActivity picked = shadowOf(picker);
        // A fresh intent for the same component matches the recorded startActivityForResult by
        // filter equality, which is how receiveResult finds the request code.
        shadowOf(activity).receiveResult(new Intent(activity, FileDialog.class), picked.getResultCode(), picked.getResultIntent());
    }

    @Test
    public void pickedSongIsPublishedWithItsNameCutTo64Characters() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        String longName = "a-very-long-song-title-that-goes-on-and-on-and-on-past-the-limit-x.mp3";
        assertEquals(70, longName.length());
        new File(root, "album").mkdirs();
        new File(root, longName).createNewFile();
        new File(root, "notes.txt").createNewFile();
        FileDialog picker = pickerFromShowFileDialog();
        ListView list = picker.getListView();
        assertEquals(3, list.getCount());
        assertEquals("album/", list.getItemAtPosition(1));
        assertEquals(longName, list.getItemAtPosition(2));
        shadowOf(list).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        returnToActivity(picker);
        LocalSongAddedEvent event = (LocalSongAddedEvent) game.events.get(0);
        assertEquals(longName.substring(0, 64), event.name);
        assertEquals(new File(root, longName).getPath(), event.path);
    }

    @Test
    public void folderIsChosenByLongPressAndOpenedByTap() {
        File album = new File(Environment.getExternalStorageDirectory(), "album");
        new File(album, "inner").mkdirs();
        FileDialog picker = pickerFromShowFileDialog();
        ListView list = picker.getListView();
        shadowOf(list).performItemClick(1);
        assertEquals("inner/", list.getItemAtPosition(1));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        returnToActivity(picker);
        assertEquals(new File(album, "inner").getPath(), ((LocalSongAddedEvent) game.events.get(0)).path);
    }

    @Test
    public void cancelledPickPublishesNothing() {
        FileDialog picker = pickerFromShowFileDialog();
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnToActivity(picker);
        assertTrue(game.events.isEmpty());
    }

    @Test
    public void precheckShowsTheDialogAndAllowAsksTheSystem() {
        assertFalse(handler.hasWritePermission());
        handler.requestPermissions("Songs are read from storage", accept, cancel, true);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PermissionRequestDialog.REQUEST_WRITE_STORAGE, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ran.isEmpty());
        idle();
        assertEquals("[accept]", ran.toString());
        assertNull(activity.getFragmentManager().findFragmentByTag("REQUEST_PERMISSION"));
    }

    @Test
    public void precheckCancelRunsOnCancel() {
        handler.requestPermissions("Songs are read from storage", accept, cancel, true);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[cancel]", ran.toString());
    }

    @Test
    public void systemRequestWithoutPrecheckCountsAnEmptyResultAsDenial() {
        handler.requestPermissions("", accept, cancel, false);
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, new String[0], new int[0]);
        idle();
        assertEquals("[cancel]", ran.toString());
    }

    @Test
    public void grantedPermissionRunsOnAcceptAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(handler.hasWritePermission());
        handler.requestPermissions("", accept, cancel, true);
        assertEquals("[accept]", ran.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void secondMessageDialogReplacesTheFirst() {
        handler.showDialog("First", "one", cancel);
        idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        handler.showDialog("Second", "two", accept);
        idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals(View.GONE, second.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        second.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("[accept]", ran.toString());
    }

    @Test
    public void openDialogSurvivesRecreation() {
        handler.showDialog("Title", "message", accept);
        idle();
        controller.recreate();
        idle();
        AlertDialog restored = (AlertDialog) ShadowDialog.getLatestDialog();
        restored.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(restored.isShowing());
    }

    @Test
    public void backKeyIsIgnoredWhileLoadingOrPlaying() {
        activity.onBackPressed();
        game.actualScreen = Screens.GAME;
        activity.onBackPressed();
        idle();
        assertEquals(0, game.backKeyPresses);
        game.actualScreen = Screens.MAIN_MENU;
        activity.onBackPressed();
        assertEquals(0, game.backKeyPresses);
        idle();
        assertEquals(1, game.backKeyPresses);
    }

    @Test
    public void facebookStateSurvivesRecreation() {
        Intent login = new Intent("com.facebook.LOGIN");
        activity.startActivityForResult(login, 64206);
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        int requestCode = ((AndroidFacebookAdapter) game.facebook).pendingRequest;
        assertEquals(64206, requestCode);
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved, new PersistableBundle());
        AndroidFacebookAdapter reader = new AndroidFacebookAdapter(activity);
        reader.onCreate(saved);
        assertEquals(requestCode, reader.pendingRequest);
        controller.recreate();
        AndroidFacebookAdapter recreated = (AndroidFacebookAdapter) controller.get().getGame().facebook;
        assertEquals(requestCode, recreated.pendingRequest);
    }
}
