/*
 * Wires the tools bar: the zoom and rotate buttons get every masked touch action through onTouch,
 * while the flip, change-photo and show/hide buttons act on click. Each button forwards to a
 * matching MainActivity method. setVisibleLayoutTools shows or hides the whole bar, and
 * btnShowHide folds only the inner button row and reports its new visibility to
 * MainActivity.onShowHide.
 */
package com.dorleto.pictureartframes.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

/**
 * The tools bar of the selected photo, text or sticker. Zoom and rotate pass each touch action, so
 * holding repeats; show/hide folds the tool buttons.
 */
public class ManagerViewTools implements View.OnClickListener, View.OnTouchListener {
    MainActivity mainActivity;
    LinearLayout layoutTools, layoutToolsButtons;
    View btnChangePhoto;

    public ManagerViewTools(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void findID(View mView) {
        layoutTools = (LinearLayout) mView.findViewById(R.id.layoutTools);
        layoutToolsButtons = (LinearLayout) mView.findViewById(R.id.layoutToolsButtons);
        btnChangePhoto = mView.findViewById(R.id.btnChangePhoto);
        // These four use touch, not click, so a press and its release reach MainActivity
        // separately.
        for (int id : new int[]{R.id.btnZoomIn, R.id.btnZoomOut, R.id.btnRotateL, R.id.btnRotateR}) {
            mView.findViewById(id).setOnTouchListener(this);
        }
        for (int id : new int[]{R.id.btnFlipH, R.id.btnFlipV, R.id.btnChangePhoto, R.id.btnShowHide}) {
            mView.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * @param type AppConst.TYPE_PHOTO shows the change-photo button too
     */
    public void setVisibleLayoutTools(final int visible, final boolean animate, final int type) {
        UtilLib.handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // The change-photo button follows type on every call, whether the bar is being
                // shown or hidden.
                btnChangePhoto.setVisibility(type == AppConst.TYPE_PHOTO ? View.VISIBLE : View.GONE);
                layoutTools.setVisibility(visible);
                if (animate && visible == View.VISIBLE) {
                    layoutTools.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in));
                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index bits, so the action compares directly with
        // constants such as ACTION_DOWN and ACTION_UP.
        int action = event.getActionMasked();
        switch (view.getId()) {
            case R.id.btnZoomIn:
                mainActivity.onZoomIn(action);
                break;
            case R.id.btnZoomOut:
                mainActivity.onZoomOut(action);
                break;
            case R.id.btnRotateL:
                mainActivity.onRotateL(action);
                break;
            case R.id.btnRotateR:
                mainActivity.onRotateR(action);
                break;
        }
        // Consuming every event keeps the rest of the gesture, including the release, coming to
        // this listener.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFlipH:
                mainActivity.onFlipH();
                break;
            case R.id.btnFlipV:
                mainActivity.onFlipV();
                break;
            case R.id.btnChangePhoto:
                mainActivity.onChangePhoto();
                break;
            case R.id.btnShowHide:
                // Toggles: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
                int visible = layoutToolsButtons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                layoutToolsButtons.setVisibility(visible);
                // MainActivity receives the row's new visibility, not the old one.
                mainActivity.onShowHide(visible);
                break;
        }
    }
}
