/*
 * Builds the filter strip once in findID: a "none" item with index -1, then one thumbnail per file
 * in the assets filter folder. A tap marks only that item as selected and passes its index to
 * MainActivity.onItemFilterClick. The seek bar sets the alpha of rectangleFilter's sprite, and
 * setVisibleLayoutCenter shows or hides the whole panel.
 */
package com.dorleto.pictureartframes.ui.components;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import base.libs.andengine.ConfigScreen;

import com.bumptech.glide.Glide;
import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;

import java.io.IOException;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import org.andengine.entity.sprite.Sprite;

/**
 * The filter panel: "none" then the filter thumbnails of the assets, and the strength bar of the
 * chosen filter.
 */
public class ManagerViewListFilter implements SeekBar.OnSeekBarChangeListener {
    MainActivity mainActivity;
    LinearLayout layoutParentFilter, layoutListFilter, layoutSeekbar;
    SeekBar seekbarFilter;
    RectangleFilter rectangleFilter;
    View itemSelected;

    public ManagerViewListFilter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void findID(View mView) {
        layoutParentFilter = (LinearLayout) mView.findViewById(R.id.layoutParentFilter);
        layoutListFilter = (LinearLayout) mView.findViewById(R.id.layoutListFilter);
        layoutSeekbar = (LinearLayout) mView.findViewById(R.id.layoutSeekbar);
        seekbarFilter = (SeekBar) mView.findViewById(R.id.seekbarFilter);
        seekbarFilter.setOnSeekBarChangeListener(this);
        addItem(null, -1);
        try {
            // Items follow the order AssetManager.list returns. Every digit in a name is kept, so
            // f1x2.jpg would give 12, and each name must contain a digit for parseInt to succeed.
            for (String name : mainActivity.getAssets().list(AppConst.ASSET_FOLDER_FILTER_NAME)) {
                // filter3.jpg is filter number 3
                addItem(AppConst.ASSETS + "/" + AppConst.ASSET_FOLDER_FILTER_NAME + "/" + name,
                        Integer.parseInt(name.replaceAll("\\D", "")));
            }
        } catch (IOException e) {
            // A listing failure leaves only the "none" item in the strip.
            L.e("ManagerViewListFilter", "" + e.getMessage());
        }
    }

    /**
     * @param thumb asset URI of the thumbnail, null for the "none" item
     */
    private void addItem(String thumb, final int index) {
        ImageView item = new ImageView(mainActivity);
        item.setBackgroundResource(R.drawable.bg_button_bottom);
        item.setPadding(4, 4, 4, 4);
        if (thumb == null) {
            item.setImageResource(R.drawable.filter_none);
        } else {
            // ALPHA_FILTER is a percent turned into 0..255 by multiplying first; a value of 60
            // would give 15300 / 100 = 153.
            item.setImageAlpha(255 * AppConst.ALPHA_FILTER / 100);
            Glide.with(mainActivity).load(thumb).into(item);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View item) {
                // Clearing the previous item first keeps at most one item selected.
                if (itemSelected != null) {
                    itemSelected.setSelected(false);
                }
                itemSelected = item;
                item.setSelected(true);
                mainActivity.onItemFilterClick(index);
            }
        });
        // Items are square, for example 1080 / 6 = 180 pixels a side.
        int size = ConfigScreen.SCREENWIDTH / 6;
        layoutListFilter.addView(item, size, size);
    }

    public void setRectangleFilter(RectangleFilter rectangleFilter) {
        this.rectangleFilter = rectangleFilter;
    }

    /**
     * The strength the seek bar sets, as the filter sprite's alpha.
     */
    float getAlphaFilter() {
        // The float cast keeps fractions: progress 25 of max 100 gives 0.25, where integer
        // division would give 0.
        return seekbarFilter.getProgress() / (float) seekbarFilter.getMax();
    }

    public void showLayoutSeekbar() {
        layoutSeekbar.setVisibility(View.VISIBLE);
    }

    public void hideLayoutSeekbar() {
        layoutSeekbar.setVisibility(View.GONE);
    }

    public void setVisibleLayoutCenter(final int visible) {
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutParentFilter.setVisibility(visible);
                // Only showing fades in; hiding is immediate.
                if (visible == View.VISIBLE) {
                    layoutParentFilter.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in));
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until a filter rectangle and its sprite exist, moving the bar changes nothing. After
        // that, every change, by the user or by code, reapplies the alpha.
        Sprite filter = rectangleFilter == null ? null : rectangleFilter.mSpritePhoto;
        if (filter != null) {
            filter.setAlpha(getAlphaFilter());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
