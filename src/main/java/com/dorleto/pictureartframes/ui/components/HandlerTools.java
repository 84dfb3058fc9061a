package com.dorleto.pictureartframes.ui.components;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorleto.pictureartframes.AppConst;

import org.andengine.entity.sprite.Sprite;

/**
 * Zoom and rotate tools: a press changes the sprite by one step and repeats it while held; the
 * release stops it.
 */
public class HandlerTools {
    static final int REPEAT_DELAY = 20;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable repeat;

    /**
     * @param step scale change each repeat; the scale stays within AppConst.ZOOM_MIN..ZOOM_MAX
     */
    public void zoom(Activity activity, final Sprite sprite, int type, int action, final float step) {
        onAction(action, new Runnable() {
            @Override
            public void run() {
                sprite.setScale(Math.max(AppConst.ZOOM_MIN, Math.min(AppConst.ZOOM_MAX, sprite.getScaleX() + step)));
            }
        });
    }

    /**
     * @param direction degrees each repeat, negative to the left
     */
    public void rotate(Activity activity, final Sprite sprite, int type, int action, final int direction) {
        onAction(action, new Runnable() {
            @Override
            public void run() {
                sprite.setRotation(sprite.getRotation() + direction);
            }
        });
    }

    private void onAction(int action, final Runnable change) {
        if (action == MotionEvent.ACTION_DOWN) {
            stop();
            repeat = new Runnable() {
                @Override
                public void run() {
                    change.run();
                    handler.postDelayed(this, REPEAT_DELAY);
                }
            };
            repeat.run();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stop();
        }
    }

    private void stop() {
        if (repeat != null) {
            handler.removeCallbacks(repeat);
            repeat = null;
        }
    }
}
