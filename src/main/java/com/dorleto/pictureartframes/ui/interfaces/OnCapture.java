/*
 * Capture result callback: onSuccess receives the saved file path, while onFail receives nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface OnCapture {
    public void onSuccess(String pathFile);
    public void onFail();
}
