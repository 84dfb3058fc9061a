/*
 * Main menu screen: it inflates the menu layout, binds views with Butter Knife, scales the four
 * menu icons and the top bar to the screen, adds a banner ad and loads the background image.
 * Clicks on the top menu button go to the host activity when the host implements
 * View.OnClickListener. The other buttons open the frame chooser, the saved-photo gallery, the
 * rate page or the app list. Views must be bound in onCreateView before resizeMenu runs, because
 * resizing reads the bound fields.
 */
package com.dorleto.pictureartframes.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppUtils;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.ChooseFrameActivity;
import com.dorleto.pictureartframes.ui.activity.PhotoGalleryActivity;

import dg.admob.AdmobAds;

import java.io.File;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class MenuFragment extends BaseFragment {
    private static final String TAG = "MenuFragment";
    // ----------------------------------------------------- CONST

    private final static int MENU_ORIGIN_WIDTH = 720;
    /**
     * Reference screen size, in pixels, that the icon sizes below are measured against.
     */
    private final static int MENU_ORIGIN_HEIGHT = 1280;
    /**
     * 720 * 115 / 200 = 414, so an icon is 414 of 720 reference pixels wide.
     */
    private final static int ICON_ORIGIN_WIDTH = MENU_ORIGIN_WIDTH * 115 / 200;
    private final static int ICON_ORIGIN_HEIGHT = 101;

    // ----------------------------------------------------- VIEW

    @Bind(R.id.image_bg_menu)
    ImageView mImageBackground;
    @Bind(R.id.layoutTop)
    FrameLayout mLayoutTop;
    @Bind(R.id.image_menu)
    ImageView mImageMenu;
    @Bind(R.id.image_menu_frame)
    ImageView mImageFrame;
    @Bind(R.id.image_menu_photo)
    ImageView mImagePhoto;
    @Bind(R.id.image_menu_rate_us)
    ImageView mImageRate;
    @Bind(R.id.image_menu_more)
    ImageView mImageMore;


    // ----------------------------------------------------- VARIABLE

    private View mRootView;
    /**
     * Null when the host activity is not a View.OnClickListener, and the menu button then does
     * nothing.
     */
    private View.OnClickListener mOnParentClick;

    // ----------------------------------------------------- CALL BACK

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is only logged, so a fragment attached to any activity still works.
            mOnParentClick = (View.OnClickListener) context;
        } catch (ClassCastException e) {
            L.e(TAG, "" + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Fills the @Bind fields; without this, resizeMenu and the lines after it would
        // dereference null views.
        ButterKnife.bind(this, mRootView);
        resizeMenu();
        mImageBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout layoutAdmob = (LinearLayout) mRootView.findViewById(R.id.layoutAdmob);
        AdmobAds.addAdView_For_LayoutView(getActivity(), layoutAdmob, "YOUR_ADMOB_AD_UNIT_ID", true);
        AppUtils.displayImage(getActivity(), mImageBackground, R.drawable.bg_menu_photo, R.drawable.bg_default, R.drawable.bg_default);
        return mRootView;
    }

    private void resizeMenu() {
        DisplayMetrics dm = ExtraUtils.getDisplayInfo(getActivity());
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;
        // icon
        int iconWidth = screenWidth * ICON_ORIGIN_WIDTH / MENU_ORIGIN_WIDTH;
        int iconHeight = screenHeight * ICON_ORIGIN_HEIGHT / MENU_ORIGIN_HEIGHT;
        ExtraUtils.setLayoutParams(mImageFrame, iconWidth, iconHeight);
        ExtraUtils.setLayoutParams(mImagePhoto, iconWidth, iconHeight);
        ExtraUtils.setLayoutParams(mImageRate, iconWidth, iconHeight);
        ExtraUtils.setLayoutParams(mImageMore, iconWidth, iconHeight);
        // top
        int displayHeight = screenHeight / 100 * AppConst.PERCENT_TOP;
        mLayoutTop.getLayoutParams().height = displayHeight;
        // The menu button is made a square as tall as the top bar.
        ExtraUtils.setLayoutParams(mImageMenu, displayHeight, displayHeight);
    }

    // ----------------------------------------------------- ON ON_CLICK

    @OnClick({R.id.image_menu, R.id.image_menu_frame, R.id.image_menu_photo, R.id.image_menu_rate_us, R.id.image_menu_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_menu:
                // Forwards the click to the host only when onAttach found a listener.
                if (mOnParentClick != null) {
                    mOnParentClick.onClick(view);
                }
                break;
            case R.id.image_menu_frame:
                openFrame();
                break;
            case R.id.image_menu_photo:
                // openMyPhoto is run through UtilLib.handlerDoWork rather than called directly.
                UtilLib.handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        openMyPhoto();
                    }
                });
                break;
            case R.id.image_menu_rate_us:
                AppUtils.openRateApp(getActivity());
                break;
            case R.id.image_menu_more:
                AppUtils.openListApp(getActivity());
                break;
        }
    }

    private void openFrame() {
        Intent intent = new Intent(getActivity(), ChooseFrameActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the gallery only when the save folder exists and lists at least one file. Otherwise,
     * or when it cannot be listed, it shows "NO PHOTO".
     */
    private void openMyPhoto() {
        String path = AppConst.PATH_FILE_SAVE_PHOTO;
        File f = new File(path);
        if (f.exists()) {
            File[] array = f.listFiles();
            if (array != null && array.length != 0) {
                // An interstitial shows only when the shared counter exceeds 1, and the counter is
                // then reset to 0. The gallery opens whether or not the ad shows.
                if (AdmobAds.countAds > 1) {
                    AdmobAds.showInterstitialAd();
                    AdmobAds.countAds = 0;
                }
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                startActivity(intent);
            } else {
                T.show("NO PHOTO");
            }
        } else {
            T.show("NO PHOTO");
        }
    }
}
