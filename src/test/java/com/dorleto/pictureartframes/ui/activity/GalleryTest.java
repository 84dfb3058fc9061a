/*
 * Checks the saved-photo gallery and its detail screen. The gallery is opened from the home
 * screen's photo menu, lists picture files that save wrote into the save folder, and hands a
 * tapped picture to PhotoDetailActivity. Robolectric's permission shadows drive the read-storage
 * flow, from the first request through the rationale and settings dialogs to the list that appears
 * once access is granted. PhotoGalleryActivity.FILE_CHANGED is a static flag that the test expects
 * to be cleared after the gallery resumes following a delete.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import mylibsutil.model.FrameInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTestBase {
    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Writes a 60 x 70 bitmap as PNG under each given name, whatever its extension, so a .jpg or
     * .gif name here still holds PNG bytes; the folder is created first.
     */
    private static void save(String... names) throws Exception {
        File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        folder.mkdirs();
        for (String name : names) {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            Bitmap.createBitmap(60, 70, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    /** Home, My photo: the gallery's controller. */
    private static ActivityController<PhotoGalleryActivity> openGallery() {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_photo);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        // The gallery is built from the intent the home screen actually started, so any extras put
        // there reach it, and setup runs it through its full start-up.
        return Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup();
    }

    private static List<View> galleryIcons(PhotoGalleryActivity gallery) {
        return icons((ViewPager) gallery.findViewById(R.id.pager_list_photo));
    }

    @Test
    public void tappedPictureShowsInTheDetailAndDeletingItLeavesTheGalleryWithout() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // Only three of these five files are shown as pictures. The empty-folder test shows that
        // notes.txt is one of the two left out.
        save("Picture1.png", "Picture2.jpg", "Picture3.gif", "notes.txt", "Picture4.PNG");
        ActivityController<PhotoGalleryActivity> controller = openGallery();
        PhotoGalleryActivity gallery = controller.get();
        List<View> icons = galleryIcons(gallery);
        assertEquals(3, icons.size());

        // The icon's tag carries the FrameInfo whose thumb path is the file on disk, and the
        // detail screen must show that same file.
        String tapped = ((FrameInfo) icons.get(1).getTag()).getThumbPath();
        icons.get(1).performClick();
        PhotoDetailActivity detail = next(gallery, PhotoDetailActivity.class);
        assertEquals(tapped, detail.getPhotoShown().getAbsolutePath());
        // The detail pager holds all three pictures, not only the tapped one.
        assertEquals(3, detail.mPagerPhoto.getAdapter().getCount());

        click(detail, R.id.button_delete);
        assertFalse(new File(tapped).exists());
        // Deleting removes both the file and its page, moves on to another picture, and keeps the
        // detail open because pictures remain.
        assertEquals(2, detail.mPagerPhoto.getAdapter().getCount());
        assertFalse(tapped.equals(detail.getPhotoShown().getAbsolutePath()));
        assertFalse(detail.isFinishing());

        // The gallery is only recounted after a pause and resume, with idle run before the icons
        // are counted.
        controller.pause().resume();
        idle();
        assertEquals(2, galleryIcons(gallery).size());
        assertFalse(PhotoGalleryActivity.FILE_CHANGED);
    }

    @Test
    public void folderWithoutPicturesSaysNoPhotoAndCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        save("notes.txt");
        PhotoGalleryActivity gallery = openGallery().get();
        // With no pictures, the gallery shows the NO PHOTO toast and finishes itself during setup.
        assertEquals("NO PHOTO", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void withoutPermissionItAsksAgainOffersSettingsThenListsOnceGranted() throws Exception {
        save("Picture1.png");
        PhotoGalleryActivity gallery = openGallery().get();
        // Without the permission, opening the gallery first requests read storage.
        assertEquals(READ[0], shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);

        // With the rationale flag true, a denial shows a dialog whose positive button asks again,
        // which shows up as a new last-request object.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(READ[0], true);
        gallery.onRequestPermissionsResult(1111, READ, new int[]{PackageManager.PERMISSION_DENIED});
        Object firstRequest = shadowOf(gallery).getLastRequestedPermission();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(firstRequest, shadowOf(gallery).getLastRequestedPermission());

        // A false rationale flag means the user chose not to be asked again, so a denial shows the
        // remember message instead.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(READ[0], false);
        gallery.onRequestPermissionsResult(1111, READ, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog remember = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gallery.getString(R.string.text_permission_remember), shadowOf(remember).getMessage());

        // The shadow grant and the result array both say granted, so the list appears whichever
        // one the handler reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        gallery.onRequestPermissionsResult(1111, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, galleryIcons(gallery).size());
    }
}
