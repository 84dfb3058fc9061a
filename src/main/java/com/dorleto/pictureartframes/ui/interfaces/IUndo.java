/*
 * Two no-argument notifications, addItem and noItem, with no return values.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface IUndo {
    public void addItem();
    public void noItem();
}
