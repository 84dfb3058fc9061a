/*
 * Tests the frame picker: its paging, the numeric order of thumbnails, the frame number it passes
 * to the editor, and its back and more buttons.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorleto.pictureartframes.AppTestBase;
import com.dorleto.pictureartframes.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseFrameActivityTest extends AppTestBase {

    private ChooseFrameActivity openPicker() {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_frame);
        return next(home, ChooseFrameActivity.class);
    }

    @Test
    public void showsTwentyThumbnailsAPageInNumberOrderAndOpensTheTappedFrame() {
        ChooseFrameActivity picker = openPicker();
        ViewPager pager = (ViewPager) picker.findViewById(R.id.pager_list_frame);
        // Twenty thumbnails per page over 24 frames gives two pages.
        assertEquals(2, pager.getAdapter().getCount());
        List<View> page = icons(pager);
        assertEquals(20, page.size());
        // frame2 before frame10, though the asset listing gives frame10 first
        for (int i = 0; i < 20; i++) assertEquals(i + 1, frameIndex(page.get(i)));

        // Jumps to page two without animation, so the scroll position already matches the page
        // that icons reads.
        pager.setCurrentItem(1, false);
        idle();
        List<View> second = icons(pager);
        // The 24 frames leave 4 for page two, numbered 21 to 24.
        assertEquals(4, second.size());
        second.get(1).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The second icon on page two is frame 22: the 20 on page one plus 2.
        assertEquals(22, editor.getIntExtra("indexFrameCurrent", -1));
    }

    @Test
    public void backClosesAndMoreOpensTheStoreList() {
        ChooseFrameActivity picker = openPicker();
        click(picker, R.id.image_more_app);
        // The more button's store link contains the word developer.
        assertTrue(shadowOf(picker).getNextStartedActivity().getDataString().contains("developer"));
        click(picker, R.id.image_back);
        assertTrue(picker.isFinishing());
    }
}
