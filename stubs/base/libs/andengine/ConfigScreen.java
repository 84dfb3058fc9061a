// Stand-in for the maker's glue between an activity and the game engine (not served).
package base.libs.andengine;

import org.andengine.engine.options.ScreenOrientation;

/** Screen size in pixels (the scene's size) and orientation, set by BaseGame.iniConfigScreen. */
public class ConfigScreen {
    public static int SCREENWIDTH;
    public static int SCREENHEIGHT;
    public static ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
}
