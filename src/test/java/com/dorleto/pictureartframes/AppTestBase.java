package com.dorleto.pictureartframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bazooka.networklibs.NetworkConfig;
import com.bumptech.glide.Glide;
import com.dorleto.pictureartframes.ui.activity.ChooseFrameActivity;
import com.dorleto.pictureartframes.ui.activity.HomeActivity;
import com.dorleto.pictureartframes.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mylibsutil.model.FrameInfo;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.UtilLib;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher against the local server stand-in, with save folders of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static LocalServer server;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(new File("stubs/server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test is a new app process, but Glide is a singleton: a load that a past test left when
     * Robolectric dropped its main looper's messages would never finish, and later loads of the same
     * image would wait on it.
     */
    @Before
    public void newGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @Before
    public void pointAppAtTestPlaces() {
        AppConst.LINK_ROOT = server.url() + "App";
        NetworkConfig.init(server.url(), false);
        AppConst.PATH_FILE_SAVE_PHOTO = folder.getRoot() + "/save/";
        AppConst.PATH_FILE_SAVE_SHARE_PHOTO = folder.getRoot() + "/share/";
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work and Glide need real time. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the background work queued so far, and what it posted to the main thread. */
    public static void drainBackground() throws Exception {
        final boolean[] done = {false};
        UtilLib.doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        waitFor("background work", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    public static HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Builds the activity that the given one started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The icons of a paged grid's current page, in order. */
    public static List<View> icons(ViewPager pager) {
        List<View> icons = new ArrayList<>();
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        ViewGroup rows = (ViewGroup) page;
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) icons.add(row.getChildAt(c));
        }
        return icons;
    }

    public static int frameIndex(View icon) {
        return ((FrameInfo) icon.getTag()).getImageIndex();
    }

    /** Home, frame button, tap frame N: the editor, once its frame is laid over the editing area. */
    public static MainActivity startEditor(int frame) throws Exception {
        HomeActivity home = startHome();
        click(home, R.id.image_menu_frame);
        ChooseFrameActivity picker = next(home, ChooseFrameActivity.class);
        for (View icon : icons((ViewPager) picker.findViewById(R.id.pager_list_frame))) {
            if (frameIndex(icon) == frame) icon.performClick();
        }
        final MainActivity editor = next(picker, MainActivity.class);
        waitFor("the frame", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.rectangleFrame != null && editor.rectangleFrame.mSpritePhoto != null;
            }
        });
        return editor;
    }

    /** A one-finger touch on the engine's surface, in scene coordinates. */
    public static void touch(MainActivity editor, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        editor.mRenderSurfaceView.dispatchTouchEvent(event);
        idle();
    }
}
