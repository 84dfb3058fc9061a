package com.dorleto.pictureartframes.ui.components;

import android.net.Uri;

import com.dorleto.pictureartframes.ui.activity.MainActivity;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The photo slots of the editing area and the one that a picked photo goes into.
 */
public class ManagerRectanglePhoto {
    MainActivity mainActivity;
    ITextureRegion btnAddITR;
    RectanglePhoto mRectanglePhotoSeleted;

    public ManagerRectanglePhoto(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The "+" button of an empty slot.
     */
    public void onLoadResource() {
        btnAddITR = RectangleBaseClipping.loadTextureRegion(mainActivity,
                RectangleBaseClipping.loadAssetBitmap(mainActivity, "gfx/btn_add.png"));
    }

    /**
     * Fills the parent with count slots side by side.
     */
    public void addRectanglePhoto(MainActivity mainActivity, RectangleBaseClipping parent, int count) {
        float pW = parent.getWidth() / count;
        for (int i = 0; i < count; i++) {
            parent.attachChild(new RectanglePhoto(mainActivity, this, btnAddITR, i * pW, 0, pW, parent.getHeight(),
                    mainActivity.mVertexBufferObjectManager));
        }
    }

    public void setmRectanglePhotoSeleted(RectanglePhoto rectanglePhoto) {
        mRectanglePhotoSeleted = rectanglePhoto;
    }

    public void loadPhotoFromURI(Uri uri) {
        if (mRectanglePhotoSeleted != null) {
            mRectanglePhotoSeleted.reLoad(uri);
        }
    }
}
