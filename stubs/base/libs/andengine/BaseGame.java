// Stand-in for the maker's glue between an activity and the game engine (not served).
package base.libs.andengine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * onCreate: iniConfigScreen, onCreateEngineOptions, the engine, onSetContentView; once onCreate has
 * run, onCreateScene gives the engine its scene.
 */
public abstract class BaseGame extends FragmentActivity implements IRendererListener {
    public Engine mEngine;
    public EngineOptions mEngineOptions;
    public VertexBufferObjectManager mVertexBufferObjectManager;
    public RenderSurfaceView mRenderSurfaceView;
    public Scene mainScene;
    public FrameLayout mainView;
    public LinearLayout layoutAdomb;
    private boolean mMultiTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniConfigScreen();
        mEngine = new Engine(onCreateEngineOptions());
        mVertexBufferObjectManager = new VertexBufferObjectManager();
        onSetContentView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mEngine.setScene(onCreateScene());
    }

    public void iniConfigScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ConfigScreen.SCREENWIDTH = dm.widthPixels;
        ConfigScreen.SCREENHEIGHT = dm.heightPixels;
    }

    public void setMultiTouch(boolean multiTouch) {
        mMultiTouch = multiTouch;
    }

    public EngineOptions onCreateEngineOptions() {
        mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation, mMultiTouch);
        return mEngineOptions;
    }

    /** Subclasses put the engine's surface into their layout here. */
    protected void onSetContentView() {
    }

    protected Scene onCreateScene() {
        mainScene = new Scene();
        return mainScene;
    }

    public Scene getMainScene() {
        return mainScene;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    /** Takes the entity off the screen and out of touch handling. */
    public void removeEntity(Entity entity) {
        mainScene.unregisterTouchArea(entity);
        entity.detachSelf();
    }
}
