/*
 * Sets up process-wide libraries once when the application starts, before any activity runs. It
 * installs multidex support, initialises the preference and network helpers with the build's
 * endpoint, creates the analytics tracker, enables ads and ties debug output to DEV_MODE.
 */
package com.dorleto.pictureartframes;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.bazooka.networklibs.NetworkConfig;

import dg.admob.AdmobAds;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this.getApplicationContext());
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        // DEV_MODE comes from BuildConfig, so the release build sets this to false.
        NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, DEV_MODE);

        AppUtils.getDefaultTracker(this);
        AdmobAds.setIsShow(true);
        L.setDEBUG(DEV_MODE);

    }
}
