/*
 * Sizes the editor's top and bottom bars from the screen height, publishes those heights in static
 * fields, and routes every bar button tap to a MainActivity method by view id. findID must run
 * first: it sets the heights, attaches the click listener and creates the ManagerViewTools it
 * exposes. setBtnBottomSelected and setVisibleLayoutBottom then adjust the bottom bar's selection
 * and visibility.
 */
package com.dorleto.pictureartframes.ui.components;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;

/**
 * The editor's top bar (back, more, share, save) and bottom bar (frame, filter, text, sticker),
 * whose taps go to MainActivity, and the tools bar.
 */
public class ManagerViewTopBottom implements View.OnClickListener {
    /**
     * Bar heights in pixels, set by findID; the editing area lies between them.
     */
    public static int PHEIGHT_TOP = 0;
    public static int PHEIGHT_BOTTOM = 0;
    /**
     * Bottom bar height as a percent of the screen height; the top bar uses AppConst.PERCENT_TOP.
     */
    static final int PERCENT_BOTTOM = 9;
    MainActivity mainActivity;
    RelativeLayout layoutTop;
    LinearLayout layoutBottom;
    public ManagerViewTools managerViewTools;

    public ManagerViewTopBottom(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void findID(View mView) {
        layoutTop = (RelativeLayout) mView.findViewById(R.id.layoutTop);
        layoutBottom = (LinearLayout) mView.findViewById(R.id.layoutBottom);
        // Dividing by 100 first truncates: a 1920-pixel screen gives 19 * 9 = 171 for the bottom
        // bar, not 172.
        PHEIGHT_TOP = ConfigScreen.SCREENHEIGHT / 100 * AppConst.PERCENT_TOP;
        PHEIGHT_BOTTOM = ConfigScreen.SCREENHEIGHT / 100 * PERCENT_BOTTOM;
        // The heights are written into each bar's existing layout params.
        layoutTop.getLayoutParams().height = PHEIGHT_TOP;
        layoutBottom.getLayoutParams().height = PHEIGHT_BOTTOM;
        for (int id : new int[]{R.id.btnBack, R.id.btnMore, R.id.btnShare, R.id.btnSave,
                R.id.btnFrame, R.id.btnFilter, R.id.btnText, R.id.btnSticker}) {
            mView.findViewById(id).setOnClickListener(this);
        }
        managerViewTools = new ManagerViewTools(mainActivity);
        managerViewTools.findID(mView);
    }

    @Override
    public void onClick(View view) {
        // Every listened view, back and more included, must be a RelativeLayout, or this cast
        // throws ClassCastException.
        RelativeLayout button = (RelativeLayout) view;
        switch (view.getId()) {
            case R.id.btnBack:
                mainActivity.onBack();
                break;
            case R.id.btnMore:
                mainActivity.onMore();
                break;
            case R.id.btnShare:
                mainActivity.onShare(button);
                break;
            case R.id.btnSave:
                mainActivity.onSave(button);
                break;
            case R.id.btnFrame:
                mainActivity.onFrame(button);
                break;
            case R.id.btnFilter:
                mainActivity.onFilter(button);
                break;
            case R.id.btnText:
                mainActivity.onText(button);
                break;
            case R.id.btnSticker:
                mainActivity.onSticker(button);
                break;
        }
    }

    /**
     * Marks the bottom button whose panel is now visible; null or another visibility marks none.
     */
    public void setBtnBottomSelected(RelativeLayout button, int visible) {
        for (int i = 0; i < layoutBottom.getChildCount(); i++) {
            View child = layoutBottom.getChildAt(i);
            // Every child is either cleared or set, so a previous selection never lingers; hiding
            // a panel passes a non-VISIBLE value and clears them all.
            child.setSelected(child == button && visible == View.VISIBLE);
        }
    }

    public void setVisibleLayoutBottom(int visible, boolean animate) {
        layoutBottom.setVisibility(visible);
        // The fade applies only when the bar appears.
        if (animate && visible == View.VISIBLE) {
            layoutBottom.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in));
        }
    }
}
