/*
 * Holds a capture rectangle given by set(). On capture, it hands that rectangle to AndEngine's
 * ScreenCapture with a file path in the save or share folder and forwards the result to an
 * OnCapture callback.
 */
package com.dorleto.pictureartframes.ui.components;

import android.app.Activity;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.ui.interfaces.OnCapture;

import java.io.File;

import org.andengine.entity.util.ScreenCapture;

/**
 * Captures a rectangle of the screen to a picture in the save or the share folder.
 */
public class MyScreenCapture {
    /**
     * Rectangle in screen pixels; all four values stay 0 until set is called.
     */
    int pX, pY, pWidth, pHeight;

    public void set(int pX, int pY, int pWidth, int pHeight) {
        this.pX = pX;
        this.pY = pY;
        this.pWidth = pWidth;
        this.pHeight = pHeight;
    }

    /**
     * @param action AppConst.ACTION_SAVE or AppConst.ACTION_SHARE
     */
    public void capture(Activity activity, String fileName, int action, final OnCapture onCapture) {
        // Any action other than ACTION_SHARE writes to the save folder.
        String folder = action == AppConst.ACTION_SHARE ? AppConst.PATH_FILE_SAVE_SHARE_PHOTO : AppConst.PATH_FILE_SAVE_PHOTO;
        new ScreenCapture().capture(pX, pY, pWidth, pHeight, new File(folder, fileName).getAbsolutePath(),
                new ScreenCapture.IScreenCaptureCallback() {
                    @Override
                    public void onScreenCaptured(String pFilePath) {
                        onCapture.onSuccess(pFilePath);
                    }

                    @Override
                    public void onScreenCaptureFailed(String pFilePath, Exception pException) {
                        // The failure's exception is not passed on; onFail gets no arguments.
                        onCapture.onFail();
                    }
                });
    }
}
