/*
 * A single test that starts the home activity against a local server serving stubs/server. It runs
 * the main looper's pending work, prints the home window's view tree and then stops the server.
 * print walks the tree depth first, one line per view, giving its class, id name, text, visibility
 * and size.
 */
package com.dorleto.pictureartframes;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bazooka.networklibs.NetworkConfig;
import com.dorleto.pictureartframes.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, against the local server stand-in and prints what the
 * home screen shows. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServer server = LocalServer.start(new File("stubs/server"));
        AppConst.LINK_ROOT = server.url() + "App";
        NetworkConfig.init(server.url(), false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what setup posted to the main thread before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        print(home.getWindow().getDecorView(), "");
        server.stop();
    }

    static void print(View view, String indent) {
        // Views without an id get no # part; getResourceEntryName gives the bare name without
        // package or type.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // VISIBLE prints nothing extra; GONE and INVISIBLE are marked.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + shown
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each child prints right after its parent, two spaces deeper: a child of the
                // decor view gets two spaces and its own child four.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
