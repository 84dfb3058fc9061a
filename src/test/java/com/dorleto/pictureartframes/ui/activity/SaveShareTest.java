/*
 * Covers saving and sharing the editor's picture, both of which write a capture of the main
 * rectangle to disk. Save asks for write storage first, while share goes straight ahead once the
 * permission is already granted. answer plays the system's reply to the most recent permission
 * request. It sets the shadow grant and rationale flag before calling onRequestPermissionsResult,
 * so the editor sees a consistent state. AdmobAds' static counters are read to check that a save
 * shows one interstitial and resets its count.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.dialog.DialogSavePhoto;

import dg.admob.AdmobAds;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveShareTest extends AppTestBase {
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The system's answer to the last permission request, as the user gave it. */
    private static void answer(MainActivity editor, boolean granted, boolean askAgain) {
        // Reusing the code of the last request means the test never needs to know the editor's own
        // request code.
        int requestCode = shadowOf(editor).getLastRequestedPermission().requestCode;
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // askAgain sets what the rationale check returns. true leads to the deny dialog and false
        // to the remember dialog, as the second test shows.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE[0], askAgain);
        editor.onRequestPermissionsResult(requestCode, WRITE,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    private static Entity addSticker(MainActivity editor) {
        click(editor, R.id.btnSticker);
        // The sticker pager is the first child of the sticker panel.
        ViewPager pager = (ViewPager) ((ViewGroup) editor.findViewById(R.id.layoutParentSticker)).getChildAt(0);
        icons(pager).get(0).performClick();
        idle();
        return editor.rectangleTextAndSticker.getChildByIndex(0);
    }

    @Test
    public void saveAsksThenWritesTheCaptureAndShowsIt() throws Exception {
        MainActivity editor = startEditor(1);
        Entity sticker = addSticker(editor);
        // countAds is set to 2 before the save; after it, the interstitial counter rises by one
        // and countAds is back to 0.
        AdmobAds.countAds = 2;
        int interstitials = AdmobAds.interstitialShown;

        click(editor, R.id.btnSave);
        assertArrayEquals(WRITE, shadowOf(editor).getLastRequestedPermission().requestedPermissions);
        answer(editor, true, false);

        // The save folder must then hold exactly one file, named Picture plus digits with a .png
        // extension.
        File[] saved = new File(AppConst.PATH_FILE_SAVE_PHOTO).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Picture\\d+\\.png"));
        // inJustDecodeBounds reads only the image's size, without decoding pixels. That size must
        // equal the main rectangle's width and height cut to int.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        assertEquals((int) editor.mRectangleMain.getWidth(), size.outWidth);
        assertEquals((int) editor.mRectangleMain.getHeight(), size.outHeight);
        // Child 0 of a sticker is its border, and it stays hidden after the save so it is left out
        // of the capture.
        assertFalse("borders are hidden before the capture", sticker.getChildByIndex(0).isVisible());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof DialogSavePhoto);
        assertEquals(interstitials + 1, AdmobAds.interstitialShown);
        assertEquals(0, AdmobAds.countAds);

        // After a save, pressing back finishes the editor.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deniedSaveAsksAgainAndDeniedForGoodOffersTheSettings() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnSave);
        answer(editor, false, true);
        AlertDialog deny = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.text_permission_deny), shadowOf(deny).getMessage());
        Object firstRequest = shadowOf(editor).getLastRequestedPermission();
        deny.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A new request object shows that the deny dialog's positive button asked again.
        assertNotSame(firstRequest, shadowOf(editor).getLastRequestedPermission());
        assertArrayEquals(WRITE, shadowOf(editor).getLastRequestedPermission().requestedPermissions);

        answer(editor, false, false);
        AlertDialog remember = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.text_permission_remember), shadowOf(remember).getMessage());
        remember.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        // The remember dialog's positive button opens this app's details page in the system
        // settings, addressed by a package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + editor.getPackageName(), settings.getDataString());
        // Nothing was saved, and the save folder was not even created.
        assertFalse(new File(AppConst.PATH_FILE_SAVE_PHOTO).exists());
    }

    @Test
    public void shareWritesTheCaptureAndHandsItToAShareIntent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        MainActivity editor = startEditor(1);
        // isSave is static, so it is cleared first to show that share is what sets it.
        MainActivity.isSave = false;
        click(editor, R.id.btnShare);
        File shared = new File(AppConst.PATH_FILE_SAVE_SHARE_PHOTO, "share.png.png");
        assertTrue(shared.isFile());
        assertTrue(MainActivity.isSave);

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Photo create by: https://play.google.com/store/apps/details?id=com.dorleto.pictureartframes",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The capture is shared as a content URI, not a file URI, and its path ends with the share
        // file's absolute path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(shared.getAbsolutePath()));
    }
}
