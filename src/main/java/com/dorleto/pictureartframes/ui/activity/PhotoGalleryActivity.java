/*
 * Shows the images saved in the app's photo folder as a paged grid of thumbnails and opens a
 * detail screen for the one tapped. onCreate binds views, sizes the top bar, then either loads
 * photos at once or asks for read-storage permission. onRequestPermissionsResult loads them once
 * the permission is granted, or shows a dialog otherwise. Loading runs reloadPhoto, then
 * showListPhoto, then getListImageFromSDCard, and keeps the file list in mPhotoFiles so
 * gotoPhotoDetail can pass all of it on. The static FILE_CHANGED flag makes onResume rebuild the
 * grid.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mylibsutil.custom.GridIconHorizontalPager;
import mylibsutil.model.FrameInfo;
import mylibsutil.myinterface.OnGridHorizontalClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;

public class PhotoGalleryActivity extends BaseActivity implements
        OnGridHorizontalClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback
{
    private static final String TAG = "PhotoGalleryActivity";
    private static final int REQUEST_CODE_SHOW_PHOTO = 1111;
    /**
     * Shared by all instances; when it is true at onResume the grid is rebuilt and the flag
     * cleared, so each change leads to one reload.
     */
    public static boolean FILE_CHANGED = false;

    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.image_more_app)
    ImageView mImageMoreApp;
    @Bind(R.id.text_top_title)
    TextView mTextTitle;

    @Bind(R.id.circle_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.pager_list_photo)
    ViewPager mListPhoto;

    @Bind(R.id.frame_container_ads)
    FrameLayout mLayoutAds;
    @Bind(R.id.layoutTopBar)
    RelativeLayout mLayoutTop;

    /**
     * Set only by showListPhoto when at least one image exists. It is an ArrayList, which is what
     * lets gotoPhotoDetail put it in the bundle as Serializable.
     */
    private List<File> mPhotoFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);

        mTextTitle.setText(R.string.text_my_photo);
        resizeTop();

        // With the permission already held, photos load at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if(AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            reloadPhoto();
        }else{
            requestPermission();
        }

        AdmobAds.addAdView_For_LayoutView(this, R.id.layoutAdmob, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", true);
    }

    private void requestPermission(){
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_SHOW_PHOTO);
    }

    private void resizeTop(){
        DisplayMetrics dm = ExtraUtils.getDisplayInfo(this);
        int screenHeight = dm.heightPixels;
        // Divides before multiplying, so the remainder is dropped first: a height of 1920 with a
        // percentage of 8 gives 1920/100 = 19, then 19*8 = 152 pixels.
        int displayHeight = screenHeight/100*AppConst.PERCENT_TOP;

        mLayoutTop.getLayoutParams().height = displayHeight;

        // The back and more-app icons are made square, with each side equal to the bar height.
        ExtraUtils.setLayoutParams(mImageBack, displayHeight, displayHeight);
        ExtraUtils.setLayoutParams(mImageMoreApp, displayHeight, displayHeight);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission is checked again instead of reading grantResults; results for other
        // request codes are ignored.
        if(requestCode == REQUEST_CODE_SHOW_PHOTO){
            if(AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                reloadPhoto();
            }else{
                // After a denial, a false rationale flag means the user chose not to be asked
                // again, so only the reminder dialog is shown; otherwise the deny dialog offers
                // another request.
                if(!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    L.e("Click button REMEMBER DENIED");
                    AppUtils.showRememberDialog(this);
                }else{
                    showDenyDialog();
                    L.e("DENIED");
                }
            }
        }
    }

    private void showDenyDialog(){
        // The dialog's button calls requestPermission again, which leads back into
        // onRequestPermissionsResult.
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission();
            }
        });
    }

    private void reloadPhoto(){
        // Any exception from reading or showing the photos is printed and its message shown in a
        // toast, rather than crashing the screen.
        try{
            showListPhoto();
        }catch (Exception ex){
            ex.printStackTrace();
            T.show("" + ex.getMessage());
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        L.d(TAG, "FILE CHANGED: " + FILE_CHANGED);
        // The flag is cleared after the reload, so a later resume with no new change does nothing.
        if(FILE_CHANGED){
            reloadPhoto();
            FILE_CHANGED = false;
        }
    }

    private void showListPhoto(){
        File[] listFiles = getListImageFromSDCard();

        if(listFiles != null && listFiles.length > 0){
            // Only the first file's original dimensions are read, and they become the target size
            // for every thumbnail.
            BitmapFactory.Options options = ExtraUtils.getOriginSizeOfImage(listFiles[0].getAbsolutePath());
            int originIconWidth = options.outWidth;
            int originIconHeight = options.outHeight;
            L.d(TAG, "ORIGIN WIDTH: " + originIconWidth);
            L.d(TAG, "ORIGIN HEIGHT: " + originIconHeight);

            mPhotoFiles = new ArrayList<File>(Arrays.asList(listFiles));
            List<FrameInfo> mDataFrame = new ArrayList<>();

            for (File f : listFiles) {
                mDataFrame.add(new FrameInfo(f.getAbsolutePath()));
            }

            // Old pages are removed before the pager is rebuilt, so a reload does not leave
            // earlier views behind.
            mListPhoto.removeAllViews();
            GridIconHorizontalPager.newInstance(this, getSupportFragmentManager(), mListPhoto).
                    init(mDataFrame).targetSize(originIconWidth, originIconHeight).
                    grid(AppConst.FRAME_MAX_COLUMNS, AppConst.FRAME_MAX_ROWS).
                    listener(this).show();

            // Attached after the pager has been set up, so the indicator reflects the new pages.
            mIndicator.setViewPager(mListPhoto);

            L.d(TAG, "showListPhoto: DONE " + mPhotoFiles.size());
        }else{
            // An empty folder, a missing folder or a null listing all end here and close the
            // screen after the toast.
            T.show("NO PHOTO");
            finish();
        }
    }

    private File[] getListImageFromSDCard(){
        String path = AppConst.PATH_FILE_SAVE_PHOTO;
        File f = new File(path);
        // A missing folder returns null; listFiles can also return null, and showListPhoto handles
        // both cases.
        if(f.exists()){
            return f.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    boolean isAccept = false;
                    for(String extension : AppConst.IMAGE_ACCEPT_EXTENSIONS){
                        // endsWith is case-sensitive, so a name matches an extension only when the
                        // letter case is the same.
                        if (filename.endsWith(extension)){
                            isAccept = true;
                            break;
                        }
                    }

                    return isAccept;
                }
            });
        }

        return null;
    }

    @OnClick({R.id.image_back, R.id.image_more_app})
    public void onClick(View view){
        // These ids match the two views the binder wires with debouncing listeners; any other id
        // is ignored.
        switch (view.getId()){
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_more_app:
                AppUtils.openListApp(this);
                break;
        }
    }

    @Override
    public void onItemClicked(int position, View viewClicked, Object obj) {
        // Only FrameInfo items, built from file paths in showListPhoto, open the detail screen.
        if(obj instanceof FrameInfo){
            FrameInfo fi = (FrameInfo) obj;
            gotoPhotoDetail(fi.getThumbPath());
        }
    }

    @Override
    public void onDisplaySize(int targetWidth, int targetHeight) {
        //nothing to do in here
    }

    private void gotoPhotoDetail(String imagePathSelected){
        Bundle bundle = new Bundle();
        bundle.putString(AppConst.BUNDLE_KEY_IMAGE_SELECTED, imagePathSelected);
        // Passes the whole file list along with the selected path; the cast holds because
        // mPhotoFiles is an ArrayList.
        bundle.putSerializable(AppConst.BUNDLE_KEY_LIST_PHOTO, (Serializable) mPhotoFiles);

        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
