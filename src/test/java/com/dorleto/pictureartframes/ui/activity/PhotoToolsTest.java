/*
 * Exercises the photo tools on a picture placed in the editor's first photo slot. editorWithPhoto
 * taps the slot's centre, picks the gallery choice in the choose-photo dialog, and answers the
 * resulting get-content request with a 200 x 100 PNG. It then waits until spriteTools is set and
 * leaves the slot centre in slotX and slotY. hold, twoFingers and the base class's touch then feed
 * touches to the tool buttons and the render surface. The asserts read the sprite's position,
 * scale, rotation and flip flags.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.dialog.DialogChoosePhoto;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoToolsTest extends AppTestBase {
    /**
     * Scene coordinates of the first slot's centre, set by editorWithPhoto and used by the tests
     * that touch the photo.
     */
    float slotX, slotY;

    /** The editor with a 200 x 100 picture in its first photo slot, picked from the gallery. */
    private MainActivity editorWithPhoto() throws Exception {
        final MainActivity editor = startEditor(1);
        Entity slot = editor.mRectangleMain.getChildByIndex(0);
        slotX = editor.mRectangleMain.getX() + slot.getX() + slot.getWidth() / 2;
        slotY = editor.mRectangleMain.getY() + slot.getHeight() / 2;
        // A down followed by an up on the slot counts as a tap and opens the choose-photo dialog.
        touch(editor, MotionEvent.ACTION_DOWN, slotX, slotY);
        touch(editor, MotionEvent.ACTION_UP, slotX, slotY);
        DialogChoosePhoto dialog = (DialogChoosePhoto) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the gallery choice, leading to ACTION_GET_CONTENT with the file
        // request code. The positive button leads to the camera, as flipsShowHideAndChangePhoto
        // shows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_FILE, pick.requestCode);

        File picture = folder.newFile("picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The picked file comes back as the result of that exact request, so the editor sees the
        // file request code with RESULT_OK.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The photo is not yet in place when receiveResult returns, so the test polls until
        // spriteTools is set.
        waitFor("the photo", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.spriteTools != null;
            }
        });
        return editor;
    }

    /** Presses a tool button for the given time, then releases it. */
    private static void hold(MainActivity editor, int button, long millis) {
        View view = editor.findViewById(button);
        // The event's position (1, 1) lies inside the button; only the time held between down and
        // up matters.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing the main looper's clock by millis runs whatever repeating callbacks the press
        // posted over that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // This runs what the release posted, so the repeat has stopped before the caller reads the
        // sprite.
        idle();
    }

    /** Two fingers: pointer 0 at (x0, y0), pointer 1 at (x1, y1). */
    private static void twoFingers(MainActivity editor, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, 0 and 1, so either can be used to find a finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
        }
        long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are pointerCount 2, meta 0, button state 0,
        // precision 1 and 1, device 0, edge flags 0, source 0 and flags 0.
        editor.mRenderSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        idle();
    }

    @Test
    public void pickedPhotoFillsTheSlotAndShowsTheTools() throws Exception {
        MainActivity editor = editorWithPhoto();
        Sprite photo = editor.spriteTools;
        // The photo is attached to the slot entity, not to the main rectangle itself.
        assertSame(editor.mRectangleMain.getChildByIndex(0), photo.getParent());
        // The sprite keeps the picked picture's own 200-pixel width.
        assertEquals(200, photo.getWidth(), 0.01f);
        assertEquals(1, editor.typeObject);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutTools).getVisibility());
        // Placing a photo clears the static MainActivity.isSave flag.
        assertFalse(MainActivity.isSave);
    }

    @Test
    public void oneFingerDragsTwoFingersZoomAndRotate() throws Exception {
        MainActivity editor = editorWithPhoto();
        Sprite photo = editor.spriteTools;
        float x = photo.getX();
        touch(editor, MotionEvent.ACTION_DOWN, slotX, slotY);
        // While the photo is touched, the frame over it drops to alpha 0.7, and it goes back to 1
        // on release.
        assertEquals(0.7f, editor.rectangleFrame.mSpritePhoto.getAlpha(), 0.001f);
        touch(editor, MotionEvent.ACTION_MOVE, slotX + 10, slotY + 5);
        // The finger moves 10 right and 5 down, and the photo's x follows by exactly 10.
        assertEquals(x + 10, photo.getX(), 0.01f);

        // The pointer index 1 is shifted into the action's index bits to mark a second finger
        // going down, 20 below the first.
        twoFingers(editor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), slotX + 10, slotY + 5, slotX + 10, slotY + 25);
        twoFingers(editor, MotionEvent.ACTION_MOVE, slotX + 10, slotY + 5, slotX + 10, slotY + 45);
        // The gap between the fingers grows from 20 to 40, so the scale doubles to 2.
        assertEquals(2f, photo.getScaleX(), 0.01f);
        twoFingers(editor, MotionEvent.ACTION_MOVE, slotX + 10, slotY + 5, slotX - 10, slotY + 25);
        // Relative to the first finger, the second goes from (0, 20) to (-20, 20). Its angle turns
        // from 90 to 135 degrees, so the rotation becomes 45.
        assertEquals(45f, photo.getRotation(), 0.01f);
        touch(editor, MotionEvent.ACTION_UP, slotX + 10, slotY + 5);
        assertEquals(1f, editor.rectangleFrame.mSpritePhoto.getAlpha(), 0.001f);
    }

    @Test
    public void zoomAndRotateRepeatWhileHeldAndStopOnRelease() throws Exception {
        MainActivity editor = editorWithPhoto();
        Sprite photo = editor.spriteTools;
        hold(editor, R.id.btnZoomIn, 100);
        float scale = photo.getScaleX();
        // The scale after a 100 ms hold is kept so the next assert can show that a further second
        // of idling changes nothing once released.
        assertTrue("held zoom repeats: " + scale, scale > 1.04f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("stopped on release", scale, photo.getScaleX(), 0.0001f);

        hold(editor, R.id.btnRotateL, 100);
        assertTrue(photo.getRotation() < -4);
        // Rotate right is held for 300 ms, three times as long as the 100 ms left turn, so it
        // outweighs that turn and ends above 4.
        hold(editor, R.id.btnRotateR, 300);
        assertTrue(photo.getRotation() > 4);
    }

    @Test
    public void zoomStaysWithinItsBounds() throws Exception {
        MainActivity editor = editorWithPhoto();
        // Holds of 3000 ms and 60000 ms are long enough to reach the bounds, so the scale stops
        // exactly at ZOOM_MIN and ZOOM_MAX.
        hold(editor, R.id.btnZoomOut, 3000);
        assertEquals(AppConst.ZOOM_MIN, editor.spriteTools.getScaleX(), 0.0001f);
        hold(editor, R.id.btnZoomIn, 60000);
        // Checking scale Y here and scale X above shows that both axes are held to the bounds.
        assertEquals(AppConst.ZOOM_MAX, editor.spriteTools.getScaleY(), 0.0001f);
    }

    @Test
    public void flipsShowHideAndChangePhoto() throws Exception {
        MainActivity editor = editorWithPhoto();
        click(editor, R.id.btnFlipH);
        click(editor, R.id.btnFlipV);
        assertTrue(editor.spriteTools.isFlippedHorizontal());
        assertTrue(editor.spriteTools.isFlippedVertical());

        // Show/hide swaps the tool buttons and the bottom bar: one click shows only the bottom
        // bar, and a second click restores the tools.
        click(editor, R.id.btnShowHide);
        assertEquals(View.GONE, editor.findViewById(R.id.layoutToolsButtons).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutBottom).getVisibility());
        click(editor, R.id.btnShowHide);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutToolsButtons).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layoutBottom).getVisibility());

        click(editor, R.id.btnChangePhoto);
        DialogChoosePhoto dialog = (DialogChoosePhoto) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button is the camera choice, starting ACTION_IMAGE_CAPTURE with the camera
        // request code.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_CAMERA, camera.requestCode);
        // The dialog's static showing flag is cleared once a choice is made.
        assertFalse(DialogChoosePhoto.isShowDialogChoosePhoto);
    }
}
