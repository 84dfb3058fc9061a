package com.dorleto.pictureartframes.ui.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's plain screens: a support FragmentActivity, so they can host fragments and
 * hand their fragment manager to the paged grids.
 */
public class BaseActivity extends FragmentActivity {
}
