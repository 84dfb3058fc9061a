// Stand-in for the game engine's screen capture (not rebuilt): reading pixels is the renderer's job,
// so it writes a plain image of the asked size.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture {
    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }

    public void capture(int pX, int pY, int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
            FileOutputStream out = new FileOutputStream(pFilePath);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            pCallback.onScreenCaptured(pFilePath);
        } catch (IOException | RuntimeException e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
        }
    }
}
