/*
 * Launcher screen: a click runs RestClient's getMoreApps through UtilLib.doBackGround. It shows
 * the returned apps as a titled dialog list built by ListAppMenuAdapter, or passes the error text
 * to T.show when no list came back.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.bazooka.networklibs.core.model.MoreApp;
import com.bazooka.networklibs.core.network.RestClient;
import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.adapter.ListAppMenuAdapter;

import java.util.List;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Launcher: hosts MenuFragment and opens the app list menu when its menu button is tapped.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public void onClick(View view) {
        UtilLib.doBackGround(new IDoBackGround() {
            // apps and error carry the fetch result from onDoBackGround to onCompleted.
            List<MoreApp> apps;
            String error;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                try {
                    apps = RestClient.getInstance().getService().getMoreApps();
                } catch (Exception e) {
                    // Any exception leaves apps null; the "" + turns a null message into the
                    // string "null".
                    error = "" + e.getMessage();
                }
            }

            @Override
            public void onCompleted() {
                // Skips the dialog when the screen is already closing.
                if (isFinishing()) return;
                if (apps == null) {
                    T.show(error);
                    return;
                }
                // The dialog is given no click listener of its own.
                new AlertDialog.Builder(HomeActivity.this)
                        .setTitle(R.string.text_more_app)
                        .setAdapter(new ListAppMenuAdapter(HomeActivity.this, apps), null)
                        .show();
            }
        });
    }
}
