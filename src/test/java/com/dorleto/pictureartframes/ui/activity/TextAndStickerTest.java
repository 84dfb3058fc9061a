/*
 * Tests adding, selecting, moving and deleting text and sticker items on the editor's
 * text-and-sticker layer. Each item is an entity whose child 0 is its border and child 1 its
 * delete button, and selected counts an item as selected only when both are visible. touchItem
 * turns item-local points into scene touches by adding the main rectangle's and the item's
 * positions. Touches therefore land on the item wherever it has been moved.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.dialog.DialogInputText;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TextAndStickerTest extends AppTestBase {

    private static void typeText(MainActivity editor, String text) {
        click(editor, R.id.btnText);
        DialogInputText dialog = (DialogInputText) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static boolean selected(Entity item) {
        return item.getChildByIndex(0).isVisible() && item.getChildByIndex(1).isVisible();
    }

    /** Touches the scene at a point of the item, (0, 0) being its top left corner. */
    private static void touchItem(MainActivity editor, Entity item, int action, float x, float y) {
        // Example: for an item at (30, 40) inside a rectangle at (5, 10), the point (10, 10) is
        // touched at (45, 60).
        touch(editor, action, editor.mRectangleMain.getX() + item.getX() + x, editor.mRectangleMain.getY() + item.getY() + y);
    }

    @Test
    public void typedTextIsAddedSelectedAndEmptyTextAddsNothing() throws Exception {
        MainActivity editor = startEditor(1);
        typeText(editor, "Hello world");
        Entity text = editor.rectangleTextAndSticker.getChildByIndex(0);
        assertSame(text, editor.spriteTools);
        // typeObject is 3 for text here, against 2 for stickers and 1 for photos in the other
        // tests.
        assertEquals(3, editor.typeObject);
        assertTrue(selected(text));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutTools).getVisibility());
        // The change-photo button is hidden while a text item is selected.
        assertEquals(View.GONE, editor.findViewById(R.id.btnChangePhoto).getVisibility());
        click(editor, R.id.btnFlipH);
        assertTrue(editor.spriteTools.isFlippedHorizontal());

        // Input made only of spaces adds no item, so the layer still has one child.
        typeText(editor, "  ");
        assertEquals(1, editor.rectangleTextAndSticker.getChildCount());
    }

    @Test
    public void stickersAreAddedSelectedMovedAndDeleted() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnSticker);
        ViewPager pager = (ViewPager) ((ViewGroup) editor.findViewById(R.id.layoutParentSticker)).getChildAt(0);
        // The first sticker page shows twelve icons.
        assertEquals(12, icons(pager).size());
        icons(pager).get(0).performClick();
        icons(pager).get(1).performClick();
        idle();
        Entity first = editor.rectangleTextAndSticker.getChildByIndex(0);
        Entity second = editor.rectangleTextAndSticker.getChildByIndex(1);
        assertEquals(2, editor.typeObject);
        // Only the newest sticker is selected; adding it deselects the first.
        assertTrue(selected(second));
        assertFalse(selected(first));

        // the newer sticker lies on top: drag it off the first one
        float y = second.getY();
        touchItem(editor, second, MotionEvent.ACTION_DOWN, 10, 10);
        touchItem(editor, second, MotionEvent.ACTION_MOVE, 10, 160);
        // touchItem reads second.getY() again, so after the 150 move the up point (10, 10) is
        // where the finger already is and moves nothing further.
        touchItem(editor, second, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(y + 150, second.getY(), 0.01f);

        touchItem(editor, first, MotionEvent.ACTION_DOWN, 10, 10);
        touchItem(editor, first, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(selected(first));
        assertFalse(selected(second));
        assertSame(first, editor.spriteTools);

        Entity delete = first.getChildByIndex(1);
        float x = delete.getX() + delete.getWidth() / 2;
        // The touch lands at the delete button's horizontal centre, on the item's top edge.
        touchItem(editor, first, MotionEvent.ACTION_DOWN, x, 0);
        touchItem(editor, first, MotionEvent.ACTION_UP, x, 0);
        assertEquals(1, editor.rectangleTextAndSticker.getChildCount());
        // Deleting the selected item detaches it, clears spriteTools and hides the tools.
        assertNull(first.getParent());
        assertNull(editor.spriteTools);
        assertEquals(View.GONE, editor.findViewById(R.id.layoutTools).getVisibility());
    }

    @Test
    public void hiddenDeleteButtonOfAnUnselectedStickerDoesNothing() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnSticker);
        ViewPager pager = (ViewPager) ((ViewGroup) editor.findViewById(R.id.layoutParentSticker)).getChildAt(0);
        icons(pager).get(0).performClick();
        idle();
        Entity sticker = editor.rectangleTextAndSticker.getChildByIndex(0);
        // After this call, the touch below must select the sticker rather than delete it, so a
        // hidden delete button takes no touches.
        editor.rectangleTextAndSticker.hideRectangBorderAndButtonDeleted();
        float x = sticker.getChildByIndex(1).getX() + sticker.getChildByIndex(1).getWidth() / 2;
        touchItem(editor, sticker, MotionEvent.ACTION_DOWN, x, 0);
        touchItem(editor, sticker, MotionEvent.ACTION_UP, x, 0);
        assertEquals(1, editor.rectangleTextAndSticker.getChildCount());
        assertTrue("the touch selected the sticker instead", selected(sticker));
    }
}
