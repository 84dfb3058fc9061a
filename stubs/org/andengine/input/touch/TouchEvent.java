// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** One pointer's part of a screen touch, in scene coordinates. */
public class TouchEvent {
    private final float mX, mY;
    private final int mAction, mPointerID;

    public TouchEvent(float pX, float pY, int pAction, int pPointerID) {
        mX = pX;
        mY = pY;
        mAction = pAction;
        mPointerID = pPointerID;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getAction() { return mAction; }
    public int getPointerID() { return mPointerID; }
    public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP || mAction == MotionEvent.ACTION_CANCEL; }
    public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
}
