/*
 * Touch callbacks for an AndEngine AnimatedSprite button, one for each gesture stage, each taking
 * the sprite and returning an AnimatedSprite.
 */
package com.dorleto.pictureartframes.ui.interfaces;

import org.andengine.entity.sprite.AnimatedSprite;

public interface IButtonAnimatedSprite {
    public AnimatedSprite onClick(AnimatedSprite value);
    public AnimatedSprite onDown(AnimatedSprite value);
    public AnimatedSprite onUp(AnimatedSprite value);
    public AnimatedSprite onMove(AnimatedSprite value);
    public AnimatedSprite onMoveOut(AnimatedSprite value);
}
