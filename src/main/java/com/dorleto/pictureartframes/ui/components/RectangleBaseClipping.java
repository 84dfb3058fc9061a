/*
 * Abstract AndEngine rectangle that keeps its MainActivity and vertex buffer manager for
 * subclasses, with empty onLoadResource and onAttach for them to override. Its static helpers form
 * a pipeline: loadAssetBitmap or loadBitmapFromURL yield an Android Bitmap. loadTextureRegion then
 * wraps it through getAtlasBitmap into a BitmapTextureAtlas sized to the bitmap, loads the atlas
 * and returns its region.
 */
package com.dorleto.pictureartframes.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorleto.pictureartframes.ui.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mylibsutil.util.L;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of the editing area's rectangles; its children are clipped to it when drawn. Also turns
 * bitmaps from assets and the server into textures.
 */
public abstract class RectangleBaseClipping extends Rectangle {
    public MainActivity mainActivity;
    public VertexBufferObjectManager mVertexBufferObjectManager;

    public RectangleBaseClipping(MainActivity mainActivity, float pX, float pY, float pWidth, float pHeight,
                                 VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        this.mainActivity = mainActivity;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    /**
     * Loads the textures this rectangle needs.
     */
    void onLoadResource() {
    }

    /**
     * Attaches this rectangle's own entities.
     */
    void onAttach() {
    }

    /**
     * A texture source of the given size whose pixels are the bitmap's.
     */
    public static IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height, final Bitmap bitmap) {
        return new IBitmapTextureAtlasSource() {
            @Override
            public int getTextureWidth() {
                return width;
            }

            @Override
            public int getTextureHeight() {
                return height;
            }

            @Override
            public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
                // Each load gets a fresh immutable copy in the config the atlas asks for, leaving
                // the caller's bitmap as it was.
                return bitmap.copy(pBitmapConfig, false);
            }
        };
    }

    /**
     * A loaded texture of the whole bitmap.
     */
    static ITextureRegion loadTextureRegion(MainActivity mainActivity, Bitmap bitmap) {
        // The atlas is exactly the bitmap's size; RGBA_8888 keeps transparency and BILINEAR
        // smooths scaling. bitmap must not be null, so a null from the loaders has to be checked
        // first.
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(mainActivity.getTextureManager(), bitmap.getWidth(),
                bitmap.getHeight(), BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas,
                getAtlasBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap), 0, 0);
        // The atlas is loaded into the activity's texture manager before its region is returned.
        atlas.load();
        return region;
    }

    static Bitmap loadAssetBitmap(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            try {
                // decodeStream gives null for data it cannot decode; the finally block closes the
                // stream either way.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            L.e("loadAssetBitmap " + path + ": " + e);
            // A missing or unreadable asset gives null.
            return null;
        }
    }

    /**
     * Fetches an image; null when the server does not give one. Blocks, so call it off the main
     * thread.
     */
    static Bitmap loadBitmapFromURL(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Only a 200 response is decoded; any other code returns null without reading the
                // body.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK
                        ? BitmapFactory.decodeStream(connection.getInputStream()) : null;
            } finally {
                // Disconnects after the body is decoded, and also when decoding throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL or a network error, both IOExceptions, also ends in null.
            L.e("loadBitmapFromURL " + url + ": " + e);
            return null;
        }
    }
}
