/*
 * Robolectric tests of the home screen. They cover layout heights worked out from the screen
 * height, the app list from the web service and what happens when it fails, and where each menu
 * button leads. They also cover the photo button's checks on the save folder.
 */
package com.dorleto.pictureartframes;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorleto.pictureartframes.ui.activity.ChooseFrameActivity;
import com.dorleto.pictureartframes.ui.activity.HomeActivity;
import com.dorleto.pictureartframes.ui.activity.PhotoGalleryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeMenuTest extends AppTestBase {

    @Test
    public void startShowsTheMenuSizedFromTheScreen() {
        HomeActivity home = startHome();
        int screenHeight = home.getResources().getDisplayMetrics().heightPixels;
        // Divides first: on a 1280-pixel-high screen 1280 / 100 * 7 = 12 * 7 = 84, not 89.6, so
        // the order of operations is part of what is checked.
        assertEquals(screenHeight / 100 * 7, home.findViewById(R.id.layoutTop).getLayoutParams().height);
        // Multiplies first here: 1280 * 101 / 1280 = 101 pixels.
        assertEquals(screenHeight * 101 / 1280, home.findViewById(R.id.image_menu_frame).getLayoutParams().height);
    }

    @Test
    public void menuButtonListsTheMakersAppsFromTheWebService() throws Exception {
        HomeActivity home = startHome();
        click(home, R.id.image_menu);
        // The list comes over the network off the main thread, so the test polls until a dialog
        // appears.
        waitFor("the app list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        ListAdapter apps = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getAdapter();
        // The server's answer for this request lists three apps; the second is checked through its
        // title view.
        assertEquals(3, apps.getCount());
        TextView title = (TextView) apps.getView(1, null, null).findViewById(R.id.title_app);
        assertEquals("Sticker Camera", title.getText().toString());
    }

    @Test
    public void menuButtonWithTheServiceDownSaysSoAndListsNothing() throws Exception {
        // Stopping the shared server makes the request fail. The finally block starts a new one
        // and repoints the app at it, because later tests use the same static server.
        server.stop();
        try {
            HomeActivity home = startHome();
            click(home, R.id.image_menu);
            waitFor("the error toast", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.getLatestToast() != null;
                }
            });
            // The failure shows only as a toast; no dialog opens.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            startServer();
            pointAppAtTestPlaces();
        }
    }

    @Test
    public void frameButtonOpensThePicker() {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_frame);
        assertEquals(ChooseFrameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoButtonOpensTheGalleryOnlyWhenSomethingIsSaved() throws Exception {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_photo);
        // Nothing exists at the save path yet.
        assertEquals("NO PHOTO", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        File save = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        // A plain file where the folder should be does not open the gallery either.
        assertTrue(save.createNewFile());
        click(home, R.id.image_menu_photo);
        assertNull("a plain file, which lists nothing", shadowOf(home).getNextStartedActivity());
        assertTrue(save.delete());

        assertTrue(save.mkdirs());
        click(home, R.id.image_menu_photo);
        assertNull("empty folder", shadowOf(home).getNextStartedActivity());

        // A single file inside the folder is enough to open the gallery.
        assertTrue(new File(AppConst.PATH_FILE_SAVE_PHOTO, "Picture1.png").createNewFile());
        click(home, R.id.image_menu_photo);
        assertEquals(PhotoGalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreOpenTheStore() {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_rate_us);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConst.BASE_GOOGLE_PLAY + "com.dorleto.pictureartframes", rate.getDataString());
        click(home, R.id.image_menu_more);
        // The more button's store link is checked through its id query parameter.
        assertEquals("TOP EDITORS' CHOICE", shadowOf(home).getNextStartedActivity().getData().getQueryParameter("id"));
    }
}
