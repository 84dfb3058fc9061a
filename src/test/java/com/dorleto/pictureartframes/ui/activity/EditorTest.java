/*
 * Tests the editor reached through home and the picker. They check which frame is fetched and at
 * what size, switching frames from the strip, the bottom buttons' panels, and the back and more
 * buttons. Each test starts with startEditor, which waits until the frame sprite exists. The
 * server's request log shows which frame file was fetched.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.dialog.DialogConfirm;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTestBase {

    @Test
    public void opensWithTheChosenFrameAndTheStripSwitchesIt() throws Exception {
        final MainActivity editor = startEditor(5);
        // The request path carries the frame number, so this shows that frame 5 was the one
        // fetched.
        assertTrue(server.requested.contains("/App/Frames/PictureArtFrames/frame5.png"));
        final Sprite frame = editor.rectangleFrame.mSpritePhoto;
        // The frame sprite stretches over the whole editing rectangle, to within a hundredth of a
        // unit.
        assertEquals(editor.mRectangleMain.getWidth(), frame.getWidth(), 0.01f);
        assertEquals(editor.mRectangleMain.getHeight(), frame.getHeight(), 0.01f);

        final ViewGroup strip = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.layoutListFrames)).getChildAt(0);
        // The strip has one child per frame, 24 in all.
        assertEquals(24, strip.getChildCount());
        // Thumbnails load in the background; the check mark of the last child turning GONE is
        // taken as the strip being filled in.
        waitFor("the strip's thumbnails", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return strip.getChildAt(23).findViewById(R.id.image_icon_check).getVisibility() == View.GONE;
            }
        });
        // Children count from zero, so child 4 is frame 5, the one open, and its check mark shows.
        assertEquals(View.VISIBLE, strip.getChildAt(4).findViewById(R.id.image_icon_check).getVisibility());

        // Child 6 is frame 7.
        strip.getChildAt(6).performClick();
        waitFor("frame 7", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each new frame gets a new sprite object, so a different object means the new
                // frame is in place.
                return editor.rectangleFrame.mSpritePhoto != frame;
            }
        });
        assertTrue(server.requested.contains("/App/Frames/PictureArtFrames/frame7.png"));
        assertEquals(View.GONE, strip.getChildAt(4).findViewById(R.id.image_icon_check).getVisibility());
        assertEquals(View.VISIBLE, strip.getChildAt(6).findViewById(R.id.image_icon_check).getVisibility());
        // The old sprite is taken off the scene, not only hidden.
        assertNull(frame.getParent());
    }

    @Test
    public void bottomButtonsToggleTheirPanelsOneAtATime() throws Exception {
        MainActivity editor = startEditor(1);
        View frames = editor.findViewById(R.id.layoutParentListFrames);
        View stickers = editor.findViewById(R.id.layoutParentSticker);
        View filters = editor.findViewById(R.id.layoutParentFilter);

        // One click opens a panel and marks its button selected.
        click(editor, R.id.btnFrame);
        assertEquals(View.VISIBLE, frames.getVisibility());
        assertTrue(editor.findViewById(R.id.btnFrame).isSelected());

        click(editor, R.id.btnSticker);
        // Opening another panel closes the first and clears its button.
        assertEquals(View.GONE, frames.getVisibility());
        assertEquals(View.VISIBLE, stickers.getVisibility());
        assertFalse(editor.findViewById(R.id.btnFrame).isSelected());
        assertTrue(editor.findViewById(R.id.btnSticker).isSelected());

        click(editor, R.id.btnFilter);
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals(View.GONE, stickers.getVisibility());

        // A second click on the open panel's button closes it, and with no panel open the centre
        // area is hidden as well.
        click(editor, R.id.btnFilter);
        assertEquals(View.GONE, filters.getVisibility());
        assertFalse(editor.findViewById(R.id.btnFilter).isSelected());
        assertFalse(editor.managerViewCenter.isVisible());
    }

    @Test
    public void backClosesAtOnceWithoutEdits() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnBack);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAfterAnEditClosesThePanelThenAsks() throws Exception {
        MainActivity editor = startEditor(1);
        // Marks the editor as holding unsaved edits, as dragging a sticker does.
        MainActivity.isSave = false;
        click(editor, R.id.btnSticker);

        // With a panel open, back first closes the panel and shows no confirmation.
        editor.onBackPressed();
        idle();
        assertFalse(editor.managerViewCenter.isVisible());
        assertFalse(editor.findViewById(R.id.btnSticker).isSelected());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof DialogConfirm);

        // The next back, with edits unsaved, shows the confirm dialog; choosing no keeps the
        // editor open.
        editor.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm instanceof DialogConfirm);
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // Choosing yes finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void moreOpensTheMakersStoreList() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnMore);
        // The editor's more button uses the same store-list id as the home screen's.
        assertEquals("TOP EDITORS' CHOICE", shadowOf(editor).getNextStartedActivity().getData().getQueryParameter("id"));
    }
}
