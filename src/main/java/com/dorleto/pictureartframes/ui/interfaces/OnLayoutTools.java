package com.dorleto.pictureartframes.ui.interfaces;

/**
 * Zoom, rotate and show/hide receive the button width. The flips and photo change take no
 * arguments.
 */
public interface OnLayoutTools {
    public void onZoomOut(int mWidthButton);
    public void onZoomIn(int mWidthButton);
    public void onRotateL(int mWidthButton);
    public void onRotateR(int mWidthButton);
    public void onShowHide(int mWidthButton);
    public void onFlipH();
    public void onFlipV();
    public void onChangePhoto();
}
