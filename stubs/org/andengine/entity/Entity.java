// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.entity;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Position, size, scale and rotation (both about the centre), alpha, colour, children and a touch hook. */
public class Entity {
    protected float mX, mY, mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
    private Color mColor = Color.WHITE;
    private boolean mVisible = true;
    private Entity mParent;
    private final List<Entity> mChildren = new CopyOnWriteArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public float getRotation() { return mRotation; }
    public float getAlpha() { return mAlpha; }
    public boolean isVisible() { return mVisible; }
    public Entity getParent() { return mParent; }
    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int index) { return mChildren.get(index); }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setScale(float scale) {
        mScaleX = scale;
        mScaleY = scale;
    }

    public void setScaleX(float scaleX) { mScaleX = scaleX; }
    public void setScaleY(float scaleY) { mScaleY = scaleY; }
    public void setRotation(float rotation) { mRotation = rotation; }
    public void setAlpha(float alpha) { mAlpha = alpha; }
    public void setColor(Color color) { mColor = color; }
    public void setVisible(boolean visible) { mVisible = visible; }

    public void attachChild(Entity child) {
        // In AndEngine, attaching an entity that already has a parent throws
        // IllegalStateException. This stub instead silently detaches the child from its old parent
        // first, so moving an entity between parents without detaching it works here but would
        // fail in the engine.
        child.detachSelf();
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachSelf() {
        Entity parent = mParent;
        mParent = null;
        return parent != null && parent.mChildren.remove(this);
    }

    /** The renderer would run it frame by frame; here it ends at once. */
    public void registerEntityModifier(AlphaModifier modifier) {
        setAlpha(modifier.getToValue());
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public boolean contains(float pSceneX, float pSceneY) {
        float[] local = convertSceneToLocalCoordinates(pSceneX, pSceneY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY) {
        float[] inParent = mParent == null ? new float[]{pSceneX, pSceneY} : mParent.convertSceneToLocalCoordinates(pSceneX, pSceneY);
        float dx = inParent[0] - mX - mWidth / 2, dy = inParent[1] - mY - mHeight / 2;
        double angle = Math.toRadians(-mRotation);
        float rx = (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
        float ry = (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
        return new float[]{rx / mScaleX + mWidth / 2, ry / mScaleY + mHeight / 2};
    }
}
