/*
 * The same five touch-stage callbacks as the animated variant, but taking and returning a plain
 * AndEngine Sprite.
 */
package com.dorleto.pictureartframes.ui.interfaces;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    public Sprite onClick(Sprite value);
    public Sprite onDown(Sprite value);
    public Sprite onUp(Sprite value);
    public Sprite onMove(Sprite value);
    public Sprite onMoveOut(Sprite value);
}
