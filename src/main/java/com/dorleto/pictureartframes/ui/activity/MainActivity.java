/*
 * Edits a photo inside a decorative frame on an AndEngine scene, with Android views above and
 * below it. A main rectangle whose aspect ratio comes from the AppConst frame size holds four
 * child layers: photo, frame, text/sticker and filter. The view managers report button and list
 * events back through the listener interfaces this activity implements. Those events load frame or
 * filter images from AppConst URLs, add text or stickers, or transform the sprite picked for the
 * tools. The static isSave flag is cleared by edits and set by a successful capture, and
 * onBackPressed reads it to choose between finishing and confirming.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import base.libs.andengine.BaseGame;
import base.libs.andengine.ConfigScreen;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.AppUtils;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.components.HandlerTools;
import com.dorleto.pictureartframes.ui.components.ManagerRectanglePhoto;
import com.dorleto.pictureartframes.ui.components.ManagerViewCenter;
import com.dorleto.pictureartframes.ui.components.ManagerViewTopBottom;
import com.dorleto.pictureartframes.ui.components.MyFile;
import com.dorleto.pictureartframes.ui.components.MyScreenCapture;
import com.dorleto.pictureartframes.ui.components.RectangleBaseClipping;
import com.dorleto.pictureartframes.ui.components.RectangleFilter;
import com.dorleto.pictureartframes.ui.components.RectangleFrame;
import com.dorleto.pictureartframes.ui.components.RectangleTextAndSticker;
import com.dorleto.pictureartframes.ui.dialog.DialogChoosePhoto;
import com.dorleto.pictureartframes.ui.dialog.DialogConfirm;
import com.dorleto.pictureartframes.ui.dialog.DialogInputText;
import com.dorleto.pictureartframes.ui.dialog.DialogSavePhoto;
import com.dorleto.pictureartframes.ui.interfaces.IBitmap;
import com.dorleto.pictureartframes.ui.interfaces.OnCapture;
import com.dorleto.pictureartframes.ui.interfaces.OnFilter;
import com.dorleto.pictureartframes.ui.interfaces.OnFrame;
import com.dorleto.pictureartframes.ui.interfaces.OnLayoutBottom;
import com.dorleto.pictureartframes.ui.interfaces.OnLayoutTools;
import com.dorleto.pictureartframes.ui.interfaces.OnLoadImageFromURL;
import com.dorleto.pictureartframes.ui.interfaces.OnManagerViewCenter;
import com.dorleto.pictureartframes.ui.interfaces.OnSetSpriteForTools;

import dg.admob.AdmobAds;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.view.RenderSurfaceView;

public class MainActivity extends BaseGame implements OnLayoutBottom,OnLayoutTools,OnFrame
,OnManagerViewCenter,OnFilter,ActivityCompat.OnRequestPermissionsResultCallback
,OnSetSpriteForTools
{
    /**
     * True when nothing has changed since the last save or share. It is static, so it outlives an
     * activity instance, and onCreate resets it.
     */
    public static boolean isSave = true;
    /**
     * Pixels reserved for the ad banner. It is 50dp, or 0 with no network. Both addRectangleMain
     * and caculatorRectangleCapture subtract it, so the capture area matches the drawn rectangle.
     */
    public static int PH_BANNER =0;
    public RectangleFrame rectangleFrame;
    public RectangleTextAndSticker rectangleTextAndSticker;
    RectangleBaseClipping mRectangleMain;
    ManagerViewTopBottom managerViewTopBottom;
    ManagerViewCenter managerViewCenter;
    ManagerRectanglePhoto managerRectanglePhoto;
    MyScreenCapture myScreenCapture;
    RectangleFilter rectangleFilter;
    DialogInputText dialogInputText;

    /**
     * Index of the frame loaded at start. It stays -1 only when the intent has no extras; a bundle
     * without the key yields 0 from getInt.
     */
    int indexFrameCurrent=-1;
    /**
     * The save and share request codes tell onRequestPermissionsResult which action to resume once
     * storage permission is settled.
     */
    int REQUEST_CODE_SAVE = 111;
    int REQUEST_CODE_SHARE = 112;

    /**
     * The sprite that the flip, zoom and rotate buttons act on, with its object type. While it is
     * null those callbacks do nothing.
     */
    Sprite spriteTools;
    int typeObject=-1;
    HandlerTools handlerTools = new HandlerTools();
    @Override
    public void iniConfigScreen() {
        super.iniConfigScreen();
        // Locks the scene to portrait. The width and height math in addRectangleMain relies on
        // this.
        ConfigScreen.mScreenOrientation= ScreenOrientation.PORTRAIT_FIXED;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        setMultiTouch(true);
        super.onCreateEngineOptions();
        return mEngineOptions;

    }
    @Override
    protected void onSetContentView(){
        super.onSetContentView();
        // The GL surface goes at index 0 of the FrameLayout, so it draws beneath every view
        // already in the inflated layout.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine,this);
        final View v = View.inflate(this, R.layout.activity_main, null);
        mainView=(FrameLayout)v.findViewById(R.id.mainView);
        mainView.addView(mRenderSurfaceView, 0);
        layoutAdomb=(LinearLayout)v.findViewById(R.id.layoutAdomb);
        setContentView(v);
        AdmobAds.addAdView_For_LayoutView(this,layoutAdomb,AppConst.KEY_ADMOB_BANNER,false);
        AdmobAds.iniInterstitialAd(this, AppConst.KEY_ADMOB_FULL_BANNER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        // Reads the frame index chosen by the starting screen, if one was passed.
        Bundle mBundle =getIntent().getExtras();
        if (mBundle != null) {
            indexFrameCurrent = mBundle.getInt("indexFrameCurrent");
            L.e("indexFrameCurrent = " + indexFrameCurrent);
        }
        // Resets the static flag so unsaved state from a previous instance does not affect this
        // one.
        isSave = true;
        PH_BANNER = (int) ExtraUtils.convertDpToPixel(50,this);
        // With no connection no banner space is reserved, so the editing area grows by the banner
        // height.
        if(!UtilLib.haveNetworkConnection(this))PH_BANNER=0;
        managerViewTopBottom = new ManagerViewTopBottom(this);
        managerViewTopBottom.findID(mainView);
        managerViewCenter = new ManagerViewCenter(this);
        // managerViewCenter must exist before the scene is built, because iniUI reads its filter
        // list.
        managerViewCenter.findID(mainView,indexFrameCurrent);
        managerViewCenter.managerViewListFrames.setOnFrame(this);
        managerViewCenter.setOnManagerViewCenter(this);

    }
    @Override
     protected Scene onCreateScene() {
        super.onCreateScene();
        // With binding on action down, the entity touched first keeps receiving the move and up
        // events of that gesture. Front-to-back traversal offers touches to the topmost entities
        // first.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();
        mainScene.setBackground(new Background(0, 0, 0));
        // showStart defers the layer setup to UtilLib.doBackGround, so the scene is returned here
        // before its children exist.
        showStart();
        return mainScene;
    }
    /**
     * addRectangleMain must run first, since every layer is sized from mRectangleMain. Children
     * use coordinates relative to their parent, so each full-size layer sits at 0,0. Attach order
     * sets draw order: photo, then frame, then text and sticker, then filter on top.
     */
    void iniUI(){
        myScreenCapture = new MyScreenCapture();
        addRectangleMain();
        managerRectanglePhoto = new ManagerRectanglePhoto(this);
        managerRectanglePhoto.onLoadResource();
        managerRectanglePhoto.addRectanglePhoto(this,mRectangleMain,3);
        rectangleFrame = new RectangleFrame(this,0,0,mRectangleMain.getWidth(),mRectangleMain.getHeight(),mVertexBufferObjectManager);
        mRectangleMain.attachChild(rectangleFrame);

        rectangleTextAndSticker = new RectangleTextAndSticker(this,0,0,mRectangleMain.getWidth(),mRectangleMain.getHeight(),mVertexBufferObjectManager);
        rectangleTextAndSticker.setOnSetSpriteForTools(this);
        rectangleTextAndSticker.onLoadResource();
        rectangleTextAndSticker.onAttach();

        mRectangleMain.attachChild(rectangleTextAndSticker);

        rectangleFilter =new RectangleFilter(this,managerViewCenter.managerViewListFilter,0,0,mRectangleMain.getWidth(),mRectangleMain.getHeight(),mVertexBufferObjectManager);
        mRectangleMain.attachChild(rectangleFilter);
        // Links the filter list and the filter layer both ways, so list actions can reach the
        // layer.
        managerViewCenter.managerViewListFilter.setRectangleFilter(rectangleFilter);
    }
    public void showStart(){
        // onDoBackGround builds the scene layers and hides the center panel. onCompleted hides the
        // loading view and loads the starting frame. With index 5 the URL is LINK_ROOT +
        // FOLDER_APP + PREFIX_THUMB_FRAME + "5" + FORMAT_FRAME.
        IDoBackGround mIDoBackGround = new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                iniUI();
                managerViewCenter.setVisibleLayoutCenter(View.GONE,false);
            }

            @Override
            public void onCompleted() {
                 UtilLib.hideLoading();
                 String url =AppConst.LINK_ROOT+AppConst.FOLDER_APP+AppConst.PREFIX_THUMB_FRAME+indexFrameCurrent+AppConst.FORMAT_FRAME;
                 rectangleFrame.load(url, null);

            }
        };
        // The loading view is shown, and the work started, from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilLib.showLoading(MainActivity.this);
                UtilLib.doBackGround(mIDoBackGround);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        // Only successful results from the camera or file picker are handled. Their returned URI
        // is loaded into the photo layer.
        if(resultCode== Activity.RESULT_OK){
            if((requestCode==AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_CAMERA)||(requestCode==AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_FILE)){
                Uri uri = data.getData();
                managerRectanglePhoto.loadPhotoFromURI(uri);
            }
        }
    }

    /**
     * Fits the frame's aspect ratio into the space left after the top bar, bottom bar and banner.
     * Take a 1080x1920 screen with top 100, bottom 150 and banner 100, so pHView is 1570. A 3:4
     * frame gives pH = 1080*4/3 = 1440, which fits at full width with x 0. A 9:16 frame gives
     * 1920, which is too tall. So pH becomes 1570, pW becomes 1570*9/16 = 883.1, and pX = 540 -
     * 441.6 = 98.4, centering it.
     */
    void addRectangleMain(){
        float pX= 0;
        // The rectangle is always anchored just under the top bar and is never centered
        // vertically.
        float pY=ManagerViewTopBottom.PHEIGHT_TOP;
        float pW= ConfigScreen.SCREENWIDTH;
        float pHView=ConfigScreen.SCREENHEIGHT-ManagerViewTopBottom.PHEIGHT_BOTTOM-ManagerViewTopBottom.PHEIGHT_TOP
                -PH_BANNER;
        float pH = pW*AppConst.HEIGHT_FRAME/AppConst.WIDTH_FRAME;
        if(pH>pHView){
             pH = pHView;
             pW = pH*AppConst.WIDTH_FRAME/AppConst.HEIGHT_FRAME;
             pX=ConfigScreen.SCREENWIDTH/2-pW/2;
        }

        mRectangleMain = new RectangleFrame(this,pX,pY,pW,pH,mVertexBufferObjectManager);
        mainScene.attachChild(mRectangleMain);


    }

    /**
     * pHeightTRANSPARENT is the unused vertical space, so pHeightCapture works out to the
     * rectangle's height cut to an int. Y is counted from the bottom of the screen. For a
     * 1440-high rectangle, top bar 100 and screen 1920, that gives y = 1920 - 1440 - 100 = 380.
     */
    void caculatorRectangleCapture(){
        int pHeightTRANSPARENT = ConfigScreen.SCREENHEIGHT-PH_BANNER - ManagerViewTopBottom.PHEIGHT_BOTTOM-ManagerViewTopBottom.PHEIGHT_TOP
                - (int) mRectangleMain.getHeight();
        int pHeightCapture = ConfigScreen.SCREENHEIGHT-PH_BANNER - ManagerViewTopBottom.PHEIGHT_BOTTOM-ManagerViewTopBottom.PHEIGHT_TOP
                -pHeightTRANSPARENT;
        // Centers horizontally the same way addRectangleMain sets pX, apart from int truncation.
        int pXstartCapture=(ConfigScreen.SCREENWIDTH-(int) mRectangleMain.getWidth())/2;
        int pYstartCapture = ConfigScreen.SCREENHEIGHT-pHeightCapture-ManagerViewTopBottom.PHEIGHT_TOP;
        int pWidthCapture=(int)mRectangleMain.getWidth();
        myScreenCapture.set(pXstartCapture,pYstartCapture,pWidthCapture,pHeightCapture);

    }

    @Override
    public void onFrame(RelativeLayout relativeLayout) {
        // setVisibleLayoutCenter toggles the panel and returns its new visibility. The bottom bar
        // then marks or unmarks the same button to match.
        int visible= managerViewCenter.setVisibleLayoutCenter(relativeLayout);
        managerViewTopBottom.setBtnBottomSelected(relativeLayout, visible);
    }

    @Override
    public void onSticker(RelativeLayout relativeLayout) {
        int visible= managerViewCenter.setVisibleLayoutCenter(relativeLayout);
        managerViewTopBottom.setBtnBottomSelected(relativeLayout, visible);
    }


    @Override
    public void onFilter(RelativeLayout relativeLayout) {
        int visible=managerViewCenter.setVisibleLayoutCenter(relativeLayout);
        managerViewTopBottom.setBtnBottomSelected(relativeLayout, visible);
    }

    @Override
    public void onText(RelativeLayout relativeLayout) {
        // Text entry closes any center panel and clears the bottom-bar selection first.
        managerViewCenter.setVisibleLayoutCenter(null);
        managerViewTopBottom.setBtnBottomSelected(null, -1);
        // The dialog is built once and reused on later taps. Its callback adds each non-null
        // bitmap as a text item, marks unsaved changes and counts toward the interstitial.
        if(dialogInputText==null)
        dialogInputText=new DialogInputText(this, new IBitmap() {
            @Override
            public void onCompleted(Bitmap mBitmap) {
                if(mBitmap!=null){
                     rectangleTextAndSticker.addItem(mBitmap, AppConst.TYPE_TEXT);
                     isSave=false;
                     AdmobAds.countAds++;
                }
            }
        });
        dialogInputText.show();
    }
    @Override
    public void onSave(RelativeLayout relativeLayout) {
        managerViewCenter.setVisibleLayoutCenter(null);
        managerViewTopBottom.setBtnBottomSelected(null, -1);
        // When permission is missing this only requests it and returns. onRequestPermissionsResult
        // calls startSavePhoto once it is granted.
        if(!isPermissionAllow(REQUEST_CODE_SAVE,Manifest.permission.WRITE_EXTERNAL_STORAGE))return;
        startSavePhoto();
    }
    void startSavePhoto(){
        MyFile.ini(this);
        // Selection borders and delete buttons are hidden before capture so they do not appear in
        // the image. The capture rectangle is recomputed each time from the current layer size.
        rectangleTextAndSticker.hideRectangBorderAndButtonDeleted();
        caculatorRectangleCapture();
        // The timestamp in the name gives each save its own file.
        myScreenCapture.capture(this, AppConst.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png", AppConst.ACTION_SAVE, new OnCapture() {
            @Override
            public void onSuccess(final String pathFile) {
                 isSave=true;
                 UtilLib.handlerDoWork(new IHandler() {
                     @Override
                     public void doWork() {
                         DialogSavePhoto mDialogSavePhoto = new DialogSavePhoto(MainActivity.this,pathFile);
                         mDialogSavePhoto.show();
                         // The interstitial shows only after at least two counted edits, such as
                         // frame, filter or text changes, since the last reset. The counter then
                         // goes back to zero.
                         if(AdmobAds.countAds>1){
                             AdmobAds.showInterstitialAdDelay(1000);
                             AdmobAds.countAds=0;
                         }
                     }
                 });

            }

            @Override
            public void onFail() {
                L.e("onSave onFail");
            }
        });
    }

    @Override
    public void onShare(RelativeLayout relativeLayout) {
        managerViewCenter.setVisibleLayoutCenter(null);
        managerViewTopBottom.setBtnBottomSelected(null, -1);
        if(!isPermissionAllow(REQUEST_CODE_SHARE,Manifest.permission.WRITE_EXTERNAL_STORAGE))return;
        startSavePhotoForShare();
    }
    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request
     * under requestCode and returns false, and the caller's work resumes in
     * onRequestPermissionsResult.
     */
    boolean isPermissionAllow(int requestCode,String strpermission){
        boolean isPermissionAllow =false;
        if(AppUtils.isPermissionAllow ( this,strpermission)){
            isPermissionAllow=true;
        }else{
            AppUtils.requestPermission(this,strpermission,requestCode);
        }
        return isPermissionAllow;
    }
    void startSavePhotoForShare(){
        MyFile.ini(this);
        rectangleTextAndSticker.hideRectangBorderAndButtonDeleted();
        caculatorRectangleCapture();
        // The fixed name means each share writes to the same file name rather than adding a new
        // one.
        myScreenCapture.capture(this, AppConst.NAME_PHOTO_SHARE + ".png", AppConst.ACTION_SHARE, new OnCapture() {
            @Override
            public void onSuccess(final String pathFile) {
                isSave=true;
                UtilLib.handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // The share text is AppConst.MESSAGE_SHARE followed by the store link
                        // built from this package name.
                        UtilLib.shareImageAndText(MainActivity.this,pathFile,getPackageName(),AppConst.MESSAGE_SHARE+ AppConst.BASE_GOOGLE_PLAY+getPackageName());
                    }
                });

            }

            @Override
            public void onFail() {
                L.e("onSave onFail");
            }
        });
    }
    @Override
    public void onMore() {
        UtilLib.nextMyListAppOnGooglePlay(this, AppConst.NAME_STORE);
    }


    @Override
    public void onHideViewCenter() {
        managerViewTopBottom.setBtnBottomSelected(null,View.GONE);
    }

    @Override
    public void onItemFrameClick(int index) {
        // Uses the same URL pattern as showStart. It bumps the ad counter but leaves isSave
        // unchanged.
        String url =AppConst.LINK_ROOT+AppConst.FOLDER_APP+AppConst.PREFIX_THUMB_FRAME+index+AppConst.FORMAT_FRAME;
        rectangleFrame.load(url, null);
        AdmobAds.countAds++;
    }
    /**
     * Null bitmaps are ignored, so a failed sticker load changes nothing.
     */
    public void onStickerEmoticonClick(Bitmap bitmap) {
        if(bitmap!=null){
            rectangleTextAndSticker.addItem(bitmap,AppConst.TYPE_STICKER);
            isSave=false;
        }
    }

    @Override
    public void onItemFilterClick(int index) {
        // Index -1 means no filter. Both the seekbar and the filter image are removed, through
        // UtilLib.handlerDoWork.
        if(index==-1){
            UtilLib.handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    managerViewCenter.managerViewListFilter.hideLayoutSeekbar();
                    rectangleFilter.removePhoto();
                }
            });
        }else{
            // For index 2 the path is LINK_ROOT + FOLDER_FILTER + "filter2" + FORMAT_FILLTER. The
            // strength seekbar appears only after the image has loaded; a failed load leaves the
            // panel as it was.
            String url=AppConst.LINK_ROOT+AppConst.FOLDER_FILTER+"filter"+index+AppConst.FORMAT_FILLTER;
            rectangleFilter.load(url, new OnLoadImageFromURL() {
                @Override
                public void onCompleted(Bitmap mBitmap) {
                    UtilLib.handlerDoWork(new IHandler() {
                        @Override
                        public void doWork() {
                            managerViewCenter.managerViewListFilter.showLayoutSeekbar();
                        }
                    });
                    AdmobAds.countAds++;
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission is re-checked directly instead of reading grantResults. If it is still denied
        // and no rationale is to be shown, which Android reports after "don't ask again", the user
        // is sent toward app settings. Otherwise a deny dialog offers to ask again.
        if(requestCode == REQUEST_CODE_SAVE){
                    if(AppUtils.isPermissionAllow ( this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        startSavePhoto();
                    }else{
                        if(!this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            openAppSettings();
                        }else{
                            showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE,REQUEST_CODE_SAVE);
                        }

                    }
        }else if(requestCode == REQUEST_CODE_SHARE){
            if(AppUtils.isPermissionAllow ( this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                startSavePhotoForShare();
            }else{
                if(!this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    openAppSettings();
                }else{
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE,REQUEST_CODE_SHARE);
                }

            }
        }
    }
    /**
     * The positive button asks again with the same request code, so the answer comes back to the
     * same branch and resumes save or share. The negative button only closes the dialog.
     */
    void showDenyDialog(final String permission,final  int requestCode){
        AppUtils.showDenyDialog ( this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(MainActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
    /**
     * The positive button opens this app's system settings page, where the user can grant storage
     * by hand.
     */
    void openAppSettings(){
        AppUtils.showRememberDialog ( this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings ( MainActivity.this,getPackageName ());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void onChangePhoto() {
        // The static flag on DialogChoosePhoto stops a second chooser from stacking over an open
        // one.
        if(!DialogChoosePhoto.isShowDialogChoosePhoto){
            DialogChoosePhoto mDialogChoosePhoto = new DialogChoosePhoto(MainActivity.this);
            mDialogChoosePhoto.show();
        }
    }
    @Override
    public void onFlipV() {
        if(spriteTools!=null){
            spriteTools.setFlippedVertical(!spriteTools.isFlippedVertical());
            isSave=false;
        }
    }

    @Override
    public void onFlipH() {
        if(spriteTools!=null){
            spriteTools.setFlippedHorizontal(!spriteTools.isFlippedHorizontal());
            isSave=false;
        }
    }

    @Override
    public void onZoomIn(int action) {
        if(spriteTools!=null){
            // Each zoom call moves the scale by 0.01, up here and down in onZoomOut. The action
            // and the object type pass through to HandlerTools.
            handlerTools.zoom(this,spriteTools,typeObject,action,0.01f);
            isSave=false;
        }
    }

    @Override
    public void onZoomOut(int action) {
        if(spriteTools!=null){
            handlerTools.zoom(this,spriteTools,typeObject,action,-0.01f);
            isSave=false;
        }
    }

    @Override
    public void onRotateL(int action) {
        if(spriteTools!=null){
            // Rotation steps by -1 here and +1 in onRotateR. The action passes through as in zoom.
            handlerTools.rotate(this,spriteTools,typeObject,action,-1);
            isSave=false;
        }
    }

    @Override
    public void onRotateR(int action) {
        if(spriteTools!=null){
            handlerTools.rotate(this,spriteTools,typeObject,action,1);
            isSave=false;
        }
    }

    @Override
    public void onShowHide(final int visible) {
        // The bottom bar is shown or hidden opposite to the reported visibility, so it is hidden
        // while the other layout is visible.
        if(visible==View.VISIBLE){
            managerViewTopBottom.setVisibleLayoutBottom(View.GONE, true);
        }else{
            managerViewTopBottom.setVisibleLayoutBottom(View.VISIBLE, true);
        }
    }

    @Override
    public void onSetSpriteForTools(final Sprite mSprite, final int type) {
         // Stores the tapped sprite and its type for the tool callbacks. It then shows the tool
         // bar set up for that type.
         spriteTools = mSprite;
         typeObject=type;
         managerViewTopBottom.managerViewTools.setVisibleLayoutTools(View.VISIBLE, true, type);
    }

    @Override
    public void onDeleteSprite() {
        // Hides the tools and clears the sprite, so tool buttons become no-ops until another
        // sprite is chosen.
        managerViewTopBottom.managerViewTools.setVisibleLayoutTools(View.GONE, true, AppConst.TYPE_PHOTO);
        spriteTools=null;
        isSave=false;
    }

    @Override
    public void onBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Leaves at once when there are no unsaved changes. Otherwise back first closes an open
        // center panel, and only asks for confirmation when none is open.
        if(isSave){
            finish();
        }else{
            if(managerViewCenter.isVisible()){
                managerViewCenter.setVisibleLayoutCenter(View.GONE, true);
            }else{
                DialogConfirm dialogConfirm = new DialogConfirm(this);
                dialogConfirm.show();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.sendTracker(getApplication());
    }


}
