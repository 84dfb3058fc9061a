// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final ITextureRegion mTextureRegion;
    private boolean mFlippedHorizontal, mFlippedVertical;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    public boolean isFlippedHorizontal() { return mFlippedHorizontal; }
    public boolean isFlippedVertical() { return mFlippedVertical; }
    /**
     * This stub only stores the flag; AndEngine's Sprite also updates its texture coordinates, so
     * the drawn image mirrors.
     */
    public void setFlippedHorizontal(boolean flipped) { mFlippedHorizontal = flipped; }
    public void setFlippedVertical(boolean flipped) { mFlippedVertical = flipped; }
}
