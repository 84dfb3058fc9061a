/*
 * Single no-argument callback, onHideViewCenter, returning nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface OnManagerViewCenter {
    public void onHideViewCenter();
}
