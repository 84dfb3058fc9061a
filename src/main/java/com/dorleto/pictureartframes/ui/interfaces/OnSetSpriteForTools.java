package com.dorleto.pictureartframes.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

/**
 * Passes the chosen sprite and its type (AppConst.TYPE_PHOTO, TYPE_STICKER or TYPE_TEXT) to the
 * tools. onDeleteSprite passes no sprite.
 */
public interface OnSetSpriteForTools {
    public void onSetSpriteForTools(Sprite sprite, int type);
    public void onDeleteSprite();
}
