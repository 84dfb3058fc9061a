// Stand-in for the maker's utility library (not served): threads, loading indicator, bitmaps and store/share intents.
package mylibsutil.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;

public class UtilLib {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static ProgressDialog loading;

    /** Runs onDoBackGround on a worker thread, then onCompleted on the main thread. */
    public static void doBackGround(final IDoBackGround work) {
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work.onDoBackGround(false);
                } finally {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            work.onCompleted();
                        }
                    });
                }
            }
        });
    }

    public static void handlerDoWork(final IHandler work) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                work.doWork();
            }
        });
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        loading = ProgressDialog.show(activity, null, "Loading...", true);
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }

    /** Opens the store page that lists the maker's apps. */
    public static void nextMyListAppOnGooglePlay(Activity activity, String storeName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(storeName))));
    }

    public static void shareImageAndText(Activity activity, String path, String packageName, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, packageName + ".fileprovider", new File(path)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
