// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    /** Puts the source into the atlas and gives the region it covers. */
    public static ITextureRegion createFromSource(BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, int pX, int pY) {
        pAtlas.addSource(pSource);
        return new ITextureRegion() {
            @Override
            public float getWidth() {
                return pSource.getTextureWidth();
            }

            @Override
            public float getHeight() {
                return pSource.getTextureHeight();
            }
        };
    }
}
