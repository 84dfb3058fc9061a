/*
 * Callback receiving a finished Bitmap through one completion method.
 */
package com.dorleto.pictureartframes.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    public void onCompleted(Bitmap bitmap);
}
