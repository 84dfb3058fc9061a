package com.dorleto.pictureartframes.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

/**
 * Passes the chosen sprite and button width to the tools. onDeleteSprite passes no sprite.
 */
public interface OnSetSpriteForTools {
    public void onSetSpriteForTools(Sprite sprite, int widthButton);
    public void onDeleteSprite();
}
