/*
 * Loads the sticker images from an asset folder and shows them in a paged grid, passing the one
 * the user taps to MainActivity. The constructor builds mDataFrame right away: it lists the
 * folder, sorts the names by their numbers and measures one image to get the thumbnail target
 * size. findID then sizes the container, inflates a ViewPager into it and hands the list to
 * GridIconHorizontalPager, with this object as the click and size listener. A tap decodes the
 * chosen asset into a Bitmap and passes it to onStickerEmoticonClick.
 */
package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mylibsutil.custom.GridIconHorizontalPager;
import mylibsutil.model.FrameInfo;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnGridHorizontalClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class ManagerViewSticker implements OnGridHorizontalClickListener {
    private static final String TAG = "ManagerViewSticker";
    MainActivity mainActivity;
    RelativeLayout layoutParentSticker;
    private ViewPager mViewPager;
    private List<FrameInfo> mDataFrame;
    /**
     * These defaults are replaced by the pixel size of the measured sticker whenever the folder is
     * not empty.
     */
    private int THUMB_SIZE_WIDTH = 161, THUMB_SIZE_HEIGHT = 161;
    /**
     * Static, so it is shared by every instance; it is set from the screen width in
     * initSizeLayout.
     */
    public static int PHEIGHT_layoutParentSticker = 0;
    int PERCENT_layoutParentSticker = 30;


    public ManagerViewSticker(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        initView();
    }

    private void initView() {
        if (mainActivity != null) {
            try {
                generateThumb();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building the list is shown as a toast with its message, so
                // construction does not fail.
                T.show("" + e.getMessage());
            }
        }
    }

    private void generateThumb() throws Exception {
        mDataFrame = new ArrayList<>();
        String[] listThumbs = ExtraUtils.listAssetFiles(mainActivity, AppConst.ASSET_FOLDER_EMO_NAME);
        if (listThumbs != null && listThumbs.length > 0) {
            // The size is measured from the first entry in listing order, before the sort below
            // reorders the array.
            String path = AppConst.ASSET_FOLDER_EMO_NAME + File.separator + listThumbs[0];
            setOriginSize(path);
            // Order the file names by the number they contain
            Collections.sort(Arrays.asList(listThumbs), new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    String num = s.replaceAll("\\D", "");
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });

            for (String stickerName : listThumbs) {
                String fullPath = AppConst.ASSETS_EMOTICON + stickerName;
                mDataFrame.add(new FrameInfo(fullPath));
            }

        } else {
            T.show("No Thumbs");
        }
    }

    private void setOriginSize(String assetPath) throws IOException {
        final BitmapFactory.Options options = ExtraUtils.getOriginSizeOfImage(mainActivity, assetPath);
        THUMB_SIZE_WIDTH = options.outWidth;
        THUMB_SIZE_HEIGHT = options.outHeight;
        L.d(TAG, "ORIGIN WIDTH: " + THUMB_SIZE_WIDTH);
        L.d(TAG, "ORIGIN HEIGHT: " + THUMB_SIZE_HEIGHT);
    }

    private void showListSticker() throws IOException {
        // This needs mViewPager and mDataFrame to be set first, so it runs only from findID after
        // the pager has been added.
        GridIconHorizontalPager.newInstance(mainActivity, mainActivity.getSupportFragmentManager(), mViewPager)
                .listener(this).init(mDataFrame).targetSize(THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT).grid(AppConst.EMOTICON_MAX_COLUMNS, AppConst.EMOTICON_MAX_ROWS).show();
    }

    public void findID(View mView) {
        layoutParentSticker = (RelativeLayout) mView.findViewById(R.id.layoutParentSticker);
        initSizeLayout();
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // The pager is inflated with attachToRoot false so that it takes its layout params
                // from layoutParentSticker, and it is then added by hand.
                mViewPager = (ViewPager) LayoutInflater.from(mainActivity).inflate(R.layout.lib_layout_viewpager, layoutParentSticker, false);
                layoutParentSticker.addView(mViewPager);
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showListSticker();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void initSizeLayout() {
        // Each grid cell is a square one column wide: a 1080-pixel width with 4 columns and 2 rows
        // gives 270 * 2 = 540 pixels.
        int pWItem = ConfigScreen.SCREENWIDTH / AppConst.EMOTICON_MAX_COLUMNS;
        PHEIGHT_layoutParentSticker = pWItem * AppConst.EMOTICON_MAX_ROWS;
        layoutParentSticker.getLayoutParams().height = PHEIGHT_layoutParentSticker;
    }

    public void setVisibleLayoutCenter(final int visible) {
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutParentSticker.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in);
                    layoutParentSticker.startAnimation(mAnimation);
                }
            }
        });
    }

    @Override
    public void onItemClicked(int position, View viewClicked, Object obj) {
        if (mainActivity != null && obj instanceof FrameInfo) {
            FrameInfo frameInfo = (FrameInfo) obj;
            String path = frameInfo.getThumbPath();
            // Stripping the android_asset URI prefix leaves a path relative to the asset root,
            // which AssetManager.open expects; this relies on thumb paths starting with that
            // prefix.
            path = path.substring("file:///android_asset/".length(), path.length());
            Bitmap bitmap = null;
            try {
                InputStream in = mainActivity.getAssets().open(path);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If opening or decoding fails, bitmap stays null and that null is still passed to
            // MainActivity.
            mainActivity.onStickerEmoticonClick(bitmap);
        }
    }

    @Override
    public void onDisplaySize(int width, int height) {
        int rows = AppConst.EMOTICON_MAX_ROWS;
        // Rows are clamped to at least 1 so the height never becomes zero or negative; for
        // example, a height of 200 with 2 rows gives 400, which replaces the height set in
        // initSizeLayout.
        if (rows <= 0) {
            rows = 1;
        }
        layoutParentSticker.getLayoutParams().height = height * rows;
    }
}
