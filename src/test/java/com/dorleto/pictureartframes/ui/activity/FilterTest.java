/*
 * Drives the editor's filter panel and checks how a filter picture is fetched from the test
 * server, laid over the main rectangle and tied to the strength seek bar. Every tap goes through
 * tapFilter, which clicks one child of the filter list and then drains background work, so the
 * sprite is in place before the asserts read it.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FilterTest extends AppTestBase {

    /** Taps item i of the filter panel, 0 being "none", and waits for its fetch. */
    private static void tapFilter(MainActivity editor, int i) throws Exception {
        ((ViewGroup) editor.findViewById(R.id.layoutListFilter)).getChildAt(i).performClick();
        drainBackground();
    }

    @Test
    public void filterIsLaidOverWithTheBarsStrengthReplacedAndRemoved() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnFilter);
        // The nine children are the "none" item at index 0 followed by eight filters.
        assertEquals(9, ((ViewGroup) editor.findViewById(R.id.layoutListFilter)).getChildCount());
        View bar = editor.findViewById(R.id.layoutSeekbar);
        assertEquals(View.GONE, bar.getVisibility());

        tapFilter(editor, 2);
        // The item index is the file number: item 2 asks for filter2.jpg under the default root's
        // Filter folder.
        assertTrue(server.requested.contains("/App/Filter/filter2.jpg"));
        Sprite filter = editor.rectangleFilter.mSpritePhoto;
        assertEquals(editor.mRectangleMain.getWidth(), filter.getWidth(), 0.01f);
        assertEquals(0.5f, filter.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, bar.getVisibility());

        ((SeekBar) editor.findViewById(R.id.seekbarFilter)).setProgress(80);
        // The bar's progress is read as a percentage, so progress 80 gives alpha 0.8.
        assertEquals(0.8f, filter.getAlpha(), 0.001f);

        tapFilter(editor, 3);
        // Switching filters detaches the old sprite, and the new one keeps the strength already
        // set on the bar (0.8) instead of starting again at 0.5.
        assertNull(filter.getParent());
        assertEquals(0.8f, editor.rectangleFilter.mSpritePhoto.getAlpha(), 0.001f);

        tapFilter(editor, 0);
        assertNull(editor.rectangleFilter.mSpritePhoto);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void failedFetchLeavesThePictureAsItWas() throws Exception {
        MainActivity editor = startEditor(1);
        click(editor, R.id.btnFilter);
        tapFilter(editor, 1);
        Sprite filter = editor.rectangleFilter.mSpritePhoto;

        // This points the root at a path the server does not hold, so the next fetch fails.
        AppConst.LINK_ROOT = server.url() + "Missing";
        tapFilter(editor, 4);
        assertTrue(server.requested.contains("/Missing/Filter/filter4.jpg"));
        assertSame(filter, editor.rectangleFilter.mSpritePhoto);
        assertSame(editor.rectangleFilter, filter.getParent());
    }
}
