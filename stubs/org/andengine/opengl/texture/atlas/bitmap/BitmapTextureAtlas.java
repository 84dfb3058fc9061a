// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

import java.util.ArrayList;
import java.util.List;

/** A texture that its sources' bitmaps go into when it is loaded. */
public class BitmapTextureAtlas {
    private final TextureManager mTextureManager;
    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pFormat, TextureOptions pOptions) {
        mTextureManager = pTextureManager;
    }

    void addSource(IBitmapTextureAtlasSource source) {
        mSources.add(source);
    }

    public void load() {
        for (IBitmapTextureAtlasSource source : mSources) mBitmaps.add(source.onLoadBitmap(Bitmap.Config.ARGB_8888));
        mTextureManager.loadTexture(this);
    }

    public void unload() {
        mBitmaps.clear();
        mTextureManager.unloadTexture(this);
    }
}
