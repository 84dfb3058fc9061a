/*
 * Shows the bundled frame thumbnails as a paged grid and opens MainActivity with the index of the
 * frame that was tapped. onCreate binds the views, sizes the top bar from the screen height, then
 * builds the frame list from the thumbnail asset folder. It then hands that list to
 * GridIconHorizontalPager with the thumbnail size and grid shape, and the pager reports taps back
 * through onItemClicked. generateThumb must run before the pager is built, because it fills
 * mDataFrame and replaces the default thumbnail size.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppUtils;
import com.dorleto.pictureartframes.R;
import com.viewpagerindicator.CirclePageIndicator;

import dg.admob.AdmobAds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mylibsutil.custom.GridIconHorizontalPager;
import mylibsutil.model.FrameInfo;
import mylibsutil.myinterface.OnGridHorizontalClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;

public class ChooseFrameActivity extends BaseActivity implements OnGridHorizontalClickListener {
    private static final String TAG = "ChooseFrameActivity";
    @Bind(R.id.layoutTopBar)
    RelativeLayout mLayoutTop;

    @Bind(R.id.frame_container_ads)
    FrameLayout mLayoutAds;

    @Bind(R.id.pager_list_frame)
    ViewPager mListFrame;

    @Bind(R.id.circle_indicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.image_back)
    ImageView mImageBack;

    @Bind(R.id.image_more_app)
    ImageView mImageMoreApp;

    @Bind(R.id.text_top_title)
    TextView mTextTitle;

    /**
     * These defaults remain only when no thumbnail is listed; otherwise setOriginSize overwrites
     * both.
     */
    private int THUMB_SIZE_WIDTH = 130;
    private int THUMB_SIZE_HEIGHT = 150;

    /**
     * Filled by generateThumb with one entry per asset whose name starts with the frame prefix.
     */
    private List<FrameInfo> mDataFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_frame);

        ButterKnife.bind(this);

        mTextTitle.setText(R.string.text_choose_frame);

        mLayoutAds.setVisibility(View.VISIBLE);

        resizeTop();

        // On failure the message is shown and onCreate returns, so the pager, indicator and banner
        // are never set up.
        try {
            generateThumb();
        } catch (Exception e) {
            e.printStackTrace();
            T.show(e.getMessage() + "");
            return;
        }

        GridIconHorizontalPager.newInstance(this, getSupportFragmentManager(), mListFrame)
                .listener(this)
                .init(mDataFrame)
                .targetSize(THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT)
                .grid(AppConst.FRAME_MAX_COLUMNS, AppConst.FRAME_MAX_ROWS)
                .show();
        mIndicator.setViewPager(mListFrame);

        L.d(TAG, "SIZE: " + mListFrame.getMeasuredHeight());


        // admob
        AdmobAds.addAdView_For_LayoutView(this, R.id.layoutAdmob, AppConst.KEY_ADMOB_BANNER, true);


    }

    private void resizeTop() {
        DisplayMetrics dm = ExtraUtils.getDisplayInfo(this);
        int screenHeight = dm.heightPixels;
        // Integer division happens first: a 1920 px screen gives 1920 / 100 = 19, then 19 * 7 =
        // 133 px, just under the exact 134.4.
        int displayHeight = screenHeight / 100 * AppConst.PERCENT_TOP;

        mLayoutTop.getLayoutParams().height = displayHeight;

        // The back and more-app icons are made square at the bar height.
        ExtraUtils.setLayoutParams(mImageBack, displayHeight, displayHeight);
        ExtraUtils.setLayoutParams(mImageMoreApp, displayHeight, displayHeight);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the asset's bounds; the size found becomes the target size for every cell in the grid.
     */
    private void setOriginSize(String assetPath) throws IOException {
        BitmapFactory.Options options = ExtraUtils.getOriginSizeOfImage(this, assetPath);
        THUMB_SIZE_WIDTH = options.outWidth;
        THUMB_SIZE_HEIGHT = options.outHeight;
        L.d(TAG, "ORIGIN WIDTH: " + THUMB_SIZE_WIDTH);
        L.d(TAG, "ORIGIN HEIGHT: " + THUMB_SIZE_HEIGHT);
    }

    /**
     * generate thumb
     *
     * @throws Exception
     */
    private void generateThumb() throws Exception {
        mDataFrame = new ArrayList<>();
        String[] listThumbs = ExtraUtils.listAssetFiles(this, AppConst.ASSET_FOLDER_THUMB_NAME);

        if (listThumbs != null && listThumbs.length > 0) {
            // This is taken before sorting, so it is the first name in listing order, not the
            // lowest number.
            String path = AppConst.ASSET_FOLDER_THUMB_NAME + File.separator + listThumbs[0];
            setOriginSize(path);

            // Arrays.asList is backed by listThumbs, so this sorts the array itself. Each name is
            // compared by the number formed from all its digits, so frame2 precedes frame10, and a
            // name without digits counts as 0.
            Collections.sort(Arrays.asList(listThumbs), new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return extractInt(lhs) - extractInt(rhs);
                }

                int extractInt(String s) {
                    String num = s.replaceAll("\\D", "");
                    // return 0 if no digits found
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });

            for (String thumbName : listThumbs) {
                // Other files are skipped. A matching name with no dot, or with non-digits before
                // the dot, throws here, and onCreate's catch handles it.
                if (thumbName.startsWith(AppConst.PREFIX_THUMB_FRAME)) {
                    int dotIndex = thumbName.indexOf(AppConst.DOT_POINT);
                    String strIndex = thumbName.substring(AppConst.PREFIX_THUMB_FRAME.length(), dotIndex);
                    String fullPath = AppConst.ASSETS_THUMB + thumbName;
                    mDataFrame.add(new FrameInfo(fullPath, Integer.valueOf(strIndex)));
                }
            }

        } else {
            // An empty or missing folder leaves mDataFrame empty.
            T.show("No Thumbs");
        }
    }

    @OnClick({R.id.image_back, R.id.image_more_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back: {
                onBackPressed();
                break;
            }
            case R.id.image_more_app: {
                AppUtils.openListApp(this); // more app
                break;
            }
        }
    }

    @Override
    public void onItemClicked(int position, View viewClicked, Object obj) {
        // Only FrameInfo payloads are handled. The frame's own number is forwarded rather than the
        // grid position, so gaps in file numbering still select the intended frame.
        if (obj instanceof FrameInfo) {
            FrameInfo fi = (FrameInfo) obj;
            int imageIndex = fi.getImageIndex();
            nextMainActivity(imageIndex);
        }
    }

    @Override
    public void onDisplaySize(int width, int height) {

    }

    /**
     * Passes the chosen frame number as the int extra indexFrameCurrent; no result is requested
     * back.
     */
    void nextMainActivity(int indexFrameCurrent) {
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.putExtra("indexFrameCurrent", indexFrameCurrent);
        startActivity(mIntent);
    }


}
