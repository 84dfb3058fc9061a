/*
 * Holds the app-wide constants used by the activities. They cover asset locations for frame
 * thumbnails and stickers, save and share paths, zoom limits and grid sizes, request codes, bundle
 * keys and the ad unit keys.
 */
package com.dorleto.pictureartframes;

public class AppConst {
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";

    public static final String KEY_ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000";
    public static final String KEY_ADMOB_FULL_BANNER = "ca-app-pub-0000000000000000/1111111111";

    public static String LINK_ROOT = "http://203.0.113.10/App";

    /**
     * Lower and upper zoom factor bounds, as float multipliers.
     */
    public static final float ZOOM_MIN = 0.1f;
    public static final float ZOOM_MAX = 5.0f;


    public static final int EMOTICON_MAX_COLUMNS = 6;
    public static final int EMOTICON_MAX_ROWS = 2;

    /**
     * ChooseFrameActivity passes these to the frame grid pager, columns first and then rows.
     */
    public static final int FRAME_MAX_COLUMNS = 4;
    public static final int FRAME_MAX_ROWS = 5;

    /**
     * Thumbnail files are listed as frames only when their name starts with this prefix. The text
     * between the prefix and the first dot becomes the frame index, so frame12.png gives 12.
     */
    public static final String PREFIX_THUMB_FRAME = "frame";
    public static final String PREFIX_EMO_NAME = "emo";


    public static final String ASSETS = "file:///android_asset";
    public static final String ASSETS_FRAME_FOLDER = ASSETS + "/frame";
    public static final String ASSETS_THUMB = ASSETS_FRAME_FOLDER + "/thumb/";
    public static final String ASSETS_EMOTICON = ASSETS + "/sticker/emo/";
    public static final String ASSETS_TICKET = ASSETS + "/sticker/";

    public static final String ASSET_FOLDER_EMO_NAME = "sticker/emo";
    public static final String ASSET_FOLDER_THUMB_NAME = "frame/thumb";
    public static final String ASSET_FOLDER_FILTER_NAME = "filter";

    /**
     * These are not final, so the save targets can be reassigned at runtime.
     */
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Pictures_PictureArtFrames/";
    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/Share/";

    public static final int ACTION_SAVE = 0;
    public static final int ACTION_SHARE = 1;

    /**
     * Used with indexOf, which finds the first dot, so a name with several dots is cut at the
     * earliest one.
     */
    public static final String DOT_POINT = ".";


    public static final String FORMAT_FILLTER = ".jpg";
    public static final String NAME_PHOTO_SHARE = "share.png";
    public static final String NAME_PHOTO_SAVE = "Picture";


    /**
     * bundle key
     */
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";

    // luu trang thai xem  more app
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";

    public static final String NAME_STORE = "TOP EDITORS' CHOICE";

    public static final int REQUEST_CODE_CHOOSE_PHOTO_VIA_CAMERA = 0;
    public static final int REQUEST_CODE_CHOOSE_PHOTO_VIA_FILE = 1;
    public static final int ALPHA_FILTER = 40; // opacity of fillter are show at list
    /**
     * Top bar height as a percent of screen height. ChooseFrameActivity computes it as
     * screenHeight / 100 * 7.
     */
    public static final int PERCENT_TOP = 7;
    /**
     * These tag the kind of item being placed: photo, sticker or text.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_TEXT = 3;
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String FORMAT_FRAME = ".png";
    public static final int WIDTH_FRAME = 600;
    public static final int HEIGHT_FRAME = 700;

    /**
     * This array is neither final nor copied, so any caller can change the accepted extensions.
     */
    public static String[] IMAGE_ACCEPT_EXTENSIONS = {"jpg", "png", "gif","jpeg"};

    // Folder
    public static final String FOLDER_APP = "/Frames/PictureArtFrames/";
    public static final String FOLDER_FILTER = "/Filter/";

}
