/*
 * Keeps the text and sticker sprites laid over the editing area and handles selecting, dragging
 * and deleting them. addItem scales and centres a bitmap as an Item child. It registers the Item
 * and its delete button with the main scene for touches, then selects it. Selecting shows one
 * item's border and delete button, hides those of the rest, and tells the tools listener. A
 * touch-up on a visible delete button removes its item. The delete-button texture from
 * onLoadResource must exist before any Item is built, because each Item sizes its button from it.
 */
package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;

import com.dorleto.pictureartframes.ui.activity.MainActivity;
import com.dorleto.pictureartframes.ui.interfaces.OnSetSpriteForTools;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The layer of texts and stickers over the photos and the frame. The selected item shows a border
 * and a delete button; touching an item selects and drags it.
 */
public class RectangleTextAndSticker extends RectangleBaseClipping {
    private static final float BORDER = 3;
    private static final Color BORDER_COLOR = new Color(1f, 0.8f, 0f);
    /**
     * Iterations work on a snapshot, so an item removed while select or
     * hideRectangBorderAndButtonDeleted loops over the list does not make the loop throw.
     */
    private final List<Item> items = new CopyOnWriteArrayList<>();
    private ITextureRegion btnDeleteITR;
    private OnSetSpriteForTools onSetSpriteForTools;

    public RectangleTextAndSticker(MainActivity mainActivity, float pX, float pY, float pWidth, float pHeight,
                                   VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainActivity, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    public void setOnSetSpriteForTools(OnSetSpriteForTools onSetSpriteForTools) {
        this.onSetSpriteForTools = onSetSpriteForTools;
    }

    @Override
    public void onLoadResource() {
        btnDeleteITR = loadTextureRegion(mainActivity, loadAssetBitmap(mainActivity, "gfx/btn_delete.png"));
    }

    /**
     * The layer itself shows nothing, only its items.
     */
    @Override
    public void onAttach() {
        setColor(Color.TRANSPARENT);
    }

    /**
     * Adds the bitmap in the middle, at most half the layer's size, and selects it.
     *
     * @param type AppConst.TYPE_STICKER or AppConst.TYPE_TEXT
     */
    public void addItem(Bitmap bitmap, int type) {
        // Only shrinks, never enlarges. A 1000x400 bitmap on an 800x600 layer gets min(1,
        // min(400/1000, 300/400)) = 0.4 and becomes 400x160.
        float scale = Math.min(1f, Math.min(getWidth() / 2 / bitmap.getWidth(), getHeight() / 2 / bitmap.getHeight()));
        float pW = bitmap.getWidth() * scale;
        float pH = bitmap.getHeight() * scale;
        // The top-left corner that centres the item: with the numbers above, x = 400 - 200 = 200
        // and y = 300 - 80 = 220.
        Item item = new Item(getWidth() / 2 - pW / 2, getHeight() / 2 - pH / 2, pW, pH,
                loadTextureRegion(mainActivity, bitmap), type);
        items.add(item);
        attachChild(item);
        // The scene sends touches only to registered areas, so the item and its delete button are
        // each registered.
        mainActivity.getMainScene().registerTouchArea(item);
        mainActivity.getMainScene().registerTouchArea(item.btnDelete);
        select(item);
    }

    public void hideRectangBorderAndButtonDeleted() {
        for (Item item : items) {
            item.setSelected(false);
        }
    }

    /**
     * Shows the border and delete button on the given item only, then passes it and its type to
     * the tools listener. When a listener is set, selected must not be null, because its type is
     * read.
     */
    void select(Item selected) {
        for (Item item : items) {
            item.setSelected(item == selected);
        }
        if (onSetSpriteForTools != null) {
            onSetSpriteForTools.onSetSpriteForTools(selected, selected.type);
        }
    }

    /**
     * Taking the item out of the list first means later select and hide loops no longer reach it.
     * Its button and then the item itself then leave the scene.
     */
    void delete(Item item) {
        items.remove(item);
        mainActivity.removeEntity(item.btnDelete);
        mainActivity.removeEntity(item);
        if (onSetSpriteForTools != null) {
            onSetSpriteForTools.onDeleteSprite();
        }
    }

    class Item extends Sprite {
        final int type;
        final Rectangle border;
        final Sprite btnDelete;
        /**
         * The pointer that began the current drag; -1 until the first touch-down.
         */
        int pointerID = -1;
        /**
         * Scene coordinates of the last event handled for that pointer, which the next move is
         * measured from.
         */
        float lastX, lastY;

        Item(float pX, float pY, float pW, float pH, ITextureRegion region, int type) {
            super(pX, pY, pW, pH, region, mVertexBufferObjectManager);
            this.type = type;
            // The border reaches BORDER units past the sprite on every side and is a child, so it
            // moves with the item.
            border = new Rectangle(-BORDER, -BORDER, pW + 2 * BORDER, pH + 2 * BORDER, mVertexBufferObjectManager);
            border.setColor(BORDER_COLOR);
            attachChild(border);
            float size = btnDeleteITR.getWidth();
            // The button's centre sits on the item's top-right corner: a 60-wide button on a
            // 200-wide item goes at (170, -30).
            btnDelete = new Sprite(pW - size / 2, -size / 2, size, size, btnDeleteITR, mVertexBufferObjectManager) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // While the item is not selected, the hidden button refuses the touch and
                    // returns false.
                    if (!isVisible()) return false;
                    if (pSceneTouchEvent.isActionUp()) {
                        delete(Item.this);
                    }
                    return true;
                }
            };
            attachChild(btnDelete);
        }

        void setSelected(boolean selected) {
            border.setVisible(selected);
            btnDelete.setVisible(selected);
        }

        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // A touch-down selects the item and claims the drag for its pointer. Events from any
            // other pointer are swallowed without moving the item or updating lastX and lastY.
            if (pSceneTouchEvent.isActionDown()) {
                select(this);
                pointerID = pSceneTouchEvent.getPointerID();
            } else if (pSceneTouchEvent.getPointerID() != pointerID) {
                return true;
            } else if (pSceneTouchEvent.isActionMove()) {
                // Moves by the change in scene coordinates since the last event: going from lastX
                // 100 to 130 shifts the item 30 to the right.
                setPosition(getX() + pSceneTouchEvent.getX() - lastX, getY() + pSceneTouchEvent.getY() - lastY);
                // Marks the picture as changed since the last save.
                MainActivity.isSave = false;
            }
            // Recorded after every event of the claimed pointer, including the touch-down, so the
            // first move is measured from where the finger landed.
            lastX = pSceneTouchEvent.getX();
            lastY = pSceneTouchEvent.getY();
            return true;
        }
    }
}
