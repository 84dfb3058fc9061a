/*
 * Makes sure the save and share folders named in AppConst exist as directories.
 */
package com.dorleto.pictureartframes.ui.components;

import android.app.Activity;

import com.dorleto.pictureartframes.AppConst;

import java.io.File;

import mylibsutil.util.L;

/**
 * The folders that saved and shared pictures go into.
 */
public class MyFile {
    public static void ini(Activity activity) {
        for (String path : new String[]{AppConst.PATH_FILE_SAVE_PHOTO, AppConst.PATH_FILE_SAVE_SHARE_PHOTO}) {
            File folder = new File(path);
            // Existing directories skip mkdirs; a failed mkdirs is passed to L.e, and the loop
            // goes on to the next folder.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                L.e("MyFile", "cannot make " + folder.getAbsolutePath());
            }
        }
    }
}
