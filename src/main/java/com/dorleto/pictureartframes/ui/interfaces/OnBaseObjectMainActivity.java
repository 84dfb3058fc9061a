/*
 * Two no-argument hooks, onAttach and onLoadResource, returning nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface OnBaseObjectMainActivity {

    public void onAttach();

    public void onLoadResource();

}
