/*
 * Static helpers shared by the screens: permission checks and requests, two kinds of permission
 * dialog, store and rate intents, Glide image loading and two tracker hooks. Both dialog kinds go
 * through showDialog, which always adds a cancel button. showDenyDialog offers a retry button and
 * showRememberDialog a settings button, and the one-argument showRememberDialog wires that button
 * to ExtraUtils.openAppSettings. Nothing here keeps state besides the TAG constant.
 */
package com.dorleto.pictureartframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * Permissions, store links, image loading and the analytics hooks shared by the screens.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * Analytics stand-in: no tracking service is wired in, so the hooks only log.
     */
    public static void getDefaultTracker(Application application) {
        L.d(TAG, "tracker ready: " + application.getPackageName());
    }

    public static void sendTracker(Application application) {
        L.d(TAG, "screen view: " + application.getPackageName());
    }

    public static boolean isPermissionAllow(Context context, String permission) {
        // True only when the permission is already granted; any other result of
        // checkSelfPermission, such as PERMISSION_DENIED, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Asks for one permission at a time; the answer arrives in the activity's
        // onRequestPermissionsResult with this requestCode, so callers match on it there.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Tells why the permission is needed; ok asks again.
     */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        showDialog(activity, R.string.text_permission_deny, R.string.text_retry, ok, cancel);
    }

    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener ok) {
        // With a null cancel listener the cancel button only closes the dialog.
        showDenyDialog(activity, ok, null);
    }

    /**
     * After "don't ask again" only the app settings can grant it; ok opens them.
     */
    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        showDialog(activity, R.string.text_permission_remember, R.string.text_settings, ok, cancel);
    }

    public static void showRememberDialog(final Activity activity) {
        showRememberDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(activity, activity.getPackageName());
            }
        }, null);
    }

    private static void showDialog(Activity activity, int message, int positive,
                                   DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // message and positive are string resource ids, and every dialog built here gets
        // text_cancel as its negative label.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positive, ok)
                .setNegativeButton(R.string.text_cancel, cancel)
                .show();
    }

    public static void openListApp(Activity activity) {
        UtilLib.nextMyListAppOnGooglePlay(activity, AppConst.NAME_STORE);
    }

    public static void openRateApp(Activity activity) {
        // The URI is AppConst.BASE_GOOGLE_PLAY followed by this app's package name, opened with
        // ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConst.BASE_GOOGLE_PLAY + activity.getPackageName())));
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, ImageView imageView, int res, int placeholder, int error) {
        // placeholder shows while res loads, and error replaces it if loading fails.
        Glide.with(context).load(res).placeholder(placeholder).error(error).into(imageView);
    }
}
