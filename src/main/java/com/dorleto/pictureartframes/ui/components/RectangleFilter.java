/*
 * Shows a frame-layer picture at reduced strength: each photo set here gets the filter panel's
 * current alpha, so a loaded filter image appears at the chosen strength.
 */
package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;

import com.dorleto.pictureartframes.ui.activity.MainActivity;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The filter laid over the whole picture, as strong as the filter panel's seek bar says.
 */
public class RectangleFilter extends RectangleFrame {
    ManagerViewListFilter managerViewListFilter;

    public RectangleFilter(MainActivity mainActivity, ManagerViewListFilter managerViewListFilter, float pX, float pY,
                           float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainActivity, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        this.managerViewListFilter = managerViewListFilter;
    }

    @Override
    void setPhoto(Bitmap bitmap) {
        super.setPhoto(bitmap);
        // The base class has already attached the new sprite, so the alpha applies to the picture
        // just loaded and not to the one it replaced.
        mSpritePhoto.setAlpha(managerViewListFilter.getAlphaFilter());
    }
}
