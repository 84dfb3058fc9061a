package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;

import com.dorleto.pictureartframes.ui.activity.MainActivity;
import com.dorleto.pictureartframes.ui.interfaces.OnLoadImageFromURL;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.UtilLib;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds one picture from the server stretched over the whole rectangle: the frame laid over the
 * photos.
 */
public class RectangleFrame extends RectangleBaseClipping {
    public Sprite mSpritePhoto;

    public RectangleFrame(MainActivity mainActivity, float pX, float pY, float pWidth, float pHeight,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mainActivity, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    /**
     * Fetches the image in the background and, on the main thread, puts it in place of the one
     * before; the listener, when there is one, hears of it there. A failed fetch leaves the
     * picture as it was.
     */
    public void load(final String url, final OnLoadImageFromURL listener) {
        UtilLib.doBackGround(new IDoBackGround() {
            Bitmap bitmap;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                bitmap = loadBitmapFromURL(url);
            }

            @Override
            public void onCompleted() {
                if (bitmap != null) {
                    setPhoto(bitmap);
                }
                if (listener == null) return;
                if (bitmap != null) {
                    listener.onCompleted(bitmap);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    void setPhoto(Bitmap bitmap) {
        Sprite sprite = new Sprite(0, 0, getWidth(), getHeight(), loadTextureRegion(mainActivity, bitmap), mVertexBufferObjectManager);
        removePhoto();
        mSpritePhoto = sprite;
        attachChild(sprite);
    }

    public void removePhoto() {
        if (mSpritePhoto != null) {
            mainActivity.removeEntity(mSpritePhoto);
            mSpritePhoto = null;
        }
    }
}
