/*
 * Builds a horizontal strip of frame thumbnails, one per entry in the frame thumbnail asset
 * folder, and tracks which one is selected. findID sizes the strip from the screen height and then
 * calls loadFrames. loadFrames inflates one item per frame in onDoBackGround and attaches the row
 * to the layout only in onCompleted. Each item loads its image through Glide and is then resized
 * to the strip height. Clicks move a single check mark between items and report the 1-based frame
 * index to onFrame; itemFramesSelected is the shared selection state for loading and clicking.
 */
package com.dorleto.pictureartframes.ui.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;
import com.dorleto.pictureartframes.ui.interfaces.OnFrame;

import java.io.IOException;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

public class ManagerViewListFrames {
    MainActivity mainActivity;
    HorizontalScrollView layoutHorizontalScrollViewListFrames;
    /**
     * Holds the item whose check icon is shown, or null when none is; it is set either by a click
     * or by displayFrames when an item matches the current frame index.
     */
    RelativeLayout layoutParentListFrames, itemFramesSelected = null;
    ProgressBar loading;
    LinearLayout layoutListFrames;
    /**
     * Static, so it is shared by every instance; displayFrames reads it as the target height for
     * each thumbnail.
     */
    public static int PHEIGHT_HorizontalScrollView = 0;
    int PERCENT_HorizontalScrollView = 15;
    OnFrame onFrame;

