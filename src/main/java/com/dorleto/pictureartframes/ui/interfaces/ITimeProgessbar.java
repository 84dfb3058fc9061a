/*
 * Callback interface with one no-argument method, endTimeAttach, returning nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface ITimeProgessbar {
    public void endTimeAttach();
}
