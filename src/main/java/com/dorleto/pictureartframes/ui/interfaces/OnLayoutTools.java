package com.dorleto.pictureartframes.ui.interfaces;

/**
 * Zoom and rotate receive the touch action of their held button; show/hide receives the new
 * visibility of the tool buttons. The flips and photo change take no arguments.
 */
public interface OnLayoutTools {
    public void onZoomOut(int action);
    public void onZoomIn(int action);
    public void onRotateL(int action);
    public void onRotateR(int action);
    public void onShowHide(int visible);
    public void onFlipH();
    public void onFlipV();
    public void onChangePhoto();
}
