/*
 * Callback pair for showing and closing a loading-completed indicator.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface ILoading {
    public void showLoadingCompleted();
    public void closeLoadingCompleted();
}
