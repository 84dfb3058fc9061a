/*
 * Click callback passing the index of the chosen filter item.
 */
package com.dorleto.pictureartframes.ui.interfaces;

public interface OnFilter {
    public void onItemFilterClick(int indexFilter);
}