    public ManagerViewListFrames(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void findID(View mView, int indexFrameCurrent) {
        layoutParentListFrames = (RelativeLayout) mView.findViewById(R.id.layoutParentListFrames);
        layoutHorizontalScrollViewListFrames = (HorizontalScrollView) mView.findViewById(R.id.layoutHorizontalScrollViewListFrames);
        layoutListFrames = (LinearLayout) mView.findViewById(R.id.layoutListFrames);
        loading = (ProgressBar) mView.findViewById(R.id.loading);

        // The height must be computed before loadFrames starts, because displayFrames scales each
        // thumbnail to PHEIGHT_HorizontalScrollView.
        iniSizeLayout();
        loadFrames(indexFrameCurrent);
    }

    private void iniSizeLayout() {
        // Integer division runs first, so the result is rounded down per percent: a 1920-pixel
        // screen gives 19 * 15 = 285, not 288.
        PHEIGHT_HorizontalScrollView = (ConfigScreen.SCREENHEIGHT / 100) * PERCENT_HorizontalScrollView;
        layoutHorizontalScrollViewListFrames.getLayoutParams().height = PHEIGHT_HorizontalScrollView;
        layoutParentListFrames.getLayoutParams().height = PHEIGHT_HorizontalScrollView;
    }


    /**
     * Items are built into a detached LinearLayout, which is added to layoutListFrames in one step
     * in onCompleted, followed by a fade-in.
     */
    private void loadFrames(final int indexFrameCurrent) {
        UtilLib.doBackGround(new IDoBackGround() {
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                int totalFrames = getTotalFrames();
                mLinearLayout = (LinearLayout) View.inflate(mainActivity, R.layout.layout_linearlayout, null);
                // Frames are numbered from 1, so loop index i maps to frame i + 1, and a matching
                // thumbnail must exist for every number up to totalFrames.
                for (int i = 0; i < totalFrames; i++) {
                    final RelativeLayout mRelativeLayout = (RelativeLayout) View.inflate(mainActivity, R.layout.item_frame_mainactivity, null);
                    setOnClickFrames(mRelativeLayout, i + 1);
                    mLinearLayout.addView(mRelativeLayout);
                    displayFrames(mRelativeLayout, i + 1, indexFrameCurrent);
                }
            }

            @Override
            public void onCompleted() {
                loading.setVisibility(View.GONE);
                Animation mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_out);
                loading.startAnimation(mAnimation);
                layoutListFrames.addView(mLinearLayout);
                mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in);
                layoutListFrames.startAnimation(mAnimation);
            }
        });
    }

    void displayFrames(final RelativeLayout mRelativeLayout, final int index, final int indexFrameCurrent) {
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final ImageView image_frame = (ImageView) mRelativeLayout.findViewById(R.id.image_frame);
                final ImageView image_selected = (ImageView) mRelativeLayout.findViewById(R.id.image_selected);
                final ImageView image_icon_check = (ImageView) mRelativeLayout.findViewById(R.id.image_icon_check);
                // The thumbnail URI is the thumb asset prefix, the frame prefix, the 1-based index
                // and the format suffix joined together.
                Glide.with(mainActivity).load(Uri.parse(AppConst.ASSETS_THUMB + AppConst.PREFIX_THUMB_FRAME + (index) + AppConst.FORMAT_FRAME)).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation anim) {
                        int pH = PHEIGHT_HorizontalScrollView;
                        // Width keeps the bitmap's aspect ratio at the strip height: a 400x600
                        // bitmap with pH 285 gives pW = 400 * 285 / 600 = 190.
                        int pW = (bitmap.getWidth() * pH) / bitmap.getHeight();
                        Bitmap resizedBitmap = UtilLib.getResizedBitmap(bitmap, pH, pW);
                        image_frame.getLayoutParams().width = pW;
                        image_frame.getLayoutParams().height = pH;
                        image_frame.setImageBitmap(resizedBitmap);

                        image_selected.getLayoutParams().width = pW;
                        image_selected.getLayoutParams().height = pH;

                        // The item, frame image and selection overlay are all set to the same pW
                        // by pH, so the overlay covers the thumbnail exactly.
                        mRelativeLayout.getLayoutParams().width = pW;
                        mRelativeLayout.getLayoutParams().height = pH;
                        // The check icon is a square a quarter of the strip height, for example
                        // 285 / 4 = 71 pixels.
                        int pWHIconCheck = pH / 4;
                        image_icon_check.getLayoutParams().width = pWHIconCheck;
                        image_icon_check.getLayoutParams().height = pWHIconCheck;

                        // The check icon stays visible only on the item for the current frame,
                        // which becomes the selection; on every other item it is hidden.
                        if (indexFrameCurrent == index) {
                            itemFramesSelected = mRelativeLayout;
                        } else {
                            image_icon_check.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
            }
        });
    }


    void setOnClickFrames(final RelativeLayout mRelativeLayout, final int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilLib.handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // When nothing is selected yet, the first click shows the check and
                        // notifies onFrame. Clicking the already selected item does nothing.
                        if (itemFramesSelected == null) {
                            itemFramesSelected = mRelativeLayout;
                            final ImageView image_icon_check = (ImageView) itemFramesSelected.findViewById(R.id.image_icon_check);
                            image_icon_check.setVisibility(View.VISIBLE);
                            if (onFrame != null) {
                                onFrame.onItemFrameClick(index);
                            }
                        } else if (itemFramesSelected != mRelativeLayout) {
                            itemFramesSelected.findViewById(R.id.image_icon_check).setVisibility(View.GONE);
                            itemFramesSelected = mRelativeLayout;
                            final ImageView image_icon_check = (ImageView) itemFramesSelected.findViewById(R.id.image_icon_check);
                            image_icon_check.setVisibility(View.VISIBLE);
                            if (onFrame != null) {
                                onFrame.onItemFrameClick(index);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the number of entries in the thumbnail asset folder; if listing throws IOException,
     * it returns 0 and the strip stays empty.
     */
    int getTotalFrames() {
        int count = 0;
        String path = AppConst.ASSET_FOLDER_THUMB_NAME;
        try {
            String[] list = mainActivity.getAssets().list(path);
            count = list.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Takes a View visibility constant; only VISIBLE triggers the fade-in, while GONE or INVISIBLE
     * hide the layout with no animation.
     */
    public void setVisibleLayoutCenter(final int visible) {
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutParentListFrames.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in);
                    layoutParentListFrames.startAnimation(mAnimation);
                }

            }
        });
    }

    public OnFrame getOnFrame() {
        return onFrame;
    }

    public void setOnFrame(OnFrame onFrame) {
        this.onFrame = onFrame;
    }
}
