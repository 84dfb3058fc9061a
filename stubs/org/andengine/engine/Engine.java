// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.engine;

import android.view.MotionEvent;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;

/** Owns the scene and the textures; turns the surface's touches into scene touch events. */
public class Engine {
    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private Scene mScene;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public void setScene(Scene pScene) { mScene = pScene; }
    public TextureManager getTextureManager() { return mTextureManager; }

    /** The surface fills the screen, so its pixels are scene coordinates. */
    public boolean onTouch(MotionEvent event) {
        Scene scene = mScene;
        if (scene == null) return false;
        int masked = event.getActionMasked();
        if (masked == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                if (mEngineOptions.isMultiTouch() || event.getPointerId(i) == 0) {
                    scene.onSceneTouchEvent(new TouchEvent(event.getX(i), event.getY(i), MotionEvent.ACTION_MOVE, event.getPointerId(i)));
                }
            }
            return true;
        }
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        if (!mEngineOptions.isMultiTouch() && pointerId != 0) return true;
        int action = masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN
                : masked == MotionEvent.ACTION_CANCEL ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
        scene.onSceneTouchEvent(new TouchEvent(event.getX(index), event.getY(index), action, pointerId));
        return true;
    }
}
