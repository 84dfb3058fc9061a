/*
 * Click callback passing the absolute index of the chosen frame item.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface OnFrame {
    public void onItemFrameClick(int absoluteIndex);
}
