// Stand-in for the ad service (not rebuilt): a visible placeholder banner and counted interstitials; no ad is fetched.
package dg.admob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdmobAds {
    /** Edits since the last interstitial; the app decides when one is due. */
    public static int countAds = 0;
    /** Interstitials asked for so far. */
    public static int interstitialShown = 0;
    private static boolean isShow = true;

    public static void setIsShow(boolean show) {
        isShow = show;
    }

    public static void addAdView_For_LayoutView(Activity activity, int layoutId, String adUnitId, boolean isSmart) {
        addAdView_For_LayoutView(activity, (LinearLayout) activity.findViewById(layoutId), adUnitId, isSmart);
    }

    public static void addAdView_For_LayoutView(Activity activity, LinearLayout layout, String adUnitId, boolean isSmart) {
        if (!isShow || layout == null) return;
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        layout.removeAllViews();
        layout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density));
    }

    public static void iniInterstitialAd(Activity activity, String adUnitId) {
    }

    public static void showInterstitialAd() {
        if (isShow) interstitialShown++;
    }

    public static void showInterstitialAdDelay(int delayMillis) {
        showInterstitialAd();
    }
}
