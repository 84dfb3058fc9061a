// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED, PORTRAIT_FIXED
}
