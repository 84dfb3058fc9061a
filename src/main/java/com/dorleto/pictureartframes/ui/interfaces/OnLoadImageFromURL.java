/*
 * Image-load callback: onCompleted receives the Bitmap, while onFail receives nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
    public void onCompleted(Bitmap bitmap);

    public void onFail();
}
