// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.engine.options;

public class EngineOptions {
    private final boolean mFullscreen, mMultiTouch;
    private final ScreenOrientation mScreenOrientation;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, boolean pMultiTouch) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mMultiTouch = pMultiTouch;
    }

    public boolean isMultiTouch() {
        return mMultiTouch;
    }
}
